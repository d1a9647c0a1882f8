package app.com.brd.data.models.bancamodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Answer of the banca ExistingByCnic call: the user's subscribed plans. JSON names are guesses (README). */
@Parcelize
data class ExistingByCnicModel(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("CurPlanDetail")
    val curPlanDetail: List<CurPlanDetail>?,
    @SerializedName("CurPlan")
    val curPlan: CurPlan?,
) : Parcelable {
    @Parcelize
    data class CurPlanDetail(
        @SerializedName("Plan")
        val plan: String?,
        @SerializedName("PlanName")
        val planName: String?,
        @SerializedName("BeneficiaryName")
        val beneficiaryName: String?,
        @SerializedName("BeneficiaryCnic")
        val beneficiaryCnic: String?,
    ) : Parcelable

    @Parcelize
    data class CurPlan(
        @SerializedName("PlanType")
        val plantype: String?,
        @SerializedName("Term")
        val term: String?,
        @SerializedName("AnnualPremium")
        val annualPremium: String?,
        @SerializedName("AccidentalDeathBenefit")
        val accidentalDeathBenefit: String?,
        @SerializedName("NaturalDeathBenefit")
        val naturalDeathBenefit: String?,
        @SerializedName("Hospitalization")
        val hospitalization: String?,
        @SerializedName("ICU")
        val icu: String?,
    ) : Parcelable
}
