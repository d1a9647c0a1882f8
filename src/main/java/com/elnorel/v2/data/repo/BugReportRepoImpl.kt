/*
 * Implements the bug-report repository over the shared API service: submitBug sends a bug report
 * as a multipart request, and fetchLoadPartials posts the current token to fetch load partials.
 * Both methods follow the same path: build and optionally log the request, call sharedApiService,
 * then on a non-null 200 body try to decrypt its "res" field and parse either that decrypted text
 * or the raw body, depending on isEncryptionEnabled. Every outcome, including a thrown exception,
 * becomes a status code paired with a Resource, which passes through applyApiLog before only the
 * Resource is returned. The companion's decodeString and buildName rebuild a string at runtime
 * through reflectively resolved helpers, and submitBug passes that string to fiToMultiParts.
 */
package com.elnorel.v2.data.repo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import codec.MethodLookup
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
import com.elnorel.shared.data.model.BugReportResponse
import com.elnorel.shared.extensions.fiToMultiParts
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.data.model.BugReportModel
import com.elnorel.v2.data.model.LoadPartialsModel
import com.elnorel.v2.data.model.LoadPartialsResponse
import com.elnorel.v2.domain.repo.IBugReportRepo
import java.net.HttpURLConnection
import okhttp3.MultipartBody
import java.lang.reflect.Method

/**
 * Relies on sharedApiService, isEncryptionEnabled and applyApiLog, none of which is declared in
 * this class.
 */
class BugReportRepoImpl(apiService: FusionInspectApiService) : BaseRepository(apiService), IBugReportRepo {

    /**
     * The caller's parts are sent unchanged, followed by one extra part built from the request
     * payload.
     */
    override suspend fun submitBug(
        request: BugReportModel,
        parts: List<MultipartBody.Part>
    ): Resource<BugReportResponse> {
        val TAG = BaseRepository::class.simpleName ?: "TAG"
        // Holds the HTTP status with its Resource, and every branch below assigns it before the
        // method returns.
        var result: Pair<Int?, Resource<BugReportResponse>>? = null

        val url = APINames.BUG_REPORT

        // Read once before the request, so the branch chosen after the response follows the flag's
        // value at the start of the call.
        val isEncrypted = isEncryptionEnabled
        try {
            val requestString = request.fiToPrettyJson(true)
            if (FusionUtils.isDevBuildSDK())
                Log.e(TAG, "Request --> $url\n$requestString")

            val partsList: MutableList<MultipartBody.Part> = parts.toMutableList()
            // The payload part is appended last; its argument comes from decodeString, not from
            // the request.
            partsList.add(
                request.toPayload().fiToMultiParts(
                    decodeString(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf()).intern()
                )
            )
            val response =
                sharedApiService.performMultiPartRequest(url, partsList)

            val respBody = response.body()
            val responseCode = response.code()

            // A null body or any status other than 200, such as 201, goes to the error branch
            // below.
            if (respBody != null && responseCode == HttpURLConnection.HTTP_OK) {
                var decryptedResponseJson = ""
                // A missing "res" field or a failed decryption is only printed here and leaves
                // decryptedResponseJson empty.
                try {
                    val encryptedResponse = respBody["res"].asString
                    decryptedResponseJson = encryptedResponse.fiDecrypt()
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(TAG, "Decrypted response $decryptedResponseJson")
                        Log.e(TAG, "Decrypted response API $decryptedResponseJson")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Without encryption the raw JSON body is parsed directly, and only the encrypted
                // branch below reads decryptedResponseJson.
                if (!isEncrypted) {
                    val responseModel = Gson().fromJson(respBody, BugReportResponse::class.java)
                    if (responseModel == null) {
                        val errorModel = ApiErrorHandler.getErrorModel(response, Gson())
                        result = responseCode to Resource.Invalid<BugReportResponse>(
                            errorModel.toErrorModel(response.code())
                        )
                    } else {
                        if (FusionUtils.isDevBuildSDK())
                            Log.e(
                                TAG,
                                "Response --> \n${respBody.fiToPrettyJson()}"
                            )
                        result = responseCode to Resource.Valid(responseModel)
                    }
                } else {
                    // If decryption failed, Gson parses an empty string to null, so the call falls
                    // into the Invalid branch.
                    val responseModel =
                        Gson().fromJson(decryptedResponseJson, BugReportResponse::class.java)

                    if (responseModel != null) {
                        if (FusionUtils.isDevBuildSDK())
                            Log.e(
                                TAG,
                                "Response --> \n${responseModel.fiToPrettyJson()}"
                            )
                        result = responseCode to Resource.Valid(responseModel)
                    } else {
                        val errorModel = ApiErrorHandler.getErrorModel(response, Gson())
                        result = responseCode to Resource.Invalid<BugReportResponse>(
                            errorModel.toErrorModel(response.code())
                        )
                    }
                }
            } else {
                // Empty body or non-200 status
                val errorModel = ApiErrorHandler.getErrorModel(response, Gson())
                // The error model is built from the response itself, and the real status code is
                // kept in the pair.
                result = responseCode to Resource.Invalid<BugReportResponse>(
                    errorModel.toErrorModel(response.code())
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // -1 marks a thrown exception rather than an HTTP status, and the message comes from
            // the exception.
            result =
                -1 to Resource.Invalid<BugReportResponse>(
                    ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e))
                )
        }
        // The cast to a non-null Int status holds because every path above assigned result; here
        // the log receives request.toString(), whereas fetchLoadPartials logs pretty JSON.
        return (result as Pair<Int, Resource<BugReportResponse>>).applyApiLog(
            url,
            request.toString()
        ).second
    }


    /**
     * Follows the same request, decrypt and parse path as submitBug, but as a JSON POST carrying
     * only a token.
     */
    override suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse> {
        var TAG = BaseRepository::class.simpleName ?: "TAG"
        var result: Pair<Int?, Resource<LoadPartialsResponse>>? = null

        // In extension mode the extension token is sent instead of the regular one.
        val pfd = if (APIHelper.isExtension) APIHelper.tokenExt else APIHelper.token
        val apiName = APINames.LOAD_PARTIALS

        // A null token is sent as an empty string, so the request is still made.
        val xMdl = LoadPartialsModel(pfd ?: "")
        // The same pretty JSON is used for the dev log and for applyApiLog at the end.
        val reqtPretty = xMdl.fiToPrettyJson(true)

        if (FusionUtils.isDevBuildSDK())
            Log.e(TAG, "Request --> $apiName\n${reqtPretty}")

        var decryptedResp: String = ""
        // Copied into a local variable so the branch after the response uses the value read before
        // the request.
        val isEncryptionEnabled = this.isEncryptionEnabled
        try {
            // Shadows the model above and wraps its payload in RequestModel for the POST body.
            val xMdl = RequestModel(xMdl.toPayload())
            val response = sharedApiService.performPostRequest(apiName, xMdl)
            val body = response.body()
            val responseCode = response.code()

            if (body != null && responseCode == HttpURLConnection.HTTP_OK) {


                try {
                    // As in submitBug, a failure here is only printed and leaves decryptedResp
                    // empty, which then parses to null.
                    val encrptResp = body["res"].asString
                    decryptedResp = encrptResp.fiDecrypt()
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(TAG, "Decrypted response $decryptedResp")
                        Log.e(TAG, "Decrypted response API $decryptedResp")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This branch is the reverse of the one in submitBug: the encrypted case comes
                // first here.
                if (isEncryptionEnabled) {
                    val mdl = Gson().fromJson(decryptedResp, LoadPartialsResponse::class.java)
                    if (mdl == null) {
                        val errModel = ApiErrorHandler.getErrorModel(response, Gson())
                        result = responseCode to Resource.Invalid<LoadPartialsResponse>(
                            errModel.toErrorModel(response.code())
                        )
                    } else {
                        if (FusionUtils.isDevBuildSDK())
                            Log.e(TAG,
                                "Response --> \n${mdl.fiToPrettyJson()}")
                        result = responseCode to Resource.Valid(mdl)
                    }
                } else {
                    // The raw body is parsed without decryption, and a null result becomes Invalid
                    // with the response's status.
                    val mdl = Gson().fromJson(body, LoadPartialsResponse::class.java)
                    if (mdl == null) {
                        val errModel = ApiErrorHandler.getErrorModel(response, Gson())
                        result = responseCode to Resource.Invalid<LoadPartialsResponse>(
                            errModel.toErrorModel(response.code())
                        )
                    } else {
                        if (FusionUtils.isDevBuildSDK())
                            Log.e(TAG,
                                "Response --> \n${body.fiToPrettyJson()}")
                        result = responseCode to Resource.Valid(mdl)
                    }
                }
            } else {
                // Empty body or non-200 status
                val errModel = ApiErrorHandler.getErrorModel(response, Gson())
                result = responseCode to Resource.Invalid<LoadPartialsResponse>(
                    errModel.toErrorModel(response.code())
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // -1 marks an exception instead of an HTTP status code.
            result = -1 to Resource.Invalid<LoadPartialsResponse>(
                ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e))
            )
        }
        return (result as Pair<Int, Resource<LoadPartialsResponse>>).applyApiLog(
            apiName,
            reqtPretty
        ).second
    }

    companion object {
        // Seed used to restore the encoded strings of this class
        private const val STRING_KEY = -654093779745078590L
        /**
         * Source of the byte steps that buildName adds up.
         */
        private val NAME_BYTES = byteArrayOf()

        // Restores a string kept in encoded form, one char at a time through reflectively resolved helpers
        private fun decodeString(offset: Int, encoded: CharArray): String {
            // The permuter's position and offset fields drive the loop below and are handed to the
            // second helper.
            val permuter = CharPermuter()
            // The first four chars of the permuted array act as a rolling key, and only the chars
            // after them become the output.
            val chars = CharPermuter.permute(STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, offset)
            permuter.position = 4
            // The loop's own body never changes position, so the loop ends only when the second
            // helper call advances it.
            while (permuter.position < chars.size) {
                permuter.offset = permuter.position - 4
                val index = permuter.position
                // Each char is mixed with one of the first four: at position 6, chars[6] is
                // combined with chars[2], and the step is 6 - 4 = 2.
                val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
                val step = permuter.offset.toLong()
                val key = STRING_KEY
                // The helper takes the mixed value, the step and the key, all as longs, and
                // returns the restored char.
                val decoded: Char = try {
                    val args = arrayOf<Any?>(mixed, step, key)
                    // The resolved Method is looked up in a cache first, and the lookup with
                    // buildName runs only when nothing is cached.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val first = (NAME_BYTES[1] + 1).toByte()
                        method = MethodLookup.resolve(
                            106 - Color.alpha(0),
                            6 - Drawable.resolveOpacity(0, 0),
                            (53785 - TextUtils.getTrimmedLength("")).toChar(),
                            1294041955,
                            false,
                            buildName(first.toInt(), first.toInt(), first),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's own exception, so its cause is rethrown when
                    // there is one.
                    throw e.cause ?: e
                }
                // Writes the restored char back in place, so the array ends up holding the decoded
                // text after its four-char prefix.
                chars[index] = decoded
                // The second helper receives the permuter in both argument slots.
                try {
                    val args = arrayOf<Any?>(permuter, permuter)
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - View.resolveSizeAndState(0, 0, 0),
                            5 - TextUtils.lastIndexOf("", '0'),
                            ((Process.myTid() shr 22) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four-char prefix, so a nine-char array yields a five-char string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from NAME_BYTES
        private fun buildName(start: Int, index: Int, count: Byte): String {
            // count is expected to be zero or negative, since the output size is 1 - 2 * count:
            // with count = -2, out holds 5 bytes and the loop stops at index 4.
            val doubled = count * 2
            var value = start * 4 + 67
            val source = NAME_BYTES
            // Starts reading NAME_BYTES at 4 - 4 * index, so index 1 starts at 0.
            var position = 4 - index * 4
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = 0
            while (true) {
                // Each byte is the running sum of the start value and the NAME_BYTES steps read so
                // far.
                out[i] = value.toByte()
                if (i == last) {
                    // Bytes are widened with 0xff so negative bytes become chars from 128 to 255
                    // rather than sign-extended values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                i++
                value += source[position]
                position++
            }
        }
    }

}
