package com.veldarex.shared.data.model.p2m

import com.veldarex.shared.data.model.p2m.domain.P2MRTPPaymentRequest

/**
 * Converts the nullable DTO into the domain model. Every null string becomes "" and a null
 * dtP2MInfo becomes an empty list, so callers never get null but cannot tell an absent field from
 * an empty one.
 */
fun P2MRTPPaymentRequestDTO.toDomain(): P2MRTPPaymentRequest {
    // Values are copied as strings without parsing, so tranAmount and expiryDate arrive unchecked.
    return P2MRTPPaymentRequest(
        response = response ?: "",
        strReturnMessage = strReturnMessage ?: "",
        dtP2MInfo = dtP2MInfo?.map { rtpTable ->
            P2MRTPPaymentRequest.RTPTable(
                requestId = rtpTable.requestId ?: "",
                relationshipId = rtpTable.relationshipId ?: "",
                payFromAcct = rtpTable.payFromAcct ?: "",
                payFromAcctTitle = rtpTable.payFromAcctTitle ?: "",
                payToAcct = rtpTable.payToAcct ?: "",
                payToAcctTitle = rtpTable.payToAcctTitle ?: "",
                bankImd = rtpTable.bankImd ?: "",
                bicCode = rtpTable.bicCode ?: "",
                endToEnd = rtpTable.endToEnd ?: "",
                originalMsgId = rtpTable.originalMsgId ?: "",
                messageId = rtpTable.messageId ?: "",
                merchantCategoryCode = rtpTable.merchantCategoryCode ?: "",
                paymentMode = rtpTable.paymentMode ?: "",
                tranAmount = rtpTable.tranAmount ?: "",
                expiryDate = rtpTable.expiryDate ?: "",
                statusCode = rtpTable.statusCode ?: "",
                bankName = rtpTable.bankName ?: "",
                payFromBankImd = rtpTable.payFromBankImd ?: "",
                payFromAcctId = rtpTable.payFromAcctId ?: "",
                payfromBranchCode = rtpTable.payfromBranchCode ?: ""
            )
        } ?: emptyList()
    )
}
