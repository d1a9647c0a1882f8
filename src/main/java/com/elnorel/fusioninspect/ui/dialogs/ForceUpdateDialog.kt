/*
 * Shows a blocking force-update dialog on an activity while the API helper flag is on, filling it
 * from a JSON payload. show inflates the layout, binds the payload text and button actions, then
 * either builds and caches a dialog for that activity or re-shows the cached one. The dialog
 * cannot be cancelled by touch or back, and back instead finishes the activity's affinity. Either
 * button clears the flag so later show calls return early, and the optional button also dismisses
 * through dismissDialog, which drops the cache entry.
 */
package com.elnorel.fusioninspect.ui.dialogs

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.DialogButtonsBinding
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.elnorel.fusioninspect.R
import com.elnorel.fusioninspect.model.ForceUpdatePayload
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiOpenUrl
import com.elnorel.shared.extensions.fiVisibility

object ForceUpdateDialog {
    /**
     * Keyed by activity instance, so each activity gets its own dialog. Entries stay until
     * dismissDialog removes them, and it does that only for a dialog that is showing.
     */
    private val map = mutableMapOf<Activity, AlertDialog>()

    fun Activity.show() {
        if (!APIHelper.forceUpdateEnabled) {
            return
        }

        // Checks the four children in order and stops at the first missing one. missingId still
        // holds that id, so if both buttons exist but the description does not, the exception
        // names tvDescription.
        val binding: DialogButtonsBinding by lazy {
            val root = LayoutInflater.from(this)
                .inflate(R.layout.fi_fragment_force_update, null, false)
            // Resolve each required child; the last looked-up id names the missing view
            var missingId = R.id.btnNegative
            val negativeButton = ViewBindings.findChildViewById<MaterialButton>(root, missingId)
            if (negativeButton != null) {
                missingId = R.id.btn_positive
                val positiveButton = ViewBindings.findChildViewById<MaterialButton>(root, missingId)
                if (positiveButton != null) {
                    missingId = R.id.tvDescription
                    val descriptionText = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                    if (descriptionText != null) {
                        missingId = R.id.tvTitle
                        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                        if (titleView != null) {
                            return@lazy DialogButtonsBinding(
                                root as ConstraintLayout,
                                negativeButton,
                                positiveButton,
                                descriptionText,
                                titleView
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }

        binding.bindView(this)
        val dialog = map[this]
        if (dialog == null) {
            map[this] = AlertDialog.Builder(this)
                .setView(binding.root)
                .setCancelable(false)
                .show().apply {
                    setCanceledOnTouchOutside(false)
                    // Returning true consumes the back key so the dialog stays up. finishAffinity
                    // closes this activity and those below it in the task that share its affinity.
                    setOnKeyListener { _, keyCode, _ ->
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            finishAffinity()
                            true
                        } else {
                            false
                        }
                    }
                }
        } else {
            dialog.show()
        }
    }

    fun Activity.dismissDialog() {
        val dialog = map[this]
        // A dialog that is not showing stays in the map, so a later show reuses it.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
            map.remove(this)
        }
    }

    private fun DialogButtonsBinding.bindView(view: Activity) {
        val data = APIHelper.forceUpdatePayload
        // The stored JSON is parsed again on every bind, so payload changes appear on the next
        // show.
        val payload = Gson().fromJson<ForceUpdatePayload>(data, ForceUpdatePayload::class.java)

        subtitleText.text = payload.title
        titleText.text = payload.message
        primaryButton.text = payload.negativeCTALabel
        secondaryButton.text = payload.positiveCTALabel

        // Its visibility follows isOptional, and it is the only button that dismisses the dialog.
        primaryButton.fiVisibility(payload.isOptional)

        primaryButton.fiOnClick {
            APIHelper.forceUpdateEnabled = false
            view.dismissDialog()
        }

        // Clears the flag but leaves the dialog up, and a null targetUrl is passed on as an empty
        // string.
        secondaryButton.fiOnClick {
            APIHelper.forceUpdateEnabled = false
            view.fiOpenUrl(payload.targetUrl ?: "")
        }
    }
}
