package com.veldarex.bmvbase.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a fingerprint (BMV) verification screen is opened with: the customer's CNIC, user name, mobile
 * number and account number. Handed on as the BMV intro screen's argument.
 */
@Parcelize
data class BMVModel(
    val cnic: String,
    val userName: String,
    val mobileNumber: String,
    val accountNumber: String
) : Parcelable
