/*
 * Maps a Gson-parsed response into nested Parcelable models so it can be passed between Android
 * components: the outer object holds two strings and a "dsPaytoAccount" object, which holds a
 * "Table1" list of rows.
 */
package com.veldarex.tempbase.tempdata.models.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a JSON key that is absent leaves its property null rather than
 * failing the parse.
 */
@Parcelize
data class SGPayToAccount(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dsPaytoAccount")
    val payToAccount: PayToAccount?
):Parcelable{

    /**
     * Represents one entry of the "Table1" array, with a value from each of nine JSON keys.
     */
    @Parcelize
    data class Table(
        @SerializedName("AccessKey")
        val accessKey: String?,
        @SerializedName("TCAccessKey")
        val tcAccessKey: String?,
        @SerializedName("paytype")
        val payType: String?,
        @SerializedName("merchantId")
        val merchantId: String?,
        @SerializedName("RCID")
        val rcId: String?,
        @SerializedName("CONSUMER_NO")
        val consumerNo: String?,
        @SerializedName("NICKCompanyName")
        val companyNick: String?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("NICK")
        val nick: String?
    ):Parcelable

    /**
     * If "Table1" is missing, list is null; if the array is empty, list is empty, so callers must
     * handle both cases.
     */
    @Parcelize
    data class PayToAccount(
        @SerializedName("Table1")
        val list: List<Table>?): Parcelable

}
