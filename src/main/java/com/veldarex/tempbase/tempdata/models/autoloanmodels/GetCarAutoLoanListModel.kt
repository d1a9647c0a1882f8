package com.veldarex.tempbase.tempdata.models.autoloanmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The customer's car-loan requests (GetCarAutoLoanList): one row per request, listed by the car-loan
 * list screen and shown in full by its details screen.
 */
@Parcelize
data class GetCarAutoLoanListModel(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("DataTable") val dataTable: List<DataTable>?
) : Parcelable {

    @Parcelize
    data class DataTable(
        val requestID: String?,
        val trackingNumber: String?,
        val status: String?,
        val insertedOn: String?,
        val carMake: String?,
        val carModel: String?,
        val carPrice: String?,
        val downPayment: String?,
        val tentativeFirstYearInstAmount: String?,
        val loanPeriodYears: String?,
        val insurancePlan: String?,
        val branch: String?
    ) : Parcelable
}
