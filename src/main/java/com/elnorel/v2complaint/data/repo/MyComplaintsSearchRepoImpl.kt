/*
 * Runs the paged complaint search against the backend and turns the HTTP reply into a Resource.
 * myComplaintsSearch packs the session token and filters into a request model and logs it in dev
 * builds. It then posts the model's payload through the shared API service inherited from
 * BaseRepository. A 200 reply is read either from the decrypted "res" string or straight from the
 * body, depending on the inherited encryption flag; other outcomes become Resource.Invalid. Each
 * result is paired with a status code and passed through applyApiLog before the Resource is
 * returned.
 */
package com.elnorel.v2complaint.data.repo

import android.util.Log
import com.google.gson.Gson
import com.elnorel.network.RequestModel
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.APINames
import com.elnorel.network.utils.ApiErrorHandler
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.base.BaseRepository
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.data.model.MyComplaintsSearchModel
import com.elnorel.v2complaint.domain.repo.IMyComplaintsSearchRepo
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintResponse
import java.net.HttpURLConnection

class MyComplaintsSearchRepoImpl(
    apiService: FusionInspectApiService
) : BaseRepository(apiService), IMyComplaintsSearchRepo {

    override suspend fun myComplaintsSearch(
        search: String,
        device: List<String>,
        location: List<String>,
        status: List<String>,
        page: Int
    ): Resource<MyComplaintResponse> {
        // Stays empty when "res" is missing or fails to decrypt. With encryption on, Gson then
        // parses the empty string to null, so the call falls into the Invalid branch below.
        var decryptedData = ""

        val TAG = "TAG"
        val apiUrl = APINames.MY_DEVICE_COMPLAINTS_SEARCH
        // A missing token is sent as an empty string rather than stopping the call. The filter
        // lists and the page go in the positional order the model's constructor takes.
        val model = MyComplaintsSearchModel(
            APIHelper.token ?: "", search, device, location, status, page
        )
        // Kept as text so the same string can be logged here and handed to applyApiLog at the end.
        val reqData = model.fiToPrettyJson(true)
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: TAG, "Request --> $apiUrl\n$reqData")
        }
        // Read once, and it decides below whether the reply is parsed from "res" or from the body.
        val isEncData = isEncryptionEnabled
        val resultPair = try {
            val encryptedRequest = model.toPayload()
            val response =
                sharedApiService.performPostRequest(apiUrl, RequestModel(encryptedRequest))
            val serverResData = response.body()
            // From here on, status names the HTTP code and hides the status filter parameter.
            val status = response.code()
            when {
                // A null body is checked before the code, so any reply without a body, even a 200,
                // goes through the error handler.
                serverResData == null -> {
                    status to Resource.Invalid<MyComplaintResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                }

                status == HttpURLConnection.HTTP_OK -> {
                    try {
                        // Decryption is tried on every 200 reply, even with encryption off. In
                        // that case a failure is only printed, since decryptedData is not used in
                        // that branch.
                        decryptedData = serverResData.get("res").asString.fiDecrypt()
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(
                                BaseRepository::class.simpleName ?: TAG,
                                "Decrypted response $decryptedData"
                            )
                        }
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(
                                BaseRepository::class.simpleName ?: TAG,
                                "Decrypted response API $decryptedData"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (isEncData) {
                        val parsedData =
                            Gson().fromJson(decryptedData, MyComplaintResponse::class.java)
                        if (parsedData != null) {
                            val successPrettyJson = parsedData.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(
                                    BaseRepository::class.simpleName ?: TAG,
                                    "Response --> \n$successPrettyJson"
                                )
                            }
                            status to Resource.Valid(parsedData)
                        } else {
                            status to Resource.Invalid<MyComplaintResponse>(
                                ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                            )
                        }
                    } else {
                        // Unencrypted replies are mapped straight from the body object, with no
                        // "res" unwrapping.
                        val parsedData =
                            Gson().fromJson(serverResData, MyComplaintResponse::class.java)
                        if (parsedData != null) {
                            val successPrettyJson = serverResData.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(
                                    BaseRepository::class.simpleName ?: TAG,
                                    "Response --> \n$successPrettyJson"
                                )
                            }
                            status to Resource.Valid(parsedData)
                        } else {
                            status to Resource.Invalid<MyComplaintResponse>(
                                ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                            )
                        }
                    }
                }

                else -> {
                    // A non-200 reply that has a body, for example a 404 carrying error JSON,
                    // keeps its real code in the pair.
                    status to Resource.Invalid<MyComplaintResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                }
            }
        } catch (e: Exception) {
            // Any throw in the block, such as a network failure or malformed JSON rejected by
            // Gson, is reported with -1 as the status.
            e.printStackTrace()
            -1 to Resource.Invalid<MyComplaintResponse>(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e)))
        }
        // Only the Resource leaves the method; the status code in the pair is only handed on to
        // applyApiLog.
        return resultPair.applyApiLog(apiUrl, reqData).second
    }
}
