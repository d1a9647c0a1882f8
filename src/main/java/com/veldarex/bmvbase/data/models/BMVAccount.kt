package com.veldarex.bmvbase.data.models

import com.google.gson.annotations.SerializedName

/**
 * The accounts that a CNIC holds for biometric verification (BioVeriSysGetAccountList), with the
 * CNIC's client details.
 */
data class BMVAccount(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val message: String?,
    @SerializedName("Dataset") val dataset: Dataset?
) {
    data class Dataset(
        @SerializedName("Accounts") val accounts: List<Account>?,
        @SerializedName("CnicDetails") val cnicDetails: List<CnicDetail>?
    )

    data class Account(
        val accountNo: String?,
        val accountDesc: String?,
        val accountType: String?
    )

    data class CnicDetail(
        val clientNo: String?
    )
}
