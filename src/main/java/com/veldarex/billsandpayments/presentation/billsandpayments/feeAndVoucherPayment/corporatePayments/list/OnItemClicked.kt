/*
 * Turns a click on a corporate bill into a navigation event that carries that bill's fields to the
 * pay details screen.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain

internal suspend fun CorporatePaymentsListViewModel.onItemClicked(bill: GetFCPBillsDomain.FCPBill) {
    // The navigation model renames consumerNo to referenceNumber, nick to name and
    // registeredConsumerId to registeredConsumersId, and passes the remaining bill fields across
    // unchanged.
    _events.emit(
        CorporatePaymentsListViewModel.Events.NavigateToPayDetailsScreen(
            CorporatePaymentsNavModel(
                companyName = bill.companyName,
                referenceNumber = bill.consumerNo,
                name = bill.nick,
                payAccType = bill.payAccType,
                accessKey = bill.accessKey,
                tcAccessKey = bill.tcAccessKey,
                registeredConsumersId = bill.registeredConsumerId,
                ttId = bill.TTID,
            )
        )
    )
}
