/*
 * Provides the navigation action that carries a SelectedRegisteredCompany from the
 * registered-companies screen to the pay-schedule-payment screen. The companion factory wraps the
 * item in a private data class that implements NavDirections. Its actionId returns a generated
 * resource id, and its arguments property packs the item into a Bundle under a key built at run
 * time by decodeString. decodeString and decodeName share counters with the accessors in a private
 * companion. They fetch helper methods reflectively through MethodLookup, first asking for a
 * cached Method by integer id and resolving it only when that lookup returns null.
 */
package app.com.brd.ui.payment.schedulepayment.add.companies

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import java.io.Serializable
import java.lang.reflect.Method

class RegisteredCompaniesFragmentDirections private constructor() {
   companion object {
       /**
        * The return type is the NavDirections interface, so callers only see actionId and
        * arguments and never the private data class behind them.
        */
       fun actionRegisteredCompaniesFragmentToPaySchedulePaymentFragment(item: SelectedRegisteredCompany): NavDirections {
          return ActionRegisteredCompaniesFragmentToPaySchedulePaymentFragment(item)
       }
    }
    private data class ActionRegisteredCompaniesFragmentToPaySchedulePaymentFragment(
        val item: SelectedRegisteredCompany
    ) : NavDirections {
        /**
         * The returned value is the generated R.id constant for this action. The counter
         * arithmetic around it writes stateA from stateB and keeps the stored value in 0..127
         * through the % 128.
         */
        override val actionId: Int get() {
         val current = stateB
         val next = current + 19
         stateA = next % 128;
         val action_registeredCompaniesFragment_to_paySchedulePaymentFragment = R.id.action_registeredCompaniesFragment_to_paySchedulePaymentFragment
         val prev = current + 3
         stateA = prev % 128;
         if (prev % 2 != 0) {
            val crash = 27 / 0
         }
         return action_registeredCompaniesFragment_to_paySchedulePaymentFragment
        }
        /**
         * The bundle format is chosen at run time by class checks in a fixed order: Parcelable
         * first, then Serializable, otherwise an exception. A type implementing both interfaces is
         * therefore always stored with putParcelable.
         */
        override val arguments: Bundle get() {
         val result = Bundle()
         if (Parcelable::class.java.isAssignableFrom(SelectedRegisteredCompany::class.java)) {
            val next = stateA + 83
            stateB = next % 128;
            // The bundle key is produced by decodeString, and intern() hands back the canonical
            // String instance for that text. The length and key arguments are built from platform
            // calls combined with constants.
            result.putParcelable(
                  decodeString(charArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 37).toByte()).intern(),
   this                   .item as Parcelable)
         } else if (Serializable::class.java.isAssignableFrom(SelectedRegisteredCompany::class.java)) {
            result.putSerializable(
                  decodeString(charArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 37).toByte()).intern(),
   this                   .item as Serializable)
            val prev = stateA + 41
            stateB = prev % 128;
            val fag = prev % 2
         } else {
            val elapsed = SystemClock.elapsedRealtime()
            // The exception message is the class name followed by a decoded suffix. The sign of
            // elapsedRealtime, reduced to -1, 0 or 1, is subtracted from 90 to form the decode
            // key.
            throw UnsupportedOperationException(SelectedRegisteredCompany::class.java.name +
                  decodeString(charArrayOf(), 62 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (90 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toByte()).intern())
         }
         return result
        }
        override fun toString(): String {
         val nanos = SystemClock.elapsedRealtimeNanos()
         // The text is built as a decoded prefix, then the item, then a decoded suffix. The suffix
         // is decoded from a one-character array whose length is the sign of elapsedRealtimeNanos.
         val pat = decodeString(charArrayOf(), (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 66,
               (6 - Color.argb(0, 0, 0, 0)).toByte()).intern()
         val builder = StringBuilder(pat).append(this.item)
         val nanosEnd = SystemClock.elapsedRealtimeNanos()
         val end = decodeString(charArrayOf('\u3618'), if (nanosEnd < 0L) -1 else if (nanosEnd == 0L) 0 else 1,
               (101 - Color.red(0)).toByte()).intern()
         val text = builder.append(end).toString()
         val prev = stateA + 33
         stateB = prev % 128;
         return text
        }
        override fun hashCode(): Int {
         val rest = stateA + 37
         stateB = rest % 128;
         // The hash depends only on item, which matches equals below, where two instances compare
         // by their item alone.
         val result = item.hashCode()
         val prevv = stateA + 35
         stateB = prevv % 128;
         if (prevv % 2 == 0) throw NullPointerException()
         return result
        }
        override fun equals(other: Any?): Boolean {
         if (this === other) {
            val prv = stateB + 73
            stateA = prv % 128;
            return prv % 2 == 0
         }
         // Any object that is not this action type is unequal. For this type, equality is
         // delegated to SelectedRegisteredCompany's equals.
         return if (other !is ActionRegisteredCompaniesFragmentToPaySchedulePaymentFragment) {
            false .also {
               val prev = stateA + 117
               stateB = prev % 128;
               val fag = prev % 2
            }
         } else {
            this.item == other .item
         }
        }

        /**
         * Shared by every instance of the action. The four counters are written with % 128, so
         * their stored values stay within 0..127.
         */
        private companion object {
            private val nameBytes: ByteArray = byteArrayOf()
            private const val NAME_SEED: Int = 215
            private var decodeCountA: Int = 0
            private var decodeCountB: Int = 1
            private var stateA: Int = 0
            private var stateB: Int = 1
            private val alphabet: CharArray = charArrayOf()
            /**
             * This char is passed through the same reflective char mapping as the alphabet, and
             * its result becomes the grid width used by decodeString.
             */
            private val encodedWidth: Char = '\u0cf0'

            // Failures inside reflective calls surface as their underlying cause.
            private inline fun <T> unwrapping(block: () -> T): T =
                try {
                    block()
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures, so this rethrows the cause and the caller
                    // sees the helper's own exception. When there is no cause, the original
                    // throwable is rethrown.
                    throw e.cause ?: e
                }

            // Decodes an encoded string by character pairs over a looked-up table, then un-xors it.
            private fun decodeString(encoded: CharArray, length: Int, key: Byte): String {
                // The ParsedFields instance carries position, the current pair and their
                // row/column fields. It is passed to the reflective helpers, which read and set
                // those fields between steps.
                val state = ParsedFields()
                // Each alphabet char is mapped through a reflective static method taking an int,
                // and the mapped copy replaces the table. An empty alphabet yields an empty table.
                var table: CharArray? = alphabet
                if (table != null) {
                    val size = table.size
                    val decodedTable = CharArray(size)
                    val next = decodeCountB + 87
                    decodeCountA = next % 128
                    for (index in 0 until size) {
                        val step = decodeCountB + 55
                        decodeCountA = step % 128
                        val source = table[index]
                        decodedTable[index] = unwrapping {
                            // Because the receiver is null, the resolved Method is invoked as a
                            // static method with the char's code. Its result is cast back to Char.
                            var method = MethodLookup.getCached(1367257159)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    ExpandableListView.getPackedPositionChild(0L) + 321,
                                    View.MeasureSpec.getMode(0) + 6,
                                    (3213 - View.getDefaultSize(0, 0)).toChar(),
                                    -283978279, false,
                                    decodeName(zero.toInt(), zero.toInt(), (zero + 1).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE))
                            }
                            (method as Method).invoke(null, source.code) as Char
                        }
                    }
                    table = decodedTable
                }
                val widthSource = encodedWidth
                val width = unwrapping {
                    var method = MethodLookup.getCached(1367257159)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            320 - KeyEvent.getDeadChar(0, 0),
                            View.getDefaultSize(0, 0) + 6,
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 3213).toChar(),
                            -283978279, false,
                            decodeName(zero.toInt(), zero.toInt(), (zero + 1).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (method as Method).invoke(null, widthSource.code) as Char
                }
                // code acts as the column count of the table grid: a cell at row r and column c
                // sits at index r * code + c.
                val code = width.code
                val result = CharArray(length)
                val pairEnd: Int
                // With an odd length, the last char has no partner and is decoded alone by
                // subtracting key. For length 5, pairEnd is 4 and only result[4] is set here.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    result[pairEnd] = (encoded[pairEnd].code - key).toChar()
                } else {
                    pairEnd = length
                }
                // Pairs are handled two chars at a time up to pairEnd. The loop is skipped when
                // fewer than two chars remain.
                if (pairEnd > 1) {
                    state.position = 0
                    while (state.position < pairEnd) {
                        state.first = encoded[state.position]
                        state.second = encoded[state.position + 1].code
                        // Two identical chars skip the table entirely, and each is only shifted
                        // down by key.
                        if (state.first.code == state.second) {
                            result[state.position] = (state.first.code - key).toChar()
                            result[state.position + 1] = (state.second - key).toChar()
                        } else {
                            // The int returned by this helper is compared with state.secondColumn
                            // to pick one of three ways of reading the table.
                            val found = unwrapping {
                                var method = MethodLookup.getCached(-171403031)
                                if (method == null) {
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    val zero: Byte = 0
                                    method = MethodLookup.resolve(
                                        TextUtils.lastIndexOf("", '0') + 113,
                                        6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                                        1269103991, false,
                                        decodeName(zero.toInt(), zero.toInt(), nameBytes[2]),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                            Any::class.java, Integer.TYPE, Any::class.java, Any::class.java,
                                            Integer.TYPE, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state, code, state, state, code,
                                    state, state, code, state, state, code, state) as Int
                            }
                            // In this case the first index comes from a second reflective helper,
                            // while the second index is computed directly from secondRow and
                            // secondColumn.
                            if (found == state.secondColumn) {
                                val firstIndex = unwrapping {
                                    var method = MethodLookup.getCached(-269196218)
                                    if (method == null) {
                                        val scale = TypedValue.complexToFloat(0)
                                        val zero: Byte = 0
                                        method = MethodLookup.resolve(
                                            (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 302,
                                            6 - KeyEvent.getDeadChar(0, 0),
                                            (ExpandableListView.getPackedPositionChild(0L) + 17107).toChar(),
                                            1368916440, false,
                                            decodeName(zero.toInt(), zero.toInt(), zero),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE,
                                                Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                                Integer.TYPE, Any::class.java, Integer.TYPE, Any::class.java))
                                    }
                                    (method as Method).invoke(null, state, state, code, code, state, state,
                                        code, code, state, code, state) as Int
                                }
                                // Example: with code 5, secondRow 2 and secondColumn 3, the index
                                // is 2 * 5 + 3 = 13.
                                val secondIndex = state.secondRow * code + state.secondColumn
                                result[state.position] = table!![firstIndex]
                                result[state.position + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: step both columns back by one, wrapping around.
                                state.firstColumn = (state.firstColumn + code - 1) % code
                                // Adding code before subtracting 1 keeps the value non-negative
                                // before the %. With code 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                state.secondColumn = (state.secondColumn + code - 1) % code
                                val firstIndex = state.firstRow * code + state.firstColumn
                                val secondIndex = state.secondRow * code + state.secondColumn
                                result[state.position] = table!![firstIndex]
                                result[state.position + 1] = table[secondIndex]
                            } else {
                                // Different rows and columns: swap the columns.
                                val firstIndex = state.firstRow * code + state.secondColumn
                                val secondIndex = state.secondRow * code + state.firstColumn
                                result[state.position] = table!![firstIndex]
                                result[state.position + 1] = table[secondIndex]
                            }
                        }
                        // The position advances by exactly two, so it stops at pairEnd and never
                        // reaches the odd trailing char handled earlier.
                        state.position += 2
                    }
                }
                // The final pass xors every output char with the same constant, including the odd
                // trailing char set before the pair loop.
                for (index in 0 until length) {
                    val step = decodeCountA + 1
                    decodeCountB = step % 128
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                return String(result)
            }

            // Builds a reflective member name from the running differences in nameBytes.
            private fun decodeName(first: Int, second: Int, offset: Byte): String {
                var value = 120 - offset
                val end = second * 3
                val source: ByteArray? = nameBytes
                var cursor = 4 - first * 4
                val bytes = ByteArray(end + 1)
                var index: Int
                if (source == null) {
                    var nextCursor = cursor
                    nextCursor++
                    index = 0
                    value = -cursor + end
                    cursor = nextCursor
                } else {
                    index = 0
                }
                while (true) {
                    // When second is 0, end is 0, so the loop stores only the starting value and
                    // returns at once without reading nameBytes.
                    bytes[index] = value.toByte()
                    if (index == end) {
                        // Masking with 0xff maps each signed byte to a char in 0..255, so negative
                        // byte values do not become high chars.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    index++
                    val delta = source!![cursor]
                    cursor++
                    value = -delta + value
                }
            }
        }
    }

}
