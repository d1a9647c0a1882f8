package com.veldarex.moreoptions.data.models.dormancy

import android.os.Parcelable
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import kotlinx.parcelize.Parcelize

/**
 * What the dormancy contact verification hands to the activation step: the dormant accounts found,
 * the session and token of the lookup, the identity document number and the mobile number.
 */
@Parcelize
data class DormancyModel(
    val accounts: List<AccountInfo>,
    val sessionId: String,
    val token: String,
    val globalId: String,
    val mobileNo: String
) : Parcelable
