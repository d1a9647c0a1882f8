/*
 * Submits a rating, together with inspector, inspection type, city and a client key, to the
 * rating-engine endpoint as a POST. It returns a Resource of RatingEngineSubmitResponse. The
 * request is built with the shared APIHelper token and serialized once for dev logging and once as
 * payload. On HTTP 200 the reply is parsed from a decrypted "res" string when BaseRepository's
 * encryption flag is on, or from the raw JSON body when it is off. Every outcome, including thrown
 * exceptions, fills a single Pair of code and Resource that passes through applyApiLog before the
 * Resource is returned.
 */
package com.elnorel.v2.data.repo

import android.util.Log
import com.google.gson.Gson
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.utils.APINames
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.base.BaseRepository
import com.elnorel.shared.data.model.RatingEngineSubmitResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.data.model.RatingEngineSubmitModel
import com.elnorel.v2.domain.repo.IRatingEngineSubmitRepo
import java.net.HttpURLConnection

class RatingEngineSubmitRepoImpl(apiService: FusionInspectApiService) : com.elnorel.shared.base.BaseRepository(apiService), IRatingEngineSubmitRepo {

    /**
     * Only a 200 reply whose parsed object is non-null becomes Resource.Valid. A null body,
     * another status or a null parse becomes Invalid built from the response's error model.
     * Exceptions become Invalid with code -1.
     */
    override suspend fun submit(
        subSubClientPk: Int,
        ratingValue: Int,
        inspectorName: String,
        inspectionType: String,
        city: String
    ):
            com.elnorel.network.utils.Resource<RatingEngineSubmitResponse> {

        var api = APINames.RATING_ENGINE_SUBMIT

        // The arguments are positional, and ratingValue comes before subSubClientPk, unlike the
        // method's parameter order. Any change must match RatingEngineSubmitModel's constructor
        // order, or the two Ints would silently swap.
        var request = RatingEngineSubmitModel(
            com.elnorel.network.utils.APIHelper.token ?: "",
            ratingValue,
            subSubClientPk,
            inspectorName,
            inspectionType,
            city
        )

        // This string serves both the dev-build log below and the final applyApiLog call.
        val requestJson = request.fiToPrettyJson(true)
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", "Request --> $api\n$requestJson")
        }
        // Captured before the request so the parsing branch follows the flag as it was at send
        // time.
        val encryptionEnabled = isEncryptionEnabled

        var pair: Pair<Int,
                com.elnorel.network.utils.Resource<RatingEngineSubmitResponse>>
        // Holds the decrypted reply. It remains empty if reading "res" or decrypting fails,
        // because the inner catch only prints the error.
        var rest = ""

        try {
            val response = sharedApiService.performPostRequest(
                    api, com.elnorel.network.RequestModel(
                    request.toPayload()
                )
            )

            val apiResp = response.body()
            val code = response.code()

            // A missing body is treated as an error for any status code, including 200.
            if (apiResp == null) {
                pair = Pair(
                    code,
                    com.elnorel.network.utils.Resource.Invalid<RatingEngineSubmitResponse>(
                        com.elnorel.network.utils.ApiErrorHandler.getErrorModel(
                            response, Gson()
                        ).toErrorModel(
                            response.code()
                        )
                    )
                )

            } else {

                // Only 200 counts as success, so other 2xx codes such as 201 or 204 fall to the
                // Invalid branch below.
                if (code == HttpURLConnection.HTTP_OK) {

                    try {
                        // The !! raises a NullPointerException when "res" is absent or null, and
                        // the surrounding catch absorbs it.
                        val res = response.body()?.get("res")?.asString!!
                        rest = res.fiDecrypt()
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(
                                BaseRepository::class.simpleName ?: "TAG",
                                "Decrypted response $rest"
                            )
                        }
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(
                                BaseRepository::class.simpleName ?: "TAG",
                                "Decrypted response API $rest"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // With encryption on, the decrypted text is mapped. Gson returns null for an
                    // empty string, so a failed decrypt leads to the Invalid branch under code
                    // 200.
                    if (encryptionEnabled) {

                        // Text that is not valid JSON for this type throws here and is handled by
                        // the outer catch as code -1, not by the null check.
                        val loginResponse =
                            Gson().fromJson(
                                rest,
                                RatingEngineSubmitResponse::class.java
                            )

                        if (loginResponse != null) {
                            val logLoginResponse = loginResponse.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(
                                    BaseRepository::class.simpleName ?: "TAG",
                                    "Response --> \n$logLoginResponse"
                                )
                            }
                            pair = Pair(
                                code,
                                com.elnorel.network.utils.Resource.Valid(
                                    loginResponse
                                )
                            )
                        } else {
                            pair = Pair(
                                code,
                                com.elnorel.network.utils.Resource.Invalid<RatingEngineSubmitResponse>(
                                    com.elnorel.network.utils.ApiErrorHandler.getErrorModel(
                                        response, Gson()
                                    ).toErrorModel(
                                        response.code()
                                    )
                                )
                            )
                        }

                    } else {

                        // With encryption off, the JSON body is mapped directly and the decrypted
                        // string is not consulted.
                        val loginResponse =
                            Gson().fromJson(
                                apiResp,
                                RatingEngineSubmitResponse::class.java
                            )

                        if (loginResponse != null) {
                            // The raw body, not the mapped object, is what gets pretty-printed for
                            // the dev log.
                            val logLoginResponse = apiResp.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(
                                    BaseRepository::class.simpleName ?: "TAG",
                                    "Response --> \n$logLoginResponse"
                                )
                            }
                            pair = Pair(
                                code,
                                com.elnorel.network.utils.Resource.Valid(
                                    loginResponse
                                )
                            )
                        } else {
                            pair = Pair(
                                code,
                                com.elnorel.network.utils.Resource.Invalid<RatingEngineSubmitResponse>(
                                    com.elnorel.network.utils.ApiErrorHandler.getErrorModel(
                                        response, Gson()
                                    ).toErrorModel(
                                        response.code()
                                    )
                                )
                            )

                        }
                    }
                } else {
                    // Any non-200 status with a body, for example 404, keeps that code in the pair
                    // and uses the response's error model.
                    pair = Pair(
                        code,
                        com.elnorel.network.utils.Resource.Invalid<RatingEngineSubmitResponse>(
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
            // Network failures and parsing exceptions land here. The message comes from
            // ApiErrorHandler and the code is set to -1 since no status is known.
            val er =
                com.elnorel.network.utils.ApiErrorHandler.getNetworkErrorMessage(e)
            var errorModel =
                com.elnorel.network.utils.ErrorModel(er)
            pair = Pair(
                -1,
                com.elnorel.network.utils.Resource.Invalid<RatingEngineSubmitResponse>(errorModel)
            )
        }
        // applyApiLog sees the endpoint, request JSON and pair, and the caller receives only the
        // Resource.
        return pair.applyApiLog(api, requestJson).second
    }
}
