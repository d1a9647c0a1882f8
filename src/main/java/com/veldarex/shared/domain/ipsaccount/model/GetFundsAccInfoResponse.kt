/*
 * Reply fields with an account title and contact details. The class is Parcelable so it can travel
 * in a Bundle, and formattedMobileNumber returns mobileNumber unchanged.
 */
package com.veldarex.shared.domain.ipsaccount.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetFundsAccInfoResponse(
    val response: String,
    val returnValue: String,
    val returnMessage: String,
    val accountTitle: String,
    val mobileNumber: String,
    val email: String,
    val mailingAddress: String
) : Parcelable {
    val formattedMobileNumber: String get() = mobileNumber
}
