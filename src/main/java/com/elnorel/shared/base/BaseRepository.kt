/*
 * Sends requests through the shared API service and turns each reply into a pair of HTTP status
 * and Resource for repository subclasses. performPostRequest and performMultiPartRequest serialize
 * the parameters to JSON, encrypt them with toPayload, and run the call inside safeAPICall.
 * safeAPICall decrypts the "res" field of a 200 reply and parses it with Gson into the reified
 * type, and it turns thrown exceptions into Resource.Invalid. applyApiLog then records the request
 * and the result through ApiLogger. The companion's decodeString builds a string at runtime by
 * mapping each character through reflectively resolved methods, then optionally rotating and
 * reversing it.
 */
package com.elnorel.shared.base

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elnorel.network.RequestModel
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.utils.ApiErrorHandler
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.network.utils.encrypt
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.extensions.fiFormatJsonString
import com.elnorel.shared.extensions.fiGetApiEndpoint
import com.elnorel.shared.extensions.fiToJson
import com.elnorel.shared.extensions.fiToMultiParts
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.shared.logs.ApiLog
import com.elnorel.shared.logs.ApiLogger
import com.elnorel.utility.FusionUtils
import decoder.CharScrambler
import decoder.MethodLookup
import java.net.HttpURLConnection
import okhttp3.MultipartBody
import retrofit2.Response
import java.lang.reflect.Method

abstract class BaseRepository(
    val sharedApiService: FusionInspectApiService
): BaseRepo{

    companion object {
        private val encodedTable = byteArrayOf()

        /**
         * Passed as the second argument to the per-character mapping method in decodeString.
         */
        private const val DECODE_KEY: Int = -1215772586

        // Builds a short string from the encoded byte table.
        private fun decodeTableString(header: Int, length: Short, offset: Int): String {
            // The result has 1 - offset*3 bytes. The first byte is header + 98, and each later
            // byte adds the next table byte, read from index length*2 + 4 onward, to the running
            // value. With offset 0 the loop returns after one byte without reading the table,
            // while offset -1 gives four bytes and reads three table entries.
            var position = length * 2 + 4
            var current = header + 98
            val result = ByteArray(1 - offset * 3)
            var x = 0
            while(true) {
                result[x] = current.toByte()
                if(++x == result.size) return result.toString(charset("ISO-8859-1"))
                current += encodedTable[position]
                position++
            }
        }

        // Restores an obfuscated string from its encoded characters.
        @PublishedApi
        internal fun decodeString(offset: Int, reverse: Boolean, shift: Int, encoded: CharArray, length: Int): String {
            try {
                val scrambler = CharScrambler()
                var charArray = CharArray(length)
                // Both loops share scrambler.index, so it is reset here and again before the
                // reverse loop.
                scrambler.index = 0
                while (scrambler.index < length) {
                    scrambler.value = encoded[scrambler.index]
                    // Each char's code is first raised by offset, then replaced by what the
                    // looked-up method returns for that code and DECODE_KEY.
                    charArray[scrambler.index] = (offset + scrambler.value.code).toChar()

                    val position = scrambler.index
                    // The method is taken from MethodLookup's cache by id and resolved only on a
                    // miss. Its result is cast to Method and then to Char, so a different return
                    // type fails with a cast error.
                    val mapMethod = (MethodLookup.getCachedMethod(590080652)
                        ?: MethodLookup.resolveMethod(
                            448,
                            6,
                            59491.toChar(),
                            -1656254702,
                            false,
                            decodeTableString(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )) as Method
                    charArray[position] = mapMethod.invoke(null, charArray[position].code, DECODE_KEY) as Char

                    val advanceMethod = (MethodLookup.getCachedMethod(-490233314)
                        ?: MethodLookup.resolveMethod(
                            508,
                            3,
                            22441.toChar(),
                            1554761600,
                            false,
                            decodeTableString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    // Nothing in this loop increments scrambler.index itself, so the loop ends
                    // only if this invoked method moves the index forward.
                    advanceMethod.invoke(null, scrambler, scrambler)
                }
                // Rotates left by shift, which must not exceed length or arraycopy throws. For
                // example, length 5 and shift 2 turn "abcde" into "cdeab".
                if (shift > 0) {
                    scrambler.shift = shift
                    val rotated = CharArray(length)
                    System.arraycopy(charArray, 0, rotated, 0, length)
                    System.arraycopy(rotated, 0, charArray, length - scrambler.shift, scrambler.shift)
                    System.arraycopy(rotated, scrambler.shift, charArray, 0, length - scrambler.shift)
                }
                // Reversal runs after rotation, so with both options set the rotated text is read
                // backwards.
                if (reverse) {
                    val reversed = CharArray(length)
                    scrambler.index = 0
                    while (scrambler.index < length) {
                        reversed[scrambler.index] = charArray[length - scrambler.index - 1]
                        val advanceMethod = (MethodLookup.getCachedMethod(-490233314)
                            ?: MethodLookup.resolveMethod(
                                508,
                                3,
                                22441.toChar(),
                                1554761600,
                                false,
                                decodeTableString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )) as Method
                        advanceMethod.invoke(null, scrambler, scrambler)
                    }
                    charArray = reversed
                }
                return String(charArray)
            } catch (e: Throwable) {
                // Method.invoke wraps failures of the called method, so the underlying cause is
                // rethrown when one exists.
                throw e.cause ?: e
            }
        }
    }


    /**
     * Always true here. It is the default for safeAPICall's own flag and is checked by toPayload
     * before encrypting.
     */
    val isEncryptionEnabled : Boolean = true

    /**
     * Encrypts only the pretty JSON produced here. The request methods call this inside the API
     * lambda, so an encryption failure is caught by safeAPICall.
     */
    fun <T> T.toPayload(): String{
        var parsedPayload = this.fiToPrettyJson(true)
        if(isEncryptionEnabled){
            parsedPayload = parsedPayload.encrypt()
        }
        return parsedPayload
    }

    /**
     * Being inline with a reified T lets Gson get T::class.java at each call site.
     */
    suspend inline fun <reified T> safeAPICall(
        apiCall: suspend () -> Response<JsonObject>,
        isEncryptionEnabled : Boolean = this.isEncryptionEnabled
    ): Pair<Int, Resource<T>> {
        return try {
            val response = apiCall()
            val jsonObject = response.body()
            val statusCode = response.code()
            if (jsonObject != null && statusCode == HttpURLConnection.HTTP_OK) {
                var decryptedString = ""
                // A failure while reading or decrypting "res" is only printed, and parsing goes
                // ahead with decryptedString as initialized.
                try {
                    val responseStr = jsonObject["res"].asString
                    decryptedString = responseStr.fiDecrypt()

                    if (FusionUtils.isDevBuildSDK()) Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response $decryptedString")
                    if (FusionUtils.isDevBuildSDK()) Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response API $decryptedString")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // The local flag chooses what is parsed: the decrypted text, or the raw JSON
                // object when encryption is off. Decryption is still attempted above in both
                // cases.
                if (isEncryptionEnabled) {
                    val responseObject = Gson().fromJson(decryptedString, T::class.java)
                    if (responseObject != null){
                        if (FusionUtils.isDevBuildSDK()) Log.e(BaseRepository::class.simpleName ?: "TAG", "Response --> \n${responseObject.fiToPrettyJson()}")
                        Pair(statusCode, Resource.Valid(responseObject))
                    }else{
                        // A null parse result is reported through ApiErrorHandler as an error,
                        // while the pair keeps the 200 status.
                        val apiErrorModel = ApiErrorHandler.getErrorModel(response, Gson())
                        val errorModel = apiErrorModel.toErrorModel(response.code())
                        Pair(statusCode, Resource.Invalid<T>(errorModel))
                    }
                } else {
                    val responseObject = Gson().fromJson(jsonObject, T::class.java)
                    if (responseObject != null){
                        if (FusionUtils.isDevBuildSDK()) Log.e(BaseRepository::class.simpleName ?: "TAG", "Response --> \n${jsonObject.fiToPrettyJson()}")
                        Pair(statusCode, Resource.Valid(responseObject))
                    }else{
                        val apiErrorModel = ApiErrorHandler.getErrorModel(response, Gson())
                        val errorModel = apiErrorModel.toErrorModel(response.code())
                        Pair(statusCode, Resource.Invalid<T>(errorModel))
                    }
                }
            } else {
                // Both non-200 replies and replies without a body arrive here.
                val apiErrorModel = ApiErrorHandler.getErrorModel(response, Gson())
                val errorModel = apiErrorModel.toErrorModel(response.code())
                val errorResource = Resource.Invalid<T>(errorModel)
                Pair(statusCode, errorResource)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val codeMessage = ApiErrorHandler.getNetworkErrorMessage(ex)
            val errorModel = ErrorModel(codeMessage)
            val resource = Resource.Invalid<T>(errorModel)
            // -1 marks a call that threw before any HTTP status existed.
            Pair(-1, resource)
        }
    }

    suspend inline fun <T, reified V> performPostRequest(
        endPoint: String,
        parameters: T
    ): Resource<V> {
        // The readable JSON is used for dev logging and applyApiLog. Only the encrypted payload
        // built inside the lambda is sent, wrapped in RequestModel.
        val requestJson = parameters.fiToPrettyJson(true)
        if (FusionUtils.isDevBuildSDK()) Log.e(BaseRepository::class.simpleName ?: "TAG", "Request --> $endPoint\n$requestJson")
        return safeAPICall<V>({
            val payload = parameters.toPayload()
            sharedApiService.performPostRequest(endPoint, RequestModel(payload))
        }).applyApiLog(endPoint, requestJson).second
    }

    suspend inline fun <T, reified V> performMultiPartRequest(
        endPoint: String,
        multiParts: List<MultipartBody.Part>,
        parameters: T? = null
    ): Resource<V> {

        val pair = safeAPICall<V>({
            val requestJson = parameters.fiToPrettyJson(true)
            if (FusionUtils.isDevBuildSDK()) Log.e(BaseRepository::class.simpleName ?: "TAG", "Request --> $endPoint\n$requestJson")
            // Copies the caller's parts so that adding the payload part leaves the list passed in
            // unchanged.
            val mutableMultiPart  = multiParts.toMutableList()
            val payload = parameters.toPayload()
            // The payload part's name comes from decodeString, which rotates the mapped chars left
            // by 3 and then reverses them. intern returns the canonical instance of that name.
            val partName = decodeString(231, true, 3, charArrayOf(), 7)
            mutableMultiPart.add(payload.fiToMultiParts(partName.intern()))
            sharedApiService.performMultiPartRequest(endPoint, mutableMultiPart)
        }).applyApiLog(endPoint, parameters?.toString() ?: "")
        return pair.second
    }

    /**
     * Records one ApiLog per call, both with the status taken from first. Valid logs its data
     * re-serialized to JSON, Invalid logs the error description, and any other Resource subtype is
     * not logged. Returns the receiver unchanged so callers can chain and read .second.
     */
    fun <T> Pair<Int, Resource<T>>.applyApiLog(endPoint: String, payload : String): Pair<Int, Resource<T>> {
        val resource = second
        when (resource) {
            is Resource.Valid -> {
                ApiLogger.logApiData(
                    ApiLog(
                        apiName = endPoint.fiGetApiEndpoint(),
                        url = endPoint,
                        request = payload.fiFormatJsonString(),
                        response = resource.data.fiToJson().fiFormatJsonString(),
                        responseCode = first
                    )
                )
            }

            is Resource.Invalid -> {
                ApiLogger.logApiData(
                    ApiLog(
                        apiName = endPoint.fiGetApiEndpoint(),
                        url = endPoint,
                        request = payload.fiFormatJsonString(),
                        response = resource.errorModel?.description.fiFormatJsonString(),
                        responseCode = first
                    )
                )
            }

            else -> {}
        }
        return this
    }
}
