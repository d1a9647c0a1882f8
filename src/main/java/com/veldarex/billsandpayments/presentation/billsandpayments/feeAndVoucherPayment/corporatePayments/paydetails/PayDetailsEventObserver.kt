/*
 * Shows each error-message event from the view model in an OK dialog over the corporate pay
 * details fragment and ignores all other events.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.paydetails

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspending event
 * handler is expected.
 */
internal class PayDetailsEventObserver(private val fragment: CorporatePayDetailsFragment) :
    suspend (BaseViewModel.BaseEvent) -> Unit {

    override suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The child fragment manager scopes the dialog to this fragment.
                DialogBox.ok(msg = event.msg, onClick = { onOk() }).show(
                    fragment.childFragmentManager
                )
            }
            else -> {}
        }
    }

    // Confirming the error dialog needs no further action.
    private fun onOk() {
    }
}
