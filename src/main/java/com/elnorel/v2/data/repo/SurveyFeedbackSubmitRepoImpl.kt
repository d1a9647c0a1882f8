/*
 * Submits survey feedback to the survey-feedback API and turns the outcome into a Resource. submit
 * logs the request, posts the model's payload, and hands the Retrofit response to mapResponse. The
 * resulting status-code and Resource pair then goes through applyApiLog before the Resource is
 * returned. mapResponse chooses success or error by whether a body is present and whether the code
 * is exactly 200. On 200 it reads either the decrypted "res" field or the raw body, depending on
 * the encryption flag captured in submit.
 */
package com.elnorel.v2.data.repo

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elnorel.network.RequestModel
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.utils.APINames
import com.elnorel.network.utils.ApiErrorHandler
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.base.BaseRepository
import com.elnorel.shared.data.model.SurveyFeedbackSubmitResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.data.model.SurveyFeedbackSubmitModel
import com.elnorel.v2.domain.repo.ISurveyFeedbackSubmitRepo
import java.net.HttpURLConnection
import retrofit2.Response

class SurveyFeedbackSubmitRepoImpl(
    apiService: FusionInspectApiService
) : BaseRepository(apiService), ISurveyFeedbackSubmitRepo {

    override suspend fun submit(
        model: SurveyFeedbackSubmitModel
    ): Resource<SurveyFeedbackSubmitResponse> {
        val apiName = APINames.SURVEYS_SUBMIT_FEEDBACK
        val prettyRequestJson: String = model.fiToPrettyJson(true)
        logDev("Request --> $apiName\n$prettyRequestJson")
        // The flag is read once here and passed into mapResponse, so the parsing branch does not
        // read it again after the request returns.
        val enableEncryption = isEncryptionEnabled
        val response: Pair<Int, Resource<SurveyFeedbackSubmitResponse>> = try {
            val apiResponse = sharedApiService.performPostRequest(
                apiName,
                RequestModel(model.toPayload())
            )
            mapResponse(apiResponse, enableEncryption)
        } catch (e: Exception) {
            e.printStackTrace()
            val error = ApiErrorHandler.getNetworkErrorMessage(e)
            Pair(
                -1,
                Resource.Invalid(ErrorModel(error))
            )
        }
        // The status code in the pair is used only for the applyApiLog call; callers get just the
        // Resource.
        val withLog = response.applyApiLog(apiName, prettyRequestJson)
        return withLog.second
    }

    // Maps the API response to its status code and resource; with encryption enabled
    // the body is parsed from the decrypted "res" field.
    private fun mapResponse(
        apiResponse: Response<JsonObject>,
        enableEncryption: Boolean,
    ): Pair<Int, Resource<SurveyFeedbackSubmitResponse>> {
        val body = apiResponse.body()
        val code = apiResponse.code()
        // Retrofit leaves body null for non-2xx replies, so most failures become an Invalid here,
        // built from the error response with the same code.
        if (body == null) {
            val errorModel = ApiErrorHandler.getErrorModel(apiResponse, Gson())
            return Pair(code, Resource.Invalid(errorModel.toErrorModel(apiResponse.code())))
        }
        // Only exactly 200 counts as success; a 201 with a body falls to the error branch at the
        // end.
        if (code == HttpURLConnection.HTTP_OK) {
            var apiResString = ""
            // Decrypting "res" is tried whatever the flag says; if the field is absent or
            // decryption throws, the exception is swallowed and apiResString stays empty.
            try {
                apiResString = body.get("res").asString.fiDecrypt()
                logDev("Decrypted response $apiResString")
                if (FusionUtils.isDevBuildSDK()) {
                    Log.e(
                        BaseRepository::class.simpleName ?: "TAG",
                        "Decrypted response API $apiResString"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (enableEncryption) {
                // Gson yields null for an empty string, so a failed decryption falls through to
                // the error model instead of a Valid result.
                Gson().fromJson(apiResString, SurveyFeedbackSubmitResponse::class.java)?.let {
                    logDev("Response --> \n" + it.fiToPrettyJson())
                    return Pair(code, Resource.Valid(it))
                }
                val errorModel = ApiErrorHandler.getErrorModel(apiResponse, Gson())
                return Pair(code, Resource.Invalid(errorModel.toErrorModel(apiResponse.code())))
            } else {
                // Without encryption the response is parsed straight from the JsonObject body, and
                // the decrypted string is ignored.
                Gson().fromJson(body, SurveyFeedbackSubmitResponse::class.java)?.let {
                    logDev("Response --> \n" + body.fiToPrettyJson())
                    return Pair(code, Resource.Valid(it))
                }
                val errorModel = ApiErrorHandler.getErrorModel(apiResponse, Gson())
                return Pair(code, Resource.Invalid(errorModel.toErrorModel(apiResponse.code())))
            }
        } else {
            val errorModel = ApiErrorHandler.getErrorModel(apiResponse, Gson())
            return Pair(code, Resource.Invalid(errorModel.toErrorModel(apiResponse.code())))
        }
    }

    /**
     * Writes at error level under the BaseRepository tag, and only in dev builds.
     */
    private fun logDev(value: String) {
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", value)
        }
    }
}
