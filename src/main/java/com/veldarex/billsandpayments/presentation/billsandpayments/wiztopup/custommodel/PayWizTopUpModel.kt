package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.custommodel

import android.os.Parcelable
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import kotlinx.parcelize.Parcelize

/** A prepaid-card top-up on its way to review: the card payee, the amount and comment, and the paying account. */
@Parcelize
data class PayWizTopUpModel(
    val gnbBillList: PrepaidServices.GnbBillList,
    val amountComment: AmountComment,
    val account: AccountInfo
) : Parcelable
