/*
 * Shows a review screen for a staff loan payment and drives the pay flow through its view model.
 * Once the view is ready it sets the header, hides the bottom nav, animates the views in and
 * starts three collectors. Tapping continue asks the view model to pay. The view model replies
 * with events: first an OTP dialog whose result goes back to the view model, then a success dialog
 * that leads to the dashboard. Error messages from the base events appear in an OK dialog.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.review

import com.veldarex.shared.extensions.show
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.base.viewmodels.BaseViewModel
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentStaffLoanReviewPaymentBinding
import com.veldarex.shared.animation.toBottomButtonAnim
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class StaffLoanReviewPaymentFragment :
    BaseFragmentVBDIBP<FragmentStaffLoanReviewPaymentBinding, StaffLoanReviewPaymentViewModel>(
        FragmentStaffLoanReviewPaymentBinding::inflate
    ) {
    override val viewModel: StaffLoanReviewPaymentViewModel by viewModel()

    override fun onViewReady() {
        showTopHeader(true)

        showTitleSubtitle(getString(R.string.review_payment))
        hideBottomNav()
        setupLayout()
        allObservers()
    }

    private fun setupLayout() = with(binding) {
        // The click only starts the pay flow; each later step arrives as an event in the
        // collectors below.
        componentContinue.btnContinue.setSingleClickListener {
            viewModel.onPayNowClicked()
        }

        // These three views are the same ones that buildOutAnimation animates out.
        buildIn(
            heading.toHeadingAnim,
            reviewPaymentLayout.root.toCardAnim, componentContinue.root.toBottomButtonAnim
        )
    }

    private fun allObservers() {

        // Each flow is collected in its own block so that one collection never waits on another.
        repeatWhenStarted {
            // A fresh ReviewPaymentObserver is built for each emitted payModel and called with it.
            viewModel.payModel.collectLatest { payModel ->
                ReviewPaymentObserver(this@StaffLoanReviewPaymentFragment)(payModel)
            }
        }
        repeatWhenStarted {
            viewModel.events.collectLatest { event ->
                when (event) {
                    // The dialog's close callback passes its result to payAllBillConfirmSubmit,
                    // and resend goes straight to the view model.
                    StaffLoanReviewPaymentViewModel.Events.ShowOTPDialog -> OTPDialog(
                        close = { viewModel.payAllBillConfirmSubmit(it) },
                        resendAction = { viewModel.onResendOtp() },
                    ).show(childFragmentManager)
                    is StaffLoanReviewPaymentViewModel.Events.NavigateToPaymentSuccessfulScreen ->
                        PaymentSuccessDialogFragment.display(event.payModel) {
                            // The screen animates out before the navigation to the dashboard runs.
                            buildOutAnimation { navigate(R.id.dashboardFragmentContainer) }
                        }.show(childFragmentManager)
                }
            }
        }
        repeatWhenStarted {
            // Only ShowErrorMessage is handled here, and every other base event is ignored.
            viewModel.baseEvents.collectLatest { event ->
                if (event is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(event.msg).show(childFragmentManager)
            }
        }
    }

    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) = with(binding) {
        buildOut(
            heading.toHeadingAnim,
            reviewPaymentLayout.root.toCardAnim, componentContinue.root.toBottomButtonAnim,
            animate = animate,
            onFinished = onFinished
        )
    }

    override fun onBackPress() {
        // The back stack is popped only after the out animation ends, but the bottom nav is shown
        // right away.
        buildOutAnimation(onFinished = { findNavController().popBackStack() })
        showBottomNav()
    }
}
