package com.elnorel.network

import com.google.gson.annotations.SerializedName

/**
 * This class is responsible for unpacking the server response
 * from the container
 */
internal data class ResponseModel(
    @SerializedName(value = "res")
    var response: String? = null
)
