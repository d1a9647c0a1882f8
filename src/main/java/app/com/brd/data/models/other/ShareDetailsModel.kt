/*
 * Defines an immutable details model whose labels come from string resources and whose bank name
 * and alias value, along with every separator in toString, are rebuilt at runtime by two private
 * decoders in the companion. decodeWithMask copies a slice of a character table and then may
 * chain, rotate, reverse and shift it. decodeWithKey turns pairs of input characters into table
 * characters by row and column rules and then XORs every result. Both decoders first pass each
 * table character through a method found by reflection, and both return their text through a
 * one-element array. The companion's init sets the tables and key, so they are filled in before
 * any decoder can run.
 */
package app.com.brd.data.models.other

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.App
import app.com.brd.R
import app.reflect.IntHolder2
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Each default is evaluated at construction only when the caller leaves that argument out, so
 * passing bankName or aliasValue explicitly skips the decoding for that field.
 */
data class ShareDetailsModel(
    val heading: String = App.getString(R.string.pay_via_raast),
    val message: String = App.getString(R.string.share_details_message),
    val lblBank: String = App.getString(R.string.bank),
    val bankName: String = run {
        /**
         * The decoders return nothing directly; they store the String in out[0], which is then
         * cast and interned.
         */
        val out = arrayOfNulls<Any>(1)
        decodeWithMask(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 1, 0, 0, 1, 1, 1), false, out)
        (out[0] as String).intern()
    },
    val lblAlias: String = App.getString(R.string.raast_id),
    val aliasValue: String = run {
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The sign of the global action key timeout (-1, 0 or 1) is subtracted from 6, so a
        // positive timeout gives an offset of 5 and a zero timeout gives 6.
        val offset = (6 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toByte()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The length is 11 adjusted by the sign of the returned degrees, so a result of 0.0 keeps
        // it at 11.
        val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 11
        val out = arrayOfNulls<Any>(1)
        decodeWithKey(offset, length, charArrayOf(), out)
        (out[0] as String).intern()
    },
    val footText: String = App.getString(R.string.share_details_footer_message)
) {

    // Builds the text in field declaration order, putting a decoded separator before each field
    // and one more after footText, so each field is preceded by its own separator.
    override fun toString(): String {
        val out = arrayOfNulls<Any>(1)
        decodeWithMask(
            intArrayOf(),
            byteArrayOf(0, 1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 0),
            false,
            out
        )
        val prefix = (out[0] as String).intern()
        val builder = StringBuilder(prefix).append(heading)

        val out1 = arrayOfNulls<Any>(1)
        decodeWithMask(intArrayOf(), byteArrayOf(), false, out1)
        builder.append((out1[0] as String).intern()).append(message)

        // For an edge slop below 65536, shifting right by 16 gives 0, so the offset is 83.
        val offset = (83 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
        val cpuTime = Process.getElapsedCpuTime()
        // A positive elapsed CPU time adds 1 to the base of 9, giving a length of 10.
        val length = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 9
        val out2 = arrayOfNulls<Any>(1)
        decodeWithKey(offset, length, charArrayOf(), out2)
        builder.append((out2[0] as String).intern()).append(lblBank)

        val out3 = arrayOfNulls<Any>(1)
        decodeWithMask(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 1, 0, 0), false, out3)
        builder.append((out3[0] as String).intern()).append(bankName)

        val out4 = arrayOfNulls<Any>(1)
        decodeWithMask(intArrayOf(), byteArrayOf(1, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0), true, out4)
        builder.append((out4[0] as String).intern()).append(lblAlias)

        val cpuTime1 = Process.getElapsedCpuTime()
        // The offset is the CPU time's sign plus one, so a positive CPU time gives 2.
        val offset1 = ((if (cpuTime1 < 0L) -1 else if (cpuTime1 == 0L) 0 else 1) + 1).toByte()
        val length1 = 12 - TextUtils.indexOf("", '0', 0, 0)
        val out5 = arrayOfNulls<Any>(1)
        decodeWithKey(offset1, length1, charArrayOf(), out5)
        builder.append((out5[0] as String).intern()).append(aliasValue)

        val offset2 = (TextUtils.indexOf("", "", 0, 0) + 103).toByte()
        // A maximum fling velocity below 65536 shifts to 0 and leaves the length at 11.
        val length2 = 11 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val out6 = arrayOfNulls<Any>(1)
        decodeWithKey(offset2, length2, charArrayOf(), out6)
        builder.append((out6[0] as String).intern()).append(footText)

        val out7 = arrayOfNulls<Any>(1)
        // The trailing piece is decoded with reversal turned on, and it closes the string after
        // footText.
        decodeWithMask(intArrayOf(), byteArrayOf(1), true, out7)
        return builder.append((out7[0] as String).intern()).toString()
    }


    companion object {
        /**
         * Read only by decodeLiteral, starting at an offset derived from its start argument.
         */
        private val encodedData: ByteArray = byteArrayOf()
        /**
         * Mutable character tables that are replaced in initTables; decodeWithMask reads alphabetA
         * and decodeWithKey reads alphabetB.
         */
        private var alphabetA: CharArray = charArrayOf()
        private var alphabetB: CharArray = charArrayOf()
        /**
         * Passed through the same per-character method as alphabetB, and the result is the table
         * width that decodeWithKey uses.
         */
        private var specialKey: Char = '\u0000'

        init {
            initTables()
        }

        /**
         * Runs once from the companion's init, and it replaces all three fields before any decoder
         * reads them.
         */
        private fun initTables() {
            alphabetA = charArrayOf()
            alphabetB = charArrayOf()
            specialKey = '\u0cf3'
        }

        /**
         * Writes a first byte of 120 - seed, and each later byte is the previous value minus the
         * next byte of encodedData, read from position start * 2 + 4. With count 0 the buffer
         * holds one byte and the loop returns at index 0 without reading encodedData, so seed 3
         * yields the single byte 117.
         */
        private fun decodeLiteral(start: Short, seed: Int, count: Short): String {
            var position = start * 2 + 4
            val data = encodedData
            val last = 0 - count * 3
            var value = 120 - seed
            val bytes = ByteArray(1 - count * 3)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes the char with the same unsigned value
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = data[position]
                position++
                value = -b + value
            }
        }

        /**
         * Translates input into a String of the given length. It first maps alphabetB and the
         * width through a reflective method, then decodes pairs of characters against the mapped
         * table, and finally XORs every character. The offset undoes the shift on characters that
         * do not use the table.
         */
        private fun decodeWithKey(offset: Byte, length: Int, input: CharArray, out: Array<Any?>) {
            val parsedFields = ParsedFields()
            var array = alphabetB
            val charArray = CharArray(array.size)
            for (index in array.indices) {
                val char = array[index]
                charArray[index] = try {
                    // A cached method is looked up by id, and on a miss it is resolved from these
                    // arguments. Invoking it with a null receiver means it is static, and it maps
                    // one char code to a char.
                    var method = MethodLookup.findCached(1367257159)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            320 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 3213).toChar(),
                            -283978279,
                            false,
                            decodeLiteral(0, 1, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, char.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so rethrowing the cause
                    // passes the target's own exception on to the caller.
                    throw e.cause ?: e
                }
            }
            // From here on the table is the mapped copy; alphabetB itself is not changed.
            array = charArray

            // Row width of the character table
            val width = try {
                var method = MethodLookup.findCached(1367257159)
                if (method == null) {
                    method = MethodLookup.resolveMethod(
                        320 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        6 - KeyEvent.normalizeMetaState(0),
                        (3213 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        -283978279,
                        false,
                        decodeLiteral(0, 1, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, specialKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length, the last character has no partner, so only the offset is
            // subtracted from it, and the pair loop stops before it.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (input[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Pairs are processed only when at least two characters fall within pairEnd.
            if (pairEnd > 1) {
                parsedFields.index = 0
                while (parsedFields.index < pairEnd) {
                    parsedFields.firstChar = input[parsedFields.index]
                    parsedFields.secondChar = input[parsedFields.index + 1]
                    // Two equal characters cannot be located as a pair, so each has only the
                    // offset subtracted.
                    if (parsedFields.firstChar == parsedFields.secondChar) {
                        result[parsedFields.index] = (parsedFields.firstChar.code - offset).toChar()
                        result[parsedFields.index + 1] = (parsedFields.secondChar.code - offset).toChar()
                    } else {
                        // Locates both characters in the table and fills the row/column fields
                        val located = try {
                            // This method receives parsedFields many times together with the
                            // width. The branches below read firstRow, secondRow, firstColumn and
                            // secondColumn from it, and its Int result is compared with
                            // secondColumn.
                            var method = MethodLookup.findCached(-171403031)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MethodLookup.resolveMethod(
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 112,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                    1269103991,
                                    false,
                                    decodeLiteral(0, 3, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                parsedFields, parsedFields, width.code,
                                parsedFields, parsedFields, width.code,
                                parsedFields, parsedFields, width.code,
                                parsedFields, parsedFields, width.code,
                                parsedFields
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the located value equals secondColumn, the first index comes from
                        // another reflective call and the second is computed directly from row
                        // times width plus column.
                        if (located == parsedFields.secondColumn) {
                            val firstIndex = try {
                                var method = MethodLookup.findCached(-269196218)
                                if (method == null) {
                                    method = MethodLookup.resolveMethod(
                                        -16776914 - Color.rgb(0, 0, 0),
                                        TextUtils.getTrimmedLength("") + 6,
                                        (17105 - MotionEvent.axisFromString("")).toChar(),
                                        1368916440,
                                        false,
                                        decodeLiteral(0, 0, 0),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    parsedFields, parsedFields, width.code, width.code,
                                    parsedFields, parsedFields, width.code, width.code,
                                    parsedFields, width.code, parsedFields
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Example: with width 5, secondRow 2 and secondColumn 3, the index is
                            // 2 * 5 + 3 = 13.
                            val secondIndex = parsedFields.secondRow * width.code + parsedFields.secondColumn
                            result[parsedFields.index] = array[firstIndex]
                            result[parsedFields.index + 1] = array[secondIndex]
                        } else if (parsedFields.firstRow == parsedFields.secondRow) {
                            // On a shared row, each column moves one step left and wraps at the
                            // edge; adding width - 1 before the modulo keeps the value
                            // non-negative, so with width 5, column 0 becomes 4.
                            parsedFields.firstColumn = (parsedFields.firstColumn + width.code - 1) % width.code
                            parsedFields.secondColumn = (parsedFields.secondColumn + width.code - 1) % width.code
                            val firstIndex = parsedFields.firstRow * width.code + parsedFields.firstColumn
                            val secondIndex = parsedFields.secondRow * width.code + parsedFields.secondColumn
                            result[parsedFields.index] = array[firstIndex]
                            result[parsedFields.index + 1] = array[secondIndex]
                        } else {
                            // When rows and columns both differ, each character takes the other's
                            // column in its own row. With width 5, rows 1 and 3 and columns 0 and
                            // 2, this gives indexes 7 and 15.
                            val firstIndex = parsedFields.firstRow * width.code + parsedFields.secondColumn
                            val secondIndex = parsedFields.secondRow * width.code + parsedFields.firstColumn
                            result[parsedFields.index] = array[firstIndex]
                            result[parsedFields.index + 1] = array[secondIndex]
                        }
                    }
                    // Advances by two because each pass handles a pair.
                    parsedFields.index += 2
                }
            }
            for (i3 in 0 until length) {
                // XOR with 0x359a is applied to every one of the length characters, including
                // those produced by the offset-only paths.
                result[i3] = (result[i3].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /**
         * iArr holds, in order, the start index in the table, the character count, the amount to
         * subtract and the rotation amount. mask selects how each character is combined with the
         * one before it, and z turns on reversal. The steps run in a fixed order: slice, mask
         * chaining, rotation, reversal, subtraction.
         */
        private fun decodeWithMask(
            iArr: IntArray,
            mask: ByteArray?,
            z: Boolean,
            objArr: Array<Any?>
        ) {
            val holder = IntHolder2()
            val i = iArr[0]
            val i2 = iArr[1]
            val i3 = iArr[2]
            val i4 = iArr[3]
            // alphabetA is mapped character by character through a reflectively resolved method,
            // and only the mapped copy is used afterwards.
            var array = alphabetA
            val mapped = CharArray(array.size)
            for (i5 in mapped.indices) {
                val char = array[i5]
                mapped[i5] = try {
                    var method = MethodLookup.findCached(848394456)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            77 - MotionEvent.axisFromString(""),
                            TextUtils.indexOf("", "") + 6,
                            (10756 - View.resolveSize(0, 0)).toChar(),
                            -1929568954,
                            false,
                            decodeLiteral(0, 0xe, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, char.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            array = mapped

            var charArray = CharArray(i2)
            // Copies i2 characters starting at i, so i + i2 must lie within the table.
            System.arraycopy(array, i, charArray, 0, i2)
            // Each output character is computed from the current character and the previous output
            // character, so changing one character also changes all the characters after it. mask
            // needs at least i2 entries.
            if (mask != null) {

                val copyOf = CharArray(i2)
                holder.index = 0
                // The first character is combined with a zero previous value.
                var previous = '\u0000'
                while (holder.index < i2) {
                    val position = holder.index
                    val current = charArray[holder.index]
                    // A mask byte of 1 selects the first combining method, and any other value
                    // selects the second.
                    copyOf[position] = if (mask[holder.index] == 1.toByte()) {
                        try {
                            var method = MethodLookup.findCached(-712647920)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(
                                    484 - (Process.myTid() shr 22),
                                    TextUtils.indexOf("", "", 0) + 6,
                                    (KeyEvent.getDeadChar(0, 0) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    decodeLiteral(0, 0x12, 0),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            var method = MethodLookup.findCached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(
                                    72 - View.MeasureSpec.getMode(0),
                                    6 - TextUtils.getOffsetAfter("", 0),
                                    (View.resolveSize(0, 0) + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chaining uses the newly produced character, not the original input
                    // character.
                    previous = copyOf[holder.index]
                    // Moves the holder's index on to the next character
                    try {
                        // Nothing else in this loop changes holder.index, so the loop only ends if
                        // this call advances it.
                        var method = MethodLookup.findCached(541561906)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                460 - (ViewConfiguration.getTapTimeout() shr 16),
                                5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 54379).toChar(),
                                -1641287252,
                                false,
                                decodeLiteral(0, 0x10, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                charArray = copyOf
            }
            // Rotates left by i4: the first i4 characters move to the end, so with i2 = 5 and i4 =
            // 2, abcde becomes cdeab.
            if (i4 > 0) {

                val copyOf2 = CharArray(i2)
                // A snapshot is needed because both copies write into charArray, and the second
                // copy would otherwise read characters the first had already overwritten.
                System.arraycopy(charArray, 0, copyOf2, 0, i2)
                System.arraycopy(copyOf2, 0, charArray, i2 - i4, i4)
                System.arraycopy(
                    copyOf2,
                    i4,
                    charArray,
                    0,
                    i2 - i4
                )
            }
            // Reverses the whole slice into a new array, so abc becomes cba.
            if (z) {

                val copyOf3 = charArray
                val cArr = CharArray(i2)
                holder.index = 0
                while (holder.index < i2) {
                    cArr[holder.index] = copyOf3[i2 - holder.index - 1]
                    holder.index = holder.index + 1
                }
                charArray = cArr
            }
            // Subtracts iArr[2] from every character, but only when it is positive.
            if (i3 > 0) {

                holder.index = 0
                while (holder.index < i2) {
                    charArray[holder.index] = ((charArray[holder.index].toInt() - iArr[2]).toChar())
                    holder.index = holder.index + 1
                }
            }
            // Stores the result in the caller's out array at index 0.
            objArr[0] = String(charArray)
        }
    }
}
