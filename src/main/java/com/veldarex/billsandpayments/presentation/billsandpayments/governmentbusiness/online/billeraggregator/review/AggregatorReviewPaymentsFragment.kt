/*
 * Shows the review step for paying aggregated bills and starts the payment from it. When the view
 * is ready, it sets the header, hides the bottom navigation, wires the continue button to the view
 * model and animates the heading, card and button in. Three view model flows are collected, and
 * each emission is handed to a new helper built around this fragment. showOTPDialog and
 * setGradient are public entry points, and onDestroyView brings back the navigation hidden at
 * start.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.review

import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentReviewPaymentsBinding
import com.veldarex.shared.animation.toBottomButtonAnim
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class AggregatorReviewPaymentsFragment :
    BaseFragmentVBDIBP<FragmentReviewPaymentsBinding, AggregatorReviewPaymentsViewModel>(
        FragmentReviewPaymentsBinding::inflate
    ) {

    override val viewModel: AggregatorReviewPaymentsViewModel by viewModel()

    override fun onViewReady() {
        showTopHeader(true)
        showTitleSubtitle(getString(R.string.review_payment))
        hideBottomNav()
        setupLayout()
        allObservers()
    }

    private fun setupLayout() = with(binding) {
        // The tap only notifies the view model. What follows comes back through the flows
        // collected in allObservers.
        componentContinue.btnContinue.setSingleClickListener {
            viewModel.onPayNowClicked()
        }

        buildIn(
            heading.toHeadingAnim,
            reviewPaymentLayout.root.toCardAnim,
            componentContinue.root.toBottomButtonAnim,
        )
    }

    private fun allObservers() {
        // collectLatest drops the handling of an older value when a newer one arrives, and a fresh
        // updater, handler or observer is built for every emission, so none of them keeps state
        // between values.
        repeatWhenStarted { viewModel.payModel.collectLatest { ReviewPaymentsUpdater(this@AggregatorReviewPaymentsFragment)(it) } }
        repeatWhenStarted { viewModel.baseEvents.collectLatest { AggregatorReviewEventHandler(this@AggregatorReviewPaymentsFragment).onEvent(it) } }
        repeatWhenStarted { viewModel.events.collectLatest { AggregatorReviewPaymentsFragmentObserver(this@AggregatorReviewPaymentsFragment)(it) } }
    }

    fun showOTPDialog() {
        // When the dialog closes, it passes the entered code to payAllBillConfirmSubmit. Resend
        // asks the view model for a new code. The dialog uses childFragmentManager with no tag.
        OTPDialog(
            close = { otpValue -> viewModel.payAllBillConfirmSubmit(otpValue) },
            resendAction = { viewModel.onResendOTPClicked() }
        ).show(childFragmentManager, null)
    }

    fun setGradient(gradient: Int) {
        // gradient is a drawable resource id, set as the background of the card's gradient view.
        binding.reviewPaymentLayout.gradientView.setBackgroundResource(gradient)
    }

    //region buildOutAnimation
    override fun buildOutAnimation(isBack: Boolean, onAnimationEnd: () -> Unit) = with(binding) {
        // The same three views that animated in now animate out. isBack becomes the animate flag,
        // and onAnimationEnd runs when buildOut finishes.
        buildOut(
            heading.toHeadingAnim,
            reviewPaymentLayout.root.toCardAnim,
            componentContinue.root.toBottomButtonAnim,
            animate = isBack,
            onFinished = onAnimationEnd
        )
    }

    override fun onBackPress() {
        // The back stack is popped only from the exit animation's end callback, not at once.
        buildOutAnimation { findNavController().popBackStack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown and restores the bottom navigation that onViewReady hid.
        showBottomNav()
    }
    //endregion
}
