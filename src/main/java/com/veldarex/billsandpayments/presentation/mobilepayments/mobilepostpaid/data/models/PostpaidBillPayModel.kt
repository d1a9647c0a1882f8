/*
 * Carries a postpaid bill payment between screens as a Parcelable. It holds the bill, an optional
 * bill id, an optional amount-comment, and an otpMessage flag that defaults to false.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models

import android.os.Parcelable
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostpaidBillPayModel(
    val bill: GetBill.GNBBill,
    val strBillId: String?,
    val amountComment: AmountComment?,
    val otpMessage: Boolean = false
) : Parcelable
