/*
 * Gives the navigation targets reachable from the OTP screen: two argument-free local actions, one
 * loader action carrying a stepId, and two that hand off to shared smart-account graph directions.
 * The loader action is a private data class whose bundle key and toString text are built at run
 * time by decryptString. decryptString walks its data array one character at a time, calling four
 * helper methods obtained through MethodLookup and sharing a CharIntHolder with them. decodeName
 * builds the name strings passed to the resolver from NAME_DATA.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections
import app.reflect.CharIntHolder
import protection.MethodLookup
import java.lang.reflect.Method

class SAOtpFragmentDirections private constructor() {
    /**
     * actionId is fixed, and equality and hashCode depend only on stepId, so two instances with
     * the same step compare equal.
     */
    private data class ActionSaOtpFragmentToSaLoaderFragment(
        val stepId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_saOtpFragment_to_saLoaderFragment

        /**
         * Each read builds a new Bundle holding stepId under a key returned by decryptString.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The sign of this fraction picks key 1, 0 or -1 before the conversion to Char.
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val key = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                // The edge slop shifted right by 16 bits is added to a constant, giving the offset
                // that decryptString adds to state[2].
                val offset = (ViewConfiguration.getEdgeSlop() shr 16) - 1299269362
                result.putInt(decryptString(charArrayOf(), charArrayOf(), key, offset, charArrayOf()).intern(), stepId)
                return result
            }

        /**
         * The text is a decoded prefix, then stepId, then a decoded suffix; each piece's key and
         * offset combine a constant with a platform call on empty or zero input.
         */
        override fun toString(): String {
            val prefixKey = (TextUtils.getTrimmedLength("") + 43296).toChar()
            val prefixOffset = -2133051130 - TextUtils.getCapsMode("", 0, 0)
            val prefix = decryptString(charArrayOf(), charArrayOf(), prefixKey, prefixOffset, charArrayOf()).intern()
            val stringBuilder: StringBuilder = StringBuilder(prefix).append(stepId)
            val ch: Char = (404 - View.combineMeasuredStates(0, 0)).toChar()
            val suffixOffset = 2045209792 - ExpandableListView.getPackedPositionType(0L)
            stringBuilder.append(decryptString(charArrayOf(), charArrayOf('\u9971'), ch, suffixOffset, charArrayOf()).intern())
            return stringBuilder.toString()
        }

        /**
         * hashCode is stepId itself, which matches equals comparing only stepId.
         */
        override fun hashCode(): Int = stepId
        override fun equals(obj: Any?): Boolean {
            if (this === obj) return true
            if (obj !is ActionSaOtpFragmentToSaLoaderFragment) return false
            val other: ActionSaOtpFragmentToSaLoaderFragment = obj as ActionSaOtpFragmentToSaLoaderFragment
            return stepId == other.stepId
        }

        /**
         * Constants for decryptString and decodeName: each of the three keys is combined with MASK
         * in the final XOR of every output character, and NAME_DATA is the byte table read by
         * decodeName.
         */
        private companion object {
            private val NAME_DATA = byteArrayOf()
            private const val LONG_KEY = -3946771716423644248L
            private const val INT_KEY = -1873447299
            private const val CHAR_KEY = '\u767d'
            private const val MASK = 0x44faa26c9055767dL

            // Decodes a protected string through reflectively resolved helper methods.
            private fun decryptString(seed: CharArray, data: CharArray, key: Char, offset: Int, table: CharArray): String {
                // holder is passed to every resolved helper; holder.index is the loop position and
                // holder.current supplies each new key character.
                val holder = CharIntHolder()
                // Only these copies are changed, so the caller's seed and table arrays are left as
                // they were.
                val keyChars = CharArray(seed.size)
                val state = CharArray(table.size)
                System.arraycopy(seed, 0, keyChars, 0, seed.size)
                System.arraycopy(table, 0, state, 0, table.size)
                // Precondition: seed needs at least one element and table at least three, or these
                // writes throw ArrayIndexOutOfBoundsException.
                keyChars[0] = (keyChars[0].code xor key.code).toChar()
                state[2] = (state[2].code + offset).toChar()
                val result = CharArray(data.size)
                holder.index = 0
                // Runs once per data character, so an empty data array returns an empty string.
                while (holder.index < data.size) {
                    try {
                        // Each helper is looked up by a numeric id, and resolve is called with the
                        // given arguments only when the cache returns null.
                        var firstMethod: Any? = MethodLookup.cached(-616750766)
                        if (firstMethod == null) {
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            firstMethod = MethodLookup.resolve(
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 361,
                                View.getDefaultSize(0, 0) + 6,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 48928).toChar(),
                                1699824844,
                                false,
                                decodeName(0, 0xe, 0),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // first indexes state and second indexes both state and keyChars, so both
                        // results must fall inside those arrays.
                        val first = (firstMethod as Method).invoke(null, holder) as Int

                        var secondMethod: Any? = MethodLookup.cached(-2127209001)
                        if (secondMethod == null) {
                            secondMethod = MethodLookup.resolve(
                                59 - TextUtils.lastIndexOf("", '0'),
                                5 - TextUtils.indexOf("", '0', 0, 0),
                                (43249 - Drawable.resolveOpacity(0, 0)).toChar(),
                                1062811721,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        val second = (secondMethod as Method).invoke(null, holder) as Int

                        // The keyChars index cycles through 0 to 3 as holder.index % 4, so
                        // keyChars needs at least min(4, data.size) elements.
                        val scrambled = keyChars[holder.index % 4].code * 32718
                        val tableChar = state[first]
                        var updateMethod: Any? = MethodLookup.cached(1900689338)
                        if (updateMethod == null) {
                            updateMethod = MethodLookup.resolve(
                                TextUtils.getOffsetBefore("", 0) + 374,
                                6 - Color.red(0),
                                (ExpandableListView.getPackedPositionChild(0L) + 58977).toChar(),
                                -819572188,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (updateMethod as Method).invoke(null, holder, scrambled, tableChar.code)

                        val mixed = keyChars[second].code * 32718
                        val mixedChar = state[first]
                        var mixMethod: Any? = MethodLookup.cached(622277679)
                        if (mixMethod == null) {
                            mixMethod = MethodLookup.resolve(
                                448 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                Color.rgb(0, 0, 0) + 16777222,
                                (59491 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                -1686416975,
                                false,
                                decodeName(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        // The fourth helper's Char replaces state[second] and holder.current
                        // replaces keyChars[second], so later iterations read the updated arrays.
                        val charValue = (mixMethod as Method).invoke(null, mixed, mixedChar.code) as Char

                        state[second] = charValue
                        keyChars[second] = holder.current
                        // Each output character is the data character XOR the just-updated key
                        // character XOR the three constants, each masked with MASK. The INT and
                        // CHAR terms are cut to 32 and 16 bits before widening back to Long, and
                        // the final value is cut to a Char.
                        result[holder.index] = (data[holder.index].code.toLong()
                                xor keyChars[second].code.toLong()
                                xor (LONG_KEY xor MASK)
                                xor (INT_KEY.toLong() xor MASK).toInt().toLong()
                                xor (CHAR_KEY.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                        holder.index++
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown inside the helper, so the cause is
                        // rethrown when present and the original throwable otherwise.
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }

            // Builds a short method name from the encoded byte table.
            private fun decodeName(first: Short, second: Byte, third: Int): String {
                // The first byte is second*4+66, and each later byte adds the next NAME_DATA byte,
                // starting at index first*2+4, to the running value. The length is third*3+1, so
                // decodeName(0, 0xe, 0) returns one byte, 122, without reading NAME_DATA.
                val source = NAME_DATA
                var current = second * 4 + 66
                var position = first * 2 + 4
                val length = third * 3 + 1
                val out = ByteArray(length)
                var count = 0
                while (true) {
                    out[count] = current.toByte()
                    if (++count == length) {
                        // ISO-8859-1 maps each byte to one char of the same value, so the string
                        // has exactly length characters.
                        return String(out, Charsets.ISO_8859_1)
                    }
                    // The sum is kept as an Int and only its low 8 bits survive toByte, so
                    // overflow wraps rather than failing.
                    current += source[position]
                    position++
                }
            }
        }
    }

    /**
     * Only the loader action carries an argument; the other local actions use
     * ActionOnlyNavDirections with no arguments, and the rest hand off to
     * SmartAccountNavigationDirections.
     */
    companion object {
        fun actionSaOtpFragmentSaGuideLinesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_saOtpFragment_saGuideLinesFragment)
        fun actionSaOtpFragmentToSaBankingReferenceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_saOtpFragment_to_saBankingReferenceFragment)
        fun actionSaOtpFragmentToSaLoaderFragment(stepId: Int): NavDirections = ActionSaOtpFragmentToSaLoaderFragment(stepId)
        fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()
        fun actionGlobalQrScanFragment(deepLinkUrl: String = ""): NavDirections = SmartAccountNavigationDirections.actionGlobalQrScanFragment(deepLinkUrl)
    }
}
