/*
 * Signs a user in by posting credentials and turning the HTTP reply into a Resource of
 * SignInResponse. The body carries the APIHelper token, username and password; its pretty JSON is
 * kept for dev logging and the final log call. A null body, a non-200 code or an unparseable
 * payload each become Invalid through ApiErrorHandler, while a 200 reply is parsed from either the
 * decrypted "res" field or the raw body. Each outcome is paired with its status code and passed
 * through applyApiLog before the Resource alone is returned.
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
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.data.model.SignInModel
import com.elnorel.v2.domain.repo.ISignInRepo
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

class SignInRepoImpl(apiService: FusionInspectApiService) : BaseRepository(apiService),
    ISignInRepo {
    override suspend fun signIn(
        username: String,
        password: String
    ): Resource<SignInResponse> {
        // Uses BaseRepository's simple name, not this class's, with "TAG" as a fallback when that
        // name is null.
        val TAG = BaseRepository::class.simpleName ?: "TAG"
        val urlPath = APINames.SIGN_IN
        val body = SignInModel(
            APIHelper.token ?: "",
            username,
            password
        )

        // Filled only when decryption succeeds; a decryption failure leaves it unchanged and
        // parsing still goes ahead.
        var response: String = ""
        val requestBody = body.fiToPrettyJson(true)
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(TAG, "Request --> $urlPath\n$requestBody")
        }
        // Read once before the request, so the branch chosen below does not depend on the flag
        // changing during the call.
        val encryptionEnabled = isEncryptionEnabled

        // The status code travels with the result for applyApiLog; -1 marks a request that threw
        // before any code was known.
        val result: Pair<Int, Resource<SignInResponse>> = try {
            val apiResponse = sharedApiService.performPostRequest(urlPath, RequestModel(body.toPayload()))
            val res = apiResponse.body()
            val code = apiResponse.code()
            if (res == null) {
                code to Resource.Invalid<SignInResponse>(
                    ApiErrorHandler.getErrorModel(apiResponse, Gson()).toErrorModel(apiResponse.code())
                )
            } else if (code == HttpURLConnection.HTTP_OK) {
                // The encrypted payload is carried in the "res" field
                try {
                    // A missing field or a decryption error is caught below and only printed, so
                    // control still reaches the parsing step.
                    response = res.get("res").asString.fiDecrypt()

                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(TAG, "Decrypted response $response")
                    }
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(TAG, "Decrypted response API $response")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Parses the decrypted text; a null from Gson becomes Invalid built from the same
                // HTTP response.
                if (encryptionEnabled) {
                    val data = Gson().fromJson(
                        response,
                        SignInResponse::class.java
                    )
                    data?.let {
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(TAG, "Response --> \n${it.fiToPrettyJson()}")
                        }
                        code to Resource.Valid(it)
                    } ?: (code to Resource.Invalid<SignInResponse>(
                        ApiErrorHandler.getErrorModel(apiResponse, Gson()).toErrorModel(apiResponse.code())
                    ))
                } else {
                    // Parses the raw body as is; the decrypted text above is not used on this
                    // path.
                    val data =
                        Gson().fromJson(res, SignInResponse::class.java)
                    data?.let {
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(TAG, "Response --> \n${res.fiToPrettyJson()}")
                        }
                        code to Resource.Valid(it)
                    } ?: (code to Resource.Invalid<SignInResponse>(
                        ApiErrorHandler.getErrorModel(apiResponse, Gson()).toErrorModel(apiResponse.code())
                    ))
                }
            } else {
                code to Resource.Invalid<SignInResponse>(
                    ApiErrorHandler.getErrorModel(apiResponse, Gson()).toErrorModel(apiResponse.code())
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation reaches the caller instead of being turned into
            // an Invalid result.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            -1 to Resource.Invalid<SignInResponse>(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e)))
        }

        // Logs the URL, request JSON and code-tagged result, then returns only the Resource.
        return result.applyApiLog(urlPath, requestBody).second
    }
}
