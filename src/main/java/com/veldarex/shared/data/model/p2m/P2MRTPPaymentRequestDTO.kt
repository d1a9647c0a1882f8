package com.veldarex.shared.data.model.p2m

import com.google.gson.annotations.SerializedName
import com.veldarex.shared.data.model.p2m.domain.P2MRTPPaymentRequest
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Copies the three top-level values and maps each row in order, with ?: "" on every field so the
 * domain model never holds null. For example, {"Response":"00"} alone gives response "00",
 * strReturnMessage "" and an empty dtP2MInfo.
 */
fun P2MRTPPaymentRequestDTO.toDomain(): P2MRTPPaymentRequest {
    return P2MRTPPaymentRequest(
        response = response ?: "",
        strReturnMessage = strReturnMessage ?: "",
        dtP2MInfo = dtP2MInfo?.map { rtpTable ->
            P2MRTPPaymentRequest.RTPTable(
                requestId = rtpTable.requestId ?: "",
                relationshipId = rtpTable.relationshipId ?: "",
                payFromAcct = rtpTable.payFromAcct ?: "",
                payFromAcctTitle = rtpTable.payFromAcctTitle ?: "",
                payToAcct = rtpTable.payToAcct ?: "",
                payToAcctTitle = rtpTable.payToAcctTitle ?: "",
                bankImd = rtpTable.bankImd ?: "",
                bicCode = rtpTable.bicCode ?: "",
                endToEnd = rtpTable.endToEnd ?: "",
                originalMsgId = rtpTable.originalMsgId ?: "",
                messageId = rtpTable.messageId ?: "",
                merchantCategoryCode = rtpTable.merchantCategoryCode ?: "",
                paymentMode = rtpTable.paymentMode ?: "",
                tranAmount = rtpTable.tranAmount ?: "",
                expiryDate = rtpTable.expiryDate ?: "",
                statusCode = rtpTable.statusCode ?: "",
                bankName = rtpTable.bankName ?: "",
                payFromBankImd = rtpTable.payFromBankImd ?: "",
                payFromAcctId = rtpTable.payFromAcctId ?: "",
                payfromBranchCode = rtpTable.payfromBranchCode ?: ""
            )
        } ?: emptyList()
    )
}

data class P2MRTPPaymentRequestDTO (
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dtP2MInfo")
    val dtP2MInfo: List<RTPTable>?,
) {
    /**
     * Builds an instance with every property null, for code that must construct the type without
     * arguments before filling it.
     */
    constructor() : this(response = null, strReturnMessage = null, dtP2MInfo = null)

    /**
     * Returns whatever FieldsByName.read gives for this reader and this instance.
     */
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    /**
     * Writes this instance to the writer through FieldsByName.write.
     */
    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    /**
     * One request row, kept exactly as sent: amounts, dates and codes stay strings and are not
     * parsed here. The property payfromBranchCode, with a lower-case f, still binds to the
     * PAY_FROM_BRANCH_CODE key.
     */
    data class RTPTable (
        @SerializedName("REQUEST_ID")
        val requestId: String?,
        @SerializedName("RELATIONSHIP_ID")
        val relationshipId: String?,
        @SerializedName("PAY_FROM_ACCT")
        val payFromAcct: String?,
        @SerializedName("PAY_FROM_ACCT_TITLE")
        val payFromAcctTitle: String?,
        @SerializedName("PAY_TO_ACCT")
        val payToAcct: String?,
        @SerializedName("PAY_TO_ACCT_TITLE")
        val payToAcctTitle: String?,
        @SerializedName("BANK_IMD")
        val bankImd: String?,
        @SerializedName("BIC_CODE")
        val bicCode: String?,
        @SerializedName("END_TO_END")
        val endToEnd: String?,
        @SerializedName("ORIGINAL_MSG_ID")
        val originalMsgId: String?,
        @SerializedName("MESSAGE_ID")
        val messageId: String?,
        @SerializedName("MERCHANT_CATEGORY_CODE")
        val merchantCategoryCode: String?,
        @SerializedName("PAYMENT_MODE")
        val paymentMode: String?,
        @SerializedName("TRAN_AMOUNT")
        val tranAmount: String?,
        @SerializedName("EXPIRY_DATE")
        val expiryDate: String?,
        @SerializedName("STATUS_CODE")
        val statusCode: String?,
        @SerializedName("BANK_NAME")
        val bankName: String?,
        @SerializedName("PAY_FROM_BANK_IMD")
        val payFromBankImd: String?,
        @SerializedName("PAY_FROM_ACCT_ID")
        val payFromAcctId: String?,
        @SerializedName("PAY_FROM_BRANCH_CODE")
        val payfromBranchCode: String?,
    ) {
        // Sets all twenty row properties to null, matching the outer no-argument constructor.
        constructor() : this(requestId = null, relationshipId = null, payFromAcct = null, payFromAcctTitle = null, payToAcct = null, payToAcctTitle = null, bankImd = null, bicCode = null, endToEnd = null, originalMsgId = null, messageId = null, merchantCategoryCode = null, paymentMode = null, tranAmount = null, expiryDate = null, statusCode = null, bankName = null, payFromBankImd = null, payFromAcctId = null, payfromBranchCode = null)

        // Reads into this row through FieldsByName, the same way as the outer readJson.
        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        // Writes this row through FieldsByName, the same way as the outer writeJson.
        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }
}
