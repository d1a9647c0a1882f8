/*
 * Zero-argument function reference that calls navigateBack on the bound fragment and returns Unit.
 * Its constructor passes the reference details to AdaptedFunctionReference, with the two strings
 * built by initializeIndex. initializeIndex reads chars of encodedChars, sends each through two
 * methods found by reflection, and advances a shared IntHolder through a third. initializeDefault
 * builds the name passed to each lookup. The counters in the companion are rewritten modulo 128 on
 * each pass.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The receiver bound here is the fragment, and arity 0 matches the () -> Any? interface below, so
 * invoke takes no arguments.
 */
internal class P2MRequestHistoryFragmentOnBackPress1(
    fragment: Any?
) : AdaptedFunctionReference(
    0,
    fragment,
    // File facade that declares navigateBack, loaded by name without initializing it
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt", false, P2MRequestHistoryFragmentOnBackPress1::class.java.classLoader),
    run { val out = arrayOfNulls<Any>(1); initializeIndex(ViewConfiguration.getKeyRepeatTimeout() shr 16, Color.argb(0, 0, 0, 0).toChar(), 12 - Color.red(0), out); (out[0] as String).intern() },
    run { val out = arrayOfNulls<Any>(1); initializeIndex(TextUtils.getOffsetBefore("", 0) + 12, (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), 70 - Drawable.resolveOpacity(0, 0), out); (out[0] as String).intern() },
    9
), () -> Any? {

    // The receiver is cast to P2MRequestHistoryFragment, so binding any other object makes this
    // fail with ClassCastException.
    fun invokeValue() {
        var step = controlCounter + 109
        controlFlag = step % 128
        if (step % 2 == 0) {
            (receiver as P2MRequestHistoryFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as P2MRequestHistoryFragment).navigateBack()
        step = controlCounter + 93
        controlFlag = step % 128
    }

    // Satisfies the function interface: it delegates to invokeValue and reports Unit as the
    // result.
    override fun invoke(): Any? {
        var step = controlFlag + 69
        controlCounter = step % 128
        invokeValue()
        step = controlFlag + 79
        controlCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return Unit
    }

    companion object {
        private val decodeTable: ByteArray? = ByteArray(0)
        private const val decodeMask: Int = 124
        /**
         * Like controlCounter and controlFlag, these hold values in 0..127 because each write is
         * taken modulo 128; they are read only to compute the next step.
         */
        private var sequenceIndex: Int = 0
        private var sequenceNext: Int = 1

        private var controlCounter: Int = 0
        private var controlFlag: Int = 1
        private val encodedChars: CharArray = CharArray(0)
        /**
         * Passed unchanged as the third argument of the second per-char method in initializeIndex.
         */
        private const val cipherKey: Long = -813937830259358735L

        // Decodes `length` chars of encodedChars starting at `offset` through reflectively resolved helpers; the result goes to out[0]
        private fun initializeIndex(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // Both loops use holder.value as the position and move it only through the reflective
            // call that receives holder twice, so that call must raise value for either loop to
            // end.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.value = 0
            var step = sequenceIndex + 5
            sequenceNext = step % 128
            while (holder.value < length) {
                val position = holder.value
                val encoded = encodedChars[offset + position]
                // Each method is taken from the cache by an integer key first, and resolved
                // through lookupMethod only when the cache returns null; the catch rethrows the
                // cause, so the callee's own exception propagates instead of the reflection
                // wrapper.
                val mixed = try { val method = MethodLookup.lookupCached(-723015336) ?: MethodLookup.lookupMethod(111 - TextUtils.indexOf("", '0'), (ViewConfiguration.getJumpTapTimeout() shr 16) + 6, Color.blue(0).toChar(), 1787546822, false, initializeDefault(0, 0, 0), arrayOf<Class<*>>(Int::class.java)); (method as Method).invoke(null, encoded.code) as Long } catch (e: Throwable) { throw e.cause ?: e }
                // Combines the char's first transformed value with its position, cipherKey and
                // key; the long stored here is narrowed to a char in the second loop.
                val decodedValue = try { val method = MethodLookup.lookupCached(-1106379734) ?: MethodLookup.lookupMethod(535 - Color.blue(0), TextUtils.indexOf("", "") + 3, View.MeasureSpec.getSize(0).toChar(), 6396340, false, initializeDefault(0, 1, 0), arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)); (method as Method).invoke(null, mixed, position.toLong(), cipherKey, key.code) as Long } catch (e: Throwable) { throw e.cause ?: e }
                values[position] = decodedValue
                try { val method = MethodLookup.lookupCached(-1087935850) ?: MethodLookup.lookupMethod(TextUtils.lastIndexOf("", '0', 0, 0) + 415, 10 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), 21696264, false, initializeDefault(0, 2, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)); (method as Method).invoke(null, holder, holder) } catch (e: Throwable) { throw e.cause ?: e }
            }
            // Only the low 16 bits of each long survive toInt().toChar(); for example 0x10041
            // becomes 0x0041.
            val chars = CharArray(length)
            holder.value = 0
            while (holder.value < length) {
                step = sequenceNext + 91
                sequenceIndex = step % 128
                chars[holder.value] = values[holder.value].toInt().toChar()
                try { val method = MethodLookup.lookupCached(-1087935850) ?: MethodLookup.lookupMethod(414 - View.resolveSize(0, 0), 10 - Gravity.getAbsoluteGravity(0, 0), View.MeasureSpec.getSize(0).toChar(), 21696264, false, initializeDefault(0, 2, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)); (method as Method).invoke(null, holder, holder) } catch (e: Throwable) { throw e.cause ?: e }
            }
            val decoded = String(chars)
            step = sequenceNext + 13
            sequenceIndex = step % 128
            if (step % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val failure = 51 / 0
                out[0] = decoded
                return
            }
            // The result goes out through out[0] because the method returns Unit; the constructor
            // reads it and interns it.
            out[0] = decoded
        }

        // Builds the lookup name handed to MethodLookup
        private fun initializeDefault(first: Int, second: Byte, third: Int): String {
            var tableIndex = 3 - first * 3
            val doubled = third * 2
            var current = second * 2 + 105
            val table = decodeTable
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // decodeTable is initialised to an empty non-null array, so this adjustment is
            // skipped.
            if (table == null) {
                current = tableIndex + -current
            }
            while (true) {
                bytes[position] = current.toByte()
                // last is the final index of an array of last + 1 bytes, so the loop returns just
                // after filling it.
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                tableIndex++
                position++
                current += -table!![tableIndex]
            }
        }
    }
}
