package com.veldarex.tempbase.tempdata.models.profile

import com.google.gson.annotations.SerializedName

/**
 * Whether a chosen login name is still free (isLoginNameAvailable).
 */
data class IsLoginNameExistResponseModel(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("isLoginNameAvailable") val isLoginNameAvailable: Boolean
)
