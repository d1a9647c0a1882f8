/*
 * Submits a complaint rating to the rating-engine endpoint and turns the HTTP reply into a
 * Resource. submit builds a RatingEngineSubmitModel with the stored API token and POSTs its
 * payload through the shared service. For a 200 reply it reads and decrypts the "res" field, then
 * parses either that text or the raw body, as the repository's encryption flag chooses. Each
 * outcome is paired with a status code for applyApiLog, and only the Resource reaches the caller.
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
import com.elnorel.shared.data.model.RatingEngineSubmitResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.data.model.RatingEngineSubmitModel
import com.elnorel.v2complaint.domain.repo.IRatingEngineSubmitRepo
import java.net.HttpURLConnection

class RatingEngineSubmitRepoImpl(sharedApiService: FusionInspectApiService) : BaseRepository(sharedApiService), IRatingEngineSubmitRepo {

    /**
     * Failed requests or parsing come back as Resource.Invalid rather than thrown, with -1 as the
     * status when an exception escaped.
     */
    override suspend fun submit(
        complaintId: Int,
        rating: Int,
        feedback: String,
        remarks: String,
        signature: String
    ): Resource<RatingEngineSubmitResponse> {
        val TAG = "TAG"
        val endPoint = APINames.RATING_ENGINE_SUBMIT
        // A null token becomes an empty string, so the request is sent without one; the model
        // takes rating before complaintId, unlike this method's parameter order.
        val model = RatingEngineSubmitModel(
            APIHelper.token.orEmpty(),
            rating,
            complaintId,
            feedback,
            remarks,
            signature,
        )
        // Built before the call because the same text feeds the dev log and applyApiLog at the
        // end.
        val requestApiMsg = model.fiToPrettyJson(
            true
        )
        val requestMsg = "Request --> $endPoint\n$requestApiMsg"
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: TAG, requestMsg)
        }
        // Read once so the decrypt-or-raw choice below uses one value for the whole call.
        val isEncryption = isEncryptionEnabled
        // Stays empty unless decryption succeeds; Gson parses an empty string to null, which the
        // encrypted branch reports as Invalid.
        var decryptResponse = ""
        val result = try {
            val request = RequestModel(model.toPayload())
            val res = sharedApiService.performPostRequest(endPoint, request)
            val resJson = res.body()
            val statusCode = res.code()
            // A missing body is checked first, so even a 200 with no body becomes Invalid carrying
            // code 200.
            when {
                resJson == null -> {
                    statusCode to Resource.Invalid<RatingEngineSubmitResponse>(ApiErrorHandler.getErrorModel(res, Gson()).toErrorModel(res.code()))
                }

                statusCode == HttpURLConnection.HTTP_OK -> {
                    try {
                        // Runs whether or not encryption is on; a missing or non-string "res"
                        // field throws here and is only printed, leaving decryptResponse empty.
                        val apiResEn = resJson.get("res").asString
                        decryptResponse = apiResEn.fiDecrypt()
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: TAG, "Decrypted response $decryptResponse")
                        }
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
                        // Example: encryption on and "res" decrypting to valid response JSON gives
                        // 200 paired with Resource.Valid of the parsed object.
                        isEncryption -> {
                            val parsedResponse = Gson().fromJson(decryptResponse, RatingEngineSubmitResponse::class.java)
                            when {
                                parsedResponse != null -> {
                                    val apiResponseMsg = parsedResponse.fiToPrettyJson()
                                    val responseMsg = "Response --> \n$apiResponseMsg"
                                    if (FusionUtils.isDevBuildSDK()) {
                                        Log.e(BaseRepository::class.simpleName ?: TAG, responseMsg)
                                    }
                                    statusCode to Resource.Valid(parsedResponse)
                                }

                                else -> {
                                    statusCode to Resource.Invalid<RatingEngineSubmitResponse>(ApiErrorHandler.getErrorModel(res, Gson()).toErrorModel(res.code()))
                                }
                            }
                        }

                        else -> {
                            // With encryption off the body object is mapped directly and any
                            // decrypted text is ignored.
                            val parsedResponse = Gson().fromJson(resJson, RatingEngineSubmitResponse::class.java)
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
                                    statusCode to Resource.Invalid<RatingEngineSubmitResponse>(ApiErrorHandler.getErrorModel(res, Gson()).toErrorModel(res.code()))
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Any other code with a body, e.g. 500, becomes Invalid carrying that code.
                    statusCode to Resource.Invalid<RatingEngineSubmitResponse>(ApiErrorHandler.getErrorModel(res, Gson()).toErrorModel(res.code()))
                }
            }
        } catch (exc: Exception) {
            // Covers I/O and JSON parse failures alike; -1 marks that no HTTP status is known.
            exc.printStackTrace()
            -1 to Resource.Invalid<RatingEngineSubmitResponse>(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(exc)))
        }
        // The Pair exists only for this log step.
        return result.applyApiLog(endPoint, requestApiMsg).second
    }
}
