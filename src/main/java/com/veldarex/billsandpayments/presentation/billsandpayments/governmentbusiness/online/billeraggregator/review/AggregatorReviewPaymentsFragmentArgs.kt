/*
 * Carries one required BillAggregatorNavModel argument for a navigation destination and converts
 * it to and from a Bundle or a SavedStateHandle. The writers choose a Parcelable or Serializable
 * store by checking at run time which interface the model class implements, and they throw
 * UnsupportedOperationException when it implements neither. The companion readers check that the
 * key is present, read the value, and reject a missing key or a null value with
 * IllegalArgumentException. Keys and messages are produced at run time by decodeKey and
 * decodeText, which pass each character through methods fetched by MethodLookup.find with a
 * numeric id, or built by MethodLookup.create when find returns null.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.review

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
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
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.IntHolder2
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * Immutable holder for the single model; as a data class it supplies equals, hashCode and copy,
 * while toString is overridden below.
 */
data class AggregatorReviewPaymentsFragmentArgs(
    val `model`: BillAggregatorNavModel
) : NavArgs {
    /**
     * Builds a new Bundle on each call. Parcelable is tested first, so a model class implementing
     * both interfaces is stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test uses the declared BillAggregatorNavModel class and not the instance, so every
        // instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            result.putParcelable(
                decodeKey((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34729, charArrayOf()).intern(),
                this.`model` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            result.putSerializable(
                decodeKey(KeyEvent.keyCodeFromString("") + 34729, charArrayOf()).intern(),
                this.`model` as Serializable)
        } else {
            // Reached only when the model class implements neither interface; the message is the
            // class name followed by a decoded suffix.
            throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
                    decodeKey(Color.green(0) + 31013, charArrayOf()).intern())
        }
        return result
    }

    /**
     * Follows toBundle, but SavedStateHandle.set takes both kinds, so the branches differ only in
     * the cast and in the expression that yields the key seed.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            result.set(
                decodeKey(-16742487 - Color.rgb(0, 0, 0), charArrayOf()).intern(),
                this.`model` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            result.set(
                decodeKey(34729 - TextUtils.getTrimmedLength(""), charArrayOf()).intern(),
                this.`model` as Serializable)
        } else {
            throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
                    decodeKey(ExpandableListView.getPackedPositionType(0L) + 31013, charArrayOf()).intern())
        }
        return result
    }

    /**
     * Places the model's own toString between two decoded fragments.
     */
    override fun toString(): String {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Maps the degrees to -1, 0 or 1, which is added to 35569 to form the first seed.
        val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        return decodeKey(degreesSign + 35569, charArrayOf()).intern() + `model` +
                decodeKey(Color.alpha(0) + 38593, charArrayOf('\uc829')).intern()
    }

    companion object {
        /**
         * XORed with a second constant and with each mixed value in decodeKey; only the low 16
         * bits of the result survive the later toInt().toChar() conversion.
         */
        private const val STRING_KEY = 3147819114412793063L
        private const val NAME_SEED = 79
        private val NAME_BYTES = byteArrayOf()
        /**
         * Pool that decodeText unpacks character by character before slicing; when it is null the
         * unpack step is skipped.
         */
        private var textPool: CharArray? = charArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): AggregatorReviewPaymentsFragmentArgs {
            // Lets the Bundle unmarshal the model class with this class's loader instead of a
            // default one.
            bundle.setClassLoader(AggregatorReviewPaymentsFragmentArgs::class.java.getClassLoader())
            val `model` : BillAggregatorNavModel?
            if (bundle.containsKey(decodeText(intArrayOf(), byteArrayOf(), true).intern())) {
                if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    // The untyped get is cast to a nullable model, so a stored null passes this
                    // line and is caught by the check below.
                    `model` = bundle.get(decodeText(intArrayOf(), byteArrayOf(), true).intern()) as BillAggregatorNavModel?
                } else {
                    throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
                            decodeText(intArrayOf(), null, true).intern())
                }
                // A present key mapped to null is rejected, so the constructor receives a non-null
                // model.
                if (`model` == null) {
                    throw IllegalArgumentException(decodeText(intArrayOf(), byteArrayOf(), false).intern())
                }
            } else {
                // A missing key fails here before any read is attempted.
                throw IllegalArgumentException(decodeText(intArrayOf(), byteArrayOf(), true).intern())
            }
            return AggregatorReviewPaymentsFragmentArgs(`model`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AggregatorReviewPaymentsFragmentArgs {
            // Same flow as fromBundle, but without the class-loader step.
            val `model` : BillAggregatorNavModel?
            if (savedStateHandle.contains(decodeText(intArrayOf(), byteArrayOf(), true).intern())) {
                if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)
                        || Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    `model` = savedStateHandle[decodeText(intArrayOf(), byteArrayOf(), true).intern()]
                } else {
                    throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
                            decodeText(intArrayOf(), null, true).intern())
                }
                if (`model` == null) {
                    throw IllegalArgumentException(decodeText(intArrayOf(), byteArrayOf(), false).intern())
                }
            } else {
                throw IllegalArgumentException(decodeText(intArrayOf(), byteArrayOf(), true).intern())
            }
            return AggregatorReviewPaymentsFragmentArgs(`model`)
        }

        /**
         * Returns 1, 0 or -1. NaN fails both comparisons and so yields -1.
         */
        private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes an encoded string through reflectively resolved helper methods.
        private fun decodeKey(seed: Int, chars: CharArray): String {
            try {
                // PairHolder carries seed and index. Neither loop increments state.index itself;
                // it relies on the step method, invoked with the state, to advance it, so each
                // loop ends only because of that call.
                val state = PairHolder()
                state.seed = seed
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    // Captured before step runs, so the result is stored at the position that was
                    // read even after the index moves.
                    val position = state.index
                    val c = chars[state.index]
                    val mix = MethodLookup.find(-80743950) ?: MethodLookup.create(
                        KeyEvent.normalizeMetaState(0) + 36,
                        6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 36910).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
                    // The mixing method receives the character code and the shared state twice and
                    // returns a Long.
                    val value = (mix as Method).invoke(null, c.code, state, state) as Long
                    values[position] = STRING_KEY xor 0x2513b1a0286094e7L xor value
                    val step = MethodLookup.find(2115236661) ?: MethodLookup.create(
                        30 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        floatSign(TypedValue.complexToFloat(0)).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (step as Method).invoke(null, state, state)
                }
                // A second pass narrows each Long to a Char. For example, 0x100000041 becomes 0x41
                // after toInt, because the upper 32 bits are dropped.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    val step = MethodLookup.find(2115236661) ?: MethodLookup.create(
                        31 - Process.getElapsedCpuTime().sign,
                        View.getDefaultSize(0, 0) + 6,
                        (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (step as Method).invoke(null, state, state)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Reflective invoke wraps failures in InvocationTargetException. Rethrowing its
                // cause surfaces the underlying exception, and a throwable without a cause is
                // rethrown as is.
                throw e.cause ?: e
            }
        }

        // Decodes a slice of the text pool: unpack, unmask, rotate, optionally reverse, then shift.
        private fun decodeText(params: IntArray, mask: ByteArray?, reverse: Boolean): String {
            try {
                val state = IntHolder2()
                // params holds, in order, the slice start, the length, the per-character shift and
                // the rotation count.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = textPool
                if (source != null) {
                    val unpacked = CharArray(source.size)
                    for (i in source.indices) {
                        val c = source[i]
                        val unpack = MethodLookup.find(848394456) ?: run {
                            val offset = (NAME_SEED and 2).toByte()
                            val base = (offset - 2).toByte()
                            MethodLookup.create(
                                SystemClock.elapsedRealtimeNanos().sign + 77,
                                (Process.myTid() shr 22) + 6,
                                (10757 - SystemClock.elapsedRealtime().sign).toChar(),
                                -1929568954, false, decodeName(offset.toShort(), base, base.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        // Each pool character is replaced by the Char that the looked-up method
                        // returns for its code.
                        unpacked[i] = (unpack as Method).invoke(null, c.code) as Char
                    }
                    source = unpacked
                }
                var text = CharArray(length)
                // Copies length characters from start; the later steps work only on this slice.
                System.arraycopy(source, start, text, 0, length)
                if (mask != null) {
                    val unmasked = CharArray(length)
                    state.index = 0
                    var previous = '\u0000'
                    while (state.index < length) {
                        val position = state.index
                        val c = text[state.index]
                        // A mask byte of 1 selects one transform and any other value selects
                        // another. Both take the current code and the previously decoded
                        // character.
                        if (mask[state.index] == 1.toByte()) {
                            val method = MethodLookup.find(-712647920) ?: run {
                                val offset = 0.toByte()
                                val base = offset
                                MethodLookup.create(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 484,
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                    (Color.alpha(0) + 33512).toChar(),
                                    1810480782, false, decodeName(offset.toShort(), base, base.toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            unmasked[position] = (method as Method).invoke(null, c.code, previous.code) as Char
                        } else {
                            val method = MethodLookup.find(2099920266) ?: MethodLookup.create(
                                Color.alpha(0) + 72,
                                6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (floatSign(AudioTrack.getMinVolume()) + 18001).toChar(),
                                -1018800108, false, "",
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            unmasked[position] = (method as Method).invoke(null, c.code, previous.code) as Char
                        }
                        // previous holds the decoded output, not the input, so each character
                        // depends on the one decoded before it.
                        previous = unmasked[state.index]
                        val step = MethodLookup.find(541561906) ?: run {
                            val offset = (NAME_SEED and 1).toByte()
                            val base = (offset - 1).toByte()
                            MethodLookup.create(
                                TextUtils.lastIndexOf("", '0', 0) + 461,
                                (Process.myTid() shr 22) + 6,
                                (TextUtils.indexOf("", '0') + 54380).toChar(),
                                -1641287252, false, decodeName(offset.toShort(), base, base.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (step as Method).invoke(null, state, state)
                    }
                    text = unmasked
                }
                // Rotates left by rotation. For length 5 and rotation 2, split is 3, copy[0..1]
                // goes to text[3..4] and copy[2..4] to text[0..2], so "abcde" becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(text, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, text, split, rotation)
                    System.arraycopy(copy, rotation, text, 0, split)
                }
                // Reverses after rotation, so the order of these two steps changes the result.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = text[length - state.index - 1]
                        state.index++
                    }
                    text = reversed
                }
                // Subtracts shift from every character code; for example 'd' minus 3 gives 'a'.
                if (shift > 0) {
                    state.index = 0
                    while (state.index < length) {
                        text[state.index] = text[state.index] - shift
                        state.index++
                    }
                }
                return String(text)
            } catch (e: Throwable) {
                // Unwraps reflective failures in the same way as decodeKey.
                throw e.cause ?: e
            }
        }

        // Builds a short method name from the name seed bytes.
        private fun decodeName(first: Short, second: Byte, third: Short): String {
            val bytes: ByteArray? = NAME_BYTES
            // In all three callers first is the offset and second and third are zero, because base
            // is the offset minus itself or is zero directly.
            var value = first * 2 + 102
            val doubled = third * 2
            var position = 3 - second * 3
            // With third zero the output has one byte and last is 0.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (bytes == null) {
                value += position
                index = -1
            }
            // The first pass writes value at index 0, matches last and returns, so NAME_BYTES is
            // never read with these arguments. With a negative third, each further pass adds the
            // next NAME_BYTES entry to value.
            while (true) {
                position++
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff treats each byte as unsigned, so codes from 128 to 255 do
                    // not become negative.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += bytes!![position]
            }
        }
    }
}
