package com.elnorel.v2.data.repo

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.elnorel.network.RequestModel
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.model.SurveyFeedback
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.APINames
import com.elnorel.network.utils.ApiErrorHandler
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.base.BaseRepository
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.data.mapper.toSurveyFeedback
import com.elnorel.v2.data.model.SurveyFeedbackModel
import com.elnorel.v2.data.model.SurveyFeedbackResponse
import com.elnorel.v2.domain.repo.ISurveyRepo
import java.net.HttpURLConnection

/**
 * Implements ISurveyRepo on top of BaseRepository, which supplies sharedApiService and
 * isEncryptionEnabled, and sends each survey call as a POST through the shared API service.
 */
internal class SurveyRepoImpl(apiService: FusionInspectApiService) : BaseRepository(apiService),
    ISurveyRepo {
    /**
     * Posts a survey feedback request and turns the HTTP result into a Resource of SurveyFeedback,
     * with the response type mapped by toSurveyFeedback only when the outcome is valid.
     */
    override suspend fun feedback(msg: String): Resource<SurveyFeedback> {
        // A null APIHelper.token is sent as an empty string, and the caller's msg travels as
        // cfrToken.
        val requestModel = SurveyFeedbackModel(
            token = APIHelper.token ?: "",
            cfrToken = msg
        )
        // Holds the decrypted response text and is read only when encryption is enabled; if
        // reading or decrypting "res" throws, it keeps this initial value.
        var decodedString = ""

        // The pretty JSON is built once and reused for the dev log and for applyApiLog at the end.
        val jsonRequest = requestModel.fiToPrettyJson(true)
        val apiName = APINames.SURVEY_ASK_FEEDBACK
        val logData = "Request --> $apiName\n$jsonRequest"
        if (FusionUtils.isDevBuildSDK()) Log.e(BaseRepository::class.simpleName ?: "TAG", logData)
        // Read once into a local, so the whole call uses the value seen at this point.
        val isEncryptionEnabled = isEncryptionEnabled
        // The try block and its catch each yield a Pair of HTTP code and Resource; applyApiLog
        // receives the pair with the API name and request JSON, and only the Resource part goes on
        // to responseMapper.
        return Resource.responseMapper(try {
            val response =
                sharedApiService.performPostRequest(apiName, RequestModel(requestModel.toPayload()))

            val errorMessage = "TAG"

            val body = response.body()
            val code = response.code()

            // A missing body and any code other than 200 both produce an Invalid built by
            // ApiErrorHandler from the response and its HTTP code.
            if (body != null) {
                if (code == HttpURLConnection.HTTP_OK) {
                    try {
                        // Expects a string field named "res" in the body; if it is missing or not
                        // a string, the exception is caught here and decoding is skipped.
                        val result = body.get("res").asString
                        val decryptedResult = result.fiDecrypt()
                        decodedString = decryptedResult

                        val logMessage = "Decrypted response $decryptedResult"
                        // Both decrypted-response logs are written only in dev SDK builds.
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", logMessage)
                        }

                        val logMsg = "Decrypted response API $decryptedResult"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", logMsg)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }

                    // With encryption on, the model is parsed from the decrypted text; with it
                    // off, it is parsed directly from the raw JSON body.
                    if (isEncryptionEnabled) {
                        val decryptedObj =
                            Gson().fromJson(decodedString, SurveyFeedbackResponse::class.java)
                        if (decryptedObj != null) {
                            val msg =
                                "Response --> \n" + decryptedObj.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) Log.e(
                                BaseRepository::class.simpleName ?: errorMessage,
                                msg
                            )
                            // The Pair keeps the HTTP code beside the result for applyApiLog.
                            Pair(code, Resource.Valid(decryptedObj))
                        } else {
                            // A null parse result is reported through the same error path as an
                            // HTTP failure, using the original response.
                            val errorModel =
                                ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(
                                    response.code()
                                )
                            Pair(code, Resource.Invalid<SurveyFeedbackResponse>(errorModel))
                        }
                    } else {
                        // The body is parsed as-is, without reading "res".
                        val responseObj = Gson().fromJson(
                            body as JsonElement,
                            SurveyFeedbackResponse::class.java
                        )
                        if (responseObj != null) {
                            val msg = "Response --> \n" + body.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) Log.e(
                                BaseRepository::class.simpleName ?: errorMessage,
                                msg
                            )
                            Pair(code, Resource.Valid(responseObj))
                        } else {
                            val errorModel =
                                ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(
                                    response.code()
                                )
                            Pair(code, Resource.Invalid<SurveyFeedbackResponse>(errorModel))
                        }
                    }
                } else {
                    val errorModel = ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    Pair(code, Resource.Invalid<SurveyFeedbackResponse>(errorModel))
                }
            } else {
                val errorModel = ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                Pair(code, Resource.Invalid<SurveyFeedbackResponse>(errorModel))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the request or from parsing ends here, and its message is derived
            // by ApiErrorHandler from the exception itself.
            val networkError = ApiErrorHandler.getNetworkErrorMessage(e)
            val errorModel = ErrorModel(networkError)
            // -1 stands in the code slot because no HTTP status is available on this path.
            Pair(-1, Resource.Invalid<SurveyFeedbackResponse>(errorModel))
        }.applyApiLog(apiName, jsonRequest).second) {
            // Runs only on the response type carried by the Resource, converting
            // SurveyFeedbackResponse into the domain SurveyFeedback.
            it.toSurveyFeedback()
        }
    }
}
