/*
 * Shows a bottom-sheet confirmation with a title, a description, a primary button, an optional
 * secondary button and a close icon, on a transparent window background. The companion's
 * createDialog only builds the instance, and showing it is left to the caller. Only the close icon
 * closes the sheet; the action buttons run their callbacks without dismissing, so closing after an
 * action is up to those callbacks.
 */
package com.elnorel.shared.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.databinding.FiDialogDiscardBinding
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiVisibility

/**
 * onPrimaryClick is non-nullable, so the primary button always has an action; only the secondary
 * one is optional.
 */
class DiscardDialog(
    private val title: String,
    private val desc: String,
    private val primaryActionText: String,
    private val onPrimaryClick: (() -> Unit),
    private val secondaryActionText: String = "",
    private val onSecondaryClick: (() -> Unit)? = null
) : BaseBottomSheetDialogFragment<FiDialogDiscardBinding>(FiDialogDiscardBinding::class.java) {

    // The fragment manager recreates a shown dialog (rotation, process restore) through this
    // constructor; texts and callbacks are not kept, so such a copy closes itself at once.
    constructor() : this("", "", "", {})

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored copy holds only the no-argument constructor's empty texts and no-op primary
        // action. It therefore closes before the window or the views are touched.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // Clears the dialog window's own background so only the layout's drawing is visible. The
        // safe calls skip this when there is no dialog or window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bindView()
    }

    private fun bindView() {
        binding.btnClose.fiIncreaseHitArea()
        binding.btnClose.fiOnClick { dismiss() }

        binding.tvTitle.text = title
        binding.tvDescription.text = desc

        binding.btnPrimary.text = primaryActionText
        binding.btnSecondary.text = secondaryActionText

        // The secondary button is hidden only when its callback is null. createDialog always
        // passes one, so dialogs built there show both buttons.
        if (onSecondaryClick == null) {
            binding.btnSecondary.fiVisibility(false)
        }

        binding.btnPrimary.fiOnClick { onPrimaryClick.invoke() }
        binding.btnSecondary.fiOnClick { onSecondaryClick?.invoke() }

    }

    companion object {
        /**
         * Requires a non-null secondary callback, so it always yields a two-button dialog.
         */
        fun createDialog(
            title: String,
            desc: String,
            primaryActionText: String,
            onPrimaryClick: (() -> Unit),
            secondaryActionText: String,
            onSecondaryClick: (() -> Unit)
        ) : DiscardDialog = DiscardDialog(
            title = title,
            desc = desc,
            primaryActionText = primaryActionText,
            onPrimaryClick = onPrimaryClick,
            secondaryActionText = secondaryActionText,
            onSecondaryClick = onSecondaryClick
        )
    }

}
