/*
 * Holds the details of a government bill payment and builds its text from encoded data at run
 * time. The data class keeps the bill, the chosen account position, the consumer number, the
 * amount, the inquiry object, the ids and a nickname. isInvoice, isTopUp and toString get their
 * fixed text only through decodedInts or decodedChars. Those helpers run decryptInts or
 * decryptChars, which do their per-step work by calling methods fetched through MethodLookup and
 * reused from its cache. decodeBytes builds part of one lookup's arguments.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Serializable, so every property type, including the inquiry held as Any, must itself be
 * serializable for the object to be written.
 */
data class PayGovernmentModel(
    val bill: GetBillData.GnbBillList,
    val selectedAccountPosition: Int,
    val inputConsumerNumber: String,
    var amount: String,

    val isePayOr1Bill: Boolean,
    val ePaySubCategory: String = "",
    val inquiry: Any,

    val billId: String,
    val transactionType: String,
    val date: String,
    var nick: String = ""
) : Serializable {

    companion object {
        /**
         * Table of deltas that decodeBytes adds one by one to a running value, starting at index
         * 4*y+4.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * Only the low bit of this value is used, at the third lookup in decryptInts, to form the
         * flag and offset given to decodeBytes.
         */
        private val xorKey: Int = 247
        private var keyWords: IntArray = intArrayOf()
        /**
         * Mixed with a second constant in decryptChars and XORed into every value that the lookup
         * returns.
         */
        private var keyMask: Long = 3509815880152460126L

        // Reflective calls report failures through their cause; rethrow that cause when present.
        private inline fun <T> unwrapping(block: () -> T): T {
            // Reflective calls wrap the thrown exception, so callers see the original failure type
            // rather than the wrapper.
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Decodes pairs of ints from y into four chars per pair and stores the first x chars as a
         * String in z[0].
         */
        private fun decryptInts(x: Int, y: IntArray, z: Array<Any?>) {
            val state = IntArrayUtils()
            val block = CharArray(4)
            val output = CharArray(y.size * 2)
            var words = keyWords
            val decodedWords = IntArray(words.size)
            // Each entry of keyWords is passed through the same looked-up single-int method to get
            // its decoded word.
            for (j in words.indices) {
                val word = words[j]
                decodedWords[j] = unwrapping {
                    var lookup = MethodLookup.cached(-642622809)
                    if (lookup == null) {
                        val zero: Byte = 0
                        lookup = MethodLookup.findCached(
                            511 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 2,
                            (37198 - Color.green(0)).toChar(), 1742618425, false,
                            decodeBytes(zero.toShort(), zero, zero), arrayOf<Class<*>>(
                                Integer.TYPE
                            )
                        )
                    }
                    (lookup as Method).invoke(null, word) as Int
                }
            }
            // The decoded words set the size of roundKeys and the copy count at the arraycopy
            // below.
            words = decodedWords
            val roundKeys = IntArray(words.size)
            var keys = keyWords
            val decodedKeys = IntArray(keys.size)
            // keyWords is decoded a second time with the same method, and these results become the
            // round keys.
            for (j in keys.indices) {
                val word = keys[j]
                decodedKeys[j] = unwrapping {
                    var lookup = MethodLookup.cached(-642622809)
                    if (lookup == null) {
                        val zero: Byte = 0
                        lookup = MethodLookup.findCached(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 511,
                            3 - TextUtils.indexOf("", ""),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 37198).toChar(),
                            1742618425, false,
                            decodeBytes(zero.toShort(), zero, zero), arrayOf<Class<*>>(
                                Integer.TYPE
                            )
                        )
                    }
                    (lookup as Method).invoke(null, word) as Int
                }
            }
            keys = decodedKeys
            // Both decoded arrays come from keyWords, so they have the same length and the copy
            // fills roundKeys exactly. The rounds read roundKeys up to index 17, so at least 18
            // entries are needed.
            System.arraycopy(keys, 0, roundKeys, 0, words.size)
            // This method never advances state.index itself. The loop relies on the last call
            // given state to move it, and each pass reads y[index] and y[index+1].
            state.index = 0
            while (state.index < y.size) {
                block[0] = (y[state.index] shr 16).toChar()
                block[1] = y[state.index].toChar()
                block[2] = (y[state.index + 1] shr 16).toChar()
                block[3] = y[state.index + 1].toChar()
                // Joining the two 16-bit halves gives back the original int. For example,
                // 0x00010002 splits into chars 1 and 2, and (1 shl 16) + 2 is 0x10002 again.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                IntArrayUtils.expandKey(roundKeys)
                // Sixteen rounds. Each one XORs the left half with a round key, substitutes it,
                // mixes it with state through the lookup, then moves right to left and puts the
                // mixed value in right.
                for (j in 0..15) {
                    state.left = state.left xor roundKeys[j]
                    val substituted = IntArrayUtils.substitute(state.left)
                    val mixed = unwrapping {
                        var lookup = MethodLookup.cached(1115630962)
                        if (lookup == null) {
                            val flag = (xorKey and 1).toByte()
                            val offset = (flag - 1).toByte()
                            lookup = MethodLookup.findCached(
                                535 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                                3 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                -65845012, false,
                                decodeBytes(flag.toShort(), offset, offset), arrayOf<Class<*>>(
                                    Any::class.java,
                                    Integer.TYPE,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (lookup as Method).invoke(null, state, substituted, state, state) as Int
                    }
                    state.left = state.right
                    state.right = mixed
                }
                // Swapping once more cancels the swap done in the last round. The two final keys,
                // 16 and 17, are then XORed into the halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr shifts in zeros, so a negative half still gives its upper 16 bits as a char
                // without sign fill.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.expandKey(roundKeys)
                // Output slot index*2 holds four chars for each pair of ints, matching the output
                // size of y.size*2.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                unwrapping {
                    var lookup = MethodLookup.cached(-286704317)
                    if (lookup == null) {
                        lookup = MethodLookup.findCached(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 24,
                            6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 10248).toChar(),
                            1350916317, false,
                            "", arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (lookup as Method).invoke(null, state, state)
                }
            }
            // Only the first x decoded chars are kept, so x decides the result length even when
            // the output buffer is longer.
            z[0] = String(output, 0, x)
        }

        /**
         * Turns each char of y into a Long through a looked-up method, then narrows each Long to a
         * char to build z[0].
         */
        private fun decryptChars(x: Int, y: CharArray, z: Array<Any?>) {
            val state = PairHolder()
            // x is stored in state before the loop, so every per-char lookup call receives it as
            // part of state.
            state.key = x
            val length = y.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < y.size) {
                // The position is taken before the calls, because the call given state afterwards
                // is what moves state.index on.
                val position = state.index
                val c = y[state.index]
                val value = unwrapping {
                    var lookup = MethodLookup.cached(-80743950)
                    if (lookup == null) {
                        lookup = MethodLookup.findCached(
                            35 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 36910).toChar(),
                            1162056812, false,
                            "", arrayOf<Class<*>>(
                                Integer.TYPE,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (lookup as Method).invoke(null, c.code, state, state) as Long
                }
                // The same derived mask is XORed into every decoded value, so a value XORed twice
                // with it returns to its input.
                decoded[position] = value xor (keyMask xor 0x2513b1a0286094e7L)
                unwrapping {
                    var lookup = MethodLookup.cached(2115236661)
                    if (lookup == null) {
                        lookup = MethodLookup.findCached(
                            TextUtils.indexOf("", '0') + 31,
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5,
                            (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                            -1065380181, false,
                            "", arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (lookup as Method).invoke(null, state, state)
                }
            }
            // A second pass converts the Longs. toInt and then toChar keep only the low 16 bits,
            // so 0x10041 becomes 0x0041, which is 'A'.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < y.size) {
                chars[state.index] = decoded[state.index].toInt().toChar()
                unwrapping {
                    var lookup = MethodLookup.cached(2115236661)
                    if (lookup == null) {
                        lookup = MethodLookup.findCached(
                            31 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            -1065380181, false,
                            "", arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (lookup as Method).invoke(null, state, state)
                }
            }
            z[0] = String(chars)
        }

        /**
         * intern makes equal decoded texts share one String instance.
         */
        private fun decodedInts(length: Int, data: IntArray): String {
            val out = arrayOfNulls<Any>(1)
            decryptInts(length, data, out)
            return (out[0] as String).intern()
        }

        private fun decodedChars(key: Int, data: CharArray): String {
            val out = arrayOfNulls<Any>(1)
            decryptChars(key, data, out)
            return (out[0] as String).intern()
        }

        /**
         * Builds a string of 1 - 3*z bytes. The first byte is x + 100, and each later byte adds
         * the next delta from encodedBytes, starting at index 4*y + 4.
         */
        private fun decodeBytes(x: Short, y: Byte, z: Byte): String {
            var value = x + 100
            var position = y * 4 + 4
            val last = 0 - z * 3
            val bytes = ByteArray(1 - z * 3)
            var j = 0
            while (true) {
                // toByte keeps the low 8 bits of the running Int, so a value of 300 is stored as
                // 44.
                bytes[j] = value.toByte()
                // The loop ends when j reaches last, which is -3*z, so z = -1 writes four bytes
                // from three deltas.
                if (j == last) {
                    // Bytes become chars with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                j++
                value += encodedBytes[position]
                position++
            }
        }
    }

    /**
     * True when transactionType contains the decoded text as a substring. The comparison is
     * case-sensitive.
     */
    fun isInvoice(): Boolean = transactionType.contains(
        decodedInts(14 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), intArrayOf())
    )

    fun isTopUp(): Boolean = transactionType.contains(
        decodedInts(12 - (ViewConfiguration.getPressedStateDuration() shr 16), intArrayOf())
    )

    /**
     * Joins each property value after a decoded text piece in a fixed order, with a last piece
     * decoded from two ints appended after nick.
     */
    override fun toString(): String {
        return StringBuilder(decodedInts(23 - TextUtils.lastIndexOf("", '0'), intArrayOf()))
            .append(bill)
            .append(decodedInts(25 - ExpandableListView.getPackedPositionChild(0L), intArrayOf()))
            .append(selectedAccountPosition)
            .append(decodedInts(22 - Gravity.getAbsoluteGravity(0, 0), intArrayOf()))
            .append(inputConsumerNumber)
            .append(decodedChars(-16722089 - Color.rgb(0, 0, 0), charArrayOf()))
            .append(amount)
            .append(decodedInts(17 - ViewConfiguration.getScrollFriction().compareTo(0.0f), intArrayOf()))
            .append(isePayOr1Bill)
            .append(decodedInts(View.MeasureSpec.getMode(0) + 18, intArrayOf()))
            .append(ePaySubCategory)
            .append(decodedChars(TextUtils.indexOf("", '0', 0) + 3408, charArrayOf()))
            .append(inquiry)
            .append(decodedInts(9 - TextUtils.indexOf("", ""), intArrayOf()))
            .append(billId)
            .append(decodedChars(4663 - Color.green(0), charArrayOf()))
            .append(transactionType)
            .append(decodedInts(View.MeasureSpec.makeMeasureSpec(0, 0) + 7, intArrayOf()))
            .append(date)
            .append(decodedInts(Color.argb(0, 0, 0, 0) + 7, intArrayOf()))
            .append(nick)
            .append(
                decodedInts(
                    1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    intArrayOf(64537973, 1838178434)
                )
            )
            .toString()
    }
}
