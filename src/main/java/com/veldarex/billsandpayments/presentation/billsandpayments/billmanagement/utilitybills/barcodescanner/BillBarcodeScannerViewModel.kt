/*
 * Reads one String from the SavedStateHandle at construction and exposes it through companyName.
 * The lookup key is built by the companion's decode routine. decode gets a character table and a
 * grid width through reflectively resolved static methods. It then converts its input two
 * characters at a time using row and column rules on that grid, and finally XORs every character
 * with a fixed mask. Each reflective lookup first asks MethodResolver for a cached entry by id; on
 * a miss it resolves one using a name built by decodeName. The companion's counters are static
 * state shared by companyName and decode.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.barcodescanner

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import runtime.DecodeState
import runtime.MethodResolver

/**
 * Construction fails if the saved state has no value for the decoded key or holds a non-String
 * there, because of the !! and the cast in init.
 */
class BillBarcodeScannerViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Assigned exactly once, in init, after decode has produced the key.
     */
    private val storedCompanyName: String

    init {
        val encoded = charArrayOf()
        val length = TextUtils.lastIndexOf("", '0', 0, 0) + 12
        // combineMeasuredStates(0, 0) ORs two zero states and gives 0, so offset is 51 as a signed
        // byte; decode subtracts it from characters that need no grid lookup.
        val offset = (51 - View.combineMeasuredStates(0, 0)).toByte()
        // One-slot out parameter: decode returns nothing and stores its String in result[0], which
        // is read right after the call.
        val result = arrayOfNulls<Any>(1)
        decode(encoded, length, offset, result)
        val value = savedStateHandle.get<Any>((result[0] as String).intern())
        // The !! throws if the key is absent, and the cast throws if the stored value is not a
        // String.
        storedCompanyName = value!! as String
    }

    val companyName: String
        get() {
            // companyNameStep is only read in this class, so it stays 0 and secondStep is 85.
            // Because 85 is odd, the throw is skipped and storedCompanyName is returned; only the
            // counter field is written.
            val step = companyNameStep
            val firstStep = step + 53
            companyNameCounter = firstStep % 128
            val companyName = storedCompanyName
            val secondStep = step + 85
            companyNameCounter = secondStep % 128
            if (secondStep % 2 == 0) {
                throw NullPointerException()
            }

            return companyName
        }

    companion object {
        /**
         * Source bytes for decodeName; decodeName reads from it only when asked for more than one
         * byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_BYTE_SEED = 103
        private var decodeCounter = 0
        private var decodeStep = 1
        private var companyNameStep = 0
        private var companyNameCounter = 1
        private val alphabet: CharArray? = charArrayOf()
        /**
         * Seed passed through the resolved method to obtain the grid width used for every row and
         * column calculation in decode.
         */
        private val encodedWidth = '\u0cf5'

        /**
         * Decodes an obfuscated string: character pairs are substituted through a
         * character grid, then every character is XOR-ed with a fixed mask.
         */
        private fun decode(encoded: CharArray, length: Int, offset: Byte, result: Array<Any?>) {
            // Carries the current index, the two characters of the pair and their rows and
            // columns; the same instance is passed to the reflective calls and read by the
            // branches below.
            val state = DecodeState()
            var table = alphabet
            // When alphabet is null the remap is skipped, and later grid lookups dereference table
            // with !!.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = MethodResolver.getCached(1367257159)
                        if (method == null) {
                            // tableIndex, nameLength and nameKey are built from platform calls and
                            // only feed MethodResolver.resolve. The if/else chain turns a value
                            // into -1, 0 or 1, so a positive max volume gives nameLength 6.
                            val tableIndex = KeyEvent.keyCodeFromString("") + 320
                            val maxVolume = AudioTrack.getMaxVolume()
                            val nameLength =
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5
                            val nameKey = (View.MeasureSpec.getMode(0) + 3213).toChar()
                            val b1: Byte = 0
                            val b2 = (b1 + 2).toByte()
                            method = MethodResolver.resolve(
                                tableIndex, nameLength, nameKey, -283978279, false,
                                decodeName(b1.toInt(), b2.toShort(), (b2 - 2).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the wrapped cause when there is one, so the underlying
                        // exception from the invoked method propagates instead of the reflection
                        // wrapper.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                // Later lookups index into the remapped copy, so table and alphabet must have the
                // same layout.
                table = mapped
            }
            val widthSeed = encodedWidth
            val width = try {
                val args = arrayOf<Any?>(widthSeed.code)
                var method: Any? = MethodResolver.getCached(1367257159)
                if (method == null) {
                    val tableIndex = (ViewConfiguration.getWindowTouchSlop() shr 8) + 320
                    val nameLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val nameKey = ((if (globalActionKeyTimeout < 0L) -1
                    else if (globalActionKeyTimeout == 0L) 0 else 1) + 3212).toChar()
                    val b1: Byte = 0
                    val b2 = (b1 + 2).toByte()
                    method = MethodResolver.resolve(
                        tableIndex, nameLength, nameKey, -283978279, false,
                        decodeName(b1.toInt(), b2.toShort(), (b2 - 2).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // When length is odd, the last character has no partner. For example, length 11 gives
            // end 10: indices 0 to 9 form five pairs, and index 10 is only shifted by offset.
            val decoded = CharArray(length)
            val end: Int
            if (length % 2 != 0) {
                end = length - 1
                decoded[end] = (encoded[end].code - offset).toChar()
            } else {
                end = length
            }
            // The pair loop needs at least two characters; otherwise only the odd trailing
            // character, if any, and the XOR pass apply.
            if (end > 1) {
                state.index = 0
                while (state.index < end) {
                    // With decodeStep fixed at 1, step is 76 and even, so the else branch reads
                    // two consecutive characters at index and index + 1.
                    val step = decodeStep + 75
                    decodeCounter = step % 128
                    run pair@{
                        if (step % 2 != 0) {
                            state.first = encoded[state.index]
                            state.second = encoded[state.index]
                            // A pair of identical characters bypasses the grid: both are shifted
                            // by offset, and return@pair jumps straight to advancing the index.
                            if (state.first == state.second) {
                                decoded[state.index] = (state.first.code - offset).toChar()
                                decoded[state.index + 1] = (state.second.code - offset).toChar()
                                return@pair
                            }
                        } else {
                            state.first = encoded[state.index]
                            state.second = encoded[state.index + 1]
                            if (state.first == state.second) {
                                decoded[state.index] = (state.first.code - offset).toChar()
                                decoded[state.index + 1] = (state.second.code - offset).toChar()
                                return@pair
                            }
                        }
                        // The resolved method receives state and width and returns a column. That
                        // column is compared with state.secondColumn to choose between the
                        // same-column rule and the two other rules.
                        val column = try {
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
                            var method: Any? = MethodResolver.getCached(-171403031)
                            if (method == null) {
                                val tableIndex = 112 - ExpandableListView.getPackedPositionGroup(0L)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val nameLength = (if (elapsedCpuTime < 0L) -1
                                else if (elapsedCpuTime == 0L) 0 else 1) + 5
                                val nameKey = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = MethodResolver.resolve(
                                    tableIndex, nameLength, nameKey, 1269103991, false,
                                    decodeName(b1.toInt(), b2.toShort(), b2),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: the second resolved method returns a value used
                        // directly as the table index for the first character. The second
                        // character's index is computed in row-major order from state.
                        if (column == state.secondColumn) {
                            val row = try {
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
                                var method: Any? = MethodResolver.getCached(-269196218)
                                if (method == null) {
                                    val tableIndex = 302 - TextUtils.getOffsetBefore("", 0)
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val nameLength = 7 - (if (globalActionKeyTimeout < 0L) -1
                                    else if (globalActionKeyTimeout == 0L) 0 else 1)
                                    val nameKey = (17106 - Color.argb(0, 0, 0, 0)).toChar()
                                    val b1: Byte = 0
                                    val b2 = (b1 + 3).toByte()
                                    method = MethodResolver.resolve(
                                        tableIndex, nameLength, nameKey, 1368916440, false,
                                        decodeName(b1.toInt(), b2.toShort(), (b2 - 3).toByte()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index: with width 5, row 2 and column 3 give 2 * 5 + 3 =
                            // 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = table!![row]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both characters move one column to the left
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else {
                            // Different row and column: swap the columns
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            // Each character keeps its row and takes the other's column. With
                            // width 5, first at (1, 3) and second at (2, 0): the first becomes
                            // table[5] and the second table[13].
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        }
                    }
                    // Advances by two on every path, including the identical-character shortcut,
                    // so pairs never overlap.
                    state.index += 2
                    val afterStep = decodeStep + 109
                    decodeCounter = afterStep % 128
                }
            }
            // Runs over all length characters, including the odd trailing one, after the pair and
            // offset steps.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            // Hands the result back through the out-parameter array that the caller reads.
            result[0] = String(decoded)
        }

        /**
         * Builds a byte string of count * 4 + 1 bytes. The first byte is start + 117, and each
         * following byte is the previous value minus the next source byte, read from index 4 -
         * position * 2 onward.
         */
        private fun decodeName(count: Int, start: Short, position: Byte): String {
            val source = nameBytes
            var value = start + 117
            val last = count * 4
            var index = 4 - position * 2
            val bytes = ByteArray(last + 1)
            var outIndex = -1
            // Without a source, the start index moves by one and the running value drops by last.
            // With count 0, as in every call in this class, the value is unchanged.
            if (source == null) {
                index++
                value += -last
            }
            while (true) {
                outIndex++
                bytes[outIndex] = value.toByte()
                // With count 0, last is 0, so the loop returns after writing a single byte and
                // never reads nameBytes.
                if (outIndex == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has last + 1
                    // characters.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source!![index]
                index++
                value += -next
            }
        }
    }
}
