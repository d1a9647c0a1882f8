/*
 * Shows view-model error messages for the aggregator confirm screen as an OK dialog, attached
 * through the fragment's child fragment manager, so the dialog is tied to that fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.confirm

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

class AggregatorConfirmEventHandler(
    private val fragment: AggregatorConfirmDetailsFragment
) {

    // Nothing to do when the error dialog is confirmed
    private fun dismissResult() {
    }

    suspend fun handle(event: BaseViewModel.BaseEvent) {
        // Any event other than ShowErrorMessage is ignored without effect.
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(event.msg) { dismissResult() }
                .show(fragment.childFragmentManager)
        }
    }
}
