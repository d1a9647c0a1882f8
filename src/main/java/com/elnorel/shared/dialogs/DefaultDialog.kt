/*
 * Shows a bottom-sheet message dialog with a title, a description, an optional icon, up to three
 * action buttons and an optional close button. onViewCreated fills the layout binding from the
 * constructor arguments. The companion's show functions choose an icon and a button set, build the
 * instance through private builders and add it to the activity's support fragment manager. Each
 * action button runs its callback and then closes the dialog. The overridden onDismiss passes
 * every close on to the onDismiss callback, whether it comes from a button, the close icon or a
 * cancel. A copy rebuilt after state restore closes itself before binding anything.
 */
package com.elnorel.shared.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.elnorel.shared.R
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.databinding.FiDialogDefaultBinding
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiVisibility

/**
 * The primary button is always visible, and onPrimaryClick may be null, in which case tapping it
 * only closes the dialog. The secondary and tertiary buttons appear only when their callbacks are
 * non-null.
 */
class DefaultDialog(
    private val title: String,
    private val desc: String,
    @DrawableRes private val icon: Int,
    private val showIcon: Boolean = true,
    private val showCloseBtn: Boolean = false,
    private val primaryActionText: String,
    private val onPrimaryClick: (() -> Unit)?,
    private val secondaryActionText: String = "",
    private val onSecondaryClick: (() -> Unit)? = null,
    private val tertiaryActionText: String = "",
    private val ticketId: String = "",
    private val onTertiaryClick: (() -> Unit)? = null,
    private val onDismiss : (() -> Unit)? = null,
    private val cancelable: Boolean = true

) : BaseBottomSheetDialogFragment<FiDialogDefaultBinding>(FiDialogDefaultBinding::class.java) {

    // The fragment manager recreates a shown dialog (rotation, process restore) through this
    // constructor; texts and callbacks are not kept, so such a copy closes itself at once.
    constructor() : this("", "", 0, primaryActionText = "", onPrimaryClick = null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null saved state means the framework recreated this fragment through the
        // no-argument constructor. Returning right after dismiss keeps that copy's blank values,
        // icon 0 and empty texts, from being bound.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // With false, back press and outside touches no longer close the sheet, so the buttons and
        // the close icon are the only ways out.
        isCancelable = cancelable
        binding.ivIcon.setImageResource(icon)
        binding.tvTitle.text = title
        binding.tvDescription.text = desc
        binding.btnPrimary.text = primaryActionText
        binding.btnSecondary.text = secondaryActionText
        binding.btnTertiary.text = tertiaryActionText

        binding.ivIcon.fiVisibility(showIcon)
        binding.btnClose.fiVisibility(showCloseBtn)

        // Only an exactly empty ticketId removes the label; any other value, including one made
        // only of spaces, is shown as given.
        if (ticketId.isEmpty()) {
            binding.tvTicket.fiGone()
        } else {
            binding.tvTicket.text = ticketId
        }

        binding.btnClose.fiIncreaseHitArea()

        binding.btnClose.fiOnClick { dismiss() }

        // Visibility follows the callback, not the label. A secondary text with a null callback
        // stays hidden, and a callback left with the default empty text shows a blank button.
        if (onSecondaryClick == null) {
            binding.btnSecondary.fiVisibility(false)
        }

        if (onTertiaryClick == null) {
            binding.btnTertiary.fiVisibility(false)
        }

        // The callback runs first and dismiss second, so the primary callback always fires before
        // onDismiss for the same tap.
        binding.btnPrimary.fiOnClick {
            onPrimaryClick?.invoke()
            dismiss()
        }

        binding.btnSecondary.fiOnClick {
            onSecondaryClick?.invoke()
            dismiss()
        }

        binding.btnTertiary.fiOnClick {
            onTertiaryClick?.invoke()
            dismiss()
        }
    }


    companion object {

        /**
         * Displays a dialog with error message and a single action button.
         */
        fun showErrorDialog(
            activity: FragmentActivity,
            title: String = activity.getString(R.string.fi_title_error),
            desc: String,
            showIcon: Boolean = false,
            showCloseBtn: Boolean = false,
            primaryActionText: String,
            onPrimaryClick: (() -> Unit)? = null,
            onDismiss : (() -> Unit)? = null,
            isCancelable: Boolean = true
        ) : DefaultDialog {
            // Error dialogs always use the error drawable, but showIcon defaults to false here, so
            // it appears only when the caller asks for it. Returning the instance lets the caller
            // close it later; the other show functions return nothing.
            val dialog = buildOneActionDialog(
                title = title,
                desc = desc,
                icon = R.drawable.fi_ic_dialog_error,
                showIcon = showIcon,
                showCloseBtn = showCloseBtn,
                primaryActionText = primaryActionText,
                onPrimaryClick = onPrimaryClick,
                onDismiss = onDismiss,
                cancelable = isCancelable
            )
            dialog.showNow(activity)
            return dialog
        }

        /**
         * Displays a dialog requesting a retry action with a default message.
         */
        fun showRetryDialog(
            activity: FragmentActivity,
            title: String,
            desc: String = "Something is not right, try submitting again",
            primaryActionText: String,
            onPrimaryClick: (() -> Unit)?,
            onDismiss : (() -> Unit)? = null

        ) {
            // Only the title, text and callbacks are passed, so the builder's defaults apply: the
            // icon is visible, there is no close button, and the dialog is cancelable.
            val dialog = buildOneActionDialog(
                title = title,
                desc = desc,
                icon = R.drawable.fi_ic_retry,
                primaryActionText = primaryActionText,
                onPrimaryClick = onPrimaryClick,
                onDismiss = onDismiss
            )
            dialog.showNow(activity)
        }

        /**
         * Displays a generic dialog with a single primary action.
         */
        fun showOneActionDialog(
            activity: FragmentActivity,
            title: String,
            desc: String,
            ticketId: String = "",
            icon: Int = R.drawable.fi_ic_default,
            showIcon: Boolean = false,
            showCloseBtn: Boolean = false,
            primaryActionText: String,
            onPrimaryClick: (() -> Unit)?,
            onDismiss : (() -> Unit)? = null
        ) {
            // Of the show functions, only this one forwards ticketId, so it is the only one that
            // can display the ticket label.
            val dialog = buildOneActionDialog(
                title = title,
                desc = desc,
                icon = icon,
                showIcon = showIcon,
                showCloseBtn = showCloseBtn,
                primaryActionText = primaryActionText,
                ticketId = ticketId,
                onPrimaryClick = onPrimaryClick,
                onDismiss = onDismiss
            )
            dialog.showNow(activity)
        }

        /**
         * Displays a dialog with a primary action and an optional tertiary action.
         */
        fun showTwoActionDialog(
            activity: FragmentActivity,
            title: String,
            desc: String,
            primaryActionText: String,
            showIcon: Boolean = false,
            showCloseBtn: Boolean = false,
            onPrimaryClick: (() -> Unit)? = null,
            tertiaryActionText: String = "",
            onTertiaryClick: (() -> Unit)? = null,
            onDismiss : (() -> Unit)? = null,
            isCancelable: Boolean = true
        ) {

            // The two buttons are primary and tertiary. The secondary slot is not passed, so its
            // null callback keeps that button hidden.
            val dialog = buildTwoActionDialog(
                title = title,
                desc = desc,
                showIcon = showIcon,
                showCloseBtn = showCloseBtn,
                primaryActionText = primaryActionText,
                onPrimaryClick = onPrimaryClick,
                tertiaryActionText = tertiaryActionText,
                onTertiaryClick = onTertiaryClick,
                onDismiss = onDismiss,
                cancelable = isCancelable
            )
            dialog.showNow(activity)
        }

        // --- Private Helper/Builder Functions ---

        /**
         * Core helper function to construct the DefaultDialog for one action.
         */
        private fun buildOneActionDialog(
            title: String,
            desc: String,
            @DrawableRes icon: Int,
            showIcon: Boolean = true,
            showCloseBtn: Boolean = false,
            primaryActionText: String,
            ticketId: String = "",
            onPrimaryClick: (() -> Unit)?,
            onDismiss : (() -> Unit)? = null,
            cancelable: Boolean = true

        ): DefaultDialog = DefaultDialog(
            title = title,
            desc = desc,
            icon = icon,
            showIcon = showIcon,
            showCloseBtn = showCloseBtn,
            primaryActionText = primaryActionText,
            onPrimaryClick = onPrimaryClick,
            ticketId = ticketId,
            onDismiss = onDismiss,
            cancelable = cancelable
        )

        /**
         * Core helper function to construct the DefaultDialog for two actions (Primary + Tertiary link).
         */
        private fun buildTwoActionDialog(
            title: String,
            desc: String,
            showIcon: Boolean = false,
            showCloseBtn: Boolean = false,
            primaryActionText: String,
            onPrimaryClick: (() -> Unit)? = null,
            tertiaryActionText: String,
            onTertiaryClick: (() -> Unit)? = null,
            onDismiss : (() -> Unit)? = null,
            cancelable: Boolean = true

        ): DefaultDialog {
            // Two-action dialogs always get the default drawable; showIcon decides whether it is
            // displayed.
            val defaultIcon = R.drawable.fi_ic_default

            return DefaultDialog(
                title = title,
                desc = desc,
                icon = defaultIcon,
                showIcon = showIcon,
                showCloseBtn = showCloseBtn,
                primaryActionText = primaryActionText,
                onPrimaryClick = onPrimaryClick,
                tertiaryActionText = tertiaryActionText,
                onTertiaryClick = onTertiaryClick,
                onDismiss = onDismiss,
                cancelable = cancelable
            )
        }

        /**
         * Core helper function to construct the DefaultDialog with primary, secondary and tertiary actions.
         */
        private fun buildThreeActionDialog(
            title: String,
            desc: String,
            primaryActionText: String,
            onPrimaryClick: (() -> Unit)?,
            secondaryActionText: String,
            onSecondaryClick: (() -> Unit)?,
            tertiaryActionText: String,
            onTertiaryClick: (() -> Unit)?,
            onDismiss : (() -> Unit)? = null

        ): DefaultDialog {
            // Here the icon and the close button are forced off, and cancelable keeps the
            // constructor default of true.
            val defaultIcon = R.drawable.fi_ic_default

            return DefaultDialog(
                title = title,
                desc = desc,
                icon = defaultIcon,
                showIcon = false,
                showCloseBtn = false,
                primaryActionText = primaryActionText,
                onPrimaryClick = onPrimaryClick,
                secondaryActionText = secondaryActionText,
                onSecondaryClick = onSecondaryClick,
                tertiaryActionText = tertiaryActionText,
                onTertiaryClick = onTertiaryClick,
                onDismiss = onDismiss
            )
        }

        /**
         * Helper to show the dialog using the standard TAG and activity manager.
         */
        private fun DefaultDialog.showNow(activity: FragmentActivity) {
            // Every dialog is added under the same fixed tag, so the tag cannot tell two open
            // dialogs apart. DialogFragment.show commits a transaction rather than running it
            // immediately.
            this.show(activity.supportFragmentManager, "TAG")
        }
    }

    /**
     * Runs on every close, including after each button tap. It also runs when a restored copy
     * closes itself, but there the callback is null and nothing is called.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
