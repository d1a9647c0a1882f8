package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.utils.schedulepayment.BillType

internal class LoadBillsSharedViewModelOnBillClicked1(
    private val bill: GetBill.GNBBill,
    private val model: LoadBillsSharedViewModel
) {
    suspend fun invoke() {
        bill.billType = model.billType.value as BillType
        // The details screen gets a copy with only the last flag set, all other fields keep their defaults
        model.loadBillsEventsChannel.send(
            LoadBillsSharedViewModel.LoadBillsEvent.NavigateToDetailsScreen(
                bill.copy(isSelected = true)
            )
        )
    }
}
