/*
 * Submits a complaint report as one multipart HTTP request and turns the reply into a Resource
 * result. submitComplaint copies the caller's image parts and appends the serialized report model
 * under a part name that the companion's decode builds at run time. It sends the parts through the
 * shared API service, then parses the JSON body either directly or from its decrypted "res" field,
 * depending on the encryption flag read at the start. A thrown exception becomes an Invalid result
 * with code -1, and every outcome passes through applyApiLog before the Resource is returned.
 */
package com.dev.ccm.data.repo

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import java.net.HttpURLConnection
import reflect.MethodLookup
import com.dev.ccm.data.model.ComplaintReportModel
import com.dev.ccm.domain.repo.IComplaintReportRepo
import com.google.gson.Gson
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.utils.APINames
import com.elnorel.network.utils.ApiErrorHandler
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.base.BaseRepository
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.shared.extensions.fiToMultiParts
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import okhttp3.MultipartBody
import java.lang.reflect.Method

class ComplaintReportRepoImpl(apiService: FusionInspectApiService) : BaseRepository(apiService),
    IComplaintReportRepo {
    override suspend fun submitComplaint(
        submitComplaintRequestModel: ComplaintReportModel,
        images: List<MultipartBody.Part>
    ): Resource<ComplaintReportResponse> {

        val endPoint = APINames.COMPLAINT_REPORT
        // The flag is read once here, so this single value decides which parse branch runs after
        // the response arrives.
        val encryptionEnabled = isEncryptionEnabled

        // The try is an expression: each branch yields a Pair of HTTP status and Resource, and the
        // catch yields -1 in place of a status.
        val result: Pair<Int, Resource<ComplaintReportResponse>> = try {
            val requestLog = "Request --> $endPoint\n${submitComplaintRequestModel.fiToPrettyJson(true)}"
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(logTag(), requestLog)
            }

            // Copying into a mutable list leaves the caller's list untouched while the payload
            // part is appended after the images.
            val mParts = images.toMutableList()
            val payload = submitComplaintRequestModel.toPayload()
            val complexToFloat = TypedValue.complexToFloat(0)
            // Maps the float's sign to 1, 0 or -1 and narrows it to a Char; -1 becomes char
            // 0xFFFF. decode XORs this seed into the first key char.
            val seedChar = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
            // Shifting the touch slop right by 8 gives zero for any slop below 256, leaving the
            // constant unchanged in that case.
            val seedInt = -1989019527 - (ViewConfiguration.getTouchSlop() shr 8)
            // intern() returns the pooled canonical instance of the decoded part name.
            val partName = decode(charArrayOf(), charArrayOf(), seedChar, seedInt, charArrayOf()).intern()
            mParts.add(payload.fiToMultiParts(partName))

            val response = sharedApiService.performMultiPartRequest(endPoint, mParts)
            val body = response.body()
            val code = response.code()
            // Only status 200 with a non-null body counts as success, so any other 2xx code such
            // as 201 also goes through ApiErrorHandler.
            if (body == null || code != HttpURLConnection.HTTP_OK) {
                Pair(code, Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
            } else {
                var respBody = ""
                // Decryption runs whatever the flag says. A failure is only printed and leaves
                // respBody as "", which Gson parses to null, so the encrypted branch then returns
                // Invalid.
                try {
                    val res: String = body.get("res").asString
                    respBody = res.fiDecrypt()
                    val decryptedLog = "Decrypted response $respBody"
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(logTag(), decryptedLog)
                    }
                    val decryptedApiLog = "Decrypted response API $respBody"
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(logTag(), decryptedApiLog)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Without encryption the whole JsonObject body is mapped straight to
                // ComplaintReportResponse, and the decrypted text is ignored.
                if (!encryptionEnabled) {
                    val bRespObj: ComplaintReportResponse? = Gson().fromJson(body, ComplaintReportResponse::class.java)
                    if (bRespObj != null) {
                        val responseLog = "Response --> \n${body.fiToPrettyJson()}"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(logTag(), responseLog)
                        }
                        Pair(code, Resource.Valid(bRespObj))
                    } else {
                        Pair(code, Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
                    }
                } else {
                    val bRespObj: ComplaintReportResponse? = Gson().fromJson(respBody, ComplaintReportResponse::class.java)
                    if (bRespObj != null) {
                        val responseLog = "Response --> \n${bRespObj.fiToPrettyJson()}"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(logTag(), responseLog)
                        }
                        Pair(code, Resource.Valid(bRespObj))
                    } else {
                        Pair(code, Resource.Invalid(ApiErrorHandler.getErrorModel(response, Gson()).toErrorModel(response.code())))
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // -1 marks a thrown failure, as opposed to a server status; the message comes from the
            // exception itself.
            Pair(-1, Resource.Invalid(ErrorModel(ApiErrorHandler.getNetworkErrorMessage(ex))))
        }

        // applyApiLog gets the pair together with the endpoint and the request's toString text.
        // Only the Resource half is returned to the caller.
        return result.applyApiLog(endPoint, submitComplaintRequestModel.toString()).second
    }

    /**
     * The tag is always the base class name, not this subclass, and falls back to "TAG" when
     * simpleName is null.
     */
    private fun logTag(): String = BaseRepository::class.simpleName ?: "TAG"

    companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * Each of these constants is XORed with MASK at its use in decode, so only the unmasked
         * value enters the per-character XOR.
         */
        private const val KEY_LONG = 4970463725918451325L
        private const val KEY_INT = -1873447299
        private const val KEY_CHAR = '\u5f20'
        private const val MASK = 0x44faa26c9055767dL

        // Rebuilds an obfuscated string constant through reflectively resolved cipher steps.
        private fun decode(
            keySeed: CharArray,
            data: CharArray,
            seedChar: Char,
            seedInt: Int,
            tableSeed: CharArray
        ): String {
            // state carries the loop index and an output char. The reflective steps read and write
            // it, and decode later reads state.output.
            val state = CharIntHolder()
            // Copies keep the caller's arrays unchanged while key and table are rewritten on each
            // iteration.
            val key = keySeed.copyOf()
            val table = tableSeed.copyOf()
            key[0] = (key[0].code xor seedChar.code).toChar()
            table[2] = (table[2].code + seedInt.toChar().code).toChar()
            val decoded = CharArray(data.size)
            val zero: Byte = 0
            state.index = 0
            while (state.index < data.size) {
                val first = try {
                    // Each step asks MethodLookup.cached for a numeric id and resolves only on a
                    // miss. invoke with a null receiver means the target is a static method.
                    var lookup = MethodLookup.cached(-616750766)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            AndroidCharacter.getMirror('0').code + 314,
                            6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (48926 - TextUtils.indexOf("", '0')).toChar(),
                            1699824844,
                            false,
                            buildName(zero.toInt(), zero.toShort(), zero.toInt()),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the reflection wrapper, so the target method's
                    // own exception reaches the caller.
                    throw e.cause ?: e
                }
                val second = try {
                    var lookup = MethodLookup.cached(-2127209001)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            View.combineMeasuredStates(0, 0) + 60,
                            KeyEvent.getDeadChar(0, 0) + 6,
                            (ExpandableListView.getPackedPositionType(0L) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Uses state.index modulo 4, so key needs at least four chars; for example index 5
                // reads key[1].
                val keyPart = key[state.index % 4].code * 32718
                val tableChar = table[first]
                // This call's return value is discarded, so its effect is only on state, whose
                // output is read after the next step.
                try {
                    var lookup = MethodLookup.cached(1900689338)
                    if (lookup == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val sign = if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1
                        lookup = MethodLookup.resolve(
                            Color.rgb(0, 0, 0) + 16777590,
                            6 - Gravity.getAbsoluteGravity(0, 0),
                            (sign + 58976).toChar(),
                            -819572188,
                            false,
                            buildName(zero.toInt(), zero.toShort(), zero.toInt() or 0xe),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (lookup as Method).invoke(null, state, keyPart, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val mixed = key[second].code * 32718
                val tableChar2 = table[first]
                // The fourth step turns the mixed key value and the current table char into the
                // char that replaces table[second].
                val nextChar = try {
                    var lookup = MethodLookup.cached(622277679)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            448 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            View.getDefaultSize(0, 0) + 6,
                            (59491 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            -1686416975,
                            false,
                            buildName(zero.toInt(), zero.toShort(), zero.toInt() or 0xd),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (lookup as Method).invoke(null, mixed, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // table and key are updated in place at position second, so later iterations read
                // the changed values.
                table[second] = nextChar
                key[second] = state.output
                // key[second] here already holds state.output from the previous line. toInt keeps
                // the low 32 bits of the long XOR, and toChar keeps the low 16.
                decoded[state.index] = ((data[state.index].code xor key[second].code).toLong()
                        xor (KEY_LONG xor MASK)
                        xor (KEY_INT.toLong() xor MASK).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(decoded)
        }

        // Builds a reflective method name from NAME_BYTES.
        private fun buildName(offset: Int, half: Short, start: Int): String {
            // The length is always odd; with half 0 it is 1, so the loop stores the first value
            // and returns before reading NAME_BYTES at all.
            val length = half * 2 + 1
            val source = NAME_BYTES
            var index = 3 - offset * 4
            // The start value drops by 4 per unit of start; for example 0xe gives 122 - 56 = 66.
            var value = 122 - start * 4
            val bytes = ByteArray(length)
            var pos = 0
            while (true) {
                // toByte keeps only the low 8 bits of the running Int value.
                bytes[pos] = value.toByte()
                if (++pos == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Every later byte adds the next source byte to the running value. Reading begins
                // at index 4 - offset * 4, so offset 0 starts at NAME_BYTES[4].
                index++
                value += source[index]
            }
        }
    }
}
