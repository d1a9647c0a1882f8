/*
 * Shows the pay-to step of repatriating funds: it animates the screen in, fills a details card
 * from the view model's repatriate fund model and lets the user pick an RDA account from the
 * session. The chosen account position is written into the view model, and the continue button
 * hands control to the view model. The view model answers with navigation events, which the
 * fragment plays after an exit animation. Back presses run the same exit animation before popping
 * the back stack.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.repatriatepayto

import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentRepatriatePayToBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility

class RepatriatePayToFragment :
    BaseFragmentVMBP<FragmentRepatriatePayToBinding, RepatriatePayToViewModel>(
        FragmentRepatriatePayToBinding::inflate,
        RepatriatePayToViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.repatriate_funds))
        setBottomNavSelection(2)
        with(binding) {
            // This list names the same six views, in the same order, as the one in
            // buildOutAnimation, so edits to either list should be mirrored in the other.
            buildIn(
                arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                    AnimModel(repatriateTo, ComponentAnimation.TEXT_FIELD),
                    AnimModel(repatriateFrom, ComponentAnimation.TEXT_FIELD),
                    AnimModel(includePayToDetails.root, ComponentAnimation.CARD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.CARD)
                )
            )
            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueClick()
            }
            // The included card is filled once from repatriateFundModel when the view is created,
            // so later changes to that model do not show on screen.
            with(includePayToDetails) {
                parent.setBackgroundResource(R.drawable.gradient_rec_violetpink_skyblue)
                an.text = getString(R.string.account_iban_number)
                name.text = viewModel.repatriateFundModel.accountTitle
                this.accountNumber.text = viewModel.repatriateFundModel.ibanNumber
                this.bankName.text = viewModel.repatriateFundModel.bankName
            }
            AccountChooserComponent(
                selectAccountLayout,
                accounts = UserSession.rdaAccounts,
                actionState = { isExpanded, pos ->
                    if (pos != null) {
                        // Only a real pick is stored, so collapsing the chooser without choosing
                        // keeps the earlier position.
                        viewModel.selectedAccountPosition.value = pos
                    }
                    // The account details group is hidden while the chooser is expanded
                    binding.groupAccount.visibility(!isExpanded)
                }
            ).apply {
                // Reapplies the position held in the view model, so a rebuilt view shows the
                // account that was picked before.
                setSelectedValue(viewModel.selectedAccountPosition.value)
            }
        }
        addObserver()
    }

    /**
     * The view model's navigation events reach the screen only through this collection, which
     * onViewCreated starts after the views are set up.
     */
    private fun addObserver() {
        launchWhenStarted {
            viewModel.repatriateEvents.collect { event ->
                when (event) {
                    is RepatriatePayToViewModel.Events.NavigateNext -> navigateNext(event.directions)
                }
            }
        }
    }

    fun navigateNext(directions: NavDirections) {
        // The navigation runs in the completion callback, so it waits until the exit animation has
        // finished.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    override fun buildOutAnimation(isFwd: Boolean, onComplete: () -> Unit) {
        with(binding) {
            buildOut(
                arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                    AnimModel(repatriateTo, ComponentAnimation.TEXT_FIELD),
                    AnimModel(repatriateFrom, ComponentAnimation.TEXT_FIELD),
                    AnimModel(includePayToDetails.root, ComponentAnimation.CARD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.CARD)
                ), animate = isFwd, onFinished = onComplete
            )
        }
    }

    /**
     * No direction is passed here, so the base class default decides whether the exit animates
     * before the pop.
     */
    override fun onBackPressed() = buildOutAnimation(onComplete = { findNavController().popBackStack() })
}
