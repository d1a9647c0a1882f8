/*
 * Fetches one bug's details by posting the token and bug id to the bug-details API and turning the
 * reply into a Resource. bugDetails builds and logs the request on dev builds, then sends it
 * through the shared API service from BaseRepository. A 200 reply is read either from its
 * decrypted "res" string or from the raw JSON object, depending on isEncryptionEnabled. Replies
 * and caught exceptions end as a Pair of status code and Resource, which goes through applyApiLog
 * before the Resource is returned. Coroutine cancellation is rethrown instead.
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
import com.elnorel.shared.data.model.BugDetailsResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.data.model.BugDetailsModel
import com.elnorel.v2.domain.repo.IBugDetailsRepo
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

class BugDetailsRepoImpl(apiService: FusionInspectApiService) : BaseRepository(apiService), IBugDetailsRepo {

    override suspend fun bugDetails(bugId: String): Resource<BugDetailsResponse> {
        val dApiName = APINames.BUG_DETAILS
        // The pretty-printed JSON of this model is built once and reused both for the dev log and
        // for applyApiLog at the end.
        val dRequestModel = BugDetailsModel(token = APIHelper.token ?: "", bugKuid = bugId)
        var dDecryptedJsonStr = ""
        val dRequestJson = dRequestModel.fiToPrettyJson(serializeNull = true)
        val dPrintLog =
            "Request --> ${dApiName}\n${dRequestJson}"
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", dPrintLog)
        }
        // Both are left unassigned here; every branch of the try and the catch assigns both before
        // the return, which satisfies Kotlin's definite-assignment check.
        var dResponseCode: Int
        var dResources: Resource<BugDetailsResponse>
        // Copied into a local before the suspending call, so the decrypt and parse branches below
        // use the same setting for the whole call.
        val isEncryptionEnabled = this.isEncryptionEnabled
        try {
            // The request travels as the toPayload() result wrapped in a RequestModel; this call
            // suspends until the reply or an exception arrives.
            val response = sharedApiService.performPostRequest(
                dApiName, RequestModel(
                    request = dRequestModel.toPayload()
                )
            )
            val jsonObject = response.body()
            dResponseCode = response.code()
            // A reply with no parsed body becomes Invalid, built by ApiErrorHandler from the raw
            // response and its status code; a 500 without body gives Invalid carrying 500.
            if (jsonObject == null) {
                dResources = Resource.Invalid<BugDetailsResponse>(
                    ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                )
            } else if (dResponseCode == HttpURLConnection.HTTP_OK) {
                // Decryption is attempted on every 200 reply whatever the encryption setting, and
                // a failure here ends the call only when encryption is on.
                try {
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
                    // Rethrowing hands the error to the outer catch, so the caller gets Invalid
                    // with code -1 rather than the 200 the server sent.
                    if (isEncryptionEnabled) throw e2
                }

                // With encryption on, the decrypted string is parsed; otherwise the undecrypted
                // JSON object itself is mapped onto BugDetailsResponse.
                if (isEncryptionEnabled) {
                    val bugDetailsResponse =
                        Gson().fromJson(dDecryptedJsonStr, BugDetailsResponse::class.java)

                    if (bugDetailsResponse != null) {
                        val dResponseLog =
                            "Response --> \n${bugDetailsResponse.fiToPrettyJson()}"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", dResponseLog)
                        }
                        dResources = Resource.Valid(bugDetailsResponse)
                    } else {
                        // A null parse result still ends as Invalid, with the error model built
                        // from a response whose status was 200.
                        dResources = Resource.Invalid<BugDetailsResponse>(
                            ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                        )
                    }
                } else {
                    // Any decrypted text is ignored on this path, even if decryption succeeded.
                    val bugDetailsResponse = Gson().fromJson(jsonObject, BugDetailsResponse::class.java)

                    if (bugDetailsResponse != null) {
                        val dResponseLog =
                            "Response --> \n${jsonObject.fiToPrettyJson()}"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", dResponseLog)
                        }
                        dResources = Resource.Valid(bugDetailsResponse)
                    } else {
                        dResources = Resource.Invalid<BugDetailsResponse>(
                            ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                        )
                    }
                }
            } else {
                // Any other status with a body, such as 401, becomes Invalid carrying that code,
                // and the body is never decrypted.
                dResources = Resource.Invalid<BugDetailsResponse>(
                    ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so cancelling the coroutine stops the call instead of being reported as a
            // network error; this path also skips applyApiLog.
            throw e
        } catch (e2: Exception) {
            e2.printStackTrace()
            // Failures in sending, a decryption error rethrown above, and Gson parse errors all
            // land here.
            dResources = Resource.Invalid<BugDetailsResponse>(
                ErrorModel(
                    ApiErrorHandler.getNetworkErrorMessage(
                        e2
                    )
                )
            )
            // -1 marks that no usable HTTP status was obtained.
            dResponseCode = -1
        }
        // applyApiLog receives the code, the Resource, the API name and the request JSON; only the
        // second element of the Pair it returns reaches the caller.
        return Pair(dResponseCode, dResources).applyApiLog(dApiName, dRequestJson).second
    }
}
