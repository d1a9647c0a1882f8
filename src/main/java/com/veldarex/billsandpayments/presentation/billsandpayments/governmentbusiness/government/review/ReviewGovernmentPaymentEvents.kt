/*
 * Turns view model events into dialogs on the fragment's child fragment manager, so they are tied
 * to this fragment rather than the activity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.review

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show

/**
 * Shows the OTP dialog or an error dialog for events emitted by the view model.
 */
internal fun ReviewGovernmentPaymentFragment.handleEvent(event: BaseViewModel.BaseEvent) {
    // Events other than OTP generation and error messages are ignored.
    when (event) {
        is BaseViewModel.BaseEvent.OTPGenerated -> {
            // The entered value goes to payBillConfirmSubmit to confirm the payment, and resend
            // asks the view model for another code.
            OTPDialog(
                close = { otpValue ->
                    getViewModel.payBillConfirmSubmit(otpValue)
                },
                resendAction = {
                    getViewModel.onResendOtp()
                },
            ).show(childFragmentManager)
        }
        is BaseViewModel.BaseEvent.ShowErrorMessage -> {
            // The click handler is empty, so pressing OK triggers no view model action.
            DialogBox.ok(
                msg = event.msg,
                onClick = {},
            ).show(childFragmentManager)
        }
        else -> {}
    }
}
