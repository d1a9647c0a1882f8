package com.veldarex.tempbase.tempdata.models.login

import com.google.gson.annotations.SerializedName
import com.veldarex.shared.data.model.loginmodel.AccountInfo

/**
 * Answer of the sign-in call (`mobSignInRooted`): the result code and message, the session values,
 * and the data set with the user's accounts (Table1), the user's profile flags (Table2) and the
 * lucky-draw campaign. BaseAuthRepoImpl.setMobSignInObject copies it into the session.
 */
data class MobSignInRooted(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("Token") val token: String?,
    @SerializedName("strRetSessionId") val strRetSessionId: String?,
    @SerializedName("strDailyLimit") val strDailyLimit: String = "",
    @SerializedName("isInstantAllow") val isInstantAllow: String?,
    @SerializedName("strAccountNumber") val accountNo: String?,
    @SerializedName("outdtDataset") val outdtDataset: OutDtDataset?
) {

    data class OutDtDataset(
        @SerializedName("Table1") val table1: List<AccountInfo>?,
        @SerializedName("Table2") val table2: List<UserDetail>?,
        @SerializedName("LuckyDrawCampaign") val luckyDrawCampaign: List<LuckyDrawCampaign>?
    )

    data class UserDetail(
        val userId: String?,
        val relationshipID: String?,
        val CNIC: String?,
        val mobileNo: String = "",
        val email: String = "",
        val loginName: String?,
        val baseCCY: String = "",
        val isOTPMode: String?,
        val isDefaultLanguage: String?,
        val isGNBAllow: String?,
        val isWhatsappAllow: String?,
        val isKisaanAccount: String?,
        val isSTAFF: String?,
        val isAOF: String?,
        val isCoolingPeriodActive: String?,
        val isTranAllow: String?,
        val isFA: String?,
        val isNewDeviceDetected: String?,
        val popupBody: String?,
        val popupTitle: String?
    )

    data class LuckyDrawCampaign(
        val isEligibleForLDC: Boolean?
    )
}
