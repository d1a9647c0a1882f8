/*
 * Collects base view-model events and shows each error message in an OK dialog; every other base
 * event is ignored.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

class FeeAndVoucherPayFragmentAddObservers5(val fragment: FeeAndVoucherPayFragment):FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if(value is BaseViewModel.BaseEvent.ShowErrorMessage){
            // The click callback is empty. The dialog is attached through the child fragment
            // manager.
            DialogBox.ok(msg = value.msg, onClick = {
            }).show(fragment.childFragmentManager)
        }
    }
}
