/*
 * Holds the single required CallAutoLoanInquiryModel.DataTable argument of the loan account detail
 * screen and converts it to and from a Bundle or a SavedStateHandle. Every read path checks that
 * the key is present, then that DataTable is Parcelable or Serializable, then casts and rejects
 * null. Every write path picks the Parcelable or Serializable form by the same type test. Key
 * strings are built at runtime by decodeBlockString on reads and decodeTableString on writes, so
 * the two decoders must produce the same key for a value to round-trip. Both decoders hand part of
 * their arithmetic to methods obtained through MethodLookup.
 */
package com.veldarex.ubldrive.loanaccountdetail

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.tempbase.tempdata.models.autoloanmodels.CallAutoLoanInquiryModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Equality, hashing and text form depend only on details, through the explicit overrides further
 * down.
 */
data class LoanAccountDetailFragmentArgs(
    val details: CallAutoLoanInquiryModel.DataTable
) : NavArgs {

    /**
     * Companion properties and the init block run in textual order, so the values set by initTable
     * replace the initializers above it.
     */
    companion object {
        /**
         * Delta bytes that buildMethodName reads after the first character it writes.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private const val KEY_SEED: Int = 46
        /**
         * Delta bytes that buildBlockMethodName adds after the first character it writes.
         */
        private val blockNameData: ByteArray = byteArrayOf()
        private const val BLOCK_KEY_SEED: Int = 200
        /**
         * Character grid for decodeTableString. It is null until init runs, and each character is
         * passed through transformChar before use.
         */
        private var encodedChars: CharArray? = null
        /**
         * After transformChar, its code is the grid width that decodeTableString uses for row and
         * column arithmetic.
         */
        private var keyChar: Char = '\u0000'

        // Round keys of the block decoder.
        private const val firstRoundKey: Char = '\u3ad9'
        /**
         * The salts go straight to mixRound. Each round key is XORed with a long mask and cut to
         * its low 16 bits before being added.
         */
        private const val firstRoundSalt: Char = '\u84f3'
        private const val secondRoundKey: Char = '\uad69'
        private const val secondRoundSalt: Char = '\u6a9e'

        /**
         * If this block were moved above the declaration of encodedChars, that declaration's null
         * initializer would overwrite the table set here.
         */
        init {
            initTable()
        }

        private fun initTable() {
            encodedChars = charArrayOf()
            keyChar = '\u0CF5'
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoanAccountDetailFragmentArgs {
            // Bundle needs the app class loader to rebuild a custom Parcelable or Serializable
            // DataTable when unparcelling.
            bundle.classLoader = LoanAccountDetailFragmentArgs::class.java.classLoader
            // The checks run in a fixed order. A missing key gives IllegalArgumentException, an
            // unsupported type gives UnsupportedOperationException, and a stored null gives
            // IllegalArgumentException. A value of another type fails the cast with
            // ClassCastException. The key is decoded separately for containsKey and for get, so
            // both calls must yield the same string.
            return LoanAccountDetailFragmentArgs(if (bundle.containsKey(decodeBlockString(ExpandableListView.getPackedPositionForChild(0, 0).sign + 8, charArrayOf()).intern())) if (Parcelable::class.java.isAssignableFrom(CallAutoLoanInquiryModel.DataTable::class.java) || Serializable::class.java.isAssignableFrom(CallAutoLoanInquiryModel.DataTable::class.java)) bundle.get(decodeBlockString(ViewConfiguration.getZoomControlsTimeout().sign + 6, charArrayOf()).intern()) as CallAutoLoanInquiryModel.DataTable? ?: throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.") else throw UnsupportedOperationException(CallAutoLoanInquiryModel.DataTable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.") else throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoanAccountDetailFragmentArgs {
            // Same order of checks as fromBundle. A SavedStateHandle needs no class loader step.
            return LoanAccountDetailFragmentArgs(if (savedStateHandle.contains(decodeBlockString(6 - Process.getGidForName(""), charArrayOf()).intern())) if (Parcelable::class.java.isAssignableFrom(CallAutoLoanInquiryModel.DataTable::class.java) || Serializable::class.java.isAssignableFrom(CallAutoLoanInquiryModel.DataTable::class.java)) savedStateHandle.get<Any>(decodeBlockString((ViewConfiguration.getEdgeSlop() shr 16) + 7, charArrayOf()).intern()) as CallAutoLoanInquiryModel.DataTable? ?: throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value") else throw UnsupportedOperationException(CallAutoLoanInquiryModel.DataTable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.") else throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue"))
        }

        // Decodes a string from character pairs looked up in the decoded character table.
        private fun decodeTableString(encoded: CharArray, length: Int, shift: Byte): String {
            // The holder is shared with the reflective helpers. The branches below read its row
            // and column fields, which this method never sets, so they depend on the state the
            // helper calls leave in holder.
            val holder = CounterHolder()
            // Decoding goes into a fresh array, so encodedChars stays unchanged between calls. If
            // the table is null, only the equal-pair and odd-tail paths work; the other paths
            // throw on table!!.
            var table = encodedChars
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    decodedTable[index] = transformChar(table[index])
                }
                table = decodedTable
            }
            // Grid cells are addressed as row * width + column. For example, with width 5, row 2
            // and column 3 give index 13.
            val width = transformChar(keyChar).code
            val output = CharArray(length)
            val pairLength: Int
            // With an odd length, the last character has no partner and is only shifted. For
            // length 7, pairLength is 6 and output[6] = encoded[6] - shift.
            if (length % 2 != 0) {
                pairLength = length - 1
                output[pairLength] = (encoded[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // Lengths 0 and 1 skip the pair loop. The loop reads encoded[index + 1], so encoded
            // must hold at least pairLength characters.
            if (pairLength > 1) {
                holder.index = 0
                while (holder.index < pairLength) {
                    holder.first = encoded[holder.index]
                    holder.second = encoded[holder.index + 1]
                    // An identical pair is not looked up in the grid; each character is only
                    // shifted back.
                    if (holder.first == holder.second) {
                        output[holder.index] = (holder.first.code - shift).toChar()
                        output[holder.index + 1] = (holder.second.code - shift).toChar()
                    } else {
                        val column = try {
                            val method = MethodLookup.cached(-171403031) ?: MethodLookup.resolve(
                                112 - (ViewConfiguration.getTouchSlop() shr 8),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                1269103991,
                                false,
                                buildMethodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null, holder, holder, width, holder, holder, width, holder,
                                holder, width, holder, holder, width, holder
                            ) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps the callee's exception, so its cause is rethrown to
                            // keep the original type. The wrapper itself is thrown when there is
                            // no cause.
                            throw e.cause ?: e
                        }
                        // The same-column case takes its first index from a second reflective
                        // helper; the second index is computed directly.
                        if (column == holder.secondColumn) {
                            val firstIndex = try {
                                val method = MethodLookup.cached(-269196218) ?: MethodLookup.resolve(
                                    Color.rgb(0, 0, 0) + 16777518,
                                    7 - Process.getElapsedCpuTime().sign,
                                    (17106 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                    1368916440,
                                    false,
                                    buildMethodName(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null, holder, holder, width, width, holder, holder, width,
                                    width, holder, width, holder
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // For example, with width 5, row 1 and column 4 give index 9.
                            val secondIndex = holder.secondRow * width + holder.secondColumn
                            output[holder.index] = table!![firstIndex]
                            output[holder.index + 1] = table[secondIndex]
                        } else if (holder.firstRow == holder.secondRow) {
                            // The same-row case moves each column one step left with wrap-around.
                            // For width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes
                            // 2.
                            holder.firstColumn = (holder.firstColumn + width - 1) % width
                            holder.secondColumn = (holder.secondColumn + width - 1) % width
                            val firstIndex = holder.firstRow * width + holder.firstColumn
                            val secondIndex = holder.secondRow * width + holder.secondColumn
                            output[holder.index] = table!![firstIndex]
                            output[holder.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise the pair forms a rectangle: each character keeps its row
                            // and takes the other's column.
                            val firstIndex = holder.firstRow * width + holder.secondColumn
                            val secondIndex = holder.secondRow * width + holder.firstColumn
                            output[holder.index] = table!![firstIndex]
                            output[holder.index + 1] = table[secondIndex]
                        }
                    }
                    holder.index += 2
                }
            }
            // The final XOR covers every character, including the shifted odd tail and identical
            // pairs.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            return String(output)
        }

        /**
         * Maps one character through a reflective helper that takes its code as an Int and returns
         * a boxed Char.
         */
        private fun transformChar(value: Char): Char {
            try {
                // When cached returns null, the elvis operator falls back to resolve.
                val method = MethodLookup.cached(1367257159) ?: MethodLookup.resolve(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 320,
                    7 - ViewConfiguration.getScrollFriction().sign.toInt(),
                    ((ViewConfiguration.getTouchSlop() shr 8) + 3213).toChar(),
                    -283978279,
                    false,
                    buildMethodName(0, 2, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
                return (method as Method).invoke(null, value.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a string by running 16 rounds over each pair of characters.
        private fun decodeBlockString(length: Int, encoded: CharArray): String {
            // The loop body never advances cursor.position itself. Only the reflective call at the
            // end of each pass receives cursor, so the loop ends only if that call moves position
            // forward.
            val cursor = ParsedFields()
            val output = CharArray(encoded.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < encoded.size) {
                block[0] = encoded[cursor.position]
                // Characters are read in pairs, so encoded must have an even size.
                block[1] = encoded[cursor.position + 1]
                var round = 0
                // Sum starts at 58224 and drops by 40503 per round, giving 17721 after round 1 and
                // -22782 after round 2. The result feeds each later round.
                var sum = 58224
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // block[1] is updated first, and its new value feeds the update of block[0].
                    // Swapping these steps would change every output pair.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val newRight = mixRound(right.code, mixedLeft, left.code ushr 5, firstRoundSalt.code)
                    block[1] = newRight
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    block[0] = mixRound(left.code, mixedRight, newRight.code ushr 5, secondRoundSalt.code)
                    sum -= 40503
                    round++
                }
                output[cursor.position] = block[0]
                output[cursor.position + 1] = block[1]
                try {
                    val method = MethodLookup.cached(874239138) ?: MethodLookup.resolve(
                        View.resolveSizeAndState(0, 0, 0) + 408,
                        TextUtils.lastIndexOf("", '0') + 7,
                        (ViewConfiguration.getScrollFriction().sign.toInt() - 1).toChar(),
                        -1971867332,
                        false,
                        buildBlockMethodName(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are returned. A length above encoded.size makes the
            // String constructor throw an index exception.
            return String(output, 0, length)
        }

        /**
         * Forwards the four round inputs to a reflective helper, which returns the mixed half as a
         * boxed Char.
         */
        private fun mixRound(value: Int, mixed: Int, shifted: Int, salt: Int): Char {
            try {
                val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                    393 - AudioTrack.getMaxVolume().sign.toInt(),
                    10 - TextUtils.getCapsMode("", 0, 0),
                    (TextUtils.getCapsMode("", 0, 0) + 52783).toChar(),
                    742145991,
                    false,
                    buildBlockMethodName(1, -1, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                )
                return (method as Method).invoke(null, value, mixed, shifted, salt) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The first byte is start + 117, and each later byte subtracts data[position] from the
         * previous one. With extra 0, the result has one slot and lastIndex is 0, so the loop
         * returns after one write without reading data.
         */
        private fun buildMethodName(offset: Int, start: Byte, extra: Byte): String {
            var position = 3 - offset * 2
            val data = encodedData
            val lastIndex = 0 - extra * 2
            var value = start + 117
            // A positive extra makes this size negative, which throws NegativeArraySizeException.
            val result = ByteArray(1 - extra * 2)
            var written = -1
            while (true) {
                position++
                written++
                result[written] = value.toByte()
                if (written == lastIndex) {
                    return latin1String(result)
                }
                value += -data[position]
            }
        }

        /**
         * The first byte is 121 - first * 3, and each later byte adds data[position]. With count
         * 0, the size is 1 and the loop returns after one write without touching data.
         */
        private fun buildBlockMethodName(first: Byte, second: Byte, count: Int): String {
            val size = 1 - count * 2
            val data = blockNameData
            var value = 121 - first * 3
            var position = second + 4
            val result = ByteArray(size)
            var written = 0
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                position++
                if (next == size) {
                    return latin1String(result)
                }
                value += data[position]
                written = next
            }
        }

        // Same as String(byte[], int) with a high byte of 0.
        private fun latin1String(bytes: ByteArray): String {
            // Masking with 0xff keeps negative bytes from sign-extending. Byte -1 becomes char
            // code 255, not 65535.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanAccountDetailFragmentArgs) return false
        // Only details is compared, matching hashCode, so equal details give equal args and equal
        // hashes.
        return details == other.details
    }

    override fun hashCode(): Int {
        return details.hashCode()
    }

    override fun toString(): String {
        return "LoanAccountDetailFragmentArgs(details="+details+")"
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is tested first, so a type that is both Parcelable and Serializable is stored
        // as Parcelable. The key from decodeTableString must match the key fromBundle decodes.
        // Otherwise fromBundle reports the argument as missing.
        if (Parcelable::class.java.isAssignableFrom(CallAutoLoanInquiryModel.DataTable::class.java)) {
            bundle.putParcelable(
                decodeTableString(charArrayOf(), 7 - View.resolveSize(0, 0), (View.resolveSize(0, 0) + 110).toByte()).intern(),
                details as Parcelable,
            )
        } else if (Serializable::class.java.isAssignableFrom(CallAutoLoanInquiryModel.DataTable::class.java)) {
            bundle.putSerializable(
                decodeTableString(charArrayOf(), TextUtils.indexOf("", '0', 0) + 8, ((ViewConfiguration.getJumpTapTimeout() shr 16) + 110).toByte()).intern(),
                details as Serializable,
            )
        } else {
            // This is reached only when DataTable implements neither interface, the same case in
            // which the readers throw.
            throw UnsupportedOperationException(CallAutoLoanInquiryModel.DataTable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        // Same choice and key rule as toBundle, applied to a new SavedStateHandle that
        // fromSavedStateHandle can read back.
        if (Parcelable::class.java.isAssignableFrom(CallAutoLoanInquiryModel.DataTable::class.java)) {
            savedStateHandle.set(
                decodeTableString(charArrayOf(), KeyEvent.getDeadChar(0, 0) + 7, (Process.getGidForName("") + 111).toByte()).intern(),
                details as Parcelable,
            )
        } else if (Serializable::class.java.isAssignableFrom(CallAutoLoanInquiryModel.DataTable::class.java)) {
            savedStateHandle.set(
                decodeTableString(charArrayOf(), 7 - (ViewConfiguration.getTouchSlop() shr 8), (110 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()).intern(),
                details as Serializable,
            )
        } else {
            throw UnsupportedOperationException(CallAutoLoanInquiryModel.DataTable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return savedStateHandle
    }
}
