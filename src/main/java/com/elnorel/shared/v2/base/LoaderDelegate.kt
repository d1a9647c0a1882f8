/*
 * Shows a full-screen, transparent, non-cancelable loading dialog over an activity. The dialog is
 * removed on hide or when the activity is destroyed. Repeated shows reuse one Dialog, which is
 * created on the first show after a hide. Construction registers the delegate as a lifecycle
 * observer of the activity.
 */
package com.elnorel.shared.v2.base

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elnorel.shared.R

class LoaderDelegate(
    private val lifeCycleActivity: ComponentActivity
) : DefaultLifecycleObserver, ILoader {

    private var progressDialog: Dialog? = null

    init {
        lifeCycleActivity.lifecycle.addObserver(this)
    }

    override fun showLoadingDialog() {
        // Reuses the existing instance, so repeated shows never stack dialogs.
        if (progressDialog == null) {
            progressDialog = Dialog(lifeCycleActivity, R.style.FI_FullScreenDialog).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.fi_dialog_loading)
                window?.apply {
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // With no dim and a transparent background, only the loading layout's own
                    // content covers the screen.
                    clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
                setCancelable(false) // prevents users from dismissing by pressing back or touching outside
                setCanceledOnTouchOutside(false)
            }
        }
        progressDialog?.show()
    }

    override fun hideLoadingDialog() {
        // Only a showing dialog is dismissed and released; otherwise the reference is kept for the
        // next show.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dismissing here keeps the dialog from outliving its activity's window.
        hideLoadingDialog()
    }
}
