/*
 * Posts a comment on a bug under the current workspace token, including its type and any image
 * references, and returns the server's PostCommentResponse inside a Resource. The request model
 * goes to pretty JSON for logging and the API log, and the posted body comes from toPayload. When
 * the reply is a 200 with a body, the encryption flag captured before the call picks between
 * mapping the decrypted "res" string and mapping the raw body. Every other outcome, including
 * exceptions, becomes Resource.Invalid.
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
import com.elnorel.shared.data.model.PostCommentResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.data.model.PostCommentModel
import com.elnorel.v2.domain.repo.IPostCommentRepo
import java.net.HttpURLConnection

class PostCommentRepoImpl(
    apiService: FusionInspectApiService
) : BaseRepository(apiService), IPostCommentRepo {

    /**
     * No argument is validated here; blank ids or an empty postedImages list are sent as given,
     * and a server rejection comes back through the non-200 error path.
     */
    override suspend fun submitComment(
        bugId: String,
        comment: String,
        userID: String,
        commentType: String,
        postedImages: MutableList<String>
    ): Resource<PostCommentResponse> {

        val url      = APINames.POST_COMMENTS
        // bugId and comment map to bugID and commentDescription. An absent token is sent as an
        // empty string.
        val requestModel = PostCommentModel(
            appWorkSpaceToken = APIHelper.token ?: "",
            bugID = bugId,
            userID = userID,
            commentDescription = comment,
            postedImages = postedImages,
            commentType = commentType
        )

        val jsonRequest = requestModel.fiToPrettyJson(true)
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(TAG, "Request --> $url\n$jsonRequest")
        }

        // Captured before the network call, so a change to the flag during the request cannot
        // switch the decoding branch.
        val encOn = isEncryptionEnabled
        val pair: Pair<Int, Resource<PostCommentResponse>> = try {
            val response = sharedApiService.performPostRequest(
                url = url,
                requestBody = RequestModel(requestModel.toPayload())
            )
            val body = response.body()
            val code = response.code()

            // Only a 200 response with a body is parsed; anything else becomes an error model
            val parsed: PostCommentResponse? = if (body != null && code == HttpURLConnection.HTTP_OK) {
                var jsonResponse = ""
                try {
                    // Decryption is attempted even when encryption is off. In that case its result
                    // goes unused, because the else branch maps the raw body.
                    val element = body.get("res")
                    val encrypted: String = element.asString
                    // Any failure here is caught and leaves jsonResponse empty: a missing "res", a
                    // non-string value or a decrypt error.
                    jsonResponse = encrypted.fiDecrypt()
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(TAG, "Decrypted response $jsonResponse")
                        Log.e(TAG, "Decrypted response API $jsonResponse")
                    }
                } catch (e : Exception){
                    e.printStackTrace()
                }

                if (encOn) {
                    // With an empty jsonResponse, Gson yields null, which sends the call to the
                    // error model below instead of a Valid result.
                    val model: PostCommentResponse? = Gson().fromJson(jsonResponse, PostCommentResponse::class.java)
                    if (model != null && FusionUtils.isDevBuildSDK()) {
                        Log.e(TAG, "Response --> \n${model.fiToPrettyJson()}")
                    }
                    model
                } else {
                    // A malformed body makes this throw outside the inner try, so it ends in the
                    // outer catch with code -1.
                    val model: PostCommentResponse? = Gson().fromJson(body, PostCommentResponse::class.java)
                    if (model != null && FusionUtils.isDevBuildSDK()) {
                        Log.e(TAG, "Response --> \n${body.fiToPrettyJson()}")
                    }
                    model
                }
            } else {
                null
            }

            if (parsed != null) {
                // Example: a 200 with a decodable body gives Pair(200, Valid(response)). A 400
                // skips parsing and yields an Invalid built from the error body with code 400.
                Pair(code, Resource.Valid(parsed))
            } else {
                Pair(
                    code,
                    Resource.Invalid(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached when the request or the raw-body mapping throws. -1 is recorded because
            // there is no response code.
            Pair(-1, Resource.Invalid(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e))))
        }

        // applyApiLog gets the status code and the pretty request JSON, and only the Resource half
        // is returned.
        return pair.applyApiLog(url, jsonRequest).second
    }


    private companion object {
        val TAG: String = BaseRepository::class.simpleName ?: "TAG"
    }

}
