package com.veldarex.billsandpayments.presentation.mobilepayments.models

import android.os.Parcelable
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import kotlinx.parcelize.Parcelize

/** A mobile top-up on its way to review: the operator's table row, the amount and comment, and the paying account. */
@Parcelize
data class PayTopUpModel(
    val table: PrepaidServices.Table,
    val amountComment: AmountComment,
    val selectedAccount: AccountInfo
) : Parcelable
