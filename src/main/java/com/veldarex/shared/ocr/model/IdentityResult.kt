package com.veldarex.shared.ocr.model

// Container of OCR and facial verification data
data class IdentityResult(
    val resultCode: Int,
    val ocrImageData: OcrImageData? = null,
    val ocrResultData: OcrResultData? = null,
    val facialResultData: FacialResultData? = null
) {

    // Successful only when OCR image, OCR result and facial data are all present
    fun isSuccess(): Boolean {
        return ocrImageData != null && ocrResultData != null && facialResultData != null
    }
}
