package com.veldarex.tempbase.tempdata.models.accountsmodels

/**
 * Every getter is nullable, so callers must handle absent values.
 */
interface ChequeData {

    fun getResponse(): String?
    fun getStrReturnMessage(): String?
    fun getDsChq(): DsChq?
    fun getHeaderText(): String?
}
