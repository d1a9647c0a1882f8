/*
 * Carries one AddFeePaymentModel between screens as navigation arguments, writing it into a Bundle
 * or SavedStateHandle and reading it back. No argument key, error message or toString fragment is
 * written literally; each is computed at run time. decode rebuilds text from a buffer prepared by
 * CharPermuter, and decodeText rebuilds it from the companion's byte or short tables. Both call
 * helper methods fetched by numeric id through MethodLookup. A write followed by a read only finds
 * the entry when decode and decodeText yield the same key text, and the storage form follows
 * whether AddFeePaymentModel implements Parcelable, then Serializable.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharPermuter
import guard.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * As a data class, its equals, hashCode and copy depend on addFeePaymentModel alone.
 */
data class ReviewAddEduPaymentFragmentArgs(
    val addFeePaymentModel: AddFeePaymentModel
) : NavArgs {
    /**
     * @return A [Bundle] object with the same data as held by this NavArgs that
     * can be passed to [Fragment][androidx.fragment.app.Fragment].setArguments().
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is built on every call, so the caller owns the result and later edits to it
        // do not affect this instance.
        val result = Bundle()
        // The check is on the class, not the instance, so every call takes the same branch.
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            // The key text is decoded and interned on each call. The shift argument mixes the
            // constant 1 with a platform value shifted right.
            result.putParcelable(decode((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1, charArrayOf()).intern(),
                    this.addFeePaymentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            // This is the Serializable fallback; fromBundle reads either form through the untyped
            // bundle.get.
            result.putSerializable(decode((android.os.Process.myTid() shr 22) + 1, charArrayOf()).intern(),
                    this.addFeePaymentModel as Serializable)
        } else {
            // Reached only when the model type implements neither interface; the message is the
            // class name followed by decoded text.
            throw UnsupportedOperationException(AddFeePaymentModel::class.java.name +
                    decode(1 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern())
        }
        return result
    }

    /**
     * @return A [SavedStateHandle] containing the current args passed in
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // A fresh handle that holds only this one entry.
        val result = SavedStateHandle()
        // Uses the same Parcelable-first order as toBundle; SavedStateHandle.set accepts either
        // form.
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            // compareTo yields -1, 0 or 1, so the shift passed to decode is one of those three
            // values.
            result.set(decode(ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf()).intern(),
                    this.addFeePaymentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            result.set(decode(1 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern(),
                    this.addFeePaymentModel as Serializable)
        } else {
            throw UnsupportedOperationException(AddFeePaymentModel::class.java.name +
                    decode(1 - View.combineMeasuredStates(0, 0), charArrayOf()).intern())
        }
        return result
    }

    override fun toString(): String {
        val prefix = decode((ViewConfiguration.getEdgeSlop() shr 16) + 1, charArrayOf()).intern()
        val suffix = decode(KeyEvent.getDeadChar(0, 0) + 1, charArrayOf()).intern()
        // The model's text comes from its own toString through StringBuilder.append, placed
        // between the decoded prefix and suffix.
        return StringBuilder(prefix).append(addFeePaymentModel).append(suffix).toString()
    }

    /**
     * Holds the table data and decoders shared by all instances and by the two static factories.
     */
    companion object {
        /**
         * Every table entry and masked Int field is XORed with this Long and then narrowed before
         * use.
         */
        private const val TABLE_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * decode uses this twice: XORed with a second constant to seed CharPermuter.prepare, and
         * passed unchanged as the third argument of the per-character helper.
         */
        private val stringKey: Long = -274806195159935251L
        /**
         * buildName reads this only after its first byte; with third = 0 the name is one byte long
         * and this array is never indexed.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * Plays the same role for buildLookupName; every call in this file passes third = 0, so it
         * is not indexed.
         */
        private val lookupNameBytes: ByteArray? = byteArrayOf()
        /**
         * decodeText reads this only when byteTable is null.
         */
        private val shortTable: ShortArray? = null
        /**
         * Passed raw to the position helper, and also unmasked with TABLE_MASK and added to the
         * starting index.
         */
        private val tableOffset: Int = -376733105
        /**
         * Passed raw to the length helper, and also unmasked and added to the length value read
         * from a table.
         */
        private val lengthSalt: Int = -1355977350
        /**
         * Passed as the step argument to the helper that produces the first decoded char.
         */
        private val stepSalt: Int = -184142780
        /**
         * Empty here, so the per-byte copy loops in decodeText run zero times. Because it is
         * non-null, it still selects the byte-table branches over shortTable.
         */
        private val byteTable: ByteArray? = byteArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewAddEduPaymentFragmentArgs {
            // Uses this class's loader so the app's Parcelable or Serializable model class can be
            // resolved when the value is unmarshalled.
            bundle.classLoader = ReviewAddEduPaymentFragmentArgs::class.java.classLoader
            // Declared without an initializer: every branch either assigns it or throws, and the
            // null check below lets the final constructor call take the non-null type.
            val __addFeePaymentModel : AddFeePaymentModel?
            val containsKey = decodeText(Drawable.resolveOpacity(0, 0) - 55, Color.alpha(0) - 1185345404,
                    (android.os.Process.getElapsedCpuTime().compareTo(0L) - 95).toShort(),
                    View.getDefaultSize(0, 0).toByte(),
                    -1512790294 + floatSign(AudioTrack.getMinVolume())).intern()
            // A missing key fails with IllegalArgumentException. A key that is present but mapped
            // to null is handled separately below.
            if (bundle.containsKey(containsKey)) {
                // Mirrors the type check in toBundle, so the read supports the same two storage
                // forms.
                if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                    // The read key is decoded separately from the name used by containsKey; both
                    // must produce the same text for get to return the entry.
                    val key = decodeText(-55 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 1185345404,
                            (-93 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toShort(),
                            (Color.rgb(0, 0, 0) + 16777216).toByte(),
                            android.os.Process.getGidForName("") - 1512790293).intern()
                    // bundle.get returns the stored value untyped. The cast passes null through
                    // and throws ClassCastException for a value of any other type.
                    __addFeePaymentModel =
                            bundle.get(key) as AddFeePaymentModel?
                } else {
                    throw UnsupportedOperationException(AddFeePaymentModel::class.java.name +
                            decodeText(-12 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    -1185345387 - (android.os.Process.myPid() shr 22),
                                    (Color.argb(0, 0, 0, 0) + 24).toShort(),
                                    View.getDefaultSize(0, 0).toByte(),
                                    -1512790358 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).intern())
                }
                // A present key holding null is rejected, because the constructor needs a non-null
                // model.
                if (__addFeePaymentModel == null) {
                    throw IllegalArgumentException(decodeText((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 7,
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 1185345326,
                            (-6 - floatSign(AudioTrack.getMaxVolume())).toShort(),
                            View.MeasureSpec.getSize(0).toByte(),
                            -1512790326 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern())
                }
            } else {
                throw IllegalArgumentException(decodeText(18 - View.getDefaultSize(0, 0),
                        -1185345247 - View.resolveSizeAndState(0, 0, 0),
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 77).toShort(),
                        View.resolveSizeAndState(0, 0, 0).toByte(),
                        -1512790309 - View.MeasureSpec.getSize(0)).intern())
            }
            // Smart cast: after the null check the variable is non-null here.
            return ReviewAddEduPaymentFragmentArgs(__addFeePaymentModel)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReviewAddEduPaymentFragmentArgs {
            // Follows the same flow as fromBundle against a SavedStateHandle, but with no
            // class-loader step.
            val __addFeePaymentModel : AddFeePaymentModel?
            val containsKey = decodeText(-55 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    -1185345404 - Drawable.resolveOpacity(0, 0),
                    (floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) - 94).toShort(),
                    Drawable.resolveOpacity(0, 0).toByte(),
                    -1512790294 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).intern()
            // contains checks only for the key, so a stored null passes here and is caught by the
            // null check below.
            if (savedStateHandle.contains(containsKey)) {
                if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                    val key = decodeText(floatSign(TypedValue.complexToFloat(0)) - 55,
                            android.os.Process.getGidForName("") - 1185345403,
                            (-94 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toShort(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
                            -1512790294 - Gravity.getAbsoluteGravity(0, 0)).intern()
                    // The key is decoded apart from the containsKey name and must match it for the
                    // stored value to be found.
                    __addFeePaymentModel =
                            savedStateHandle.get<AddFeePaymentModel?>(key)
                } else {
                    throw UnsupportedOperationException(AddFeePaymentModel::class.java.name +
                            decodeText(-10 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                    -1185345386 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                    (24 - TextUtils.getCapsMode("", 0, 0)).toShort(),
                                    (1 - floatSign(AudioTrack.getMaxVolume())).toByte(),
                                    View.MeasureSpec.getMode(0) - 1512790359).intern())
                }
                // A stored null is rejected the same way as in fromBundle.
                if (__addFeePaymentModel == null) {
                    throw IllegalArgumentException(decodeText(6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            -1185345158 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (76 - Drawable.resolveOpacity(0, 0)).toShort(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
                            -1512790327 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).intern())
                }
            } else {
                // A missing key raises IllegalArgumentException with decoded text.
                throw IllegalArgumentException(decodeText(KeyEvent.getModifierMetaStateMask().toByte() + 19,
                        Color.alpha(0) - 1185345247,
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 77).toShort(),
                        TextUtils.indexOf("", "").toByte(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) - 1512790309).intern())
            }
            return ReviewAddEduPaymentFragmentArgs(__addFeePaymentModel)
        }

        // Returns 1, 0 or -1; NaN counts as -1.
        private fun floatSign(value: Float): Int =
                if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes an obfuscated string, using reflectively resolved helpers for each character.
        private fun decode(shift: Int, chars: CharArray): String {
            // The loop tests holder.index but never increments it, so the loop ends only if the
            // second helper call moves holder.index forward.
            val holder = CharPermuter()
            // Each char from index 4 on is XORed with buffer[index % 4] before decoding, and the
            // returned string leaves out those first four chars.
            val buffer = CharPermuter.prepare(stringKey xor 0xda446ec43d8e9a58uL.toLong(), chars, shift)
            holder.index = 4
            while (holder.index < buffer.size) {
                // position counts from 0 for the first decoded char; for example, index 7 gives
                // position 3.
                holder.position = holder.index - 4
                val target = holder.index
                // Example: at index 9, 9 % 4 = 1, so that char is XORed with buffer[1].
                val mixed = (buffer[holder.index].code xor buffer[holder.index % 4].code).toLong()
                val position = holder.position.toLong()
                val key = stringKey
                val charValue: Char
                try {
                    // Checks the cache by id first; resolve is called, with the name from
                    // buildName, only when the cache returns null.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(106 - Gravity.getAbsoluteGravity(0, 0),
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 5,
                                (View.combineMeasuredStates(0, 0) + 53785).toChar(), 1294041955, false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType))
                    }
                    // A static method (null receiver) that takes three longs and returns the char
                    // written into the target slot.
                    charValue = (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a failure in InvocationTargetException, so rethrowing its
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                buffer[target] = charValue
                try {
                    // The second helper takes two Object parameters and receives the holder as
                    // both.
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 59,
                                floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 6,
                                (43248 - TextUtils.lastIndexOf("", '0', 0)).toChar(), -780494246, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // String(CharArray, offset, count) copies everything after the four leading chars.
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds a reflective method name from nameBytes.
        private fun buildName(first: Short, second: Short, third: Short): String {
            // With first = 0 the first byte is 67; each unit of first lowers it by 3.
            var value = 67 - first * 3
            var index = 4 - second * 3
            val source = nameBytes
            // third sets the length: result holds 1 - 4 * third bytes, so third = 0 gives one byte
            // and a negative third gives a longer name.
            val count = third * 4
            val result = ByteArray(1 - count)
            // last is the final write position, and the loop returns right after writing it.
            val last = 0 - count
            var position = 0
            // With a null source, index and value are adjusted once; the loop dereferences source
            // only when more than one byte is needed.
            if (source == null) {
                val previous = index
                index++
                value = previous + last
            }
            // Each pass writes the current value, then adds the next source byte as a delta. For
            // example, 67 followed by a delta of 3 gives 70 as the second byte.
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as result has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source!![index]
                index++
                value += step
                position = next
            }
        }

        // Decodes an obfuscated string from the byte or short table.
        private fun decodeText(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            // state carries index, count, current and previous across the helper call and the loop
            // below.
            val state = PositionHolder()
            val builder = StringBuilder()
            val salt = lengthSalt
            var length: Int
            try {
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(184 - TextUtils.getOffsetBefore("", 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            TextUtils.getOffsetBefore("", 0).toChar(), 436898351, false,
                            buildLookupName(-1, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                // A result of -1 selects table mode; any other value is used directly as the char
                // count.
                length = (method as Method).invoke(null, start, salt) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // In table mode, flag also moves the starting index forward by one.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                // Builds a copy of byteTable by passing each byte through a reflected Int-to-Byte
                // helper; with an empty table the loop does nothing.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        val byteValue: Byte
                        try {
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(SystemClock.elapsedRealtime().compareTo(0L) + 343,
                                        MotionEvent.axisFromString("") + 7,
                                        TextUtils.getCapsMode("", 0, 0).toChar(), -2094145327, false, "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            byteValue = (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = byteValue
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    val tableStart = tableOffset
                    val position: Int
                    try {
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            method = MethodLookup.resolve(Color.rgb(0, 0, 0) + 16777400,
                                    View.getDefaultSize(0, 0) + 6,
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 436898351, false,
                                    buildLookupName(-1, 0, 0),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        // The helper maps offset and the raw tableOffset to the index of the entry
                        // that holds the length.
                        position = (method as Method).invoke(null, offset, tableStart) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Length is the unmasked byte plus the unmasked lengthSalt, narrowed to a
                    // byte. It therefore lies in -128..127, and only positive values produce
                    // output.
                    length = ((source!![position].toLong() xor TABLE_MASK).toInt().toByte() +
                            (lengthSalt.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    // In the short-table variant, the index is offset plus the unmasked
                    // tableOffset, and the sum is narrowed to a short.
                    length = ((shortTable!![offset + (tableOffset.toLong() xor TABLE_MASK).toInt()].toLong()
                            xor TABLE_MASK).toInt().toShort() +
                            (lengthSalt.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length returns an empty string.
            if (length > 0) {
                // Reading starts at the last char's slot and walks backward. For example, offset
                // 10, length 5, unmasked tableOffset 0 and flag 1 give index 14, then the loop
                // reads 14, 13, 12 and 11.
                state.index = offset + length - 2 + (tableOffset.toLong() xor TABLE_MASK).toInt() + flag
                val step = stepSalt
                val target: Any?
                try {
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        method = MethodLookup.resolve(142 - TextUtils.indexOf("", "", 0),
                                6 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (28755 - TextUtils.getOffsetBefore("", 0)).toChar(), -802000467, false,
                                buildLookupName(-1, 1, 0),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java))
                    }
                    // The helper sets state.current to the first char and returns the builder it
                    // was given, and that char is then appended to it.
                    target = (method as Method).invoke(null, state, seed, step, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // Each later char is the previous one plus a delta, so previous must be seeded
                // before the loop starts.
                state.previous = state.current
                var table = byteTable
                // Whether this unmasked copy exists decides which table the loop reads; the reads
                // themselves go to byteTable and apply the mask inline.
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val hasTable = if (table != null) 1 else 0
                // The first char is already appended, so the loop adds length - 1 more.
                state.count = 1
                while (state.count < length) {
                    if (hasTable != 0) {
                        // On the byte path the delta is the byte-narrowed (value + shift) XOR
                        // mask. For example, previous 100, value 1, shift 2 and mask 0 give a next
                        // code of 103.
                        val value = (byteTable!![state.index--].toLong() xor TABLE_MASK).toInt().toByte()
                        state.current = (state.previous + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The short path uses the same formula, but narrowing to a short allows
                        // larger deltas.
                        val value = (shortTable!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds a reflective method name from lookupNameBytes.
        private fun buildLookupName(first: Short, second: Int, third: Short): String {
            // Every call here passes first = -1, which starts index at 3; index is incremented
            // before each write.
            var index = first + 4
            val count = third * 2
            val source = lookupNameBytes
            // Sets the first byte: 108 when second = 0 and 110 when second = 1, the two values
            // this file uses.
            var value = second * 2 + 108
            // The length is 1 - 2 * third, so third = 0 gives a one-byte name and lookupNameBytes
            // is never read.
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            if (source == null) {
                // With no source, the first value is negated and offset by last.
                value = -value + last
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte subtracts the next source byte; for example, 110 followed by a
                // source byte of 4 gives 106.
                value = -source!![index] + value
                position = next
            }
        }
    }
}
