/*
 * A certificate response whose four fields are all non-null strings, acctPdfStream among them.
 */
package com.veldarex.shared.data.model.accountmodels.data

data class AccMaintenanceCertificateResponse(
    val response: String,
    val returnValue: String,
    val returnMessage: String,
    val acctPdfStream: String
)
