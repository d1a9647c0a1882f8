/*
 * Runs the Wiz top-up pay step. The user picks a paying account, enters an amount and comment on a
 * shared screen, then continues to review. The chooser's position and the continue click go into
 * PayWizTopUpViewModel. The view model answers with the payee table, which fills the pay-to card,
 * and with events. One event opens the global amount-comment screen through the activity's shared
 * view model; the other navigates to review. The amount comes back through a fragment result
 * listener. Views animate in when they are built and animate out before going back or moving to
 * review.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.pay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayWizTopUpBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setAmountCommentFragmentResultListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel

/**
 * The Wiz top-up's pay step, the graph's start when the accounts list opens it; written from [PayWizTopUpViewModel],
 * [PayWizTopUpFragmentDirections] and the layout, in the shape of the card-management sibling PayWizTopUpCMFragment.
 */
class PayWizTopUpFragment : BaseFragmentWithVm<PayWizTopUpViewModel>(
    R.layout.fragment_pay_wiz_top_up,
    PayWizTopUpViewModel::class.java
) {

    private var _binding: FragmentPayWizTopUpBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every view creation, so the bottom bar shows Payments while this screen is up.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.pay))
        hideGenericButton()
        // Must be bound before the binding.apply block below, which reads it.
        _binding = FragmentPayWizTopUpBinding.bind(view)
        binding.apply {
            // A reported position is stored in the view model, so setSelectedValue can restore it
            // when the view is rebuilt. The group view is hidden while the chooser is expanded and
            // shown again when it collapses.
            AccountChooserComponent(includeSelectAccount, actionState = { expanded: Boolean, position: Int? ->
                position?.let { getViewModel.selectedAccountPosition.value = it }
                group.visibility(!expanded)
            }).setSelectedValue(getViewModel.selectedAccountPosition.value)

            componentContinue.btnContinue.text = getString(R.string.continue_text)
            componentContinue.btnContinue.setSingleClickListener { getViewModel.onContinueClicked() }

            buildIn(
                arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(payFrom, ComponentAnimation.SUB_HEADING),
                    AnimModel(payTo, ComponentAnimation.SUB_HEADING),
                    AnimModel(includePayToDetails.root, ComponentAnimation.CARD),
                    AnimModel(includeSelectAccount.root, ComponentAnimation.CARD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
                )
            )
        }

        // Registered on every view creation, so the amount and comment entered on the shared
        // screen reach the view model when that screen returns.
        setAmountCommentFragmentResultListener { getViewModel.onAmountCommentResult(it) }

        addObservers()
        // Back runs the exit animation first and navigates back only in its completion.
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    private fun addObservers() {
        // Observed with the view's lifecycle owner, so updates stop at onDestroyView, where the
        // binding is cleared.
        getViewModel.table.observe(viewLifecycleOwner) {
            binding.includePayToDetails.apply {
                name.text = it.nick.toTitleCase()
                bankName.text = it.companyName.toTitleCase()
                cardNumber.text = it.consumerNumber
            }
        }
        launchWhenStarted {
            getViewModel.payWizTopUpEvents.collect {
                when (it) {
                    is PayWizTopUpViewModel.PayWizTopUpEvents.NavigateToAmountScreen ->
                        mainActivitySharedViewModel.navigateToGlobalAmountCommentFragment(getString(R.string.wiz_top_up))

                    is PayWizTopUpViewModel.PayWizTopUpEvents.NavigateToReviewScreen -> buildOutAnimation(true) {
                        // The exit animation runs with animate set to true before this navigation,
                        // so the views leave before the review screen opens.
                        findNavController().navigate(
                            PayWizTopUpFragmentDirections.payWizTopUpFragmentToReviewWizTopUpPaymentFragment(it.payWizTopUpModel)
                        )
                    }
                }
            }
        }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        // Covers the same six views as the entry animation in onViewCreated and passes animate and
        // onEnd through to buildOut.
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.payFrom, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.payTo, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.includePayToDetails.root, ComponentAnimation.CARD),
                AnimModel(binding.includeSelectAccount.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD)
            ),
            animate,
            onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment stays
        // on the back stack.
        _binding = null
    }
}
