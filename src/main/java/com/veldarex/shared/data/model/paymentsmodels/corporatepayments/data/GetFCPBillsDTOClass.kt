/*
 * Gson target for the saved corporate payee list, which GetFCPBillsDomain mirrors with non-null
 * fields. Only response has a @SerializedName. The upper-case TTName and TTID properties are
 * therefore read from JSON keys spelled exactly that way, and every value stays a nullable string.
 */
package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data

import com.google.gson.annotations.SerializedName

data class GetFCPBillsDTO(
    @SerializedName("Response") val response: String?,
    val dtFCPBills: List<DtFCPBillDTO>?,
    val strReturnMessage: String?
) {
    data class DtFCPBillDTO(
        val TTName: String?,
        val TTID: String?,
        val consumerNo: String?,
        val nick: String?,
        val isPayable: String?,
        val accessKey: String?,
        val registeredConsumerId: String?,
        val registeredAccountId: String?,
        val companyName: String?,
        val tcAccessKey: String?,
        val payType: String?,
        val payAccType: String?,
        val companyType: String?,
        val categoryName: String?
    )
}
