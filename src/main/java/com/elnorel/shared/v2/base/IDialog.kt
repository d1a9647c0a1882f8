/*
 * Declares the dialog calls shared by BaseFragmentVB and DialogDelegate, with default texts so
 * callers pass only what differs. Kotlin applies these defaults to calls through any
 * implementation, and overriding methods cannot redeclare them.
 */
package com.elnorel.shared.v2.base

import androidx.annotation.DrawableRes
import com.elnorel.shared.R

interface IDialog {

    fun showErrorDialog(
        title: String = "An error occurred",
        message: String = "Failed to load data",
        isCancelable: Boolean = true,
        showCloseButton: Boolean = false,
        buttonText: String = "Dismiss",
        onPrimaryClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    )

    fun showSuccessDialog(
        title: String = "Success",
        message: String = "Completed successfully",
        buttonText: String = "Dismiss",
        onPrimaryClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    )

    /**
     * This method has an empty default body, so an implementation that skips it does nothing. Its
     * defaults reuse the error wording, and subtitle defaults to empty.
     */
    fun showSuccessDialogComplaint(
        title: String = "An error occurred",
        message: String = "Failed to load data",
        subtitle: String = "",
        @DrawableRes iconRes: Int = R.drawable.fi_ic_default,
        buttonText: String = "Dismiss",
        onPrimaryClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    ){}

    /**
     * title, message and firstButtonText have no defaults and must always be passed;
     * secondButtonText defaults to empty.
     */
    fun showTwoActionDialog(
        title: String,
        message: String,
        isCancelable: Boolean = true,
        showCloseButton: Boolean = false,
        firstButtonText: String,
        onFirstClick: (() -> Unit)? = null,
        secondButtonText: String = "",
        onSecondClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    )

}
