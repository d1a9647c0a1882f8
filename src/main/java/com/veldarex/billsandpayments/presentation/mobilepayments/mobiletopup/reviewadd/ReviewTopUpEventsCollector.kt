/*
 * Turns the top-up payee review's events into dialogs on the given fragment, acting as the
 * FlowCollector of that event flow. A generated OTP opens an OTP dialog: the entered code goes to
 * addBill and resend goes to onResendOtp. Errors open an OK dialog. Both success events mark the
 * payee list changed, then animate out and pop back to the top-up list once the dialog is
 * dismissed.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

/** The top-up payee review's events: the OTP of the addition, its errors, and the saved payee's message. */
internal class ReviewTopUpEventsCollector(private val fragment: BNPReviewTopUpFragment) :
    FlowCollector<ReviewTopUpViewModel.ReviewTopUpEvents> {

    /**
     * Runs on the collecting coroutine for each event. The else branch turns any other
     * ReviewTopUpEvents case into a no-op.
     */
    override suspend fun emit(value: ReviewTopUpViewModel.ReviewTopUpEvents) {
        when (value) {
            is ReviewTopUpViewModel.ReviewTopUpEvents.OTPGenerated -> OTPDialog(
                close = { fragment.viewModel.addBill(it) },
                resendAction = { fragment.viewModel.onResendOtp() }
            ).show(fragment.childFragmentManager, null)

            is ReviewTopUpViewModel.ReviewTopUpEvents.ShowErrorMessage ->
                DialogBox.ok(value.message).show(fragment.childFragmentManager)

            is ReviewTopUpViewModel.ReviewTopUpEvents.ShowSuccessMessage -> payeeSaved(value.message)

            is ReviewTopUpViewModel.ReviewTopUpEvents.ShowSuccessMessageWithSchedule -> payeeSaved(value.msg)

            else -> Unit
        }
    }

    // The saved payee appears in the top-up list, which the screen returns to.
    private fun payeeSaved(message: String) {
        // The changed flag is set before the dialog shows, so it holds even if the dialog is never
        // dismissed. popBackStack with false keeps bnpMobileTopUpsFragment itself on the stack.
        fragment.setPayeeChanged()
        DialogBox.ok(message, onDismiss = {
            fragment.buildOutAnimation { fragment.findNavController().popBackStack(R.id.bnpMobileTopUpsFragment, false) }
        }).show(fragment.childFragmentManager)
    }
}
