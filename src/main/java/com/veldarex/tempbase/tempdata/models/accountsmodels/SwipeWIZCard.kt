package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Response of AccountsRepo.swipeOnWizCard: the WIZ card's CVV and expiry (MMYY), shown on the manage
 * WIZ card screen, to which it is handed as a navigation argument.
 */
@Parcelize
data class SwipeWIZCard(
    @SerializedName("cvv")
    val cvv: String?,
    @SerializedName("expiry")
    val expiry: String?
) : Parcelable
