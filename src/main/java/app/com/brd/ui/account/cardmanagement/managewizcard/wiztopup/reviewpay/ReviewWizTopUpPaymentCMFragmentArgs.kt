/*
 * Carries one PayWizTopUpModel argument between navigation destinations and converts it to and
 * from a Bundle or a SavedStateHandle. Each direction checks at runtime whether the model type is
 * Parcelable or Serializable, stores or casts the value to match, and throws when it is neither.
 * Every key and error message is built at call time by decodeString or decodeSlice. Those two
 * methods rebuild text from character arrays using methods that MethodRegistry finds and that are
 * then invoked reflectively. buildName and buildSliceName supply the method names passed to
 * MethodRegistry.resolve when a lookup misses.
 */
package app.com.brd.ui.account.cardmanagement.managewizcard.wiztopup.reviewpay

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
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import codec.CharShiftState
import codec.MethodRegistry
import codec.XorCipherState
import com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.custommodel.PayWizTopUpModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * As a data class, its equality, hashCode and copy depend on payWizTopUpModel alone.
 */
data class ReviewWizTopUpPaymentCMFragmentArgs(
    val payWizTopUpModel: PayWizTopUpModel
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a model type that implements both is written
     * with putParcelable. fromBundle reads its key through decodeSlice, so a round trip works only
     * if both decoders yield the same key text.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayWizTopUpModel::class.java)) {
            result.putParcelable(decodeString(ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern(),
                    this.payWizTopUpModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayWizTopUpModel::class.java)) {
            result.putSerializable(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern(),
                    this.payWizTopUpModel as Serializable)
        } else  {
            // Reached only when the model type implements neither interface. The message is the
            // class name followed by decoded text.
            throw UnsupportedOperationException(PayWizTopUpModel::class.java.name +
                    decodeString(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1, charArrayOf()).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle with the same precedence, but stores through set, so the handle holds the
     * model object itself.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayWizTopUpModel::class.java)) {
            result.set(decodeString((android.os.Process.getThreadPriority(0) + 20) shr 6, charArrayOf()).intern(),
                    this.payWizTopUpModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayWizTopUpModel::class.java)) {
            result.set(decodeString(ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern(),
                    this.payWizTopUpModel as Serializable)
        } else  {
            throw UnsupportedOperationException(PayWizTopUpModel::class.java.name +
                    decodeString(SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1, charArrayOf()).intern())
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewWizTopUpPaymentCMFragmentArgs {
            // Set before any read so that unparcelling can find the model's class through this
            // class's loader.
            bundle.setClassLoader(ReviewWizTopUpPaymentCMFragmentArgs::class.java.classLoader)
            // Declared without an initializer. Every branch below either assigns it or throws, and
            // the null check throws on null, so the constructor call at the end receives a
            // non-null value.
            val __payWizTopUpModel : PayWizTopUpModel?
            if (bundle.containsKey(decodeSlice(214 - Color.argb(0, 0, 0, 0), charArrayOf(),
                            ExpandableListView.getPackedPositionChild(0L) + 17,
                            2 - ExpandableListView.getPackedPositionType(0L), true).intern())) {
                if (Parcelable::class.java.isAssignableFrom(PayWizTopUpModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayWizTopUpModel::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException. A
                    // stored null passes the cast and is caught by the check below.
                    __payWizTopUpModel = bundle.get(decodeSlice(
                            214 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), charArrayOf(),
                            Color.argb(0, 0, 0, 0) + 16,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2, true).intern()) as PayWizTopUpModel?
                    if (__payWizTopUpModel == null) {
                        throw IllegalArgumentException(decodeSlice(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 204, charArrayOf(),
                                79 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                18 - (ViewConfiguration.getDoubleTapTimeout() shr 16), false).intern())
                    }
                } else {
                    throw UnsupportedOperationException(PayWizTopUpModel::class.java.name +
                            decodeSlice(205 - SystemClock.uptimeMillis().compareTo(0L), charArrayOf(),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 62,
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 33, true).intern())
                }
            } else {
                // A missing key is reported as IllegalArgumentException. An unsupported model type
                // is reported as UnsupportedOperationException in the inner branch instead.
                throw IllegalArgumentException(decodeSlice(View.resolveSizeAndState(0, 0, 0) + 207, charArrayOf(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 90, Color.rgb(0, 0, 0) + 16777258, false).intern())
            }
            return ReviewWizTopUpPaymentCMFragmentArgs(__payWizTopUpModel)
        }

        /**
         * Follows the same key check, type check and null check as fromBundle, using contains and
         * get. No class-loader step is taken here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				ReviewWizTopUpPaymentCMFragmentArgs {
            val __payWizTopUpModel : PayWizTopUpModel?
            if (savedStateHandle.contains(decodeSlice(214 - TextUtils.getOffsetBefore("", 0), charArrayOf(),
                            Color.blue(0) + 16, 2 - (ViewConfiguration.getTouchSlop() shr 8), true).intern())) {
                if (Parcelable::class.java.isAssignableFrom(PayWizTopUpModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayWizTopUpModel::class.java)) {
                    __payWizTopUpModel = savedStateHandle.get<Any>(decodeSlice(
                            KeyEvent.keyCodeFromString("") + 214, charArrayOf(),
                            16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            2 - TextUtils.indexOf("", "", 0, 0), true).intern()) as PayWizTopUpModel?
                    if (__payWizTopUpModel == null) {
                        throw IllegalArgumentException(decodeSlice(KeyEvent.getDeadChar(0, 0) + 205, charArrayOf(),
                                KeyEvent.getDeadChar(0, 0) + 77,
                                android.os.Process.getElapsedCpuTime().compareTo(0L) + 31, true).intern())
                    }
                } else {
                    throw UnsupportedOperationException(PayWizTopUpModel::class.java.name +
                            decodeSlice(TextUtils.lastIndexOf("", '0', 0) + 205, charArrayOf(),
                                    62 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    32 - ExpandableListView.getPackedPositionChild(0L), true).intern())
                }
            } else {
                throw IllegalArgumentException(decodeSlice(TextUtils.lastIndexOf("", '0') + 208, charArrayOf(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 89,
                        android.os.Process.getGidForName("") + 43, false).intern())
            }
            return ReviewWizTopUpPaymentCMFragmentArgs(__payWizTopUpModel)
        }

        /**
         * Used in two places: XORed with a constant to seed XorCipherState.expand, and passed as
         * the third argument to the char-mapping method in decodeString.
         */
        private val cipherKey = -2573579611049530294L
        /**
         * Passed as the second int argument to the char-mapping method in decodeSlice.
         */
        private val charKey = -1215772581
        /**
         * Read by buildName only after the first output byte, so a call with count 0 never indexes
         * it.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Read by buildSliceName only after the first output byte, so a call with count 0 never
         * indexes it.
         */
        private val sliceNameBytes = byteArrayOf()

        // Decodes an obfuscated string by shifting each char, then optionally rotating and reversing the result.
        private fun decodeSlice(base: Int, chars: CharArray, length: Int, shift: Int,
                                backward: Boolean): String {
            // The state object carries the loop index, which the reflected advance method updates.
            // It also carries the rotation amount.
            val state = CharShiftState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = chars[state.index].code
                // Each output char starts as base plus the input code at the same position.
                result[state.index] = (base + state.value).toChar()
                // The position is captured here because the advance call below changes
                // state.index. The mapped char must be written back to the slot it came from.
                val position = state.index
                val current = result[position]
                val charValue: Char
                try {
                    // A registry hit skips resolve. On a miss, resolve receives a name from
                    // buildSliceName and the parameter types (int, int), which match the two Int
                    // arguments passed to invoke.
                    var method = MethodRegistry.lookup(590080652)
                    if (method == null) {
                        method = MethodRegistry.resolve((ViewConfiguration.getKeyRepeatDelay() shr 16) + 448,
                                6 - Color.green(0),
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 59491).toChar(),
                                -1656254702, false, buildSliceName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    // The reflected method must return a boxed Char. Any other result fails the
                    // cast, and the catch below rethrows that failure.
                    charValue = (method as Method).invoke(null, current.code, charKey) as Char
                } catch (e: Throwable) {
                    // Unwrapping the cause surfaces the reflected method's own exception rather
                    // than the reflection wrapper. A throwable with no cause, such as a failed
                    // cast, is rethrown as is.
                    throw e.cause ?: e
                }
                result[position] = charValue
                // advances state.index
                try {
                    var method = MethodRegistry.lookup(-490233314)
                    if (method == null) {
                        method = MethodRegistry.resolve(508 - View.resolveSize(0, 0),
                                3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 22441).toChar(),
                                1554761600, false, buildSliceName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift. For example, with length 5 and shift 2, "abcde" becomes
            // "cdeab". The shift must not exceed length, or the array copies throw.
            if (shift > 0) {
                state.shift = shift
                val temp : CharArray = CharArray(length)
                System.arraycopy(result, 0, temp, 0, length)
                // Copies the first shift chars of the snapshot to the tail of result.
                System.arraycopy(temp, 0, result, length - state.shift, state.shift)
                // Copies the remaining chars of the snapshot to the front of result. Without the
                // snapshot in temp, this copy would overwrite source chars it still needs.
                System.arraycopy(temp, state.shift, result, 0, length - state.shift)
            }
            if (backward) {
                val temp : CharArray = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Fills temp in reverse order, so the rotated "cdeab" becomes "baedc".
                    temp[state.index] = result[length - state.index - 1]
                    // advances state.index
                    try {
                        var method = MethodRegistry.lookup(-490233314)
                        if (method == null) {
                            method = MethodRegistry.resolve(508 - (KeyEvent.getMaxKeyCode() shr 16),
                                    TextUtils.lastIndexOf("", '0', 0) + 4,
                                    (22441 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                    1554761600, false, buildSliceName(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Replaces the working array only after the whole reversal is done, because
                // reversing in place would overwrite unread chars.
                result = temp
            }
            return String(result)
        }

        // Decodes an obfuscated string keyed by cipherKey; the first four chars are key material.
        private fun decodeString(seed: Int, chars: CharArray): String {
            // -0x25bb913bc27165a8L == 0xDA446EC43D8E9A58
            val temp : CharArray = XorCipherState.expand(cipherKey xor -0x25bb913bc27165a8L, chars, seed)
            // The index starts at 4 because the first four expanded chars act as the key. They are
            // read but never rewritten.
            val state = XorCipherState()
            state.index = 4
            while (state.index < temp.size) {
                // The offset counts payload chars from zero and is passed to the mapping method as
                // its second argument.
                state.offset = state.index - 4
                val position = state.index
                // Index modulo 4 cycles through the four key chars. For example, index 9 uses key
                // char 1 with offset 5.
                val mixed = (temp[state.index].code xor temp[state.index % 4].code).toLong()
                val charValue: Char
                try {
                    var method = MethodRegistry.lookup(-212998403)
                    if (method == null) {
                        method = MethodRegistry.resolve(View.combineMeasuredStates(0, 0) + 106,
                                7 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                (Color.argb(0, 0, 0, 0) + 53785).toChar(), 1294041955, false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    }
                    // The three arguments are widened to Long to match the three Long.TYPE
                    // parameters given to resolve.
                    charValue = (method as Method).invoke(null, mixed, state.offset.toLong(), cipherKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writes the mapped char to the captured position, not to state.index, because
                // state.index is advanced next.
                temp[position] = charValue
                // advances state.index
                try {
                    var method = MethodRegistry.lookup(1863778244)
                    if (method == null) {
                        method = MethodRegistry.resolve(60 - (ViewConfiguration.getTapTimeout() shr 16),
                                SystemClock.elapsedRealtime().compareTo(0L) + 5,
                                (43248 - TextUtils.indexOf("", '0')).toChar(), -780494246, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars. An expanded array of exactly four chars gives an empty
            // string, and a shorter array makes this constructor throw.
            return String(temp, 4, temp.size - 4)
        }

        // Builds a reflective method name from nameBytes.
        private fun buildName(start: Short, count: Short, offset: Byte): String {
            // The output holds 1 − 4·count bytes, so count is zero or negative. With count 0 the
            // loop writes one byte, start·4+67, and returns without reading the table.
            val limit = count * 4
            var source = 3 - offset * 4
            val table = nameBytes
            var current = start * 4 + 67
            val out = ByteArray(1 - limit)
            val last = 0 - limit
            var pos = 0
            while (true) {
                // Each byte after the first adds the next table entry to the running value, and
                // only the low eight bits are stored.
                out[pos] = current.toByte()
                if (pos == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(out, Charsets.ISO_8859_1)
                }
                source++
                pos++
                current += table[source]
            }
        }

        // Builds a reflective method name from sliceNameBytes.
        private fun buildSliceName(start: Int, count: Byte, base: Short): String {
            // The first byte is 99 − base. With count 0 the output is that single byte: 99 for
            // base 0 and 98 for base 1, as the decodeSlice calls use.
            var current = 99 - base
            var source = start * 4 + 4
            val table = sliceNameBytes
            // The output holds 1 − 2·count bytes, and each step after the first subtracts the next
            // table entry from the running value.
            val doubled = count * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos = 0
            while (true) {
                out[pos] = current.toByte()
                if (pos == last) {
                    break
                }
                pos++
                current -= table[source]
                source++
            }
            // ISO-8859-1 decoding keeps one char per byte, so the name has the same length as the
            // output array.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
