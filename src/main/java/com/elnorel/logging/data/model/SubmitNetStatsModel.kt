package com.elnorel.logging.data.model

import com.google.gson.annotations.SerializedName
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.utils.HostAppData

/**
 * Data class for request of network stats submission.
 */
data class SubmitNetStatsModel(
    @SerializedName( "bundle")
    val bundle: List<String>?,
    @SerializedName("token")
    val token: String? = APIHelper.token,
    @SerializedName( "project_platform")
    val projectPlatform: String = "android",
    @SerializedName("device_id")
    val deviceId: String = HostAppData.deviceID
)
