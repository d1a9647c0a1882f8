/*
 * Handles base view-model events for a CorporateVouchersFragment. Only ShowErrorMessage is acted
 * on: its message is shown in an OK dialog through the fragment's child fragment manager.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class AllObserversEventHandler(private val ownerFragment: CorporateVouchersFragment) {

    suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        // Every other BaseEvent subtype falls through with no effect, so new event kinds need
        // their own branch here.
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox
                .ok(
                    msg = event.msg,
                    onClick = { okCallback() }
                ).show(ownerFragment.childFragmentManager)
        }
    }

    private fun okCallback() {
    }
}
