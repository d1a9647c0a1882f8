/*
 * Binds the JSON body of a bill lookup response for Gson. A top-level envelope holds a transaction
 * reference, a status and a response code, and wraps a dataset of up to four lists: bill records,
 * one-bill payment modes, payment categories and tag payment modes. Data only flows from Gson into
 * these objects, and no class here has logic. Every property is nullable and defaults to null, so
 * an absent key leaves null instead of failing, and callers must null-check each level before
 * reading a bill.
 */
package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call, and keys missing from the JSON keep their null defaults. This envelope is not
 * Serializable, so passing the whole response through Java serialization throws
 * NotSerializableException. Only the bill record below can be serialized that way.
 */
data class GetBillDataDTO(
    @SerializedName("txnRefNo")
    val transactionReferenceNumber: String? = null,
    @SerializedName("httpObjKey")
    val httpObjectKey: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("responseCode")
    val responseCode: String? = null,
    @SerializedName("outDTDataset")
    val outDTDataset: OutDTDatasetDTO? = null) {

    /**
     * A null list means the key was absent or explicitly null, while an empty JSON array binds to
     * an empty list, so callers must handle both cases.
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

    /**
     * This is a plain class, not a data class, so equals compares references: two categories with
     * the same ID are not equal. ORDERNUMBER stays a String, so ordering by it compares text,
     * where "10" sorts before "9" unless it is parsed first.
     */
    class EPayCategoryDTO(
        @SerializedName("ID")
        val iD: String? = null,
        @SerializedName("NAME")
        val name: String? = null,
        @SerializedName("IMAGEURL")
        val imageurl: String? = null,
        @SerializedName("ORDERNUMBER")
        val oRDERNUMBER: String? = null)

    /**
     * It shares four keys with OneBillPayModeDTO but lacks ACCESS_KEY and PAYMENT_MODE. It is also
     * a plain class, so its instances have no value equality.
     */
    class MTagPaymentMode(
        @SerializedName("PAYMENT_MODE_ID")
        val paymentModeId: String? = null,
        @SerializedName("PAYMENT_MODE_DESC")
        val paymentModeDesc: String? = null,
        @SerializedName("COMPANY_CODE")
        val companyCode: String? = null,
        @SerializedName("COMPANY_NAME")
        val companyName: String? = null)

    /**
     * This is the only type here marked Serializable, and all its fields are nullable Strings, so
     * a single bill can be serialized even though its enclosing GetBillDataDTO cannot. Amounts,
     * fees, dates, limits, counts and flags all arrive as text. For example, a BILL_AMOUNT of
     * "1500.50" must be parsed before arithmetic, and a non-numeric value fails only at that
     * parse. Gson matches keys case-sensitively, so the lowercase "paymentmodes" binds only to
     * that exact spelling.
     */
    class GnbBillListDTO(
        @SerializedName("DC_NO")
        val DCNo: String? = null,
        @SerializedName("BILL_AMOUNT")
        val billAmount: String? = null,
        @SerializedName("ORG_BILL_AMT")
        val orgBillAmt: String? = null,
        @SerializedName("ADDRESS1")
        val address1: String? = null,
        @SerializedName("ADDRESS2")
        val address2: String? = null,
        @SerializedName("LATE_DATE")
        val lateDate: String? = null,
        @SerializedName("LATE_PYT_FEE")
        val latePytFee: String? = null,
        @SerializedName("VOUCHERTYPE")
        val voucherType: String? = null,
        @SerializedName("BILLTYPE")
        val billType: String? = null,
        @SerializedName("USER_DEFINED")
        val userDefined: String? = null,
        @SerializedName("PAYMENT_MODE")
        val paymentMode: String? = null,
        @SerializedName("IS_REBATED")
        val isRebated: String? = null,
        @SerializedName("MOBILENO")
        val mobileno: String? = null,
        @SerializedName("APICOMMAND")
        val aPICOMMAND: String? = null,
        @SerializedName("paymentmodes")
        val paymentModes: String? = null,
        @SerializedName("BUNUMBER")
        val buNUmber: String? = null,
        @SerializedName("CHANNEL")
        val channel: String? = null,
        @SerializedName("COMPANY_CODE")
        val companyCode: String? = null,
        @SerializedName("PROMPT_MSG_1")
        val promtPMsg1: String? = null,
        @SerializedName("PROMPT_MSG_2")
        val pROMPTMSG2: String? = null,
        @SerializedName("PROMPT_MSG_3")
        val pROMPTMSG3: String? = null,
        @SerializedName("PROMPT_MSG_4")
        val pROMPTMSG4: String? = null,
        @SerializedName("PROMPT_MSG_5")
        val pROMPTMSG5: String? = null,
        @SerializedName("PROMPT_TITLE_1")
        val pROMPTTITLE1: String? = null,
        @SerializedName("PROMPT_TITLE_2")
        val pROMPTTITLE2: String? = null,
        @SerializedName("PROMPT_TITLE_3")
        val pROMPTTITLE3: String? = null,
        @SerializedName("PROMPT_TITLE_4")
        val pROMPTTITLE4: String? = null,
        @SerializedName("PROMPT_TITLE_5")
        val pROMPTTITLE5: String? = null,
        @SerializedName("RECON_REQD")
        val rECONREQD: String? = null,
        @SerializedName("SERIALNO")
        val sERIALNO: String? = null,
        @SerializedName("NOOFTXNALLOWED")
        val nOOFTXNALLOWED: String? = null,
        @SerializedName("NOOFTXNOFFLINE")
        val nOOFTXNOFFLINE: String? = null,
        @SerializedName("MTAGAMNTRANGE")
        val mTAGAMNTRANGE: String? = null,
        @SerializedName("MTAGDAILYAMTLIMIT")
        val mTAGDAILYAMTLIMIT: String? = null,
        @SerializedName("MTAGTXNONCEAMNTLIMIT")
        val mTAGTXNONCEAMNTLIMIT: String? = null,
        @SerializedName("MTAGTXNPERDAYLIMIT")
        val mTAGTXNPERDAYLIMIT: String? = null,
        @SerializedName("ONEBILLFLAG")
        val oNEBILLFLAG: String? = null,
        @SerializedName("PROCCESING_BILL_CODE")
        val pROCCESINGBILLCODE: String? = null) : Serializable

    /**
     * As a data class it gets value-based equals, hashCode and copy, unlike MTagPaymentMode, so
     * identical modes collapse to one entry in a set.
     */
    data class OneBillPayModeDTO(
        @SerializedName("ACCESS_KEY")
        val accessKey: String? = null,
        @SerializedName("PAYMENT_MODE_ID")
        val paymentModeId: String? = null,
        @SerializedName("PAYMENT_MODE_DESC")
        val paymentModeDesc: String? = null,
        @SerializedName("COMPANY_CODE")
        val companyCode: String? = null,
        @SerializedName("COMPANY_NAME")
        val companyName: String? = null,
        @SerializedName("PAYMENT_MODE")
        val paymentMode: String? = null)
}
