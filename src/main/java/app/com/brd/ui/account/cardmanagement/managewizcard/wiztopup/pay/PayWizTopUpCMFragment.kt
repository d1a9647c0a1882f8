/*
 * Runs the pay step of a top-up. The user picks a source account, sees the destination details
 * taken from the view model's table, and presses continue. The view model replies with events: one
 * opens the shared amount-and-comment screen, and the other moves to the review screen carrying a
 * payment model. Each screen change waits for the exit animation to finish. The view binding is
 * valid only from onViewCreated until onDestroyView clears it.
 */
package app.com.brd.ui.account.cardmanagement.managewizcard.wiztopup.pay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import com.veldarex.billsandpayments.databinding.FragmentPayWizTopUpBinding
import com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.pay.PayWizTopUpCMViewModel
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setAmountCommentFragmentResultListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel

class PayWizTopUpCMFragment : BaseFragmentWithVm<PayWizTopUpCMViewModel>(
    R.layout.fragment_pay_wiz_top_up,
    PayWizTopUpCMViewModel::class.java
) {

    private var _binding: FragmentPayWizTopUpBinding? = null
    /**
     * The non-null assertion throws if this is read before onViewCreated assigns the binding or
     * after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mainActivitySharedViewModel.setBottomNavSelection(
            BottomMenu.PAYMENTS
        )
        showTitleSubtitle(getString(R.string.pay))
        hideGenericButton()
        // Bound here, after the heading helpers run, because every binding access below needs it.
        _binding = FragmentPayWizTopUpBinding.bind(view)
        binding.apply {

            // The chooser reports its expanded state and, when one is picked, a new account
            // position. The chosen position is kept in the view model, and setSelectedValue reads
            // it back each time the view is rebuilt, so returning to this screen shows the earlier
            // choice.
            AccountChooserComponent(
                includeSelectAccount,
                actionState = { isShowExpandedState: Boolean, selectAccountPosition: Int?
                    ->
                    selectAccountPosition?.let {
                        // A null position only changes the expanded state, so the stored selection
                        // is left as it is.
                        getViewModel.selectedAccountPosition.value = it
                    }
                    binding.apply {
                        // The other content is shown only while the chooser is collapsed, so the
                        // expanded list does not overlap it.
                        group.visibility(!isShowExpandedState)

                    }
                }
            ).setSelectedValue(getViewModel.selectedAccountPosition.value)

            // continue button
            with(componentContinue) {
                btnContinue.also {
                    it.text = getString(R.string.continue_text)
                    it.setSingleClickListener {
                        // The view model decides which event comes next, and addObservers handles
                        // it.
                        getViewModel.onContinueClicked()
                    }
                }
            }

            // Entry animation. buildOutAnimation animates the same six views on exit.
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

        setAmountCommentFragmentResultListener { comment ->
            getViewModel.onAmountCommentResult(comment)
        }

        addObservers()
        // Back plays the exit animation first and navigates back only when it finishes.
        registerBackPress {
            buildOutAnimation(onAnimFinished = {
                navigateBack()
            })
        }
    }

    private fun addObservers() {

        getViewModel.table.observe(
            viewLifecycleOwner
        )
        {
            binding.apply {
                includePayToDetails.apply {
                    // The nick and company name are shown in title case; the consumer number is
                    // shown unchanged.
                    name.text = it.nick.toTitleCase()
                    bankName.text = it.companyName.toTitleCase()
                    cardNumber.text = it.consumerNumber
                }
            }
        }
        // launchWhenStarted pauses collection while the view is below STARTED, and the view
        // lifecycle scope cancels it when the view is destroyed. Events are therefore handled only
        // while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.payWizTopUpEvents.collect {
                when (it) {

                    is PayWizTopUpCMViewModel.PayWizTopUpEvents.NavigateToAmountScreen -> {
                        mainActivitySharedViewModel.navigateToGlobalAmountCommentFragment(
                            getString(R.string.wiz_top_up)
                        )
                    }

                    is PayWizTopUpCMViewModel.PayWizTopUpEvents.NavigateToReviewScreen -> {

                        // Navigation to the review screen runs only after the exit animation ends,
                        // passing the payWizTopUpModel carried by the event.
                        buildOutAnimation(
                            isAction = true,
                            onAnimFinished =
                            {
                                findNavController().navigate(
                                    PayWizTopUpCMFragmentDirections.payWizTopUpFragmentToReviewWizTopUpPaymentFragment(
                                        payWizTopUpModel = it.payWizTopUpModel
                                    )
                                )
                            })
                    }
                }
            }
        }
    }

    /**
     * Used both by the back press and by the review navigation. It reads the binding, so it must
     * run only while the view exists.
     */
    override fun buildOutAnimation(isAction: Boolean, onAnimFinished: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.payFrom, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.payTo, ComponentAnimation.SUB_HEADING),
                AnimModel(
                    binding.includePayToDetails.root,
                    ComponentAnimation.CARD
                ),
                AnimModel(
                    binding.includeSelectAccount.root,
                    ComponentAnimation.CARD
                ),
                AnimModel(
                    binding.componentContinue.btnContinue,
                    ComponentAnimation.CARD
                )
            ),
            isAction,
            onAnimFinished
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding destroyed views; any binding access
        // after this throws.
        _binding = null
    }
}
