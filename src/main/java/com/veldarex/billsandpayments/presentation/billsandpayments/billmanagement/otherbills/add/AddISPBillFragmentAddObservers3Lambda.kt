/*
 * Runs a coroutine body that takes a Boolean and sets the enabled state of the fragment's continue
 * button to that value. It does this as a two-argument suspend lambda. The untyped invoke casts
 * its arguments and forwards them to the typed invoke. The typed invoke builds a fresh instance
 * through create, which stores the Boolean in enabled, and then runs invokeSuspend with a success
 * result. When label is not 0, invokeSuspend instead throws IllegalStateException with a message
 * that decode assembles. decode uses helper methods that MethodLookup finds at run time, with
 * names built by lookupName. All instances share the companion's counters, and every call steps
 * them modulo 128.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.isEnabled
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * Holds the fragment whose binding is read when the body runs, and hands the continuation to
 * SuspendLambda with arity 2.
 */
internal class AddISPBillFragmentAddObservers3Lambda(
    internal val fragment: AddISPBillFragment,
    continuation: Continuation<in AddISPBillFragmentAddObservers3Lambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Set by create from the lambda's first argument and read once in invokeSuspend.
     */
    internal var enabled: Boolean = false
    /**
     * invokeSuspend checks this value. At 0 it updates the button, and at any other value it takes
     * the message path.
     */
    internal var label: Int = 0

    /**
     * Builds a new instance on every call instead of reusing this one, so each call carries its
     * own enabled value. value must be a Boolean, or the cast throws ClassCastException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val addISPBillFragmentAddObservers3Lambda = AddISPBillFragmentAddObservers3Lambda(
            fragment,
            completion as Continuation<in AddISPBillFragmentAddObservers3Lambda>
        )
        addISPBillFragmentAddObservers3Lambda.enabled = value as Boolean
        val continuation = addISPBillFragmentAddObservers3Lambda as Continuation<Unit>
        // The % 128 keeps the counter in 0..127. For example, with stackFrameA at 100 the step is
        // 159 and stackFrameB becomes 31.
        val step = stackFrameA + 59
        stackFrameB = step % 128
        return continuation
    }

    /**
     * Passes Result.success(Unit) as the resume value, and the body only checks it through
     * getOrThrow.
     */
    fun invoke(enabled: Boolean, continuation: Continuation<in Unit>): Any? {
        val entry = stackFrameB + 83
        stackFrameA = entry % 128
        val objInvokeSuspend = (create(enabled, continuation) as AddISPBillFragmentAddObservers3Lambda)
            .invokeSuspend(Result.success(Unit))
        val exit = stackFrameA + 99
        stackFrameB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return objInvokeSuspend
    }

    /**
     * This is the Function2 entry point. p1 must be a Boolean and p2 a Continuation, otherwise the
     * casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val entry = stackFrameB + 123
        stackFrameA = entry % 128
        val result = invoke(p1 as Boolean, p2 as Continuation<in Unit>)
        val exit = stackFrameA + 95
        stackFrameB = exit % 128
        return result
    }

    /**
     * Returns Unit directly after the button update, so the body finishes in a single step without
     * suspending.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val entry = stackFrameA + 21
        stackFrameB = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        if (label == 0) {
            val step = stackFrameA + 99
            stackFrameB = step % 128
            val parity = step % 2
            // If the coroutine was resumed with a failure, this rethrows it before the button is
            // touched.
            result.getOrThrow()
            val enabled = this.enabled
            if (parity != 0) {
                // The view is reached through the fragment's binding each time the body runs and
                // is not kept in a field.
                val btnContinue = fragment.binding.componentContinue.btnContinue
                // isEnabled here is the shared extension function that takes the Boolean.
                btnContinue.isEnabled(enabled)
                return Unit
            }
            val btnContinue = fragment.binding.componentContinue.btnContinue
            btnContinue.isEnabled(enabled)
            throw NullPointerException()
        }
        // The key, data and table arrays, the mask and the shift are the inputs decode turns into
        // the exception message.
        val key = charArrayOf()
        val data = charArrayOf()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // Maps the sign of the packed position to -1, 0 or 1 and converts that to a Char.
        val keyMask = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
        val shift = TextUtils.indexOf("", '0') - 224732220
        val table = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(key, data, keyMask, shift, table, out)
        // Interning makes equal messages share one String instance.
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    companion object {
        private val keyBytes: ByteArray = byteArrayOf()
        private const val keySeed = 227
        /**
         * decode steps these two counters in the same modulo-128 way as the stack frame pair.
         */
        private var decryptCounterA = 0
        private var decryptCounterB = 1
        private var stackFrameA = 0
        private var stackFrameB = 1
        /**
         * In decode's final XOR, each of these three keys is first XORed with the same 64-bit
         * constant. The int and char terms are then narrowed before being widened back.
         */
        private var decryptLongKey = 4970463725918451325L
        private var decryptIntKey = -1524761353
        private var decryptCharKey = '\u767d'

        // Decodes an obfuscated string; the per-character steps are resolved reflectively.
        private fun decode(key: CharArray, data: CharArray, keyMask: Char, shift: Int, table: CharArray, out: Array<Any?>) {
            // state carries the loop index and a char value. It is passed to every helper call,
            // and its value is written into the key at the end of each pass.
            val state = CharIntHolder()
            val keyLength = key.size
            // The copies keep the caller's key and table arrays unchanged when the loop writes
            // into them.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Only the first key char and the third table char are adjusted, so key needs at least
            // one element and table at least three.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val dataLength = data.size
            val decoded = CharArray(dataLength)
            state.index = 0
            val start = decryptCounterA + 91
            decryptCounterB = start % 128
            // Produces one output char per data char, so the result has the same length as data.
            while (state.index < dataLength) {
                val step = decryptCounterB + 115
                decryptCounterA = step % 128
                // Each helper is looked up by a numeric id in MethodLookup.cached. On a miss, it
                // is resolved from values that platform calls return for zero or empty inputs, and
                // then invoked statically.
                val tableIndex: Int = try {
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val first = 362 - KeyEvent.getDeadChar(0, 0)
                        val second = View.MeasureSpec.getMode(0) + 6
                        val third = (TextUtils.lastIndexOf("", '0', 0, 0) + 48928).toChar()
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            first, second, third, 1699824844, false,
                            lookupName(zero, zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap a helper's failure in another exception. Rethrowing
                    // the cause surfaces the helper's own exception, and an exception with no
                    // cause is rethrown as it is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val keyIndex: Int = try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val first = 60 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        val second = TextUtils.lastIndexOf("", '0') + 7
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodLookup.resolve(
                            first, second,
                            (43249 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The key index cycles through 0..3 as state.index grows. The helper called below
                // receives state, this product and the table char, and its return value is
                // discarded.
                val rotated = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    val args = arrayOf<Any?>(state, rotated, tableChar.code)
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 373
                        val second = ExpandableListView.getPackedPositionGroup(0L) + 6
                        val third = ((Process.myTid() shr 22) + 58976).toChar()
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            first, second, third, -819572188, false,
                            lookupName(14.toByte(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // keyProduct and the table char go into a two-argument helper that returns the
                // Char written back into the table.
                val keyProduct = keyCopy[keyIndex].code * 32718
                val nextTableChar = tableCopy[tableIndex]
                val mixed: Char = try {
                    val args = arrayOf<Any?>(keyProduct, nextTableChar.code)
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        val first = 448 - Color.green(0)
                        val second = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val third = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 59490).toChar()
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            first, second, third, -1686416975, false,
                            lookupName(13.toByte(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Both arrays are updated at the same keyIndex, so later passes read the changed
                // table and key chars.
                tableCopy[keyIndex] = mixed
                keyCopy[keyIndex] = state.value
                // The data char is XORed with the updated key char and then with the three masked
                // companion keys. The result is truncated to 16 bits to form the output char.
                decoded[state.index] = ((data[state.index].code xor keyCopy[keyIndex].code).toLong()
                        xor (decryptLongKey xor 0x44faa26c9055767dL)
                        xor (decryptIntKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (decryptCharKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // Advancing state.index here is what ends the loop once every data char has been
                // handled.
                state.index++
                val end = decryptCounterB + 107
                decryptCounterA = end % 128
            }
            // out is a one-slot holder, so the result reaches the caller without a return value.
            out[0] = String(decoded)
        }

        // Builds the name of a reflectively resolved method from keyBytes.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION", "SENSELESS_COMPARISON")
        private fun lookupName(b: Byte, s: Short, b1: Byte): String {
            // The first byte is 122 minus 4 * b. For example, b = 14 gives 122 - 56 = 66, and b =
            // 13 gives 70. Reading of keyBytes starts at index 4 * s + 4.
            var value = 122 - b * 4
            val tail = b1 * 3
            var index = s * 4 + 4
            val source = keyBytes
            // The array has 1 - 3 * b1 slots, and last is the index of the final slot. Every call
            // shown here passes b1 = 0, which gives a single slot with last = 0.
            val bytes = ByteArray(1 - tail)
            val last = 0 - tail
            var delta: Int
            var position: Int
            if (source == null) {
                delta = last
                position = 0
            } else {
                val first = 0
                bytes[first] = value.toByte()
                position = first + 1
                // With a single slot, the method returns right after writing the first byte and
                // never reads keyBytes.
                if (first == last) {
                    // This deprecated String constructor takes a high byte of 0. Each byte
                    // therefore becomes a char from 0 to 255.
                    return java.lang.String(bytes, 0).toString()
                }
                delta = source[index].toInt()
            }
            // Each further byte is the running value minus the next keyBytes entry. The loop stops
            // once the slot at last has been written.
            while (true) {
                index++
                value += -delta
                val current = position
                bytes[current] = value.toByte()
                position = current + 1
                if (current == last) {
                    break
                }
                delta = source[index].toInt()
            }
            return java.lang.String(bytes, 0).toString()
        }
    }
}
