/*
 * Turns base view-model events for the add-utility-bill fragment into UI, showing error dialogs
 * through the fragment it is given.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class AddNewUtilityBillFragmentEventCollector(
    private val fragment: AddNewUtilityBillFragment
) {

    // Shows view-model error messages in an OK dialog; other events are ignored.
    suspend fun onEvent(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The OK callback does nothing, and the dialog goes on the fragment's child fragment
            // manager.
            DialogBox.ok(event.msg) { }
                .show(fragment.childFragmentManager)
        }
    }
}
