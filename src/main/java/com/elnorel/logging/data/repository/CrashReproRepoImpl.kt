/*
 * Sends crash reproduction steps to the server as a multipart upload and turns the reply into a
 * Resource. invoke logs the request in dev builds, adds the request payload as an extra part after
 * the caller's attachments, posts through sharedApiService, then reads either a decrypted "res"
 * field or the raw body, depending on isEncryptionEnabled. Failures become Resource.Invalid, and
 * the result is paired with a status code and passed through applyApiLog. The companion's decode
 * and lookupName build the payload part name at runtime; decode calls four helpers from
 * MethodLookup, resolving each one only when no cached entry exists.
 */
package com.elnorel.logging.data.repository

import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import java.net.HttpURLConnection
import reflect.MethodLookup
import com.google.gson.Gson
import com.elnorel.logging.data.model.CrashReproRequest
import com.elnorel.logging.data.model.CrashReproResponse
import com.elnorel.logging.domain.repository.ICrashReproRepo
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
import java.lang.reflect.Method
import okhttp3.MultipartBody

/** Repository Implementation for crash reproduction steps */
class CrashReproRepoImpl(apiService: FusionInspectApiService) :
    BaseRepository(apiService),  ICrashReproRepo {

    /**
     * Suspends for the network call; attachments are sent first and the JSON payload part is added
     * last, so callers pass only file parts.
     */
    override suspend fun invoke(
        request: CrashReproRequest,
        attachments: List<MultipartBody.Part>
    ): Resource<CrashReproResponse> {
        val apiName = APINames.CRASH_REPRO_STEPS
        // Read once so both the decryption step and the later branch choice see the same value.
        val isEncryptionEnabled = this.isEncryptionEnabled
        // Left is the HTTP status code, or -1 when an exception is caught below; right is the
        // Resource handed back to the caller.
        val responseStatusPair: Pair<Int, Resource<CrashReproResponse>> = try {
            val requestJson = request.fiToPrettyJson(true)
            val reqRes = "Request --> $apiName\n$requestJson"
            // Request JSON is written to Logcat only in dev builds of the SDK.
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(BaseRepository::class.simpleName ?: "TAG", reqRes)
            }
            // toMutableList creates a new list, so adding the payload part does not change the
            // caller's attachments.
            val partMap = attachments.toMutableList().apply {
                val requestPayload = request.toPayload()
                // The length of a zero vector is 0, so the sign test below gives 0 and tableOffset
                // is exactly 477440040.
                val positionLength = PointF.length(0.0F, 0.0F)
                // Part name is stored encoded and decoded at runtime
                val partName = decode(
                    charArrayOf(),
                    charArrayOf(),
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    477440040 - (if (positionLength > 0.0F) 1 else if (positionLength == 0.0F) 0 else -1),
                    charArrayOf()
                )
                // intern returns the pooled instance of the decoded name; fiToMultiParts wraps the
                // payload under that part name.
                add(requestPayload.fiToMultiParts((partName as java.lang.String).intern()))
            }
            val result = sharedApiService.performMultiPartRequest(apiName, partMap)

            val body = result.body()
            val statusCode = result.code()
            // Any status other than 200 goes to the error path, even another 2xx code, as does a
            // 200 with an empty body.
            if (body == null || statusCode != HttpURLConnection.HTTP_OK) {
                val errModel = ApiErrorHandler.getErrorModel(result, Gson())
                statusCode to Resource.Invalid(errModel.toErrorModel(result.code()))
            } else {
                var responseStr = ""
                try {
                    // responseStr stays empty if "res" is missing or decryption throws; the
                    // exception is only printed and execution continues.
                    responseStr =  body["res"].asString.fiDecrypt()
                    val devLog = "Decrypted response $responseStr"
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(BaseRepository::class.simpleName ?: "TAG", devLog)
                    }
                    val responseAPI = "Decrypted response API $responseStr"
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(BaseRepository::class.simpleName ?: "TAG", responseAPI)
                    }
                }catch ( e: Exception){
                    e.printStackTrace()
                }
                // With encryption on, the decrypted text is parsed; with it off, the JSON body is
                // parsed directly and the decrypted string goes unused.
                if (isEncryptionEnabled){
                    // Gson returns null for an empty string, so a failed decryption reaches the
                    // null branch and yields Invalid built from the response.
                    when (val responseData: CrashReproResponse? = Gson().fromJson(responseStr, CrashReproResponse::class.java)) {
                        null ->{
                            val errModel = ApiErrorHandler.getErrorModel(result, Gson())
                            statusCode to Resource.Invalid(errModel.toErrorModel(result.code()))
                        }
                        else -> {
                            val successLog = "Response --> \n${responseData.fiToPrettyJson()}"
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: "TAG", successLog)
                            }
                            statusCode to Resource.Valid(responseData)
                        }
                    }
                }else{
                    // Parses the JsonElement body as-is; only a null result counts as failure, so
                    // a body with missing fields still becomes Valid.
                    when (val responseData: CrashReproResponse? = Gson().fromJson(body, CrashReproResponse::class.java)) {
                        null ->{
                            val errModel = ApiErrorHandler.getErrorModel(result, Gson())
                            statusCode to Resource.Invalid(errModel.toErrorModel(result.code()))
                        }
                        else -> {
                            val successLog = "Response --> \n${body.fiToPrettyJson()}"
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(BaseRepository::class.simpleName ?: "TAG", successLog)
                            }
                            statusCode to Resource.Valid(responseData)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Turns the exception into a user-facing message; the -1 status tells applyApiLog that
            // no HTTP reply was obtained.
            val errorVal = ApiErrorHandler.getNetworkErrorMessage(ex)
            -1 to Resource.Invalid(ErrorModel(errorVal))
        }
        val method = request?.toString() ?: ""
        // applyApiLog gets the status and result along with the API name and request text; only
        // the Resource half is returned.
        return responseStatusPair.applyApiLog(apiName, method).second
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val KEY_LONG = -120791218044802968L
        private const val KEY_INT = -1873447299
        private const val KEY_CHAR = '\u767d'

        /** Decodes an encoded string using helper methods resolved by reflection */
        private fun decode(
            seed: CharArray,
            data: CharArray,
            seedMask: Char,
            tableOffset: Int,
            table: CharArray
        ): String {
            // CharIntHolder carries index and value between this loop and the reflected helpers,
            // which receive it as their first argument and may update it.
            val state = CharIntHolder()
            val seedCopy = CharArray(seed.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(seed, 0, seedCopy, 0, seed.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Works on copies so the caller's arrays stay unchanged; seed needs at least four
            // chars (index % 4 is read) and table at least three.
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableOffset).toChar()
            val decoded = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                val first = try {
                    // A cached Method is reused by id; resolve runs only on a miss, with arguments
                    // computed from framework calls.
                    var lookup = MethodLookup.cached(-616750766)
                    if (lookup == null) {
                        val offset = TextUtils.lastIndexOf("", '0', 0, 0) + 363
                        // For any velocity below 65536, shr 16 gives 0, so length is 6.
                        val length = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val friction = ViewConfiguration.getScrollFriction()
                        val key = (48928 - (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1)).toChar()
                        lookup = MethodLookup.resolve(
                            offset, length, key, 1699824844, false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException; rethrowing the
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                val second = try {
                    var lookup = MethodLookup.cached(-2127209001)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 60,
                            54 - AndroidCharacter.getMirror('0').code,
                            (View.MeasureSpec.getMode(0) + 43249).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // seedCopy is read cyclically by index % 4, and the product is passed to the third
                // helper together with a table char.
                val product = seedCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var lookup = MethodLookup.cached(1900689338)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            374 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 58976).toChar(),
                            -819572188, false,
                            lookupName(0, 0, (0 or 0xe).toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (lookup as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = seedCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val charValue = try {
                    var lookup = MethodLookup.cached(622277679)
                    if (lookup == null) {
                        val offset = TextUtils.getOffsetAfter("", 0) + 448
                        val length = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val pointLength = PointF.length(0.0F, 0.0F)
                        val key = (59491 - (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1)).toChar()
                        lookup = MethodLookup.resolve(
                            offset, length, key, -1686416975, false,
                            lookupName(0, 0, (0 or 0xd).toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (lookup as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into both arrays makes each later character depend on all earlier
                // rounds, so characters cannot be decoded out of order.
                tableCopy[second] = charValue
                seedCopy[second] = state.value
                // Each key constant is xored with the same 64-bit mask and narrowed (to Int, and
                // for the char key to Char) before joining; only the low 16 bits survive the
                // toInt().toChar() below.
                val mixed = (data[state.index].code xor seedCopy[second].code).toLong() xor
                    (KEY_LONG xor 0x44faa26c9055767dL) xor
                    (KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                decoded[state.index] = mixed.toInt().toChar()
                state.index++
            }
            // The output is as long as data, one char per round.
            return String(decoded)
        }

        /** Builds a lookup name from the byte table */
        private fun lookupName(b: Byte, s: Short, s1: Short): String {
            // With s equal to 0, last is 0, so the loop stores only 122 - 4 * s1 and returns
            // before NAME_BYTES is read; s1 of 14 gives 66.
            val last = s * 4
            var value = 122 - s1 * 4
            var position = 4 - b * 3
            val source = NAME_BYTES
            val out = ByteArray(last + 1)
            var index = 0
            // Each later byte adds the next step from the table, starting at position 4 - 3 * b;
            // the source must hold enough bytes for s * 4 steps.
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Bytes are masked to 0..255 so that values above 127 become chars in that
                    // range, not negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                val step = source[position]
                position++
                value += step
            }
        }
    }
}
