/*
 * Holds one bill entry read from JSON, with each property tied to its JSON key by a Gson name
 * annotation, in an immutable, Serializable record. Every value stays a String, including amounts,
 * dates and flags, so callers must parse them. The outer class only groups the nested type, and
 * equality compares all twenty-four properties.
 */
package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Has no members of its own and serves only as a namespace for the nested DTO.
 */
class GetBillDataDTO {

    /**
     * JSON keys must match the annotation text exactly, including case, so mixed-case keys like
     * TypeNaration only bind under that spelling. A key absent from the payload can leave its
     * property null despite the non-null type, because Gson can build objects without calling this
     * constructor.
     */
    data class GnbBillListDTO(
        @SerializedName("ACCESS_KEY") val accessKey: String,
        @SerializedName("BILL_ID") val billId: String,
        @SerializedName("COMPANY_NAME") val companyName: String,
        @SerializedName("CONSUMER_NO") val consumerNumber: String,
        @SerializedName("DUE_DATE") val dueData: String,
        @SerializedName("IS_PAYBLE") val isPayable: String,
        @SerializedName("NICK") val nick: String,
        @SerializedName("PAYABLE_AMOUNT") val payableAmount: String,
        @SerializedName("PAY_TYPE") val payType: String,
        @SerializedName("REGISTERED_CONSUMERS_ID") val registeredConsumerId: String,
        @SerializedName("TT_ID") val ttId: String,
        @SerializedName("TT_NAME") val ttName: String,
        @SerializedName("PAYMENT_STATUS") val paymentStatus: String,
        @SerializedName("PAYMENT_STATUS_DESC") val paymentStatusDesc: String,
        @SerializedName("IS_PREPAID") val isPrepaid: String,
        @SerializedName("BILL_FULL_AMOUNT") val billFullAmount: String,
        @SerializedName("REGISTERED_ACCOUNT_ID") val registeredAccountId: String,
        @SerializedName("TC_ACCESS_KEY") val tcAccessKey: String,
        @SerializedName("TYPE_NAME") val typeName: String,
        @SerializedName("IN_STOCK") val inStock: String,
        @SerializedName("TypeNaration") val typeNarration: String,
        @SerializedName("TypeValidation") val typeValidation: String,
        @SerializedName("TypeMinValue") val typeMinValue: String,
        @SerializedName("TypeMaxValue") val typeMaxValue: String
    ) : Serializable {

        // Replaces the generated equals with a field-by-field check over the same properties the
        // generated hashCode uses, so equal objects still share a hash code.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check stops the casts below from failing, and returns false for null.
            if (other !is GnbBillListDTO) return false
            val that = other
            // Kotlin's == on String is null-aware, so a property left null by Gson compares
            // without throwing: two nulls are equal, and null never equals a value.
            return (accessKey == that.accessKey
                    && billId == that.billId
                    && companyName == that.companyName
                    && consumerNumber == that.consumerNumber
                    && dueData == that.dueData
                    && isPayable == that.isPayable
                    && nick == that.nick
                    && payableAmount == that.payableAmount
                    && payType == that.payType
                    && registeredConsumerId == that.registeredConsumerId
                    && ttId == that.ttId
                    && ttName == that.ttName
                    && paymentStatus == that.paymentStatus
                    && paymentStatusDesc == that.paymentStatusDesc
                    && isPrepaid == that.isPrepaid
                    && billFullAmount == that.billFullAmount
                    && registeredAccountId == that.registeredAccountId
                    && tcAccessKey == that.tcAccessKey
                    && typeName == that.typeName
                    && inStock == that.inStock
                    && typeNarration == that.typeNarration
                    && typeValidation == that.typeValidation
                    && typeMinValue == that.typeMinValue
                    && typeMaxValue == that.typeMaxValue)
        }
    }
}
