/*
 * Runs on each new bill list: in multi-select mode it copies selection flags from the view model's
 * selected bills onto the bills with matching ids, then hands the list to the adapter.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import com.veldarex.shared.data.model.paymentsmodels.GetBill

internal class BillSelectionSync(
    private val fragment: DisplayUtilityBillsFragment
) : suspend (List<GetBill.GNBBill>) -> Unit {

    override suspend fun invoke(list: List<GetBill.GNBBill>) {
        if (fragment.viewModel.isMultiMode.value) {
            // Carry the selection state of the selected bills over to the new list
            var bill: GetBill.GNBBill
            for (item in fragment.viewModel.selectedBills) {
                val targetBillId = item.billId
                // The !! throws if a selected bill's id is absent from the new list.
                bill = list.firstOrNull { it.billId == targetBillId }!!
                bill.isSelected = item.isSelected
            }
        }
        // Clearing first makes the adapter diff against an empty list, so every row is bound
        // again, including bills whose isSelected was just changed in place.
        fragment.adapter.submitList(null)
        fragment.adapter.submitList(list)
    }
}
