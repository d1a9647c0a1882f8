package com.veldarex.shared.data.model.billmanagement

import android.os.Parcelable
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import kotlinx.parcelize.Parcelize

/**
 * What the card-bill amount screen opens with, as PaymentTypeSelectionEventCollector builds it from the payment
 * type chosen: the bill's [name], the [amount] to show, whether it may be changed, the paying account and the bill.
 */
@Parcelize
data class CCBillPayModel(
    val name: String,
    val amount: String?,
    val isAmountEditable: Boolean,
    val selectedAccountPosition: Int,
    val bill: GetBill.GNBBill
) : Parcelable
