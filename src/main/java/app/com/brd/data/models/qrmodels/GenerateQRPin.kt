package app.com.brd.data.models.qrmodels

import com.google.gson.annotations.SerializedName

// QRRepo.setQrCodePin's answer, read by CreateQrPinViewModel; JSON names as its sibling SetQrAccount's.
data class GenerateQRPin(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("OutstrReturnMessage")
    val outstrReturnMessage: String?
)
