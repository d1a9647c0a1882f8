/*
 * Sends a rating-engine feedback text to the backend as a POST and turns the HTTP result into a
 * Resource of RatingEngineFeedbackResponse. The request model is serialized once as pretty JSON
 * for logging and again as the payload. The reply is read either from a decrypted "res" string or
 * straight from the JSON body, depending on the encryption flag inherited from BaseRepository.
 * Every branch fills one Pair of status code and Resource, which goes through applyApiLog before
 * only its Resource is returned.
 */
package com.elnorel.v2.data.repo

import android.util.Log
import com.google.gson.Gson
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.model.RatingEngineFeedbackResponse
import com.elnorel.network.utils.APINames
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.base.BaseRepository
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.data.model.RatingEngineFeedbackModel
import com.elnorel.v2.domain.repo.IRatingEngineFeedbackRepo
import java.net.HttpURLConnection

class RatingEngineFeedbackRepoImpl(apiService: FusionInspectApiService) : BaseRepository(apiService), IRatingEngineFeedbackRepo {

    /**
     * The result is Resource.Valid only on HTTP 200 with a reply that parses. A null body, any
     * other status or a reply that yields null gives Resource.Invalid built from the response's
     * error model. A thrown exception gives Invalid with a network error message.
     */
    override suspend fun feedback(feedbackText: String): com.elnorel.network.utils.Resource<RatingEngineFeedbackResponse> {

        val api = APINames.RATING_ENGINE_FEEDBACK

        // The feedback text travels in the cfrToken field beside the shared token, which falls
        // back to an empty string when APIHelper holds none.
        val request = RatingEngineFeedbackModel(
            token = com.elnorel.network.utils.APIHelper.token ?: "",
            cfrToken = feedbackText
        )

        // Kept as a string because it is logged here in dev builds and also handed to applyApiLog
        // at the end.
        val requestJson = request.fiToPrettyJson(true)
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", "Request --> $api\n$requestJson")
        }
        // Read once before the call, so parsing uses the value seen when the request was sent.
        val encryptionEnabled = isEncryptionEnabled

        var pair: Pair<Int, com.elnorel.network.utils.Resource<RatingEngineFeedbackResponse>>
        // Stays empty when the "res" field is missing or decryption throws.
        var rest = ""

        try {
            val response = sharedApiService.performPostRequest(
                api, com.elnorel.network.RequestModel(
                    request.toPayload()
                )
            )

            val apiResp = response.body()
            val code = response.code()

            // A null body is reported through the error model of the raw response, whatever the
            // status code.
            if (apiResp == null) {
                pair = Pair(
                    code,
                    com.elnorel.network.utils.Resource.Invalid<RatingEngineFeedbackResponse>(
                        com.elnorel.network.utils.ApiErrorHandler.getErrorModel(
                            response, Gson()
                        ).toErrorModel(
                            response.code()
                        )
                    )
                )

            } else {

                if (code == HttpURLConnection.HTTP_OK) {

                    try {
                        // The !! throws when the body has no "res" string. The catch below only
                        // prints the exception and leaves rest empty.
                        val res = response.body()?.get("res")?.asString!!
                        rest = res.fiDecrypt()
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response $rest")
                            Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response API $rest")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Gson returns null for an empty string, so a failed decrypt here ends as
                    // Invalid with code 200.
                    if (encryptionEnabled) {

                        val loginResponse =
                            Gson().fromJson(rest, RatingEngineFeedbackResponse::class.java)

                        if (loginResponse != null) {
                            val logLoginResponse = loginResponse.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: "TAG", "Response --> \n$logLoginResponse")
                            }
                            pair = Pair(code, com.elnorel.network.utils.Resource.Valid(loginResponse))
                        } else {
                            pair = Pair(
                                code,
                                com.elnorel.network.utils.Resource.Invalid<RatingEngineFeedbackResponse>(
                                    com.elnorel.network.utils.ApiErrorHandler.getErrorModel(
                                        response, Gson()
                                    ).toErrorModel(
                                        response.code()
                                    )
                                )
                            )
                        }

                    } else {

                        // Malformed content makes Gson throw into the outer catch, so it never
                        // reaches the null check below.
                        val loginResponse =
                            Gson().fromJson(apiResp, RatingEngineFeedbackResponse::class.java)

                        if (loginResponse != null) {
                            val logLoginResponse = apiResp.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: "TAG", "Response --> \n$logLoginResponse")
                            }
                            pair = Pair(code, com.elnorel.network.utils.Resource.Valid(loginResponse))
                        } else {
                            pair = Pair(
                                code,
                                com.elnorel.network.utils.Resource.Invalid<RatingEngineFeedbackResponse>(
                                    com.elnorel.network.utils.ApiErrorHandler.getErrorModel(
                                        response, Gson()
                                    ).toErrorModel(response.code())
                                )
                            )
                        }
                    }
                } else {
                    // A non-200 status with a body, such as 500, becomes Invalid under that same
                    // code.
                    pair = Pair(
                        code,
                        com.elnorel.network.utils.Resource.Invalid<RatingEngineFeedbackResponse>(
                            com.elnorel.network.utils.ApiErrorHandler.getErrorModel(
                                response, Gson()
                            ).toErrorModel(
                                response.code()
                            )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // No HTTP status exists here, so the pair carries -1 together with a message derived
            // from the exception.
            val er = com.elnorel.network.utils.ApiErrorHandler.getNetworkErrorMessage(e)
            var errorModel = com.elnorel.network.utils.ErrorModel(er)
            pair = Pair(-1, com.elnorel.network.utils.Resource.Invalid<RatingEngineFeedbackResponse>(errorModel))
        }
        // applyApiLog gets the endpoint and request JSON along with the pair, and only the
        // Resource half goes back to the caller.
        return pair.applyApiLog(api, requestJson).second

    }

}
