package com.veldarex.shared.data.model.ipsaccount

import com.veldarex.shared.domain.ipsaccount.model.IPSAccountDetailsResponse

fun IPSAccountDetailsDTO.toIPSAccountDetails(): IPSAccountDetailsResponse {
    return IPSAccountDetailsResponse(
        response = response ?: "",
        returnValue = returnValue ?: "",
        message = message ?: "",
        accountTitle = accountTitle ?: "",
        accountNumber = accountNumber ?: "",
        ipsAccountNo = ipsAccountNo ?: ""
    )
}
