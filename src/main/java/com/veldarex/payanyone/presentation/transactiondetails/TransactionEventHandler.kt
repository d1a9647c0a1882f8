/*
 * Shows an OK dialog with the message of each error-message event on the transaction details
 * screen, and ignores every other event.
 */
package com.veldarex.payanyone.presentation.transactiondetails

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class TransactionEventHandler(private val owner: TransactionDetailsFragment) {

    suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The dialog is placed in the fragment's child fragment manager, and the empty onClick
            // adds no action on confirm.
            DialogBox.ok(event.msg, onClick = {}).show(owner.childFragmentManager)
        }
    }
}
