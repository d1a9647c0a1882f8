/*
 * Implements the shared repository by posting each input model's payload through the inherited API
 * service and turning the reply into a Resource. Both calls follow the same path: log the request
 * JSON in dev builds, wrap toPayload() in a RequestModel, post it under the API name, then branch
 * on whether a body exists and on the HTTP code. On a 200 reply the body's "res" string is
 * decrypted first, and the inherited isEncryptionEnabled flag, read once before the request,
 * decides whether the decrypted text or the raw body is parsed. Every outcome becomes a code and
 * Resource pair that goes through applyApiLog before the Resource is returned.
 */
package com.elnorel.shared.domain

import android.util.Log
import com.google.gson.Gson
import com.elnorel.network.RequestModel
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.utils.APINames
import com.elnorel.network.utils.ApiErrorHandler
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.base.BaseRepository
import com.elnorel.shared.data.inputModels.HandShakeInputModel
import com.elnorel.shared.data.inputModels.PassportAuthModel
import com.elnorel.shared.data.model.HandShakeResponse
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import java.net.HttpURLConnection

/**
 * The API service is only handed to BaseRepository; requests go through the inherited
 * sharedApiService.
 */
class SharedRepositoryImpl(
    apiService: FusionInspectApiService,
): BaseRepository(apiService), SharedRepository {

    override suspend fun handShake(inputModel: HandShakeInputModel): Resource<HandShakeResponse> {
        val apiName = APINames.CLIENT_HANDSHAKE
        // Built once and reused for both the dev log and the applyApiLog call at the end.
        val requestJson = inputModel.fiToPrettyJson(true)
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", "Request --> $apiName\n$requestJson")
        }

        // Read into a local before the request, so the parse branch follows the flag's value at
        // the time the call started.
        val encryptionEnabled = isEncryptionEnabled
        // Stays empty unless decrypting a 200 reply succeeds; the encrypted branch parses whatever
        // it holds at that point.
        var decodedRes = ""

        // Each branch yields the HTTP code with its Resource so applyApiLog can record both; the
        // outer try turns any thrown exception into the -1 pair below.
        val result: Pair<Int, Resource<HandShakeResponse>> = try {

            val requestModel= RequestModel(inputModel.toPayload())
            val response = sharedApiService.performPostRequest(apiName,requestModel)
            val body = response.body()
            val code = response.code()
            // Without a body there is nothing to parse, so the error model is built from the
            // response whatever its code.
            if(body == null){
                Pair(code, Resource.Invalid<HandShakeResponse>(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
            }else if(code == HttpURLConnection.HTTP_OK){
                // The body is decrypted whenever the call succeeds; it is only used when encryption is enabled
                try {
                    // Throws if the body has no string "res" field; the inner catch absorbs that,
                    // so the flow still reaches the parse step below.
                    val encrypted = body["res"].asString

                    decodedRes = encrypted.fiDecrypt()
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response $decodedRes")
                        Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response API $decodedRes")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // With encryption on, the decrypted text is the payload; with it off, the body
                // itself is mapped, so a plain 200 reply without "res" still parses.
                if (encryptionEnabled) {
                    val json = Gson().fromJson(decodedRes, HandShakeResponse::class.java)
                    // A null parse result is reported through the error handler with the
                    // response's own code, here 200, rather than as Valid.
                    if (json!=null){
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", "Response --> \n${json.fiToPrettyJson()}")
                        }
                        Pair(code, Resource.Valid(json))
                    }else{
                        Pair(code, Resource.Invalid<HandShakeResponse>(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
                    }
                }else{
                    val json = Gson().fromJson(body, HandShakeResponse::class.java)
                    if (json!=null){
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", "Response --> \n${body.fiToPrettyJson()}")
                        }
                        Pair(code, Resource.Valid(json))
                    }else{
                        Pair(code, Resource.Invalid<HandShakeResponse>(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
                    }
                }
            }else{
                // A non-200 reply that has a body goes straight to the error handler; for example,
                // a 401 yields Pair(401, Invalid(...)).
                Pair(code, Resource.Invalid<HandShakeResponse>(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // There is no response to read a code from here, so the pair carries -1 and a message
            // built from the exception.
            Pair(-1, Resource.Invalid<HandShakeResponse>(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(ex))))
        }

        // applyApiLog receives the whole pair, and only the Resource is returned to the caller.
        return result.applyApiLog(apiName, requestJson).second
    }

    /**
     * Follows the same sequence as handShake, differing only in the API name and the
     * SignInResponse type the reply is mapped to.
     */
    override suspend fun passportAuth(inputModel: PassportAuthModel): Resource<SignInResponse>{
        val apiName = APINames.PASSPORT_AUTH
        val requestJson = inputModel.fiToPrettyJson(true)
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", "Request --> $apiName\n$requestJson")
        }

        val encryptionEnabled = isEncryptionEnabled
        var decodedRes = ""

        val result: Pair<Int, Resource<SignInResponse>> = try {

            val requestModel= RequestModel(inputModel.toPayload())

            val response = sharedApiService.performPostRequest(apiName,requestModel)
            val body = response.body()
            val code = response.code()
            if(body == null){
                Pair(code, Resource.Invalid<SignInResponse>(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
            }else if(code == HttpURLConnection.HTTP_OK){
                // The body is decrypted whenever the call succeeds; it is only used when encryption is enabled
                try {
                    val encrypted = body["res"].asString

                    decodedRes = encrypted.fiDecrypt()
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response $decodedRes")
                        Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response API $decodedRes")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (encryptionEnabled) {
                    // Malformed decrypted text makes Gson throw outside the inner try, so the
                    // outer catch reports it as a -1 error rather than an HTTP one.
                    val json = Gson().fromJson(decodedRes, SignInResponse::class.java)
                    if (json!=null){
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", "Response --> \n${json.fiToPrettyJson()}")
                        }
                        Pair(code, Resource.Valid(json))
                    }else{
                        Pair(code, Resource.Invalid<SignInResponse>(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
                    }
                }else{
                    // Gson maps the body tree directly here, so no "res" wrapper is needed for
                    // this branch to succeed.
                    val json = Gson().fromJson(body, SignInResponse::class.java)
                    if (json!=null){
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(BaseRepository::class.simpleName ?: "TAG", "Response --> \n${body.fiToPrettyJson()}")
                        }
                        Pair(code, Resource.Valid(json))
                    }else{
                        Pair(code, Resource.Invalid<SignInResponse>(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
                    }
                }
            }else{
                Pair(code, Resource.Invalid<SignInResponse>(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Pair(-1, Resource.Invalid<SignInResponse>(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(ex))))
        }

        // As in handShake, the code part of the pair only reaches applyApiLog and is dropped from
        // the return value.
        return result.applyApiLog(apiName, requestJson).second
    }
}
