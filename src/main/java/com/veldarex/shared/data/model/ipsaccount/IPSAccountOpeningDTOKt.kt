/*
 * Converts the opening DTO into the domain response, turning each null string into "" and renaming
 * strReturnMessage to returnMessage.
 */
package com.veldarex.shared.data.model.ipsaccount

import com.veldarex.shared.domain.ipsaccount.model.IPSAccountOpeningResponse

fun IPSAccountOpeningDTO.toIPSAccountOpening(): IPSAccountOpeningResponse {
    return IPSAccountOpeningResponse(
        response = response ?: "",
        returnValue = returnValue ?: "",
        returnMessage = strReturnMessage ?: ""
    )
}
