package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

/**
 * Response of PaymentsRepo.verifyFranchise: the answer code and its message (the JSON names its siblings use).
 */
data class VerifyFranchise(
    @SerializedName("Response") val response: String? = null,
    @SerializedName("strReturnMessage") val strReturnMessage: String? = null
)
