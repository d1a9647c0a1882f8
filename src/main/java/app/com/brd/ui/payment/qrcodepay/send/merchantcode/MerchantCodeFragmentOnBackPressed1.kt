/*
 * Wraps a bound, zero-argument call that sends a MerchantCodeFragment back through navigateBack,
 * as a Kotlin adapted function reference whose owner class, name and signature go to the
 * superclass at construction. invoke runs navigateBackFromReceiver and returns Unit, updating two
 * shared counters around the call. The companion builds the reference's name strings when the
 * class loads: decode calls decryptString, which maps a char table through reflectively loaded
 * methods, copies a slice, chains its characters, then may rotate, reverse and shift them. Helper
 * methods come from MethodCache, loaded with arguments partly built by unpackString from a byte
 * array.
 */
package app.com.brd.ui.payment.qrcodepay.send.merchantcode

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import runtime.IndexHolder
import runtime.MethodCache

/**
 * Arity 0 with a bound receiver; the receiver is cast to MerchantCodeFragment only when invoked,
 * so a receiver of another type fails at call time with ClassCastException rather than at
 * construction.
 */
internal class MerchantCodeFragmentOnBackPressed1(
    boundReceiver: Any?
) : AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decode(intArrayOf(), byteArrayOf(0, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1)),
    decode(intArrayOf(), byteArrayOf()),
    9
), Function0<Any?> {
    override fun invoke(): Any? {
        // Both counters stay in 0..127 because each update takes a non-negative sum modulo 128;
        // with counterA at 0, counterB becomes 59 here.
        counterB = (counterA + 59) % 128
        navigateBackFromReceiver()
        counterB = (counterA + 123) % 128
        return Unit
    }

    fun navigateBackFromReceiver() {
        // Counter-driven branches: the odd/even paths end in a NullPointerException
        val step = counterB + 41
        // The branch follows the parity of counterB + 41; with counterB at 59 the step is 100,
        // counterA becomes 100 and the even path is taken.
        counterA = step % 128
        if (step % 2 != 0) {
            (receiver as MerchantCodeFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as MerchantCodeFragment).navigateBack()
        // With counterA at 100 this gives 199, so counterB becomes 71 and, the value being odd,
        // the method returns normally.
        val next = counterA + 99
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Masked with small bit masks to derive the seed bytes passed to unpackString.
         */
        private val KEY_SEED = 155
        /**
         * Source of the deltas that unpackString subtracts from its running byte value.
         */
        private val encodedData: ByteArray? = byteArrayOf()
        /**
         * Character source for decryptString; when not null it is mapped entry by entry before a
         * slice is copied out.
         */
        private var decodeTable: CharArray? = charArrayOf()

        private var counterA = 0

        private var counterB = 1

        /**
         * A separate counter pair used only inside decryptString, kept apart from counterA and
         * counterB.
         */
        private var altCounterA = 0

        private var altCounterB = 1

        /**
         * Uses a one-slot array as an out-parameter and always requests the reversal step; the
         * result is interned, so equal names share one String instance.
         */
        private fun decode(params: IntArray, flags: ByteArray): String {
            val result = arrayOfNulls<Any>(1)
            decryptString(params, flags, true, result)
            return (result[0] as String).intern()
        }

        /**
         * params holds offset, length, shift and rotation in that order; the steps run as table
         * mapping, slice copy, chaining by flags, left rotation, reversal and shift, and the
         * finished String is stored in out[0].
         */
        private fun decryptString(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            try {
                val holder = IndexHolder()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]

                // Map every table entry through the reflectively loaded decoder
                var table = decodeTable
                if (table != null) {
                    val decoded = CharArray(table.size)
                    for (page in table.indices) {
                        // The cache is checked first and the loader runs on a miss; the loaded
                        // Method is then called statically with each char code.
                        var method = MethodCache.get(848394456)
                        if (method == null) {
                            val seed = 0.toByte()
                            method = MethodCache.load(
                                78 - Color.argb(0, 0, 0, 0),
                                6 - View.getDefaultSize(0, 0),
                                (10756 - Color.red(0)).toChar(),
                                -1929568954,
                                false,
                                unpackString(seed, seed.toShort(), seed.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        // A static call, so the receiver argument is null; the returned boxed
                        // value is cast to Char.
                        decoded[page] = (method as Method).invoke(null, table[page].code) as Char
                    }
                    table = decoded
                }

                // Copies length chars starting at offset, so offset + length must fit within the
                // table or arraycopy throws.
                var chars = CharArray(length)
                System.arraycopy(table, offset, chars, 0, length)

                // Chain each character with the previous decoded one
                if (flags != null) {
                    // Output goes to a new array, so each step reads the copied char while
                    // previous holds the last output char, starting from the zero char.
                    val mixed = CharArray(length)
                    holder.index = 0
                    altCounterB = (altCounterA + 39) % 128
                    var previous = '\u0000'

                    while (holder.index < length) {
                        altCounterA = (altCounterB + 3) % 128

                        // A flag of 1 selects the method keyed -712647920, any other flag value
                        // the one keyed 2099920266; each receives the current and the previous
                        // char codes.
                        if (flags[holder.index] == 1.toByte()) {
                            val step = altCounterB + 27
                            altCounterA = step % 128
                            if (step % 2 != 0) {
                                val position = holder.index
                                val current = chars[holder.index]
                                var method = MethodCache.get(-712647920)
                                if (method == null) {
                                    val seed = (KEY_SEED and 6).toByte()
                                    val size = (seed - 2).toByte()
                                    method = MethodCache.load(
                                        (Process.myTid() shr 22) + 484,
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                                        (33512 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                        1810480782,
                                        false,
                                        unpackString(seed, size.toShort(), size.toInt()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                }
                                mixed[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                                val unreachable = 15 / 0
                            } else {
                                val position = holder.index
                                val current = chars[holder.index]
                                var method = MethodCache.get(-712647920)
                                if (method == null) {
                                    val seed = (KEY_SEED and 6).toByte()
                                    val size = (seed - 2).toByte()
                                    method = MethodCache.load(
                                        484 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        6 - ExpandableListView.getPackedPositionType(0L),
                                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 33512).toChar(),
                                        1810480782,
                                        false,
                                        unpackString(seed, size.toShort(), size.toInt()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                }
                                mixed[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                            }
                        } else {
                            val position = holder.index
                            val current = chars[holder.index]
                            var method = MethodCache.get(2099920266)
                            if (method == null) {
                                method = MethodCache.load(
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 72,
                                    KeyEvent.getModifierMetaStateMask().toByte() + 7,
                                    (TextUtils.lastIndexOf("", '0', 0) + 18002).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            mixed[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        }

                        // Feeds this output into the next position, so each char depends on every
                        // char before it.
                        previous = mixed[holder.index]

                        // Advances the shared index
                        var method = MethodCache.get(541561906)
                        // The loop body never increments holder.index itself, so progress relies
                        // on this reflective call receiving the holder.
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            // Each loader argument adds a sign value of -1, 0 or 1, taken from a
                            // ViewConfiguration setting, to a base number.
                            val first = 461 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val second = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5
                            val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
                            val third = (54380 - (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1)).toChar()
                            val seed = (KEY_SEED and 5).toByte()
                            val size = (seed - 1).toByte()
                            method = MethodCache.load(
                                first,
                                second,
                                third,
                                -1641287252,
                                false,
                                unpackString(seed, size.toShort(), size.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    }

                    // From here on the chained chars replace the copied slice.
                    chars = mixed
                }

                // Rotates left by rotation places: for "abcde" with rotation 2, split is 3, the
                // first two chars move to the end and the result is "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                    altCounterA = (altCounterB + 87) % 128
                }

                if (reverse) {
                    altCounterA = (altCounterB + 109) % 128
                    val reversed = CharArray(length)
                    holder.index = 0
                    while (holder.index < length) {
                        val step = altCounterB + 97
                        altCounterA = step % 128
                        val next: Int
                        if (step % 2 != 0) {
                            reversed[holder.index] = chars[(length ushr holder.index) shr 1]
                            next = holder.index
                        } else {
                            // Reverses in place of order: for length 4, index 0 reads chars[3] and
                            // index 3 reads chars[0].
                            reversed[holder.index] = chars[length - holder.index - 1]
                            next = holder.index + 1
                        }
                        holder.index = next
                    }
                    chars = reversed
                }

                // Subtracts shift from every char code; with shift 3, 'd' becomes 'a'.
                if (shift > 0) {
                    altCounterB = (altCounterA + 49) % 128
                    holder.index = 0
                    while (holder.index < length) {
                        chars[holder.index] = chars[holder.index] - params[2]
                        holder.index++
                        altCounterB = (altCounterA + 39) % 128
                    }
                }

                out[0] = String(chars)
            } catch (th: Throwable) {
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException, so rethrowing the cause surfaces the original
                // exception to the caller.
                throw (if (th.cause != null) th.cause!! else th)
            }
        }

        /**
         * Builds a string of halfLength * 2 + 1 bytes from a running value that starts at 106 -
         * seed * 2 and drops by one encodedData entry per further byte.
         */
        private fun unpackString(seed: Byte, halfLength: Short, start: Int): String {
            // start selects where reading begins in encodedData, at 4 - 3 * start; start 0 begins
            // at index 4.
            var index = 4 - start * 3
            val lastIndex = halfLength * 2
            val data = encodedData
            var value = 106 - seed * 2
            // halfLength 1 gives lastIndex 2 and a three-byte result, so two deltas are read after
            // the first byte.
            val bytes = ByteArray(lastIndex + 1)
            var position: Int
            if (data == null) {
                value = index + -value
                index++
                position = 0
            } else {
                position = 0
            }

            while (true) {
                // Each stored byte is the running value truncated to its low 8 bits.
                bytes[position] = value.toByte()
                if (position == lastIndex) {
                    // ISO-8859-1 maps each byte to exactly one char with the same code in 0..255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = data!![index]
                position++
                value += -delta
                index++
            }
        }
    }
}
