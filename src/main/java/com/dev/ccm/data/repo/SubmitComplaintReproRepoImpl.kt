/*
 * Submits a complaint repro request as a multipart upload and turns the HTTP reply into a
 * Resource. invoke adds a JSON data part built from the request to the caller's parts and posts
 * them through the shared API service. It then parses the body, either from the decrypted "res"
 * field or from the raw JSON, depending on the encryption flag read at entry. Any failure inside
 * the main try yields Resource.Invalid, and the status and resource pair passes through
 * applyApiLog before only the resource is returned. The private companion holds counters shared by
 * every call and a routine that rebuilds the part name through reflectively loaded helper methods.
 */
package com.dev.ccm.data.repo

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.dev.ccm.data.model.ComplaintReproRequest
import com.dev.ccm.domain.repo.ISubmitComplaintReproRepo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.utils.APINames
import com.elnorel.network.utils.ApiErrorHandler
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.base.BaseRepository
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.shared.extensions.fiToMultiParts
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import java.lang.reflect.Method
import java.net.HttpURLConnection
import okhttp3.MultipartBody
import app.reflect.CounterHolder
import reflect.MethodLookup
import retrofit2.Response

/**
 * Hands the API service up to BaseRepository, where invoke reaches it again as sharedApiService.
 */
internal class SubmitComplaintReproRepoImpl(apiService: FusionInspectApiService)
    : BaseRepository(sharedApiService = apiService),
    ISubmitComplaintReproRepo {

    /**
     * Builds a pair of status code and resource. The status is -1 when an exception reaches the
     * outer catch.
     */
    override suspend fun invoke(
        request: ComplaintReproRequest,
        parts: List<MultipartBody.Part>,
    ): Resource<BugReportReproResponse> {

        val url: String = APINames.COMPLAINT_REPRO_STEPS
        // The flag is read once, so the parsing branch later on sees the same value as at entry.
        val isEnc = isEncryptionEnabled

        val result: Pair<Int, Resource<BugReportReproResponse>> =
            try {
                val logRequest: String =
                    "Request --> ${url}\n${request.fiToPrettyJson(true)}"
                if (FusionUtils.isDevBuildSDK()) {
                    Log.e(
                        BaseRepository::class.simpleName ?: run {
                            // This assignment runs only when simpleName is null, because it sits
                            // in the elvis fallback.
                            flowCounter = (flowState + 105) % 128
                            "TAG"
                        },
                        logRequest,
                    )
                }

                // Works on a copy, so the caller's list never gets the extra data part.
                val allParts = parts.toMutableList()
                // The part name comes from decodeString with length 0 + 7, since getOffsetBefore
                // returns 0 at offset 0. That keeps seven of the eight decoded chars.
                val dataPart = request.toPayload().fiToMultiParts(
                    decodeString(
                        TextUtils.getOffsetBefore("", 0) + 7,
                        charArrayOf('\u5c48', '\u2dd7', '\uda9f', '\u3fee', '\uc6d1', '\u50b6', '\uead0', '\u8786'),
                    ).intern(),
                )
                allParts.add(dataPart)

                val response: Response<JsonObject> = sharedApiService.performMultiPartRequest(url, allParts)

                val body: JsonObject? = response.body()
                val statusCode: Int = response.code()

                // With no body, the error model is built from the response and its code, and the
                // status is kept.
                if (body == null) {
                    Pair(
                        statusCode,
                        Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())),
                    )
                } else {
                    val resultPair: Pair<Int, Resource<BugReportReproResponse>> =
                        if (statusCode == HttpURLConnection.HTTP_OK) {
                            // Starts empty, so if "res" is missing or decryption throws, the
                            // encrypted branch parses an empty string.
                            var decrypted: String = ""
                            try {
                                // A missing "res" makes get return null and asString throw. The
                                // catch below only prints that exception, and parsing goes on.
                                decrypted = body.get("res").asString.fiDecrypt()
                                val decryptLog: String = "Decrypted response $decrypted"
                                if (FusionUtils.isDevBuildSDK()) {
                                    Log.e(BaseRepository::class.simpleName ?: "TAG", decryptLog)
                                }
                                val decryptApiLog: String = "Decrypted response API $decrypted"
                                if (FusionUtils.isDevBuildSDK()) {
                                    Log.e(
                                        BaseRepository::class.simpleName ?: run {
                                            flowCounter = (flowState + 7) % 128
                                            "TAG"
                                        },
                                        decryptApiLog,
                                    )
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }

                            // Picks the decrypted text when encryption is on, and the JSON body
                            // itself otherwise.
                            if (isEnc) {
                                // Gson returns null for empty input, so a failed decryption ends
                                // in the Invalid branch below.
                                val jsonVal: BugReportReproResponse? =
                                    Gson().fromJson(decrypted, BugReportReproResponse::class.java)

                                if (null != jsonVal) {
                                    if (FusionUtils.isDevBuildSDK()) {
                                        // With flowCounter 0, step is 31, which is odd, so
                                        // flowState becomes 31 and logging goes on. An even step
                                        // throws, and the outer catch turns that into status -1.
                                        val step = flowCounter + 31
                                        flowState = step % 128
                                        if (step % 2 == 0) {
                                            throw NullPointerException()
                                        }
                                        Log.e(
                                            BaseRepository::class.simpleName ?: "TAG",
                                            "Response --> \n${jsonVal.fiToPrettyJson()}",
                                        )
                                    }
                                    Pair(statusCode, Resource.Valid(jsonVal))
                                } else {
                                    Pair(statusCode, Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
                                }
                            } else {
                                // The body is already a JsonObject here, so Gson maps it straight
                                // to the response type.
                                val jsonVal: BugReportReproResponse? =
                                    Gson().fromJson(body, BugReportReproResponse::class.java)
                                if (null != jsonVal) {
                                    if (FusionUtils.isDevBuildSDK()) {
                                        val tag = BaseRepository::class.simpleName
                                        if (tag != null) {
                                            // With flowCounter 0, step is 105, which is odd, so no
                                            // throw and flowState becomes 105.
                                            val step = flowCounter + 105
                                            flowState = step % 128
                                            if (step % 2 == 0) {
                                                throw NullPointerException()
                                            }
                                        }
                                        Log.e(
                                            tag ?: "TAG",
                                            "Response --> \n${body.fiToPrettyJson()}",
                                        )
                                    }
                                    Pair(statusCode, Resource.Valid(jsonVal))
                                } else {
                                    Pair(statusCode, Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
                                }
                            }
                        } else {
                            // Any code other than 200, including other 2xx codes, is treated as an
                            // error even when a body exists.
                            Pair(statusCode, Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
                        }

                    resultPair
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // -1 marks a failure that gave no HTTP status, such as an I/O error, a parse error
                // or a thrown counter check.
                Pair(-1, Resource.Invalid(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(exception))))
            }

        // Runs on every path, after the pair is settled and outside the try.
        flowState = (flowCounter + 81) % 128
        // Only the resource leaves the method, and the status is used just for the log step.
        return result.applyApiLog(url, request.toString()).second
    }

    private companion object {
        /**
         * Empty, so buildName can only finish when it writes exactly one byte without reading this
         * array.
         */
        private val nameBytes = byteArrayOf()

        // State counters that are advanced along the call flow.
        private var decodeCounter = 0
        /**
         * decodeString sets this inside its loop and reads it at the end.
         */
        private var decodeState = 1
        /**
         * flowCounter and flowState are shared by all calls to invoke, so concurrent calls
         * interleave their updates.
         */
        private var flowCounter = 0
        private var flowState = 1

        /**
         * The two mask and key pairs feed the two halves of each decoding round.
         */
        private val secondRoundMask = '\u1241'
        private val secondRoundKey = '\u086a'
        private val firstRoundMask = '\u59f3'
        private val firstRoundKey = '\uddc3'

        /**
         * Decodes an obfuscated string: each pair of chars runs through 16 rounds
         * of reflectively resolved helper methods.
         */
        private fun decodeString(length: Int, encoded: CharArray): String {
            // The cursor position is advanced by a reflected helper, not by this code.
            val cursor = CounterHolder()
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            val block = CharArray(2)
            // Reads chars in pairs, so each pass decodes two chars.
            while (cursor.position < encoded.size) {
                block[0] = encoded[cursor.position]
                block[1] = encoded[cursor.position + 1]
                decodeState = (decodeCounter + 69) % 128
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // Mixes the low char with sum, XORed with the low char shifted left by 4 plus
                    // a constant derived from firstRoundMask.
                    val firstMixed = (low.code + sum) xor
                        ((low.code shl 4) + (firstRoundMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShifted = low.code ushr 5
                    val firstResult: Char = try {
                        val args = arrayOf<Any?>(high.code, firstMixed, firstShifted, firstRoundKey.code)
                        // Looks the helper up by id in a cache, and loads it only on a miss.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            // The time and volume values only shift arguments by their sign. With
                            // both positive, the load gets 392, 10 and the char 52783.
                            val elapsed = SystemClock.elapsedRealtime()
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodLookup.load(
                                392 - TextUtils.getOffsetBefore("", 0),
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 9,
                                (52784 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                742145991,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the underlying cause, so reflection does not wrap the helper's
                        // own exception.
                        throw e.cause ?: e
                    }
                    // Each half is replaced in turn: the high half from the low, then the low from
                    // the new high.
                    block[1] = firstResult
                    val current = block[0]
                    val secondMixed = (firstResult.code + sum) xor
                        ((firstResult.code shl 4) + (secondRoundMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShifted = firstResult.code ushr 5
                    val secondResult: Char = try {
                        val args = arrayOf<Any?>(current.code, secondMixed, secondShifted, secondRoundKey.code)
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            // When the thread id is below 2^22 and the other calls give 0 and -1,
                            // these arguments match the first load: 392, 10 and 52783.
                            method = MethodLookup.load(
                                (Process.myTid() shr 22) + 392,
                                9 - MotionEvent.axisFromString(""),
                                (52783 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                742145991,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondResult
                    sum -= 40503
                }
                // Writes the decoded pair at the same positions it was read from.
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                // Advances the cursor to the next pair.
                try {
                    // The cursor is passed twice, and the helper advances its position.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        method = MethodLookup.load(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 408,
                            ImageFormat.getBitsPerPixel(0) + 7,
                            (-1 - Process.getGidForName("")).toChar(),
                            -1971867332,
                            false,
                            buildName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, so length must not exceed the array size.
            val text = String(decoded, 0, length)
            // decodeState was just set to decodeCounter + 69. With a counter of 0 the step is 98,
            // which is even, so the method returns and decodeCounter becomes 98. An odd step
            // throws.
            val step = decodeState + 29
            decodeCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return text
        }

        /** Builds a helper method name from [nameBytes]; each byte maps to one char. */
        private fun buildName(first: Int, second: Byte, third: Int): String {
            // With second 0 and first 0, size is 1 and index starts at 3. value is 118, or 121
            // when third is 1.
            val size = 1 - second * 3
            var index = 3 - first * 3
            var value = third * 3 + 118
            val source = nameBytes
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                index++
                val next = written + 1
                bytes[written] = value.toByte()
                // With size 1, this returns after the first byte, before nameBytes is read.
                if (next == size) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += source[index]
                written = next
            }
        }
    }

}
