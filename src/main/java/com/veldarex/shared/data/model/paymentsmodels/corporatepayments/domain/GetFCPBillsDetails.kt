/*
 * Domain form of one consumer's corporate vouchers, corresponding to GetFCPBillsDetailsDTO.
 * DtFCPBill drops the DTO's underscore prefixes and keeps isPayable as an Int. It adds two
 * Booleans, payAccTypeMatchesFirst and payAccTypeMatchesSecond, which have no field in the DTO, so
 * the code that builds a DtFCPBill must supply them.
 */
package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A consumer's corporate vouchers, as GetFCPBillsDetailsDTO.toDomain() builds them: every string
 * is non-null ("" when the response left it out).
 */
data class GetFCPBillsDetails(
    val response: String,
    val strReturnMessage: String,
    val dtVoucher: String,
    val dtFCPBills: List<DtFCPBill>
) {

    /**
     * Parcelable, so one voucher row can be passed to another screen. The generated parcel order
     * follows the constructor order.
     */
    @Parcelize
    data class DtFCPBill(
        val accessKey: String,
        val accountNo: String,
        val amountAfterDue: String,
        val amountBeforeDue: String,
        val companyName: String,
        val consumerName: String,
        val consumerNick: String,
        val consumerNo: String,
        val dueDate: String,
        val fromBillingMonth: String,
        val isPayable: Int,
        val lateSurCharge: String,
        val payableAmount: String,
        val paymentStatus: String,
        val paymentStatusDesc: String,
        val payType: String,
        val toBillingMonth: String,
        val ttId: String,
        val validityDate: String,
        val valueDate: String,
        val payAccType: String,
        val billTitle: String,
        val category: String,
        val payAccTypeMatchesFirst: Boolean,
        val payAccTypeMatchesSecond: Boolean
    ) : Parcelable
}
