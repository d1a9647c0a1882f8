/*
 * Read-only, all-nullable fields that a cheque response type must expose.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

interface ChequeData {

    val response: String?
    val strReturnMessage: String?
    val dsChq: DsChq?
    val headerText: String?
}
