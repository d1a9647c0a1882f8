/*
 * Carries a CorporatePaymentsNavModel as a navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle. The write methods toBundle and toSavedStateHandle and the read
 * factories fromBundle and fromSavedStateHandle choose the storage form at run time by checking
 * whether the model class implements Parcelable or Serializable, testing Parcelable first. Every
 * key and message text is rebuilt at call time by decodeString or decodeChars. Those helpers
 * derive characters from the companion tables and hand steps to methods that they fetch through
 * MethodLookup and invoke by reflection. The companion constants and tables are shared read-only
 * state for both helpers.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import reflect.MethodLookup
import app.reflect.PositionHolder
import app.reflect.IntTriple
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Holds the one required argument. Because this is a data class, equals, hashCode and copy depend
 * on model alone; toString is overridden further down.
 */
data class CorporateVouchersFragmentArgs(
    val model: CorporatePaymentsNavModel
) : NavArgs {
    /**
     * Writes model into a new Bundle under a key rebuilt by decodeString, choosing putParcelable
     * or putSerializable from the run-time type check; fromBundle reads the result back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model class that implements both interfaces is stored
        // as a Parcelable rather than serialized.
        if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            // Only the sign of this value, taken as -1, 0 or 1 by the inline conditional below,
            // enters one decodeString argument.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Each argument is an integer expression mixing constants with results of platform
            // calls. In decodeString, start feeds the length lookup, offset the table position,
            // shift and mask the per-character adjustment, and seed the first-character step.
            val key = decodeString(
                Color.green(0) - 125,
                -341322919 - (ViewConfiguration.getEdgeSlop() shr 16),
                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 81).toShort(),
                View.getDefaultSize(0, 0).toByte(),
                1013292037 - SystemClock.uptimeMillis().compareTo(0L)
            )
            // The cast is reached only after the Parcelable check has succeeded, so the model's
            // class implements Parcelable here.
            result.putParcelable(key, this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // This key belongs to the Serializable branch; fromBundle reads it with a plain
            // bundle.get, which returns the stored object in either form.
            val key = decodeString(
                SystemClock.currentThreadTimeMillis().compareTo(-1L) - 126,
                -341322919 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                (-81 - TextUtils.indexOf("", "", 0)).toShort(),
                (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
                TextUtils.lastIndexOf("", '0', 0) + 1013292037
            )
            // Reached only when the class implements Serializable but not Parcelable.
            result.putSerializable(key, this.model as Serializable)
        } else {
            // A model type that implements neither interface cannot be stored, so the call fails
            // with the class name followed by a decoded message suffix.
            throw
            UnsupportedOperationException(CorporatePaymentsNavModel::class.java.getName() +
                decodeString(
                    TextUtils.indexOf("", '0') - 124,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) - 341322914,
                    (53 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toByte(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1013291959
                ))
        }
        return result
    }

    /**
     * Mirrors toBundle but stores the model in a SavedStateHandle through set, the form that
     * fromSavedStateHandle reads back; the same Parcelable-first order applies.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            val key = decodeString(
                -125 - TextUtils.indexOf("", "", 0, 0),
                SystemClock.elapsedRealtime().compareTo(0L) - 341322920,
                ((ViewConfiguration.getFadingEdgeLength() shr 16) - 81).toShort(),
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                1013292037 - android.os.Process.getElapsedCpuTime().compareTo(0L)
            )
            // SavedStateHandle.set only accepts values of types a Bundle can hold, which is why
            // only these two kinds are handled.
            result.set(key, this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            val key = decodeString(
                ExpandableListView.getPackedPositionGroup(0L) - 125,
                -341322919 - (ViewConfiguration.getEdgeSlop() shr 16),
                (-81 - View.MeasureSpec.makeMeasureSpec(0, 0)).toShort(),
                (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte(),
                1013292036 - (ViewConfiguration.getScrollBarSize() shr 8)
            )
            result.set(key, this.model as Serializable)
        } else {
            // Fails the same way as toBundle, with the class name followed by a decoded suffix.
            throw
            UnsupportedOperationException(CorporatePaymentsNavModel::class.java.getName() +
                decodeString(
                    -16777341 - Color.rgb(0, 0, 0),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) - 341322914,
                    (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 54).toShort(),
                    Color.alpha(0).toByte(),
                    1013291960 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                ))
        }
        return result
    }

    /**
     * Builds the text from a decoded prefix, the model's own toString and a decoded suffix;
     * decodeString produces the prefix and the suffix again on every call.
     */
    override fun toString(): String {
        // Only the sign of this value is used, and it adjusts the seed argument of the prefix
        // call.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val prefix = decodeString(
            View.MeasureSpec.getSize(0) - 125,
            -341322851 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            (View.MeasureSpec.getSize(0) - 45).toShort(),
            (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
            1013291994 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        )
        val builder = StringBuilder(prefix).append(model)
        // As with fraction above, only the sign of this volume value enters the suffix arguments.
        val maxVolume = AudioTrack.getMaxVolume()
        val suffix = decodeString(
            (ViewConfiguration.getTouchSlop() shr 8) - 125,
            -341322816 + ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            (51 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort(),
            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
            TextUtils.getCapsMode("", 0, 0) + 1013291968
        )
        return builder.append(suffix).toString()
    }

    companion object {
        /**
         * XOR key applied to every table entry read in decodeString, and to INDEX_SEED and
         * LENGTH_SEED before they are used as numbers; each result is truncated to Int and then to
         * Byte or Short.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L
        /**
         * After XOR with MASK it gives the fixed offset added to table positions; in raw form it
         * is the second argument of the reflected index lookup.
         */
        private const val INDEX_SEED = -1149943404
        /**
         * Passed raw as the second argument of the length lookup; after XOR with MASK it is added
         * to any length read from the tables.
         */
        private const val LENGTH_SEED = -1355977393
        /**
         * Handed, together with the caller's seed, to the reflected method that produces the first
         * character in decodeString.
         */
        private const val CHAR_SEED = 1823934810
        /**
         * Second argument of the reflected per-character step in decodeChars.
         */
        private const val CHAR_KEY = -1215772634
        /**
         * Deltas that lookupName adds one by one to a running byte value.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Deltas that lookupCharName subtracts one by one from a running byte value.
         */
        private val CHAR_NAME_BYTES = byteArrayOf()
        /**
         * decodeString reads characters from this table when it is non-null and from encodedShorts
         * otherwise.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null

        /**
         * Rebuilds the arguments from a Bundle made by toBundle. It throws
         * IllegalArgumentException when the key is absent or holds null, and
         * UnsupportedOperationException when the model class is neither Parcelable nor
         * Serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CorporateVouchersFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable
            // model class; without it, reading a parceled model can fail to find the class.
            bundle.setClassLoader(CorporateVouchersFragmentArgs::class.java.classLoader)
            val __model : CorporatePaymentsNavModel?
            val minVolume = AudioTrack.getMinVolume()
            // The key checked for presence is rebuilt by decodeChars; containsKey tells a missing
            // argument apart from a stored null.
            val presenceKey = decodeChars(
                Color.green(0) + 118,
                charArrayOf(),
                5 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                2 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                true
            )
            if (bundle.containsKey(presenceKey)) {
                if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    // The read key comes from its own decodeChars call, and the nullable cast
                    // below lets a stored null through to the explicit check.
                    val key = decodeChars(
                        118 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        charArrayOf(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 5,
                        Drawable.resolveOpacity(0, 0) + 2,
                        true
                    )
                    // A stored value of another type makes this cast throw ClassCastException
                    // before the null check is reached.
                    __model = bundle.get(key) as CorporatePaymentsNavModel?
                    if (__model == null) {
                        // An explicit null under the key is rejected, because model is
                        // non-nullable.
                        throw IllegalArgumentException(decodeChars(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 103,
                            charArrayOf(),
                            TextUtils.lastIndexOf("", '0', 0) + 68,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 49,
                            false
                        ))
                    }
                } else {
                    // Reached only if the model class implements neither interface, which matches
                    // the failure in toBundle.
                    throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name +
                            decodeChars(
                                105 - (ViewConfiguration.getTapTimeout() shr 16),
                                charArrayOf(),
                                62 - View.getDefaultSize(0, 0),
                                43 - (ViewConfiguration.getEdgeSlop() shr 16),
                                true
                            ))
                }
            } else {
                // A Bundle without the key is rejected rather than given a default, because model
                // has no default value.
                throw IllegalArgumentException(decodeChars(
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 106,
                    charArrayOf(),
                    78 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    11 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    true
                ))
            }
            // Every path that would leave __model null has already thrown, so it is smart-cast to
            // non-null here.
            return CorporateVouchersFragmentArgs(__model)
        }

        /**
         * Applies the same checks and failures as fromBundle, but reads from a SavedStateHandle
         * with contains and a typed get; no class loader is set here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CorporateVouchersFragmentArgs
                {
            val __model : CorporatePaymentsNavModel?
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val presenceKey = decodeChars(
                -16777098 - Color.rgb(0, 0, 0),
                charArrayOf(),
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 5,
                2 - ExpandableListView.getPackedPositionGroup(0L),
                true
            )
            if (savedStateHandle.contains(presenceKey)) {
                if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    val key = decodeChars(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 118,
                        charArrayOf(),
                        5 - ExpandableListView.getPackedPositionGroup(0L),
                        1 - TextUtils.indexOf("", '0', 0),
                        true
                    )
                    __model = savedStateHandle.get<CorporatePaymentsNavModel?>(key)
                    if (__model == null) {
                        throw IllegalArgumentException(decodeChars(
                            104 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            charArrayOf(),
                            114 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 27,
                            true
                        ))
                    }
                } else {
                    throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name +
                            decodeChars(
                                105 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                charArrayOf(),
                                View.resolveSize(0, 0) + 62,
                                42 - KeyEvent.getModifierMetaStateMask().toByte(),
                                true
                            ))
                }
            } else {
                // Only the sign of this value feeds the message arguments.
                val minVolume = AudioTrack.getMinVolume()
                throw IllegalArgumentException(decodeChars(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 107,
                    charArrayOf(),
                    78 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 11,
                    true
                ))
            }
            return CorporateVouchersFragmentArgs(__model)
        }

        /** Rebuilds an obfuscated string from the encoded tables and the given seeds. */
        private fun decodeString(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            // holder carries the read position, the character count and the current and previous
            // characters across the reflected first-character step and the loop below.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // The length comes from a method fetched by id: MethodLookup.getCached is tried first,
            // and MethodLookup.resolve runs only when that returns null. The Method is then
            // invoked statically with start and LENGTH_SEED.
            var length: Int = try {
                var method: Any? = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getTapTimeout() shr 16) + 184,
                        6 - Color.green(0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        436898351, false, lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, start, LENGTH_SEED) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions in InvocationTargetException, so the cause
                // is rethrown to surface the original failure; a Throwable without a cause is
                // rethrown as is.
                throw e.cause ?: e
            }
            // A length of -1 means the length must be read from the tables instead; adjust is then
            // 1 and also moves the starting position on by one.
            val adjust = if (length == -1) 1 else 0
            if (adjust == 1) {
                // bytes becomes non-null exactly when encodedBytes is non-null, and that decides
                // which table the length is read from below.
                var bytes: ByteArray? = encodedBytes
                if (encodedBytes != null) {
                    val converted = ByteArray(encodedBytes.size)
                    for (i in converted.indices) {
                        converted[i] = try {
                            var method: Any? = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    View.resolveSize(0, 0) + 344,
                                    6 - TextUtils.indexOf("", "", 0),
                                    Drawable.resolveOpacity(0, 0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, encodedBytes[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = converted
                }
                // With the byte table, the reflected index lookup on offset picks the entry, which
                // is XORed with MASK, truncated to a byte and added to the decoded LENGTH_SEED,
                // wrapping to a byte. The short table uses offset plus the decoded INDEX_SEED
                // directly and wraps to a short.
                length = if (bytes != null) {
                    val index = try {
                        var method: Any? = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                184 - Gravity.getAbsoluteGravity(0, 0),
                                View.MeasureSpec.getSize(0) + 6,
                                TextUtils.indexOf("", "").toChar(),
                                436898351, false, lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, offset, INDEX_SEED) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((encodedBytes!![index].toLong() xor MASK).toInt().toByte() +
                            (LENGTH_SEED.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (INDEX_SEED.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                            (LENGTH_SEED.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // When the length is not positive, nothing is appended and the returned string has no
            // characters.
            if (length > 0) {
                // Reading walks backwards from this index. For example, with length 4, adjust 0
                // and the decoded INDEX_SEED written as k, the index is offset + 2 + k, and the
                // loop reads offset + 2 + k, offset + 1 + k, then offset + k.
                holder.index = offset + length - 2 + (INDEX_SEED.toLong() xor MASK).toInt() + adjust
                // The first character comes from a reflected method that is given holder, seed,
                // CHAR_SEED and builder; the returned object is treated as a StringBuilder, and
                // holder.current is appended to it.
                val output = try {
                    var method: Any? = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            142 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            6 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (View.resolveSize(0, 0) + 28755).toChar(),
                            -802000467, false, lookupName(0, 0, 1),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, holder, seed, CHAR_SEED, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (output as StringBuilder).append(holder.current)
                // previous is the base for the next character, because each later character is
                // stored as a difference from the one before it.
                holder.previous = holder.current
                var decoded: ByteArray? = encodedBytes
                if (encodedBytes != null) {
                    val copy = ByteArray(encodedBytes.size)
                    for (i in copy.indices) {
                        copy[i] = (encodedBytes[i].toLong() xor MASK).toInt().toByte()
                    }
                    decoded = copy
                }
                // useBytes is true exactly when encodedBytes is non-null.
                val useBytes = decoded != null
                holder.count = 1
                // count starts at 1 because the first character is already in place, so the loop
                // adds length - 1 more.
                while (holder.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![holder.index--].toLong() xor MASK).toInt().toByte()
                        // Entry plus shift is wrapped to a byte, XORed with mask and added to the
                        // previous code. For example, previous 'A' (65), entry plus shift 3 and
                        // mask 0 give 65 + 3 = 68, which is 'D'.
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![holder.index--].toLong() xor MASK).toInt().toShort()
                        // Same step for the short table, which wraps to a short and so allows
                        // larger differences per character.
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // Interning returns the canonical instance, so repeated decodes of the same text share
            // one String object.
            return builder.toString().intern()
        }

        /** Rebuilds an obfuscated string by shifting, rotating and optionally reversing the given chars. */
        private fun decodeChars(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // state carries the loop index, the current input code and the rotation amount.
            // state.index is not incremented in this loop, so it ends only when the reflected call
            // that receives state advances it.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index].code
                // Each character is first offset by base, so base 2 turns code 97 into 99. It is
                // then replaced by the reflected method's result for that code and CHAR_KEY.
                result[state.index] = (base + state.current).toChar()
                val position = state.index
                val value = result[position]
                result[position] = try {
                    var method: Any? = MethodLookup.getCached(590080652)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 448,
                            7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (TextUtils.lastIndexOf("", '0', 0) + 59492).toChar(),
                            -1656254702, false, lookupCharName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, value.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This call receives state twice and is the only place inside the loop where
                // state.index can change.
                try {
                    var method: Any? = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 508,
                            3 - Color.argb(0, 0, 0, 0),
                            (22440 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            1554761600, false, lookupCharName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: length 5 and rotation 2 turn abcde into cdeab, with
            // the first two characters moved to the end. rotation must not exceed length, or
            // System.arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after the rotation, so the steps combine: continuing the example,
            // cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    // As in the first loop, advancing state.index is left to the reflected call.
                    try {
                        var method: Any? = MethodLookup.getCached(-490233314)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodLookup.resolve(
                                508 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3,
                                (22441 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                1554761600, false, lookupCharName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result).intern()
        }

        // Builds the name of a reflectively resolved method from NAME_BYTES.
        private fun lookupName(start: Short, count: Short, base: Short): String {
            // Produces count*3 + 1 bytes. The first is base*2 + 108, and each later byte adds the
            // NAME_BYTES entry at position, which starts at 4 - start*4. With count 0, a single
            // byte is written and the table is never read.
            val last = count * 3
            var value = base * 2 + 108
            var position = 4 - start * 4
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                // The byte is stored before the break check, so the byte at index last is still
                // written; the Int value wraps when converted to a byte.
                result[index] = value.toByte()
                if (index == last) break
                value += NAME_BYTES[position]
                position++
                index++
            }
            // ISO_8859_1 maps each byte to the char with the same unsigned code, so values up to
            // 255 survive unchanged.
            return String(result, Charsets.ISO_8859_1)
        }

        // Builds the name of a reflectively resolved method from CHAR_NAME_BYTES.
        private fun lookupCharName(start: Short, offset: Int, count: Int): String {
            // Uses the same scheme as lookupName, except that the first byte is offset + 98 and
            // each CHAR_NAME_BYTES entry is subtracted.
            val last = count * 3
            var position = 4 - start * 4
            var value = offset + 98
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) break
                value -= CHAR_NAME_BYTES[position]
                position++
                index++
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
