/*
 * Records each HTTP call that passes through an OkHttp chain as two JSON objects. One holds the
 * endpoint, its SHA-256 hash, timing, status and, for non-multipart calls, the request and
 * response bodies. The other holds netstats fields such as session id, connection type, date and
 * time. intercept times the call from a nanoTime mark, proceeds, builds both objects on success or
 * on exception, and hands them to performNetStatsOperation, which starts IO coroutines according
 * to LoggingSession flags. The use cases come lazily from LoggingDependencyManager, and nothing is
 * submitted while either is null; decryptChars and buildLiteral rebuild strings through char
 * transforms that MethodLookup resolves.
 */
package com.elnorel.logging.interceptor

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder2
import reflect.MethodLookup
import com.google.gson.GsonBuilder
import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.domain.usecase.NetworkLogUseCase
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase
import com.elnorel.logging.session.LoggingSession
import com.elnorel.shared.extensions.fiToSHA256
import com.elnorel.shared.extensions.fiTrimSizeTo1KB
import com.elnorel.utility.FusionUtils
import com.elnorel.utility.removeSpaces
import okhttp3.Headers
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import org.json.JSONObject
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import com.elnorel.network.utils.NetworkUtils
import com.elnorel.shared.extensions.getCurrentTime
import com.elnorel.shared.extensions.getTodayDate
import com.elnorel.shared.utils.HostAppData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request

/**
 * Apart from the two lazily cached use cases, no state lives on the instance; the companion fields
 * are shared by every instance.
 */
class FusionApiLoggingInterceptor : okhttp3.Interceptor {

    companion object {
        /**
         * decryptChars translates every char of this array before cutting its slice out of the
         * translated copy.
         */
        private var encodedChars: CharArray? = charArrayOf('\u6bcb')

        /**
         * decryptChars masks this value with 0xe and with 5 to derive the arguments it passes to
         * buildLiteral.
         */
        private var maskSeed = 67.toInt()

        /**
         * buildLiteral reads deltas from this table, starting at index 4 - s * 3, and subtracts
         * each one from its running char value.
         */
        private val byteTable: ByteArray = byteArrayOf()
    }

    // Lazily resolved from the logging dependency manager
    private val networkLogUseCase: NetworkLogUseCase? by lazy {
        LoggingDependencyManager.get()?.networkLogUseCase
    }

    /**
     * Resolved on first use and cached like networkLogUseCase; intercept needs both values to be
     * non-null before it submits anything.
     */
    private val submitNetStatsUseCase: SubmitNetStatsUseCase? by lazy {
        LoggingDependencyManager.get()?.netStatsUSeCase
    }

    /**
     * order is taken before proceed, so elapsed times include the whole downstream chain. Any
     * exception raised in the try block, including one from the logging steps after proceed,
     * reaches the catch branch, which reports it and rethrows.
     */
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val order = System.nanoTime()
        val request = chain.request()
        val headers: Headers = request.headers
        var isMultipart = false
        // The id has the form "<sessionId>_<nanoTime>". It becomes netstats_id in the netstats
        // object and is also the key under which useCaseNetworkLog stores that object.
        val networkstatsId = LoggingSession.currentSessionId + "_" + System.nanoTime()

        // Detect multipart
        val requestBody = request.body
        // The multipart check runs only when the body declares a content type and the request has
        // no explicit Content-Type header. For example, a multipart/form-data body with no header
        // gives true, while the same body with a header keeps false.
        if (requestBody != null) {
            val contentType = requestBody.contentType()
            if (contentType != null && headers["Content-Type"] == null) {
                isMultipart = contentType.type.equals("multipart", ignoreCase = true)
            }
        }

        if (request.toString().contains("multipart", ignoreCase = true)) {
            Log.e("TAG", "intercept: ")
        }

        for (header in headers) {
        }

        try {
            // A failure while connecting or reading the response is thrown here and handled by the
            // catch branch below.
            val response = chain.proceed(request)
            val httpUrl = response.request.url
            val responseBody = response.body
            val mt = responseBody?.contentType()
            val method = request.method
            val connection = chain.connection()
            val prot = connection?.protocol() ?: "UNAVAILABLE"
            val requestLengthBytes = request.body?.contentLength() ?: "UNAVAILABLE"
            val takenNanos = System.nanoTime() - order
            val elapsedMillis = TimeUnit.NANOSECONDS.toMillis(takenNanos)
            val receivedResponse = response.receivedResponseAtMillis
            val sentReq = response.sentRequestAtMillis
            val responseCode = response.code
            val responseHeaders = response.headers
            // OkHttp's send and receive timestamps measure only the network exchange; for example,
            // sent at 1000 and received at 1250 gives 250 ms.
            val responseTime = receivedResponse - sentReq
            val response_code = responseCode

            // OkHttp never returns an empty pathSegments list; a URL ending in a slash has an
            // empty string as its last segment, and that empty string is what gets hashed and
            // logged.
            val lastPathSegment: String = httpUrl.pathSegments.last()
            val responseObj = JSONObject()
            responseObj.put("api_endpoint", lastPathSegment)
            responseObj.put("api_endpoint_hash", lastPathSegment.fiToSHA256())
            responseObj.put("response_time", responseTime)
            responseObj.put("response_code", response_code)
            // On success the status code is passed as text, and isTcpError and errorMessage keep
            // their defaults "0" and "".
            var api_endpoint_model =
                createNetStatInterceptorModel(
                    request, order, response_code.toString(), networkstatsId
                )
            // Multipart calls are only flagged, so their bodies are never read into the log
            // object.
            if (!isMultipart) {
                responseObj.put(
                    "requestPayload",
                    getRequestPayload(responseBody = request.body).removeSpaces().fiTrimSizeTo1KB()
                )
                responseObj.put("responsePayload", getResponse(response).removeSpaces().fiTrimSizeTo1KB())
            } else {
                responseObj.put("isMultipart", true)
            }

            val gson = GsonBuilder().setPrettyPrinting().create()
            val toJson: String = gson.toJson(responseObj)

            FusionUtils.isDevBuildSDK()

            // Copying the lazy values into locals lets the null checks smart-cast them for the
            // call below.
            val networkLogUseCase = networkLogUseCase
            if (networkLogUseCase != null) {
                val submitNetStatUseCase = submitNetStatsUseCase
                if (submitNetStatUseCase != null) {
                    performNetStatsOperation(
                        networkLogUseCase,
                        submitNetStatUseCase,
                        responseObj,
                        networkstatsId,
                        api_endpoint_model,
                        response_code
                    )
                }
            }
            return response
        } catch (e: Exception) {
            // The text after the first ':' of e.toString() is kept only if it is all digits.
            // "java.io.IOException: 503" gives "503", and "...SocketTimeoutException: timeout"
            // gives "". A string with no colon is returned whole by substringAfter, so it fails
            // the digit test as well.
            val errorCode = e.toString().substringAfter(":").trim().let { if (TextUtils.isDigitsOnly(it)) it else "" }
            val errorMessage = e.toString()

            val response_code = decryptChars(
                intArrayOf(), byteArrayOf(0), false
            ).intern()

            // The decoded string from the call above is passed in the isTcpError position, so it
            // becomes the is_tcp_error field, and the exception text becomes error_message.
            var api_endpoint_model = createNetStatInterceptorModel(
                request,
                order,
                errorCode,
                networkstatsId,
                response_code,
                errorMessage
            )


            // No response exists in this branch, so response_time falls back to elapsed wall time
            // since order.
            val elapsedMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - order)


            val responseObj = JSONObject()
            responseObj.put("api_endpoint", request.url.pathSegments.last())
            responseObj.put("api_endpoint_hash", request.url.pathSegments.last().fiToSHA256())
            responseObj.put("response_time", elapsedMillis)
            responseObj.put("response_code", errorCode)


            val networkLogUseCase = networkLogUseCase
            if (networkLogUseCase != null) {
                val submitNetStatUseCase = submitNetStatsUseCase
                if (submitNetStatUseCase != null) {
                    // The fixed code 500 is above 399, so useCaseNetStats is always called with
                    // true for a failed call.
                    performNetStatsOperation(
                        networkLogUseCase, submitNetStatUseCase, responseObj, networkstatsId, api_endpoint_model, 500
                    )
                }
            }

            // Rethrowing after the reports are queued leaves the caller's error handling
            // unchanged.
            throw e
        }
    }


    /**
     * Writes the body into a fresh Buffer and decodes it with the charset from its content type,
     * or UTF-8 when none is given. A null body yields "".
     */
    private fun getRequestPayload(responseBody: RequestBody?): String {
        responseBody?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            val contentType = it.contentType()
            val charset = contentType?.charset(StandardCharsets.UTF_8)
                ?: StandardCharsets.UTF_8
            return buffer.readString(charset)
        }
        return ""
    }

    /**
     * source.request(Long.MAX_VALUE) loads the whole body into source.buffer without consuming it,
     * and buffer already refers to that same object. Only clones are decompressed or read, so the
     * body stays readable for whoever receives the response.
     */
    private fun getResponse(response: Response): String {
        val source = response.body!!.source()

        val headers = response.headers
        var buffer: Buffer = source.buffer
        source.request(Long.MAX_VALUE)
        // For gzip, a clone of the buffered bytes is inflated into a new Buffer, so the compressed
        // original is left untouched.
        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
            GzipSource(source.buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer()
                buffer.writeAll(gzippedResponseBody)
            }
        }
        val responseBody1: Buffer = buffer.clone()
        // The charset is taken from the response content type, falling back to UTF-8.
        val charset: Charset = response.getCharSet()
        return responseBody1.readString(charset)
    }

    // Decodes a slice of encodedChars through reflectively resolved char transforms
    private fun decryptChars(indices: IntArray, bytes: ByteArray?, reverse: Boolean): String {
        val cursor = IntHolder2()
        val start = indices[0]
        val length = indices[1]
        val shift = indices[2]
        val rotation = indices[3]
        var source = encodedChars
        if (source != null) {
            val size = source.size
            val translated = CharArray(size)
            for (index in 0 until size) {
                val encoded = source[index]
                translated[index] = try {
                    // Each transform is looked up in the cache by a numeric key and resolved when
                    // it is missing, then invoked as a static method on the char code. The catch
                    // rethrows the cause, so the invoked method's own exception surfaces instead
                    // of its reflective wrapper.
                    val method = MethodLookup.getCachedMethod(848394456) ?: run {
                        val mask = (maskSeed and 0xe).toByte()
                        val count = (mask - 2).toByte()
                        MethodLookup.resolveMethod(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 78,
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (TextUtils.getOffsetAfter("", 0) + 10756).toChar(),
                            -1929568954,
                            false,
                            buildLiteral(mask.toInt(), count, count.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = translated
        }

        var cs = CharArray(length)
        System.arraycopy(source, start, cs, 0, length)

        if (bytes != null) {
            val mixed = CharArray(length)
            cursor.value = 0
            var previous = '\u0000'
            while (cursor.value < length) {
                if (bytes[cursor.value] == 1.toByte()) {
                    val slot = cursor.value
                    val current = cs[cursor.value]
                    val decoded = try {
                        val method = MethodLookup.getCachedMethod(-712647920) ?: run {
                            val mask = 0.toByte()
                            val count = mask
                            MethodLookup.resolveMethod(
                                484 - (ViewConfiguration.getTapTimeout() shr 16),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 33512).toChar(),
                                1810480782,
                                false,
                                buildLiteral(mask.toInt(), count, count.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixed[slot] = decoded
                } else {
                    val slot = cursor.value
                    val current = cs[cursor.value]
                    val decoded = try {
                        val method = MethodLookup.getCachedMethod(2099920266) ?: run {
                            val childOffset = ExpandableListView.getPackedPositionChild(0L) + 73
                            val distance = PointF.length(0.0f, 0.0f)
                            MethodLookup.resolveMethod(
                                childOffset,
                                (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 6,
                                (Color.argb(0, 0, 0, 0) + 18001).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixed[slot] = decoded
                }
                previous = mixed[cursor.value]
                // Nothing in the loop body increments cursor.value itself. This call receives the
                // holder twice, and the loop ends only once the call has moved cursor.value to
                // length or beyond.
                try {
                    val method = MethodLookup.getCachedMethod(541561906) ?: run {
                        val lastIndexOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 461
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val sign = if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1
                        val mask = (maskSeed and 5).toByte()
                        val count = (mask - 1).toByte()
                        MethodLookup.resolveMethod(
                            lastIndexOffset,
                            sign + 7,
                            (TextUtils.indexOf("", '0', 0) + 54380).toChar(),
                            -1641287252,
                            false,
                            buildLiteral(mask.toInt(), count, count.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            cs = mixed
        }

        // Rotates the slice left by rotation. For length 5 and rotation 2, split is 3, so "abcde"
        // becomes "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(cs, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, cs, split, rotation)
            System.arraycopy(copy, rotation, cs, 0, split)
        }

        // Reverses in place through a copy, so "abc" becomes "cba".
        if (reverse) {
            val reversed = CharArray(length)
            cursor.value = 0
            while (cursor.value < length) {
                reversed[cursor.value] = cs[length - cursor.value - 1]
                cursor.value = cursor.value + 1
            }
            cs = reversed
        }

        // Subtracts shift from every char code; for example, 'd' with shift 3 becomes 'a'.
        if (shift > 0) {
            cursor.value = 0
            while (cursor.value < length) {
                cs[cursor.value] = (cs[cursor.value].code - indices[2]).toChar()
                cursor.value++
            }
        }

        return String(cs)
    }

    /**
     * Produces b * 3 + 1 chars. The first has code (i * 2 + 102) and 0xff, and each later one
     * subtracts the next byteTable delta from the running value. When b is 0 the size is 1, so the
     * single char is returned before the table is read.
     */
    private fun buildLiteral(i: Int, b: Byte, s: Short): String {
        var value = i * 2 + 102
        val date = byteTable
        val size = b * 3 + 1
        var expressionState = 4 - s * 3
        val output = CharArray(size)
        var sequenceNumber = 0
        while (true) {
            val next = sequenceNumber + 1
            // Each byte maps to the char with the same low 8 bits
            output[sequenceNumber] = (value and 0xff).toChar()
            if (next == size) {
                return output.concatToString()
            }
            val delta = date[expressionState]
            expressionState++
            value = -delta + value
            sequenceNumber = next
        }
    }

}


/**
 * Builds the netstats object for one call. response_time is measured when this function runs, so
 * on success it covers proceed but not the payload reading that follows.
 */
private fun createNetStatInterceptorModel(
    request: Request,
    startTime: Long,
    responseCode: String,
    recId: String,
    isTcpError:String = "0",
    errorMessage:String = ""
): JSONObject {
    val netStat = NetStatInterceptorModel(
        url = request.url.toString(),
        endpoint = request.url.pathSegments.last(),
        method = request.method,
        responseCode=responseCode

    )
    val elapsedNanos = System.nanoTime() - startTime
    val responseTimeMillis = TimeUnit.NANOSECONDS.toMillis(elapsedNanos)

    val logsJson = JSONObject().apply {
        put("netstats_id", recId)
        put("network_connection", NetworkUtils.networkConnectionType)
        put("connection_strength", "")
        put("api_endpoint", netStat.endpoint)
        put("api_endpoint_method", netStat.method)
        put("activity_time", getCurrentTime())
        put("activity_date", getTodayDate())
        put("timezone", "+GMT5")
        put("response_time", responseTimeMillis)
        put("response_code", responseCode)
        put("host_app_version", HostAppData.VERSION_NAME_CODE)
        put("deviceSessionId", LoggingSession.currentSessionId)
        put("is_tcp_error",isTcpError)
        put("error_message",errorMessage)
    }
    return logsJson
}

/**
 * The mutex is declared at top level, so it is shared across all interceptor instances. It
 * serializes useCaseNetStats calls, so stats from concurrent requests never run that use case in
 * parallel.
 */
private val netStatsSubmitMutex = Mutex()

private fun performNetStatsOperation(
    useCaseNetworkLog: NetworkLogUseCase,
    useCaseNetStats:SubmitNetStatsUseCase,
    networkJsonObj: JSONObject,
    netStatId: String,
    networkStatsPayLoad: JSONObject,
    responseCode:Int
) {
    // A new IO scope is made for every call and is not kept, so the launched jobs outlive the
    // request and intercept returns without waiting for them.
    val scope = CoroutineScope(Dispatchers.IO)

    // The two flags are read independently at call time, so either upload, both, or neither may
    // run.
    if (LoggingSession.captureNetworkLogs) {
        scope.launch {
            val networkCallObj = networkJsonObj.toString().removeSpaces()
            useCaseNetworkLog(networkCallObj)
        }
    }

    if (LoggingSession.captureNetworkStats) {
        scope.launch {
            val networkCallObj = networkStatsPayLoad.toString().removeSpaces()
            // The stats payload is stored under netStatId with the "network-stats" tag before the
            // use case runs. A code above 399 counts as an error, so 404 passes true and 399
            // passes false.
            useCaseNetworkLog(netStatId, "network-stats", networkCallObj)
            netStatsSubmitMutex.withLock {
                useCaseNetStats(responseCode>399)
            }
        }
    }
}

/**
 * Falls back to UTF-8 when the receiver, its body, the content type or the declared charset is
 * missing.
 */
fun Response?.getCharSet(): Charset {
    var charset = StandardCharsets.UTF_8
    if (this != null) {
        this.body?.contentType()?.charset(StandardCharsets.UTF_8)?.let {
            charset = it
        }
    }
    return charset
}
