package com.veldarex.tempbase.tempdata.models.autoloanmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The answer to a car-loan request (GenerateCarAutoLoanSR): the request's tracking number, shown on
 * the request-received screens.
 */
@Parcelize
data class GenerateCarAutoLoanSRModel(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("strTrackingNo") val strTrackingNo: String?
) : Parcelable
