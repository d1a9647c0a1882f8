/*
 * Loads one page of comments for an id by posting the token, id, page and page size to the
 * fetch-comments API and mapping the reply to a Resource<CommentsResponse>. comments follows one
 * fixed path: it builds and dev-logs the request, sends it through the shared API service, and
 * classifies the reply by whether it has a body and by its status. A 200 reply is read from the
 * decrypted "res" string when encryption is on, or from the raw JSON otherwise. Each outcome is
 * paired with a status code, -1 for exceptions, and passed through applyApiLog.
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
import com.elnorel.shared.data.model.CommentsResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.data.model.CommentsModel
import com.elnorel.v2.domain.repo.ICommentsRepo
import java.net.HttpURLConnection

class CommentsRepoImpl(apiService: FusionInspectApiService) : BaseRepository(apiService), ICommentsRepo {

    override suspend fun comments(id: String, page: String,pageSize: String): Resource<CommentsResponse> {
        val dApiName = APINames.FETCH_COMMENTS
        // The arguments are positional, so reordering CommentsModel's constructor parameters would
        // silently change what is sent; page and pageSize stay strings all the way into the
        // request.
        val dRequestModel = CommentsModel(APIHelper.token ?: "", id, page, pageSize)
        var dDecryptedJsonStr = ""
        // The true is passed positionally, so it maps to fiToPrettyJson's first parameter.
        val dRequestJson = dRequestModel.fiToPrettyJson(true)
        val dPrintLog =
            "Request --> ${dApiName}\n${dRequestJson}"
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", dPrintLog)
        }
        var dResponseCode: Int
        var dResources: Resource<CommentsResponse>
        // Read once before the suspending request, so the decrypt and parse steps below cannot see
        // different values.
        val isEncryptionEnabled = this.isEncryptionEnabled
        try {
            // The payload from toPayload() is wrapped in RequestModel and posted under the
            // fetch-comments API name; this suspends until a reply or an exception arrives.
            val response = sharedApiService.performPostRequest(
                dApiName, RequestModel(
                    dRequestModel.toPayload()
                )
            )
            val jsonObject = response.body()
            dResponseCode = response.code()
            // No body, whatever the status, becomes Invalid built by ApiErrorHandler from the
            // response and its code.
            if (jsonObject == null) {
                dResources = Resource.Invalid<CommentsResponse>(
                    ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                )
            } else if (dResponseCode == HttpURLConnection.HTTP_OK) {
                try {
                    // Without a string "res" field this throws into the catch below, which ends
                    // the call when encryption is on.
                    val encryptedContent = jsonObject["res"].asString
                    dDecryptedJsonStr = encryptedContent.fiDecrypt()
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(
                            BaseRepository::class.simpleName ?: "TAG",
                            "Decrypted response $dDecryptedJsonStr"
                        )
                    }
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(
                            BaseRepository::class.simpleName ?: "TAG",
                            "Decrypted response API $dDecryptedJsonStr"
                        )
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    // With encryption on, a missing or undecryptable "res" is fatal and goes to
                    // the outer catch, giving code -1; with it off, the error is only printed.
                    if (isEncryptionEnabled) throw e2
                }


                // The decrypted string is parsed only when encryption is on; otherwise the raw
                // JSON object is mapped directly.
                if (isEncryptionEnabled) {
                    val imagesResponse =
                        Gson().fromJson(dDecryptedJsonStr, CommentsResponse::class.java)

                    if (imagesResponse != null) {
                        val dResponseLog =
                            "Response --> \n${imagesResponse.fiToPrettyJson()}"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", dResponseLog)
                        }
                        dResources = Resource.Valid(imagesResponse)
                    } else {
                        // A null result from Gson becomes Invalid even though the status was 200.
                        dResources = Resource.Invalid<CommentsResponse>(
                            ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                        )
                    }
                } else {
                    // Any decrypted text from the try above is unused on this path.
                    val imagesResponse =
                        Gson().fromJson(jsonObject, CommentsResponse::class.java)

                    if (imagesResponse != null) {
                        val dResponseLog =
                            "Response --> \n${jsonObject.fiToPrettyJson()}"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", dResponseLog)
                        }
                        dResources = Resource.Valid(imagesResponse)
                    } else {
                        dResources = Resource.Invalid<CommentsResponse>(
                            ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                        )
                    }
                }
            } else {
                // A non-200 reply with a body, for example 404, becomes Invalid carrying 404
                // without touching "res".
                dResources = Resource.Invalid<CommentsResponse>(
                    ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                )
            }
        } catch (e: Exception) {
            // Any Exception from sending, a rethrown decryption failure, or a Gson parse error
            // ends here as Invalid with a network error message.
            e.printStackTrace()
            dResources = Resource.Invalid<CommentsResponse>(
                ErrorModel(
                    ApiErrorHandler.getNetworkErrorMessage(
                        e
                    )
                )
            )
            // -1 records that no HTTP status is known for this outcome.
            dResponseCode = -1
        }
        // Only the Resource half of the Pair returned by applyApiLog is handed back; the code is
        // used for logging alone.
        return Pair(dResponseCode, dResources).applyApiLog(dApiName, dRequestJson).second
    }
}
