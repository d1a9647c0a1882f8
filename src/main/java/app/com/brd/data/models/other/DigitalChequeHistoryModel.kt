/*
 * Holds one cheque history entry (status, number, amount and rejection reason) as an immutable
 * value that can be sent through a Parcel, with data-class-style equals, hashCode, copy and
 * componentN members. The constructor's status default and the text pieces in toString come from
 * the companion's decode routine. It maps character pairs through a grid alphabet whose width and
 * entries pass through reflective MethodLookup calls, then XORs every output char with a constant.
 * Almost every member also advances shared companion counters modulo 128, and several branches,
 * including some that throw, are chosen by the parity of those sums, so earlier calls decide which
 * path a later call takes.
 */
package app.com.brd.data.models.other

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Omitting chequeStatus or rejectionReason runs the companion default functions on every
 * construction, which also advance the shared counters; passing explicit values, as copy and
 * readFromParcel do, skips them.
 */
class DigitalChequeHistoryModel(val chequeStatus: String? = defaultChequeStatus(), val chequeNo: Int,
    val chequeAmount: Int, val rejectionReason: String? = defaultRejectionReason()) : Parcelable {

    /**
     * All state here is static, so every instance and every thread touches the same counters and
     * decoder tables.
     */
    companion object {
        // Control-flow state counters
        private var flowCounter = 0
        /**
         * flowIndex and flowCounter are updated alternately by the instance methods; each update
         * takes a sum modulo 128, so with non-negative inputs both stay in 0..127.
         */
        private var flowIndex = 1
        /**
         * Only decode reads and writes this pair, once per call and once per character pair.
         */
        private var decodeCounter = 0
        private var decodeIndex = 1
        /**
         * Read only by the companion init block, which stores its derived value in initIndex.
         */
        private var initCounter = 0
        private var initIndex = 1

        // Encoded tables used by decode()
        private var encodedAlphabet: CharArray? = null
        /**
         * Becomes the grid width only after passing through the reflective char method at the
         * start of decode; initDecoderTables sets it before any decode call can run.
         */
        private var encodedGridWidth = '\u0000'
        /**
         * decodeName reads this array only when it builds more than one byte; with lengthSeed 0,
         * as every call here passes, size is 1 and the loop returns before indexing it.
         */
        private val nameBytes = byteArrayOf()

        @JvmField val CREATOR: Parcelable.Creator<DigitalChequeHistoryModel> = Creator()

        /**
         * The tables are filled first so decode sees a non-null alphabet. With initCounter at 0
         * the sum is 121, which is odd, so the throw is skipped and initIndex becomes 121.
         */
        init {
            initDecoderTables()
            val step = initCounter + 121
            initIndex = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets both decoder tables; decode reads them each time it runs and never writes them.
         */
        private fun initDecoderTables() {
            encodedAlphabet = charArrayOf()
            encodedGridWidth = '\u0cf0'
        }

        /**
         * The parity of flowIndex + 7 picks one of two length and key pairs; with flowIndex at its
         * initial 1 the sum is 8, so the second branch runs. The result is interned, so equal
         * decoded values share one String instance.
         */
        private fun defaultChequeStatus(): String {
            val step = flowIndex + 7
            flowCounter = step % 128
            val result = arrayOfNulls<Any>(1)
            if (step % 2 != 0) {
                decode(charArrayOf(), 51 - (ViewConfiguration.getKeyRepeatTimeout() shr 117),
                    (79 ushr ViewConfiguration.getTouchSlop() * 99).toByte(), result)
            } else {
                decode(charArrayOf(), 7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    ((ViewConfiguration.getTouchSlop() shr 8) + 68).toByte(), result)
            }
            return (result[0] as String).intern()
        }

        /**
         * Throws when flowCounter + 75 is even; otherwise it returns an empty string and stores
         * the sum, plus 23, modulo 128 in flowCounter.
         */
        private fun defaultRejectionReason(): String {
            val step = flowCounter + 75
            var next = step % 128
            flowIndex = next
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            next += 23
            flowCounter = next % 128
            return ""
        }

        // Decodes an encoded character sequence of the given length into result[0].
        private fun decode(input: CharArray, length: Int, key: Byte, result: Array<Any?>) {
            // A single mutable holder carries the pair index, both chars, and the row and column
            // fields across the reflective calls below.
            val state = ParsedFields()
            // The working alphabet is a mapped copy, so encodedAlphabet itself stays unchanged
            // between calls.
            var alphabet = encodedAlphabet
            if (alphabet != null) {
                val decoded = CharArray(alphabet.size)
                for (position in alphabet.indices) {
                    val code = alphabet[position]
                    val plain = try {
                        val args = arrayOf<Any?>(code.code)
                        // The resolved Method is cached under this key, so resolve runs only on a
                        // cache miss; the three leading arguments come from platform calls.
                        var method: Any? = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val first = TextUtils.getOffsetBefore("", 0) + 320
                            val second = (ViewConfiguration.getScrollBarSize() shr 8) + 6
                            val minVolume = AudioTrack.getMinVolume()
                            val third = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3213).toChar()
                            method = MethodLookup.resolve(first, second, third, -283978279, false,
                                decodeName(0, 0, 1), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the target in an
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                    decoded[position] = plain
                }
                alphabet = decoded
            }
            // The grid width goes through the same cached single-int method as the alphabet
            // entries, so row times width plus column indexes into the mapped alphabet.
            val width = try {
                val args = arrayOf<Any?>(encodedGridWidth.code)
                var method: Any? = MethodLookup.cached(1367257159)
                if (method == null) {
                    val first = KeyEvent.getModifierMetaStateMask().toByte() + 321
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val second = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6
                    val third = (3212 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    method = MethodLookup.resolve(first, second, third, -283978279, false,
                        decodeName(0, 0, 1), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val evenLength: Int
            // An odd length leaves one trailing char outside the pairs; it is only shifted by key.
            // For length 5, evenLength is 4 and output[4] = input[4] minus key.
            if (length % 2 != 0) {
                evenLength = length - 1
                output[evenLength] = (input[evenLength].code - key).toChar()
            } else {
                evenLength = length
            }
            // Pair processing needs at least two chars; length 0 or 1 goes straight to the XOR
            // pass.
            if (evenLength > 1) {
                val step = decodeIndex + 7
                decodeCounter = step % 128
                // The starting pair index, 1 or 0, follows the parity of decodeIndex + 7.
                if (step % 2 != 0) {
                    state.index = 1
                } else {
                    state.index = 0
                }
                while (state.index < evenLength) {
                    val loopStep = decodeCounter + 125
                    decodeIndex = loopStep % 128
                    state.firstChar = input[state.index]
                    state.secondChar = input[state.index + 1]
                    // A pair of equal chars cannot be placed on the grid as two cells, so both are
                    // only shifted by key.
                    if (state.firstChar == state.secondChar) {
                        output[state.index] = (state.firstChar.code - key).toChar()
                        output[state.index + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        // The branches below read firstRow, secondRow, firstColumn and
                        // secondColumn from state, which this method does not assign before this
                        // call; the call's int result is compared with secondColumn.
                        val located = try {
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
                            var method: Any? = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val first = 112 - Color.green(0)
                                val second = View.resolveSize(0, 0) + 6
                                val third = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                                method = MethodLookup.resolve(first, second, third, 1269103991, false,
                                    decodeName(0, 0, 3),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the result equals secondColumn, a second reflective call supplies
                        // the first alphabet index and the second index comes from the state's row
                        // and column.
                        if (located == state.secondColumn) {
                            val firstIndex = try {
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
                                var method: Any? = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val first = 301 - TextUtils.indexOf("", '0', 0)
                                    val second = 6 - View.resolveSizeAndState(0, 0, 0)
                                    val third = (17106 - View.resolveSize(0, 0)).toChar()
                                    method = MethodLookup.resolve(first, second, third, 1368916440, false,
                                        decodeName(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index: with width 5, row 2 and column 3 give 2 * 5 + 3 =
                            // 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val rowStep = decodeIndex + 117
                            decodeCounter = rowStep % 128
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // Each iteration consumes exactly two input chars.
                    state.index += 2
                    val next = decodeIndex + 11
                    decodeCounter = next % 128
                }
            }
            // The XOR pass covers every output position, including the odd trailing char set
            // before the loop.
            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            // The string is returned through the caller's one-slot array rather than as a return
            // value.
            result[0] = String(output)
        }

        // Builds the short method name passed to the reflective lookup.
        private fun decodeName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
            var offset = 4 - offsetSeed * 4
            val source = nameBytes
            val size = 1 - lengthSeed * 2
            var value = 120 - valueSeed
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == size) {
                    // Each byte is masked with 0xff so it becomes a char in 0..255 instead of a
                    // sign-extended value.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = source[offset]
                offset++
                value += next
            }
        }
    }

    /**
     * Writes string, int, int, string in constructor order; readFromParcel must read back in
     * exactly this order or the fields shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val step = flowCounter + 49
        flowIndex = step % 128
        out.writeString(chequeStatus)
        out.writeInt(chequeNo)
        out.writeInt(chequeAmount)
        out.writeString(rejectionReason)
        val next = flowIndex + 119
        flowCounter = next % 128
    }

    /**
     * Five decoded pieces surround the fields: a prefix before chequeStatus, one label each before
     * chequeNo, chequeAmount and rejectionReason, and a one-char suffix. The fields are appended
     * in constructor order, and nulls are appended as text by StringBuilder.
     */
    override fun toString(): String {
        val chequeStatus = this.chequeStatus
        val chequeNo = this.chequeNo
        val chequeAmount = this.chequeAmount
        val rejectionReason = this.rejectionReason
        val prefix = arrayOfNulls<Any>(1)
        decode(charArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 39,
            (KeyEvent.getModifierMetaStateMask().toByte() + 31).toByte(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(chequeStatus)
        val noLabel = arrayOfNulls<Any>(1)
        val complexToFloat = TypedValue.complexToFloat(0)
        decode(charArrayOf(), (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 11,
            (35 - KeyEvent.normalizeMetaState(0)).toByte(), noLabel)
        builder.append((noLabel[0] as String).intern()).append(chequeNo)
        val amountLabel = arrayOfNulls<Any>(1)
        val minVolume = AudioTrack.getMinVolume()
        decode(charArrayOf(), 15 - ExpandableListView.getPackedPositionType(0L),
            (71 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte(), amountLabel)
        builder.append((amountLabel[0] as String).intern()).append(chequeAmount)
        val reasonLabel = arrayOfNulls<Any>(1)
        decode(charArrayOf(), 18 - ExpandableListView.getPackedPositionGroup(0L),
            (9 - (android.os.Process.myTid() shr 22)).toByte(), reasonLabel)
        builder.append((reasonLabel[0] as String).intern()).append(rejectionReason)
        val suffix = arrayOfNulls<Any>(1)
        decode(charArrayOf('\u35c8'), (ViewConfiguration.getEdgeSlop() shr 16) + 1,
            (21 - View.resolveSize(0, 0)).toByte(), suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        val next = flowIndex + 77
        flowCounter = next % 128
        return text
    }

    /**
     * Combines the same four fields equals compares, using multiplier 31, with a null string
     * counting as 0. Status null, number 2, amount 3 and reason null give ((0 * 31 + 2) * 31 + 3)
     * * 31 + 0 = 2015.
     */
    override fun hashCode(): Int {
        val step = flowCounter + 47
        flowIndex = step % 128
        var reasonHash = 0
        val statusHash = chequeStatus?.hashCode() ?: 0
        if (rejectionReason != null) {
            reasonHash = rejectionReason.hashCode()
            val next = flowCounter + 85
            flowIndex = next % 128
        }
        return ((statusHash * 31 + chequeNo) * 31 + chequeAmount) * 31 + reasonHash
    }

    /**
     * Returns true at once for the same reference, false for any other type, and otherwise checks
     * the fields in constructor order.
     */
    override fun equals(other: Any?): Boolean {
        val step = flowCounter + 95
        flowIndex = step % 128
        if (this === other) {
            return true
        }
        if (other is DigitalChequeHistoryModel) {
            if (chequeStatus != other.chequeStatus) {
                val next = flowIndex + 35
                flowCounter = next % 128
                return next % 2 != 0
            }
            if (chequeNo != other.chequeNo) {
                return false
            }
            if (chequeAmount != other.chequeAmount) {
                return false
            }
            if (rejectionReason != other.rejectionReason) {
                val next = flowCounter + 41
                flowIndex = next % 128
                return false
            }
            return true
        }
        return false
    }

    /**
     * Returns 1 when flowIndex + 103 is odd and 0 when it is even; with flowIndex 0 the sum is
     * 103, so the result is 1.
     */
    override fun describeContents(): Int {
        val step = flowIndex + 103
        var next = step % 128
        flowCounter = next
        val contents = if (step % 2 != 0) 1 else 0
        next += 51
        flowIndex = next % 128
        return contents
    }

    /**
     * Each parameter defaults to the current value, so copy(chequeAmount = 5) changes only the
     * amount. Passing values explicitly skips the constructor's default functions.
     */
    fun copy(chequeStatus: String? = this.chequeStatus, chequeNo: Int = this.chequeNo,
        chequeAmount: Int = this.chequeAmount, rejectionReason: String? = this.rejectionReason): DigitalChequeHistoryModel {
        val model = DigitalChequeHistoryModel(chequeStatus, chequeNo, chequeAmount, rejectionReason)
        val step = flowCounter + 35
        flowIndex = step % 128
        return model
    }

    /**
     * The componentN functions follow constructor order, so destructuring yields status, number,
     * amount and reason.
     */
    operator fun component1(): String? {
        val start = flowCounter
        val step = start + 41
        flowIndex = step % 128
        val chequeStatus = this.chequeStatus
        val next = start + 65
        flowIndex = next % 128
        return chequeStatus
    }

    operator fun component2(): Int {
        val step = flowCounter + 123
        val current = step % 128
        flowIndex = current
        val chequeNo = this.chequeNo
        val next = current + 75
        flowCounter = next % 128
        return chequeNo
    }

    /**
     * Throws NullPointerException when flowCounter + 93 is even, that is, whenever flowCounter is
     * odd.
     */
    operator fun component3(): Int {
        val start = flowCounter
        val step = start + 93
        flowIndex = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val chequeAmount = this.chequeAmount
        val next = start + 117
        flowIndex = next % 128
        return chequeAmount
    }

    /**
     * Throws ArithmeticException when the updated flowCounter sum is odd; the field is read before
     * that check.
     */
    operator fun component4(): String? {
        val step = flowCounter + 13
        val current = step % 128
        flowIndex = current
        val rejectionReason = this.rejectionReason
        val next = current + 39
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return rejectionReason
    }

    /**
     * Keeps its own pair of counters, separate from the outer class's.
     */
    class Creator : Parcelable.Creator<DigitalChequeHistoryModel> {
        private companion object {
            var creatorStep = 1
            var creatorCounter = 0
        }

        /**
         * Because (c and 0x30) + (c or 0x30) equals c + 0x30, the step is creatorCounter + 47; for
         * counter 0 it is 47. The array comes from allocate, and the check afterwards uses
         * creatorStep + 91.
         */
        override fun newArray(size: Int): Array<DigitalChequeHistoryModel?> {
            val counter = creatorCounter
            val step = (counter and 0x30) + (counter or 0x30) - 1
            creatorStep = step % 128
            val models = allocate(size)
            val next = creatorStep + 91
            creatorCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return models
        }

        /**
         * The xor plus shifted-and form adds 0x72 to the counter, and inv(sum) + 2 * sum equals
         * sum - 1, so the step is creatorCounter + 113. A counter of 0 gives 113, which is odd, so
         * the array is returned.
         */
        private fun allocate(size: Int): Array<DigitalChequeHistoryModel?> {
            val counter = creatorCounter
            val sum = (counter xor 0x72) + ((counter and 0x72) shl 1)
            val step = sum.inv() + (sum shl 1)
            creatorStep = step % 128
            val models = arrayOfNulls<DigitalChequeHistoryModel>(size)
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return models
        }

        /**
         * The step equals creatorStep + 25. With creatorStep 1 it is 26, which is even, and the
         * model is returned; an odd step reads the parcel and then throws.
         */
        override fun createFromParcel(parcel: Parcel): DigitalChequeHistoryModel {
            val current = creatorStep
            val step = (current xor 0x1a) + ((current and 0x1a) shl 1) - 1
            creatorCounter = step % 128
            if (step % 2 != 0) {
                readFromParcel(parcel)
                throw NullPointerException()
            }
            return readFromParcel(parcel)
        }

        private fun readFromParcel(parcel: Parcel): DigitalChequeHistoryModel {
            // Kotlin evaluates arguments left to right, so the reads match writeToParcel's order:
            // string, int, int, string.
            val model = DigitalChequeHistoryModel(parcel.readString(), parcel.readInt(),
                parcel.readInt(), parcel.readString())
            val current = creatorStep
            // mixed is current xor 0x47 and carry holds the shifted common bits; 2 * (mixed or
            // carry) - (mixed xor carry) equals mixed + carry, which is current + 71. For current
            // 1 the step is 72.
            val mixed = (current and 0x47.inv()) or (current.inv() and 0x47)
            val carry = (current and 0x47) shl 1
            val step = ((mixed or carry) shl 1) - (carry xor mixed)
            creatorCounter = step % 128
            return model
        }
    }
}
