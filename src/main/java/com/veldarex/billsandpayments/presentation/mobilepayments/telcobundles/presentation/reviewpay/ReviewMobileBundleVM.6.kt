/*
 * Holds the review-and-pay view model for mobile bundles, whose one event type carries a
 * payment-success dialog model. That event's toString wraps the model's text between a prefix and
 * a suffix, each rebuilt at run time by decodeText from encoded char data. decodeText first maps
 * every char of charTable, and then encodedWidth, through a method that MethodLookup resolves by
 * reflection. It then decodes the input two chars at a time against that table, read as a grid
 * whose row length is the width. Each reflective step checks MethodLookup.cached with a numeric
 * key and calls MethodLookup.resolve, using a name built by methodName, only when that returns
 * null.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import java.lang.reflect.Method
import reflect.CharPairState
import reflect.MethodLookup

class ReviewMobileBundleVM : BaseViewModel() {

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private var branchCounter = 0
        private var branchToggle = 0
        private var decodeSeed: Long = 0
    }

    sealed class ReviewPayBillEvent {
        /**
         * As a data class, equality is generated from model alone, so the hashCode override below,
         * which also uses only model, keeps equal events hashing alike.
         */
        data class ShowTransactionSuccessMessage(val model: PaymentSuccessDialogFragment.Model) :
            ReviewPayBillEvent() {

            override fun hashCode(): Int {
                return model.hashCode()
            }

            override fun toString(): String {
                val model = this.model
                val prefix = arrayOfNulls<Any>(1)
                // decodeText returns nothing and writes its string into prefix[0], so the cast
                // below relies on this call having filled that slot. Its length and offset
                // arguments come from framework calls made with empty or zero inputs.
                decodeText(
                    charArrayOf(),
                    35 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (TextUtils.getCapsMode("", 0, 0) + 8).toByte(),
                    prefix
                )
                // The decoded prefix is interned and followed by the model's own toString output.
                val builder = StringBuilder((prefix[0] as String).intern()).append(model)
                val suffix = arrayOfNulls<Any>(1)
                // The suffix is decoded the same way into its own one-slot array, from a single
                // encoded char.
                decodeText(
                    charArrayOf('\u35dd'),
                    -ImageFormat.getBitsPerPixel(0),
                    (42 - View.MeasureSpec.getSize(0)).toByte(),
                    suffix
                )
                return builder.append((suffix[0] as String).intern()).toString()
            }

            companion object {
                private val methodNameBytes: ByteArray = byteArrayOf()

                // Lookup table for the pair decoding; its chars are themselves encoded.
                private val charTable: CharArray = charArrayOf()
                private val encodedWidth: Char = '\u0cf3'

                // Decodes text stored as char pairs looked up in charTable, then masked.
                private fun decodeText(encoded: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
                    // Carries the pair position, the two chars being decoded, and a row and column
                    // for each. The branches below read those rows and columns after the
                    // reflective calls that receive this object.
                    val state = CharPairState()
                    // Builds a per-call working copy of charTable in which each char has been
                    // mapped through the reflected one-int method. Every later index points into
                    // this copy, never into charTable.
                    val table = CharArray(charTable.size)
                    for (index in charTable.indices) {
                        table[index] = try {
                            // The lookup key is checked first, and resolve runs only when it
                            // returns null. The width lookup below uses the same key and the same
                            // argument types.
                            var method = MethodLookup.cached(1367257159)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 320,
                                    6 - KeyEvent.keyCodeFromString(""),
                                    (3212 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    -283978279,
                                    false,
                                    methodName(0, 0, 1),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, charTable[index].code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps a failure inside the invoked method. Rethrowing its
                            // cause lets callers see that exception itself, and falls back to the
                            // caught throwable when there is no cause.
                            throw e.cause ?: e
                        }
                    }

                    // The width is the grid's row length, so index = row * width + column for
                    // every table access below.
                    val width = try {
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                320 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (TextUtils.indexOf("", "", 0) + 3213).toChar(),
                                -283978279,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, encodedWidth.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // encoded must hold at least length chars, or the reads below go out of
                    // bounds.
                    val result = CharArray(length)
                    val pairEnd: Int
                    // An odd length leaves a final char with no partner, so only the offset is
                    // subtracted from it. For length 5, pairEnd is 4: indices 0–3 are decoded as
                    // two pairs and index 4 on its own.
                    if (length % 2 != 0) {
                        pairEnd = length - 1
                        result[pairEnd] = (encoded[pairEnd].code - offset).toChar()
                    } else {
                        pairEnd = length
                    }
                    // Lengths 0 and 1 contain no full pair, so this loop is skipped and only the
                    // XOR step below runs.
                    if (pairEnd > 1) {
                        state.index = 0
                        while (state.index < pairEnd) {
                            state.first = encoded[state.index]
                            state.second = encoded[state.index + 1]
                            // A pair of identical chars is not looked up in the grid. Each char
                            // only has the offset subtracted.
                            if (state.first == state.second) {
                                result[state.index] = (state.first.code - offset).toChar()
                                result[state.index + 1] = (state.second.code - offset).toChar()
                            } else {
                                // The column comes from a reflected method that receives the state
                                // object and the width, repeated in a fixed argument order. That
                                // order must match the parameter types passed to resolve.
                                val column = try {
                                    var method = MethodLookup.cached(-171403031)
                                    if (method == null) {
                                        method = MethodLookup.resolve(
                                            ExpandableListView.getPackedPositionType(0L) + 112,
                                            ExpandableListView.getPackedPositionGroup(0L) + 6,
                                            TextUtils.getOffsetBefore("", 0).toChar(),
                                            1269103991,
                                            false,
                                            methodName(0, 0, 3),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                                Any::class.java, Integer.TYPE, Any::class.java, Any::class.java,
                                                Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                                Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(
                                        null,
                                        state, state, width.code, state, state, width.code, state,
                                        state, width.code, state, state, width.code, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // When the returned column equals the second char's column, the
                                // first output char comes from a second reflected call and the
                                // second output char from the second char's own grid cell.
                                if (column == state.secondColumn) {
                                    val shifted = try {
                                        var method = MethodLookup.cached(-269196218)
                                        if (method == null) {
                                            method = MethodLookup.resolve(
                                                302 - (ViewConfiguration.getTapTimeout() shr 16),
                                                AndroidCharacter.getMirror('0').code - 42,
                                                (Color.rgb(0, 0, 0) + 16794322).toChar(),
                                                1368916440,
                                                false,
                                                methodName(0, 0, 0),
                                                arrayOf<Class<*>>(
                                                    Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                    Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                    Any::class.java, Integer.TYPE, Any::class.java
                                                )
                                            )
                                        }
                                        (method as Method).invoke(
                                            null,
                                            state, state, width.code, width.code, state, state,
                                            width.code, width.code, state, width.code, state
                                        ) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    // Example: with width 8, row 2 and column 3 give index 2 * 8 +
                                    // 3 = 19.
                                    val secondIndex = state.secondRow * width.code + state.secondColumn
                                    result[state.index] = table[shifted]
                                    result[state.index + 1] = table[secondIndex]
                                } else if (state.firstRow == state.secondRow) {
                                    // Adding width - 1 before the modulo keeps the result
                                    // non-negative. With width 8, column 0 becomes (0 + 7) % 8 =
                                    // 7, and column 5 becomes 4.
                                    state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                    state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                    val firstIndex = state.firstRow * width.code + state.firstColumn
                                    val secondIndex = state.secondRow * width.code + state.secondColumn
                                    result[state.index] = table[firstIndex]
                                    result[state.index + 1] = table[secondIndex]
                                } else {
                                    // When rows and columns both differ, each char keeps its own
                                    // row and takes the other char's column.
                                    val firstIndex = state.firstRow * width.code + state.secondColumn
                                    val secondIndex = state.secondRow * width.code + state.firstColumn
                                    result[state.index] = table[firstIndex]
                                    result[state.index + 1] = table[secondIndex]
                                }
                            }
                            state.index += 2
                        }
                    }
                    for (index in 0 until length) {
                        // Every char is XORed, including the odd tail and chars from identical
                        // pairs, so those earlier offset steps produce intermediate values, not
                        // final ones.
                        result[index] = (result[index].code xor 0x359a).toChar()
                    }
                    // The string goes into out[0] because this is how decodeText returns its
                    // result to the caller.
                    out[0] = String(result)
                }

                // Builds the name of a reflectively resolved method from methodNameBytes.
                private fun methodName(b: Byte, b1: Byte, i: Int): String {
                    // With b = 0 the name is one char long, and with b1 = 0 reading starts at
                    // methodNameBytes[4]. Every call here passes zeros for both.
                    val length = 1 - b * 3
                    var position = 4 - b1 * 4
                    val source = methodNameBytes
                    // The first byte written is 120 - i, so each call site's i chooses a different
                    // first char.
                    var value = 120 - i
                    val bytes = ByteArray(length)
                    var written = 0
                    // Each later byte is the previous value plus the next source byte. When length
                    // is 1, the loop returns after the first write and never reads source.
                    while (true) {
                        val next = written + 1
                        bytes[written] = value.toByte()
                        if (next == length) {
                            // Each byte becomes one char with a zero high byte.
                            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                        }
                        val step = source[position]
                        position++
                        written = next
                        // Adding a byte to an Int widens it with its sign, so source bytes act as
                        // signed steps from -128 to 127. toByte() on the next write keeps only the
                        // low 8 bits.
                        value = step + value
                    }
                }
            }
        }
    }
}
