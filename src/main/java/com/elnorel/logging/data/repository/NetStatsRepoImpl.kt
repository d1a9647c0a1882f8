/*
 * Posts network statistics to a remote endpoint and turns the HTTP outcome into a Resource. The
 * model is sent as its toPayload() form wrapped in a RequestModel through the shared API service.
 * A null body, a non-200 code or an unparseable body each become Resource.Invalid built by
 * ApiErrorHandler, and a thrown exception becomes code -1 with a network error message. Each
 * branch's code-and-Resource pair goes through applyApiLog before only the Resource is returned.
 */
package com.elnorel.logging.data.repository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elnorel.logging.data.model.NetStatsResponse
import com.elnorel.logging.data.model.SubmitNetStatsModel
import com.elnorel.logging.domain.repository.INetStatsRepo
import com.elnorel.network.RequestModel
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.utils.APINames
import com.elnorel.network.utils.ApiErrorHandler
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.base.BaseRepository
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import java.net.HttpURLConnection

class NetStatsRepoImpl(apiService: FusionInspectApiService) : BaseRepository(apiService),
    INetStatsRepo {
    override suspend fun submitNetStats(model: SubmitNetStatsModel): Resource<NetStatsResponse> {
        var res = ""
        // The log tag is the base class's simple name, falling back to "TAG" when that name is
        // null.
        val TAG = BaseRepository::class.simpleName?:"TAG"
        val deviceId = model.deviceId
        val token = model.token
        val url = APINames.SUBMIT_NET_STATS
        // This pretty JSON of the whole model is used only for logging and applyApiLog; the body
        // actually sent comes from toPayload() below.
        var requestBody = model.fiToPrettyJson(true)
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(TAG, "Request --> $url\n$requestBody")
        }
        // Read once before the request, and the parse branch below uses this snapshot.
        val isEncrypt = isEncryptionEnabled
        return try {
            val payload = model.toPayload()
            val requestBodyPayload = RequestModel(payload)
            val response = sharedApiService.performPostRequest(url, requestBodyPayload)
            val responseCode = response.code()
            val jsonObject = response.body() as JsonObject?

            if (jsonObject == null) {
                responseCode to Resource.Invalid<NetStatsResponse>(
                    ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                )
            } else if (responseCode == HttpURLConnection.HTTP_OK) {
                try {
                    // Decrypting the "res" field is tried on every 200 reply. If the field is
                    // missing or decryption throws, the error is only printed and res stays empty.
                    val encrypted = jsonObject.get("res").asString
                    res = encrypted.fiDecrypt()
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(TAG, "Decrypted response $res")
                        Log.e(TAG, "Decrypted response API $res")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // With encryption on, an empty res makes Gson return null, which falls into the
                // Invalid branch below. With it off, the raw JSON object is mapped directly.
                val responseModel = if (isEncrypt) {
                    Gson().fromJson(res, NetStatsResponse::class.java)?.also {
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(TAG, "Response --> \n${it.fiToPrettyJson()}")
                        }
                    }

                } else {
                    Gson().fromJson(jsonObject, NetStatsResponse::class.java)?.also {
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(TAG, "Response --> \n${jsonObject.fiToPrettyJson()}")
                        }
                    }
                }
                if (responseModel == null) {
                    responseCode to Resource.Invalid<NetStatsResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                } else
                    responseCode to Resource.Valid(responseModel)
            } else {
                responseCode to Resource.Invalid<NetStatsResponse>(
                    ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                )
            }

        } catch (ex: Exception) {
            // No HTTP code is available here, so the pair uses -1.
            ex.printStackTrace()
            ApiErrorHandler.getNetworkErrorMessage(ex).let {
                -1 to Resource.Invalid<NetStatsResponse>(
                    ErrorModel(
                        it
                    )
                )
            }
        }.applyApiLog(url, requestBody).second
    }
}
