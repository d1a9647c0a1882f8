/*
 * Implements IDialog by turning each call into a DefaultDialog call on the held activity. Along
 * the way it renames parameters: message becomes desc, showCloseButton becomes showCloseBtn, and
 * button texts become action texts. Both success variants go through
 * DefaultDialog.showOneActionDialog and differ only in the icon and one extra argument. The
 * delegate keeps no state beyond the activity.
 */
package com.elnorel.shared.v2.base

import androidx.fragment.app.FragmentActivity
import com.elnorel.shared.R
import com.elnorel.shared.dialogs.DefaultDialog

class DialogDelegate(
    private val activity: FragmentActivity
) : IDialog {

    /**
     * Only the error and two-action variants forward isCancelable and showCloseButton; both
     * success variants leave them out.
     */
    override fun showErrorDialog(
        title: String,
        message: String,
        isCancelable: Boolean,
        showCloseButton: Boolean,
        buttonText: String,
        onPrimaryClick: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        DefaultDialog.showErrorDialog(
            activity = activity,
            title = title,
            desc = message,
            isCancelable = isCancelable,
            showCloseBtn = showCloseButton,
            primaryActionText = buttonText,
            onPrimaryClick = onPrimaryClick,
            onDismiss = onDismiss,
        )
    }

    override fun showSuccessDialog(
        title: String,
        message: String,
        buttonText: String,
        onPrimaryClick: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        // The icon is fixed to fi_ic_success, so callers of this method cannot choose it.
        DefaultDialog.showOneActionDialog(
            activity = activity,
            title = title,
            desc = message,
            icon = R.drawable.fi_ic_success,
            primaryActionText = buttonText,
            onPrimaryClick = onPrimaryClick,
            onDismiss = onDismiss,
        )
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
        // The subtitle travels in a separate named argument, and iconRes replaces the fixed
        // success icon used by showSuccessDialog.
        DefaultDialog.showOneActionDialog(
            activity = activity,
            title = title,
            desc = message,
            ticketId = subtitle,
            icon = iconRes,
            primaryActionText = buttonText,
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
        // The second button is mapped to DefaultDialog's tertiary action, so onSecondClick is
        // attached to that tertiary slot.
        DefaultDialog.showTwoActionDialog(
            activity = activity,
            title = title,
            desc = message,
            isCancelable = isCancelable,
            showCloseBtn = showCloseButton,
            primaryActionText = firstButtonText,
            onPrimaryClick = onFirstClick,
            tertiaryActionText = secondButtonText,
            onTertiaryClick = onSecondClick,
            onDismiss = onDismiss,
        )
    }
}
