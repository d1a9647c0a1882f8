/*
 * Lets the user edit a bill's nickname. The name field is prefilled from the bill held by the view
 * model, and Done hands the typed text to editPayeeName. The fragment then reacts to
 * editOneBillEvents: a success event navigates back and an error event shows an OK dialog. Event
 * collection starts only after the entry animation finishes. The system back press plays the exit
 * animation before leaving.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import com.veldarex.shared.extensions.show
import com.veldarex.shared.dialogs.DialogBox
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentEditMTagBillBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditMTagBillFragment :
    BaseFragmentVBDIBP<FragmentEditMTagBillBinding, EditMTagBillViewModel>(
        FragmentEditMTagBillBinding::inflate
    ) {

    /**
     * Scoped to the activity, so the bottom-bar selection set here is shared with the hosting
     * screen.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override val viewModel: EditMTagBillViewModel by viewModel()
    override fun onViewReady() {

        // makes bottom bar icon be selected (checked)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(title = getString(R.string.bill_details))

        // The watcher is attached before setText, so it also receives the prefilled text.
        binding.editName.addTextChangedListener(UBLTextWatcher(26))
        // A null bill or nickname becomes an empty string, so the field starts empty instead of
        // failing.
        binding.editName.setText(viewModel.bill.value?.nick.orEmpty().toTitleCase())


        binding.btnDone.setSingleClickListener {
            // Empty or whitespace-only names are ignored silently: no request is sent and the
            // keyboard stays open.
            if(binding.editName.text.isNotBlank()) {
                binding.root.hideKeyboard()
                viewModel.editPayeeName(binding.editName.text.toString())
            }
        }

        binding.btnCancel.setSingleClickListener {
            binding.root.hideKeyboard()
            // Cancel leaves at once, without the exit animation that onBackPress plays.
            navigateBack()
        }

        binding.root.setKeyboardHideOnClickListener()

        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.editCard, ComponentAnimation.CARD)
            )
        ) {
            // Collectors are registered only in the build-in callback, so collection starts once
            // both views have animated in.
            allObservers()
        }
    }


    private fun allObservers() {

        /**
         * Observing BaseEvent via Fragment extensions function.
         */
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { }
        }


        /**
         * Collects UI state related events specific to this feature(fragment).
         */
        repeatWhenStarted {
            viewModel.editOneBillEvents.collectLatest { event ->
                when (event) {
                    is EditMTagBillViewModel.Events.NavigateBackToAddOneBillScreen -> {
                        navigateBack()
                    }

                    is EditMTagBillViewModel.Events.ShowErrorMessage -> {
                        // The child fragment manager ties the dialog to this fragment's lifetime.
                        DialogBox.ok(event.msg).show(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Animates the same heading and card used by buildIn; withAnimation can skip the animation,
     * and onFinished runs once it completes.
     */
    override fun buildOutAnimation(withAnimation: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.editCard, ComponentAnimation.CARD)
            ),
            animate = withAnimation,
            onFinished = onFinished
        )
    }

    override fun onBackPress() {
        // Navigation waits until the exit animation completes.
        buildOutAnimation {
            navigateBack()
        }
    }

}
