/*
 * Bottom sheet base that inflates its ViewBinding reflectively, opens fully expanded with the
 * collapsed state skipped, and can switch its window to resize for the soft keyboard. Subclasses
 * tune behaviour through open hooks for dragging, keyboard resizing and height percentages, where
 * -1f means no change. Loading and message dialogs are forwarded to delegates that are bound to
 * the host activity and created on first use. The binding exists from onCreateView until
 * onDestroy.
 */
package com.elnorel.shared.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnorel.shared.R
import com.elnorel.shared.extensions.fiGetHeightPixels
import com.elnorel.shared.extensions.fiGetNavBarHeight
import com.elnorel.shared.extensions.fiGetStatusBarHeight
import com.elnorel.shared.v2.base.DialogDelegate
import com.elnorel.shared.v2.base.IDialog
import com.elnorel.shared.v2.base.ILoader
import com.elnorel.shared.v2.base.LoaderDelegate
import com.elnorel.utility.FusionUtils

abstract class BaseBottomSheetDialogFragment<T : ViewBinding>(private val cls: Class<*>) :
    BottomSheetDialogFragment(), ILoader, IDialog {

    private var _binding: T? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroy clears it.
     */
    val binding: T
        get() = _binding!!
    private var oldNavColor = -1
    /**
     * Assigned in onCreateDialog; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var bottomSheetDialog: BottomSheetDialog

    override fun getTheme(): Int {
        return R.style.FI_TransparentBottomSheetDialog
    }

    fun updateHeight() {}

    /**
     * Runs only when the subclass enabled keyboard resizing. From API 30 it lets the window draw
     * behind system bars; below that it sets the soft input mode so the keyboard no longer resizes
     * the window.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isResizableSoftInput()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog?.window?.also { window ->
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                }
            } else {
                dialog?.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // cls must expose a static inflate(LayoutInflater); the view is created without a parent
        // and returned as the fragment content.
        val myMethod = cls.getMethod(
            "inflate",
            LayoutInflater::class.java,

        )
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        _binding = myMethod.invoke(null, layoutInflater) as T

        dialog?.window?.attributes?.windowAnimations =
            R.style.FI_BottomSheetDialogAnimation

        isCancelable = true

        if (isResizableSoftInput()) {
            dialog?.window?.apply {
                // With ADJUST_RESIZE the window shrinks above the keyboard, so sheet inputs stay
                // visible.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
        return _binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet container is only looked up in the show listener, because the dialog builds it
        // around the content; the !! throws if Material's design_bottom_sheet view is absent.
        bottomSheetDialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Skipping the collapsed state means a downward drag dismisses the sheet instead of
            // stopping at peek height.
            behavior.skipCollapsed = true
            behavior.isDraggable = isDraggable()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    protected open fun isDraggable(): Boolean {
        return true
    }
    protected open fun isResizableSoftInput(): Boolean {
        return false
    }

    /**
     * Returning -1f is the sentinel for leaving the sheet's height unchanged.
     */
    protected open fun minHeightPercent(): Float {
        return -1f
    }

    protected open fun maxHeightPercent(): Float {
        return -1f
    }

    /**
     * The sheet lookup runs before the -1f check, so the dialog must already be showing. Example:
     * 2000 px screen + 80 status bar − 120 nav bar = 1960; 0.5 gives a fixed 980 px height.
     */
    private fun setMinHeightPercent(percent: Float) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        if (percent == -1f) {
            return
        }
        val layoutParams = bottomSheet.layoutParams
        val context = bottomSheet.context
        val peekHeight =
            context.fiGetHeightPixels() + context.fiGetStatusBarHeight() - context.fiGetNavBarHeight()

        val height = (peekHeight * percent)
        // Logs the computed height only on development builds.
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(
                ViewGroup.LayoutParams::class.simpleName ?: "TAG",
                "Setting height : $height"
            )
        }
        layoutParams.height = height.toInt()
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Caps the sheet through the behaviour's maxHeight; for example 2400 px × 0.8 = 1920 px.
     */
    private fun setMaxHeightPercent(percent: Float) {
        val deviceHeight = requireActivity().resources.displayMetrics.heightPixels
        val maxPeekHeightPx = (deviceHeight * percent).toInt()
        bottomSheetDialog.behavior.maxHeight = maxPeekHeightPx
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here makes binding throw for any later access.
        _binding = null
    }

    /**
     * The cast requires a ComponentActivity host, and requireActivity throws if the fragment is
     * detached when the delegate is first used.
     */
    private val loader by lazy { LoaderDelegate(requireActivity() as ComponentActivity) }
    private val dialogDelegate by lazy { DialogDelegate(requireActivity()) }
    override fun showLoadingDialog() {
        loader.showLoadingDialog()
    }

    override fun hideLoadingDialog() {
        loader.hideLoadingDialog()
    }

    /**
     * Forwards every argument unchanged and in the same order; the success and two-action dialogs
     * below do the same.
     */
    override fun showErrorDialog(
        title: String,
        message: String,
        showRetry: Boolean,
        showCancel: Boolean,
        cancelButtonText: String,
        cancelCallback: (() -> Unit)?,
        callback: (() -> Unit)?
    ) {
        dialogDelegate.showErrorDialog(
            title,
            message,
            showRetry,
            showCancel,
            cancelButtonText,
            cancelCallback,
            callback
        )
    }

    override fun showSuccessDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        positiveCallback: (() -> Unit)?,
        negativeCallback: (() -> Unit)?
    ) {
        dialogDelegate.showSuccessDialog(
            title,
            message, positiveButtonText,
            positiveCallback,
            negativeCallback
        )
    }

    override fun showTwoActionDialog(
        title: String,
        message: String,
        isBold: Boolean,
        isLowEmphasis: Boolean,
        primaryButtonText: String,
        primaryCallback: (() -> Unit)?,
        secondaryButtonText: String,
        secondaryCallback: (() -> Unit)?,
        cancelCallback: (() -> Unit)?
    ) {
        dialogDelegate.showTwoActionDialog(
            title, message, isBold, isLowEmphasis,
            primaryButtonText, primaryCallback,
            secondaryButtonText, secondaryCallback, cancelCallback
        )
    }

}
