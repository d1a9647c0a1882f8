/*
 * Requests one page of bug records for the current token and turns the reply into a Resource of
 * MyBugsResponse. myBugs builds a MyBugsModel from the token and page, posts its payload with the
 * shared API service, and on a 200 reply with a body parses either the decrypted "res" field or
 * the plain body, as chosen by isEncryptionEnabled. Each branch yields a status code and Resource
 * pair, which applyApiLog receives with the endpoint and request text before the Resource is
 * returned.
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
import com.elnorel.v2.data.model.MyBugsModel
import com.elnorel.v2.domain.repo.IMyBugsRepo
import java.net.HttpURLConnection

class MyBugsRepoImpl(apiService: FusionInspectApiService) :
    BaseRepository(apiService),
    IMyBugsRepo {
    override suspend fun myBugs(page: Int): Resource<MyBugsResponse> {
        val tagName = "TAG"
        val endpoint = APINames.MY_DEVICE_BUGS
        // The page number is passed through unchecked, so zero or negative values reach the server
        // as given.
        val requestModel = MyBugsModel(
            APIHelper.token.orEmpty(), page
        )
        val prettyRequest = requestModel.fiToPrettyJson(true)
        val logRequest = "Request --> $endpoint\n$prettyRequest"
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: tagName, logRequest)
        }
        // Read once up front, so a flag change while the request is suspended does not switch the
        // parsing path.
        val isEncrypted = isEncryptionEnabled
        // Default left in place when decryption fails, so an encrypted reply whose "res" cannot be
        // read leads to a null parse and Resource.Invalid.
        var decryptedResponse = ""

        return try {
            val response = sharedApiService.performPostRequest(
                endpoint,
                RequestModel(requestModel.toPayload())
            )
            val responseObj = response.body()
            val code = response.code()
            // A null body means nothing to parse; the error model comes from the response itself.
            if (responseObj == null) {
                code to Resource.Invalid<MyBugsResponse>(
                    ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                )
            } else {
                // Any status other than 200 skips parsing, even with a body present.
                if (code == HttpURLConnection.HTTP_OK) {
                    // The encrypted payload is carried in the "res" field
                    try {
                        // Runs in both modes; failures such as a missing "res" key are only
                        // printed, so plain replies still reach the unencrypted branch.
                        decryptedResponse = responseObj["res"].asString.fiDecrypt()
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(
                                BaseRepository::class.simpleName ?: "TAG",
                                "Decrypted response $decryptedResponse"
                            )
                        }
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(
                                BaseRepository::class.simpleName ?: "TAG",
                                "Decrypted response API $decryptedResponse"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The encrypted branch parses decryptedResponse, never responseObj.
                    if (isEncrypted) {
                        val decryptedObj =
                            Gson().fromJson(decryptedResponse, MyBugsResponse::class.java)
                        if (decryptedObj != null) {
                            val prettyResponse = decryptedObj.fiToPrettyJson()
                            val logResponse = "Response --> \n$prettyResponse"
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: tagName, logResponse)
                            }
                            code to Resource.Valid(decryptedObj)
                        } else {
                            code to Resource.Invalid<MyBugsResponse>(
                                ApiErrorHandler.getErrorModel(response, Gson())
                                    .toErrorModel(response.code())
                            )
                        }
                    } else {
                        // Plain mode maps the JSON body directly and logs that body rather than
                        // the parsed object.
                        val decryptedObj = Gson().fromJson(responseObj, MyBugsResponse::class.java)
                        if (decryptedObj != null) {
                            val prettyResponse = responseObj.fiToPrettyJson()
                            val logResponse = "Response --> \n$prettyResponse"
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: tagName, logResponse)
                            }
                            code to Resource.Valid(decryptedObj)
                        } else {
                            code to Resource.Invalid<MyBugsResponse>(
                                ApiErrorHandler.getErrorModel(response, Gson())
                                    .toErrorModel(response.code())
                            )
                        }
                    }
                } else {
                    code to Resource.Invalid<MyBugsResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                }
            }
        } catch (e: Exception) {
            // Transport or parse exceptions become code -1 with a network error message; for every
            // branch applyApiLog sees the code, and second returns only the Resource.
            e.printStackTrace()
            -1 to Resource.Invalid<MyBugsResponse>(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e)))
        }.applyApiLog(endpoint, prettyRequest).second
    }
}
