/*
 * One staff loan as a Parcelable value. Every field is a String defaulting to "", so LoanType()
 * builds a blank loan. Amounts such as osPrincipal, osMarkup and fullPayOff stay text.
 */
package com.veldarex.shared.data.model.paymentsmodels.staffloan.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanType(
    val globalId: String = "",
    val slCode: String = "",
    val slDesc: String = "",
    val loanNo: String = "",
    val empNo: String = "",
    val clientNo: String = "",
    val custName: String = "",
    val osPrincipal: String = "",
    val osMarkup: String = "",
    val registeredConsumersId: String = "",
    val legend: String = "",
    val twoDaysFutureMarkup: String = "",
    val fullPayOff: String = ""
) : Parcelable
