/*
 * Gson target for one consumer's corporate vouchers: status, message, a dtVoucher string and the
 * voucher rows. In DtFCPBillDTO each value is stored under a Kotlin name with an underscore
 * prefix, and @SerializedName holds the plain JSON key. A property can therefore be renamed
 * without affecting parsing, but editing an annotation string stops that key from being read.
 * isPayable alone has no annotation and is a non-null Int, read from the key isPayable.
 */
package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data

import com.google.gson.annotations.SerializedName

data class GetFCPBillsDetailsDTO(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val dtVoucher: String?,
    val dtFCPBills: List<DtFCPBillDTO>?
) {
    /**
     * isPayable is held as a primitive int. If its key is missing or null, Gson's reflective read
     * leaves it at 0 rather than null.
     */
    data class DtFCPBillDTO(
        @SerializedName("accessKey") val _accessKey: String?,
        @SerializedName("accountNo") val _accountNo: String?,
        @SerializedName("amountAfterDue") val _amountAfterDue: String?,
        @SerializedName("amountBeforeDue") val _amountBeforeDue: String?,
        @SerializedName("companyName") val _companyName: String?,
        @SerializedName("consumerName") val _consumerName: String?,
        @SerializedName("consumerNick") val _consumerNick: String?,
        @SerializedName("consumerNo") val _consumerNo: String?,
        @SerializedName("dueDate") val _dueDate: String?,
        @SerializedName("fromBillingMonth") val _fromBillingMonth: String?,
        val isPayable: Int,
        @SerializedName("lateSurCharge") val _lateSurCharge: String?,
        @SerializedName("payableAmount") val _payableAmount: String?,
        @SerializedName("paymentStatus") val _paymentStatus: String?,
        @SerializedName("paymentStatusDesc") val _paymentStatusDesc: String?,
        @SerializedName("payType") val _payType: String?,
        @SerializedName("toBillingMonth") val _toBillingMonth: String?,
        @SerializedName("ttId") val _ttId: String?,
        @SerializedName("validityDate") val _validityDate: String?,
        @SerializedName("valueDate") val _valueDate: String?,
        @SerializedName("payAccType") val _payAccType: String?,
        @SerializedName("billTitle") val _billTitle: String?,
        @SerializedName("category") val _category: String?
    )
}
