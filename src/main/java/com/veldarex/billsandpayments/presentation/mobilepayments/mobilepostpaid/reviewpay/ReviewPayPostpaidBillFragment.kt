/*
 * Fills the review card once, from the view model's current model, and wires continue to
 * onProceedToPayClicked. It then animates the card and button in. While the view is started, two
 * separate collectors run: one handles the view model's events, the other handles canSchedule
 * updates. Leaving by back first runs the build-out animation, and the back navigation happens in
 * its completion.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentReviewPostpaidPaymentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Review of a postpaid bill payment: the bill's number and company and the amount; "proceed to pay"
 * goes to the OTP, and the file's own collectors handle the events and the schedule button.
 */
class ReviewPayPostpaidBillFragment :
    BaseFragmentVBDIBP<FragmentReviewPostpaidPaymentBinding, ReviewPayPostpaidBillViewModel>(ReviewPayPostpaidBillFragmentInflater) {

    override val viewModel: ReviewPayPostpaidBillViewModel by viewModel()
    /**
     * Activity-scoped, so the bottom-nav selection set here lives in a view model shared with the
     * host activity.
     */
    val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.review_payment))
        with(binding) {
            // Read once rather than collected. If the model is null at this point, the card keeps
            // its layout texts and nothing here fills it later.
            viewModel.postpaidBillModel.value?.let { model ->
                reviewPaymentPostpaidLayout.nameOfPerson.text = model.bill.nick.toTitleCase()
                reviewPaymentPostpaidLayout.nameInitials.text = model.bill.nick.initials()
                reviewPaymentPostpaidLayout.accountNumber.text = model.bill.consumerNo
                reviewPaymentPostpaidLayout.telcoCompanyNameTv.text = model.bill.companyName.toTitleCase()
                // Shows the result of currentDate() when the view is built, not a date taken from
                // the bill.
                reviewPaymentPostpaidLayout.transactionDate.text = currentDate()
                // A null amountComment or a null amount is passed to formatAmount as null.
                componentContinueBtn.totalAmount.text = model.amountComment?.amount.formatAmount()
            }
            componentContinueBtn.btnContinue.setSingleClickListener { viewModel.onProceedToPayClicked() }
            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(reviewPaymentPostpaidLayout.root, ComponentAnimation.CARD),
                AnimModel(componentContinueBtn.root, ComponentAnimation.BOTTOM_BUTTON)
            )
        }
        launchWhenStarted { ReviewPayPostpaidBillFragmentAddObservers3(this@ReviewPayPostpaidBillFragment).collectEvents() }
        // Each collector runs in its own launchWhenStarted block, so a long-running events
        // collector does not hold back canSchedule updates.
        launchWhenStarted { viewModel.canSchedule.collect(AddObserversCollector(this@ReviewPayPostpaidBillFragment)) }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        with(binding) {
            buildOut(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(reviewPaymentPostpaidLayout.root, ComponentAnimation.CARD),
                AnimModel(componentContinueBtn.root, ComponentAnimation.CARD),
                animate = animate,
                onFinished = onEnd
            )
        }
    }

    override fun onBackPress() {
        // The back step runs in the exit animation's completion, so the views leave before the
        // screen goes back.
        buildOutAnimation { OnBackPressFunction(this@ReviewPayPostpaidBillFragment).goBack() }
    }
}
