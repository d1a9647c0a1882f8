/*
 * Gives fragments a view binding made by the constructor-supplied inflate function, and adds
 * loading and dialog calls through ILoader and IDialog. The binding exists from onCreateView until
 * onDestroyView. Subclasses that opt in through isResizableSoftInput switch the window to resize
 * mode in onViewCreated and back to adjust-nothing in onDestroyView. Loader and dialog calls go to
 * delegates that are built lazily from the host activity on first use, so the fragment must be
 * attached at that point.
 */
package com.elnorel.shared.v2.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * attachToParent is passed as false because the fragment manager attaches the returned root view
 * itself.
 */
open class BaseFragmentVB<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment(), ILoader, IDialog {

    private var _binding: VB? = null
    /**
     * Throws NullPointerException outside the view lifecycle, such as after onDestroyView;
     * callbacks that can outlive the view should read safeBinding instead.
     */
    val binding: VB
        get() = _binding!!

    val safeBinding: VB?
        get() = _binding

    /**
     * Kept as an explicit Lazy so hideLoadingDialog can check isInitialized without building a
     * LoaderDelegate, which would also register an observer on the activity.
     */
    private val loaderDelegate: Lazy<LoaderDelegate> = lazy { LoaderDelegate(requireActivity()) }
    private val loader: LoaderDelegate by loaderDelegate

    /**
     * Built on the first dialog call, when requireActivity throws if the fragment is detached; it
     * then stays bound to that activity.
     */
    private val dialogDelegate: DialogDelegate by lazy { DialogDelegate(requireActivity()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // reset only if it was resizable before
        if (isResizableSoftInput()) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        // Cleared last so the view hierarchy can be collected while the fragment instance stays
        // alive, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode applies to the whole activity window, so it stays in effect until onDestroyView
        // resets it.
        if (isResizableSoftInput()) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun showLoadingDialog() {
        loader.showLoadingDialog()
    }

    override fun hideLoadingDialog() {
        // avoid creating the loader just to hide it
        if (loaderDelegate.isInitialized()) {
            loader.hideLoadingDialog()
        }
    }

    override fun showErrorDialog(
        title: String,
        message: String,
        isCancelable: Boolean,
        showCloseButton: Boolean,
        buttonText: String,
        onPrimaryClick: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        dialogDelegate.showErrorDialog(
            title,
            message,
            isCancelable,
            showCloseButton,
            buttonText,
            onPrimaryClick,
            onDismiss
        )
    }

    override fun showSuccessDialog(
        title: String,
        message: String,
        buttonText: String,
        onPrimaryClick: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        dialogDelegate.showSuccessDialog(title, message, buttonText, onPrimaryClick, onDismiss)
    }

    override fun showSuccessDialogComplaint(
        title: String,
        message: String,
        subtitle: String,
        iconRes: Int,
        buttonText: String,
        onPrimaryClick: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        dialogDelegate.showSuccessDialogComplaint(
            title = title,
            message = message,
            subtitle = subtitle,
            iconRes = iconRes,
            buttonText = buttonText,
            onPrimaryClick = onPrimaryClick,
            onDismiss = onDismiss,
        )
    }

    override fun showTwoActionDialog(
        title: String,
        message: String,
        isCancelable: Boolean,
        showCloseButton: Boolean,
        firstButtonText: String,
        onFirstClick: (() -> Unit)?,
        secondButtonText: String,
        onSecondClick: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        dialogDelegate.showTwoActionDialog(
            title,
            message,
            isCancelable,
            showCloseButton,
            firstButtonText,
            onFirstClick,
            secondButtonText,
            onSecondClick,
            onDismiss
        )
    }

    /**
     * The value must be the same at destroy time as at creation, otherwise the reset to
     * adjust-nothing is skipped.
     */
    protected open fun isResizableSoftInput(): Boolean = false
}
