/*
 * Submits a complaint's reproduction steps as a multipart upload and turns the HTTP outcome into a
 * Resource of BugReportReproResponse. The caller's parts are copied and one extra part built from
 * the request payload is added before the call goes out. A null body, a non-200 status, an
 * unparseable body and any thrown exception each become Resource.Invalid. With encryption on, the
 * "res" member of the body is decrypted before parsing; otherwise the body itself is parsed. The
 * companion holds counters and string-rebuilding helpers shared by every instance, whose
 * reflective methods are resolved and cached by numeric id.
 */
package com.elnorel.v2complaint.data.repo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder2
import java.net.HttpURLConnection
import reflect.MethodLookup
import com.google.gson.Gson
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
import com.elnorel.v2complaint.data.model.ComplaintReproRequest
import com.elnorel.v2complaint.domain.repo.ISubmitComplaintReproRepo
import okhttp3.MultipartBody
import java.lang.reflect.Method

/**
 * Implements ISubmitComplaintReproRepo on top of the API service handed to BaseRepository.
 */
class SubmitComplaintReproRepoImpl(sharedApiService: FusionInspectApiService) :
    BaseRepository(sharedApiService),
    ISubmitComplaintReproRepo {
    /**
     * Every outcome is built as a pair of status code and Resource and goes through applyApiLog;
     * the caller receives only the Resource half.
     */
    override suspend operator fun invoke(
        inspectionMetaData: ComplaintReproRequest,
        list: List<MultipartBody.Part>,
    ): Resource<BugReportReproResponse> {
        // The endpoint name serves both as the multipart target and as the endPoint given to
        // applyApiLog.
        val apiName = APINames.COMPLAINT_REPRO_STEPS
        // Read once before the request, so a change during the call does not alter which parsing
        // branch runs.
        val encryptionEnabled = isEncryptionEnabled
        // Stays -1 if the request throws before a response exists; the catch branch also reports
        // -1.
        var apiCode = -1
        // Holds the endpoint name, a newline and the pretty-printed request, and is only used in
        // the dev-build request log.
        var url = ""
        // Any exception inside, from building the parts, the network call, decryption lookup or
        // Gson parsing, lands in the single catch and yields code -1.
        val result: Pair<Int, Resource<BugReportReproResponse>> = try {
            url = apiName + "\n" + inspectionMetaData.fiToPrettyJson(true)
            if (FusionUtils.isDevBuildSDK()) {
                // Both counters stay in 0..127 because of the modulo; for example artificialFrames
                // 1 gives 116, which becomes accessFrame.
                val counter = artificialFrames + 115
                accessFrame = counter % 128
                Log.e(
                    BaseRepository::class.simpleName ?: "TAG",
                    "Request --> $url"
                )
            }

            // The caller's list is copied with toMutableList before the payload part is appended,
            // so the list passed in is left as it was.
            val responseBase = sharedApiService.performMultiPartRequest(
                apiName,
                list.toMutableList().apply {
                    // The extra part's name is produced by decodeChars, which writes its result
                    // into slot 0 of the one-element array.
                    val payload = inspectionMetaData.toPayload()
                    val decoded = arrayOfNulls<Any?>(1)
                    decodeChars(intArrayOf(), byteArrayOf(), false, decoded)
                    this.add(
                        payload.fiToMultiParts((decoded[0] as String).intern())
                    )
                },
            )
            // The body is a JSON object here, since its "res" member is read by name below.
            val responseAsString = responseBase.body()
            // Captured before branching so the error and success pairs carry the real status.
            apiCode = responseBase.code()
            // A missing body is treated as a failure whatever the status, with the error model
            // built by ApiErrorHandler from the raw response.
            if (responseAsString == null) {
                Pair(
                    apiCode,
                    Resource.Invalid(
                        ApiErrorHandler.getErrorModel(
                            responseBase,
                            Gson(),
                        ).toErrorModel(responseBase.code()),
                    ),
                )
            } else if (apiCode == HttpURLConnection.HTTP_OK) {
                // Starts empty so that if extracting or decrypting "res" throws, parsing below
                // sees an empty string; Gson returns null for empty input, which leads to Invalid.
                var decryptedResponse: String = ""
                try {
                    decryptedResponse =
                        responseAsString.get("res").asString.fiDecrypt()
                    // Both dev-build logs print the same decrypted text, one with an extra label.
                    val decryptedMessage = "Decrypted response $decryptedResponse"
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(
                            BaseRepository::class.simpleName ?: "TAG",
                            decryptedMessage
                        )
                    }
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(BaseRepository::class.simpleName ?: "TAG", "Decrypted response API $decryptedResponse")
                    }

                } catch (ex: Exception) {
                    // The failure is only printed; control continues to the parsing step rather
                    // than leaving the method.
                    ex.printStackTrace()
                }

                // Decides which text is parsed: the decrypted "res" string when enabled, the raw
                // body object when not.
                if (encryptionEnabled) {
                    val response = Gson().fromJson(
                        decryptedResponse,
                        BugReportReproResponse::class.java,
                    )
                    // A null parse result, as from an empty decrypted string, becomes Invalid with
                    // the server's error model.
                    if (response != null) {
                        val responseMessage = "Response --> \n${response.fiToPrettyJson()}"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(
                                BaseRepository::class.simpleName ?: "TAG",
                                responseMessage
                            )
                        }
                        // Success wraps the parsed object together with the 200 code.
                        Pair(apiCode, Resource.Valid(response))
                    } else Pair(
                        apiCode,
                        Resource.Invalid(
                            ApiErrorHandler.getErrorModel(
                                responseBase,
                                Gson(),
                            ).toErrorModel(responseBase.code()),
                        ),
                    )
                } else {
                    // Without encryption the body object is mapped straight onto the response
                    // type.
                    val response = Gson().fromJson(
                        responseAsString,
                        BugReportReproResponse::class.java,
                    )
                    if (response == null) {
                        Pair(
                            apiCode,
                            Resource.Invalid(
                                ApiErrorHandler.getErrorModel(
                                    responseBase,
                                    Gson(),
                                ).toErrorModel(responseBase.code()),
                            ),
                        )
                    } else {
                        // Built before the dev-build check, so the pretty JSON is computed even
                        // when nothing is logged.
                        val responseMessage = "Response --> \n${responseAsString.fiToPrettyJson()}"
                        if (FusionUtils.isDevBuildSDK()) {
                            // Worked example: accessFrame 116 gives counter 205, artificialFrames
                            // becomes 77, and 205 is odd, so the log branch runs.
                            val counter = accessFrame + 89
                            artificialFrames = counter % 128
                            // accessFrame always holds an even value, so the log branch is the one taken
                            if (counter % 2 != 0) {
                                Log.e(
                                    BaseRepository::class.simpleName ?: "TAG",
                                    responseMessage
                                )
                            } else {
                                BaseRepository::class.simpleName
                                throw NullPointerException()
                            }
                        }
                        // The logged text is the raw body, while the Resource holds the parsed
                        // object.
                        Pair(apiCode, Resource.Valid(response))
                    }
                }
            } else Pair(
                apiCode,
                Resource.Invalid(
                    ApiErrorHandler.getErrorModel(
                        responseBase,
                        Gson(),
                    ).toErrorModel(responseBase.code()),
                ),
            )
        } catch (error: Exception) {
            // Every exception maps to code -1 and a message from ApiErrorHandler's network-error
            // text.
            error.printStackTrace()
            Pair(-1, Resource.Invalid(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(error))))
        }
        // The payload recorded by applyApiLog is the request's toString, not the multipart
        // content.
        return result.applyApiLog(
            endPoint = apiName,
            payload = inspectionMetaData.toString().also {
                // Steps the shared counter as a side effect of building the log payload; the
                // string itself passes through unchanged.
                val counter = artificialFrames + 97
                accessFrame = counter % 128
            },
        ).second
    }

    /**
     * State here is static, so every instance and every concurrent call reads and writes the same
     * counters.
     */
    companion object {
        private val xorKey: Int = 194
        /**
         * Source for decodeChars; when null the per-character pass is skipped and the copy step
         * reads it directly.
         */
        private var decodedChars: CharArray? = charArrayOf()
        /**
         * stateA, stateB, accessFrame and artificialFrames are only stepped by fixed amounts
         * modulo 128, keeping each in 0..127.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var accessFrame: Int = 0
        private var artificialFrames: Int = 1
        /**
         * Read by decodeString only when more than one byte is requested.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        // Rebuilds a string from decodedChars; each character goes through a method resolved at runtime by reflection.
        private fun decodeChars(key: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // Its index field is the loop counter for the mask and reverse passes and is also
            // handed to a reflective method.
            val state = IntHolder2()
            // key must hold at least four ints: start offset, output length, shift amount and
            // rotation amount.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var source = decodedChars
            // Each character of the source is replaced by the result of a one-int reflective
            // method; both parity branches look up the same cached id and pass the same character.
            if (source != null) {
                var counter = stateA + 33
                stateB = counter % 128
                // The mapped characters go to a new array that replaces source at the end of the
                // pass.
                val decoded = CharArray(source.size)
                for (i in 0 until source.size) {
                    counter = stateB + 59
                    stateA = counter % 128
                    if (counter % 2 != 0) {
                        val current = source[i]
                        decoded[i] = try {
                            val method = MethodLookup.getCachedMethod(848394456) ?: run {
                                val first = TextUtils.lastIndexOf("", '0') + 79
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val third = (10756 - TextUtils.getTrimmedLength("")).toChar()
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                MethodLookup.createMethod(
                                    first, second, third, -1929568954, false,
                                    decodeString(b, b1.toInt(), (b1 + 2).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code) as Char
                        } catch (e: Throwable) {
                            // The reflective wrapper exception is unwrapped so the underlying
                            // cause propagates.
                            throw e.cause ?: e
                        }
                    } else {
                        val current = source[i]
                        decoded[i] = try {
                            val method = MethodLookup.getCachedMethod(848394456) ?: run {
                                val first = TextUtils.indexOf("", '0', 0, 0) + 79
                                val second = 6 - Color.argb(0, 0, 0, 0)
                                val third = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10756).toChar()
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                MethodLookup.createMethod(
                                    first, second, third, -1929568954, false,
                                    decodeString(b, b1.toInt(), (b1 + 2).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                source = decoded
            }
            // Copies length characters starting at offset, so offset plus length must fit within
            // source.
            var result = CharArray(length)
            System.arraycopy(source, offset, result, 0, length)
            // With a mask, each position uses one of two two-argument methods chosen by whether
            // its mask byte is 1, passing the current char and the previous output char.
            if (mask != null) {
                val masked = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = result[state.index]
                    if (mask[state.index] == 1.toByte()) {
                        masked[position] = try {
                            val method = MethodLookup.getCachedMethod(-712647920) ?: run {
                                val first = 483 - ExpandableListView.getPackedPositionChild(0L)
                                val second = 5 - MotionEvent.axisFromString("")
                                val third = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 33512).toChar()
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                MethodLookup.createMethod(
                                    first, second, third, 1810480782, false,
                                    decodeString(b, b1.toInt(), b1),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        masked[position] = try {
                            val method = MethodLookup.getCachedMethod(2099920266)
                                ?: MethodLookup.createMethod(
                                    72 - View.MeasureSpec.getSize(0),
                                    Drawable.resolveOpacity(0, 0) + 6,
                                    (18001 - Gravity.getAbsoluteGravity(0, 0)).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chaining the previous output means each result depends on all earlier ones,
                    // so the order of positions matters.
                    previous = masked[state.index]
                    // The loop body has no local increment; the loop ends only if this call, which
                    // gets state twice, moves state.index forward.
                    try {
                        val method = MethodLookup.getCachedMethod(541561906) ?: run {
                            val first = 460 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val second = 6 - Color.green(0)
                            val third = (54379 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            MethodLookup.createMethod(
                                first, second, third, -1641287252, false,
                                decodeString(b, b1.toInt(), (b1 + 1).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = masked
            }
            // Rotates left by rotation places: for "abcde" with rotation 2, "ab" goes to the end
            // and "cde" to the front, giving "cdeab"; rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
                val counter = stateA + 63
                stateB = counter % 128
            }
            // Reverses the result, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    state.index++
                    val counter = stateA + 107
                    stateB = counter % 128
                }
                result = reversed
            }
            // Subtracts key[2], the same value as shift, from every char code; for example 'e'
            // minus 3 gives 'b'.
            if (shift > 0) {
                var next = 0
                while (true) {
                    state.index = next
                    if (state.index >= length) {
                        break
                    }
                    result[state.index] = result[state.index] - key[2]
                    next = state.index + 1
                }
            }
            // The result is returned through out[0] rather than a return value.
            out[0] = String(result)
        }

        // Builds a method name from encodedBytes.
        private fun decodeString(b: Byte, i: Int, b1: Byte): String {
            // Every call in this class passes i as 0, so the array has one slot, the first store
            // is returned and encodedBytes is never indexed.
            var position = b + 4
            val count = i * 4
            val source = encodedBytes
            // The starting byte value depends only on b1, so different b1 arguments give different
            // names.
            var value = b1 * 2 + 102
            // In general the output length is 1 minus 4 times i, and each later byte is the
            // previous value minus the encodedBytes entry at the advancing position.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            // When encodedBytes is null the start value is first lowered by position.
            if (source == null) {
                index = 0
                value = -position + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                val next = index + 1
                if (index == last) {
                    // Each byte becomes the low byte of a character, high byte zero
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Only reached when more than one byte is requested, at which point encodedBytes
                // must be non-null.
                val current = source!![position]
                index = next
                value = -current + value
            }
        }
    }
}
