/*
 * Turns review payment events into dialogs. OTPGenerated opens an OTP dialog whose close callback
 * passes its value to pushBancaDetails, and whose resend button calls onResendOtp. ErrorMessage
 * shows the message in an OK dialog with an empty click handler.
 */
package app.com.brd.ui.payment.banca.reviewpayment

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewEventsCollector constructor(
    private val fragment: ReviewPaymentFragment
) : FlowCollector<ReviewPaymentViewModel.ReviewBancaPaymentEvents> {
    override suspend fun emit(value: ReviewPaymentViewModel.ReviewBancaPaymentEvents) {
        when (value) {
            is ReviewPaymentViewModel.ReviewBancaPaymentEvents.OTPGenerated -> {
                // Each OTPGenerated event opens a new dialog, so two such events show two dialogs.
                OTPDialog(close = {
                    fragment.getViewModel.pushBancaDetails(it)
                }, resendAction = {
                    fragment.getViewModel.onResendOtp()
                }).apply {
                    show(fragment.childFragmentManager)
                }
            }
            is ReviewPaymentViewModel.ReviewBancaPaymentEvents.ErrorMessage -> {
                DialogBox.ok(value.msg) {
                }.show(fragment.childFragmentManager)
            }
        }
    }
}
