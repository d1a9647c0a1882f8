package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

/**
 * Response of PaymentsRepo.epRegistration, read by FundYourAccountViewModel.
 */
class EPRegistration(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val message: String?
)
