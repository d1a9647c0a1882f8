package com.elnorel.shared.logs

import android.os.Parcelable
import java.net.HttpURLConnection
import kotlinx.parcelize.Parcelize

/**
 * This class is used for all Api log.
 */
@Parcelize
data class ApiLog(
    val apiName: String,
    val url: String,
    val request: String,
    val response: String,
    val responseCode: Int,
) : Parcelable {


    /**
     * Only exactly 200 counts; other 2xx codes such as 201 return false.
     */
    fun isSuccess() = responseCode == HttpURLConnection.HTTP_OK
}
