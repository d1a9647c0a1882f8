/*
 * Sets up the pay screen for an MTag payee by configuring the shared header and bottom nav, the
 * payee card and an account chooser, then animating the views in. Observation of the view model
 * starts only when the entry animation ends. Three flows are then collected, and each emission is
 * handed to a separate handler object built around this fragment. On back press the exit animation
 * runs first, and navigation waits for its callback.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.paymtag

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayMTagBillBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayToMTagFragment :
    BaseFragmentVBDIBP<FragmentPayMTagBillBinding, PayToMTaViewModel>(FragmentPayMTagBillBinding::inflate) {

    /**
     * Resolved through Koin for this fragment, while the shared view model below is scoped to the
     * host activity, so the tab selection set here is held at activity level.
     */
    override val viewModel: PayToMTaViewModel by viewModel()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        showTopHeader(true)
        showBottomNav()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.pay))
        with(binding) {
            // The card's account and bank labels, initials and edit/delete controls are hidden. It
            // shows a fixed utility-bill icon on white instead, with the name text set to 12sp.
            payeeDetails.apply {
                lblAccountNumber.gone()
                lblBankName.gone()
                nameInitials.gone()
                edit.gone()
                delete.gone()
                img.visible()
                bankName.textSize = 12f
                profileImage.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                img.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_icon_utility_bills
                    )
                )
            }

            // The chooser reports whether the chosen account is prepaid and, when non-null, its
            // position. The position is stored in the view model so setSelectedValue can re-apply
            // the stored choice, and the group is shown only for non-prepaid accounts.
            AccountChooserComponent(
                binding = selectAccountLayout,
                actionState = { isPrepaid, position ->
                    position?.let { viewModel.selectedAccountPosition.value = it }

                    group.visibility(!isPrepaid)
                }).setSelectedValue(viewModel.selectedAccountPosition.value)
            // Continue logic lives in the view model; the fragment only forwards the click.
            componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClicked() }

            // The continue button is not in the entry set. Observers attach in onEnd, so nothing
            // emitted by the view model is handled before the animation completes.
            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(payFrom.root, ComponentAnimation.SUB_HEADING),
                    AnimModel(payTo.root, ComponentAnimation.SUB_HEADING),
                    AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                    AnimModel(payeeDetails.root, ComponentAnimation.CARD),
                ),
                onEnd = { allObservers() }
            )
        }
    }

    private fun allObservers() {
        repeatWhenStarted {
            // collectLatest cancels a handler still running when a newer value arrives, so only
            // the most recent event or model is fully processed.
            viewModel.baseEvents.collectLatest { PayToMTagFragmentAllObserversLambda(this@PayToMTagFragment)(it) }
        }

        repeatWhenStarted {
            viewModel.payModel.collectLatest { AllObserversLambda(this@PayToMTagFragment)(it) }
        }

        repeatWhenStarted {
            viewModel.payOneBillEvents.collectLatest { PayToMTagEventHandler(this@PayToMTagFragment)(it) }
        }
    }

    /**
     * Unlike the entry set, this list includes the continue button, so it animates out with the
     * other cards.
     */
    override fun buildOutAnimation(animated: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
                AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.payeeDetails.root, ComponentAnimation.CARD),
            ),
            animated,
            onFinished
        )
    }

    /**
     * navigateBack runs only from the exit animation's onFinished callback.
     */
    override fun onBackPress() {
        buildOutAnimation { navigateBack() }
    }
}
