package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain

// A saved corporate payee handed to its pay-details screen: no file holds this mapping; each
// navigation field takes the payee field of the same meaning (README, guesses).
internal fun GetFCPBillsDomain.FCPBill.toNavModel(): CorporatePaymentsNavModel =
    CorporatePaymentsNavModel(
        companyName = companyName,
        referenceNumber = consumerNo,
        name = nick,
        tcAccessKey = tcAccessKey,
        accessKey = accessKey,
        ttId = TTID,
        payAccType = payAccType,
        registeredConsumersId = registeredConsumerId,
    )
