/*
 * Shows base view-model error messages from the payee fragment as an OK dialog on its child
 * fragment manager; every other event is ignored.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AddObservers4Collector(private val payeeFragment: DisplayMobilePayeeFragment) :
    FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The empty onClick means dismissing the dialog triggers nothing further here.
                DialogBox.ok(
                    msg = value.msg, onClick = {

                    }
                ).show(payeeFragment.childFragmentManager)
            }
            else -> {}
        }
    }
}
