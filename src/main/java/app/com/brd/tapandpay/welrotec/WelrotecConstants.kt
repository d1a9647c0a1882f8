/*
 * Builds string constants during object initialization by decoding encoded char arrays, and also
 * holds plain connection timeout and retry constants. Initializers run top to bottom, so the first
 * init block must set the four key chars before any decoded field is built. decrypt handles the
 * input two chars at a time through 16 rounds. Each round calls a helper method that is fetched by
 * id from MethodLookup, or resolved using a name from methodName. A further reflective call then
 * advances the cursor. Every decrypt call updates the shared, mutable step counters.
 */
package app.com.brd.tapandpay.welrotec

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

object WelrotecConstants {

    /**
     * methodName reads this table as a running sum. It is declared above the init blocks, so it is
     * ready before the first decrypt runs.
     */
    private val nameBytes = byteArrayOf()
    private val nameSeed = 252
    /**
     * Step counters kept modulo 128. decrypt updates them on entry, once per block and once per
     * round, and they persist across calls.
     */
    private var decryptCounter = 0
    private var decryptState = 1
    private var initCounter = 0
    private var initState = 1

    /**
     * These key chars start as NUL and hold their working values only after initKeys has run.
     */
    private var firstShiftKey = '\u0000'
    private var firstMixKey = '\u0000'
    private var secondShiftKey = '\u0000'
    private var secondMixKey = '\u0000'

    init {
        initKeys()
    }

    /**
     * Each length argument is a platform call that yields 0 for these inputs, plus a constant. For
     * example, resolveSizeAndState(0, 0, 0) is 0, so 10 chars are kept. intern returns the pooled
     * String instance.
     */
    @JvmField
    val WALLET_PROVIDER_ID_VTS_LAB: String = decrypt(View.resolveSizeAndState(0, 0, 0) + 10, charArrayOf()).intern()
    @JvmField
    val FIREBASE_TOKEN_KEY: String = decrypt(18 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern()

    @JvmField
    val MG_TRANSACTION_HISTORY_CONNECTION_URL_VTS_LAB: String =
        decrypt(floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 34, charArrayOf()).intern()
    @JvmField
    val MG_CONNECTION_URL_VTS_LAB: String =
        decrypt((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34, charArrayOf()).intern()
    /**
     * Compile-time constants are inlined where they are used and need no decoding.
     */
    const val MG_CONNECTION_TIMEOUT = 30000
    const val MG_CONNECTION_READ_TIMEOUT: Int = 30000
    const val MG_CONNECTION_RETRY_INTERVAL: Int = 10000
    const val MG_CONNECTION_RETRY_COUNT = 5

    /**
     * Runs after the decoded fields. initState is 1, so step is 70 and initCounter becomes 70;
     * since 70 is even, no exception is thrown.
     */
    init {
        val step = initState + 69
        initCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    internal fun initKeys() {
        secondShiftKey = '\u6866'
        secondMixKey = '\uf7fc'
        firstShiftKey = '\udf0b'
        firstMixKey = '\u2813'
    }

    /**
     * NaN fails both comparisons, so it returns -1.
     */
    private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    // Decodes an encoded string block by block; each block runs 16 rounds through reflectively resolved helpers.
    private fun decrypt(length: Int, encoded: CharArray): String {
        // Only the reflective advance call at the end of each block changes cursor.index, so the
        // loop ends only if that call moves the index forward.
        val cursor = CounterHolder()
        val decoded = CharArray(encoded.size)
        cursor.index = 0
        val block = CharArray(2)
        val entryStep = decryptState + 55
        decryptCounter = entryStep % 128
        // Chars are read in pairs, so an odd-length input throws ArrayIndexOutOfBoundsException on
        // the last block.
        while (cursor.index < encoded.size) {
            val loopStep = decryptCounter + 77
            decryptState = loopStep % 128
            block[0] = encoded[cursor.index]
            block[1] = encoded[cursor.index + 1]
            // sum drops by 40503 each round. After 16 rounds it is 58224 - 648048 = -589824, well
            // inside Int range.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val right = block[1]
                val left = block[0]
                // The key is XORed with a fixed long, truncated to Int and masked to its low 16
                // bits, then added to left shifted by 4.
                val firstMixed = (left.code + sum) xor
                    ((left.code shl 4) + ((firstShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                val newRight: Char
                try {
                    val firstArgs = arrayOf<Any?>(right.code, firstMixed, left.code ushr 5, firstMixKey.code)
                    var roundMethod = MethodLookup.cached(-1840227751)
                    if (roundMethod == null) {
                        // The platform calls here evaluate to fixed values
                        // (getPackedPositionGroup(0L) is 0, the sign is 0, and compareTo gives 1
                        // because thread time is non-negative). These arguments therefore match
                        // those of the second lookup below.
                        roundMethod = MethodLookup.resolve(
                            392 - ExpandableListView.getPackedPositionGroup(0L),
                            ExpandableListView.getPackedPositionForGroup(0).sign + 10,
                            (52784 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            742145991,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    newRight = (roundMethod as Method).invoke(null, *firstArgs) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException from Method.invoke so the helper's own
                    // exception propagates; an exception with no cause is rethrown as is.
                    throw e.cause ?: e
                }
                block[1] = newRight
                val unchangedLeft = block[0]
                // This step uses the new right half, so the two halves must be updated in this
                // order.
                val secondMixed = (newRight.code + sum) xor
                    ((newRight.code shl 4) + ((secondShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                val newLeft: Char
                try {
                    val secondArgs = arrayOf<Any?>(unchangedLeft.code, secondMixed, newRight.code ushr 5, secondMixKey.code)
                    var roundMethod = MethodLookup.cached(-1840227751)
                    if (roundMethod == null) {
                        roundMethod = MethodLookup.resolve(
                            392 - TextUtils.getTrimmedLength(""),
                            10 - Color.red(0),
                            (52783 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            742145991,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    newLeft = (roundMethod as Method).invoke(null, *secondArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                sum -= 40503
                round++
                val roundStep = decryptState + 119
                decryptCounter = roundStep % 128
            }
            decoded[cursor.index] = block[0]
            decoded[cursor.index + 1] = block[1]
            try {
                val advanceArgs = arrayOf<Any?>(cursor, cursor)
                var advanceMethod = MethodLookup.cached(874239138)
                if (advanceMethod == null) {
                    advanceMethod = MethodLookup.resolve(
                        floatSign(AudioTrack.getMaxVolume()) + 407,
                        6 - floatSign(TypedValue.complexToFloat(0)),
                        (android.os.Process.getElapsedCpuTime().sign - 1).toChar(),
                        -1971867332,
                        false,
                        methodName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceMethod as Method).invoke(null, *advanceArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // length must not exceed the decoded size, or the String constructor throws.
        return String(decoded, 0, length)
    }

    // Builds a lookup name from the embedded byte table.
    private fun methodName(first: Byte, second: Byte, third: Short): String {
        // Each output byte is the running sum of the start value and the table bytes, truncated to
        // a byte. For methodName(0, 0, 0) the start is 118 and lastIndex is 0, so one byte is
        // written and the table is never read.
        var value = second * 3 + 118
        val source = nameBytes
        // sourceIndex is incremented before each read, so with first = 0 the first byte read is at
        // index 4.
        var sourceIndex = 3 - first * 3
        val lastIndex = third * 4
        val out = ByteArray(lastIndex + 1)
        var outIndex = 0
        while (true) {
            out[outIndex] = value.toByte()
            sourceIndex++
            val nextIndex = outIndex + 1
            if (outIndex == lastIndex) {
                return String(out, Charsets.ISO_8859_1)
            }
            value += source[sourceIndex]
            outIndex = nextIndex
        }
    }
}
