/*
 * Loads the details of one complaint by posting its id with the session token, then maps the reply
 * into a Resource. The request is pretty-printed and logged on dev builds. It is then sent through
 * the shared API service, and the reply is sorted into missing body, HTTP 200 or other status. On
 * 200 the body is read either from the decrypted "res" string or directly, depending on the
 * encryption flag captured beforehand. The status and Resource travel together as a Pair through
 * applyApiLog, and the caller receives only the Resource.
 */
package com.elnorel.v2complaint.data.repo

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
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
import com.elnorel.v2complaint.data.model.ComplaintDetailsModel
import com.elnorel.v2complaint.data.model.ComplaintDetailsResponse
import com.elnorel.v2complaint.domain.repo.IComplaintDetailsRepo
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

class ComplaintDetailsRepoImpl(
    apiService: FusionInspectApiService
) : BaseRepository(apiService), IComplaintDetailsRepo {

    override suspend fun complaintDetails(complaintId: String): Resource<ComplaintDetailsResponse> {

        val endPoint = APINames.COMPLAINT_DETAILS


        // A null token is sent as an empty string, so the request goes out regardless and any
        // rejection comes back as an Invalid result.
        val inputModel = ComplaintDetailsModel(
            APIHelper.token ?: "",
           complaintId
        )

        // LOG REQUEST
        val prettyRequest = inputModel.fiToPrettyJson(true)
        val requestText = "Request --> $endPoint\n$prettyRequest"

        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", requestText)
        }

        // Captured before the network call so the parsing branch below matches the setting in
        // force when the request was made.
        val save = isEncryptionEnabled
        val apiResult: Pair<Int, Resource<ComplaintDetailsResponse>> = try {
            val response = sharedApiService.performPostRequest(
                endPoint,
                RequestModel(inputModel.toPayload())
            )
            val data = response.body() as JsonObject?
            val code = response.code()

            // No JSON object in the reply, whatever the status, yields Invalid with an error taken
            // from the response itself.
            if (data == null) {
                Pair(
                    code,
                    Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code()))
                )
            } else if (code == HttpURLConnection.HTTP_OK) {
                // If "res" is absent or decryption fails, the exception is only printed and this
                // stays empty for the parse below.
                var decryptDataAPI = ""

                // The encrypted payload is carried in the "res" field
                try {
                    decryptDataAPI = data.get("res").asString.fiDecrypt()

                    val resLog = "Decrypted response $decryptDataAPI"
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(BaseRepository::class.simpleName ?: "TAG", resLog)
                    }


                    val resLogAPI = "Decrypted response API $decryptDataAPI"
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(BaseRepository::class.simpleName ?: "TAG", resLogAPI)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (save) {
                    // An empty string makes Gson return null, so failed decryption falls through
                    // to the Invalid pair instead of crashing.
                    Gson().fromJson(decryptDataAPI, ComplaintDetailsResponse::class.java)?.let {

                        val responseLogAfterDesc = "Response --> \n${it.fiToPrettyJson()}"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", responseLogAfterDesc)
                        }
                        Pair(code, Resource.Valid(it))
                    } ?: Pair(
                        code,
                        Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code()))
                    )
                } else {
                    // With encryption off the body object maps straight to the details model, and
                    // the logged text is the raw object.
                    Gson().fromJson(data, ComplaintDetailsResponse::class.java)?.let {

                        val responseLogAfterDesc = "Response --> \n${data.fiToPrettyJson()}"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", responseLogAfterDesc)
                        }
                        Pair(code, Resource.Valid(it))
                    } ?: Pair(
                        code,
                        Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code()))
                    )
                }
            } else {
                // Any non-200 status with a body, for example 401, maps the server's error to that
                // code.
                Pair(
                    code,
                    Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code()))
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the generic catch so a cancelled coroutine stops
            // instead of being reported as a network error with code -1.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // -1 replaces the status code since no HTTP response was received, and the message
            // comes from the exception.
            Pair(-1, Resource.Invalid(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e))))
        }



        // The status half of the pair only feeds the log step with the endpoint and pretty
        // request; the Resource is what callers see.
        return apiResult.applyApiLog(endPoint, prettyRequest).second
    }
}
