package com.veldarex.tempbase.tempdata.models.npcmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Response of AccountsRepo.getPurchasedNPC: the customer's purchased certificates, each handed to the
 * certificate detail screen as a navigation argument.
 */
data class GetPurchasedNPC(
    @SerializedName("response")
    val response: String?,
    @SerializedName("outDt")
    val outDt: List<OutDt>?
) {
    @Parcelize
    data class OutDt(
        @SerializedName("NPCStatus")
        val NPCStatus: String?,
        @SerializedName("maturityDate")
        val maturityDate: String?
    ) : Parcelable
}
