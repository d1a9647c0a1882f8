package com.veldarex.tempbase.tempdata.models.accountsmodels

import com.google.gson.annotations.SerializedName

/**
 * Response of AccountsRepo.getChequeInOCS: the cheques deposited (in OCS), beside [PaidChequesData].
 */
data class DepositedChequesData(
    @SerializedName("Response")
    override val response: String?,
    @SerializedName("strReturnMessage")
    override val strReturnMessage: String?,
    @SerializedName("HeaderText")
    override val headerText: String?,
    @SerializedName("dsChqInOCS")
    override val dsChq: DsChq?
) : ChequeData
