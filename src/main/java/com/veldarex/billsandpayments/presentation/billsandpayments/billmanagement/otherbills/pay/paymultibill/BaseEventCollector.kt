/*
 * Turns shared base view model events into dialogs on the multi-bill payment fragment: an OTP
 * prompt or an error box, with every other event ignored.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class BaseEventCollector(
    private val fragment: PayMultipleBillsFragment,
) :
    FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.OTPGenerated) {
            // Closing the dialog passes its result to payBulkBill, while resend runs
            // payBill(false) again.
            val otpDialog = OTPDialog(
                close = {
                    fragment.viewModel.payBulkBill(it)
                },
                resendAction = {
                    fragment.viewModel.payBill(false)
                },
            )
            // Dialogs go on the fragment's childFragmentManager, so they belong to this fragment
            // rather than to the activity.
            otpDialog.show(fragment.childFragmentManager)
        } else if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(
                msg = value.msg,
            ).show(fragment.childFragmentManager)
        }
    }
}
