/*
 * Collects base view-model events and shows each error message in an OK dialog on the fragment's
 * child fragment manager.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

@Suppress("PrivatePropertyName")
internal class ErrorMessageCollector(
    private val fragment: DisplayUtilityBillsFragment
) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        // Every other event type is ignored.
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The empty callback adds no action when OK is pressed.
            val dialogFragment = DialogBox.ok(msg = value.msg) {}
            dialogFragment.show(fragment.childFragmentManager)
        }
    }
}
