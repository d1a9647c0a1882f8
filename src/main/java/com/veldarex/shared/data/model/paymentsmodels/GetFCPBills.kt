/*
 * Bills of the fee-payment flow: a Response string, capitalised via @SerializedName, a return
 * message and a nullable list of DtFCPBill rows. The last five fields of a row default to null.
 */
package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName

data class GetFCPBills(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val dtFCPBills: List<DtFCPBill>?
) {
    data class DtFCPBill(
        val nick: String?,
        val consumerNo: String?,
        val companyName: String?,
        val categoryName: String?,
        val payAccType: String? = null,
        val accessKey: String? = null,
        val TTID: String? = null,
        val tcAccessKey: String? = null,
        val registeredConsumerId: String? = null
    )
}
