/*
 * Sends a bug reproduction request to the server as a multipart upload and turns the reply into a
 * Resource of BugReportReproResponse. invoke copies the caller's parts, appends the serialized
 * request as one more part whose name comes from decodeString, and posts everything through
 * sharedApiService. A successful reply is parsed either from its whole JSON body or from its
 * decrypted "res" field, depending on the encryption flag read at the start of the call. Every
 * outcome becomes a status code and Resource pair, which applyApiLog receives before the Resource
 * is returned.
 */
package com.elnorel.v2.data.repo

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.net.HttpURLConnection
import reflect.MethodLookup
import app.reflect.PairHolder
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
import com.elnorel.v2.data.model.BugReproRequest
import com.elnorel.v2.domain.repo.ISubmitBugReproRepo
import okhttp3.MultipartBody
import retrofit2.Response
import java.lang.reflect.Method

internal class SubmitBugReproRepoImpl(
    apiService: FusionInspectApiService
) : BaseRepository(apiService), ISubmitBugReproRepo {

    /**
     * Returns Resource.Valid only when the body is present, the status is 200 and parsing yields a
     * non-null object. Every other case returns Resource.Invalid, and no exception escapes.
     */
    override suspend fun invoke(
        request: BugReproRequest,
        parts: List<MultipartBody.Part>
    ): Resource<BugReportReproResponse> {
        val apiName = APINames.BUG_REPRO_STEPS
        // Read once here, so a single call uses one parsing mode even if the flag changes while
        // the request is in flight.
        val isEncEnabled = isEncryptionEnabled

        // Builds the error Resource from the error body of the response and keeps the status code
        // alongside it, so every branch yields the same pair shape.
        fun getInvalidResult(
            statusCode: Int,
            response: Response<JsonObject>
        ): Pair<Int, Resource<BugReportReproResponse>> {
            return statusCode to Resource.Invalid<BugReportReproResponse>(
                ApiErrorHandler.getErrorModel(
                    response,
                    Gson()
                ).toErrorModel(response.code())
            )
        }
        // Both the try and the catch branch evaluate to a Pair<Int, Resource>, which is what
        // applyApiLog is called on below.
        val result = try {
            logIfDev("Request --> $apiName\n${request.fiToPrettyJson(true)}")

            // The incoming list is read-only, so it is copied before the payload part is appended,
            // and the caller's list is left unchanged.
            val mutableList = parts.toMutableList()
            mutableList.add(
                request.toPayload().fiToMultiParts(
                    decodeString(
                        TextUtils.lastIndexOf("", '0', 0) + 14564,
                        charArrayOf('\u4693', '\u7e61', '\u375c', '\uec26', '\ua500', '\u5aed', '\u13d5')
                    ).intern()
                )
            )
            val response = sharedApiService.performMultiPartRequest(apiName, mutableList)
            val body = response.body()
            val statusCode = response.code()

            // Retrofit leaves body() null for non-2xx replies, so those replies fall through to
            // the error path.
            if (body != null) {
                if (statusCode == HttpURLConnection.HTTP_OK) {

                    // This stays empty if "res" is missing or is not a string, or if decryption
                    // throws. In encrypted mode Gson then parses an empty string, returns null and
                    // the result is Invalid.
                    var decryptedData = ""
                    try {
                        val resData = body.get("res").asString
                        decryptedData = resData.fiDecrypt()
                        logIfDev("Decrypted response $decryptedData")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // In plain mode the decrypted text is only logged, and the whole JSON body is
                    // mapped directly.
                    if (!isEncEnabled) {
                        val bugReportResponse = Gson().fromJson(
                            body,
                            BugReportReproResponse::class.java
                        )
                        if (bugReportResponse == null) {
                            getInvalidResult(statusCode, response)
                        } else {
                            logIfDev("Response --> \n${body.fiToPrettyJson()}")
                            statusCode to Resource.Valid(bugReportResponse)
                        }
                    } else {
                        val bugReportResponse = Gson().fromJson(
                            decryptedData,
                            BugReportReproResponse::class.java
                        )
                        if (bugReportResponse == null) {
                            getInvalidResult(statusCode, response)
                        } else {
                            logIfDev("Response --> \n${bugReportResponse.fiToPrettyJson()}")
                            statusCode to Resource.Valid(bugReportResponse)
                        }
                    }
                } else {

                    getInvalidResult(statusCode, response)
                }

            } else {
                getInvalidResult(statusCode, response)
            }

        } catch (e: Exception) {
            // Any failure inside the try, such as I/O, a timeout or a parse error, yields status
            // -1 with a network error message instead of propagating.
            e.printStackTrace()
            -1 to Resource.Invalid<BugReportReproResponse>(
                ErrorModel(ApiErrorHandler.getNetworkErrorMessage(e))
            )
        }.applyApiLog(
            apiName,
            request?.toString().orEmpty()
        ).second

        // Only the Resource half of the logged pair is returned; the status code is used just for
        // logging.
        return result
    }

    /**
     * Logs only when FusionUtils reports a dev build, at error level and with the BaseRepository
     * class name as the tag.
     */
    private fun logIfDev(message: String) {
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BaseRepository::class.simpleName ?: "TAG", message)
        }
    }

    private companion object {
        /**
         * XORed with a second constant to form the mask applied to every mixed value.
         */
        private const val DECODE_KEY = 7343667007345185284L

        // Decodes an obfuscated string through reflectively loaded helper methods.
        private fun decodeString(seed: Int, chars: CharArray): String {
            // The seed and the loop index live on this holder because the reflectively invoked
            // methods receive it and can read and change them.
            val state = PairHolder()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            try {
                // This loop never increments state.index itself, so it ends only because the step
                // method moves the index forward.
                while (state.index < chars.size) {
                    val position = state.index
                    val current = chars[state.index]
                    // Uses the cached Method when one exists and loads it otherwise, and this
                    // happens again on every iteration.
                    val mixMethod = MethodLookup.getCachedMethod(-80743950)
                        ?: MethodLookup.loadMethod(
                            Color.red(0) + 36,
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                            (TextUtils.getOffsetBefore("", 0) + 36910).toChar(),
                            1162056812,
                            false,
                            "q",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    val mixed = (mixMethod as Method).invoke(null, current.code, state, state) as Long
                    // The raw character code is passed to the mix method together with the shared
                    // state, and the Long it returns is masked before it is stored.
                    values[position] = mixed xor (DECODE_KEY xor 0x2513b1a0286094e7L)

                    val stepMethod = MethodLookup.getCachedMethod(2115236661)
                        ?: MethodLookup.loadMethod(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 30,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            KeyEvent.keyCodeFromString("").toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (stepMethod as Method).invoke(null, state, state)
                }

                // The second pass resets the index and turns each stored Long into a character by
                // keeping its low 16 bits.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    val stepMethod = MethodLookup.getCachedMethod(2115236661)
                        ?: MethodLookup.loadMethod(
                            30 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (stepMethod as Method).invoke(null, state, state)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException, so the cause is
                // rethrown when there is one and callers see the underlying error.
                throw e.cause ?: e
            }
        }
    }
}
