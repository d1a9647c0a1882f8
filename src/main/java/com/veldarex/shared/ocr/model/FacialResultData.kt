package com.veldarex.shared.ocr.model

/** The face check's part of an identity result, with the members that its callers read. */
data class FacialResultData(
    val flowId: String? = null,
    val isFaceRecognised: Boolean? = null,
    val isExpressionsVerified: Boolean? = null
)
