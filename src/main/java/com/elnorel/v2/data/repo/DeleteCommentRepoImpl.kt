/*
 * Sends a request to delete a list of comments and turns the HTTP reply into a Resource. The
 * single suspend method builds a DeleteCommentModel from the stored token, ticketId and
 * commentIds, posts its payload through the shared API service from BaseRepository, then parses
 * either the decrypted "res" string or the raw body, depending on isEncryptionEnabled. Every
 * outcome is paired with a status code and passed to applyApiLog with the endpoint and pretty
 * request, and only the Resource half is returned. Request and reply text go to Log only in dev
 * SDK builds.
 */
package com.elnorel.v2.data.repo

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
import com.elnorel.shared.data.model.DeleteCommentResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.data.model.DeleteCommentModel
import com.elnorel.v2.domain.repo.IDeleteCommentRepo
import java.net.HttpURLConnection

class DeleteCommentRepoImpl(apiService: FusionInspectApiService) :
    BaseRepository(apiService),
    IDeleteCommentRepo {

    override suspend fun comments(
        ticketId: String,
        commentIds: List<String>
    ): Resource<DeleteCommentResponse> {
        val tagName = "TAG"
        val endpoint = APINames.DELETE_COMMENTS
        // A missing token becomes an empty string through orEmpty, so the request is still sent
        // instead of failing here.
        val requestModel = DeleteCommentModel(
            APIHelper.token.orEmpty(),
            ticketId,
            commentIds
        )
        // The pretty request is kept in a value because applyApiLog needs it again after the
        // response is handled.
        val prettyRequest = requestModel.fiToPrettyJson(true)
        val logRequest = "Request --> $endpoint\n$prettyRequest"
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: tagName, logRequest)
        }
        // The encryption flag is read once before the call, so the branch below uses the value
        // seen when the request started.
        val isEncrypted = isEncryptionEnabled
        // Stays empty if decryption throws; the encrypted path then parses an empty string, which
        // Gson turns into null, so the result is Resource.Invalid.
        var decryptedResponse = ""

        return try {
            val response = sharedApiService.performPostRequest(
                endpoint,
                RequestModel(requestModel.toPayload())
            )
            val responseObj = response.body()
            val code = response.code()
            // With no body, the error model is built from the raw response and tagged with its
            // status code.
            if (responseObj == null) {
                code to Resource.Invalid<DeleteCommentResponse>(
                    ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                )
            } else {
                // Only exactly 200 counts as success; a body with any other code, such as 201 or
                // 400, ends in the Invalid branch at the bottom.
                if (code == HttpURLConnection.HTTP_OK) {
                    // The encrypted payload is carried in the "res" field
                    try {
                        // Decryption is tried whether or not encryption is on; a missing "res"
                        // field or a non-string value throws, and the catch below only prints it.
                        val response = responseObj["res"].asString
                        decryptedResponse = response.fiDecrypt()
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(
                                BaseRepository::class.simpleName ?: "TAG",
                                "Decrypted response $decryptedResponse"
                            )
                        }
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(
                                BaseRepository::class.simpleName ?: "TAG",
                                "Decrypted response API $decryptedResponse"
                            )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Encrypted mode trusts only the decrypted text, never the outer body.
                    if (isEncrypted) {
                        val decryptedObj =
                            Gson().fromJson(decryptedResponse, DeleteCommentResponse::class.java)
                        if (decryptedObj != null) {
                            val prettyResponse = decryptedObj.fiToPrettyJson()
                            val logResponse = "Response --> \n$prettyResponse"
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: tagName, logResponse)
                            }
                            code to Resource.Valid(decryptedObj)
                        } else {
                            code to Resource.Invalid<DeleteCommentResponse>(
                                ApiErrorHandler.getErrorModel(response, Gson())
                                    .toErrorModel(response.code())
                            )
                        }
                    } else {
                        // With encryption off, the outer JSON body itself is mapped to
                        // DeleteCommentResponse and decryptedResponse is ignored.
                        val decryptedObj =
                            Gson().fromJson(responseObj, DeleteCommentResponse::class.java)
                        if (decryptedObj != null) {
                            val prettyResponse = responseObj.fiToPrettyJson()
                            val logResponse = "Response --> \n$prettyResponse"
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: tagName, logResponse)
                            }
                            code to Resource.Valid(decryptedObj)
                        } else {
                            code to Resource.Invalid<DeleteCommentResponse>(
                                ApiErrorHandler.getErrorModel(response, Gson())
                                    .toErrorModel(response.code())
                            )
                        }
                    }
                } else {
                    code to Resource.Invalid<DeleteCommentResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from the request or parsing gives code -1 and a message from
            // getNetworkErrorMessage; the pair from every branch then goes through applyApiLog,
            // and .second drops the code.
            e.printStackTrace()
            -1 to Resource.Invalid<DeleteCommentResponse>(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e)))
        }.applyApiLog(endpoint, prettyRequest).second
    }
}
