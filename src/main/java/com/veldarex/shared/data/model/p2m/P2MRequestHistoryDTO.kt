package com.veldarex.shared.data.model.p2m

/**
 * Nulls become "" here too, so a missing perPage or noOfPages arrives as "" rather than zero, and
 * a null history list becomes empty.
 */
fun com.veldarex.shared.data.model.p2m.P2MRequestHistoryDTO.toDomain(): P2MRequestHistory {
    return P2MRequestHistory(
        response = response ?: "",
        strReturnMessage = strReturnMessage ?: "",
        perPage = perPage ?: "",
        noOfPages = noOfPages ?: "",
        dtP2MHistory = dtP2MHistory?.map {
            // The source field RN is read into rn.
            P2MRequestHistory.RTPHistory(
                payFromAcct = it.payFromAcct ?: "",
                payFromAcctTitle = it.payFromAcctTitle ?: "",
                payToAcct = it.payToAcct ?: "",
                payToAcctTitle = it.payToAcctTitle ?: "",
                tranAmount = it.tranAmount ?: "",
                expiryDate = it.expiryDate ?: "",
                transactionDate = it.transactionDate ?: "",
                receivedDate = it.receivedDate ?: "",
                requestStatus = it.requestStatus ?: "",
                rn = it.RN ?: "",
            )
        } ?: emptyList()
    )
}
