/*
 * Runs a confirm-details screen: on view ready it marks the payments tab in the activity-wide
 * shared view model, sets the title and runs an entrance animation, then wires the yes, no and
 * continue clicks to the screen's view model. View model flows are collected only from the lambda
 * given to buildIn, which feeds the payee card, the yes/no selection, screen events and error
 * dialogs. Back press runs the exit animation and then pops the navigation back stack.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentMTagConfirmDetailsBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.show
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setAlphaNumericInputType
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class MTagConfirmDetailsFragment :
    BaseFragmentVBDIBP<FragmentMTagConfirmDetailsBinding, MTagConfirmDetailsViewModel>(
        FragmentMTagConfirmDetailsBinding::inflate
    ) {

    /**
     * Koin supplies this view model scoped to the fragment, while the shared view model below
     * comes from the activity scope, so other screens see the same bottom-nav state.
     */
    override val viewModel: MTagConfirmDetailsViewModel by viewModel()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        showTitleSubtitle(getString(R.string.confirm_details))
        // Observers are registered from the lambda handed to buildIn rather than directly, so when
        // they start depends on when buildIn invokes it.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.payeeDetails.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
            )
        ) {
            allObservers()
        }

        with(binding) {
            psid.setAlphaNumericInputType()
            payeeDetails.yes.setSingleClickListener {
                viewModel.onYesClick()
            }
            payeeDetails.no.setSingleClickListener {
                viewModel.onNoClick()
            }
            componentContinue.btnContinue.setSingleClickListener {
                // Sends the raw psid text as entered, with no trimming here.
                viewModel.onContinueClicked(psid.text.toString())
            }
        }
    }

    private fun allObservers() {

        repeatWhenStarted {
            // The payee card is visible only while the pay model is non-null, and a null hides it
            // again.
            viewModel.getPayModel().collectLatest { payModel ->
                binding.payeeDetails.root.isVisible = payModel != null
            }
        }

        // state flow: collection never completes while started
        repeatWhenStarted {
            // Position 0 selects yes and 1 selects no; any other value, such as -1, leaves both
            // unselected.
            viewModel.selectedButtonPosition.collect { position ->
                binding.payeeDetails.yes.isSelected = position == 0
                binding.payeeDetails.no.isSelected = position == 1
            }
        }

        repeatWhenStarted {
            // Each screen event goes to a collector built around this fragment, so the collector
            // can act on its views and navigation.
            viewModel.confirmDetailsEvents.collect(MTagConfirmDetailsCollector(this@MTagConfirmDetailsFragment))
        }

        repeatWhenStarted {
            // Only ShowErrorMessage events are handled; any other base event is dropped without
            // effect.
            viewModel.baseEvents.collectLatest { event ->
                if (event is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(event.msg).show(childFragmentManager)
            }
        }

    }

    override fun onBackPress() {
        // The pop waits for the exit animation's end action.
        buildOutAnimation { findNavController().popBackStack() }
    }


    /**
     * The exit set animates btnContinue and psidIl, while the entrance set used the continue
     * component's root and left out the psid field.
     */
    override fun buildOutAnimation(shouldQuit: Boolean, endAction: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.payeeDetails.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
                AnimModel(binding.psidIl, ComponentAnimation.CARD),
            ),
            shouldQuit,
            endAction
        )
    }

}
