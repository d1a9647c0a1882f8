/*
 * Gson fills these Parcelable holders from the banca plan answer by their @SerializedName keys,
 * and Parcelize lets a screen pass the result on in a Bundle. Every field is a nullable String, so
 * premiums and benefit amounts arrive as text and an absent key is left null.
 */
package app.com.brd.data.models.bancamodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Answer of the banca PlanDetails call: the plans a partner offers. JSON names are guesses (README). */
@Parcelize
data class PlanDetails(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dt")
    val dataTable: List<Dt>?,
) : Parcelable {
    /**
     * One plan row of the dt list, with its premium and benefit amounts as text.
     */
    @Parcelize
    data class Dt(
        @SerializedName("PlanId")
        val planId: String?,
        @SerializedName("CompName")
        val compName: String?,
        @SerializedName("PlanType")
        val planType: String?,
        @SerializedName("AnnualPremium")
        val annualPremium: String?,
        @SerializedName("AccidentialDeathBenefit")
        val accidentialDeathBenefit: String?,
        @SerializedName("NaturalDeathBenefit")
        val naturalDeathBenefit: String?,
        @SerializedName("Hospitalization")
        val hospitalization: String?,
        @SerializedName("ICU")
        val ICU: String?,
    ) : Parcelable
}
