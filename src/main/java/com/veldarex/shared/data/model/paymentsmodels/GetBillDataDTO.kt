/*
 * Describes the JSON reply of a bill lookup so that Gson can fill it by reflection. The top level
 * carries a response string, a return message and a nested dataset whose four lists hold bill
 * rows, two sets of payment modes and e-pay categories. Every value is nullable, so a key missing
 * from the JSON leaves null instead of failing the parse.
 */
package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetBillDataDTO(private val number: Int) {
    @SerializedName("Response") val response: String? = null
    @SerializedName("strReturnMessage") val strReturnMessage: String? = null
    val hCode: String? = null
    val outDTData: String? = null
    /**
     * Read from the key "outDTDataset" as an object, apart from the string outDTData above, so a
     * reply can carry both.
     */
    @SerializedName("outDTDataset") val outDtDataset: OutDTDatasetDTO? = null

    /**
     * A list is null, not empty, when its key is absent, so callers must check for null before
     * iterating.
     */
    data class OutDTDatasetDTO(
        @SerializedName("GnbBillList")
        val gnbBillList: List<GnbBillListDTO>? = null,
        @SerializedName("OneBillPaymentMode")
        val oneBillPaymentMode: List<OneBillPayModeDTO>? = null,
        @SerializedName("EPAYCategories")
        val ePAYCategories: List<EPayCategoryDTO>? = null,
        @SerializedName("MTagPaymentMode")
        val mTagPaymentMode: List<MTagPaymentMode>? = null)

    class EPayCategoryDTO(
        val accessKey: String? = null,
        val category: String? = null,
        val subCatAccessKey: String? = null,
        val subCatAccessName: String? = null)

    data class MTagPaymentMode(
        @SerializedName("ACCESS_KEY") val accessKey: String?,
        @SerializedName("PAYMENT_MODE_ID") val paymentModeId: String?,
        @SerializedName("PAYMENT_MODE_DESC") val paymentModeDesc: String?,
        @SerializedName("COMPANY_CODE") val companyCode: String?,
        @SerializedName("COMPANY_NAME") val companyName: String?,
        @SerializedName("PAYMENT_MODE") val paymentMode: String?
    )

    data class OneBillPayModeDTO(
        @SerializedName("ACCESS_KEY")
        val accessKey: String?,
        @SerializedName("PAYMENT_MODE_ID")
        val paymentModeId: String?,
        @SerializedName("PAYMENT_MODE_DESC")
        val paymentModeDesc: String?,
        @SerializedName("COMPANY_CODE")
        val companyCode: String?,
        @SerializedName("COMPANY_NAME")
        val companyName: String?,
        @SerializedName("PAYMENT_MODE")
        val paymentMode: String?
    )

    /**
     * Every value, amounts and min/max limits included, is a String?, so callers must parse it
     * themselves. Serializable holds because this nested class keeps no outer reference and all
     * its fields are Strings.
     */
    class GnbBillListDTO(
        @field:SerializedName("ACCESS_KEY")
        val accessKey: String?,
        @field:SerializedName("BILL_ID")
        val billId: String?,
        @field:SerializedName("COMPANY_NAME")
        val companyName: String?,
        @field:SerializedName("CONSUMER_NO")
        val consumerNumber: String?,
        @field:SerializedName("DUE_DATE")
        val dueData: String?,
        @field:SerializedName("IS_PAYBLE")
        val isPayable: String?,
        @field:SerializedName("NICK")
        val nick: String?,
        @field:SerializedName("PAYABLE_AMOUNT")
        val payableAmount: String?,
        @field:SerializedName("PAY_TYPE")
        val payType: String?,
        @field:SerializedName("REGISTERED_CONSUMERS_ID")
        val registeredConsumerId: String?,
        @field:SerializedName("TT_ID")
        val ttId: String?,
        @field:SerializedName("TT_NAME")
        val ttName: String?,
        @field:SerializedName("PAYMENT_STATUS")
        val paymentStatus: String?,
        @field:SerializedName("PAYMENT_STATUS_DESC")
        val paymentStatusDesc: String?,
        @field:SerializedName("IS_PREPAID")
        val isPrepaid: String?,
        @field:SerializedName("BILL_FULL_AMOUNT")
        val billFullAmount: String?,
        @field:SerializedName("REGISTERED_ACCOUNT_ID")
        val registeredAccountId: String?,
        @field:SerializedName("TC_ACCESS_KEY")
        val tcAccessKey: String?,
        @field:SerializedName("TYPE_NAME")
        val typeName: String?,
        @field:SerializedName("IN_STOCK")
        val inStock: String?,
        @field:SerializedName("TypeNaration")
        val typeNarration: String?,
        @field:SerializedName("TypeValidation")
        val typeValidation: String?,
        @field:SerializedName("TypeMinValue")
        val typeMinValue: String?,
        @field:SerializedName("TypeMaxValue")
        val typeMaxValue: String?
    ) : Serializable
}
