package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import com.veldarex.shared.data.model.paymentsmodels.GetBill
import kotlinx.coroutines.flow.FlowCollector

internal class PayBillViewModelMapCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: PayBillViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Disabled only when the bill has a UBL payment type and the value is -1
        val selectionInfoValue = (value as Number).toInt()
        val enable =
            (model.bill.value!! as GetBill.GNBBill).ublPaymentType == null || selectionInfoValue != -1
        collector.emit(enable)
    }
}
