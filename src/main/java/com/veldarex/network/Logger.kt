/*
 * Keeps a developer-only, in-memory log of API calls. Each entry is built by joining response and
 * request details with text fragments decoded at runtime from a character table. Both logApiData
 * overloads share the apiLogEntries list, the isHeaderAdded flag and baseUrl: the first call of
 * either adds one header entry, and later calls only append numbered per-call entries.
 * decryptString produces every fragment by passing each table char through two helper methods that
 * are found by reflection through invokeResolved and methodName. Property initializers and the
 * init block run in textual order, so the table is filled before fontSize and fontFamily are
 * decoded.
 */
package com.veldarex.network

import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.veldarex.network.utils.decrypt
import com.veldarex.network.utils.apiName
import com.veldarex.network.utils.serverUrl
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Logger {

    /**
     * Byte source that methodName reads step values from; methodName has a separate branch for
     * when this is null.
     */
    private val encodedData: ByteArray? = byteArrayOf()

    /**
     * Set only by initEncryptedChars; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var encryptedChars: CharArray
    /**
     * Passed to the second helper for every decoded char, so it must be assigned before the first
     * decryptString call.
     */
    private var charKey: Long = 0L

    /**
     * Must stay above fontSize and fontFamily, because their initializers call decryptString,
     * which reads encryptedChars.
     */
    init {
        initEncryptedChars()
    }

    private val fontSize = decryptString(0, 41382.toChar(), 2).intern()
    private val fontFamily = decryptString(2, 29171.toChar(), 5).intern()

    /**
     * Entries are only ever appended or inserted here; nothing in this object removes them.
     */
    private val apiLogEntries = ArrayList<String>()

    private val version = NetworkBuilder.versionName
    private val buildVersion = NetworkBuilder.versionCode

    private var isHeaderAdded = false
    private var baseUrl: String = ""

    /**
     * Returns the live list rather than a copy, so entries a caller adds or removes change the log
     * itself.
     */
    val apiLogData: ArrayList<String>
        get() = apiLogEntries

    /**
     * Log Api data
     * @param response : Response of API
     * @param requestBody : Request body of API
     */
    fun logApiData(response: Response<String>, requestBody: String) {
        // The base URL is picked by whether the request's server URL contains a decoded fragment.
        // This runs even when developer mode is off.
        baseUrl =
            if (response.raw().request.serverUrl.contains(decryptString(1133, 19502.toChar(), 10).intern()))
                decryptString(1143, 0.toChar(), 11).intern()
            else
                decryptString(1154, 54344.toChar(), 11).intern()

        if (NetworkBuilder.isDeveloper) {
            val method: String = response.raw().request.method
            // body() is nullable, and Kotlin's toString on null yields the text "null", which is
            // still passed to decrypt.
            val responseBody = response.body().toString().decrypt()
            val errorResponse: ResponseBody? = response.errorBody()
            val errorBody = if (errorResponse != null) {
                // OkHttp's ResponseBody.string() reads the body stream, so the error body can be
                // read only once per response.
                errorResponse.string()
            } else {
                null
            }
            val isResponseSuccess =
                if (response.isSuccessful) decryptString(1165, 0.toChar(), 7).intern()
                else decryptString(1172, 17613.toChar(), 5).intern()
            val httpCode =
                if (response.isSuccessful) decryptString(1177, 59689.toChar(), 5).intern()
                else decryptString(1182, 36831.toChar(), 3).intern()
            val receivedInMilli: Long = response.raw().receivedResponseAtMillis
            // Formats the time OkHttp recorded for receiving the response, using the decoded
            // pattern via getDate.
            val receivedInDate = getDate(receivedInMilli, decryptString(1185, 34786.toChar(), 19).intern())

            if (!isHeaderAdded) {
                // The match ignores case because contains is called with ignoreCase set to true.
                val urlLabel =
                    if (baseUrl.contains(decryptString(1204, 0.toChar(), 4).intern(), true))
                        decryptString(1208, 12668.toChar(), 3).intern()
                    else
                        decryptString(1211, 35856.toChar(), 7).intern()
                apiLogData.add(
                    decryptString(1218, 0.toChar(), 304).intern() + baseUrl +
                            decryptString(1522, 0.toChar(), 53).intern() +
                            version +
                            decryptString(345, 54583.toChar(), 2).intern() +
                            buildVersion +
                            decryptString(1575, 0.toChar(), 57).intern() +
                            urlLabel +
                            decryptString(1632, 0.toChar(), 215).intern()
                )
                isHeaderAdded = true
            }

            // Counts existing entries that contain a marker fragment, and the new entry is
            // numbered one higher. For example, if three entries hold the marker, this one is
            // numbered 4. Both overloads use the same marker, so they share one count.
            var apiHits = 0
            apiLogData.forEach {
                if (it.contains(decryptString(602, 0.toChar(), 9).intern()))
                    apiHits++
            }

            val entry = StringBuilder(decryptString(1847, 0.toChar(), 81).intern())
            entry.append(
                decryptString(1928, 28287.toChar(), 27).intern() + httpCode +
                        decryptString(1955, 42280.toChar(), 2).intern()
            )
            entry.append(
                decryptString(1957, 0.toChar(), 13).intern() + isResponseSuccess +
                        decryptString(345, 54583.toChar(), 2).intern() + (apiHits + 1) +
                        decryptString(1970, 0.toChar(), 27).intern()
            )
            val apiName = response.raw().request.apiName
            entry.append(
                decryptString(1997, 0.toChar(), 57).intern() + apiName +
                        decryptString(2054, 20574.toChar(), 10).intern() + receivedInDate +
                        decryptString(2064, 0.toChar(), 16).intern()
            )
            entry.append(decryptString(2080, 59505.toChar(), 13).intern())
            val serverUrl = response.raw().request.serverUrl
            entry.append(
                decryptString(2093, 20451.toChar(), 52).intern() + method +
                        decryptString(2145, 56564.toChar(), 7).intern() + serverUrl +
                        decryptString(2152, 0.toChar(), 11).intern()
            )
            entry.append(decryptString(2163, 29724.toChar(), 70).intern())

            // The three replacements run in sequence, so each one works on the output of the one
            // before; reordering them can change the result.
            val cleanedRequest = requestBody
                .replace(decryptString(2233, 0.toChar(), 1).intern(), decryptString(2234, 0.toChar(), 4).intern())
                .replace(decryptString(2238, 0.toChar(), 1).intern(), decryptString(2239, 0.toChar(), 30).intern())
                .replace(decryptString(2269, 30220.toChar(), 1).intern(), decryptString(2270, 415.toChar(), 34).intern())
            entry.append(
                decryptString(2304, 2137.toChar(), 58).intern() + cleanedRequest +
                        decryptString(882, 0.toChar(), 4).intern()
            )
            entry.append(decryptString(2362, 65205.toChar(), 23).intern())
            entry.append(
                decryptString(2385, 0.toChar(), 18).intern() + responseBody +
                        decryptString(2403, 42065.toChar(), 10).intern()
            )

            // The error body is added only for unsuccessful responses, where it was read above.
            if (!response.isSuccessful) {
                entry.append(
                    decryptString(2413, 29463.toChar(), 35).intern() + errorBody +
                            decryptString(882, 0.toChar(), 4).intern()
                )
            }

            // Uses the same closing fragment as the exception overload.
            apiLogData.add(entry.append(decryptString(886, 0.toChar(), 241).intern()).toString())

            // List contains compares whole elements, so this fragment is appended at most once as
            // a separate entry.
            if (!apiLogData.contains(decryptString(1127, 30471.toChar(), 6).intern()))
                apiLogData.add(decryptString(1127, 30471.toChar(), 6).intern())

            // These two inserts at index 0 run on every call, unlike the check above. After two
            // calls the list starts with the 1127 fragment, the 2448 fragment, then the 1127
            // fragment and the 2448 fragment again.
            apiLogData.add(0, decryptString(2448, 51663.toChar(), 123).intern())

            apiLogData.add(0, decryptString(1127, 30471.toChar(), 6).intern())
        }
    }

    /**
     * Log Api error
     * @param exception : Exception of API
     */
    fun logApiData(exception: Exception) {
        // Cleared before the header is built, so a header created from this overload contains an
        // empty URL.
        baseUrl = ""

        if (NetworkBuilder.isDeveloper) {
            if (!isHeaderAdded) {
                apiLogData.add(
                    decryptString(7, 0.toChar(), 289).intern() + baseUrl +
                            decryptString(296, 45997.toChar(), 49).intern() +
                            version +
                            decryptString(345, 54583.toChar(), 2).intern() +
                            buildVersion +
                            decryptString(347, 25504.toChar(), 255).intern()
                )

                isHeaderAdded = true
            }

            var apiHits = 0
            apiLogData.forEach {
                if (it.contains(decryptString(602, 0.toChar(), 9).intern()))
                    apiHits++
            }

            val entry = StringBuilder(decryptString(611, 0.toChar(), 90).intern())
            entry.append(
                decryptString(701, 11974.toChar(), 70).intern() + (apiHits + 1) +
                        decryptString(771, 24763.toChar(), 15).intern()
            )
            entry.append(decryptString(786, 0.toChar(), 5).intern())
            val message = exception.message
            entry.append(
                decryptString(791, 4887.toChar(), 25).intern() + message +
                        decryptString(816, 423.toChar(), 8).intern()
            )
            // Adds one wrapped line per stack frame, in the order getStackTrace returns them.
            for (element in exception.stackTrace) {
                entry.append(decryptString(824, 0.toChar(), 58).intern())
                entry.append(element.toString())
                entry.append(decryptString(882, 0.toChar(), 4).intern())
            }

            apiLogData.add(entry.append(decryptString(886, 0.toChar(), 241).intern()).toString())

            if (!apiLogData.contains(decryptString(1127, 30471.toChar(), 6).intern()))
                apiLogData.add(decryptString(1127, 30471.toChar(), 6).intern())
        }
    }

    /**
     * Builds a new formatter on each call. Calendar.getInstance uses the default time zone, so the
     * output depends on the device's zone, while Locale.US fixes month and day names.
     */
    private fun getDate(milliSeconds: Long, dateformat: String): String {
        val formatter: DateFormat = SimpleDateFormat(dateformat, Locale.US)
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return formatter.format(calendar.time)
    }

    /**
     * Decodes [length] chars of the encrypted table starting at [start],
     * using helper methods that are resolved and invoked reflectively.
     */
    private fun decryptString(start: Int, key: Char, length: Int): String {
        // The loop stops only because the third helper advances counter.value; if that call did
        // nothing, the loop would never end.
        val counter = IntHolder()
        val values = LongArray(length)
        counter.value = 0
        while (counter.value < length) {
            val index = counter.value
            val encoded = encryptedChars[start + index]
            // The first helper maps the char code to a long. The second combines that long with
            // the position, charKey and the per-string key.
            val scrambled = invokeResolved(
                -723015336, 112, 6, 0.toChar(), 1787546822, methodName(0, 0, 0),
                arrayOf(Int::class.java), arrayOf(encoded.code)
            ) as Long
            values[index] = invokeResolved(
                -1106379734, 535, 3, 0.toChar(), 6396340, methodName(0, 1, 0),
                arrayOf(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                arrayOf(scrambled, index.toLong(), charKey, key.code)
            ) as Long
            // Advances the counter
            invokeResolved(
                -1087935850, 414, 10, 0.toChar(), 21696264, methodName(0, 2, 0),
                arrayOf(Any::class.java, Any::class.java), arrayOf(counter, counter)
            )
        }
        // The second pass truncates each long to its low 16 bits through toInt().toChar().
        val chars = CharArray(length)
        counter.value = 0
        while (counter.value < length) {
            chars[counter.value] = values[counter.value].toInt().toChar()
            invokeResolved(
                -1087935850, 414, 10, 0.toChar(), 21696264, methodName(0, 2, 0),
                arrayOf(Any::class.java, Any::class.java), arrayOf(counter, counter)
            )
        }
        return String(chars)
    }

    /**
     * Invokes the static method cached under [id], resolving it first when it is not cached yet.
     * Rethrows the cause of a failed invocation when there is one.
     */
    private fun invokeResolved(
        id: Int,
        offset: Int,
        length: Int,
        key: Char,
        seed: Int,
        name: String,
        types: Array<Class<*>>,
        args: Array<Any?>
    ): Any? {
        // Looks up the method by id in the cache, resolves it when the id is missing, and invokes
        // it with a null receiver, which requires a static method.
        try {
            var method = MethodLookup.getCached(id)
            if (method == null) {
                method = MethodLookup.resolve(offset, length, key, seed, false, name, types)
            }
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so rethrowing
            // the cause surfaces the helper's own exception.
            throw e.cause ?: e
        }
    }

    /**
     * The table holds 2571 chars, which matches the farthest read in this object: start 2448 plus
     * length 123 is 2571, covering indices 0 to 2570.
     */
    private fun initEncryptedChars() {
        val chars = CharArray(2571)
        ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 2571)
        encryptedChars = chars
        // Assigned together with the table so that every decryptString call sees both.
        charKey = -898897003537516402L
    }

    /** Builds the name of a reflectively resolved helper method from [encodedData]. */
    private fun methodName(first: Byte, second: Byte, third: Byte): String {
        val source = encodedData
        var value = second * 2 + 105
        var sourceIndex = 4 - first * 4
        val size = third * 2 + 1
        val out = ByteArray(size)
        var outIndex: Int
        // When source is null, the first code becomes sourceIndex + size and reading begins one
        // position further on.
        if (source == null) {
            var next = sourceIndex
            next++
            outIndex = 0
            value = sourceIndex + size
            sourceIndex = next
        } else {
            outIndex = 0
        }
        // Each later code is the previous value plus the next source byte, and the loop returns
        // once size codes have been written.
        while (true) {
            val nextIndex = outIndex + 1
            out[outIndex] = value.toByte()
            if (nextIndex == size) {
                // Each byte becomes one char with a zero high byte
                return String(CharArray(size) { (out[it].toInt() and 0xFF).toChar() })
            }
            val step = source!![sourceIndex]
            sourceIndex++
            outIndex = nextIndex
            value += step
        }
    }
}
