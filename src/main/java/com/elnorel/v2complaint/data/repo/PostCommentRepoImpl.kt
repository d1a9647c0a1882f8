/*
 * Posts a comment on a complaint, with its note, media action, status and image list, and converts
 * the server reply into a Resource of PostCommentResponse. submitComment builds a PostCommentModel
 * with the session token, logs it in dev builds and sends its payload through the inherited shared
 * API service. A 200 reply is read from the decrypted "res" string or from the raw body, according
 * to the inherited encryption flag. Empty bodies, other codes and null parses yield
 * Resource.Invalid, and thrown exceptions give a -1 status. The code and the Resource pass through
 * applyApiLog, and then the Resource is returned.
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
import com.elnorel.shared.data.model.PostCommentResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.data.model.PostCommentModel
import com.elnorel.v2complaint.domain.repo.IPostCommentRepo
import java.net.HttpURLConnection

class PostCommentRepoImpl(
    apiService: FusionInspectApiService
) : BaseRepository(apiService), IPostCommentRepo {

    override suspend fun submitComment(
        dcrNo: String,
        note: String,
        mediaAction: String,
        status: String,
        imgList: List<String>
    ): Resource<PostCommentResponse> {
        // Left empty if decryption below fails. Under encryption, Gson then returns null for it
        // and the reply counts as Invalid.
        var decryptedData = ""
        val TAG = "TAG"
        val apiUrl = APINames.POST_COMPLAINT_COMMENT

        // Arguments are positional, and here note follows mediaAction, unlike the parameter order
        // of submitComment. Any reordering of the model's constructor must be matched in this
        // call.
        val model = PostCommentModel(
            APIHelper.token ?: "",
            dcrNo,
            mediaAction,
            note,
            imgList,
            status
        )

        val reqData = model.fiToPrettyJson(true)
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: TAG, "Request --> $apiUrl\n$reqData")
        }

        // The flag is read once here and picks below between parsing the decrypted "res" text and
        // parsing the body directly.
        val isEncData = isEncryptionEnabled

        val resultPair = try {
            val encryptedRequest = model.toPayload()
            val response =
                sharedApiService.performPostRequest(apiUrl, RequestModel(encryptedRequest))
            val serverResData = response.body()
            // Unlike the status parameter, this holds the HTTP code that the branches below test.
            val statusCode = response.code()

            when {
                // A missing body takes priority over the status check, so even a 200 with no body
                // becomes Invalid via the error handler.
                serverResData == null -> {
                    statusCode to Resource.Invalid<PostCommentResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                }

                statusCode == HttpURLConnection.HTTP_OK -> {
                    try {
                        // Throws if "res" is absent or not a string. The catch only prints the
                        // error, leaving decryptedData empty.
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
                    // Example: with encryption on and "res" decrypting to a JSON comment reply,
                    // that text is mapped to PostCommentResponse. An empty string maps to null and
                    // falls to the else branch.
                    if (isEncData) {
                        val parsedData =
                            Gson().fromJson(decryptedData, PostCommentResponse::class.java)
                        if (parsedData != null) {
                            val successPrettyJson = parsedData.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(
                                    BaseRepository::class.simpleName ?: TAG,
                                    "Response --> \n$successPrettyJson"
                                )
                            }
                            statusCode to Resource.Valid(parsedData)
                        } else {
                            statusCode to Resource.Invalid<PostCommentResponse>(
                                ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                            )
                        }
                    } else {
                        // Plain replies are mapped from the body object itself, and decryptedData
                        // is ignored.
                        val parsedData =
                            Gson().fromJson(serverResData, PostCommentResponse::class.java)
                        if (parsedData != null) {
                            val successPrettyJson = serverResData.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(
                                    BaseRepository::class.simpleName ?: TAG,
                                    "Response --> \n$successPrettyJson"
                                )
                            }
                            statusCode to Resource.Valid(parsedData)
                        } else {
                            statusCode to Resource.Invalid<PostCommentResponse>(
                                ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                            )
                        }
                    }
                }

                else -> {
                    // Any code other than 200 is treated as a failure even if a body came back,
                    // and that code is kept in the pair.
                    statusCode to Resource.Invalid<PostCommentResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                }
            }
        } catch (e: Exception) {
            // Malformed decrypted JSON, I/O errors and other throws land here with -1, since no
            // HTTP code may exist.
            e.printStackTrace()
            -1 to Resource.Invalid<PostCommentResponse>(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e)))
        }

        // The pair goes to applyApiLog together with the request text; callers receive only the
        // Resource.
        return resultPair.applyApiLog(apiUrl, reqData).second
    }
}
