package app.com.brd.data.models.smartaccount

import com.google.gson.annotations.Expose

/** Answer of the biometric save: the threshold the face match must reach and the CNIC photo. */
data class SASaveBiometricModel(
    @Expose val response: String?,
    @Expose val message: String,
    @Expose val matchThreshold: Float,
    @Expose val imgBase64: String?
)
