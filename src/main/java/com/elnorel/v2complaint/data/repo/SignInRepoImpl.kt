/*
 * Signs a user in by posting the username, password and stored API token to the sign-in endpoint
 * and converting the reply into a Resource<SignInResponse>. signIn logs the request in dev builds
 * and POSTs the payload. For a 200 reply it decrypts the "res" field and parses either that text
 * or the raw body, as isEncryptionEnabled chooses. Each result is a status-code and Resource pair
 * handed to applyApiLog, and coroutine cancellation is rethrown instead of becoming an error
 * result.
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
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.data.model.SignInModel
import com.elnorel.v2complaint.domain.repo.ISignInRepo
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

class SignInRepoImpl(sharedApiService: FusionInspectApiService) : BaseRepository(sharedApiService), ISignInRepo {

    override suspend fun signIn(username: String, password: String): Resource<SignInResponse> {
        val TAG = "TAG"
        val endPoint = APINames.SIGN_IN
        // A null stored token is sent as an empty string; the model's pretty JSON below feeds both
        // the dev log and applyApiLog.
        val model = SignInModel(
            APIHelper.token.orEmpty(),
            username,
            password
        )
        val requestApiMsg = model.fiToPrettyJson(
            true
        )
        val requestMsg = "Request --> $endPoint\n$requestApiMsg"
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: TAG, requestMsg)
        }
        // Captured once so both parse branches agree for this call.
        val isEncryption = isEncryptionEnabled
        // Only filled by a successful decrypt; the encrypted branch reads it even if that step
        // failed.
        var decryptResponse = ""
        val result = try {
            val request = RequestModel(model.toPayload())
            val res = sharedApiService.performPostRequest(endPoint, request)
            val resJson = res.body()
            val statusCode = res.code()
            when {
                // Checked before the status, so a 200 with no body still yields Invalid with code
                // 200.
                resJson == null -> {
                    statusCode to Resource.Invalid<SignInResponse>(ApiErrorHandler.getErrorModel(res, Gson()).toErrorModel(res.code()))
                }

                statusCode == HttpURLConnection.HTTP_OK -> {
                    try {
                        // Attempted even when encryption is off; a missing "res" field or a
                        // decrypt error is printed and swallowed here.
                        val apiResEn = resJson.get("res").asString
                        decryptResponse = apiResEn.fiDecrypt()
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: TAG, "Decrypted response $decryptResponse")
                        }
                        // The decrypted sign-in response may carry credentials, so it is only logged in dev builds
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(
                                BaseRepository::class.simpleName ?: TAG,
                                "Decrypted response API $decryptResponse"
                            )
                        }
                    } catch (exc: Exception) {
                        exc.printStackTrace()
                    }
                    when {
                        isEncryption -> {
                            // If decryption failed, decryptResponse is empty, Gson returns null
                            // and the else branch reports Invalid with status 200.
                            val parsedResponse = Gson().fromJson(decryptResponse, SignInResponse::class.java)
                            when {
                                parsedResponse != null -> {
                                    // The log shows the re-serialised parsed object, not the raw
                                    // decrypted text.
                                    val apiResponseMsg = parsedResponse.fiToPrettyJson()
                                    val responseMsg = "Response --> \n$apiResponseMsg"
                                    if (FusionUtils.isDevBuildSDK()) {
                                        Log.e(BaseRepository::class.simpleName ?: TAG, responseMsg)
                                    }
                                    statusCode to Resource.Valid(parsedResponse)
                                }

                                else -> {
                                    statusCode to Resource.Invalid<SignInResponse>(ApiErrorHandler.getErrorModel(res, Gson()).toErrorModel(res.code()))
                                }
                            }
                        }

                        else -> {
                            // The plain path maps the body object as received and never uses
                            // decryptResponse.
                            val parsedResponse = Gson().fromJson(resJson, SignInResponse::class.java)
                            when {
                                parsedResponse != null -> {
                                    val apiResponseMsg = resJson.fiToPrettyJson()
                                    val responseMsg = "Response --> \n$apiResponseMsg"
                                    if (FusionUtils.isDevBuildSDK()) {
                                        Log.e(BaseRepository::class.simpleName ?: TAG, responseMsg)
                                    }
                                    statusCode to Resource.Valid(parsedResponse)
                                }

                                else -> {
                                    statusCode to Resource.Invalid<SignInResponse>(ApiErrorHandler.getErrorModel(res, Gson()).toErrorModel(res.code()))
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Example: a 401 reply with a body lands here as 401 paired with an Invalid
                    // built by ApiErrorHandler from the response.
                    statusCode to Resource.Invalid<SignInResponse>(ApiErrorHandler.getErrorModel(res, Gson()).toErrorModel(res.code()))
                }
            }
        } catch (exc: CancellationException) {
            throw exc
        } catch (exc: Exception) {
            // -1 means no HTTP status is available because the call or parsing threw.
            exc.printStackTrace()
            -1 to Resource.Invalid<SignInResponse>(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(exc)))
        }
        // The status code is used only for logging; callers receive just the Resource.
        return result.applyApiLog(endPoint, requestApiMsg).second
    }
}
