/*
 * Fetches the comment data for a complaint by posting a CommentsModel and turning the HTTP reply
 * into a Resource. The method builds the request with the stored token and logs it on dev builds.
 * It then sends it through the shared API service and branches on whether a body exists, the
 * status code and the encryption flag read before the call. Every outcome becomes a Pair of status
 * code and Resource, which goes to applyApiLog with the pretty request; only the Resource half is
 * returned.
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
import com.elnorel.shared.data.model.CommentsResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.data.model.CommentsModel
import com.elnorel.v2complaint.domain.repo.ICommentsRepo
import java.net.HttpURLConnection

class CommentsRepoImpl(
    apiService: FusionInspectApiService
) : BaseRepository(apiService), ICommentsRepo {


    override suspend fun comments(
        complaintId: String,
        commentId: String,
        text: String
    ): Resource<CommentsResponse> {

        val endPoint = APINames.FETCH_COMPLAINT_COMMENTS


        // A missing token becomes an empty string rather than stopping the call, so the request is
        // still sent and the server decides how to answer it.
        val inputModel = CommentsModel(
            APIHelper.token ?: "",
            complaintId,
            commentId,
            text
        )

        // LOG REQUEST
        val prettyRequest = inputModel.fiToPrettyJson(true)
        val requestText = "Request --> $endPoint\n$prettyRequest"

        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", requestText)
        }

        // The encryption flag is read once before the request, so a change while the call is in
        // flight does not switch how this reply is parsed.
        val save = isEncryptionEnabled
        val apiResult: Pair<Int, Resource<CommentsResponse>> = try {
            val response = sharedApiService.performPostRequest(
                endPoint,
                RequestModel(inputModel.toPayload())
            )
            val data = response.body() as JsonObject?
            val code = response.code()

            // A null body covers replies with no readable JSON object, so the error model is built
            // from the raw response instead.
            if (data == null) {
                Pair(
                    code,
                    Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code()))
                )
            } else if (code == HttpURLConnection.HTTP_OK) {
                // Stays empty if the "res" field is missing or decryption throws, because the
                // catch below only prints the trace and parsing continues with this value.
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
                    // Gson returns null for an empty string, so a failed decryption lands in the
                    // Invalid branch with an error built from the response rather than throwing.
                    Gson().fromJson(decryptDataAPI, CommentsResponse::class.java)?.let {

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
                    // Without encryption the JSON object itself is mapped, and the log shows the
                    // raw object rather than the parsed model.
                    Gson().fromJson(data, CommentsResponse::class.java)?.let {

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
                // A body with any status other than 200, such as 404 or 500, is reported as
                // Invalid with the server error mapped to that code.
                Pair(
                    code,
                    Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code()))
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // -1 is paired in place of a status because no HTTP response exists when the call
            // throws, for example on a lost connection.
            Pair(-1, Resource.Invalid(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e))))
        }



        // The caller gets only the Resource, while the status code travels with the endpoint and
        // request into the log step.
        return apiResult.applyApiLog(endPoint, prettyRequest).second
    }

}
