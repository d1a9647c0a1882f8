/*
 * Collects view-model events and shows only error-message events as an OK dialog in the fragment's
 * child fragment manager, ignoring every other event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.addmtagid

import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMessageCollector(val fragment: AddMTagIDFragment) : FlowCollector<BaseEvent> {
    override suspend fun emit(value: BaseEvent) {
        if (value is BaseEvent.ShowErrorMessage) {
            // The empty OK callback means dismissing the dialog triggers nothing further.
            DialogBox.ok(value.msg) {
            }.show(fragment.childFragmentManager)
        }
    }
}
