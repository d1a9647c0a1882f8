package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain

internal suspend fun CorporatePaymentsListViewModel.onItemClicked(bill: GetFCPBillsDomain.FCPBill) {
    _events.emit(
        CorporatePaymentsListViewModel.Events.NavigateToPayDetailsScreen(
            CorporatePaymentsNavModel(
                billName = bill.companyName,
                consumerNumber = bill.consumerNo,
                userName = bill.nick,
                accountNumber = bill.payAccType,
                accessKey = bill.accessKey,
                tcAccessKey = bill.tcAccessKey,
                registeredConsumerId = bill.registeredConsumerId,
                transactionId = bill.ttId,
                isBillPayable = bill.isBillPayable,
                isAccountType454 = bill.isAccountType454
            )
        )
    )
}
