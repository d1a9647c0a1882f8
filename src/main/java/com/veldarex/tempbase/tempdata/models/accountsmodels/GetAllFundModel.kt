/*
 * The Gson shape of the fund list: a result code and message, then one row per fund in
 * outdtDataSet. Every field is a nullable String, so amounts such as minInitialInvestment arrive
 * as text and a missing key stays null.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Response of AccountsRepo.getAllFunds / getFundsData / getRecommendedFunds: the funds (schemes) that
 * can be invested in, each with its category and sub-category.
 */
data class GetAllFundModel(
    @SerializedName("response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("outdtDataSet")
    val outdtDataSet: List<OutdtDataset>?
) {
    /**
     * Parcelable, so a chosen row can be put in a Bundle or passed as a navigation argument whole.
     */
    @Parcelize
    data class OutdtDataset(
        @SerializedName("category")
        val category: String?,
        @SerializedName("subCategory")
        val subCategory: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("ttName")
        val ttName: String?,
        @SerializedName("fundDescription")
        val fundDescription: String?,
        @SerializedName("accessKey")
        val accessKey: String?,
        @SerializedName("payType")
        val payType: String?,
        @SerializedName("minInitialInvestment")
        val minInitialInvestment: String?
    ) : Parcelable
}
