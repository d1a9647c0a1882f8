package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import android.os.Parcelable
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import kotlinx.parcelize.Parcelize

/** What the pay screens hand to the review screen: the bill, the amount with its comment, whether an OTP is needed, the transaction category, the paying account and, for a card bill, the payment type chosen. */
@Parcelize
data class PayBillModel(
    val bill: GetBill.GNBBill,
    val amountComment: AmountComment,
    val hasOtp: Boolean,
    val catCode: String,
    val account: AccountInfo,
    val paymentType: String = ""
) : Parcelable
