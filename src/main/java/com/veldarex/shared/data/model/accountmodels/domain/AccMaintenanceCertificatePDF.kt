/*
 * Converts the DTO into an AccMaintenanceCertificateResponse, turning each null string into an
 * empty string.
 */
package com.veldarex.shared.data.model.accountmodels.domain

import com.veldarex.shared.data.model.accountmodels.data.AccMaintenanceCertificateResponse

fun AccMaintenanceCertificatePDFDTO.toAccMaintenanceCertificatePDF() = AccMaintenanceCertificateResponse(
response.orEmpty(),
returnValue.orEmpty(),
returnMessage.orEmpty(),
acctPdfStream.orEmpty()
)
