/*
 * A plain reply holding status fields plus the account title and two account numbers.
 */
package com.veldarex.shared.domain.ipsaccount.model

data class IPSAccountDetailsResponse(
    val response: String,
    val returnValue: String,
    val message: String,
    val accountTitle: String,
    val accountNumber: String,
    val ipsAccountNo: String
)
