package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName

/**
 * Response of PaymentsRepo.ePFinalization, read by AccountFundingWebviewViewModel.
 */
class EPFinalization(
    @SerializedName("Response")
    val response: String?
)
