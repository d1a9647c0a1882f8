/*
 * Supplies fixed verification results for an SMS one-time-code check and a mobile-number check,
 * each wrapped in Result.Success. Both public suspend functions build the same SmartAccountData,
 * obtain two message strings from decodeString and then step shared request counters. decodeString
 * maps the character table through a method fetched with MethodLookup, gets a subtraction key the
 * same way, and then builds characters by one of three paths chosen by useByteTable and
 * useCharTable. initTable sets those flags and the table during object initialization, and
 * lookupName builds the name argument for the lookups from nameBytes.
 */
package app.com.brd.data.repo.fake

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.data.models.smartaccount.VerifySmsOtp

import com.veldarex.network.utils.Result

import java.lang.reflect.Method

import app.reflect.IntPair
import reflect.MethodLookup

object VerifySmsOtpFakeResponses {

    /**
     * decodeString checks this flag before useCharTable, so when both are true, as initTable
     * leaves them, the byte-array path is the one taken.
     */
    private var useByteTable = false
    /**
     * The only argument passed to the method that produces the key; that method's Int result is
     * subtracted from every table character that decodeString emits.
     */
    private var decodeKey = 0
    private var useCharTable = false
    /**
     * When non-null, decodeString remaps every entry through a looked-up method before indexing,
     * and indexes into the remapped copy; initTable sets this table.
     */
    private var charTable: CharArray? = null
    /**
     * lookupName reads these bytes by position and adds them into a running sum, one output byte
     * per step.
     */
    private val nameBytes: ByteArray? = byteArrayOf()
    private const val NAME_SEED = 80
    /**
     * Every counter update stores (previous + constant) % 128, so the counters stay in 0..127
     * while their inputs are non-negative; the parity of some steps chooses branches in
     * decodeString.
     */
    private var decodeState = 0
    private var decodeMix = 1
    private var requestSeed = 0
    private var requestState = 1
    private var initSeed = 0
    private var initState = 1

    /**
     * Runs when the object is first used, so the table and flags are set before any decodeString
     * call.
     */
    init {
        initTable()
        val step = initSeed + 117
        initState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The returned data is fixed: every field of SmartAccountData is null except five empty
     * strings and a 1.
     */
    suspend fun verifySmsOTP(code: String): Result<VerifySmsOtp> {
        val data = VerifySmsOtp.SmartAccountData(
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, "", "", "", "", "", null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, 1, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )
        // decodeString returns nothing and writes its string into slot 0, so a one-element array
        // serves as the out-parameter.
        val responseOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-127), null, 126 - KeyEvent.getModifierMetaStateMask().toByte(), null, responseOut)
        // The cast needs decodeString to have stored a String in slot 0; a null slot would throw
        // here.
        val responseMessage = (responseOut[0] as String).intern()
        val otp = VerifySmsOtp(responseMessage, null, null, null, null, null, null, data)
        val successOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, TextUtils.getCapsMode("", 0, 0) + 127, null, successOut)
        val successMessage = (successOut[0] as String).intern()
        val success = Result.Success(otp, successMessage)
        // Only requestState is written here, from requestSeed; verifyMobileNo writes requestSeed
        // from requestState, so the two calls feed each other's counter.
        val step = requestSeed + 43
        requestState = step % 128
        return success
    }

    /**
     * Builds the same data and message pair as verifySmsOTP, differing only in the platform calls
     * that feed the offset argument and in which request counter it writes.
     */
    suspend fun verifyMobileNo(mobileNo: String): Result<VerifySmsOtp> {
        val data = VerifySmsOtp.SmartAccountData(
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, "", "", "", "", "", null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, 1, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )
        val responseOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-127), null, KeyEvent.getDeadChar(0, 0) + 127, null, responseOut)
        val responseMessage = (responseOut[0] as String).intern()
        val otp = VerifySmsOtp(responseMessage, null, null, null, null, null, null, data)
        val successOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 127 - Color.green(0), null, successOut)
        val successMessage = (successOut[0] as String).intern()
        val success = Result.Success(otp, successMessage)
        val step = requestState + 37
        requestSeed = step % 128
        return success
    }

    // Decodes an encoded string through the character table and stores it in out[0].
    private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
        // cursor holds count and index, and the two-argument looked-up method receives it twice;
        // the byte and char loops never increment index themselves, so ending those loops depends
        // on that call.
        val cursor = IntPair()
        var table = charTable
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            // Fills a new array, leaving charTable itself unchanged; only the local table is
            // swapped for the mapped copy.
            for (index in 0 until length) {
                mapped[index] = try {
                    val args = arrayOf<Any?>(table[index].code)
                    // A cached method is reused by its id; on a miss it is loaded, with numeric
                    // arguments computed from platform calls.
                    var method = MethodLookup.cached(884647761)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodLookup.load(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 47,
                            6 - TextUtils.indexOf("", ""),
                            TextUtils.indexOf("", "").toChar(), -1965636913, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                    // rethrowing the cause gives callers the original exception.
                    throw e.cause ?: e
                }
            }
            table = mapped
        }
        // The key is computed on every call, before any path is chosen, because all three paths
        // subtract it.
        val key: Int = try {
            val args = arrayOf<Any?>(decodeKey)
            var method = MethodLookup.cached(-527748713)
            if (method == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val first = 534 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                val minVolume = AudioTrack.getMinVolume()
                val second = 3 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val length = PointF.length(0.0f, 0.0f)
                val third = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                val zero: Byte = 0
                method = MethodLookup.load(
                    first, second, third, 1592218633, false, lookupName(zero.toShort(), zero.toInt(), zero),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Each output char is table[byte + offset] minus key; the odd-step branch reads bytes from
        // the end, so for three bytes, index 0 reads bytes[2].
        if (useByteTable) {
            cursor.count = bytes.size
            val decoded = CharArray(cursor.count)
            cursor.index = 0
            val step = decodeMix + 41
            decodeState = step % 128
            while (cursor.index < cursor.count) {
                val loopStep = decodeState + 79
                decodeMix = loopStep % 128
                // The parity of loopStep, which depends on the running decodeState, picks which of
                // the two branches fills this position.
                if (loopStep % 2 == 0) {
                    decoded[cursor.index] =
                        (table!![bytes[cursor.count / 0 + cursor.index] + offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = 296 - Gravity.getAbsoluteGravity(0, 0)
                            val second = (KeyEvent.getMaxKeyCode() shr 16) + 6
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val third = (1 - (if (currentThreadTimeMillis < -1L) -1
                            else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            method = MethodLookup.load(
                                first, second, third, 2069550276, false, lookupName(one.toShort(), zero.toInt(), zero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reverse order: position i takes bytes[count - 1 - i], so the output reverses
                    // the input.
                    decoded[cursor.index] =
                        (table!![bytes[cursor.count - 1 - cursor.index] + offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = 295 - ImageFormat.getBitsPerPixel(0)
                            val second = KeyEvent.getDeadChar(0, 0) + 6
                            val third = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            method = MethodLookup.load(
                                first, second, third, 2069550276, false, lookupName(one.toShort(), zero.toInt(), zero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val result = String(decoded)
            val endStep = decodeMix + 11
            decodeState = endStep % 128
            if (endStep % 2 != 0) {
                throw NullPointerException()
            }
            // The result is stored through out, and the early return keeps the char and int paths
            // from running.
            out[0] = result
            return
        }
        // The input chars are read in reverse; each char code minus offset is the table index, and
        // key is subtracted from the entry found there.
        if (useCharTable) {
            val step = decodeState + 105
            decodeMix = step % 128
            val decoded: CharArray
            if (step % 2 == 0) {
                cursor.count = chars!!.size
                decoded = CharArray(cursor.count)
                cursor.index = 1
            } else {
                cursor.count = chars!!.size
                decoded = CharArray(cursor.count)
                cursor.index = 0
            }
            while (cursor.index < cursor.count) {
                decoded[cursor.index] =
                    (table!![chars[cursor.count - 1 - cursor.index].code - offset].code - key).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodLookup.cached(-986271398)
                    if (method == null) {
                        val first = android.os.Process.getGidForName("") + 297
                        val second = 6 - ExpandableListView.getPackedPositionType(0L)
                        val third = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        method = MethodLookup.load(
                            first, second, third, 2069550276, false, lookupName(one.toShort(), zero.toInt(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
            return
        }
        // Reached only when neither flag is set; it needs ints to be non-null and, unlike the
        // other paths, advances the index itself.
        cursor.count = ints!!.size
        val decoded = CharArray(cursor.count)
        cursor.index = 0
        while (cursor.index < cursor.count) {
            // Example: ints [5, 7] with offset 2 gives decoded[0] = table[5] - key and decoded[1]
            // = table[3] - key.
            decoded[cursor.index] = (table!![ints[cursor.count - 1 - cursor.index] - offset].code - key).toChar()
            cursor.index++
        }
        out[0] = String(decoded)
    }

    /**
     * Internal, so code outside this object can call it again; it resets the table, the key and
     * both path flags.
     */
    internal fun initTable() {
        charTable = charArrayOf()
        decodeKey = 2083946487
        useCharTable = true
        useByteTable = true
    }

    // Builds the name of a looked-up method from the name bytes.
    private fun lookupName(seed: Short, start: Int, half: Byte): String {
        val last = half * 2
        var value = seed * 4 + 112
        val source = nameBytes
        var position = 3 - start * 2
        val buffer = ByteArray(last + 1)
        var index: Int
        // With a null source, only half 0 returns, because that one-byte case exits before the
        // first read of source.
        if (source == null) {
            value += position
            index = 0
        } else {
            index = 0
        }
        while (true) {
            position++
            buffer[index] = value.toByte()
            val next = index + 1
            // When half is 0, last is 0, so the string is returned after writing just the
            // seed-derived byte and nameBytes is never read.
            if (index == last) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
            }
            // Byte overflow simply wraps when the sum is stored as a byte; the arithmetic itself
            // is done in Int.
            value += source!![position]
            index = next
        }
    }
}
