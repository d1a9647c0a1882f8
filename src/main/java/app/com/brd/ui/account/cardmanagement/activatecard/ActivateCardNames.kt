/*
 * Builds the name and signature strings that ActivateCardBindingInflater passes to its
 * function-reference base class. Both are produced once, at object initialization, by decodeChars.
 * It shifts each char, sends it through a reflectively looked-up method together with fixedSeed,
 * and can then rotate and reverse the result. Each lookup first tries MethodLookup.findCached with
 * a numeric id. If that finds nothing, it falls back to MethodLookup.resolve, using a name built
 * by methodName.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.IntTriple
import reflect.MethodLookup

internal object ActivateCardNames {
    private var sequenceIndex: Int = 0
    private var sequenceStep: Int = 1
    /**
     * decodeChars passes this as the second argument of the per-char transform, so it must be set
     * before any decoding runs.
     */
    private var fixedSeed: Int = 0

    private val stringData: ByteArray = byteArrayOf()
    private val stringKey: Int = 191

    val name: String
    val signature: String

    init {
        // Must run first: decodeChars reads fixedSeed, which would still be 0 without this call.
        initFixedSeed()

        val nameResult = arrayOfNulls<Any>(1)
        // TextUtils.lastIndexOf returns -1 when the char is absent, so base is 147 and count is 7.
        // Uptime is positive, so rotation is 4.
        decodeChars(
            146 - TextUtils.lastIndexOf("", '0'),
            charArrayOf(),
            TextUtils.lastIndexOf("", '0', 0) + 8,
            5 - SystemClock.uptimeMillis().sign,
            false,
            nameResult
        )
        // decodeChars writes a String into the result slot, and intern returns the canonical
        // instance for that value.
        name = (nameResult[0] as String).intern()

        val signatureResult = arrayOfNulls<Any>(1)
        // Thread priority lies in -20..19, so the shifted term is 0 and base is 139. Color.blue(0)
        // is 0, so rotation is 57.
        decodeChars(
            139 - ((Process.getThreadPriority(0) + 20) shr 6),
            charArrayOf(),
            116 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            57 - Color.blue(0),
            true,
            signatureResult
        )
        signature = (signatureResult[0] as String).intern()
    }

    private fun initFixedSeed() {
        fixedSeed = -1215772671
    }

    /**
     * Rebuilds an encoded string: shifts each char by [base], mixes it with the seed through a
     * reflectively resolved method, then optionally rotates and reverses the result into [dest].
     */
    @JvmStatic
    private fun decodeChars(
        base: Int,
        chars: CharArray,
        count: Int,
        rotation: Int,
        reverse: Boolean,
        dest: Array<Any?>
    ) {
        // state carries the loop index, the current char code and the rotation offset, and it is
        // handed to the reflective step method.
        val state = IntTriple()
        var decoded = CharArray(count)
        state.index = 0
        // The loop body never increments state.index itself; the index changes only through the
        // second reflective call, which receives state.
        while (state.index < count) {
            state.value = chars[state.index].code
            // Each output char starts as the input char code plus base, and the transform below
            // then replaces it.
            decoded[state.index] = (base + state.value).toChar()
            val position = state.index
            val current = decoded[position]
            val key = fixedSeed
            val transformed: Char
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = current.code
                // The transform method is fetched by id for every char. If absent, it is resolved
                // with two primitive int parameters, and it is called with the char code first and
                // fixedSeed second.
                var method = MethodLookup.findCached(590080652)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val first = 449 - zoomControlsTimeout.sign
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val second = 6 - packedPositionForGroup.sign
                    val marker = (TextUtils.getOffsetBefore("", 0) + 59491).toChar()
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodLookup.resolve(
                        first, second, marker, -1656254702, false,
                        methodName(zero.toShort(), minusOne, (-minusOne).toByte().toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                // The invoked method must return a Char; any other return type fails this cast.
                transformed = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflective calls wrap thrown errors, so the cause is rethrown to surface the
                // original exception, or the throwable itself if it has no cause.
                throw e.cause ?: e
            }
            decoded[position] = transformed
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodLookup.findCached(-490233314)
                if (method == null) {
                    val first = -16776708 - Color.rgb(0, 0, 0)
                    val second = TextUtils.getOffsetBefore("", 0) + 3
                    val marker = (22440 - TextUtils.lastIndexOf("", '0')).toChar()
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodLookup.resolve(
                        first, second, marker, 1554761600, false,
                        methodName(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation, which must lie in 1..count. copy[0, offset) moves to the end
        // and the rest moves to the front, so "abcde" rotated by 2 becomes "cdeab".
        if (rotation > 0) {
            // sequenceIndex and sequenceStep only feed each other mod 128 and never change the
            // decoded chars.
            val step = sequenceStep + 97
            sequenceIndex = step % 128
            state.offset = rotation
            val copy = CharArray(count)
            System.arraycopy(decoded, 0, copy, 0, count)
            System.arraycopy(copy, 0, decoded, count - state.offset, state.offset)
            System.arraycopy(copy, state.offset, decoded, 0, count - state.offset)
        }
        // Copies the chars in reverse order into a fresh array, with the index again moved by the
        // reflective call.
        if (reverse) {
            val step = sequenceIndex + 35
            sequenceStep = step % 128
            val reversed = CharArray(count)
            state.index = 0
            while (state.index < count) {
                reversed[state.index] = decoded[count - state.index - 1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.findCached(-490233314)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = zoomControlsTimeout.sign + 507
                        val second = 3 - TextUtils.getCapsMode("", 0, 0)
                        val marker = (TextUtils.lastIndexOf("", '0', 0) + 22442).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, marker, 1554761600, false,
                            methodName(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decoded = reversed
        }
        // The method returns nothing, so the finished string is handed back through dest[0].
        dest[0] = String(decoded)
    }

    /** Builds the method name handed to [MethodLookup.resolve]; bytes map to chars with a zero high byte. */
    private fun methodName(length: Short, start: Byte, seed: Int): String {
        // With length 0, size is 1, so the loop writes seed + 98 as a single byte and returns
        // before reading stringData. Longer names subtract successive data bytes from the running
        // value.
        val size = length * 2 + 1
        var current = seed + 98
        var position = start + 4
        val data = stringData
        val out = ByteArray(size)
        var written = 0
        while (true) {
            position++
            out[written] = current.toByte()
            if (++written == size) {
                return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
            }
            current = -data[position] + current
        }
    }
}
