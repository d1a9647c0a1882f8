/*
 * Shows the review card of a mobile top-up payment from the view model's PayTopUpModel and sends
 * continue taps to onProceedToPayClicked. The card is filled once from the model's current value.
 * Two coroutines then handle the rest: one runs BNPReviewTopUpPaymentFragmentAddObservers2, and
 * the other passes each ReviewTopUpPaymentEvents value to AddObserversSuspendLambda. Pressing back
 * runs the build-out animation before navigating back.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewpayment

import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.databinding.FragmentReviewPaymentBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Review of a mobile top-up payment: the payer's account, the number and company, the amount;
 * "proceed to pay" asks for the OTP, and the file's own collectors handle the events.
 */
class BNPReviewTopUpPaymentFragment :
    BaseFragmentVBDIBP<FragmentReviewPaymentBinding, ReviewTopUpPaymentViewModel>(FragmentReviewPaymentBinding::inflate) {

    /**
     * The review view model comes from Koin and belongs to this fragment, while the shared one
     * below is taken from the activity so the bottom navigation selection set here is the
     * activity's.
     */
    override val viewModel: ReviewTopUpPaymentViewModel by viewModel()
    val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    /**
     * Selects the payments tab and sets the title. It then wires the continue button and starts
     * the entrance animation before the card and collectors are set up.
     */
    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.review_payment))
        with(binding) {
            // Each tap launches a new prepaid payment request in the view model. The OTP dialog
            // comes only from that request's success event.
            componentContinue.btnContinue.setSingleClickListener { viewModel.onProceedToPayClicked() }
            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
            )
        }
        addObservers()
    }

    private fun addObservers() {
        // Read once, not collected. A null model leaves the card's texts unchanged, while the
        // event collectors below still start.
        viewModel.payTopUpModel.value?.let { model ->
            with(binding) {
                reviewPaymentLayout.payFromName.text = model.selectedAccount.accountName.toTitleCase()
                reviewPaymentLayout.accountNumber.text = model.selectedAccount.accountNo
                reviewPaymentLayout.payToName.text = model.table.nick.toTitleCase()
                reviewPaymentLayout.consumerNumberText.text = getString(R.string.mobile_number)
                reviewPaymentLayout.consumerNumberValue.text = model.table.consumerNumber
                reviewPaymentLayout.secondText.text = getString(R.string.company)
                reviewPaymentLayout.secondTextValue.text = model.table.companyName.toTitleCase()
                // Shows today's date from currentDate, not a date taken from the model.
                reviewPaymentLayout.transactionDate.text = currentDate()
                // The amount comes from the model's AmountComment and is formatted here. The
                // currency shown is the paying account's.
                componentContinue.totalAmount.text = model.amountComment.amount.formatAmount()
                componentContinue.ccy.text = model.selectedAccount.ccy
            }
        }
        // Both collectors start after the card is filled. Because the view model's event channel
        // is unbuffered, a payment result waits in the view model until the second collector takes
        // it.
        launchWhenStarted { BNPReviewTopUpPaymentFragmentAddObservers2(this@BNPReviewTopUpPaymentFragment).invoke() }
        launchWhenStarted {
            viewModel.reviewTopUpPaymentEvents.collect { AddObserversSuspendLambda(this@BNPReviewTopUpPaymentFragment).invoke(it) }
        }
    }

    /**
     * animate is passed straight to buildOut, and onEnd runs from its onFinished callback, so
     * navigation waits for the animation.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        with(binding) {
            buildOut(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(componentContinue.root, ComponentAnimation.CARD),
                animate = animate,
                onFinished = onEnd
            )
        }
    }

    /**
     * Back navigation happens only at the end of the exit animation.
     */
    override fun onBackPress() {
        buildOutAnimation { navigateBack() }
    }
}
