/*
 * Collects view-model events and shows only error-message events, as an OK dialog on the
 * fragment's child fragment manager; every other event is ignored.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMessageCollector(private val fragment: PayUtilityBillFragment) :
    FlowCollector<BaseEvent> {

    override suspend fun emit(value: BaseEvent) {
        if (value is BaseEvent.ShowErrorMessage) {
            // An empty lambda is passed as the dialog callback.
            DialogBox.ok(value.msg) {}
                .show(fragment.childFragmentManager)
        }
    }
}
