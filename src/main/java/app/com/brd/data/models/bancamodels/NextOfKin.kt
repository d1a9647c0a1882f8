package app.com.brd.data.models.bancamodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Answer of the banca NextOfKin call: the relations a beneficiary may have. JSON names are guesses (README). */
@Parcelize
data class NextOfKin(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dt")
    val dataTable: List<Dt>?,
) : Parcelable {
    @Parcelize
    data class Dt(
        @SerializedName("BeneficiaryName")
        val beneficiaryName: String?,
    ) : Parcelable
}
