/*
 * Holds a currency code, an integer amount and a mutable selection flag, and renders them as text
 * whose label pieces are rebuilt at run time. toString calls decodeChars four times, and each call
 * writes its string into a one-slot array that toString then reads. decodeChars shifts each input
 * char by an offset, passes it with the shared key through a method found by MethodLookup, then
 * may rotate and reverse the buffer. The companion's init block sets that key before any decoding
 * can run. hashCode and equals both use all three properties, so flipping isSelected changes both.
 */
package app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.amountselection

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import guard.MethodLookup
import guard.Output
import java.lang.reflect.Method
import kotlin.math.sign

data class AmountSelectionModel(val ccy: String, val amount: Int, var isSelected: Boolean = false) {
    companion object {
        private val magicKey: Int = 83
        /**
         * Key passed as the second argument to each per-character method; it starts at 0 until
         * init replaces it.
         */
        private var delegateIds: Int = 0
        private val normalizeArgumentUtils: ByteArray = byteArrayOf()
        /**
         * Runs once when the companion is first used, so delegateIds is set before toString can
         * reach decodeChars.
         */
        init {
            doRequestRuntimePermission()
        }

        // Decodes an encoded character array and stores the resulting string in output[0].
        private fun decodeChars(offset: Int, chars: CharArray, insecure: Int, endPadding: Int, reverse: Boolean, output: Array<Any?>) {
            // The output length comes from insecure, not from chars.size.
            val count = insecure
            // nonce is handed to the looked-up methods, so index, value and count are state shared
            // with them.
            val nonce = Output()
            var buffer = CharArray(count)
            nonce.index = 0
            // The index is advanced by the looked-up method, not by this loop.
            while (nonce.index < count) {
                nonce.value = chars[nonce.index]
                // Each char is first shifted by offset, and the looked-up method then transforms
                // the shifted code.
                buffer[nonce.index] = (offset + nonce.value.code).toChar()
                val position = nonce.index
                val current = buffer[position]
                val key = delegateIds
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    // A cached method is used when find returns one; otherwise load is called with
                    // values computed from platform calls that return fixed results for zero or
                    // empty input.
                    var method: Any? = MethodLookup.find(590080652)
                    if (method == null) {
                        val first = Color.alpha(0) + 448
                        val second = 6 - View.resolveSize(0, 0)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val marker = (59492 - nanos.sign).toChar()
                        val begin: Byte = -1
                        val imm = (begin + 1).toByte()
                        method = MethodLookup.load(first, second, marker, -1656254702, false,
                                decodeLiteral(begin, imm.toShort(), (imm + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    buffer[position] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the underlying cause is rethrown when present.
                    throw e.cause ?: e
                }
                try {
                    // This call receives nonce twice, and it is the step that advances
                    // nonce.index.
                    val args = arrayOf<Any?>(nonce, nonce)
                    var method: Any? = MethodLookup.find(-490233314)
                    if (method == null) {
                        val first = KeyEvent.getModifierMetaStateMask().toByte() + 509
                        val second = 3 - TextUtils.getCapsMode("", 0, 0)
                        val marker = (Color.argb(0, 0, 0, 0) + 22441).toChar()
                        val begin: Byte = -1
                        val imm = (begin + 1).toByte()
                        method = MethodLookup.load(first, second, marker, 1554761600, false,
                                decodeLiteral(begin, imm.toShort(), imm.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the buffer left by endPadding, so count 5 with endPadding 2 turns abcde into
            // cdeab. endPadding must not exceed count, or arraycopy throws.
            if (endPadding > 0) {
                nonce.count = endPadding
                val scrambled = CharArray(count)
                System.arraycopy(buffer, 0, scrambled, 0, count)
                System.arraycopy(scrambled, 0, buffer, count - nonce.count, nonce.count)
                System.arraycopy(scrambled, nonce.count, buffer, 0, count - nonce.count)
            }
            if (reverse) {
                val reversed = CharArray(count)
                nonce.index = 0
                // As in the first loop, the looked-up call moves nonce.index forward.
                while (nonce.index < count) {
                    reversed[nonce.index] = buffer[count - nonce.index - 1]
                    try {
                        val args = arrayOf<Any?>(nonce, nonce)
                        var method: Any? = MethodLookup.find(-490233314)
                        if (method == null) {
                            val first = KeyEvent.keyCodeFromString("") + 508
                            val second = ExpandableListView.getPackedPositionGroup(0L) + 3
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val marker = (packed.sign + 22441).toChar()
                            val begin: Byte = -1
                            val imm = (begin + 1).toByte()
                            method = MethodLookup.load(first, second, marker, 1554761600, false,
                                    decodeLiteral(begin, imm.toShort(), imm.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                buffer = reversed
            }
            // Callers cast slot 0 to String.
            output[0] = String(buffer)
        }

        // Sets the key used by decodeChars.
        private fun doRequestRuntimePermission() {
            delegateIds = -1215772611
        }

        /**
         * Builds a string from bytes whose first value is trail + 98, with each later byte adding
         * the next entry of normalizeArgumentUtils. With imm 0, byteLength is 0, so a single byte
         * is written and the loop returns before it reads the array.
         */
        private fun decodeLiteral(begin: Byte, imm: Short, trail: Short): String {
            var index = begin + 4
            val byteLength = imm * 4
            val destination = normalizeArgumentUtils
            var total = trail + 98
            val bytes = ByteArray(byteLength + 1)
            var i = 0
            while (true) {
                bytes[i] = total.toByte()
                if (i == byteLength) {
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                total += destination[index]
                i++
            }
        }
    }

    /**
     * Joins four decoded pieces with ccy, amount and isSelected, in that order.
     */
    override fun toString(): String {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val prefix = arrayOfNulls<Any>(1)
        decodeChars(elapsedRealtime.sign + 120, charArrayOf(), 25 - TextUtils.getCapsMode("", 0, 0),
                2 - Gravity.getAbsoluteGravity(0, 0), false, prefix)
        // Each decoded piece is interned before it is appended.
        val builder = StringBuilder((prefix[0] as String).intern()).append(ccy)
        val amountLabel = arrayOfNulls<Any>(1)
        decodeChars(KeyEvent.keyCodeFromString("") + 110, charArrayOf(), 9 - (KeyEvent.getMaxKeyCode() shr 16),
                7 - TextUtils.getOffsetBefore("", 0), true, amountLabel)
        builder.append((amountLabel[0] as String).intern()).append(amount)
        val start = (ViewConfiguration.getJumpTapTimeout() shr 16) + 111
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // Maps the sign of fraction to 1, 0 or -1; complexToFraction of 0 gives 0.0, so length is
        // 13.
        val length = 13 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        val selectedLabel = arrayOfNulls<Any>(1)
        decodeChars(start, charArrayOf(), length, (KeyEvent.getMaxKeyCode() shr 16) + 11, false, selectedLabel)
        builder.append((selectedLabel[0] as String).intern()).append(isSelected)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val suffixStart = 64 - globalActionKeyTimeout.sign
        val nanos = SystemClock.elapsedRealtimeNanos()
        val suffix = arrayOfNulls<Any>(1)
        // Unlike the earlier calls, this one passes a one-char array, and its length argument is
        // the sign of the elapsed nanoseconds.
        decodeChars(suffixStart, charArrayOf('\u0000'), nanos.sign, (ViewConfiguration.getScrollBarSize() shr 8) + 1, false, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier chain, and overflow wraps. For example, with amount 100 and
        // isSelected false (Boolean hash 1237), the result is (h*31+100)*31+1237, where h is ccy's
        // hash.
        return (ccy.hashCode() * 31 + amount) * 31 + isSelected.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Identity short-circuits. Otherwise all three properties must match, which keeps equals
        // consistent with hashCode.
        return this === other || (other is AmountSelectionModel && ccy == other.ccy && amount == other.amount && isSelected == other.isSelected)
    }
}
