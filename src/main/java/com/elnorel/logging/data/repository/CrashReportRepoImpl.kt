/*
 * Submits a crash report as a multipart request and reduces the HTTP reply to a status code paired
 * with a Resource. submitCrash appends the request's payload as one more part, sends all parts
 * through sharedApiService, and passes the Response to handleResponse; an exception becomes status
 * -1 with Resource.Invalid. handleResponse returns an error model for a null body, a non-200
 * status or a null parse, and otherwise parses either the decrypted "res" field or the raw body,
 * depending on the encryption flag. The pair goes through applyApiLog and only the Resource
 * reaches the caller, while the companion builds the payload part's name at runtime through
 * reflectively resolved helpers.
 */
package com.elnorel.logging.data.repository

import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elnorel.logging.data.model.CrashReportResponse
import com.elnorel.logging.data.model.SubmitCrashRequest
import com.elnorel.logging.domain.repository.ICrashReportRepo
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.utils.APINames
import com.elnorel.network.utils.ApiErrorHandler
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.base.BaseRepository
import com.elnorel.shared.extensions.fiToMultiParts
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import java.net.HttpURLConnection
import okhttp3.MultipartBody
import app.reflect.CharIntHolder
import reflect.MethodLookup
import retrofit2.Response
import java.lang.reflect.Method

class CrashReportRepoImpl(apiService: FusionInspectApiService) : BaseRepository(apiService),
    ICrashReportRepo {

    override suspend fun submitCrash(request: SubmitCrashRequest, parts: List<MultipartBody.Part>)
            : Resource<CrashReportResponse> {
        val apiName = APINames.SUBMIT_CRASH
        // Read once, so the same value decides whether handleResponse parses the decrypted field
        // or the raw body for this call.
        val isEncEnabled = isEncryptionEnabled

        val result = try {

            val message = "Request --> $apiName\n${request.fiToPrettyJson(true)}"
            // The message is built on every call, but it is logged only in dev SDK builds.
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(BaseRepository::class.simpleName ?: "TAG", message)
            }

            // toMutableList makes a new list, so appending the payload part leaves the caller's
            // list untouched.
            val allParts = parts.toMutableList()

            // The payload becomes the last part, after all caller parts; its part name is produced
            // by decodeString and interned.
            allParts.add(
                request.toPayload().fiToMultiParts(
                    decodeString(
                        charArrayOf(),
                        charArrayOf(),
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        Color.alpha(0) + 566484771,
                        charArrayOf()
                    ).intern()
                )
            )

            // Perform the API request
            val response = sharedApiService.performMultiPartRequest(apiName, allParts)
            // The try's value is the pair from handleResponse: HTTP status code first, Resource
            // second.
            handleResponse(response, isEncEnabled)
        } catch (ex: Exception) {
            // Any exception in the try, including a failed cast of the body, lands here; -1 marks
            // a failure that produced no HTTP status, and the message comes from ApiErrorHandler.
            ex.printStackTrace()
            Pair(
                -1, Resource.Invalid(
                    ErrorModel(
                        ApiErrorHandler.getNetworkErrorMessage(
                            ex
                        )
                    )
                )
            )
        }

        // applyApiLog receives the whole pair and the request's toString, but only the Resource is
        // returned, so callers never see the status code.
        return result.applyApiLog(apiName, request.toString()).second
    }

    /**
     * The body is cast to JsonObject?, so a body of another type throws ClassCastException, which
     * submitCrash's catch converts to status -1.
     */
    private fun handleResponse(
        response: Response<*>,
        isEncEnabled: Boolean
    ): Pair<Int, Resource<CrashReportResponse>> {
        val statusCode = response.code()
        val jsonRes = response.body() as JsonObject?

        // Return the error
        fun errorResponse(): Pair<Int, Resource<CrashReportResponse>> {
            // The error model is read from the raw Response with a fresh Gson and keeps the actual
            // status code, so a null body on a 200 reply still reports 200.
            val apiErrorModel = ApiErrorHandler.getErrorModel(response, Gson())
            val errorModel = apiErrorModel.toErrorModel(response.code())
            return Pair(statusCode, Resource.Invalid(errorModel))
        }

        // Response body is null
        jsonRes ?: return errorResponse()

        // Status code is not OK
        if (statusCode != HttpURLConnection.HTTP_OK) return errorResponse()

        // Decrypt the response; it is only used when encryption is enabled
        val decryptedResponse = try {
            // Read the objects
            val encryptedRes = jsonRes.get("res").asString

            // Decryption runs whatever the flag says; a missing or non-string "res" field, or a
            // decrypt failure, is caught and yields an empty string, and the result is used only
            // on the encrypted path.
            val decrypted = encryptedRes.fiDecrypt()
            val message = "Decrypted response $decrypted"
            // Both decrypted-text messages are logged only in dev SDK builds.
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(BaseRepository::class.simpleName ?: "TAG", message)
            }
            val apiMessage = "Decrypted response API $decrypted"
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(BaseRepository::class.simpleName ?: "TAG", apiMessage)
            }

            // Return the decrypted response
            decrypted
        } catch (ex: Exception) {
            // With encryption on, this empty string makes Gson's fromJson return null, so the
            // elvis falls through to errorResponse with status 200.
            ex.printStackTrace()
            ""
        }

        // When Encryption is enabled
        if (isEncEnabled) {

            // Parse the decrypted response
            val crashReportResponse =
                Gson().fromJson(decryptedResponse, CrashReportResponse::class.java)
                    ?: return errorResponse()

            val message = "Response --> \n${crashReportResponse.fiToPrettyJson()}"
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(BaseRepository::class.simpleName ?: "TAG", message)
            }

            // Reached only after the HTTP_OK check, so the code paired with Valid here is always
            // 200.
            return Pair(statusCode, Resource.Valid(crashReportResponse))
        }

        // When Encryption is false
        val crashReportResponse =
            Gson().fromJson(jsonRes, CrashReportResponse::class.java)
                ?: return errorResponse()

        // The raw JSON body is logged here, whereas the encrypted path logs the parsed object.
        val message = "Response --> \n${jsonRes.fiToPrettyJson()}"
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", message)
        }
        // As on the encrypted path, a Valid result always carries status 200.
        return Pair(statusCode, Resource.Valid(crashReportResponse))
    }

    /**
     * Holds the constants and the two helpers that build the payload part's name at runtime.
     */
    companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * Each XOR_KEY constant is XORed with the same 64-bit constant in decodeString before it
         * is mixed into an output character.
         */
        private const val XOR_KEY_LONG = 4970463725918451325L
        private const val XOR_KEY_INT = 268648305
        private const val XOR_KEY_CHAR = '\u767d'

        // Decodes a string through reflectively resolved helper methods
        private fun decodeString(
            seed: CharArray,
            input: CharArray,
            mask: Char,
            shift: Int,
            table: CharArray
        ): String {
            // holder carries the loop index and a value the update helper writes; keys and states
            // are copies, so the caller's seed and table arrays are never modified.
            val holder = CharIntHolder()
            val seedLength = seed.size
            val keys = CharArray(seedLength)
            val tableLength = table.size
            val states = CharArray(tableLength)
            System.arraycopy(seed, 0, keys, 0, seedLength)
            System.arraycopy(table, 0, states, 0, tableLength)
            keys[0] = (keys[0].code xor mask.code).toChar()
            states[2] = (states[2].code + shift).toChar()
            val inputLength = input.size
            val output = CharArray(inputLength)
            holder.index = 0
            while (holder.index < inputLength) {
                try {
                    // Each of the four helpers is first looked up by an integer id; resolve runs
                    // only when getCached returns null, computing its arguments from platform
                    // calls on zero or empty inputs.
                    var firstMethod = MethodLookup.getCached(-616750766)
                    if (firstMethod == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        // The comparison chain maps the float to -1, 0 or 1 before subtracting it.
                        val first = 362 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val second = 5 - TextUtils.indexOf("", '0', 0, 0)
                        val key = (48927 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        firstMethod = MethodLookup.resolve(
                            first, second, key, 1699824844, false,
                            decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The helper is invoked statically with the holder, and its Int result indexes
                    // states.
                    val stateIndex = (firstMethod as Method).invoke(null, holder) as Int

                    var secondMethod = MethodLookup.getCached(-2127209001)
                    if (secondMethod == null) {
                        secondMethod = MethodLookup.resolve(
                            Color.red(0) + 60, View.resolveSize(0, 0) + 6,
                            (TextUtils.indexOf("", '0', 0, 0) + 43250).toChar(), 1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // keyIndex chooses which key and state slot this step overwrites.
                    val keyIndex = (secondMethod as Method).invoke(null, holder) as Int

                    // Only the first four keys are read here; index 5, for example, reads keys[1].
                    val mixedKey = keys[holder.index % 4].code * 32718
                    val state = states[stateIndex]
                    var updateMethod = MethodLookup.getCached(1900689338)
                    if (updateMethod == null) {
                        val first = 373 - TextUtils.lastIndexOf("", '0', 0)
                        val second = 6 - KeyEvent.normalizeMetaState(0)
                        val key = (58976 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                        val minusOne: Byte = -1
                        updateMethod = MethodLookup.resolve(
                            first, second, key, -819572188, false,
                            decodeName(14, minusOne.toShort(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (updateMethod as Method).invoke(null, holder, mixedKey, state.code)

                    // nextState reads the same slot as state, stateIndex, after the update call.
                    val nextKey = keys[keyIndex].code * 32718
                    val nextState = states[stateIndex]
                    var charMethod = MethodLookup.getCached(622277679)
                    if (charMethod == null) {
                        val first = Color.red(0) + 448
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val key = (59491 - Color.red(0)).toChar()
                        val minusOne: Byte = -1
                        charMethod = MethodLookup.resolve(
                            first, second, key, -1686416975, false,
                            decodeName(13, minusOne.toShort(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // The char helper combines the scaled key with the state code, and its result
                    // becomes the new state at keyIndex.
                    val charValue = (charMethod as Method).invoke(null, nextKey, nextState.code) as Char

                    // Both slots at keyIndex are rewritten before the output is computed, so each
                    // character depends on every earlier step and the order of these lines
                    // matters.
                    states[keyIndex] = charValue
                    keys[keyIndex] = holder.value
                    // The input char is XORed with the freshly written key and three
                    // constant-derived terms, each first XORed with the same 64-bit value; the
                    // final toInt().toChar() keeps only the low 16 bits.
                    output[holder.index] = (input[holder.index].code.toLong()
                            xor keys[keyIndex].code.toLong()
                            xor (XOR_KEY_LONG xor 0x44faa26c9055767dL)
                            xor (XOR_KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                            xor (XOR_KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // The index advances only after a character is written; an exception leaves it
                    // unchanged and ends the loop by rethrowing.
                    holder.index++
                } catch (e: Throwable) {
                    // Unwrap exceptions thrown by the reflectively invoked methods
                    val cause = e.cause
                    // Reflection wraps a helper's exception in InvocationTargetException, so its
                    // cause is rethrown to surface the helper's own error; other throwables
                    // propagate as they are.
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The output has exactly as many characters as the input; with empty input the loop
            // and all reflective calls are skipped.
            return String(output)
        }

        /**
         * Returns halfLength * 2 + 1 characters; halfLength 2 gives 5. The first byte comes from
         * seed, and each later byte is the previous one minus NAME_BYTES[offset + 5 + i], where i
         * is that previous byte's position.
         */
        private fun decodeName(seed: Int, offset: Short, halfLength: Byte): String {
            val lastIndex = halfLength * 2
            val source: ByteArray? = NAME_BYTES
            var sourceIndex = offset + 4
            var current = 122 - seed * 4
            val decoded = ByteArray(lastIndex + 1)
            var index = -1
            if (source == null) {
                current = -current + sourceIndex
                index = -1
            }
            while (true) {
                index++
                sourceIndex++
                decoded[index] = current.toByte()
                // When halfLength is 0 this returns after the first byte, before NAME_BYTES is
                // read.
                if (index == lastIndex) {
                    // Each byte becomes a char with a zero high byte
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                current = -source!![sourceIndex] + current
            }
        }
    }
}
