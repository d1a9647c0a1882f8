/*
 * Wraps a call to navigateBack on an EmailFragment as a zero-argument function reference, whose
 * declared name and signature strings are built by decodeString when the instance is constructed.
 * invoke delegates to navigateBackAction, which casts the bound receiver and calls navigateBack.
 * The companion holds counters that invoke, navigateBackAction and decodeString update modulo 128,
 * plus two tables that decodeString and decodeText read. For each per-character helper,
 * decodeString first asks MethodLookup for a cached one and resolves it only when none comes back.
 */
package app.com.brd.ui.account.cardmanagement.creditcardstatement

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * Function reference to [navigateBack] bound to an [EmailFragment]; the referenced
 * name and signature are decoded at construction time.
 */
internal class OnBackPressAction(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    (arrayOfNulls<Any>(1).also { decodeString(intArrayOf(), null, true, it) }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also { decodeString(intArrayOf(), byteArrayOf(), false, it) }[0] as String).intern(),
    9
), () -> Any? {

    // Updates the shared counters before and after the back navigation. frameCounter and
    // boundaryCounter stay in 0..127 because each update takes the remainder by 128 of a
    // non-negative sum.
    override fun invoke() {
        // With boundaryCounter at its starting 1, step is 8, so frameCounter becomes 8 and parity
        // is 0.
        val step = boundaryCounter + 7
        frameCounter = step % 128
        val parity = step % 2
        navigateBackAction()
        if (parity != 0) {
            throw NullPointerException()
        }
        // Continuing that trace, frameCounter 8 gives 89, and boundaryCounter is set to 89.
        val next = frameCounter + 81
        boundaryCounter = next % 128
    }

    // Casts the bound receiver to EmailFragment, so a receiver of any other type fails with
    // ClassCastException before navigateBack runs.
    fun navigateBackAction() {
        val step = boundaryCounter + 91
        frameCounter = step % 128
        if (step % 2 != 0) {
            (receiver as EmailFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as EmailFragment).navigateBack()
        val next = boundaryCounter + 81
        frameCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {

        /**
         * Byte table read by decodeText, where each entry read is subtracted from the running
         * value.
         */
        private val encodedData: ByteArray? = byteArrayOf()
        private const val KEY_SEED: Int = 190
        private var altCounterA: Int = 0
        private var altCounterB: Int = 1
        private var frameCounter: Int = 0
        private var boundaryCounter: Int = 1
        /**
         * Character table that decodeString maps through a one-argument helper before taking its
         * slice.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Decodes a slice of the encoded character table into out[0].
        private fun decodeString(keys: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // Its intValue serves as the loop index in the flag, reverse and shift passes, and it
            // is the object handed to the position helper.
            val holder = IntHolder2()
            // keys must hold at least four entries: start, length, shift and rotation, in that
            // order.
            val start = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var source = encodedChars
            // When the table is present, every char is mapped into a fresh array and the field
            // itself is left unchanged.
            if (source != null) {
                val step = altCounterA + 1
                altCounterB = step % 128
                val sourceLength = source.size
                val decoded = CharArray(sourceLength)
                for (index in 0 until sourceLength) {
                    val tick = altCounterB + 99
                    altCounterA = tick % 128
                    val current = source[index]
                    val decodedChar = try {
                        // The helper is looked up by a fixed id and is resolved with these
                        // arguments only when the cache returns nothing.
                        var method: Any? = MethodLookup.cached(848394456)
                        if (method == null) {
                            val base: Byte = -1
                            val next = (base + 1).toByte()
                            method = MethodLookup.resolve(
                                Color.blue(0) + 78,
                                6 - Gravity.getAbsoluteGravity(0, 0),
                                (10756 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                -1929568954,
                                false,
                                decodeText(base.toShort(), next, next),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's own exceptions, so the cause is
                        // rethrown when present, which surfaces the original error.
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedChar
                }
                source = decoded
            }
            var chars = CharArray(length)
            // Copies length chars from position start. start + length must not exceed the table
            // size, or arraycopy throws.
            System.arraycopy(source, start, chars, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                holder.intValue = 0
                var previous = '\u0000'
                while (holder.intValue < length) {
                    if (flags[holder.intValue] == 1.toByte()) {
                        val index = holder.intValue
                        val current = chars[holder.intValue]
                        val mixedChar = try {
                            var method: Any? = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val base: Byte = -1
                                val next = (base + 3).toByte()
                                method = MethodLookup.resolve(
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 484,
                                    Gravity.getAbsoluteGravity(0, 0) + 6,
                                    (View.combineMeasuredStates(0, 0) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    decodeText(base.toShort(), next, (next - 2).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = mixedChar
                    } else {
                        val index = holder.intValue
                        val current = chars[holder.intValue]
                        val mixedChar = try {
                            var method: Any? = MethodLookup.cached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    View.MeasureSpec.getMode(0) + 72,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                    (ExpandableListView.getPackedPositionGroup(0L) + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = mixedChar
                    }
                    // Chains the pass, so the next char's helper receives this output char rather
                    // than the input char.
                    previous = mixed[holder.intValue]
                    // Advances the shared position held in the holder.
                    try {
                        // Nothing else in this loop changes holder.intValue, so the loop ends only
                        // through this helper advancing it.
                        var method: Any? = MethodLookup.cached(541561906)
                        if (method == null) {
                            val base: Byte = -1
                            val next = (-base).toByte()
                            method = MethodLookup.resolve(
                                459 - ExpandableListView.getPackedPositionChild(0L),
                                TextUtils.getOffsetAfter("", 0) + 6,
                                (54379 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                -1641287252,
                                false,
                                decodeText(base.toShort(), next, (next - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation places: for length 5 and rotation 2, split is 3 and "abcde"
            // becomes "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses into a new array, so for length 4, position 0 takes the char from position
            // 3.
            if (reverse) {
                val step = altCounterA + 1
                altCounterB = step % 128
                val reversed = CharArray(length)
                holder.intValue = 0
                while (holder.intValue < length) {
                    reversed[holder.intValue] = chars[length - holder.intValue - 1]
                    holder.intValue++
                }
                val tick = altCounterA + 69
                altCounterB = tick % 128
                chars = reversed
            }
            // Lowers every char code by shift; with shift 3, 'd' (100) becomes 'a' (97).
            if (shift > 0) {
                val step = altCounterA + 63
                altCounterB = step % 128
                holder.intValue = 0
                while (holder.intValue < length) {
                    chars[holder.intValue] = (chars[holder.intValue].code - shift).toChar()
                    holder.intValue++
                }
            }
            // Returns the result through out[0], which is why the constructor reads element 0 of a
            // one-slot array.
            out[0] = String(chars)
        }

        // Builds a short string from the encoded byte table.
        private fun decodeText(seed: Short, step: Byte, count: Byte): String {
            // Produces 1 - 4*count bytes. The first byte is 106 - 2*step, and each later byte
            // subtracts the next encodedData entry from the running value. With count 0, span is
            // 0, the array holds one byte, and the loop returns right after writing it.
            val span = count * 4
            val data = encodedData
            var index = seed + 4
            var value = 106 - step * 2
            val result = ByteArray(1 - span)
            val last = 0 - span
            var position: Int
            if (data == null) {
                value = index + -last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                index++
                val nextPosition = position + 1
                // The loop stops once position last has been written, so all 1 - span slots are
                // filled.
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // index has already been advanced, so the first entry read is at seed + 5.
                value += -data!![index]
                position = nextPosition
            }
        }
    }
}
