package app.com.brd.data.models.smartaccount

import com.google.gson.annotations.Expose

/**
 * Answer of the SMS OTP check. For a sign-up that was started before, [smartAccountData] holds
 * what was saved so far and the step it stopped at.
 */
data class VerifySmsOtp(
    @Expose val response: String?,
    @Expose val returnMessage: String?,
    @Expose val token: String?,
    @Expose val sessionId: String?,
    @Expose val userID: String?,
    @Expose val relationshipId: String?,
    @Expose val signupSessionId: String?,
    @Expose val smartAccountData: SmartAccountData?
) {
    /** The response code as a number; a missing or non-numeric code is null. */
    val responseAsInt: Int?
        get() = response?.trim()?.toIntOrNull()

    data class SmartAccountData(
        @Expose val id: Int?,
        @Expose val stepTypeId: Int?,
        @Expose val mobileNumber: String?,
        @Expose val email: String?,
        @Expose val referralCode: String?,
        @Expose val cnic: String?,
        @Expose val customerName: String?,
        @Expose val fatherName: String?,
        @Expose val motherName: String?,
        @Expose val cnicInsuanceDate: String?,
        @Expose val cnicExpiryDate: String?,
        @Expose val dateOfBirth: String?,
        @Expose val gender: String?,
        @Expose val isNearbyBranch: Boolean?,
        @Expose val branchName: String?,
        @Expose val branchCity: String?,
        @Expose val accountType: String?,
        @Expose val profession: String?,
        @Expose val purposeOfAccount: String?,
        @Expose val paymentService: String?,
        @Expose val reasonId: String?,
        @Expose val availRaastService: String?,
        @Expose val monthlyIncome: String?,
        @Expose val ekyc: String?,
        @Expose val createdBy: String?,
        @Expose val createdDate: String?,
        @Expose val updatedDate: String?,
        @Expose val matchThreshold: Float,
        @Expose val imgBase64: String?
    )
}
