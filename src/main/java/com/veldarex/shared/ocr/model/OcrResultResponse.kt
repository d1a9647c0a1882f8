package com.veldarex.shared.ocr.model

import com.google.gson.annotations.SerializedName

data class OcrResultResponse(
    @SerializedName("type")
    val type: String,

    @SerializedName("data")
    val data: Data
) {

    fun map(): OcrResultData =
        OcrResultData(
            data.flowId,
            data.dob,
            data.cnic,
            data.country,
            data.expiryDate,
            data.fatherName,
            data.gender,
            data.issueDate,
            data.name,
            data.currentAddress,
            data.permanentAddress
        )

    data class Data(
        @SerializedName("flowId")
        val flowId: String? = null,

        @SerializedName("dob")
        val dob: String? = null,

        @SerializedName("cnic")
        val cnic: String? = null,

        @SerializedName("country")
        val country: String? = null,

        @SerializedName("expiryDate")
        val expiryDate: String? = null,

        @SerializedName("fatherName")
        val fatherName: String? = null,

        @SerializedName("gender")
        val gender: String? = null,

        @SerializedName("issueDate")
        val issueDate: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("currentAddress")
        val currentAddress: String? = null,

        @SerializedName("permanentAddress")
        val permanentAddress: String? = null
    )
}
