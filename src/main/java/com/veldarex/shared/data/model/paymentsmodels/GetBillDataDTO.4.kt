/*
 * Holds one bill record as Gson reads it from JSON, each property bound to an upper-case key
 * through @SerializedName. Everything is a nullable string except the two MTAG lists, and no
 * parsing or checking happens here, so amounts and dates stay as text for callers to interpret.
 */
package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName

/**
 * Gson runs the no-argument constructor and then sets these read-only properties by reflection, so
 * a null initializer remains only when its key is absent from the payload.
 */
class GetBillDataDTO {
    @SerializedName("P_ACCOUNT_NUMBER") val pAccountNumber: String? = null
    @SerializedName("P_ORGANIZATION_NAME") val pOrganizationName: String? = null
    @SerializedName("P_DUE_DATE") val pDueDate: String? = null
    @SerializedName("P_PAYMENT_MODE") val pPaymentMode: String? = null
    @SerializedName("P_ORGANISATION_ID") val pOrganisationId: String? = null
    @SerializedName("P_INVOICE_NUMBER") val pInvoiceNumber: String? = null
    @SerializedName("P_SYSTEM_TRACE_AUDIT_NUMBER") val pSystemTraceAuditNumber: String? = null
    @SerializedName("P_TIME_LOCAL_TRANSACTION") val pTimeLocalTransaction: String? = null
    /**
     * The keys here and on the FEILD_DATA line are matched exactly as spelled, not by property
     * name, so they must stay as written.
     */
    @SerializedName("P_DATE_LOCAL_TRANSSACTION") val pDateLocalTransaction: String? = null
    @SerializedName("FEES_DATA") val feesData: String? = null
    @SerializedName("FEILD_DATA") val fieldData: String? = null
    @SerializedName("P_ORGANIZATION_ACCESS_KEY") val pOrganizationAccessKey: String? = null
    @SerializedName("P_ORGANIZATION_MCC_CODE") val pOrganizationMccCode: String? = null
    @SerializedName("P_CHARGE_AMOUNT") val pChargeAmount: String? = null
    @SerializedName("P_TOTAL_AMOUNT") val pTotalAmount: String? = null
    @SerializedName("P_ORGANISATION_TARIFF_KEY") val pOrganizationTariffKey: String? = null
    @SerializedName("P_BILL_DATE") val pBillDate: String? = null
    /**
     * A missing key leaves these lists null rather than empty, so callers need a null check before
     * iterating.
     */
    @SerializedName("MTAG_ACCESS") val mtagAccess: MutableList<String>? = null
    @SerializedName("MTAG_PAYMENT_MODE") val mtagPaymentModes: MutableList<MTagPaymentMode>? = null

    @SerializedName("P_RESPONSE_CODE") val pResponseCode: String? = null
    @SerializedName("P_LOGGED_IN_USER_ID") val pLoggedInUserId: String? = null
    @SerializedName("P_CHANNEL") val pChannel: String? = null
    @SerializedName("P_PAYMENT_INSTRUMENT_NUMBER") val pPaymentInstrumentNumber: String? = null
    @SerializedName("P_AUTHORIZATION_CODE") val pAuthorizationCode: String? = null
    @SerializedName("P_BETWEEN_ASCII") val pBetweenASCII: String? = null
    @SerializedName("P_BETWEEN_COMMAS") val pBetweenCommas: String? = null




    /**
     * With no no-argument constructor, Gson builds this class without running its constructor, so
     * any key missing from an entry leaves that field null.
     */
    data class MTagPaymentMode(
        @SerializedName("ACCESS_KEY") val accessKey: String?,
        @SerializedName("PAYMENT_MODE_ID") val paymentModeId: String?,
        @SerializedName("PAYMENT_MODE_DESC") val paymentModeDesc: String?,
        @SerializedName("COMPANY_CODE") val companyCode: String?,
        @SerializedName("COMPANY_NAME") val companyName: String?,
        @SerializedName("PAYMENT_MODE") val paymentMode: String?
    )}
