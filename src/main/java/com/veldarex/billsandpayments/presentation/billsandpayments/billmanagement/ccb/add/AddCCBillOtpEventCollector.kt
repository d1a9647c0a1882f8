/*
 * Opens an OTP dialog on the fragment's child fragment manager when OTPGenerated arrives and
 * ignores every other base event. Each dialog callback rebuilds the card number from the four
 * editable card fields at the moment it fires. Confirm passes that number to confirmAddISPBill and
 * resend passes it to generateOTP, so edits made after the dialog opens are picked up.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.databinding.ComponentAtmCardEditableBinding
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AddCCBillOtpEventCollector(private val fragment: AddCCBillFragment) :
    FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(event: BaseViewModel.BaseEvent) {
        if (event == BaseViewModel.BaseEvent.OTPGenerated) {
            // Fields holding 1234, 5678, 9012 and 3456 are joined into 1234567890123456 with no
            // separators.
            val onConfirm: (String) -> Unit = {
                val componentCard: ComponentAtmCardEditableBinding =
                    fragment.binding.componentCard
                fragment.viewModel.confirmAddISPBill(
                    componentCard.cardNumberFirstFour.text
                        .toString() + componentCard.cardNumberSecondFour.text
                        .toString() + componentCard.cardNumberThirdFour.text
                        .toString() + componentCard.cardNumberLastFour.text.toString()
                )
            }
            val onResend: () -> Unit = {
                val componentCard: ComponentAtmCardEditableBinding =
                    fragment.binding.componentCard
                fragment.viewModel.generateOTP(
                    componentCard.cardNumberFirstFour.text
                        .toString() + componentCard.cardNumberSecondFour.text
                        .toString() + componentCard.cardNumberThirdFour.text
                        .toString() + componentCard.cardNumberLastFour.text.toString()
                )
            }
            // close runs the confirm path and resendAction asks the view model for a fresh OTP for
            // the same card number.
            val dialog: OTPDialog =
                OTPDialog(close = onConfirm, resendAction = onResend)
            dialog.show(fragment.childFragmentManager)
        }
    }
}
