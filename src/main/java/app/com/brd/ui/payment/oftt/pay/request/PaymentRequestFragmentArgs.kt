/*
 * Carries the single payee argument for the payment request screen and moves it into and out of a
 * Bundle or SavedStateHandle. toBundle and toSavedStateHandle store the payee as a Parcelable or a
 * Serializable, depending on which interface the payee class implements. fromBundle and
 * fromSavedStateHandle check that the key is present and its value non-null before building a new
 * instance. Every key, error message and toString fragment is produced at runtime by the private
 * decode routine, which resolves its helper methods reflectively through MethodLookup and names
 * them with buildKeyString. Equality and hashing depend only on the payee.
 */
package app.com.brd.ui.payment.oftt.pay.request

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import app.com.brd.data.models.paymentsmodels.GetRemittancePayees

import java.io.Serializable
import java.lang.reflect.Method

import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * payee is the only constructor property, so two instances are interchangeable whenever their
 * payees are equal; equals, hashCode and toString are still written out explicitly below.
 */
data class PaymentRequestFragmentArgs(val payee: GetRemittancePayees.Payee) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a payee class implementing both is always
        // stored with putParcelable; the cast on this line rests on that isAssignableFrom test.
        if (Parcelable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java)) {
            result.putParcelable(decode(charArrayOf(), View.getDefaultSize(0, 0) + 5, ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 33).toByte()).intern(), this.payee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java)) {
            result.putSerializable(decode(charArrayOf(), 6 - SystemClock.uptimeMillis().compareTo(0L), (View.resolveSizeAndState(0, 0, 0) + 33).toByte()).intern(), this.payee as Serializable)
        } else {
            // Reached only when the payee class implements neither interface; the message is the
            // class name followed by decoded text.
            throw UnsupportedOperationException(GetRemittancePayees.Payee::class.java.name + decode(charArrayOf(), (android.os.Process.myTid() shr 22) + 62, (119 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()).intern())
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java)) {
            // Follows the same Parcelable-then-Serializable order as toBundle, but writes into a
            // fresh SavedStateHandle with set instead of the typed Bundle put methods.
            result.set(decode(charArrayOf(), 5 - TextUtils.indexOf("", ""), (33 - TextUtils.getOffsetBefore("", 0)).toByte()).intern(), this.payee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java)) {
            result.set(decode(charArrayOf(), (android.os.Process.myTid() shr 22) + 5, (33 - View.MeasureSpec.getMode(0)).toByte()).intern(), this.payee as Serializable)
        } else {
            // The sign of complexToFloat(0) is folded into the key byte passed to decode, turning
            // the float into -1, 0 or 1.
            val complexToFloat = TypedValue.complexToFloat(0)
            throw UnsupportedOperationException(GetRemittancePayees.Payee::class.java.name + decode(charArrayOf(), View.MeasureSpec.getSize(0) + 62, (119 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toByte()).intern())
        }
        return result
    }

    override fun toString(): String {
        // Builds the text from a decoded prefix, the payee's own toString and a decoded
        // one-character suffix.
        return decode(charArrayOf(), Color.blue(0) + 33, (60 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte()).intern() + payee + decode(charArrayOf('\u35e6'), Color.argb(0, 0, 0, 0) + 1, (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 50).toByte()).intern()
    }

    override fun hashCode(): Int {
        return payee.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PaymentRequestFragmentArgs) return false
        if (payee != other.payee) return false
        return true
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): PaymentRequestFragmentArgs {
            // Setting this class's loader lets Bundle unmarshal the payee class when the bundle
            // arrived through a Parcel.
            bundle.setClassLoader(PaymentRequestFragmentArgs::class.java.classLoader)
            // A missing key fails with IllegalArgumentException before any value is read.
            if (!bundle.containsKey(decode(charArrayOf(), Color.blue(0) + 5, (56 - TextUtils.indexOf("", '0', 0)).toByte()).intern())) {
                throw IllegalArgumentException(decode(charArrayOf(), ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 78, (KeyEvent.normalizeMetaState(0) + 65).toByte()).intern())
            }
            // Repeats the interface check from toBundle, so an unsupported payee type fails with
            // UnsupportedOperationException rather than at the cast below.
            if (!Parcelable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java) && !Serializable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java)) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                throw UnsupportedOperationException(GetRemittancePayees.Payee::class.java.name + decode(charArrayOf(), (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 62, (TextUtils.indexOf("", "", 0) + 14).toByte()).intern())
            }
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // Bundle.get is deprecated, which is why DEPRECATION is suppressed; the cast targets a
            // nullable type so a stored null reaches the check below instead of failing the cast.
            val payee = bundle.get(decode(charArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16) + 5, ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 57).toByte()).intern()) as GetRemittancePayees.Payee?
            if (payee == null) {
                // A key that is present but holds null is rejected too, because payee is a
                // non-null constructor property.
                throw IllegalArgumentException(decode(charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 67, (45 - ExpandableListView.getPackedPositionType(0L)).toByte()).intern())
            }
            return PaymentRequestFragmentArgs(payee)
        }

        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentRequestFragmentArgs {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // contains only reports whether the key exists; a stored null passes here and is
            // caught after the get below.
            if (!savedStateHandle.contains(decode(charArrayOf(), 4 - android.os.Process.getGidForName(""), (57 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte()).intern())) {
                throw IllegalArgumentException(decode(charArrayOf(), ExpandableListView.getPackedPositionType(0L) + 78, (65 - TextUtils.getTrimmedLength("")).toByte()).intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java) && !Serializable::class.java.isAssignableFrom(GetRemittancePayees.Payee::class.java)) {
                throw UnsupportedOperationException(GetRemittancePayees.Payee::class.java.name + decode(charArrayOf(), 62 - TextUtils.indexOf("", "", 0, 0), (Drawable.resolveOpacity(0, 0) + 14).toByte()).intern())
            }
            // The generic get returns whatever is stored under the key; a value of another type
            // surfaces only when payee is used as a Payee.
            val payee = savedStateHandle.get<GetRemittancePayees.Payee?>(decode(charArrayOf(), 4 - TextUtils.lastIndexOf("", '0', 0), (TextUtils.indexOf("", "") + 57).toByte()).intern())
            if (payee == null) {
                throw IllegalArgumentException(decode(charArrayOf(), 66 - Color.alpha(0), ((ViewConfiguration.getTouchSlop() shr 8) + 86).toByte()).intern())
            }
            return PaymentRequestFragmentArgs(payee)
        }

        /**
         * Source characters for the substitution grid; decode maps each one through a reflected
         * helper before using it.
         */
        private val frameChars: CharArray = charArrayOf()

        /**
         * Mapped through the same helper as frameChars; the resulting char code becomes the grid's
         * column count.
         */
        private val frameKey: Char = '\u0cf0'

        /**
         * Difference stream read by buildKeyString.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        // Decodes a string literal: character pairs are substituted through a grid built from frameChars,
        // whose width comes from frameKey; the result is then xor-masked.
        private fun decode(encoded: CharArray, length: Int, key: Byte): String {
            // state carries the pair cursor and the coordinates shared between this loop and the
            // reflected helpers, which receive it as an argument.
            val state = ParsedFields()
            val table = CharArray(frameChars.size)
            for (index in frameChars.indices) {
                try {
                    // The cached lookup is tried first and resolve is called only on a miss; the
                    // resolved method takes an Int and returns a Char.
                    val lookup = MethodLookup.cached(1367257159)
                        ?: MethodLookup.resolve(
                            320 - Color.argb(0, 0, 0, 0),
                            android.os.Process.getElapsedCpuTime().compareTo(0L) + 5,
                            (KeyEvent.normalizeMetaState(0) + 3213).toChar(),
                            -283978279,
                            false,
                            buildKeyString(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    table[index] = (lookup as Method).invoke(null, frameChars[index].code) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps errors in InvocationTargetException, so the cause is
                    // rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
            }
            val columns: Int
            try {
                val lookup = MethodLookup.cached(1367257159)
                    ?: MethodLookup.resolve(
                        319 - TextUtils.lastIndexOf("", '0', 0),
                        (KeyEvent.getMaxKeyCode() shr 16) + 6,
                        (3214 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                        -283978279,
                        false,
                        buildKeyString(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                // columns is the code of the char the helper returns for frameKey and sets the row
                // length used in every index computation below.
                columns = ((lookup as Method).invoke(null, frameKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // With odd length the last character sits outside any pair and is shifted by key
            // alone; for length 5, pairEnd is 4, index 4 is handled here, and pairs 0-1 and 2-3 go
            // through the loop.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.pos = 0
                while (state.pos < pairEnd) {
                    state.current = encoded[state.pos]
                    state.next = encoded[state.pos + 1]
                    // Two identical characters skip the grid and are each shifted by key.
                    if (state.current == state.next) {
                        result[state.pos] = (state.current.code - key).toChar()
                        result[state.pos + 1] = (state.next.code - key).toChar()
                    } else {
                        val pos: Int
                        try {
                            val lookup = MethodLookup.cached(-171403031)
                                ?: MethodLookup.resolve(
                                    111 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    6 - TextUtils.getOffsetBefore("", 0),
                                    View.MeasureSpec.getSize(0).toChar(),
                                    1269103991,
                                    false,
                                    buildKeyString(0, 3, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java)
                                )
                            // The helper receives state and columns several times and returns a
                            // position compared with state.offset; the branches below read height,
                            // width, second and offset from state after this call.
                            pos = (lookup as Method).invoke(null, state, state, columns, state, state, columns, state, state, columns, state, state, columns, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match, the first character comes from a second helper's row index
                        // and the second from the row-major cell at width and offset.
                        if (pos == state.offset) {
                            val row: Int
                            try {
                                val lookup = MethodLookup.cached(-269196218)
                                    ?: MethodLookup.resolve(
                                        302 - KeyEvent.keyCodeFromString(""),
                                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17106).toChar(),
                                        1368916440,
                                        false,
                                        buildKeyString(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java, Int::class.java, Any::class.java)
                                    )
                                row = (lookup as Method).invoke(null, state, state, columns, columns, state, state, columns, columns, state, columns, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index: with columns 5, width 2 and offset 3, the cell is
                            // 2*5+3 = 13.
                            val idxCurrent: Int = state.width * columns + state.offset
                            result[state.pos] = table[row]
                            result[state.pos + 1] = table[idxCurrent]
                        } else if (state.height == state.width) {
                            state.second = (state.second + columns - 1) % columns
                            state.offset = (state.offset + columns - 1) % columns
                            val row: Int = state.height * columns + state.second
                            val idxNext: Int = state.width * columns + state.offset
                            result[state.pos] = table[row]
                            result[state.pos + 1] = table[idxNext]
                        } else {
                            // Otherwise the row of each character is kept and the columns are
                            // swapped, taking the opposite corners of the rectangle the two cells
                            // span.
                            val row: Int = state.height * columns + state.offset
                            val idxNext: Int = state.width * columns + state.second
                            result[state.pos] = table[row]
                            result[state.pos + 1] = table[idxNext]
                        }
                    }
                    // Moves to the next pair; pairEnd is even, so pos never reads past the last
                    // full pair.
                    state.pos += 2
                }
            }
            for (index in 0 until length) {
                // The fixed xor mask applies to every output character, including the odd tail
                // written before the loop.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds the name of a lookup method from a running difference over encodedBytes.
        private fun buildKeyString(offset: Int, start: Int, count: Int): String {
            // Each offset step skips 4 bytes of encodedBytes, and the first output byte is 120
            // minus start.
            var index = offset * 4 + 4
            var value = 120 - start
            // The result holds count*3+1 bytes, so for count 0 only the first byte is written and
            // encodedBytes is never read.
            val last = count * 3
            val source = encodedBytes
            val result = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, negative bytes becoming codes
                    // 128 to 255, so the name length always equals last+1.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the next source byte; with start
                // 1 and count 1, the bytes are 119, then 119 minus source[4], and so on for four
                // bytes.
                val delta = source[index]
                index++
                value = -delta + value
            }
        }
    }
}
