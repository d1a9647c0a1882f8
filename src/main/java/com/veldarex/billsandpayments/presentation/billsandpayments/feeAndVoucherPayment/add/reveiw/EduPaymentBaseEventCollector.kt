/*
 * Turns base view-model events from the review screen into UI. A ShowErrorMessage event opens an
 * OK dialog with its message on the fragment's child fragment manager, and every other event is
 * ignored.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class EduPaymentBaseEventCollector(
    private val screen: ReviewAddEduPaymentFragment,
) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {

                DialogBox.ok(msg = value.msg, onClick = { })
                    .show(screen.childFragmentManager)
            }

            else -> {}
        }
    }
}
