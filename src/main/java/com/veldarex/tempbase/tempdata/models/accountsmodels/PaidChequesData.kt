/*
 * Holds a Gson-parsed paid-cheque response and exposes its fields through the ChequeData
 * interface.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import com.google.gson.annotations.SerializedName

/**
 * The cheque dataset is read from the JSON key dsChqInICS and stored as dsChq.
 */
data class PaidChequesData(
    @SerializedName("Response")
    override val response: String?,
    @SerializedName("strReturnMessage")
    override val strReturnMessage: String?,
    @SerializedName("HeaderText")
    override val headerText: String?,
    @SerializedName("dsChqInICS")
    override val dsChq: DsChq?
) : ChequeData
