/*
 * Carries one BillAggregatorNavModel as navigation arguments and converts it to and from a Bundle
 * or a SavedStateHandle. The write side checks at run time whether the model class implements
 * Parcelable or Serializable and stores it with the matching call. The read side restores the
 * model under the same key and throws when the key is absent, the value is null, or the class
 * implements neither interface. Keys and messages are built at run time by two private decoders,
 * Statics.decodeText and the companion's decodeChars, which call helper methods obtained through
 * MethodLookup and hand back their string in a one-element array.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import reflect.IndexCursor
import app.reflect.IntTriple
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Value holder for the edit-bill screen's single argument; equality, hashing and text form depend
 * on model alone.
 */
data class AggregatorEditBillFragmentArgs(
    val model: BillAggregatorNavModel,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Filled with exactly one entry under the decoded key, or never returned because the last
        // branch throws.
        val result = Bundle()
        // Parcelable is tested first, so a model class that implements both interfaces is stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            // Only the sign of this reading is used, through compareTo, to shift the first
            // argument passed to decodeText.
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val keyOut = arrayOfNulls<Any>(1)
            // The arguments mix fixed numbers with platform calls on zero or empty inputs; for
            // example Color.rgb(0, 0, 0) is -16777216, so the fourth argument here works out to 2.
            Statics.decodeText(
                272 - elapsedRealtimeNanos.compareTo(0L),
                charArrayOf(),
                TypedValue.complexToFloat(0).compareTo(0f) + 5,
                Color.rgb(0, 0, 0) + 16777218,
                true,
                keyOut,
            )
            // The decoded key is interned before use, and fromBundle must look up the model under
            // the same key to read it back.
            result.putParcelable(
                (keyOut[0] as String).intern(),
                this.model as Parcelable,
            )
        } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            // Reached only when the model class is not Parcelable but is Serializable.
            val keyOut = arrayOfNulls<Any>(1)
            Statics.decodeText(
                270 - TextUtils.indexOf("", '0', 0),
                charArrayOf(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5,
                Color.blue(0) + 2,
                true,
                keyOut,
            )
            // The cast cannot fail here because the branch condition already proved the class is
            // Serializable.
            result.putSerializable(
                (keyOut[0] as String).intern(),
                this.model as Serializable,
            )
        } else {
            // The class name heads the exception message, so the failing type is visible in the
            // error.
            val name = BillAggregatorNavModel::class.java.name
            val messageOut = arrayOfNulls<Any>(1)
            Statics.decodeText(
                Color.rgb(0, 0, 0) + 16777474,
                charArrayOf(),
                62 - KeyEvent.keyCodeFromString(""),
                View.getDefaultSize(0, 0) + 42,
                true,
                messageOut,
            )
            // Neither interface applies, so the model cannot go into a Bundle and the call fails
            // instead of returning a partial result.
            throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
        }
        // Holds the model under one key, ready for navigation or for fromBundle.
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Same branching as toBundle, but the entry goes into a SavedStateHandle, which
        // fromSavedStateHandle reads back.
        val result = SavedStateHandle()
        // The Parcelable check again comes first, matching the precedence in toBundle.
        if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val keyOut = arrayOfNulls<Any>(1)
            Statics.decodeText(
                uptimeMillis.compareTo(0L) + 270,
                charArrayOf(),
                5 - TypedValue.complexToFloat(0).compareTo(0f),
                2 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                true,
                keyOut,
            )
            // set stores the model under the decoded key; the value type follows the branch taken.
            result.set(
                (keyOut[0] as String).intern(),
                this.model as Parcelable,
            )
        } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val keyOut = arrayOfNulls<Any>(1)
            Statics.decodeText(
                272 - uptimeMillis.compareTo(0L),
                charArrayOf(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5,
                2 - TextUtils.getCapsMode("", 0, 0),
                true,
                keyOut,
            )
            // Serializable path for a model class that is not Parcelable.
            result.set(
                (keyOut[0] as String).intern(),
                this.model as Serializable,
            )
        } else {
            val name = BillAggregatorNavModel::class.java.name
            val messageOut = arrayOfNulls<Any>(1)
            Statics.decodeText(
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 258,
                charArrayOf(),
                61 - TextUtils.lastIndexOf("", '0', 0),
                PointF.length(0f, 0f).compareTo(0f) + 42,
                true,
                messageOut,
            )
            // Same failure as toBundle: the class name followed by a decoded message.
            throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
        }
        return result
    }

    /**
     * Builds the text form as a decoded prefix, then the model's own toString, then a decoded
     * suffix.
     */
    override fun toString(): String {
        val prefixOut = arrayOfNulls<Any>(1)
        Statics.decodeText(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 264,
            charArrayOf(),
            37 - AudioTrack.getMinVolume().compareTo(0f),
            Color.rgb(0, 0, 0) + 16777237,
            true,
            prefixOut,
        )
        // The model is appended through StringBuilder.append, which uses the model's toString.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(model)
        val suffixOut = arrayOfNulls<Any>(1)
        Statics.decodeText(
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 207,
            charArrayOf('\u0000'),
            View.combineMeasuredStates(0, 0) + 1,
            View.resolveSizeAndState(0, 0, 0) + 1,
            true,
            suffixOut,
        )
        // Appends the suffix last, so the model text always sits between the two decoded pieces.
        return builder.append((suffixOut[0] as String).intern()).toString()
    }

    /**
     * Matches equals, which compares only model, so equal arguments give equal hash codes.
     */
    override fun hashCode(): Int {
        return model.hashCode()
    }

    /**
     * Two argument objects are equal exactly when their models are equal; identity is checked
     * first as a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregatorEditBillFragmentArgs) return false

        // The != test calls the model's equals, so equality here depends on how
        // BillAggregatorNavModel defines it.
        if (this.model != other.model) return false

        return true
    }

    /**
     * Holds the decoder used by toBundle, toSavedStateHandle and toString; it keeps no state
     * between calls apart from its constants.
     */
    private object Statics {
        /**
         * Passed as the second argument to the per-character helper for every character decodeText
         * processes.
         */
        private const val DECODE_KEY = -1215772531
        private val methodNameBytes = byteArrayOf()

        // Decodes an obfuscated string; the per-character helpers are resolved reflectively through MethodLookup.
        fun decodeText(
            previousValue: Int,
            decodedChars: CharArray,
            keyShift: Int,
            rotation: Int,
            reverse: Boolean,
            result: Array<Any?>,
        ) {
            // Shared loop state: the helper invoked after each character receives this object
            // twice, and the loop reads state.index to decide when to stop.
            val state = IntTriple()
            // keyShift sets the output length; the rotation and reverse steps below also work over
            // keyShift characters.
            var decoded = CharArray(keyShift)
            state.index = 0
            // The loop body never changes state.index itself, so it relies on the second helper
            // call to advance it.
            while (state.index < keyShift) {
                state.current = decodedChars[state.index].code
                // Each input char is offset by previousValue before the helper transforms it
                // further.
                decoded[state.index] = (previousValue + state.current).toChar()
                val position = state.index
                val encodedChar = decoded[position]
                try {
                    // The helper is fetched by numeric id, and MethodLookup.load is called only
                    // when find returns null.
                    var method = MethodLookup.find(590080652)
                    if (method == null) {
                        method = MethodLookup.load(
                            448 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 59491).toChar(),
                            -1656254702,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    // Replaces the offset char with the helper's result for that char code and
                    // DECODE_KEY; invoke is static, so the target is null.
                    decoded[position] = (method as Method).invoke(null, encodedChar.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap errors from the invoked method, so the cause is
                    // rethrown when present and the original failure surfaces.
                    throw e.cause ?: e
                }
                // Second helper, called with the shared state, runs after every character.
                try {
                    var method = MethodLookup.find(-490233314)
                    if (method == null) {
                        method = MethodLookup.load(
                            508 - AudioTrack.getMinVolume().compareTo(0f),
                            3 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (android.os.Process.getElapsedCpuTime().compareTo(0L) + 22440).toChar(),
                            1554761600,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with keyShift 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                state.shift = rotation
                val tmpChars = CharArray(keyShift)
                System.arraycopy(decoded, 0, tmpChars, 0, keyShift)
                // The first rotation characters of the copy move to the tail of decoded.
                System.arraycopy(tmpChars, 0, decoded, keyShift - state.shift, state.shift)
                System.arraycopy(tmpChars, state.shift, decoded, 0, keyShift - state.shift)
            }
            // Reversal comes after rotation, so the two steps are applied in that order.
            if (reverse) {
                val tempArray = CharArray(keyShift)
                state.index = 0
                while (state.index < keyShift) {
                    // Mirrors positions, so index 0 takes the last character; "abc" becomes "cba".
                    tempArray[state.index] = decoded[keyShift - state.index - 1]
                    try {
                        var method = MethodLookup.find(-490233314)
                        if (method == null) {
                            method = MethodLookup.load(
                                View.combineMeasuredStates(0, 0) + 508,
                                2 - MotionEvent.axisFromString(""),
                                (22440 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                1554761600,
                                false,
                                methodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed buffer replaces decoded, so the result below uses the reversed
                // order.
                decoded = tempArray
            }
            // The string goes back through result[0], the out-parameter every caller reads and
            // casts to String.
            result[0] = String(decoded)
        }

        /**
         * Builds an ISO-8859-1 name one byte at a time, each byte being the previous value minus
         * the next entry of methodNameBytes.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            var value = 99 - second
            // All callers pass first = 0, so size is 1: the starting byte is written and the loop
            // returns before reading methodNameBytes.
            val size = 1 - first * 4
            var position = third * 2 + 4
            val out = ByteArray(size)
            var written = 0
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                // Returns once size bytes are written; the check sits after the write, so at least
                // one byte is always produced.
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Subtracts the table byte, so the table holds differences between neighbouring
                // output bytes.
                value += -methodNameBytes[position]
                position++
                written = next
            }
        }
    }

    /**
     * Read side: factory methods that rebuild the arguments, plus the decoder they use for keys
     * and messages.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private val keyChars = charArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): AggregatorEditBillFragmentArgs {
            // Points the Bundle at this class's loader so a Parcelable model can be rebuilt from
            // the app's classes.
            bundle.classLoader = AggregatorEditBillFragmentArgs::class.java.classLoader
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), byteArrayOf(0, 0, 1, 1, 1), false, keyOut)
            // A missing key skips to the final throw; only a present key leads to reading the
            // model.
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                // Repeats the interface check from toBundle so an unsupported model type fails
                // with the same kind of exception.
                if (!Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)
                ) {
                    val name = BillAggregatorNavModel::class.java.name
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), byteArrayOf(), true, messageOut)
                    throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
                }
                val modelKeyOut = arrayOfNulls<Any>(1)
                decodeChars(intArrayOf(), byteArrayOf(0, 0, 1, 1, 1), false, modelKeyOut)
                // The value is read by key and cast to a nullable model, so a stored null gives
                // null here instead of a cast error.
                val model = bundle.get((modelKeyOut[0] as String).intern()) as BillAggregatorNavModel?
                if (model != null) {
                    // The only successful return: a non-null model under the expected key.
                    return AggregatorEditBillFragmentArgs(model)
                }
                val nullOut = arrayOfNulls<Any>(1)
                decodeChars(intArrayOf(), byteArrayOf(), false, nullOut)
                // Key present but value null, which the non-null model property cannot accept.
                throw IllegalArgumentException((nullOut[0] as String).intern())
            }
            val missingOut = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), byteArrayOf(), true, missingOut)
            // Key absent from the Bundle.
            throw IllegalArgumentException((missingOut[0] as String).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): AggregatorEditBillFragmentArgs {
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), byteArrayOf(0, 0, 1, 1, 1), false, keyOut)
            // Same flow as fromBundle, but contains is checked on the SavedStateHandle and no
            // class loader is set.
            if (handle.contains((keyOut[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)
                ) {
                    val name = BillAggregatorNavModel::class.java.name
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), byteArrayOf(), true, messageOut)
                    throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
                }
                val modelKeyOut = arrayOfNulls<Any>(1)
                decodeChars(intArrayOf(), byteArrayOf(0, 0, 1, 1, 1), false, modelKeyOut)
                // get is typed to the model class and returns null when the stored value is null.
                val model = handle.get<BillAggregatorNavModel>((modelKeyOut[0] as String).intern())
                if (model != null) {
                    return AggregatorEditBillFragmentArgs(model)
                }
                val nullOut = arrayOfNulls<Any>(1)
                decodeChars(intArrayOf(), byteArrayOf(), true, nullOut)
                // Null value under the key: IllegalArgumentException, as in fromBundle.
                throw IllegalArgumentException((nullOut[0] as String).intern())
            }
            val missingOut = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), byteArrayOf(), true, missingOut)
            throw IllegalArgumentException((missingOut[0] as String).intern())
        }

        // Decodes an obfuscated string from keyChars; spec holds start, length, subtrahend and rotation.
        private fun decodeChars(spec: IntArray, flags: ByteArray?, reverse: Boolean, result: Array<Any?>) {
            // Shared index handed to the reflective advance helper; the reverse and subtract loops
            // below reuse it.
            val cursor = IndexCursor()
            val start = spec[0]
            val length = spec[1]
            val subtrahend = spec[2]
            val rotation = spec[3]
            var source = keyChars
            val translated = CharArray(source.size)
            var sourceIndex = 0
            // First pass runs one helper over every char of keyChars, building a translated copy
            // of the whole table.
            while (sourceIndex < source.size) {
                val encodedChar = source[sourceIndex]
                try {
                    var method = MethodLookup.find(848394456)
                    if (method == null) {
                        val seed = nameBytes[0].toInt()
                        method = MethodLookup.load(
                            View.MeasureSpec.getSize(0) + 78,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            (10756 - Color.argb(0, 0, 0, 0)).toChar(),
                            -1929568954,
                            false,
                            resolverName(seed, (seed + 2).toByte().toInt(), seed),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    // The helper takes one char code and returns the translated char for the same
                    // position.
                    translated[sourceIndex] = (method as Method).invoke(null, encodedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                sourceIndex++
            }
            source = translated

            var chars = CharArray(length)
            // Cuts length chars starting at start out of the translated table; this needs start +
            // length within the table.
            System.arraycopy(source, start, chars, 0, length)
            // With a flags array each char is rebuilt from itself and the previously produced
            // char, so earlier output feeds later output.
            if (flags != null) {
                val out = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    // A flag byte of 1 selects the first helper; any other value selects the
                    // second.
                    if (flags[cursor.index] == 1.toByte()) {
                        try {
                            var method = MethodLookup.find(-712647920)
                            if (method == null) {
                                val seed = nameBytes[0].toInt()
                                method = MethodLookup.load(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 484,
                                    Color.alpha(0) + 6,
                                    (33512 - Color.argb(0, 0, 0, 0)).toChar(),
                                    1810480782,
                                    false,
                                    resolverName(seed, seed, seed),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                                )
                            }
                            // Both helpers take the current char code and the char produced just
                            // before it, which starts as the zero char.
                            out[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            var method = MethodLookup.find(2099920266)
                            if (method == null) {
                                method = MethodLookup.load(
                                    71 - ExpandableListView.getPackedPositionChild(0L),
                                    6 - AudioTrack.getMinVolume().compareTo(0f),
                                    (18001 - TextUtils.indexOf("", "")).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                                )
                            }
                            // Alternative transform for positions whose flag is not 1, with the
                            // same two arguments.
                            out[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Keeps the char just produced for the next position's helper call.
                    previous = out[cursor.index]
                    // Advances cursor.index through a helper; the while loop depends on this call
                    // to end.
                    try {
                        var method = MethodLookup.find(541561906)
                        if (method == null) {
                            val seed = nameBytes[0].toInt()
                            method = MethodLookup.load(
                                461 - ViewConfiguration.getScrollFriction().compareTo(0f),
                                5 - TextUtils.lastIndexOf("", '0'),
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 54379).toChar(),
                                -1641287252,
                                false,
                                resolverName(seed, (seed + 1).toByte().toInt(), seed),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = out
            }
            // Same left rotation as decodeText: length 5, rotation 2 gives split 3, so "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // split is where the first rotation chars land and how many chars move to the
                // front.
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation; unlike the first loop, this one advances cursor.index
            // directly.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                chars = reversed
            }
            // Subtracting happens last, after rotation and reversal; with subtrahend 3 a 'd'
            // becomes 'a'.
            if (subtrahend > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    // Reads spec[2] directly; it holds the same value as subtrahend.
                    chars[cursor.index] = chars[cursor.index] - spec[2]
                    cursor.index++
                }
            }
            // The result goes back through result[0], which callers cast to String and intern.
            result[0] = String(chars)
        }

        /**
         * Builds first * 3 + 1 ISO-8859-1 bytes, starting from second * 2 + 102 and subtracting
         * successive nameBytes entries.
         */
        private fun resolverName(first: Int, second: Int, third: Int): String {
            // last is the final index written, so first = 0 produces a single byte.
            val last = first * 3
            var position = third * 4 + 5
            // Each caller varies second by 0, 1 or 2 around the same seed, which gives a different
            // starting byte for each helper name.
            var value = second * 2 + 102
            val out = ByteArray(last + 1)
            var written = -1
            while (true) {
                written++
                out[written] = value.toByte()
                // The write happens before the check, so the byte at index last is included before
                // returning.
                if (written == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // The table is read from position third * 4 + 5 onward, one entry per further
                // byte.
                value += -nameBytes[position]
                position++
            }
        }
    }

}
