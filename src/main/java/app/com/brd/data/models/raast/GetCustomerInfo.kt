package app.com.brd.data.models.raast

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The customer's Raast alias record and the account it is linked to. */
@Parcelize
data class GetCustomerInfo(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("CusRecId") val cusRecId: String?,
    @SerializedName("dtout") val dtout: List<DtOut?>?
) : Parcelable {

    /** An alias exists when the reply carries an alias record. */
    val aliasExist: Boolean get() = !dtout.isNullOrEmpty()

    @Parcelize
    data class DtOut(
        @SerializedName("RecordId") val recordId: String?,
        @SerializedName("AccRecId") val accRecId: String?,
        @SerializedName("AliasType") val aliasType: String?,
        @SerializedName("AliasVALUE") val aliasVALUE: String?,
        @SerializedName("IBAN") val iban: String?
    ) : Parcelable
}
