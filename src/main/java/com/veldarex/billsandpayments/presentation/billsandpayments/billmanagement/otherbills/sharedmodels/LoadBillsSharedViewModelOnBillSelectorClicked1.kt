/*
 * Keeps the view model's selected-bills list in step with one bill's selection flag, then
 * recomputes the review flag, count and payable total from that list.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import com.veldarex.shared.data.model.paymentsmodels.GetBill

internal class LoadBillsSharedViewModelOnBillSelectorClicked1(
    private val bill: GetBill.GNBBill,
    private val model: LoadBillsSharedViewModel
) {
    suspend fun invoke() {
        if (bill.isSelected) {
            model.selectedBills.add(bill)
        } else {
            model.selectedBills.removeAt(
                model.selectedBills.indexOfFirst { it.billId == bill.billId })
        }
        model.reviewPayment.value = model.selectedBills.isNotEmpty()
        model.counter.value = model.selectedBills.size
        // Every selected bill needs a non-null payableAmount; for example, 100 and 250.5 give
        // 350.5.
        model.sumOfBills.value =
            model.selectedBills.sumOf { it.payableAmount!!.toDouble() }
    }
}
