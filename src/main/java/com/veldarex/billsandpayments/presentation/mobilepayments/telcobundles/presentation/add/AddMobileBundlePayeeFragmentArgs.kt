/*
 * Holds one BundlesGenericModel as navigation arguments and moves it into and out of a Bundle or
 * SavedStateHandle. Storage is Parcelable when the model class implements it, otherwise
 * Serializable, and otherwise an UnsupportedOperationException is thrown. Key and message strings
 * are rebuilt at runtime by two private companion decoders, decodeText and decodeKeyText, which
 * call helper methods found through MethodLookup. Most members also advance paired companion
 * counters modulo 128 and throw NullPointerException depending on their parity, so whether a call
 * returns depends on the calls made before it.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntArrayUtils
import app.reflect.IntTriple
import runtime.MethodLookup

/**
 * Single-value argument holder; the model passed in is the only instance state, and every
 * accessor, equality check and serializer reads it through payment.
 */
class AddMobileBundlePayeeFragmentArgs(
    bundlePayment: BundlesGenericModel
) : NavArgs {
    /**
     * Backing field read by every member; the public bundlePayment property only wraps it with the
     * counter step.
     */
    private val payment: BundlesGenericModel = bundlePayment

    val bundlePayment: BundlesGenericModel
        get() {
            // With the starting branchIndex of 1, step is 8, branchState becomes 8, and the even
            // parity lets the getter return payment instead of throwing.
            val step = branchIndex + 7
            branchState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return payment
        }

    /**
     * Writes payment under one key, choosing the storage call from the model class's interfaces;
     * fromBundle must find the same key to read it back.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            // Parcelable is checked before Serializable, so a model implementing both is always
            // stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                val step = branchState + 29
                branchIndex = step % 128
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // TextUtils.indexOf on an empty string finds nothing and returns -1, so the offset
                // passed here is 252 - (-1) = 253.
                putParcelable(decodeText(252 - TextUtils.indexOf("", '0'), charArrayOf(), (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 13, TextUtils.getCapsMode("", 0, 0) + 14, true).intern(), this@AddMobileBundlePayeeFragmentArgs.payment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                // The shifted timeouts only feed decodeText's arguments; the value written is
                // payment cast to Serializable.
                putSerializable(decodeText((ViewConfiguration.getTapTimeout() shr 16) + 253, charArrayOf(), 14 - (ViewConfiguration.getLongPressTimeout() shr 16), (ViewConfiguration.getTapTimeout() shr 16) + 14, true).intern(), this@AddMobileBundlePayeeFragmentArgs.payment as Serializable)
                val step = branchState + 123
                branchIndex = step % 128
            } else {
                // Reached only when the model is neither Parcelable nor Serializable; the message
                // is the class name followed by a decoded suffix.
                throw UnsupportedOperationException(BundlesGenericModel::class.java.name + decodeText(View.MeasureSpec.makeMeasureSpec(0, 0) + 239, charArrayOf(), TextUtils.indexOf("", '0', 0) + 63, (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 43, true).intern())
            }
        }
    }

    /**
     * Same storage preference as toBundle, with the checks nested the other way: the outer test
     * rejects non-Parcelable models first and then looks for Serializable.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            if (!Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val step = branchState + 63
                    branchIndex = step % 128
                    set(decodeText((ViewConfiguration.getLongPressTimeout() shr 16) + 253, charArrayOf(), 14 - (ViewConfiguration.getFadingEdgeLength() shr 16), 14 - View.getDefaultSize(0, 0), true).intern(), this@AddMobileBundlePayeeFragmentArgs.payment as Serializable)
                } else {
                    // Converting zero quarter-seconds gives 0.0, so the sign expression yields 0
                    // and the offset stays 239.
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    throw UnsupportedOperationException(BundlesGenericModel::class.java.name + decodeText(239 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), charArrayOf(), 62 - View.getDefaultSize(0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 44, true).intern())
                }
            } else {
                // Parcelable branch; it advances the counters from branchIndex into branchState,
                // the reverse direction of the Serializable branch above.
                val step = branchIndex + 107
                branchState = step % 128
                set(decodeText(252 - MotionEvent.axisFromString(""), charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0) + 14, 13 - Process.getGidForName(""), true).intern(), this@AddMobileBundlePayeeFragmentArgs.payment as Parcelable)
            }
        }
    }

    /**
     * Builds the text as a decoded prefix, then the payment's own toString, then a decoded suffix.
     */
    override fun toString(): String {
        val bundlePayment = this.payment
        val prefix = decodeText(246 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(), 46 - TextUtils.indexOf("", '0'), 46 - View.MeasureSpec.getMode(0), false).intern()
        val builder = StringBuilder(prefix).append(bundlePayment)
        val minVolume = AudioTrack.getMinVolume()
        val length = PointF.length(0.0f, 0.0f)
        // The suffix is decoded from a one-char source with reverse disabled, unlike the keys,
        // which pass an empty source with reverse enabled.
        val text = builder.append(decodeText((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 188, charArrayOf('\u0000'), 1 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), -TextUtils.indexOf("", '0', 0, 0), false).intern()).toString()
        val step = branchState + 99
        branchIndex = step % 128
        // When branchState is 0 on entry, step is 99, odd, so the text is returned; an even step
        // throws instead.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Hash depends only on payment, which keeps it consistent with equals comparing payment.
     */
    override fun hashCode(): Int {
        val step = branchState + 55
        branchIndex = step % 128
        val parity = step % 2
        val bundlePayment = this.payment
        // On an even step the payment hash is still computed but discarded before throwing.
        if (parity == 0) {
            bundlePayment.hashCode()
            throw NullPointerException()
        }
        return bundlePayment.hashCode()
    }

    /**
     * The counter check runs before the identity test, so even comparing an object with itself can
     * throw.
     */
    override fun equals(other: Any?): Boolean {
        val step = branchState + 101
        var index = step % 128
        branchIndex = index
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // Identity shortcut; it also advances branchState from the updated index.
        if (this === other) {
            index += 91
            branchState = index % 128
            return true
        }
        if (other !is AddMobileBundlePayeeFragmentArgs) {
            return false
        }
        // Two holders are equal when their models are equal by BundlesGenericModel.equals.
        return payment == other.payment
    }

    /**
     * Builds the new holder first and only then runs the counter check, so a throw discards the
     * new instance; the default argument keeps the current model.
     */
    fun copy(bundlePayment: BundlesGenericModel = this.payment): AddMobileBundlePayeeFragmentArgs {
        val args = AddMobileBundlePayeeFragmentArgs(bundlePayment)
        val step = branchIndex + 95
        branchState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Supports destructuring such as val (model) = args, returning the same payment the property
     * returns.
     */
    operator fun component1(): BundlesGenericModel {
        val step = branchIndex + 53
        branchState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return payment
    }

    /**
     * Shared state for every instance: a fixed decode key, empty byte and int tables used for
     * helper names and the key schedule, and counter pairs each kept in 0..127 by the modulo
     * steps.
     */
    companion object {
        private var decodeKey = 0
        private val charNameBytes = byteArrayOf()
        /**
         * Only ever used as charNameSeed and 3, which is 1, as the base byte for methodName.
         */
        private val charNameSeed = 133
        private var decodeState = 0
        private var decodeIndex = 1
        private var branchState = 0
        private var branchIndex = 1
        private var initState = 0
        private var initIndex = 1

        private val intNameBytes = byteArrayOf()
        private var keyDecodeState = 0
        private var keyDecodeIndex = 1
        private var companionState = 0
        private var companionIndex = 1
        /**
         * Nullable, so decodeKeyText can skip converting it; it is read there but never
         * reassigned.
         */
        private var keySchedule: IntArray? = intArrayOf()

        /**
         * Sets decodeKey before any decoder runs; with initIndex 1, initState ends at 26.
         */
        init {
            initDecodeKey()
            val step = initIndex + 25
            initState = step % 128
        }

        private fun initDecodeKey() {
            decodeKey = -1215772488
        }

        /**
         * Rebuilds an encoded string: shifts each char by [offset], passes it through a
         * reflectively resolved transform, then optionally rotates and reverses the result.
         */
        private fun decodeText(offset: Int, source: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // IntTriple carries the loop index, current char value and rotation shift, so the
            // reflective helpers can read and update them.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this loop body increments state.index; the loop relies on the helper call
            // that receives state to move it forward.
            while (state.index < length) {
                state.value = source[state.index].code
                // Each output char starts as the source char code plus offset, truncated to a
                // 16-bit char.
                chars[state.index] = (offset + state.value).toChar()
                val position = state.index
                val current = chars[position]
                val key = decodeKey
                // The first helper maps (char code, decodeKey) to a new char, and its result
                // overwrites the shifted char in place.
                val mapped = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    // A cached Method is looked up by id first; loadMethod is only called when the
                    // cache returns null.
                    var method = MethodLookup.findMethod(590080652)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.loadMethod(448 - Color.alpha(0), 6 - (Process.myTid() shr 22), (59491 - View.MeasureSpec.getMode(0)).toChar(), -1656254702, false, methodName(b, b1.toInt(), b1.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception to the caller.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[position] = mapped
                // The second helper gets the same IntTriple as both arguments, once per char.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.findMethod(-490233314)
                    if (method == null) {
                        val b = (charNameSeed and 3).toByte()
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.loadMethod(TextUtils.indexOf("", "") + 508, KeyEvent.getModifierMetaStateMask().toByte() + 4, (22441 - KeyEvent.getDeadChar(0, 0)).toChar(), 1554761600, false, methodName(b, b1.toInt(), b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, copy[0..1] lands at
            // chars[3..4] and copy[2..4] at chars[0..2], turning abcde into cdeab; rotation must
            // not exceed length.
            if (rotation > 0) {
                val step = decodeIndex + 35
                decodeState = step % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal fills a new array from the end of chars and replaces chars only after the
            // loop, so reads never see partially reversed data.
            if (reverse) {
                val step = decodeIndex + 103
                decodeState = step % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val turn = decodeState + 97
                    decodeIndex = turn % 128
                    if (turn % 2 == 0) {
                        reversed[state.index] = chars[(length - state.index) % 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodLookup.findMethod(-490233314)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val b = (charNameSeed and 3).toByte()
                                val b1 = (b - 1).toByte()
                                method = MethodLookup.loadMethod(((Process.getThreadPriority(0) + 20) shr 6) + 508, (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2, (22441 - View.combineMeasuredStates(0, 0)).toChar(), 1554761600, false, methodName(b, b1.toInt(), b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    } else {
                        // Odd-parity path: index i takes chars[length - 1 - i], so for length 3
                        // the order becomes 2, 1, 0.
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodLookup.findMethod(-490233314)
                            if (method == null) {
                                val b = (charNameSeed and 3).toByte()
                                val b1 = (b - 1).toByte()
                                method = MethodLookup.loadMethod((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 508, TextUtils.lastIndexOf("", '0', 0, 0) + 4, ((ViewConfiguration.getEdgeSlop() shr 16) + 22441).toChar(), 1554761600, false, methodName(b, b1.toInt(), b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                }
                chars = reversed
            }
            // The decoded text is built after rotation and reversal, so callers receive the final
            // ordering.
            val text = String(chars)
            val step = decodeState + 1
            decodeIndex = step % 128
            if (step % 2 == 0) {
                val trap = 51 / 0
                return text
            }
            return text
        }

        // Builds the name of a reflectively resolved helper from charNameBytes.
        private fun methodName(base: Byte, count: Int, start: Int): String {
            // Builds a byte string of count * 3 + 1 bytes: the first is 99 - base, and each later
            // byte adds the next table entry to the running value.
            var cursor = 4 - start * 2
            val last = count * 3
            val source = charNameBytes
            var value = 99 - base
            val result = ByteArray(last + 1)
            var position = 0
            // A null table would make the start cursor and value shift, but charNameBytes is a
            // non-null val, so this branch is not taken.
            if (source == null) {
                cursor++
                value += last
            }
            // All current callers pass count 0, so last is 0 and the loop returns a one-byte
            // string without reading the table.
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val step = source[cursor]
                cursor++
                value += step
            }
        }

        /**
         * Reads the argument back from a Bundle, requiring the key and a non-null value, each with
         * its own IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddMobileBundlePayeeFragmentArgs {
            // Setting the bundle's class loader to this class's loader lets the model's class be
            // resolved when the stored value is unparceled.
            bundle.classLoader = AddMobileBundlePayeeFragmentArgs::class.java.classLoader
            // myPid() is below 2^22 on Linux, so the shift is 0 and the requested key length is
            // 14.
            if (bundle.containsKey(decodeKeyText(14 - (Process.myPid() shr 22), intArrayOf()).intern())) {
                val step = companionState + 63
                companionIndex = step % 128
                // Rejects a model type that could not have been written by toBundle, before
                // reading the value.
                if (!Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java) && !Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    throw UnsupportedOperationException(BundlesGenericModel::class.java.name + decodeKeyText(KeyEvent.keyCodeFromString("") + 62, intArrayOf()).intern())
                }
                // Color.blue(0) is 0, so the same 14-character key is requested for the read as
                // for the presence check.
                val bundlesGenericModel = bundle.get(decodeKeyText(Color.blue(0) + 14, intArrayOf()).intern()) as BundlesGenericModel?
                if (bundlesGenericModel != null) {
                    val args = AddMobileBundlePayeeFragmentArgs(bundlesGenericModel)
                    val next = companionState + 33
                    companionIndex = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                // A key that is present but holds null fails here rather than producing a holder
                // with no model.
                throw IllegalArgumentException(decodeKeyText(TextUtils.lastIndexOf("", '0') + 77, intArrayOf()).intern())
            }
            val maxVolume = AudioTrack.getMaxVolume()
            // A missing key ends here; getMaxVolume is positive, so the sign expression is 1 and
            // the length is 87.
            throw IllegalArgumentException(decodeKeyText(88 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), intArrayOf()).intern())
        }

        /**
         * SavedStateHandle counterpart of fromBundle, with the same type check and the same two
         * failure cases.
         */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): AddMobileBundlePayeeFragmentArgs {
            val step = companionState + 113
            companionIndex = step % 128
            // With companionState 0, step is 113, odd, so the second branch runs and indexOf's -1
            // gives a length of 13 - (-1) = 14.
            val hasKey = if (step % 2 == 0) {
                handle.contains(decodeKeyText(23 % TextUtils.indexOf("", ']'), intArrayOf()).intern())
            } else {
                handle.contains(decodeKeyText(13 - TextUtils.indexOf("", '0'), intArrayOf()).intern())
            }
            if (hasKey) {
                if (!Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val next = companionState + 91
                    companionIndex = next % 128
                    if (!Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                        throw UnsupportedOperationException(BundlesGenericModel::class.java.name + decodeKeyText(62 - Color.blue(0), intArrayOf()).intern())
                    }
                }
                // complexToFloat(0) is 0.0, so the sign expression is 0 and the lookup uses length
                // 14, matching the contains check.
                val complexToFloat = TypedValue.complexToFloat(0)
                val bundlesGenericModel = handle.get<BundlesGenericModel>(decodeKeyText(14 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1), intArrayOf()).intern())
                if (bundlesGenericModel != null) {
                    return AddMobileBundlePayeeFragmentArgs(bundlesGenericModel)
                }
                // A stored null value is reported separately from a missing key.
                throw IllegalArgumentException(decodeKeyText(75 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), intArrayOf()).intern())
            }
            throw IllegalArgumentException(decodeKeyText(86 - TextUtils.lastIndexOf("", '0', 0), intArrayOf()).intern())
        }

        /**
         * Decodes a string stored two chars per int: each pair of ints runs through 16 rounds
         * of a block transform keyed by the key schedule.
         */
        private fun decodeKeyText(length: Int, source: IntArray): String {
            // Works in 32-bit blocks: each source pair forms left and right words, which pass
            // through 16 keyed rounds and two final key XORs before being written back as four
            // chars.
            val block = IntArrayUtils()
            val quad = CharArray(4)
            val chars = CharArray(source.size * 2)
            // Each schedule entry is passed through an int-to-int helper; only the size of this
            // converted copy is used afterwards.
            var keys = keySchedule
            if (keys != null) {
                val count = keys.size
                val converted = IntArray(count)
                var position = 0
                while (position < count) {
                    val step = keyDecodeState + 75
                    keyDecodeIndex = step % 128
                    if (step % 2 == 0) {
                        val entry = keys[position]
                        val mapped = try {
                            val args = arrayOf<Any?>(entry)
                            var method = MethodLookup.findMethod(-642622809)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                method = MethodLookup.loadMethod(510 - TextUtils.indexOf("", '0', 0, 0), 4 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), (37198 - (Process.myPid() shr 22)).toChar(), 1742618425, false, keyMethodName(b, b1.toShort(), (-b1).toByte()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        converted[position] = mapped
                        continue
                    }
                    val entry = keys[position]
                    val mapped = try {
                        val args = arrayOf<Any?>(entry)
                        var method = MethodLookup.findMethod(-642622809)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.loadMethod((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 510, ExpandableListView.getPackedPositionGroup(0L) + 3, (-16740018 - Color.rgb(0, 0, 0)).toChar(), 1742618425, false, keyMethodName(b, b1.toShort(), (-b1).toByte()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    converted[position] = mapped
                    position++
                }
                val step = keyDecodeIndex + 1
                keyDecodeState = step % 128
                keys = converted
            }
            // expanded has as many slots as the schedule; the rounds read indices 0 to 17, so the
            // schedule needs at least 18 entries.
            val count = keys!!.size
            val expanded = IntArray(count)
            // The schedule is converted a second time, independently, and that copy is what fills
            // expanded.
            var schedule = keySchedule
            if (schedule != null) {
                val scheduleCount = schedule.size
                val convertedSchedule = IntArray(scheduleCount)
                for (position in 0 until scheduleCount) {
                    val step = keyDecodeIndex + 21
                    keyDecodeState = step % 128
                    val entry = schedule[position]
                    val mapped = try {
                        val args = arrayOf<Any?>(entry)
                        var method = MethodLookup.findMethod(-642622809)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.loadMethod(KeyEvent.getModifierMetaStateMask().toByte() + 512, 3 - ((Process.getThreadPriority(0) + 20) shr 6), (37198 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(), 1742618425, false, keyMethodName(b, b1.toShort(), (-b1).toByte()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    convertedSchedule[position] = mapped
                }
                schedule = convertedSchedule
            }
            System.arraycopy(schedule!!, 0, expanded, 0, count)
            block.index = 0
            // source is read two ints per block, so it must have an even length; nothing in this
            // body advances block.index, which is left to the helper call at the end of the block.
            while (block.index < source.size) {
                // Each 32-bit int is split into its high and low 16 bits, e.g. 0x12345678 gives
                // chars 0x1234 and 0x5678, then rejoined into left and right.
                quad[0] = (source[block.index] shr 16).toChar()
                quad[1] = source[block.index].toChar()
                quad[2] = (source[block.index + 1] shr 16).toChar()
                quad[3] = source[block.index + 1].toChar()
                block.left = (quad[0].code shl 16) + quad[1].code
                block.right = (quad[2].code shl 16) + quad[3].code
                // expanded is shuffled before and after every block, so later blocks use a
                // different key order than the first.
                IntArrayUtils.shuffle(expanded)
                val step = keyDecodeIndex + 31
                keyDecodeState = step % 128
                var round = 0
                // Each round XORs left with round key k[round], mixes it, passes it to a
                // reflective helper along with block, then moves right into left and the helper's
                // result into right.
                while (round < 16) {
                    block.left = block.left xor expanded[round]
                    val mixed = IntArrayUtils.mix(block.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = block
                        args[2] = block
                        args[1] = mixed
                        args[0] = block
                        var method = MethodLookup.findMethod(1115630962)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.loadMethod((ViewConfiguration.getScrollDefaultDelay() shr 16) + 535, (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2, (Color.rgb(0, 0, 0) + 16777216).toChar(), -65845012, false, keyMethodName(b, b1.toShort(), (b1 + 1).toByte()), arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block.left = block.right
                    block.right = next
                    round++
                    val roundStep = keyDecodeIndex + 67
                    keyDecodeState = roundStep % 128
                }
                // Undoing the last round's exchange before the output XORs, which use entries 16
                // and 17.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor expanded[16]
                block.left = block.left xor expanded[17]
                // Unsigned shifts split each word back into high and low halves, so sign bits do
                // not spread into the chars.
                quad[0] = (block.left ushr 16).toChar()
                quad[1] = block.left.toChar()
                quad[2] = (block.right ushr 16).toChar()
                quad[3] = block.right.toChar()
                IntArrayUtils.shuffle(expanded)
                // Four chars are written per block starting at block.index * 2, which fits the
                // source.size * 2 output array when block.index counts ints.
                chars[block.index * 2] = quad[0]
                chars[block.index * 2 + 1] = quad[1]
                chars[block.index * 2 + 2] = quad[2]
                chars[block.index * 2 + 3] = quad[3]
                try {
                    val args = arrayOf<Any?>(block, block)
                    var method = MethodLookup.findMethod(-286704317)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.loadMethod(25 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), 6 - Drawable.resolveOpacity(0, 0), (10249 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), 1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length chars are returned, so callers choose how much of the decoded
            // output they receive.
            return String(chars, 0, length)
        }

        // Builds the name of a reflectively resolved helper from intNameBytes.
        private fun keyMethodName(base: Byte, start: Short, bias: Byte): String {
            // Builds a byte string of 1 - base * 3 bytes: the first is 101 - bias, and each later
            // byte subtracts the next table entry from the running value.
            val span = base * 3
            var cursor = start + 4
            var value = 101 - bias
            val source = intNameBytes
            val result = ByteArray(1 - span)
            val last = 0 - span
            var position = 0
            // intNameBytes is a non-null val, so this branch is not taken.
            if (source == null) {
                value = cursor + -value
            }
            // Callers pass base 0, so span and last are 0 and the loop returns a single byte
            // without reading intNameBytes.
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                cursor++
                position++
                value += -source[cursor]
            }
        }
    }
}
