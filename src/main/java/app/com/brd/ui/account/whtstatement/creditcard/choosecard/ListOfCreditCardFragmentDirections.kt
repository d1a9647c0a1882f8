/*
 * Builds the navigation action from the credit-card chooser to the mailing-address screen,
 * carrying the chosen AccountInfo. The public factory returns a private NavDirections
 * implementation. Its arguments getter puts the card into a Bundle under a key built at run time
 * by decryptString, as a Parcelable or a Serializable depending on which interface AccountInfo
 * implements. Each member of that class also steps two counters, flowCounter and flowState, which
 * are shared through its companion, so the members' results depend on the order of calls across
 * all instances. decryptString fetches its helper steps through MethodLookup by numeric id, and
 * decodeName builds the names it looks up.
 */
package app.com.brd.ui.account.whtstatement.creditcard.choosecard

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections

import app.com.brd.R

import com.veldarex.shared.data.model.loginmodel.AccountInfo

import java.io.Serializable
import java.lang.reflect.Method

import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * The private constructor leaves the companion factory as the only way in, and that factory
 * exposes the action only as NavDirections.
 */
class ListOfCreditCardFragmentDirections private constructor() {
    /**
     * Holds the card and hands it to the destination through arguments. It also carries data-class
     * style members (component1, copy, equals, hashCode, toString) written out by hand.
     */
    private class ActionChooseCardForWHTFragmentToMailingAddressFragment(card: AccountInfo) : NavDirections {
        private val cardValue: AccountInfo = card

        /**
         * Returns the stored card. Reading it advances both counters mod 128: with flowCounter 0,
         * flowState becomes 105, then flowCounter becomes (105 + 117) % 128 = 94.
         */
        val card: AccountInfo
            get() {
                flowState = (flowCounter + 105) % 128
                flowCounter = (flowState + 117) % 128
                return cardValue
            }

        /**
         * Backed by the fixed action id. For example, flowState 1 gives next 48, which is even, so
         * the id is returned and flowCounter becomes 48.
         */
        override val actionId: Int = R.id.action_chooseCardForWHTFragment_to_mailingAddressFragment
            get() {
                val next = flowState + 47
                flowCounter = next % 128
                if (next % 2 != 0) throw NullPointerException()
                return field
            }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a class implementing both interfaces is stored
                // with putParcelable. The destination has to read the same key with the matching
                // getter.
                if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    val next = flowState + 27
                    flowCounter = next % 128
                    // The sign of this timeout picks the tableShift argument as 1 - sign: 0 for a
                    // positive timeout, 1 for zero and 2 for a negative one.
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val key = arrayOfNulls<Any>(1)
                    decryptString(
                        charArrayOf(),
                        charArrayOf(),
                        (ExpandableListView.getPackedPositionGroup(0L) + 5843).toChar(),
                        1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                        charArrayOf(),
                        key
                    )
                    // The built key is interned, so repeated calls share one String instance. The
                    // cast follows the isAssignableFrom check above.
                    result.putParcelable((key[0] as String).intern(), this.cardValue as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decryptString(
                        charArrayOf(),
                        charArrayOf(),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 5843).toChar(),
                        ViewConfiguration.getMaximumFlingVelocity() shr 16,
                        charArrayOf(),
                        key
                    )
                    result.putSerializable((key[0] as String).intern(), this.cardValue as Serializable)
                    // The counter update runs after the Bundle is filled, so it happens only on
                    // the Serializable path.
                    val next = flowCounter + 37
                    flowState = next % 128
                } else {
                    val message = arrayOfNulls<Any>(1)
                    decryptString(
                        charArrayOf(),
                        charArrayOf(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        ExpandableListView.getPackedPositionType(0L),
                        charArrayOf(),
                        message
                    )
                    throw UnsupportedOperationException(AccountInfo::class.java.name + (message[0] as String).intern())
                }
                return result
            }

        /**
         * Returns the card like a data class's first component. The parity of flowCounter + 109
         * decides the outcome: an even sum throws ArithmeticException, while an odd one stores
         * flowState and moves flowCounter on.
         */
        fun component1(): AccountInfo {
            val next = flowCounter + 109
            flowState = next % 128
            val card = cardValue
            if (next % 2 == 0) throw ArithmeticException("/ by zero")
            flowCounter = (flowState + 77) % 128
            return card
        }

        /**
         * The default argument is evaluated only when the caller omits card, and evaluating it
         * advances both counters before the new instance is built.
         */
        fun copy(
            card: AccountInfo = run {
                flowState = (flowCounter + 1) % 128
                flowCounter = (flowState + 37) % 128
                cardValue
            }
        ): ActionChooseCardForWHTFragmentToMailingAddressFragment {
            // The new instance is created before the parity check, so an odd flowState + 3 throws
            // after allocation and the copy is never returned.
            val copied = ActionChooseCardForWHTFragmentToMailingAddressFragment(card)
            val next = flowState + 3
            flowCounter = next % 128
            if (next % 2 != 0) throw ArithmeticException("/ by zero")
            return copied
        }

        /**
         * Equality rests on the card alone, matching hashCode, which uses only cardValue.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionChooseCardForWHTFragmentToMailingAddressFragment) {
                flowState = (flowCounter + 85) % 128
                return false
            }

            // Unequal cards return false before the counter update, so only the equal-card path
            // can reach the parity check below.
            if (this.cardValue != other.cardValue) return false
            val next = flowState + 51
            flowCounter = next % 128
            if (next % 2 != 0) throw NullPointerException()
            return true
        }

        /**
         * The hash is the card's own hash. flowCounter is set first from flowState, and the
         * even/odd test then uses flowCounter + 59.
         */
        override fun hashCode(): Int {
            flowCounter = (flowState + 57) % 128
            var result = cardValue.hashCode()
            val next = flowCounter + 59
            flowState = next % 128
            if (next % 2 == 0) throw NullPointerException()
            return result
        }

        /**
         * The text is a built prefix, the card's own toString and a built suffix, with both built
         * pieces produced by decryptString.
         */
        override fun toString(): String {
            val card = this.cardValue
            val prefix = arrayOfNulls<Any>(1)
            decryptString(
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                ViewConfiguration.getScrollBarFadeDuration() shr 16,
                charArrayOf(),
                prefix
            )
            val builder = StringBuilder((prefix[0] as String).intern()).append(card)
            val suffix = arrayOfNulls<Any>(1)
            decryptString(
                charArrayOf(),
                charArrayOf('\u1aa0'),
                (40075 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                Color.rgb(0, 0, 0) + 208971696,
                charArrayOf(),
                suffix
            )
            val text = builder.append((suffix[0] as String).intern()).toString()
            val next = flowState + 59
            flowCounter = next % 128
            if (next % 2 != 0) throw NullPointerException()
            return text
        }

        private companion object {
            private val nameBytes = byteArrayOf()
            private const val nameBase = 144
            /**
             * Progress markers. decryptString writes decryptState on each loop pass from
             * decryptStep, which it only reads.
             */
            private var decryptStep = 0
            private var decryptState = 1

            // Counters updated on each call; certain parities make a member throw.
            private var flowCounter = 0
            private var flowState = 1

            /**
             * These three constants are each XORed with the same mask inside decryptString, and
             * the combined value is applied to every output character.
             */
            private const val longKey = 4970463725918451325L
            private const val intKey = -1873447299
            private const val charKey = '\u6892'

            // Rebuilds an obfuscated string into out[0]; the cipher steps are resolved reflectively.
            private fun decryptString(
                seed: CharArray,
                data: CharArray,
                seedMask: Char,
                tableShift: Int,
                table: CharArray,
                out: Array<Any?>
            ) {
                // holder carries the loop index that the reflective helpers receive, and after
                // those calls decryptString reads back holder.keyChar.
                val holder = CharIntHolder()
                val seedLength = seed.size
                val keyChars = CharArray(seedLength)
                val tableLength = table.size
                val tableChars = CharArray(tableLength)
                // The inputs are copied so the caller's arrays stay unchanged while the key and
                // table are mutated below.
                System.arraycopy(seed, 0, keyChars, 0, seedLength)
                System.arraycopy(table, 0, tableChars, 0, tableLength)
                // Before the loop, only the first key char and the third table char are adjusted
                // from the scalar arguments.
                keyChars[0] = (keyChars[0].code xor seedMask.code).toChar()
                tableChars[2] = (tableChars[2].code + tableShift.toChar().code).toChar()
                val dataLength = data.size
                val result = CharArray(dataLength)
                holder.index = 0
                // Produces one output char for each data char. The index lives in holder so that
                // each helper call sees the current position.
                while (holder.index < dataLength) {
                    decryptState = (decryptStep + 59) % 128
                    val firstIndex = try {
                        // Each helper is taken from MethodLookup's cache by id and resolved only
                        // on a miss. The arguments passed to resolveMethod are computed from
                        // platform calls at that moment.
                        var method = MethodLookup.cachedMethod(-616750766)
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            method = MethodLookup.resolveMethod(
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 361,
                                6 - Gravity.getAbsoluteGravity(0, 0),
                                (TextUtils.indexOf("", "") + 48927).toChar(),
                                1699824844,
                                false,
                                decodeName(14, 0, 0),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's failure in InvocationTargetException, so
                        // rethrowing its cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    val secondIndex = try {
                        var method = MethodLookup.cachedMethod(-2127209001)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                Color.green(0) + 60,
                                6 - Gravity.getAbsoluteGravity(0, 0),
                                (43248 - TextUtils.lastIndexOf("", '0')).toChar(),
                                1062811721,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key char is chosen by index % 4, so the key repeats every four positions
                    // and needs at least four chars. For example, index 6 uses keyChars[2].
                    val keyProduct = keyChars[holder.index % 4].code * 32718
                    val tableChar = tableChars[firstIndex]
                    // This helper is invoked only for its effect on holder; its return value is
                    // not kept.
                    try {
                        var method = MethodLookup.cachedMethod(1900689338)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodLookup.resolveMethod(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 374,
                                KeyEvent.normalizeMetaState(0) + 6,
                                (58975 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                -819572188,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, keyProduct, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondProduct = keyChars[secondIndex].code * 32718
                    val secondTableChar = tableChars[firstIndex]
                    // The Char this helper returns replaces the table entry at secondIndex.
                    val mixedChar = try {
                        var method = MethodLookup.cachedMethod(622277679)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodLookup.resolveMethod(
                                448 - TextUtils.getTrimmedLength(""),
                                View.MeasureSpec.getMode(0) + 6,
                                (59492 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                -1686416975,
                                false,
                                decodeName(1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table and key are both updated at secondIndex, so later positions read
                    // values changed by earlier ones, and the order of these steps matters.
                    tableChars[secondIndex] = mixedChar
                    keyChars[secondIndex] = holder.keyChar
                    // The output char is the data char XOR the just-updated key char XOR a fixed
                    // value combined from longKey, intKey and charKey. The final toChar keeps the
                    // low 16 bits.
                    result[holder.index] = (data[holder.index].code.toLong() xor
                            keyChars[secondIndex].code.toLong() xor
                            (longKey xor 0x44faa26c9055767dL) xor
                            (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                    holder.index++
                    decryptState = (decryptStep + 57) % 128
                }
                // The result is handed back through out[0] rather than returned, and callers cast
                // it to String.
                out[0] = String(result)
            }

            /**
             * Builds an ISO-8859-1 string of 1 - second * 3 bytes. value starts at first * 4 + 66,
             * and each later byte adds source[position] to the previous one, with position
             * starting at third * 4 + 4.
             */
            private fun decodeName(first: Short, second: Short, third: Byte): String {
                val source = nameBytes
                var value = first * 4 + 66
                var position = third * 4 + 4
                val offset = second * 3
                // With second 0, the array holds one byte and last is 0. The loop stores value
                // once and returns without reading source; for example, first 2 gives the single
                // byte 2 * 4 + 66 = 74.
                val bytes = ByteArray(1 - offset)
                val last = 0 - offset
                var index = -1
                if (source == null) {
                    value = last + position
                    position++
                    index = -1
                }
                // The loop ends only when index reaches last. Each pass writes one byte, then adds
                // the next source byte to value.
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += source[position]
                    position++
                }
            }
        }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers never see the private class and can reach
         * the card only through arguments.
         */
        fun actionChooseCardForWHTFragmentToMailingAddressFragment(card: AccountInfo): NavDirections =
            ActionChooseCardForWHTFragmentToMailingAddressFragment(card)
    }
}
