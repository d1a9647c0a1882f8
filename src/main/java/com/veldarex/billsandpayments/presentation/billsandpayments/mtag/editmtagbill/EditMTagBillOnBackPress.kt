/*
 * Builds a bound, zero-argument function reference that casts its receiver to EditMTagBillFragment
 * and calls navigateBack on it when invoked. The reference's name and signature strings are built
 * at construction by the companion's decode. It maps the stored cipher table and width through
 * methods obtained by reflection, rebuilds the output two chars at a time from row and column
 * positions in that table, then XORs every char with a fixed mask. decodeName supplies a name
 * argument for each reflective lookup. The companion's counters are static state shared by all
 * instances and updated by invoke and decode.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflection.MethodLookup
import app.reflect.ParsedFields

/**
 * Bound reference to [navigateBack] on the edit M-Tag bill fragment, run when back is pressed.
 * The referenced name and signature are stored encoded and decoded on construction.
 */
internal class EditMTagBillOnBackPress(boundReceiver: Any?) : AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    run {
        /**
         * decode returns nothing, so the result comes back through this one-slot array and is then
         * cast to String. intern makes equal names share one instance.
         */
        val nameOut = arrayOfNulls<Any>(1)
        /**
         * Color.green(0) is 0, so the length passed is 12. getKeyRepeatTimeout is far below 65536,
         * so shifting it right by 16 gives 0 and the shift is 64.
         */
        decode(
            charArrayOf(),
            12 - Color.green(0),
            (64 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
            nameOut,
        )
        (nameOut[0] as String).intern()
    },
    run {
        // complexToFloat(0) is 0.0f, so the sign test below yields 0 and the length passed is 70.
        val complexToFloat = TypedValue.complexToFloat(0)
        val signatureOut = arrayOfNulls<Any>(1)
        // Thread priorities run from -20 to 19. Adding 20 gives 0 to 39, and shifting right by 6
        // gives 0, so the shift byte is always 29.
        decode(
            charArrayOf(),
            70 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            (((Process.getThreadPriority(0) + 20) shr 6) + 29).toByte(),
            signatureOut,
        )
        (signatureOut[0] as String).intern()
    },
    9,
), Function0<Any?> {

    // The counters kept mod 128 stay within 0 to 127 and do not feed the returned value.
    override fun invoke(): Any? {
        val tick = invokeSeed + 47
        invokeParity = tick % 128
        invokeNavigateBack()
        val unit = Unit
        val tock = invokeParity + 29
        invokeSeed = tock % 128
        return unit
    }

    fun invokeNavigateBack() {
        val tick = invokeParity + 75
        invokeSeed = tick % 128
        (receiver as EditMTagBillFragment).navigateBack()
        val tock = invokeParity + 91
        invokeSeed = tock % 128
        if (tock % 2 != 0) {
            val unusedQuotient = 14 / 0
        }
    }

    private companion object {
        /**
         * Read only by decodeName, and only when its position loop passes the first byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameKey: Int = 69
        private var decodeParity: Int = 0
        private var decodeSeed: Int = 1
        private var invokeSeed: Int = 0
        private var invokeParity: Int = 1
        /**
         * decode copies this table into a new array on each call and never writes back to it, so
         * the work is redone for every string.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Mapped by a reflected method at the start of each decode to give the grid width used in
         * every row-times-width index.
         */
        private var tableSize: Char = '\u0cf0'

        /**
         * Decodes a string from character pairs looked up in the cipher table and writes it to out[0].
         */
        private fun decode(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // This holds the pair index, both chars and their row and column fields. It is passed
            // as every object argument of the reflected calls below, which can read and set it.
            val state = ParsedFields()
            var table: CharArray? = cipherTable
            if (table != null) {
                // Each char of the table is replaced by the result of the method with id
                // 1367257159, called with the char's code as an Int.
                val size = table.size
                val decodedTable = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    val decodedChar: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = MethodLookup.findMethod(1367257159)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            // getGlobalActionKeyTimeout is positive, so this gives 320.
                            // resolveOpacity(0, 0) returns 0, so the length is 6. Group position 0
                            // has type 0, so the key is 3213. The width lookup at 251 to 254
                            // computes the same three values.
                            val nameOffset = 321 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                            val nameLength = 6 - Drawable.resolveOpacity(0, 0)
                            val key = (3213 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            val first: Byte = 2
                            val second = (first - 2).toByte()
                            method = MethodLookup.createMethod(
                                nameOffset, nameLength, key, -283978279, false,
                                decodeName(first, second.toInt(), second.toShort()),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the callee throws in
                        // InvocationTargetException. Rethrowing the cause lets the callee's own
                        // exception reach the caller of decode.
                        throw e.cause ?: e
                    }
                    decodedTable[i] = decodedChar
                }
                table = decodedTable
            }
            val encodedWidth = tableSize
            val width: Char = try {
                val args = arrayOf<Any?>(encodedWidth.code)
                var method: Any? = MethodLookup.findMethod(1367257159)
                if (method == null) {
                    val nameOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 320
                    val nameLength = 54 - AndroidCharacter.getMirror('0').code
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val key = (3213 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                    val first: Byte = 2
                    val second = (first - 2).toByte()
                    method = MethodLookup.createMethod(
                        nameOffset, nameLength, key, -283978279, false,
                        decodeName(first, second.toInt(), second.toShort()),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output has exactly length chars, and every slot is filled either by the
            // odd-length step or by the pair loop.
            val output = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                val tick = decodeSeed + 29
                decodeParity = tick % 128
                if (tick % 2 != 0) {
                    pairLength = length + 126
                    output[pairLength] = encoded[pairLength] + shift.toInt()
                } else {
                    // In this branch the lone trailing char is only unshifted, and pairs stop at
                    // length - 1. For length 7 this gives pairs 0-1, 2-3 and 4-5, and output[6] =
                    // encoded[6] - shift.
                    pairLength = length - 1
                    output[pairLength] = encoded[pairLength] - shift.toInt()
                }
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                val tick = decodeSeed + 27
                decodeParity = tick % 128
                state.index = 0
                while (state.index < pairLength) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // Two equal chars in a pair are each just unshifted, with no table lookup.
                    if (state.firstChar == state.secondChar) {
                        output[state.index] = state.firstChar - shift.toInt()
                        output[state.index + 1] = state.secondChar - shift.toInt()
                    } else {
                        val resolvedColumn: Int = try {
                            // The 13 arguments alternate between the state object and the width
                            // code, matching the Object and int parameter types at 318 to 322.
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width.code
                            args[10] = state
                            args[9] = state
                            args[8] = width.code
                            args[7] = state
                            args[6] = state
                            args[5] = width.code
                            args[4] = state
                            args[3] = state
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method: Any? = MethodLookup.findMethod(-171403031)
                            if (method == null) {
                                // lastIndexOf on an empty string gives -1, so the offset is 112.
                                // Child position of a group packed position is -1, so the length
                                // is 6. normalizeMetaState(0) is 0.
                                val nameOffset = TextUtils.lastIndexOf("", '0', 0) + 113
                                val nameLength = ExpandableListView.getPackedPositionChild(0L) + 7
                                val key = KeyEvent.normalizeMetaState(0).toChar()
                                val first: Byte = 0
                                val second = first
                                method = MethodLookup.createMethod(
                                    nameOffset, nameLength, key, 1269103991, false,
                                    decodeName(first, second.toInt(), second.toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Nothing in decode assigns firstRow, secondRow or secondColumn before
                        // this point. Their values come from ParsedFields or from the reflected
                        // calls that receive state.
                        if (resolvedColumn == state.secondColumn) {
                            val resolvedIndex: Int = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width.code
                                args[8] = state
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = state
                                args[4] = state
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method: Any? = MethodLookup.findMethod(-269196218)
                                if (method == null) {
                                    // This computes 302 and 6. The maximum drawing cache size is
                                    // below 2 to the 24th, so the shift gives 0 and the key is
                                    // 17106.
                                    val nameOffset = TextUtils.lastIndexOf("", '0', 0) + 303
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val nameLength = 6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                    val key = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17106).toChar()
                                    val first: Byte = 3
                                    val second = (first - 3).toByte()
                                    method = MethodLookup.createMethod(
                                        nameOffset, nameLength, key, 1368916440, false,
                                        decodeName(first, second.toInt(), second.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The table is read as rows of width chars, so the index is row *
                            // width + column. With width 5, row 2 and column 3, the index is 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = table!![resolvedIndex]
                            output[state.index + 1] = table[secondIndex]
                            val columnTick = decodeSeed + 15
                            decodeParity = columnTick % 128
                            val unusedColumnParity = columnTick % 2
                        } else if (state.firstRow == state.secondRow) {
                            val rowTick = decodeParity + 3
                            decodeSeed = rowTick % 128
                            // When both chars share a row, each column moves one step left with
                            // wraparound. With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code
                                    - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else {
                            // When rows differ, each char takes the other's column in its own row,
                            // so the two rows exchange columns.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            val tailTick = decodeSeed + 95
            decodeParity = tailTick % 128
            if (tailTick % 2 != 0) {
                val unusedQuotient = 4 / 2
            }
            var i = 0
            while (i < length) {
                val seed = decodeSeed
                val tick = seed + 9
                decodeParity = tick % 128
                // This XOR with a fixed mask runs over every output char, including the odd
                // trailing one.
                output[i] = (output[i].code xor 0x359a).toChar()
                i++
                val tock = seed + 57
                decodeParity = tock % 128
                if (tock % 2 != 0) {
                }
            }
            // Published through out because decode itself returns Unit.
            out[0] = String(output)
        }

        private fun decodeName(start: Byte, offset: Int, count: Short): String {
            val bytes = nameBytes
            // Every call in this class passes 0 as offset and count. So position starts at 3, end
            // is 0, and the result array holds one byte.
            var position = 3 - offset * 3
            val end = count * 4
            // The first byte written is always start + 117 truncated to a byte. Each later byte
            // subtracts the next nameBytes entry from the running value.
            var value = start + 117
            val result = ByteArray(end + 1)
            var index: Int
            if (bytes == null) {
                value += -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                // With end 0, the loop returns right after writing result[0], so nameBytes is
                // never indexed on these calls.
                if (index == end) {
                    // Each byte becomes one char with a zero high byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += -bytes!![position]
            }
        }
    }
}
