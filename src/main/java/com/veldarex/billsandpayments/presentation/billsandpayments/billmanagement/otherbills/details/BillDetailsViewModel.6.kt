/*
 * Rebuilds a string from a char array by substituting characters two at a time over a square key
 * table, then XOR-masking every character. The companion holds the shared state: the key table,
 * its width, and two counters that each decode updates modulo 128. decodeChars first maps every
 * table character and the width through a reflected method. It then walks the input in pairs,
 * reads grid positions from shared state, and writes the result into out[0]. keyTable must be set
 * before any pair of two different characters is decoded, since those branches dereference it.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import reflect.CharDecodeState
import reflect.MethodLookup

/**
 * Only the companion holds code; the class adds no instance members to BaseViewModel.
 */
class BillDetailsViewModel : BaseViewModel() {

    companion object {

        /**
         * Paired with decodeToggle: each decode sets one from the other plus a fixed step, always
         * kept below 128.
         */
        private var decodeCounter: Int = 0

        private var decodeToggle: Int = 0

        internal var flowCounter: Int = 0

        internal var flowToggle: Int = 0

        private var cipherSeed: Long = 0L

        /**
         * Characters of the square grid in row-major order, so a cell sits at row * width +
         * column; decoding maps a copy and leaves this array unchanged.
         */
        private var keyTable: CharArray? = null

        /**
         * Encoded grid width, mapped by the same reflected method as the table characters before
         * use.
         */
        private var tableWidth: Char = '\u0000'

        // Decodes a pair-substituted string with the key table and stores the result in out[0].
        private fun decodeChars(offset: Byte, length: Int, encoded: CharArray, out: Array<Any?>) {
            val i1 = 2 % 2
            val state = CharDecodeState()
            var table = keyTable
            // With no table, the mapping is skipped and table stays null.
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // The mapper is looked up by id on each use; only when find returns null
                        // is it resolved from numeric arguments and a decodeString result, with a
                        // single Int parameter.
                        var method = MethodLookup.find(1367257159)
                        if (method == null) {
                            val i3 = TextUtils.getTrimmedLength("") + 320
                            val minVolume = AudioTrack.getMinVolume()
                            val i4 = 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val c1 = (3213 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val b1: Byte = 0
                            val b2 = (b1 - 1).toByte()
                            method = MethodLookup.resolve(i3, i4, c1, -283978279, false,
                                    decodeString(b1, b2, (-b2).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                        }
                        // The mapper is static, so invoke gets a null receiver; its result is cast
                        // to Char.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the invoked method's own exception, or the original
                        // when there is no cause.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                table = decoded
            }
            val width: Int
            try {
                val args = arrayOf<Any?>(tableWidth.code)
                var method = MethodLookup.find(1367257159)
                if (method == null) {
                    val i2 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 320
                    val i3 = 6 - Color.green(0)
                    val c = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 3213).toChar()
                    val b1: Byte = 0
                    val b2 = (b1 - 1).toByte()
                    method = MethodLookup.resolve(i2, i3, c, -283978279, false,
                            decodeString(b1, b2, (-b2).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java))
                }
                width = ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves a last character with no partner, which is only shifted down by
            // offset; for example, length 5 gives pairEnd 4 and result[4] = encoded[4] - offset.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Lengths 0 and 1 skip the pair loop entirely.
            if (pairEnd > 1) {
                state.index = 0
                // Example: with decodeToggle 0, decodeCounter becomes 3, and the first loop pass
                // then sets decodeToggle to 28.
                val i3 = decodeToggle + 3
                decodeCounter = i3 % 128
                val i4 = i3 % 2
                while (state.index < pairEnd) {
                    val i5 = decodeCounter + 25
                    decodeToggle = i5 % 128
                    val i6 = i5 % 2
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // Identical characters in a pair bypass the grid, and each is only shifted
                    // down by offset.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - offset).toChar()
                        result[state.index + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        val intValue: Int
                        try {
                            // The same state object fills several argument slots, interleaved with
                            // width; the branches below read its row and column fields after this
                            // call.
                            val args = arrayOf<Any?>(state, state, width, state, state, width, state,
                                    state, width, state, state, width, state)
                            var method = MethodLookup.find(-171403031)
                            if (method == null) {
                                val i7 = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 112
                                val i8 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
                                val c = Color.argb(0, 0, 0, 0).toChar()
                                val b1: Byte = 0
                                val b2 = (b1 - 1).toByte()
                                method = MethodLookup.resolve(i7, i8, c, 1269103991, false,
                                        decodeString(b1, b2, (b2 + 4).toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java))
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned value equals secondColumn, a third reflected method
                        // supplies the first index, and the second is taken straight from the
                        // grid; for example, row 1, column 2, width 5 gives 7.
                        if (intValue == state.secondColumn) {
                            val i7 = decodeToggle + 49
                            decodeCounter = i7 % 128
                            val i8 = i7 % 2
                            val intValue1: Int
                            try {
                                val args = arrayOf<Any?>(state, state, width, width, state, state, width,
                                        width, state, width, state)
                                var method = MethodLookup.find(-269196218)
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val i9 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) +
                                            301
                                    val i10 = 6 - TextUtils.indexOf("", "")
                                    val c = (TextUtils.indexOf("", "", 0, 0) + 17106).toChar()
                                    val b1: Byte = 0
                                    val b2 = (b1 - 1).toByte()
                                    method = MethodLookup.resolve(i9, i10, c, 1368916440, false,
                                            decodeString(b1, b2, (b2 + 1).toByte().toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                    Int::class.java, Any::class.java, Any::class.java,
                                                    Int::class.java, Int::class.java, Any::class.java,
                                                    Int::class.java, Any::class.java))
                                }
                                intValue1 = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val i9 = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![intValue1]
                            result[state.index + 1] = table[i9]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left with wrap-around, and
                            // adding width - 1 keeps the value non-negative, so with width 5
                            // column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val i7 = state.firstRow * width + state.firstColumn
                            val i8 = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![i7]
                            result[state.index + 1] = table[i8]
                        } else {
                            // Otherwise the two cells form corners of a rectangle and swap
                            // columns; with width 5, rows 0 and 2 and columns 1 and 4 give indices
                            // 4 and 11.
                            val i7 = state.firstRow * width + state.secondColumn
                            val i8 = state.secondRow * width + state.firstColumn
                            result[state.index] = table!![i7]
                            result[state.index + 1] = table[i8]
                        }
                    }
                    // Advances past the pair; pairEnd is even, so the index never reaches the
                    // unpaired last character.
                    state.index += 2
                }
            }
            // The mask is applied after all substitution to every character, including identical
            // pairs and the odd trailing one.
            for (i3 in 0 until length) {
                result[i3] = (result[i3].code xor 0x359a).toChar()
            }
            // The caller reads the decoded string from the first slot of out.
            out[0] = String(result)
        }
    }
}
