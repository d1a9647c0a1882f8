/*
 * A bottom-sheet message dialog set up by its companion factories, which fill private fields
 * before the fragment is shown. onViewCreated then turns those fields into the visible views. Text
 * may come as strings or as resource IDs; IDs are resolved once the view exists and override the
 * strings. Each button dismisses the sheet before running its callback, and onClose runs from
 * onDismiss whatever closed the sheet.
 */
package com.veldarex.shared.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.veldarex.shared.R
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.databinding.FragmentDialogBoxBinding

/**
 * The app's message sheet: a title, a message and an OK button, optionally with a Cancel button.
 * The companion factories make the forms that the screens show; onDismiss runs whenever the sheet closes.
 */
class DialogBox : BaseBottomSheetDialogFragment<FragmentDialogBoxBinding>(DialogBoxInflater) {

    private var title: String = ""
    private var msg: String = ""
    private var okText: String = ""
    private var cancelText: String? = null
    private var animation: String? = null
    private var onOk: (View) -> Unit = {}
    private var onCancel: () -> Unit = {}
    private var onClose: () -> Unit = {}
    /**
     * Zero means unset. A non-zero ID replaces the matching string in onViewCreated, because
     * getString needs an attached fragment and the factories run before that.
     */
    private var titleRes = 0
    private var msgRes = 0
    private var okTextRes = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (titleRes != 0) title = getString(titleRes)
        if (msgRes != 0) msg = getString(msgRes)
        if (okTextRes != 0) okText = getString(okTextRes)
        with(binding) {
            val anim = animation.orEmpty()
            // The animation view is shown only for a non-empty name; null and an empty string both
            // leave it hidden.
            animationView.isVisible = anim.isNotEmpty()
            if (anim.isNotEmpty()) animationView.setAnimation(anim)
            btnNeutral.isVisible = false
            tvTitle.text = title
            tvTitle.isVisible = title.isNotEmpty()
            tvMsg.text = msg
            // An empty okText falls back to the OK string resource.
            btnOk.text = okText.ifEmpty { getString(R.string.ok) }
            // A null cancelText hides Cancel. Any non-null value shows it, and an empty string
            // gets the default Cancel label; that is how deleteCancel, and okCancel with its
            // default negativeText, get a Cancel button.
            btnCancel.isVisible = cancelText != null
            btnCancel.text = cancelText.orEmpty().ifEmpty { getString(R.string.cancel) }
            btnOk.setOnClickListener {
                dismiss()
                onOk(it)
            }
            btnCancel.setOnClickListener {
                dismiss()
                onCancel()
            }
            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Every button calls dismiss, so onClose also runs after onOk or onCancel, not only when the
     * sheet is closed some other way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose()
    }

    companion object {
        fun ok(
            msg: String,
            animation: String? = null,
            title: String = "",
            buttonText: String = "",
            onClick: (View) -> Unit = {},
            onDismiss: () -> Unit = {}
        ) = DialogBox().apply {
            this.msg = msg
            this.animation = animation
            this.title = title
            this.okText = buttonText
            this.onOk = onClick
            this.onClose = onDismiss
        }

        fun okCancel(
            animation: String? = null,
            title: String = "",
            negativeText: String = "",
            positiveText: String = "",
            message: String = "",
            onNegativeClick: () -> Unit = {},
            onPositiveClick: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ) = DialogBox().apply {
            this.animation = animation
            this.title = title
            this.msg = message
            this.cancelText = negativeText
            this.okText = positiveText
            // Wrapped because onOk receives the clicked View, which onPositiveClick does not take.
            this.onOk = { onPositiveClick() }
            this.onCancel = onNegativeClick
            this.onClose = onDismiss
        }

        fun delete(onDelete: (View) -> Unit) = DialogBox().apply {
            this.titleRes = R.string.delete
            this.msgRes = R.string.delete_confirmation
            this.okTextRes = R.string.delete
            this.onOk = onDelete
        }

        /**
         * Builds on delete, so the title, message and OK label are the delete strings; the empty
         * cancelText turns on the Cancel button with its default label.
         */
        fun deleteCancel(onDelete: () -> Unit, onCancel: () -> Unit = {}) =
            delete { onDelete() }.apply {
                this.cancelText = ""
                this.onCancel = onCancel
            }
    }
}
