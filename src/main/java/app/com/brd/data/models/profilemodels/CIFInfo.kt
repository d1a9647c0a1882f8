/*
 * Models a client profile read from JSON through Gson field names and passed between Android
 * components as Parcelable. A CifData response wraps a Dsresult, which holds a list of CIFInfo
 * records. Session values from UserSession and DefaultAccount fill some values when the payload
 * does not.
 */
package app.com.brd.data.models.profilemodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so the computed address is not parceled.
 * It is read from UserSession again after unparceling.
 */
@Parcelize
data class CIFInfo(

    @SerializedName("ClientNumber")
    var clientNumber: String = "",
    @SerializedName("NickName")
    var nickName: String = "",
    @SerializedName("phone")
    var phone: String? = "",
    @SerializedName("Email")
    var email: String? = "",
    @SerializedName("Address")
    var _address: String? = "",
    @SerializedName("CnicExpiryDate")
    var cnicExpiryDate: String? = ""

): Parcelable {

    // Address of the first account in the current session, or empty when there is none
    val address: String
        get() = if (UserSession.accounts.isNotEmpty()) UserSession.accounts[0].addr1 else ""

    /**
     * The branchCode and accountNo defaults are read from DefaultAccount each time the constructor
     * runs without them. dsresult defaults to one empty CIFInfo rather than an empty list.
     */
    @Parcelize
    data class CifData(
        @SerializedName("Response")
        var response: String? = "",
        @SerializedName("dsresult")
        var dsresult: Dsresult? =  Dsresult(
            listOf(CIFInfo())
        ),
        @SerializedName("strReturnMessage")
        var strReturnMessage: String? = "",
        @SerializedName("BranchCode")
        var branchCode: String? = DefaultAccount.branchCode,
        @SerializedName("AccountNo")
        var accountNo: String? = DefaultAccount.accountNumberDefault,
        @SerializedName("restraint")
        var restraint: String? = ""
        ):Parcelable

    /**
     * The list is nullable, so readers must handle null as well as empty.
     */
    @Parcelize
    data class Dsresult(
        @SerializedName("CIFInfo")
        var cIFInfo: List<CIFInfo>?
    ): Parcelable
}
