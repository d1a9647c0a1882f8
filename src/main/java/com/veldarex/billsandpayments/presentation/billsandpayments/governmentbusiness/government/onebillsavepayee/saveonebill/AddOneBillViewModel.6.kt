/*
 * Handles the edit action on the add-one-bill screen by sending a navigation event that carries
 * the chosen bill, and keeps a helper that puts a one-bill list into the local search object and
 * saves it to its file.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.LocalSearchProvider

class AddOneBillViewModel : BaseViewModel() {

    fun onEditClick(dto: GetOneBillPaymentList.GnbBillListDTO) = vmScopeLaunch {
        // Runs inside a coroutine because send can suspend, and the tapped DTO is passed on to the
        // edit screen as is.
        addOneBillEventsChannel.send(AddOneBillListEvent.NavigateToEditOneBillScreen(dto))
    }

    // Stores the one-bill list in the local search object and writes it back to its file as JSON.
    private fun setLocalSearchOneBillObject(data: GetOneBillPaymentList) {
        val localSearchFile = LocalSearchProvider.getLocalSearch().localSearchFile
        val localSearch = LocalSearchProvider.getLocalSearch().getLocalSearchObject(localSearchFile)
        localSearch.oneBill = data
        // writeText replaces the whole file, so the object's other fields survive only because
        // they were read from the file first.
        localSearchFile.writeText(localSearch.toJson())
    }

    sealed class AddOneBillListEvent
}
