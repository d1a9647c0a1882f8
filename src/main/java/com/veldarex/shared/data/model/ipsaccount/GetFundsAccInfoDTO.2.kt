package com.veldarex.shared.data.model.ipsaccount

import com.veldarex.shared.domain.ipsaccount.model.GetFundsAccInfoResponse

fun GetFundsAccInfoDTO.toGetFundsAccInfo(): GetFundsAccInfoResponse {
    return GetFundsAccInfoResponse(
        response = response ?: "",
        returnValue = returnValue ?: "",
        returnMessage = returnMessage ?: "",
        accountTitle = accountTitle ?: "",
        mobileNumber = mobileNumber ?: "",
        email = email ?: "",
        mailingAddress = mailingAddress ?: ""
    )
}
