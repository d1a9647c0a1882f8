/*
 * Domain form of the saved bill-aggregator payee list. It takes the place of the nullable
 * GetOneBillPaymentListDTO. Each DtOneBillList repeats the 26 string fields of the DTO entry and
 * adds paymentModeIdMatches, a Boolean that the DTO does not carry. An entry is Parcelable, so one
 * payee can be put in a Bundle or Intent. The outer list class is not Parcelable.
 */
package com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The saved bill-aggregator payees, as GetOneBillPaymentListDTO.toDomainModel() builds them: every
 * string is non-null ("" when the response left it out).
 */
data class GetOneBillPaymentLists(
    val response: String,
    val dtOneBillList: List<DtOneBillList>,
    val strReturnMessage: String
) {

    @Parcelize
    data class DtOneBillList(
        val accessKey: String,
        val billId: String,
        val companyName: String,
        val consumerNumber: String,
        val dueData: String,
        val isPayable: String,
        val nick: String,
        val payableAmount: String,
        val payType: String,
        val registeredConsumerId: String,
        val ttId: String,
        val ttName: String,
        val paymentStatus: String,
        val paymentStatusDesc: String,
        val isPrepaid: String,
        val billFullAmount: String,
        val registeredAccountId: String,
        val tcAccessKey: String,
        val typeName: String,
        val inStock: String,
        val typeNarration: String,
        val typeValidation: String,
        val typeMinValue: String,
        val typeMaxValue: String,
        val paymentModeId: String,
        val paymentModeDescription: String,
        val paymentModeIdMatches: Boolean
    ) : Parcelable
}
