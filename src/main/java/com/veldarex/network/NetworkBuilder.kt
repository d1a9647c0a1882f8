/*
 * NetworkBuilder is a process-wide singleton. init records the application, version details, flags
 * and HTTP interceptors in internal state, and the other public functions mostly forward to
 * BaseClientBuilder. The strings it needs (a session-expiry value, a server address and build-type
 * labels) are rebuilt at runtime by private decoders. Each decoder passes a mutable cipher-state
 * object to methods it resolves through MethodCache and calls by reflection. init must run before
 * instance is read, because instance is lateinit.
 */
package com.veldarex.network

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.AppURLs
import com.veldarex.network.utils.Result
import guard.GridCipherState
import guard.MethodCache
import guard.ReverseCipherState
import guard.XorCipherState
import okhttp3.FormBody
import okhttp3.Interceptor
import retrofit2.Response
import java.lang.reflect.Method

object NetworkBuilder {
    /**
     * decodeXor does not use this mask directly: it XORs it with a second constant first. Release
     * declares its own XOR_MASK, which takes the place of this one inside Release.
     */
    private const val XOR_MASK = 3642401079275741962L

    @JvmField
    val ERROR_SESSION_EXP: String =
        decodeXor((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 56041, charArrayOf(), XOR_MASK).intern()

    /**
     * These defaults stay in effect until init overwrites them.
     */
    internal var versionName = ""
    internal var versionCode = 0
    internal var isDebug = false
    internal var isMock = false
    internal var isDeveloper = false

    /**
     * init appends to this list and never clears it, so calling init twice registers the same
     * interceptors twice.
     */
    internal var httpInterceptorList: MutableList<Interceptor> = ArrayList()

    /**
     * Reading this before init throws UninitializedPropertyAccessException. The private setter
     * means only code inside NetworkBuilder, here init, can assign it.
     */
    internal lateinit var instance: Application
        private set

    fun init(
        application: Application,
        versionName: String,
        versionCode: Int,
        debug: Boolean,
        isDeveloper: Boolean,
        httpInterceptors: List<Interceptor>
    ) {
        // The interceptors are added before the other fields are set. Any failure in addAll
        // therefore leaves instance unassigned.
        this.httpInterceptorList.addAll(httpInterceptors)
        instance = application
        this.versionName = versionName
        this.versionCode = versionCode
        this.isDebug = debug
        this.isDeveloper = isDeveloper
    }

    fun setMock(isMock: Boolean) {
        this.isMock = isMock
    }

    /**
     * The stored flag only counts when isDebug() is also true. As isDebug() is written below, it
     * always returns false, so this returns false whatever setMock stored.
     */
    fun isMock(): Boolean = this.isMock && isDebug()

    fun <T : Any> initializeService(service: Class<T>): T {
        return BaseClientBuilder.initializeService(service)
    }

    /**
     * This is a suspend function, so it must be called from a coroutine. The error form body, the
     * call lambda and the target class are passed through to BaseClientBuilder unchanged.
     */
    suspend fun <T> safeApiCall(
        errorBody: FormBody,
        apiToBeCalled: suspend () -> Response<String>,
        response: Class<T>
    ): Result<T> {
        return BaseClientBuilder.safeApiCall(errorBody, apiToBeCalled, response)
    }

    fun getApiLogData(): ArrayList<String> {
        return BaseClientBuilder.getApiLogData()
    }

    fun recreateClient() {
        BaseClientBuilder.recreateClient()
    }

    fun buildType(type: BuildType) {
        BaseClientBuilder.buildType(type)
    }

    /**
     * The comparison string is decoded again on every call, so each check repeats the reflective
     * decoding work.
     */
    fun isTestServer(): Boolean {
        return AppURLs.baseUrl ==
            decodeXor(47591 - View.resolveSizeAndState(0, 0, 0), charArrayOf(), XOR_MASK).intern()
    }

    /**
     * This returns a constant. It does not read the isDebug field that init stores.
     */
    fun isDebug(): Boolean = false

    // Each encoded char is turned into a long by a runtime-resolved method, XOR-ed with the mask,
    // and the resolved step method advances the shared index.
    private fun decodeXor(key: Int, encoded: CharArray, mask: Long): String {
        // The state object carries the key and the loop index. Each invoked method receives the
        // same object twice and can read or change both values.
        val state = XorCipherState()
        state.key = key
        val length = encoded.size
        // Decoding uses two passes. The first fills values with one long per encoded char, and the
        // second turns those longs into chars.
        val values = LongArray(length)
        state.index = 0
        while (state.index < encoded.size) {
            // The position is captured before the invoke, so the result is stored at the char just
            // read even if the invoked method moves state.index.
            val position = state.index
            val encodedChar = encoded[state.index]
            val value = try {
                // A cache miss loads the method from the listed arguments and parameter types. A
                // hit reuses the method resolved earlier.
                var method = MethodCache.find(-80743950)
                if (method == null) {
                    method = MethodCache.load(
                        36 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (36909 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, encodedChar.code, state, state) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException.
                // Rethrowing the cause surfaces the target's own exception; the exception itself
                // is rethrown only when it has no cause.
                throw e.cause ?: e
            }
            // The effective mask is mask XOR the constant. The outer and Release masks therefore
            // give different results for the same input.
            values[position] = value xor (mask xor 0x2513b1a0286094e7L)
            try {
                // This loop has no increment of its own. It relies on the invoked step method to
                // move state.index forward, and without that it would never end.
                var method = MethodCache.find(2115236661)
                if (method == null) {
                    method = MethodCache.load(
                        TextUtils.indexOf("", "") + 30,
                        (ViewConfiguration.getTouchSlop() shr 8) + 6,
                        (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // toInt().toChar() keeps only the low 16 bits. For example, 0x10041 becomes toInt 65601,
        // then char 0x0041.
        val result = CharArray(length)
        // The index is reset so the same step method can drive the second pass from the start.
        state.index = 0
        while (state.index < encoded.size) {
            result[state.index] = values[state.index].toInt().toChar()
            try {
                var method = MethodCache.find(2115236661)
                if (method == null) {
                    method = MethodCache.load(
                        Color.blue(0) + 30,
                        Color.alpha(0) + 6,
                        Color.argb(0, 0, 0, 0).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(result)
    }

    /**
     * Debug and Release are singletons and Switch carries a flag. Each one overrides toString to
     * produce a decoded label.
     */
    sealed class BuildType {

        object Debug : BuildType() {
            /**
             * methodName reads this table when building the names passed to MethodCache.load.
             */
            private val methodNameData = byteArrayOf()
            private val alphabet = charArrayOf()
            /**
             * This value is not used as the width directly. It is first passed through the
             * resolved method, and that result becomes the grid width.
             */
            private const val GRID_WIDTH = '\u0cf5'

            /**
             * Every Debug reference is the same object, so type identity is enough for equality.
             * hashCode returns a fixed value to stay consistent with that.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Debug) return false
                return true
            }

            override fun hashCode(): Int {
                return -567252076
            }

            /**
             * compareTo returns -1, 0 or 1, so the requested decode length is always 4, 5 or 6.
             * The label is decoded again on each call.
             */
            override fun toString(): String {
                val minVolume = AudioTrack.getMinVolume()
                return decode(
                    charArrayOf(),
                    minVolume.compareTo(0.0f) + 5,
                    (102 - View.MeasureSpec.getSize(0)).toByte()
                ).intern()
            }

            // Decodes char pairs against a grid built from the decoded alphabet, then XORs every char.
            private fun decode(encoded: CharArray, length: Int, shift: Byte): String {
                // Decoding runs in four steps: rebuild the lookup table, obtain the grid width,
                // map chars two at a time through the grid, then XOR every char.
                val state = GridCipherState()
                var table = alphabet
                val decodedTable = CharArray(table.size)
                // Each stored alphabet char is passed through the resolved method, and the results
                // form the table that grid positions index into.
                for (position in table.indices) {
                    decodedTable[position] = try {
                        var method = MethodCache.find(1367257159)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameFirst = 0
                            val nameSecond = nameFirst + 2
                            method = MethodCache.load(
                                degrees.compareTo(0.0) + 320,
                                6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (KeyEvent.getDeadChar(0, 0) + 3213).toChar(),
                                -283978279,
                                false,
                                methodName(nameFirst, nameSecond, nameSecond - 3),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decodedTable

                // The table is read as rows of this width, so grid cell (row, column) is table[row
                // * width + column].
                val width = try {
                    var method = MethodCache.find(1367257159)
                    if (method == null) {
                        val nameFirst = 0
                        val nameSecond = nameFirst + 2
                        method = MethodCache.load(
                            TextUtils.indexOf("", "") + 320,
                            6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 3213).toChar(),
                            -283978279,
                            false,
                            methodName(nameFirst, nameSecond, nameSecond - 3),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, GRID_WIDTH.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val size = width.code

                val result = CharArray(length)
                val pairEnd: Int
                // An odd length leaves one char without a partner, and that char is only shifted.
                // For example, length 5 gives pairEnd 4, and result[4] is encoded[4] minus shift.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    result[pairEnd] = (encoded[pairEnd].code - shift).toChar()
                } else {
                    pairEnd = length
                }
                // The pair loop runs only when at least one full pair exists.
                if (pairEnd > 1) {
                    state.index = 0
                    while (state.index < pairEnd) {
                        state.first = encoded[state.index]
                        state.second = encoded[state.index + 1]
                        // A pair of two identical chars skips the grid: both are shifted and
                        // written back in place.
                        if (state.first == state.second) {
                            result[state.index] = (state.first.code - shift).toChar()
                            result[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // After this call the code reads firstRow, secondRow, firstColumn and
                            // secondColumn from state, and this function never assigns them
                            // beforehand. The returned column is compared with secondColumn to
                            // choose a case.
                            val column = try {
                                var method = MethodCache.find(-171403031)
                                if (method == null) {
                                    val nameFirst = 0
                                    val nameSecond = nameFirst
                                    method = MethodCache.load(
                                        112 - Drawable.resolveOpacity(0, 0),
                                        7 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                        1269103991,
                                        false,
                                        methodName(nameFirst, nameSecond, nameSecond - 1),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, size, state, state, size, state, state, size,
                                    state, state, size, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Same-column case: the first char's index comes from another resolved
                            // method, and the second char's index is computed here from state.
                            if (column == state.secondColumn) {
                                val firstIndex = try {
                                    var method = MethodCache.find(-269196218)
                                    if (method == null) {
                                        val nameSecond = methodNameData[2]
                                        method = MethodCache.load(
                                            302 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                            7 - SystemClock.uptimeMillis().compareTo(0L),
                                            (17105 - ExpandableListView.getPackedPositionForChild(0, 0)
                                                .compareTo(0L)).toChar(),
                                            1368916440,
                                            false,
                                            methodName(0, nameSecond.toInt(), (nameSecond - 4).toByte().toInt()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Int::class.java, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(
                                        null, state, state, size, size, state, state, size, size, state,
                                        size, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.secondRow * size + state.secondColumn
                                result[state.index] = table[firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + size - 1) % size
                                state.secondColumn = (state.secondColumn + size - 1) % size
                                val firstIndex = state.firstRow * size + state.firstColumn
                                val secondIndex = state.secondRow * size + state.secondColumn
                                result[state.index] = table[firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = state.firstRow * size + state.secondColumn
                                val secondIndex = state.secondRow * size + state.firstColumn
                                result[state.index] = table[firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            }
                        }
                        // The index advances by two because each iteration consumes one pair.
                        state.index += 2
                    }
                }
                // This XOR is applied to every position, including the odd tail and identical
                // pairs that were only shifted.
                for (position in 0 until length) {
                    result[position] = (result[position].code xor 0x359a).toChar()
                }
                return String(result)
            }

            // Builds the name of a runtime-resolved method from the embedded byte table.
            private fun methodName(first: Int, second: Int, offset: Int): String {
                // The byte count is 1 - first*3, so first must be 0. Any positive first makes the
                // size negative, and ByteArray then throws NegativeArraySizeException.
                val start = first * 3
                // The first byte is second + 117. Later bytes subtract successive table entries.
                var value = second + 117
                var position = offset + 4
                val data = methodNameData
                val bytes = ByteArray(1 - start)
                // With first 0, last is 0, so the loop returns after writing only the first byte.
                // For example, methodName(0, 2, -1) yields one byte of value 119.
                val last = 0 - start
                var index = 0
                while (true) {
                    bytes[index] = value.toByte()
                    position++
                    if (index == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    value -= data[position]
                }
            }
        }

        /**
         * Release needs no grid decoder. It reuses the outer decodeXor with its own mask.
         */
        object Release : BuildType() {
            private const val XOR_MASK = 4855112727729156031L

            /**
             * As with Debug, every Release reference is the same object, so type identity decides
             * equality and hashCode is fixed.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Release) return false
                return true
            }

            override fun hashCode(): Int {
                return -119492344
            }

            override fun toString(): String {
                // This call site resolves XOR_MASK to Release's own constant, not
                // NetworkBuilder's.
                return decodeXor(57557 - TextUtils.indexOf("", "", 0), charArrayOf(), XOR_MASK).intern()
            }
        }

        /**
         * Being a data class, Switch derives equals and hashCode from isTest. Only toString is
         * written by hand.
         */
        data class Switch(val isTest: Boolean) : BuildType() {
            override fun toString(): String {
                // The label is a decoded prefix, the isTest value printed as true or false, and a
                // decoded suffix built from a single encoded byte.
                val prefix = decode(byteArrayOf(), null, View.resolveSize(0, 0) + 127, null).intern()
                return prefix + isTest + decode(byteArrayOf(-116), null, View.getDefaultSize(0, 0) + 127, null).intern()
            }

            companion object {
                private val methodNameData = byteArrayOf()
                private val alphabet = charArrayOf()
                /**
                 * KEY is not subtracted directly. It is passed through a resolved method, and that
                 * result is subtracted from every output char.
                 */
                private const val KEY = 2083946420
                /**
                 * These flags choose which input array decode reads. The bytes path is checked
                 * first, then chars, then ints.
                 */
                private val reverseChars = true
                private val reverseBytes = true

                // Reads the encoded indices back to front and maps them through the decoded alphabet.
                private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
                    // The state holds the length and the current index, and the invoked step
                    // method can change both.
                    val state = ReverseCipherState()
                    var table = alphabet
                    val decodedTable = CharArray(table.size)
                    // As in the grid decoder, each stored alphabet char is passed through a
                    // resolved method to rebuild the lookup table before any index is used.
                    for (position in table.indices) {
                        decodedTable[position] = try {
                            var method = MethodCache.find(884647761)
                            if (method == null) {
                                method = MethodCache.load(
                                    48 - (Process.myPid() shr 22),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    -1965636913,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, table[position].code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decodedTable

                    val keyValue = try {
                        var method = MethodCache.find(-527748713)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val nameFirst = 1
                            val nameSecond = nameFirst - 1
                            method = MethodCache.load(
                                Color.blue(0) + 535,
                                fraction.compareTo(0.0f) + 3,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                1592218633,
                                false,
                                methodName(nameFirst, nameSecond, nameSecond),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    if (reverseBytes) {
                        // This path requires a non-null bytes array, otherwise !! throws
                        // NullPointerException. Input is read from last to first.
                        state.length = bytes!!.size
                        val result = CharArray(state.length)
                        state.index = 0
                        while (state.index < state.length) {
                            // The signed byte plus offset gives the table index. For example, a
                            // byte of -116 with offset 127 reads table[11], and keyValue is then
                            // subtracted from that char's code.
                            result[state.index] =
                                (table[bytes[state.length - 1 - state.index] + offset].code - keyValue).toChar()
                            // The while loop does not increment state.index itself. It relies on
                            // this invoked method to advance it.
                            try {
                                var method = MethodCache.find(-986271398)
                                if (method == null) {
                                    val nameFirst = 0
                                    val nameSecond = nameFirst
                                    method = MethodCache.load(
                                        ExpandableListView.getPackedPositionChild(0L) + 297,
                                        6 - View.getDefaultSize(0, 0),
                                        (MotionEvent.axisFromString("") + 1).toChar(),
                                        2069550276,
                                        false,
                                        methodName(nameFirst, nameSecond, nameSecond),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        return String(result)
                    }
                    if (reverseChars) {
                        // Here the offset is subtracted from each char code rather than added, and
                        // chars must be non-null.
                        state.length = chars!!.size
                        val result = CharArray(state.length)
                        state.index = 0
                        while (state.index < state.length) {
                            result[state.index] =
                                (table[chars[state.length - 1 - state.index].code - offset].code - keyValue).toChar()
                            try {
                                var method = MethodCache.find(-986271398)
                                if (method == null) {
                                    val nameFirst = 0
                                    val nameSecond = nameFirst
                                    method = MethodCache.load(
                                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 297,
                                        6 - KeyEvent.normalizeMetaState(0),
                                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                                        2069550276,
                                        false,
                                        methodName(nameFirst, nameSecond, nameSecond),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        return String(result)
                    }
                    // This fallback path increments the index itself instead of calling a resolved
                    // step method.
                    state.length = ints!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        result[state.index] =
                            (table[ints[state.length - 1 - state.index] - offset].code - keyValue).toChar()
                        state.index++
                    }
                    return String(result)
                }

                // Builds the name of a runtime-resolved method from the embedded byte table.
                private fun methodName(first: Int, second: Int, offset: Int): String {
                    // The first byte is 116 - first*4. For example, methodName(1, 0, 0) starts at
                    // 112 and reads the table from position 4.
                    var value = 116 - first * 4
                    var position = offset * 4 + 4
                    val data = methodNameData
                    // The size is 1 - second*4, so second must be 0. A positive second makes the
                    // size negative and ByteArray throws.
                    val size = 1 - second * 4
                    val bytes = ByteArray(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        bytes[index] = value.toByte()
                        // The loop stops once next reaches size. With size 1 it returns right
                        // after writing the first byte, without reading the table.
                        if (next == size) {
                            return String(bytes, Charsets.ISO_8859_1)
                        }
                        val step = data[position]
                        position++
                        value += step
                        index = next
                    }
                }
            }
        }
    }
}
