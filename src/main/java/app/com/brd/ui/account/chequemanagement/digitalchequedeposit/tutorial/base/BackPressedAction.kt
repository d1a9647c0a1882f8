/*
 * Builds a Kotlin adapted function reference whose `invoke` calls `navigateBack` on a bound
 * `TutorialFragment`. The reference's name and signature strings are produced by `decrypt` when
 * each instance is constructed. `decrypt` runs a 16-round transform over pairs of characters, and
 * each half-round is delegated to a static method found through `MethodLookup`. Static counters in
 * the companion are stepped on every call and are shared by all instances.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.base

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * Arity 0 matches `Function0`. The owner class is loaded with `initialize = false`, so its static
 * initializer does not run here, and both name strings are decoded again on every construction.
 */
internal class BackPressedAction constructor(boundReceiver: Any?) : AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt", false, BackPressedAction::class.java.classLoader),
    decodeFirstName(),
    decodeSecondName(),
    9
), Function0<Any?> {

    /**
     * This only steps the shared counters and then delegates. The navigation itself happens in
     * `invoke_2`.
     */
    override fun invoke() {
        val i1 = invokeCounter + 23
        invokeToggle = i1 % 128
        val i2 = i1 % 2
        invoke_2()
        if (i2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The bound receiver must be a `TutorialFragment`; any other receiver makes the cast throw
     * `ClassCastException` before `navigateBack` is reached.
     */
    fun invoke_2() {
        val i1 = invokeToggle + 33
        invokeCounter = i1 % 128
        (receiver as TutorialFragment).navigateBack()
        val i3 = invokeCounter + 35
        invokeToggle = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * This state is static, so every instance of the class steps the same counters. The `% 128`
     * keeps each counter in the range 0..127.
     */
    companion object {
        /**
         * `align` writes its first byte from arithmetic alone and reads this table only when asked
         * for more than one byte.
         */
        private val byteTable: ByteArray = byteArrayOf()
        private const val tableSeed: Int = 254
        private var decodeCounter: Int = 0
        private var decodeToggle: Int = 1
        private var invokeCounter: Int = 0
        private var invokeToggle: Int = 1
        /**
         * These four keys are read in every round. Each mask key is XORed with a 64-bit constant
         * and narrowed to `Char` before it is mixed in, while the arg keys are passed to the
         * resolved method unchanged.
         */
        private var secondMaskKey: Char = '\u3af5'
        private var secondArgKey: Char = '\u0d43'
        private var firstMaskKey: Char = '\u3d92'
        private var firstArgKey: Char = '\ud942'

        /**
         * The length passed here is the number of leading characters that `decrypt` keeps from its
         * output buffer.
         */
        private fun decodeFirstName(): String {
            val length: Int = (ViewConfiguration.getWindowTouchSlop() shr 8) + 12
            val chars: CharArray = charArrayOf()
            val out: Array<Any?> = arrayOfNulls(1)
            decrypt(length, chars, out)
            // `intern` returns the pooled instance, so equal names decoded by separate
            // constructions share one `String` object.
            return (out[0] as String).intern()
        }

        private fun decodeSecondName(): String {
            val length: Int = ExpandableListView.getPackedPositionChild(0L) + 71
            val chars: CharArray = charArrayOf()
            val out: Array<Any?> = arrayOfNulls(1)
            decrypt(length, chars, out)
            return (out[0] as String).intern()
        }

        // Decodes character pairs in 16 rounds, each half-round computed by a reflectively resolved method.
        private fun decrypt(length: Int, chars: CharArray, out: Array<Any?>) {
            // `holder` carries the pair index between this loop and the reflective step method,
            // which receives the holder itself.
            val holder = CounterHolder()
            val result = CharArray(chars.size)
            holder.index = 0
            val pair = CharArray(2)
            // Each pass reads `chars[index + 1]`, so `chars` must have an even length, or the last
            // pass reads past the end.
            while (holder.index < chars.size) {
                val i2 = decodeToggle + 13
                decodeCounter = i2 % 128
                pair[0] = chars[holder.index]
                pair[1] = chars[holder.index + 1]
                // `sum` starts at 58224 and drops by 40503 per round. It is a plain `Int` that
                // goes negative after the second round: 58224, 17721, -22782, and so on.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val i6 = decodeToggle + 53
                    decodeCounter = i6 % 128
                    val c = pair[1]
                    val c1 = pair[0]
                    // The first half-round mixes the left character with `sum` and the first mask
                    // key. The resolved method combines that with the right character and returns
                    // the new right character.
                    val i8 = (c1.code + sum) xor
                        ((c1.code shl 4) + (firstMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val i9 = c1.code ushr 5
                    val argKey = firstArgKey
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code, i8, i9, argKey.code)
                        // The resolved `Method` is cached under this id. Resolution, and the
                        // platform calls that feed its arguments, happen only on a cache miss.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val i10 = 392 - Drawable.resolveOpacity(0, 0)
                            val i11 = 10 - TextUtils.getCapsMode("", 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val c2 = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 52782).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolve(
                                i10, i11, c2, 742145991, false, align(b.toInt(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // `Method.invoke` wraps anything the target throws in
                        // `InvocationTargetException`. Rethrowing the cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                    pair[1] = charValue
                    val c2 = pair[0]
                    // The second half-round mirrors the first, using the new right character and
                    // the second key pair to replace the left character.
                    val i10 = (charValue.code + sum) xor
                        ((charValue.code shl 4) + (secondMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val i11 = charValue.code ushr 5
                    val c3 = secondArgKey
                    val charValue1: Char = try {
                        val args = arrayOf<Any?>(c2.code, i10, i11, c3.code)
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val i12 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 391
                            val i13 = 10 - Color.blue(0)
                            val c4 = (View.MeasureSpec.getSize(0) + 52783).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolve(
                                i12, i13, c4, 742145991, false, align(b.toInt(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = charValue1
                    // The new `sum` is updated only after both halves have finished, so the two
                    // halves of one round always use the same value.
                    sum -= 40503
                    round++
                    val i12 = decodeToggle + 105
                    decodeCounter = i12 % 128
                }
                // Each result pair lands at the same offsets it was read from, so `result` stays
                // aligned with `chars`.
                result[holder.index] = pair[0]
                result[holder.index + 1] = pair[1]
                // Nothing else in the loop changes `holder.index`. The loop therefore relies on
                // this reflective call, which receives the holder, to move the index on.
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val i6 = 408 - (Process.myPid() shr 22)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val i7 = 6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val c = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val b: Byte = 1
                        val b1: Byte = (b - 1).toByte()
                        method = MethodLookup.resolve(
                            i6, i7, c, -1971867332, false, align(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first `length` characters become the string, so `length` must not exceed
            // `chars.size`.
            out[0] = String(result, 0, length)
        }

        /**
         * With these callers' arguments, `size = i2 * 2 + 1` is 1. The first byte is written from
         * `value` (for example 118 when `i` is 0), and the method returns before reading `table`.
         * The result is a one-character ISO-8859-1 string.
         */
        private fun align(i: Int, i1: Int, i2: Int): String {
            var index: Int = i1 * 3 + 4
            val table: ByteArray = byteTable
            var value: Int = i * 3 + 118
            val size: Int = i2 * 2 + 1
            val bytes = ByteArray(size)
            var position: Int
            if (table == null) {
                value += index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table[index]
                index++
                position = next
            }
        }
    }
}
