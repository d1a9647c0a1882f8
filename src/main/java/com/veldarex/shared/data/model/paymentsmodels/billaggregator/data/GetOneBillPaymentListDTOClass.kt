/*
 * Gson target for the saved bill-aggregator payee list. The JSON key "Response" fills response,
 * and every other field is matched by its own Kotlin name. Each entry keeps all of its values,
 * amounts and flags such as isPayable, isPrepaid and payableAmount included, as nullable strings.
 * A missing key therefore leaves null, and nothing is parsed into a number or a boolean at this
 * layer.
 */
package com.veldarex.shared.data.model.paymentsmodels.billaggregator.data

import com.google.gson.annotations.SerializedName

data class GetOneBillPaymentListDTO(
    @SerializedName("Response") val response: String?,
    val dtOneBillList: List<DtOneBillListDTO>?,
    val strReturnMessage: String?
) {
    data class DtOneBillListDTO(
        val accessKey: String?,
        val billId: String?,
        val companyName: String?,
        val consumerNumber: String?,
        val dueData: String?,
        val isPayable: String?,
        val nick: String?,
        val payableAmount: String?,
        val payType: String?,
        val registeredConsumerId: String?,
        val ttId: String?,
        val ttName: String?,
        val paymentStatus: String?,
        val paymentStatusDesc: String?,
        val isPrepaid: String?,
        val billFullAmount: String?,
        val registeredAccountId: String?,
        val tcAccessKey: String?,
        val typeName: String?,
        val inStock: String?,
        val typeNarration: String?,
        val typeValidation: String?,
        val typeMinValue: String?,
        val typeMaxValue: String?,
        val paymentModeId: String?,
        val paymentModeDescription: String?
    )
}
