/*
 * Wraps a SubmitChequeFragment as a zero-argument Kotlin function reference whose invocation calls
 * navigateBack on that fragment. The reference's name and signature strings are built during
 * construction by the companion's decode, which reads an input array back to front, maps each
 * element through an alphabet table and subtracts a key obtained reflectively. Each reflective
 * method is first requested from MethodLookup.cached and loaded through MethodLookup.load only
 * when that returns null. decode and lookupName share the companion's counters and its byte
 * source, and invoke hands the actual work to invoke_2.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.submitcheque

import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntPair
import runtime.MethodLookup

/**
 * The bound fragment becomes the reference's receiver, and the owner class is resolved by name at
 * construction, so a missing class makes construction fail with ClassNotFoundException.
 */
internal class SubmitChequeFragmentOnBackPressed1(fragment: Any?) : AdaptedFunctionReference(
    0,
    fragment,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    run {
        /**
         * decode returns its string through out[0], so each block allocates a one-slot array and
         * then interns the result.
         */
        val out = arrayOfNulls<Any>(1)
        decode(byteArrayOf(), null, KeyEvent.keyCodeFromString("") + 127, null, out)
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        decode(byteArrayOf(), null, 127 - TextUtils.indexOf("", ""), null, out)
        (out[0] as String).intern()
    },
    9
), Function0<Any?> {

    // invokeTick is never assigned, so it stays 1: next is 120, odd is 0, and only the invoke_2
    // call has an effect, while invokeTock receives 120 and then 80.
    override fun invoke() {
        val next = invokeTick + 119
        invokeTock = next % 128
        val odd = next % 2
        this.invoke_2()
        if (odd != 0) {
            throw NullPointerException()
        }
        val after = invokeTick + 79
        invokeTock = after % 128
    }

    fun invoke_2() {
        val next = invokeTick + 113
        invokeTock = next % 128
        // receiver is the object passed to the constructor; anything that is not a
        // SubmitChequeFragment, null included, fails this cast.
        val target = receiver as SubmitChequeFragment
        // With invokeTick at 1, next is 114, which is even, so this branch is skipped and the
        // later navigateBack call runs.
        if (next % 2 != 0) {
            target.navigateBack()
            throw NullPointerException()
        }
        target.navigateBack()
    }

    companion object {
        private val lookupBytes: ByteArray? = byteArrayOf()

        /**
         * decodeTick and decodeTock are counters kept modulo 128 inside decode; decodeTick also
         * chooses the starting index of the alphabet remap.
         */
        private var decodeTick = 0

        private var decodeTock = 1

        private var invokeTock = 0

        private var invokeTick = 1

        private var alphabet: CharArray? = charArrayOf()

        private var alphabetKey = 2083946424

        /**
         * Both input flags start true and are not reassigned in this class, so decode takes the
         * byte path.
         */
        private var useCharInput = true

        private var useByteInput = true

        // Decodes the reversed input (bytes, chars or ints) through the alphabet into out[0].
        private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // state holds the running index and the length and is passed as both arguments to the
            // per-char reflective step.
            val state = IntPair()
            var table = alphabet
            // When an alphabet exists, every char is replaced through an Int-to-Char method before
            // use; with a null alphabet, the table!! in the input loops throws unless the input is
            // empty.
            if (table != null) {
                val next = decodeTick + 121
                decodeTock = next % 128
                val length = table.size
                val mapped = CharArray(length)
                // With decodeTick at 0, next is 121, so remapping starts at index 0; an even sum
                // would leave mapped[0] as the default char.
                var i = if (next % 2 == 0) 1 else 0
                while (i < length) {
                    val mappedChar: Char
                    try {
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            method = MethodLookup.load(
                                47 - ImageFormat.getBitsPerPixel(0),
                                6 - TextUtils.getTrimmedLength(""),
                                ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        mappedChar = (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps errors in InvocationTargetException, and
                        // rethrowing the cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                    i++
                }
                table = mapped
            }
            val key: Int
            try {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    val zero: Byte = 0
                    method = MethodLookup.load(
                        535 - KeyEvent.keyCodeFromString(""),
                        3 - TextUtils.indexOf("", ""),
                        (MotionEvent.axisFromString("") + 1).toChar(),
                        1592218633,
                        false,
                        lookupName(zero.toInt(), zero.toShort(), zero.toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                // The key comes from alphabetKey through an Int-to-Int method and is subtracted
                // from every looked-up char.
                key = (method as Method).invoke(null, alphabetKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Exactly one path runs: bytes if useByteInput is set, else chars if useCharInput is
            // set, else ints; the chosen array must be non-null or !! throws.
            if (useByteInput) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                // Nothing in this loop advances state.index itself, so the loop ends only if the
                // reflective call changes it.
                while (state.index < state.length) {
                    val next = decodeTick + 63
                    decodeTock = next % 128
                    // Output slot i reads input slot length-1-i, so the result comes out reversed;
                    // with three bytes, result[0] comes from bytes[2]. offset is added to the
                    // signed byte to form the table index.
                    result[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val complex = TypedValue.complexToFloat(0)
                            val zero: Byte = 0
                            method = MethodLookup.load(
                                TextUtils.indexOf("", "", 0) + 296,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                                2069550276,
                                false,
                                lookupName(zero.toInt(), zero.toShort(), (zero + 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (useCharInput) {
                val next = decodeTock + 29
                decodeTick = next % 128
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Here offset is subtracted from the char code, the opposite of the byte path.
                    result[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val zero: Byte = 0
                            method = MethodLookup.load(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 296,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar(),
                                2069550276,
                                false,
                                lookupName(zero.toInt(), zero.toShort(), (zero + 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = decodeTick + 87
                    decodeTock = step % 128
                }
                out[0] = String(result)
                return
            }
            // The int path advances the index itself and needs no reflective step.
            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] =
                    (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            out[0] = String(result)
        }

        /**
         * Builds a string of count*3+1 chars. The first char is base*4+112, plus the length when
         * lookupBytes is null, and each later char adds one source byte. Reading starts at
         * position 4 - start*3 and moves forward by one for every char.
         */
        private fun lookupName(count: Int, start: Short, base: Short): String {
            var value = base * 4 + 112
            var position = 3 - start * 3
            val source = lookupBytes
            val length = count * 3 + 1
            val result = ByteArray(length)
            var index = 0
            if (source == null) {
                value += length
            }
            while (true) {
                // toByte keeps only the low 8 bits, so the running sums wrap around.
                result[index] = value.toByte()
                index++
                position++
                if (index == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
                }
                // With count 0 the method returns before reaching this line; otherwise a null
                // lookupBytes makes source!! throw here.
                value += source!![position]
            }
        }
    }
}
