/*
 * Wraps the navigateBack() extension as a zero-argument function object bound to a fragment, so
 * back navigation can be passed around as a Function0. The superclass constructor receives the
 * fragment as receiver, the extension's owner class, and a name and a signature string that the
 * companion's decodeString builds during construction. invoke() hands off to navigate(), which
 * casts the receiver to ChequeBookActivationFragment and calls navigateBack(). decodeString builds
 * strings from the companion's character table through helpers it resolves by reflection, and
 * decodeName supplies names for those lookups. All of these read and write counters held in the
 * companion, which every instance shares.
 */
package app.com.brd.ui.account.chequemanagement.chequebookactivation

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntHolder2
import reflect.MethodLookup

// Bound reference to navigateBack() on the cheque book activation fragment.
internal class ChequeBookActivationNavigateAction(fragment: Any?) :
    AdaptedFunctionReference(
        0,
        fragment,
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
        run {
            /**
             * decodeString returns nothing and writes its result into out[0]; that string is
             * interned and passed as the reference's name.
             */
            val out = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0), false, out)
            (out[0] as String).intern()
        },
        run {
            // The signature argument is built the same way, here with the reverse flag set and an
            // empty mask.
            val out = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), true, out)
            (out[0] as String).intern()
        },
        9
    ),
    Function0<Any?> {

    // This is the Function0 entry point and it hands the work to navigate(). The counter updates
    // around that call change state that navigate() also reads and writes.
    override fun invoke() {
        val entry = guardState + 115
        // The % 128 keeps both counters in 0..127; for example, guardState 20 gives entry 135 and
        // guardStep 7.
        guardStep = entry % 128
        navigate()
        val exit = guardStep + 61
        guardState = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Runs the back navigation on the bound receiver. The cast throws if the reference was built
    // with a null receiver or with any type other than ChequeBookActivationFragment.
    fun navigate() {
        val entry = guardStep + 9
        guardState = entry % 128
        if (entry % 2 != 0) {
            (receiver as ChequeBookActivationFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as ChequeBookActivationFragment).navigateBack()
        val exit = guardState + 15
        guardStep = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private companion object {
        /**
         * decodeName reads these bytes one by one and subtracts each from its running value.
         */
        private val keyBytes: ByteArray? = byteArrayOf()
        private val keySeed: Int = 191
        /**
         * decodeString advances decodeStep and decodeState modulo 128 as it runs. They live in the
         * companion, so every call and every instance shares them.
         */
        private var decodeStep: Int = 0
        private var decodeState: Int = 1
        /**
         * guardState and guardStep serve the same role for invoke() and navigate().
         */
        private var guardState: Int = 0
        private var guardStep: Int = 1
        /**
         * decodeString slices this character table. When the table is non-null, each entry first
         * goes through a reflective one-int helper.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Decodes a string from the encoded table and stores it in out[0].
        private fun decodeString(
            params: IntArray,
            mask: ByteArray?,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // holder.value is the loop index for the mask and reverse passes. The holder object is
            // handed to a reflective helper, so that helper is able to change it.
            val holder = IntHolder2()
            // The params array holds, in order, the start offset into the table, the slice length,
            // the amount subtracted from each char, and the left-rotation count.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            if (table != null) {
                // The transformed table goes into a new array, so encodedChars itself is never
                // changed.
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    val step = decodeState + 111
                    decodeStep = step % 128
                    val encoded = table[index]
                    val value: Char = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // The cached Method is tried first by key, and resolve is called only when
                        // that lookup returns null. The result is then invoked as a static method
                        // with a null receiver.
                        var method: Any? = MethodLookup.getCached(848394456)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val uptime = SystemClock.uptimeMillis()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolve(
                                Color.rgb(0, 0, 0) + 16777294,
                                6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (10757 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                                -1929568954,
                                false,
                                decodeName(b.toShort(), b1.toInt(), (b1 + 2).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException.
                        // Rethrowing its cause brings up the original error, or the throwable
                        // itself when it has no cause.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                val step = decodeStep + 27
                decodeState = step % 128
                table = decoded
            }
            var chars = CharArray(length)
            // Takes the slice [start, start + length). arraycopy throws IndexOutOfBoundsException
            // if the slice runs past the end of the table.
            System.arraycopy(table, start, chars, 0, length)
            // In the mask pass, each position picks a helper by whether its mask byte is 1. Every
            // helper receives both the current char and the char produced just before it.
            if (mask != null) {
                val masked = CharArray(length)
                holder.value = 0
                var previous = '\u0000'
                while (holder.value < length) {
                    // A mask byte of any value other than 1 takes the else branch below.
                    if (mask[holder.value].toInt() == 1) {
                        val step = decodeState + 3
                        decodeStep = step % 128
                        if (step % 2 != 0) {
                            val position = holder.value
                            val current = chars[holder.value]
                            val value: Char = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method: Any? = MethodLookup.getCached(-712647920)
                                if (method == null) {
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    method = MethodLookup.resolve(
                                        484 - View.MeasureSpec.getSize(0),
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                                        (33512 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                        1810480782,
                                        false,
                                        decodeName(b.toShort(), b1.toInt(), b1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            masked[position] = value
                            throw ArithmeticException("/ by zero")
                        } else {
                            val position = holder.value
                            val current = chars[holder.value]
                            val value: Char = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method: Any? = MethodLookup.getCached(-712647920)
                                if (method == null) {
                                    val friction = ViewConfiguration.getScrollFriction()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    method = MethodLookup.resolve(
                                        (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 483,
                                        6 - KeyEvent.normalizeMetaState(0),
                                        (33512 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                        1810480782,
                                        false,
                                        decodeName(b.toShort(), b1.toInt(), b1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            masked[position] = value
                        }
                    } else {
                        val position = holder.value
                        val current = chars[holder.value]
                        val value: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    AndroidCharacter.getMirror('0').code + 24,
                                    6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 18002).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = value
                    }
                    // The output char is fed back as the previous char, which chains the positions
                    // together. A change to one char therefore alters every later output char in
                    // this pass.
                    previous = masked[holder.value]
                    // Nothing else in this loop changes holder.value. This call on the holder is
                    // what moves the index forward and lets the loop end.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = MethodLookup.getCached(541561906)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolve(
                                460 - View.resolveSize(0, 0),
                                6 - (Process.myTid() shr 22),
                                (TextUtils.indexOf("", "", 0, 0) + 54379).toChar(),
                                -1641287252,
                                false,
                                decodeName(b.toShort(), b1.toInt(), (b1 + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = decodeState + 111
                    decodeStep = step % 128
                }
                chars = masked
            }
            // Rotates the slice left by rotation places. With length 5 and rotation 2, offset is
            // 3: copy[0..1] lands at chars[3..4] and copy[2..4] lands at chars[0..2], so abcde
            // becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val offset = length - rotation
                System.arraycopy(copy, 0, chars, offset, rotation)
                System.arraycopy(copy, rotation, chars, 0, offset)
            }
            // The reverse pass writes into a new array, and chars is only replaced once the loop
            // finishes.
            if (reverse) {
                val reversed = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    val step = decodeState + 85
                    decodeStep = step % 128
                    val next: Int
                    if (step % 2 != 0) {
                        reversed[holder.value] = chars[(length % holder.value) shl 1]
                        next = holder.value % 1
                    } else {
                        // Output index i reads chars[length - i - 1]; with length 4, index 0 reads
                        // index 3 and index 3 reads index 0.
                        reversed[holder.value] = chars[length - holder.value - 1]
                        next = holder.value + 1
                    }
                    holder.value = next
                }
                val step = decodeStep + 23
                decodeState = step % 128
                chars = reversed
            }
            // This last pass lowers char codes. The branch at 276 subtracts the shift, so with a
            // shift of 3 a code of 100 becomes 97.
            if (shift > 0) {
                val step = decodeStep + 49
                decodeState = step % 128
                holder.value = 0
                while (holder.value < length) {
                    val innerStep = decodeStep + 119
                    decodeState = innerStep % 128
                    val next: Int
                    if (innerStep % 2 == 0) {
                        chars[holder.value] = chars[holder.value] - params[3]
                        next = holder.value
                    } else {
                        // Char minus Int wraps within the 16-bit char range, so a result below
                        // zero wraps to the top of that range instead of failing.
                        chars[holder.value] = chars[holder.value] - params[2]
                        next = holder.value + 1
                    }
                    holder.value = next
                }
            }
            // Only out[0] is written, so callers must pass an array with at least one element.
            out[0] = String(chars)
        }

        /**
         * Builds a string one byte at a time. The first byte is b * 2 + 102, and each later byte
         * is the previous value minus the next source byte, read from index 4 - s * 4 onward.
         */
        private fun decodeName(s: Short, i: Int, b: Byte): String {
            val source = keyBytes
            var sourceIndex = 3 - s * 4
            var value = b * 2 + 102
            val last = i * 3
            // The result holds i * 3 + 1 bytes. When i is 0, the loop returns after the first byte
            // and never reads source.
            val result = ByteArray(last + 1)
            var index = -1
            // When source is null, value is offset by -sourceIndex. The source!! read below then
            // throws unless i is 0.
            if (source == null) {
                index = -1
                value = -sourceIndex + value
            }
            while (true) {
                index++
                result[index] = value.toByte()
                sourceIndex++
                if (index == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // char with the same unsigned value, from 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                // The subtraction is done in Int, and toByte() keeps only the low 8 bits when the
                // value is stored. Values outside the byte range therefore wrap.
                value = -source!![sourceIndex] + value
            }
        }
    }
}
