/*
 * GnbBillListDTO's companion turns an encoded char array into a String. msg first maps every char
 * of the key table key1 through a method that MethodLookup resolves once and caches, and gets a
 * grid width by mapping key3 the same way. It then decodes the input two chars at a time using row
 * and column positions in that table, shifts an odd trailing char back by shift, XORs every result
 * char with a fixed constant and writes the String into out[0]. initKeys fills key1, key2, key3
 * and DECIMAL_MASK, and msg reads key1 and key3.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.io.Serializable
import java.lang.reflect.Method

class GetBillDataDTO {
    companion object {
        private var keyOffset = 0
        private var keyLength = 0
        private var keyMask = 0
        private var keyBytes: ByteArray? = null
        private var keyShorts: ShortArray? = null
        private var stepCount = 0
        private var stepState = 0
        private var stepSeed = 0
    }

    class GnbBillListDTO : Serializable {
        companion object {
            /**
             * Key table that msg copies, maps char by char and then indexes as rows of width
             * chars; if it is null the mapping is skipped and any pair needing a table lookup
             * fails on table!!.
             */
            private var key1: CharArray? = null
            private var DECIMAL_MASK: Long = 0
            private var key2: CharArray? = null
            /**
             * Mapped through the same reflective method in msg, and the resulting char code
             * becomes the grid row length.
             */
            private var key3: Char = '\u0000'
            /**
             * Only read, as the base from which msg recomputes key2state modulo 128.
             */
            private var key2size = 0
            private var key2state = 0
            private var tableOffset = 0
            private var tableLength = 0
            private var tableMask = 0

            // Decodes the encoded chars through the key table and stores the resulting string in out[0].
            private fun msg(shift: Byte, length: Int, encoded: CharArray, out: Array<Any?>) {
                val parity = 2 % 2
                // Shared cursor and pair state: msg sets index, first and next itself, and passes
                // the same object to the reflective helpers before it reads colStep, rowStep,
                // second and offset.
                val state = ParsedFields()
                var table = key1
                if (table != null) {
                    val size = table.size
                    val mapped = CharArray(size)
                    // Builds a new array of the same size, so key1 itself is never changed; the
                    // mapped copy replaces table for every lookup below.
                    for (index in 0 until size) {
                        val source = table[index]
                        val mappedChar = try {
                            val args = arrayOf<Any?>(source.code)
                            // cached returns null until the method has been resolved, so resolve
                            // is only attempted then. Its arguments come from platform calls with
                            // fixed inputs; for example View.combineMeasuredStates(0, 0) is 0, so
                            // nameOffset is 320.
                            var method = MethodLookup.cached(1367257159)
                            if (method == null) {
                                val nameOffset = View.combineMeasuredStates(0, 0) + 320
                                val nameLength = 6 - TextUtils.getTrimmedLength("")
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val seedChar = (3213
                                        - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                                val nameStart: Byte = 0
                                val nameEnd = (nameStart + 1).toByte()
                                method = MethodLookup.resolve(nameOffset, nameLength, seedChar, -283978279, false,
                                        lookupName(nameStart.toShort(), nameEnd.toShort(), (nameEnd - 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException, so rethrowing the cause gives callers the
                            // original exception.
                            throw e.cause ?: e
                        }
                        mapped[index] = mappedChar
                    }
                    table = mapped
                }
                val keyChar = key3
                // The char code of this mapped key3 is the width used in every row * width +
                // column index below.
                val width = try {
                    val args = arrayOf<Any?>(keyChar.code)
                    var method = MethodLookup.cached(1367257159)
                    if (method == null) {
                        // With a positive zoom timeout and a non-negative thread time, these
                        // expressions give the same offset, length and seed as the lookup above,
                        // so both resolve the same cached method.
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nameOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 320
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameLength = 7 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val seedChar = (3214
                                - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        val nameStart: Byte = 0
                        val nameEnd = (nameStart + 1).toByte()
                        method = MethodLookup.resolve(nameOffset, nameLength, seedChar, -283978279, false,
                                lookupName(nameStart.toShort(), nameEnd.toShort(), (nameEnd - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val result = CharArray(length)
                val pairEnd: Int
                // An odd last char has no partner, so it is decoded alone. For length 5, pairEnd
                // is 4 and result[4] is encoded[4] minus shift. A negative shift adds instead.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    result[pairEnd] = (encoded[pairEnd].code - shift).toChar()
                } else {
                    pairEnd = length
                }
                // Lengths 0 and 1 leave no full pair, so the loop is skipped and only the XOR pass
                // below runs.
                if (pairEnd > 1) {
                    state.index = 0
                    while (state.index < pairEnd) {
                        state.first = encoded[state.index]
                        state.next = encoded[state.index + 1]
                        // An identical pair needs no table lookup: both chars are shifted back.
                        // With shift 1, the pair "bb" becomes "aa" before the XOR pass.
                        if (state.first == state.next) {
                            result[state.index] = (state.first.code - shift).toChar()
                            result[state.index + 1] = (state.next.code - shift).toChar()
                        } else {
                            // The helper receives state and width in the interleaved order its
                            // 13-parameter signature declares, and returns an int that is compared
                            // with state.offset.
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
                                var method = MethodLookup.cached(-171403031)
                                if (method == null) {
                                    val nameOffset = 112 - Color.alpha(0)
                                    val nameLength = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                    val seedChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                    val nameStart: Byte = 0
                                    val nameEnd = (nameStart + 3).toByte()
                                    method = MethodLookup.resolve(nameOffset, nameLength, seedChar, 1269103991, false,
                                            lookupName(nameStart.toShort(), nameEnd.toShort(), (nameEnd - 3).toByte()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java,
                                                    Int::class.javaPrimitiveType!!, Any::class.java,
                                                    Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                                                    Any::class.java, Int::class.javaPrimitiveType!!,
                                                    Any::class.java, Any::class.java,
                                                    Int::class.javaPrimitiveType!!, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // On a match, the first index comes from a second helper and the
                            // second is rowStep * width + offset. For example, width 5, rowStep 2
                            // and offset 3 give index 13.
                            if (column == state.offset) {
                                // key2state is shared static state rewritten from key2size on each
                                // such pair; % 128 keeps it in 0..127 when key2size is
                                // non-negative.
                                val counter = key2size + 115
                                key2state = counter % 128
                                val branch = counter % 2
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
                                    var method = MethodLookup.cached(-269196218)
                                    if (method == null) {
                                        val nameOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 302
                                        val nameLength = TextUtils.getOffsetBefore("", 0) + 6
                                        val seedChar = (17105 - TextUtils.indexOf("", '0')).toChar()
                                        val nameStart: Byte = 0
                                        val nameEnd: Byte = nameStart
                                        method = MethodLookup.resolve(nameOffset, nameLength, seedChar, 1368916440,
                                                false, lookupName(nameStart.toShort(), nameEnd.toShort(), nameEnd),
                                                arrayOf<Class<*>>(Any::class.java, Any::class.java,
                                                        Int::class.javaPrimitiveType!!,
                                                        Int::class.javaPrimitiveType!!, Any::class.java,
                                                        Any::class.java, Int::class.javaPrimitiveType!!,
                                                        Int::class.javaPrimitiveType!!, Any::class.java,
                                                        Int::class.javaPrimitiveType!!, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.rowStep * width.code + state.offset
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table!![secondIndex]
                                val nextCounter = key2size + 111
                                key2state = nextCounter % 128
                                val nextBranch = nextCounter % 2
                            } else if (state.colStep == state.rowStep) {
                                state.second = (state.second + width.code - 1) % width.code
                                state.offset = (state.offset + width.code - 1) % width.code
                                val firstIndex = state.colStep * width.code + state.second
                                val secondIndex = state.rowStep * width.code + state.offset
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table!![secondIndex]
                            } else {
                                val firstIndex = state.colStep * width.code + state.offset
                                val secondIndex = state.rowStep * width.code + state.second
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table!![secondIndex]
                            }
                        }
                        // index stays even and pairEnd is even, so index + 1 never passes the last
                        // paired char.
                        state.index += 2
                    }
                }
                // As in the matching-column case, key2state is recomputed from key2size once the
                // pairs are done.
                val counter = key2size + 55
                key2state = counter % 128
                val branch = counter % 2
                // Every char is XORed with the same constant, including an odd tail char and chars
                // from identical pairs. XOR of two 16-bit values stays within the char range.
                for (index in 0 until length) {
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                // The String is handed back through out rather than a return value, so callers
                // must pass an array with at least one element.
                out[0] = String(result)
            }

            @JvmStatic
            fun initKeys() {
                key2 = charArrayOf()
                DECIMAL_MASK = 3070930717199409826L
                key1 = charArrayOf()
                // msg maps this char through the reflective method to get the table width, so
                // changing it changes every computed table index.
                key3 = '\u0cf0'
            }
        }
    }
}
