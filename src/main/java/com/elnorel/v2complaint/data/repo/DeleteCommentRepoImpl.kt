/*
 * Posts a request that deletes given comments from one complaint and maps the HTTP reply to a
 * Resource of DeleteCommentResponse. comments() builds a DeleteCommentModel, logs it in dev builds
 * and sends it through the shared API service from BaseRepository. A missing body or a non-200
 * status gives Invalid. On a 200 the "res" field is decrypted, and isEncryptionEnabled chooses
 * whether that text or the raw body is parsed. Every outcome, thrown exceptions included, is
 * paired with a status code and passed through applyApiLog.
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
import com.elnorel.shared.data.model.DeleteCommentResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.data.model.DeleteCommentModel
import com.elnorel.v2complaint.domain.repo.IDeleteCommentRepo
import java.net.HttpURLConnection

internal class DeleteCommentRepoImpl constructor(
    apiService: FusionInspectApiService
) : BaseRepository(apiService),IDeleteCommentRepo {

    override suspend fun comments(
        complaintId:String,
        commentIds:List<String>
    ): Resource<DeleteCommentResponse> {

        val apiName = APINames.DELETE_COMPLAINT_COMMENT

        // The complaint id goes as pToken and the comment ids as commentKuids; the list is sent
        // unchanged, with no check here for an empty list or repeated ids.
        val jsonPayload = DeleteCommentModel(
            token = APIHelper.token ?: "",
            pToken = complaintId,
            commentKuids = commentIds
        )

        val pRequestData = jsonPayload.fiToPrettyJson(serializeNull = true)
        val requestLog = "Request --> $apiName\n" + pRequestData
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", requestLog)
        }

        // Read once before the request, so one value of the flag governs how the whole reply is
        // handled.
        val isEncrypted = isEncryptionEnabled

        val result: Pair<Int, Resource<DeleteCommentResponse>> = try {

            val payload = jsonPayload.toPayload()
            val response = sharedApiService.performPostRequest(apiName, RequestModel(payload))

            // The null check in the first branch is tested before the status, so even a 200 with
            // no body becomes Invalid and never reaches the "res" lookup.
            val responseBody = response.body() as JsonObject?
            val code = response.code()

            val resource: Resource<DeleteCommentResponse> = when {
                // 1️⃣ Null response body
                responseBody == null -> {
                    Resource.Invalid<DeleteCommentResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                }

                // 2️⃣ HTTP 200 OK
                code == HttpURLConnection.HTTP_OK -> {

                    // Decrypt the "res" field
                    var decryptedResponseStr = ""
                    try {
                        // If the "res" field is missing or decryption fails, the catch below only
                        // prints the error and decryptedResponseStr keeps its initial value.
                        val encryptedData = responseBody["res"].asString
                        decryptedResponseStr = encryptedData.fiDecrypt()
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response $decryptedResponseStr")
                        }

                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response API $decryptedResponseStr")
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // With encryption on, the decrypted text is parsed; otherwise that text is
                    // unused and the raw body is mapped directly.
                    if (isEncrypted){

                        val model = Gson().fromJson(decryptedResponseStr, DeleteCommentResponse::class.java)
                        if (model == null) {
                            Resource.Invalid<DeleteCommentResponse>(
                                ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                            )
                        } else {
                            val responseLog = "Response --> \n" + model.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: "TAG", responseLog)
                            }
                            Resource.Valid(model)
                        }

                    }else{
                        val model = Gson().fromJson(responseBody, DeleteCommentResponse::class.java)
                        if (model == null) {
                            Resource.Invalid<DeleteCommentResponse>(

                                ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                            )
                        } else {
                            val responseLog = "Response --> \n" + responseBody.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: "TAG", responseLog)
                            }
                            Resource.Valid(model)
                        }

                    }
                }



                // 3️⃣ Non-200 response (400, 401, 403, 500, etc.)
                else -> {
                    // For example, a 401 with an error body lands here and becomes Invalid,
                    // carrying the error model and code 401.
                    Resource.Invalid<DeleteCommentResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                }
            }

            code to resource

        } catch (e: Exception) {
            // Exceptions from building the payload, from the network call or from parsing outside
            // the inner try end here, with status -1 and a network error message.
            e.printStackTrace()
            val msg = ApiErrorHandler.getNetworkErrorMessage(e)
            -1 to Resource.Invalid<DeleteCommentResponse>(ErrorModel(msg))


        }

        // applyApiLog gets the status and the request JSON; only the Resource half of the returned
        // pair goes back to the caller.
        return result.applyApiLog(apiName, pRequestData).second
    }

}
