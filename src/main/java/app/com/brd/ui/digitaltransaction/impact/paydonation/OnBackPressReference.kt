/*
 * Provides a zero-argument function reference bound to a receiver fragment, used as its back-press
 * action. Invoking it calls goBack, which casts the receiver to PayDonationsFragment, calls
 * navigateBack on it, and then returns Unit. At construction, decodeFirstName and decodeSecondName
 * build the name strings passed to AdaptedFunctionReference, and both do so through decodeChars.
 * decodeChars offsets each char by a base and runs it and a shared IntTriple through methods
 * resolved by MethodLookup. It can then rotate and reverse the result. The companion's counters
 * are shared by all instances and rewritten modulo 128, so each stays in 0..127.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound function reference used as the fragment's back-press action.
// The owner class is looked up by name because Kotlin file facades cannot be referenced from Kotlin code.
internal class OnBackPressReference(receiver: Any) : AdaptedFunctionReference(0, receiver, Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"), decodeFirstName(), decodeSecondName(), 9), Function0<Any?> {

    /**
     * Holds state shared by every instance: the counters updated during decoding and calls, the
     * key passed to the per-char transform, and the byte table that decodeName reads.
     */
    companion object {
        private val KEY_SEED: Int

        private val encodedData = ByteArray(0)
        private var altCounterA: Int = 0
        private var altCounterB: Int = 0
        private var frameCounter: Int = 0
        private var coroutineIndex: Int = 0
        private var debugKey: Int = 0
        init { altCounterA = 0 }
        init { altCounterB = 1 }
        init { frameCounter = 0 }
        init { coroutineIndex = 1 }
        init { KEY_SEED = 177 }
        init { debugKey = -1215772654 }

        /**
         * Writes its string into result[0] instead of returning it. The loop never increments
         * state.index itself, so it ends only when the reflected call that receives state advances
         * it.
         */
        private fun decodeChars(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, result: Array<Any?>) {
            val state = IntTriple()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = chars[state.index].code
                decoded[state.index] = (base + state.value).toChar()

                val position: Int = state.index
                val current: Char = decoded[position]

                val transformed = try {
                    // When cachedMethod gives null for this id, lookupMethod resolves a method
                    // taking two ints, with arguments computed from platform calls.
                    val method = MethodLookup.cachedMethod(590080652) ?: run {
                        val seed = (encodedData[1] - 1).toByte()
                        MethodLookup.lookupMethod(android.os.Process.getGidForName("") + 449, 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), (TextUtils.getTrimmedLength("") + 59491).toChar(), -1656254702, false, decodeName(seed.toShort(), seed.toShort(), seed.toInt()),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, current.code, debugKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a target's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the target's own exception; the other catches
                    // here do the same.
                    throw e.cause ?: e
                }
                // The transformed char replaces the base-shifted one at the same position.
                decoded[position] = transformed

                try {
                    // Resolved with two Object parameters and called with the same IntTriple as
                    // both arguments, so it works on the loop state in place.
                    val method = MethodLookup.cachedMethod(-490233314) ?: run {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val seed = encodedData[1]
                        MethodLookup.lookupMethod(508 - Color.green(0), (ViewConfiguration.getTouchSlop() shr 8) + 3, (22441 + (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(), 1554761600, false, decodeName((seed - 1).toByte().toShort(), seed.toShort(), (seed - 1).toByte().toInt()),
                            arrayOf<Class<*>>(java.lang.Object::class.java, java.lang.Object::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Rotates left by rotation places. The chars from offset onward move to the front, and
            // the first offset chars move to the end. For example, with length 5 and rotation 2,
            // ABCDE becomes CDEAB. A rotation larger than length makes a negative arraycopy
            // length, which throws.
            if (rotation > 0) {
                altCounterA = (altCounterB + 43) % 128
                val nextCounter: Int = altCounterB + 113
                altCounterA = nextCounter % 128
                state.offset = rotation
                val copy: CharArray = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, decoded, 0, length - state.offset)
            }

            // Fills reversed so that reversed[i] equals decoded[length-1-i]. The start index is 1
            // when altCounterB is even and 0 otherwise, and state.index again moves only through
            // the reflected call.
            if (reverse) {
                altCounterB = (altCounterA + 81) % 128

                val reversed: CharArray

                if (altCounterB % 2 == 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    reversed[state.index] = decoded[(length - state.index) - 1]

                    try {
                        val method = MethodLookup.cachedMethod(-490233314)
                                ?: run {
                                    val uptime = SystemClock.elapsedRealtimeNanos()
                                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val seed = encodedData[1]
                                    MethodLookup.lookupMethod(
                                            509 + MotionEvent.axisFromString(""),
                                            4 - (if (uptime < 0) -1 else if (uptime == 0L) 0 else 1),
                                            (22440 - (if (packed < 0) -1 else if (packed == 0L) 0 else 1)).toChar(), 1554761600,
                                            false,
                                            decodeName((seed - 1).toByte().toShort(), seed.toShort(), (seed - 1).toByte().toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }

            result[0] = String(decoded)
        }

        /**
         * Builds a string of 1 - lengthSeed*3 chars. The first char code is 99 - valueSeed, and
         * each later one subtracts the next byte of encodedData, read upward from index 4 -
         * indexSeed*3. Each value is truncated to a byte. For example, lengthSeed 0 gives a single
         * char and reads no bytes. A lengthSeed above 0 makes a negative size, and ByteArray
         * throws.
         */
        private fun decodeName(indexSeed: Short, valueSeed: Short, lengthSeed: Int): String {
            var startRead = 4 - indexSeed * 3
            val lengthSrc = 1 - lengthSeed * 3
            var current = 99 - valueSeed
            val bytes = encodedData
            val output = ByteArray(lengthSrc)
            var startWrite = 0
            while (true) {
                output[startWrite++] = current.toByte()
                if (startWrite == lengthSrc) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(lengthSrc) { (output[it].toInt() and 0xFF).toChar() })
                }
                // Subtraction runs on Int, so the value can go negative or past 255 before the
                // byte truncation at the next write.
                current -= bytes[startRead++]
            }
        }

        /**
         * With touch slop below 256 and fading edge length below 65536, both shifts give 0, so
         * base is 158 and length is 12. Gravity.getAbsoluteGravity(0, 0) gives 0, so rotation is
         * 1. The result is interned so equal names share one String instance.
         */
        private fun decodeFirstName(): String {
            val base = 158 + (ViewConfiguration.getFadingEdgeLength() shr 16)
            val empty = CharArray(0)
            val length = 12 - (ViewConfiguration.getTouchSlop() shr 8)
            val rotation = 0 + Gravity.getAbsoluteGravity(0, 0) + 1
            val array = arrayOfNulls<Any>(1)
            decodeChars(base, empty, length, rotation, false, array)
            return (array[0] as String).intern()
        }

        /**
         * PointF.length(0, 0) is 0, so base is 154. Length is 70 for any pid below 4194304, and
         * rotation is 21 plus the meta state mask's low byte read as signed.
         */
        private fun decodeSecondName(): String {
            val pointLength = PointF.length(0.0f, 0.0f)
            val base = 154 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
            val empty = CharArray(0)
            val length = 70 - (android.os.Process.myPid() shr 22)
            val rotation = 21 + (KeyEvent.getModifierMetaStateMask().toByte().toInt())
            val array = arrayOfNulls<Any>(1)
            decodeChars(base, empty, length, rotation, false, array)
            return (array[0] as String).intern()
        }
    }

    /**
     * Runs as the back-press action. It updates coroutineIndex from frameCounter, then delegates
     * to goBack and returns Unit.
     */
    override fun invoke(): Any? {
        val step: Int = frameCounter + 81
        coroutineIndex = step % 128

        this.goBack()

        val unit = Unit
        val next = frameCounter + 49
        coroutineIndex = next % 128
        if (next % 2 == 0) {
            val trap = 38 / 0
        }
        return unit
    }

    /**
     * Both branches cast the receiver to PayDonationsFragment, so any other receiver type throws
     * ClassCastException. Afterwards frameCounter becomes (coroutineIndex + 105) % 128. For
     * example, frameCounter 0 gives step 29 and the odd branch, then coroutineIndex 29 and
     * frameCounter 6.
     */
    fun goBack() {
        val step = frameCounter + 29
        coroutineIndex = step % 128
        if (step % 2 == 0) {
            (this.receiver as PayDonationsFragment).navigateBack()
            val trap = 35 / 0
        } else {
            (this.receiver as PayDonationsFragment).navigateBack()
        }
        val next = coroutineIndex + 105
        frameCounter = next % 128
    }
}
