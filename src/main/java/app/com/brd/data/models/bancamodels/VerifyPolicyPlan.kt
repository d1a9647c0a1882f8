package app.com.brd.data.models.bancamodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Answer of the banca VerifyPolicyPlan call. JSON names are guesses (README). */
@Parcelize
data class VerifyPolicyPlan(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("Term")
    val term: String?,
) : Parcelable
