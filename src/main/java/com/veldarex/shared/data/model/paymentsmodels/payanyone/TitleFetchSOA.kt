/*
 * Gson target for an account-title lookup. dsOut holds information rows with a title and bank
 * details, and titlesFetche rows that pair a title with a member id and a default flag. Every key
 * is named by @SerializedName, so Kotlin property names can change without changing parsing.
 */
package com.veldarex.shared.data.model.paymentsmodels.payanyone

import com.google.gson.annotations.SerializedName

/**
 * The title of an account (or Raast id) that the bank's switch returns.
 */
data class TitleFetchSOA(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("dsOut") val dsOut: DsOut? = null
) {

    /**
     * The data set of the answer.
     */
    data class DsOut(
        @SerializedName("information") val information: List<Information>? = null,
        @SerializedName("titlesFetche") val titlesFetche: List<TitlesFetche>? = null
    )

    /**
     * bankName is the only non-null field here; its Kotlin default is "".
     */
    data class Information(
        @SerializedName("accTitle") val accTitle: String? = null,
        @SerializedName("bankName") val bankName: String = "",
        @SerializedName("bankCode") val bankCode: String? = null,
        @SerializedName("bic") val bic: String? = null,
        @SerializedName("iban") val iban: String? = null,
        @SerializedName("searchBytype") val searchBytype: String? = null
    )

    /**
     * One of the titles listed for a lookup. isDefault is held as a nullable string, not a
     * Boolean.
     */
    data class TitlesFetche(
        @SerializedName("accTitle") val accTitle: String? = null,
        @SerializedName("memberId") val memberId: String? = null,
        @SerializedName("isDefault") val isDefault: String? = null
    )
}
