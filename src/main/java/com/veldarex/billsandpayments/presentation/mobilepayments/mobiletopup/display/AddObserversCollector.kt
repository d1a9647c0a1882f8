/*
 * Turns each mobile top-up event into a UI action on the given fragment: an error event shows an
 * OK dialog with the event's message, and a navigation event opens the payee details screen.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

// Handles the events emitted by the mobile top-up view model: shows errors or opens the payee details screen.
internal class AddObserversCollector(private val fragment: BNPMobileTopUpsFragment) :
    suspend (BNPMobileTopUpsViewModel.MobileTopUpEvents) -> Unit {

    /**
     * Because the class is a suspend function type, an instance can be passed wherever a
     * suspending event handler is expected.
     */
    override suspend fun invoke(value: BNPMobileTopUpsViewModel.MobileTopUpEvents) {
        when (value) {
            is BNPMobileTopUpsViewModel.MobileTopUpEvents.ShowErrorMessage -> {

                // The click handler only returns Unit and does nothing else.
                val errorDialog = DialogBox.ok(
                    msg = value.msg,
                    onClick = {
                        Unit
                    }
                )

                // The dialog is shown through the fragment's child fragment manager.
                errorDialog.show(fragment.childFragmentManager)
            }

            is BNPMobileTopUpsViewModel.MobileTopUpEvents.NavigateToPayScreen -> {

                // The navigation action carries the event's table and datasetMTOP values as its
                // arguments.
                val actionToDetails =
                    BNPMobileTopUpsFragmentDirections.actionBnpMobileTopUpsFragmentToBnpPayeeDetailsFragment(

                        table = value.table,

                        dataSet = value.datasetMTOP

                    )

                fragment.navigateTo(actionToDetails)
            }
        }
    }
}
