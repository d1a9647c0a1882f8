/*
 * Collects base view model events for the other-bills screen and shows each error message in an OK
 * dialog on the fragment's child fragment manager.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class DisplayOtherBillsErrorCollector<T : BaseViewModel.BaseEvent> (private val owner: DisplayOtherBillsFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The empty callback means closing the dialog triggers no further action.
                DialogBox.ok(msg = value.msg) {}.show(owner.childFragmentManager)
            }
            else -> {}
        }
    }
}
