/*
 * Searches bugs for the current workspace token and returns the decoded MyBugsResponse wrapped in
 * a Resource. The request model is rendered to pretty JSON for dev logging and the API log, while
 * toPayload builds the body that is posted. On a 200 reply with a body, the encryption flag read
 * before the call decides whether the decrypted "res" string or the raw body is mapped. Non-200
 * replies, unparseable bodies and thrown exceptions all end as Resource.Invalid.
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
import com.elnorel.shared.data.model.MyBugsResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.data.model.MyBugsSearchModel
import com.elnorel.v2.domain.repo.IMyBugsSearchRepo
import java.net.HttpURLConnection

/**
 * Uses sharedApiService, isEncryptionEnabled and applyApiLog from BaseRepository and holds no
 * state of its own, so separate calls do not affect each other.
 */
class MyBugsSearchRepoImpl(
    apiService: FusionInspectApiService
) : BaseRepository(apiService), IMyBugsSearchRepo {

    /**
     * The query, filter lists and page are not checked here; empty lists or any page value go to
     * the server as they are.
     */
    override suspend fun myBugsSearch(
        query: String,
        statuses: List<String>,
        severities: List<String>,
        types: List<String>,
        page: Int
    ): Resource<MyBugsResponse> {

        val url      = APINames.MY_DEVICE_BUGS_SEARCH
        // A missing token is sent as an empty string instead of failing before the request.
        val requestModel = MyBugsSearchModel(
            APIHelper.token ?: "",
            query,
            statuses,
            severities,
            types,
            page
        )
        val jsonRequest = requestModel.fiToPrettyJson(true)
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(TAG, "Request --> $url\n$jsonRequest")
        }

        // Read once before the request, so the decoding branch below follows the flag as it was at
        // call time.
        val encOn = isEncryptionEnabled
        val pair: Pair<Int, Resource<MyBugsResponse>> = try {
            val response = sharedApiService.performPostRequest(
                url = url,
                requestBody = RequestModel(requestModel.toPayload())
            )
            val body = response.body()
            val code = response.code()

            // Only a 200 response with a body is parsed; anything else becomes an error model
            val parsed: MyBugsResponse? = if (body != null && code == HttpURLConnection.HTTP_OK) {
                var jsonResponse = ""
                try {
                    // If "res" is absent or not a string, this throws, the catch below swallows it
                    // and jsonResponse stays empty.
                    val element = body.get("res")
                    val encrypted: String = element.asString
                    jsonResponse = encrypted.fiDecrypt()
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(TAG, "Decrypted response $jsonResponse")
                        Log.e(TAG, "Decrypted response API $jsonResponse")
                    }
                } catch (e : Exception){
                    e.printStackTrace()
                }

                if (encOn) {
                    // Gson returns null for an empty string, so a failed decryption leaves parsed
                    // null and leads to the error branch.
                    val model: MyBugsResponse? = Gson().fromJson(jsonResponse, MyBugsResponse::class.java)
                    if (model != null && FusionUtils.isDevBuildSDK()) {
                        Log.e(TAG, "Response --> \n${model.fiToPrettyJson()}")
                    }
                    model
                } else {
                    // A mapping error here is not caught locally; it falls to the outer catch and
                    // is reported with code -1.
                    val model: MyBugsResponse? = Gson().fromJson(body, MyBugsResponse::class.java)
                    if (model != null && FusionUtils.isDevBuildSDK()) {
                        Log.e(TAG, "Response --> \n${body.fiToPrettyJson()}")
                    }
                    model
                }
            } else {
                null
            }

            // Example: a 500 reply skips parsing, so parsed is null and the result is Pair(500,
            // Invalid) built from the error body.
            if (parsed != null) {
                Pair(code, Resource.Valid(parsed))
            } else {
                Pair(
                    code,
                    Resource.Invalid<MyBugsResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // No HTTP status exists on this path, so -1 is recorded as the code.
            Pair(-1, Resource.Invalid<MyBugsResponse>(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e))))
        }
        // The status code is only passed to applyApiLog; the caller receives just the Resource.
        return pair.applyApiLog(url, jsonRequest).second
    }


    private companion object {
        val TAG: String = BaseRepository::class.simpleName ?: "TAG"
    }

}
