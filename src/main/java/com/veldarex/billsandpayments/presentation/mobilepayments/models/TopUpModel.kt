/*
 * Holds a top-up target made of a bill table, an account number and a nickname, and passes it
 * between components as a Parcelable. CREATOR rebuilds an instance by reading the three fields in
 * the same order writeToParcel writes them. The companion object keeps mod-128 counters in static
 * fields shared by every instance. Each of the five overridden members advances them, and several
 * branch on their parity. toString builds its text from decodeChars output placed between the
 * field values. decodeChars gets helper methods through MethodLookup, naming them with bytes
 * produced by decodeText.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.models

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import java.lang.reflect.Method

/**
 * equals and hashCode are overridden below, so the data-class versions of those two are replaced,
 * while copy and the componentN functions still follow the primary constructor.
 */
data class TopUpModel(
        val table: BillInfo.Table,
        val accountNumber: String,
        val nick: String
) : Parcelable {

    /**
     * Recreates instances from a Parcel and is exposed through the CREATOR field that the Android
     * framework reads reflectively.
     */
    class Creator : Parcelable.Creator<TopUpModel> {
        override fun newArray(size: Int): Array<TopUpModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads table, accountNumber and nick in that order. Each !! throws a NullPointerException
         * if the parcel held null at that position.
         */
        override fun createFromParcel(parcel: Parcel): TopUpModel {
            return TopUpModel(
                    parcel.readParcelable(TopUpModel::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopUpModel> = Creator()

        private const val decodeKey = 189

        private val encodedBytes = byteArrayOf()

        /**
         * Substitution grid that decodeChars maps character by character before it looks up any
         * pair. Rows are width characters long.
         */
        private var charTable =
                CharArray(0)

        /**
         * Mapped through the same reflective method as the grid, and the mapped code becomes the
         * grid width in decodeChars.
         */
        private var fallbackChar = '\u0cf3'

        /**
         * stateA to stateF are mod-128 counters. Because they live in the companion object, every
         * instance and every call updates the same values.
         */
        private var stateA = 0

        private var stateB = 1

        private var stateC = 0

        private var stateD = 1

        private var stateE = 0

        private var stateF = 1

        /**
         * Traced: stateF is 1, so step is 120 and stateE becomes 120. Since 120 is even, the throw
         * is not reached.
         */
        init {
            val step = stateF + 119
            stateE = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes a pair-substituted char array of the given length into output[0].
        private fun decodeChars(
                input: CharArray,
                length: Int,
                key: Byte,
                output: Array<Any?>
        ) {
            // A single mutable state object carries the pair index, the current characters and the
            // row and column fields between the loop body and the reflectively invoked helpers.
            val state = ParsedFields()
            var table = charTable

            var counter = stateA + 43
            stateB = counter % 128
            val translated = CharArray(table.size)
            var tableIndex = 0
            // Builds a translated copy of the grid. Each character's code is passed to the method
            // with id 1367257159, and its Char result is stored at the same position.
            while (tableIndex < table.size) {
                val original = table[tableIndex]
                translated[tableIndex] = try {
                    val args = arrayOf<Any?>(original.code)
                    var method = MethodLookup.findCached(1367257159)
                    // When findCached yields null, MethodLookup.resolve supplies the Method from
                    // numbers derived from platform calls, a name from decodeText and a single int
                    // parameter type.
                    if (method == null) {
                        val first = 320 - (KeyEvent.getMaxKeyCode() shr 16)
                        val second = 6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                        val marker = (KeyEvent.getDeadChar(0, 0) + 3213).toChar()
                        val low: Byte = 0
                        val high = (low + 2).toByte()
                        method = MethodLookup.resolve(first, second, marker, -283978279, false,
                                decodeText(low, high, (high - 3).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // exception.
                    throw e.cause ?: e
                }
                tableIndex++
            }
            counter = stateB + 111
            stateA = counter % 128
            // From here on, lookups read the translated grid rather than charTable.
            table = translated

            // The grid width comes from the same method applied to fallbackChar. The row and
            // column arithmetic below uses it as the modulus.
            val width = try {
                val args = arrayOf<Any?>(fallbackChar.code)
                var method = MethodLookup.findCached(1367257159)
                if (method == null) {
                    val first = AndroidCharacter.getMirror('0').code + 272
                    val second = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5
                    val marker = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3213).toChar()
                    val low: Byte = 0
                    val high = (low + 2).toByte()
                    method = MethodLookup.resolve(first, second, marker, -283978279, false,
                            decodeText(low, high, (high - 3).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one unpaired character, which is only shifted down by key. For
            // example, length 5 gives pairEnd 4 and result[4] = input[4] - key.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = input[pairEnd] - key.toInt()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                // Processes the input two characters at a time up to pairEnd.
                while (state.index < pairEnd) {
                    counter = stateA + 13
                    stateB = counter % 128
                    // The parity of the counter decides which neighbour of input[index] is
                    // compared with it.
                    val samePair =
                            if (counter % 2 == 0) {
                                state.currentChar =
                                        input[state.index]
                                state.nextChar =
                                        input[state.index - 1].code
                                state.currentChar.code == state.nextChar
                            } else {
                                state.currentChar =
                                        input[state.index]
                                state.nextChar =
                                        input[state.index + 1].code
                                state.currentChar.code == state.nextChar
                            }
                    // A pair of equal characters is not looked up in the grid. Both characters are
                    // simply shifted down by key.
                    if (samePair) {
                        result[state.index] = state.currentChar - key.toInt()
                        result[state.index + 1] = state.nextChar.toChar() - key.toInt()
                    } else {
                        // Calls the method with id -171403031 with the shared state and width
                        // interleaved across 13 arguments. The Int it returns is compared with
                        // state.secondColumn to choose one of the three cases.
                        val located = try {
                            val args =
                                    arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width
                            args[10] = state
                            args[9] = state
                            args[8] = width
                            args[7] = state
                            args[6] = state
                            args[5] = width
                            args[4] = state
                            args[3] = state
                            args[2] = width
                            args[1] = state
                            args[0] = state
                            var method = MethodLookup.findCached(-171403031)
                            if (method == null) {
                                val first = 113 - SystemClock.elapsedRealtime().compareTo(0L)
                                val second = TextUtils.getOffsetBefore("", 0) + 6
                                val marker = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                val low: Byte = 0
                                val high = low
                                method = MethodLookup.resolve(first, second, marker, 1269103991, false,
                                        decodeText(low, high, (high - 1).toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case the first output index comes from another reflective call.
                        // The second is computed as row times width plus column, so width 5, row
                        // 1, column 3 gives index 8.
                        if (located == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width
                                args[8] = state
                                args[7] = width
                                args[6] = width
                                args[5] = state
                                args[4] = state
                                args[3] = width
                                args[2] = width
                                args[1] = state
                                args[0] = state
                                var method = MethodLookup.findCached(-269196218)
                                if (method == null) {
                                    val first = 301 - Process.getGidForName("")
                                    val distance = PointF.length(0.0f, 0.0f)
                                    val second = 6 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                                    val marker = (17106 - TextUtils.indexOf("", "")).toChar()
                                    val low: Byte = 0
                                    val high = (low + 3).toByte()
                                    method = MethodLookup.resolve(first, second, marker, 1368916440, false,
                                            decodeText(low, high, (high - 4).toByte().toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                    Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] =
                                    table[firstIndex]
                            result[state.index + 1] =
                                    table[secondIndex]
                        } else if (state.firstRow ==
                                state.secondRow) {
                            // When both characters share a row, both columns move one step left
                            // with wraparound. Adding width before the modulus keeps the value
                            // non-negative, so with width 5, column 0 becomes 4.
                            state.second = (state.second + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.second
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                            counter = stateB + 113
                            stateA = counter % 128
                        } else {
                            // In the remaining case the two positions form a rectangle: each
                            // output takes its own row and the other character's column.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.second
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances past the pair just written.
                    state.index += 2
                }
            }
            // Every character, including the unpaired tail, is XORed with 0x359a after the
            // substitution step.
            var position = 0
            while (position < length) {
                result[position] =
                        (result[position].code xor 0x359a).toChar()
                position++
                counter = stateB + 93
                stateA = counter % 128
            }
            // The decoded text is returned through output[0] because the function itself returns
            // Unit.
            output[0] = String(result)
        }

        /**
         * Produces param*4+1 bytes. The first byte is param1+117, and each later byte subtracts
         * the next encodedBytes entry from the previous one, starting at index param2+5. With
         * param 1, five bytes are built from encodedBytes[param2+5] to [param2+8]. With param 0,
         * as the callers pass, only one byte is written and encodedBytes is never read.
         */
        private fun decodeText(param: Byte, param1: Byte, param2: Int): String {
            val lastIndex = param * 4
            var source = param2 + 4
            var current = param1 + 117
            val bytes = encodedBytes
            val arr = ByteArray(lastIndex + 1)
            var index = 0

            while (true) {
                source++
                arr[index] = current.toByte()
                if (index == lastIndex) {
                    break
                }
                index++
                current = -bytes[source] + current
            }
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals
            // lastIndex+1.
            return String(arr, Charsets.ISO_8859_1)
        }
    }

    /**
     * The write order of table, accountNumber and nick must match the read order in
     * Creator.createFromParcel, or fields would be read into the wrong slots.
     */
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        val entry = stateD + 19
        stateC = entry % 128
        parcel.writeParcelable(this.table, flags)
        parcel.writeString(this.accountNumber)
        parcel.writeString(this.nick)
        val exit = stateC + 51
        stateD = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The result depends on counter parity: 1 when stateC+89 is even, otherwise 0.
     */
    override fun describeContents(): Int {
        var int = stateC + 89
        stateD = int % 128
        val endOffset = if (int % 2 == 0) 1 else 0
        int = stateC + 15
        stateD = int % 128
        if (int % 2 == 0) {
            throw NullPointerException()
        }
        return endOffset
    }

    /**
     * Interleaves four decoded segments with the table, accountNumber and nick values. Each
     * segment's length and key are computed from platform calls just before the decode.
     */
    override fun toString(): String {
        val prefixLength = 17 - TextUtils.getCapsMode("", 0, 0)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val prefixKey = (117 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        // The key is 117 minus the sign of the fraction, so a zero fraction gives key 117.
        decodeChars(CharArray(0), prefixLength, prefixKey, prefixOut)
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(this.table)

        // View.MeasureSpec.getMode(0) extracts the mode bits of zero, which are 0, so the length
        // is 16. A positive CPU time makes compareTo return 1, giving key 56.
        val accountLength = 16 - View.MeasureSpec.getMode(0)
        val cpuTime = Process.getElapsedCpuTime()
        val accountKey = (57 - cpuTime.compareTo(0L)).toByte()
        val accountOut = arrayOfNulls<Any>(1)
        decodeChars(CharArray(0), accountLength, accountKey, accountOut)
        builder.append((accountOut[0] as String).intern()).append(this.accountNumber)

        // The trimmed length of an empty string is 0, so nickLength is 7. The key is 75 minus the
        // sign of the minimum volume.
        val nickLength = TextUtils.getTrimmedLength("") + 7
        val minVolume = AudioTrack.getMinVolume()
        val nickKey = (75 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte()
        val nickOut = arrayOfNulls<Any>(1)
        decodeChars(CharArray(0), nickLength, nickKey, nickOut)
        builder.append((nickOut[0] as String).intern()).append(this.nick)

        // For any pid below 2^22 the shift yields 0, so the suffix length is 1 and exactly the one
        // supplied character is decoded.
        val suffixLength = 1 - (Process.myPid() shr 22)
        val maxVolume = AudioTrack.getMaxVolume()
        val suffixKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 124).toByte()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeChars(charArrayOf('\u3630'), suffixLength, suffixKey, suffixOut)
        val string = builder.append((suffixOut[0] as String).intern()).toString()

        // Advances the shared counter after the string is complete and does not change the result.
        val int34 = stateD + 53
        stateC = int34 % 128
        return string
    }

    /**
     * The parity of stateC+13 selects one of two combining formulas, so the value depends on the
     * shared counter as well as the fields.
     */
    override fun hashCode(): Int {
        val endOffset = stateC + 13
        stateD = endOffset % 128
        val local = endOffset % 2
        val char = this.table.hashCode()

        // Even branch: the table hash is reduced mod 64, multiplied by the account hash, increased
        // by 62 and then multiplied by the nick hash.
        if (local == 0) {
            val int1 = (char % 64)
            val accountHash = this.accountNumber.hashCode()
            val int3 = (62 + int1 * accountHash)

            return int3 * this.nick.hashCode()
        } else {
            // Odd branch: the fields are combined with a multiplier of 31, as in
            // ((table*31)+account)*31+nick.
            val int4 = (char * 31)
            val accountHash = this.accountNumber.hashCode()

            return (int4 + accountHash) * 31 + this.nick.hashCode()
        }
    }

    /**
     * Compares the fields in the order table, accountNumber, nick and returns false at the first
     * mismatch, updating the shared counters on some of the exit paths.
     */
    override fun equals(other: Any?): Boolean {
        var step = (stateC + 63) % 128
        stateD = step
        // The same reference is equal without any field comparison.
        if (this === other) {
            stateD = (stateC + 19) % 128
            val exit = stateD + 113
            stateC = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is TopUpModel) {
            step += 57
            stateC = step % 128
            return false
        }
        // Uses the table's own equals, so the table type decides what counts as the same bill
        // table.
        if (this.table != other.table) {
            return false
        }
        if (this.accountNumber != other.accountNumber) {
            stateD = (stateC + 61) % 128
            return false
        }
        return this.nick == other.nick
    }
}
