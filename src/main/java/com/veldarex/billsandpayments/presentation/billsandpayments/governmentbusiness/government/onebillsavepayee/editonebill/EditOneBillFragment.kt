/*
 * Lets the user rename a saved bill's nickname. The input is prefilled with the current nick from
 * the view model, and a non-blank entry is sent to the view model when Done is tapped. The outcome
 * comes back as events from the view model: one navigates back, and the other shows its message in
 * an OK dialog. Cancel and the back button leave without saving. Entry and exit animations run on
 * the heading and the edit card.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.editonebill

import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentEditOneBillBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setAlphaNumericInputType
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import android.os.Bundle
import android.view.View

class EditOneBillFragment :
    BaseFragmentVMBP<FragmentEditOneBillBinding, EditOneBillViewModel>(
        inflate = FragmentEditOneBillBinding::inflate,
        vmClass = EditOneBillViewModel::class.java
    ) {

    /**
     * Scoped to the host activity, so the bottom-nav selection set here is shared with other
     * screens.
     */
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the payments tab highlighted while this screen is shown.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.bill_details))
        with(binding) {
            buildIn(
                arrayOf(
                    AnimModel(
                        view = this@EditOneBillFragment.heading,
                        ComponentAnimation.HEADING
                    ), AnimModel(
                        view = binding.editCard, ComponentAnimation.CARD
                    )
                )
            )

            editName.setAlphaNumericInputType()
            // Caps the nickname at 26 characters.
            editName.setMaxLength(maxLength = 26)
            // Assumes the view model's bill already holds a value when the view is created,
            // because a null value would throw here.
            editName.setText(
                viewModel.bill.value!!.nick
            )
            btnDone.setSingleClickListener {
                // Text that is empty or only whitespace, such as "   ", is ignored with no
                // feedback, and the keyboard stays open.
                if (!editName.text.isBlank()) {
                    root.hideKeyboard()
                    // The result is not returned here; it arrives later as an event handled in
                    // allObservers.
                    viewModel.editPayeeName(editName.text.toString())
                }
            }
            btnCancel.setSingleClickListener {
                root.hideKeyboard()
                navigateBack()
            }
            // Tapping outside the input hides the keyboard.
            root.setKeyboardHideOnClickListener()
            allObservers()
        }
    }

    private fun allObservers() {
        launchWhenStarted {
            viewModel.editOneBillEvents.collect {
                when (it) {
                    is EditOneBillViewModel.EditOneBillEvents.NavigateBackToAddOneBillScreen -> {
                        navigateBack()
                    }

                    is EditOneBillViewModel.EditOneBillEvents.ShowErrorMessage -> {
                        // The dialog's callback is empty, so dismissing it leaves the user on this
                        // screen to try again.
                        DialogBox.ok(msg = it.msg) {}.show(childFragmentManager)
                    }

                }
            }
        }

    }

    override fun buildOutAnimation(
        animate: Boolean, onFinished: () -> Unit,
    ) {
        with(binding) {
            // Animates the same two views as the entry animation and passes onFinished through, so
            // the caller continues once the exit animation ends.
            buildOut(
                arrayOf(
                    AnimModel(
                        this@EditOneBillFragment.heading,
                        ComponentAnimation.HEADING
                    ), AnimModel(
                        editCard.rootView, ComponentAnimation.CARD
                    )
                ), animate, onFinished
            )
        }
    }

    /**
     * Back press leaves without saving, the same as Cancel.
     */
    override fun onBackPressed() {
        navigateBack()
    }

}
