/*
 * Requests one page of complaint data by page number and maps the HTTP reply to a Resource of
 * MyComplaintResponse. myComplaints() wraps the token and page number in a MyComplaintsModel, logs
 * it in dev builds and posts it through the shared API service inherited from BaseRepository. A
 * reply with no body or a non-200 status becomes Invalid. A 200 reply is parsed either from the
 * decrypted "res" field or from the raw body, depending on isEncryptionEnabled. Each result,
 * including a caught exception, is logged through applyApiLog together with its status code.
 */
package com.elnorel.v2complaint.data.repo

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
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
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.data.model.MyComplaintsModel
import com.elnorel.v2complaint.domain.repo.IMyComplaintsRepo
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintResponse
import java.net.HttpURLConnection

internal class MyComplaintsRepoImpl constructor(
    apiService: FusionInspectApiService
) : BaseRepository(apiService),IMyComplaintsRepo {

    override suspend fun myComplaints(pageNo:Int): Resource<MyComplaintResponse> {

        val apiName = APINames.MY_DEVICE_COMPLAINTS

        // pageNo is sent as given, with no range check here, so zero or negative values reach the
        // server unchanged.
        val jsonPayload = MyComplaintsModel(
            token = APIHelper.token ?: "",
            pageNo = pageNo
        )

        // The pretty request JSON, with nulls kept, feeds both the dev-build log and the closing
        // applyApiLog call.
        val pRequestData = jsonPayload.fiToPrettyJson(serializeNull = true)
        val requestLog = "Request --> $apiName\n" + pRequestData
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", requestLog)
        }

        // Captured before the call, so the branch below uses the same flag value for the whole
        // reply.
        val isEncrypted = isEncryptionEnabled

        val result: Pair<Int, Resource<MyComplaintResponse>> = try {

            val payload = jsonPayload.toPayload()
            val response = sharedApiService.performPostRequest(apiName, RequestModel(payload))

            val responseBody = response.body() as JsonObject?
            val code = response.code()

            val resource: Resource<MyComplaintResponse> = when {
                // 1️⃣ Null response body
                responseBody == null -> {
                    Resource.Invalid<MyComplaintResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                }

                // 2️⃣ HTTP 200 OK
                code == HttpURLConnection.HTTP_OK -> {

                    // Decrypt the "res" field
                    var decryptedResponseStr = ""
                    try {
                        // If "res" is absent or decryption throws, the catch below only prints the
                        // error and decryptedResponseStr keeps its initial value.
                        val encryptedData = responseBody["res"].asString
                        decryptedResponseStr = encryptedData.fiDecrypt()
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response $decryptedResponseStr")
                        }

                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response API $decryptedResponseStr")
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // With encryption on, the decrypted text is parsed and logged as the
                    // re-serialized model. With it off, the raw body is parsed and logged as is.
                    if (isEncrypted){

                        val model = Gson().fromJson(decryptedResponseStr, MyComplaintResponse::class.java)
                        if (model == null) {
                            Resource.Invalid<MyComplaintResponse>(
                                ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                            )
                        } else {
                            val responseLog = "Response --> \n" + model.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: "TAG", responseLog)
                            }
                            Resource.Valid(model)
                        }

                    }else{
                        val model = Gson().fromJson(responseBody, MyComplaintResponse::class.java)
                        if (model == null) {
                            Resource.Invalid<MyComplaintResponse>(
                                ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                            )
                        } else {
                            val responseLog = "Response --> \n" + responseBody.fiToPrettyJson()
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: "TAG", responseLog)
                            }
                            Resource.Valid(model)
                        }

                    }
                }



                // 3️⃣ Non-200 response (400, 401, 403, 500, etc.)
                else -> {
                    // For example, a 500 reply with a body falls here and yields Invalid, built
                    // from that response with code 500.
                    Resource.Invalid<MyComplaintResponse>(
                        ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())
                    )
                }
            }

            code to resource

        } catch (e: Exception) {
            // Reached by any exception in payload building, in the network call or in parsing
            // outside the inner try; the pair then carries -1 instead of an HTTP status.
            e.printStackTrace()
            val msg = ApiErrorHandler.getNetworkErrorMessage(e)
            -1 to Resource.Invalid<MyComplaintResponse>(ErrorModel(msg))


        }

        // applyApiLog receives the status and the request JSON; callers get only the Resource from
        // the returned pair.
        return result.applyApiLog(apiName, pRequestData).second
    }

}
