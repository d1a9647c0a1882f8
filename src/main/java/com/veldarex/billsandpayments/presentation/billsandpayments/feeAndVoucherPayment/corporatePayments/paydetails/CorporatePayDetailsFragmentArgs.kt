/*
 * Wraps one CorporatePaymentsNavModel as navigation arguments and converts it to and from a Bundle
 * or a SavedStateHandle. The writers pick putParcelable or putSerializable by testing the model
 * type for Parcelable first, then Serializable, and throw UnsupportedOperationException when it is
 * neither. The readers check that the key exists, apply the same type test, cast the stored value,
 * and throw IllegalArgumentException when the key is absent or the value is null. Every key and
 * message text is built at runtime by one of two companion decoders, decodeString or decodeKeyed,
 * each writing its result into a one-element out array. Most members also advance counters kept
 * modulo 128 in the companion, so every instance shares that state.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.paydetails

import android.graphics.Color
import android.graphics.PointF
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
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import java.io.Serializable
import java.lang.reflect.Method
import protection.CharDecoderState
import protection.KeyedCharDecoder
import protection.MethodCache

/**
 * The only per-instance state is the model passed in, so equals, hashCode, copy, component1 and
 * both converters depend on nothing else about the instance.
 */
class CorporatePayDetailsFragmentArgs(
    model: CorporatePaymentsNavModel,
) : NavArgs {
    private val modelValue: CorporatePaymentsNavModel = model

    /**
     * Returns the stored model unchanged; the only side effect is the update of the shared
     * counters.
     */
    val model: CorporatePaymentsNavModel
        get() {
            val start = counterB
            val step = start + 65
            counterA = step % 128
            val value = modelValue
            val next = start + 59
            counterA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * Parcelable is tested before Serializable, so a model type that implements both is always
     * written with putParcelable and must then be read back as a Parcelable.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        when {
            Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java) -> {
                val step = counterA + 67
                counterB = step % 128
                val value = modelValue
                val out = arrayOfNulls<Any>(1)
                // Each decoder reports through out[0] rather than a return value, so the cast to
                // String must follow the call; intern() yields the pooled instance of the decoded
                // key.
                decodeString(byteArrayOf(), null, (ViewConfiguration.getJumpTapTimeout() shr 16) + 127, null, out)
                bundle.putParcelable((out[0] as String).intern(), value as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java) -> {
                val step = counterB + 93
                counterA = step % 128
                val value = modelValue
                val out = arrayOfNulls<Any>(1)
                // The parity of the freshly computed step picks which of the two offsets is passed
                // to decodeString, so the chosen offset depends on the shared counter at call
                // time.
                if (step % 2 != 0) {
                    decodeString(byteArrayOf(), null, Process.getGidForName("") + 19037, null, out)
                } else {
                    decodeString(byteArrayOf(), null, Process.getGidForName("") + 128, null, out)
                }
                bundle.putSerializable((out[0] as String).intern(), value as Serializable)
            }
            else -> {
                val out = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, (ViewConfiguration.getTouchSlop() shr 8) + 127, null, out)
                // The failure message is the model's class name followed by a decoded suffix, so
                // the type named in the exception is the declared model class.
                throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name + (out[0] as String).intern())
            }
        }
        return bundle
    }

    /**
     * Uses the same type dispatch as toBundle but stores through the handle's set operator, and
     * returns the new handle through also once the value is in place.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        when {
            Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java) -> {
                val value = modelValue
                val out = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, TextUtils.getOffsetBefore("", 0) + 127, null, out)
                // The key is decoded fresh on every call, and the value is stored as Parcelable so
                // a handle filled here is read back the same way by fromSavedStateHandle.
                it[(out[0] as String).intern()] = value as Parcelable
                val step = counterB + 91
                counterA = step % 128
            }
            Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java) -> {
                val step = counterB + 81
                counterA = step % 128
                val value = modelValue
                val out = arrayOfNulls<Any>(1)
                if (step % 2 != 0) {
                    decodeString(byteArrayOf(), null, 6937 shl TextUtils.indexOf("", '0', 0, 0), null, out)
                } else {
                    decodeString(byteArrayOf(), null, TextUtils.indexOf("", '0', 0, 0) + 128, null, out)
                }
                it[(out[0] as String).intern()] = value as Serializable
            }
            else -> {
                val out = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, 127 - TextUtils.indexOf("", "", 0, 0), null, out)
                throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name + (out[0] as String).intern())
            }
        }
    }

    /**
     * Output is a decoded prefix, the model's own toString through StringBuilder.append, then a
     * decoded suffix taken from a one-byte input.
     */
    override fun toString(): String {
        val value = modelValue
        val time = SystemClock.currentThreadTimeMillis()
        val prefixOut = arrayOfNulls<Any>(1)
        // Thread CPU time is never negative, so the sign expression gives 0 or 1 and the offset is
        // 126 or 127; for example, 0 ms gives 126 and 5 ms gives 127.
        decodeString(byteArrayOf(), null, (if (time < -1L) -1 else if (time == -1L) 0 else 1) + 126, null, prefixOut)
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(value)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-98), null, 127 - KeyEvent.keyCodeFromString(""), null, suffixOut)
        val result = builder.append((suffixOut[0] as String).intern()).toString()
        val step = counterB + 121
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Hashes only the model, which keeps equal arguments on equal hash codes, as equals compares
     * only the model.
     */
    override fun hashCode(): Int {
        val step = counterB + 11
        counterA = step % 128
        val hash = modelValue.hashCode()
        val next = counterA + 73
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * Checks identity first, then type, then compares the two models with ==, which calls the
     * model's equals and handles null.
     */
    override fun equals(other: Any?): Boolean {
        var start = counterB
        val step = start + 77
        counterA = step % 128
        if (this === other) {
            start += 31
            counterA = start % 128
            return true
        }
        if (other !is CorporatePayDetailsFragmentArgs) {
            start += 121
            counterA = start % 128
            return false
        }
        if (modelValue != other.modelValue) {
            return false
        }
        val next = counterA + 61
        counterB = next % 128
        if (next % 2 == 0) {
            val crash = 51 / 0
        }
        return true
    }

    /**
     * Builds a new instance and leaves this one untouched; with no argument the new instance holds
     * the same model reference.
     */
    fun copy(model: CorporatePaymentsNavModel = modelValue): CorporatePayDetailsFragmentArgs {
        val args = CorporatePayDetailsFragmentArgs(model)
        val step = counterA + 59
        counterB = step % 128
        return args
    }

    /**
     * Lets callers destructure, as in val (model) = args, returning the same stored model as the
     * getter.
     */
    operator fun component1(): CorporatePaymentsNavModel {
        val step = counterB + 73
        var next = step % 128
        counterA = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = modelValue
        next++
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Holds the decoder tables, flags, keys and counters. They are plain mutable fields shared by
     * every instance and by all calls to the two factory methods.
     */
    companion object {
        private const val SEED_BASE = 52
        private val seedBytes = byteArrayOf()
        /**
         * Step counters written by decodeString while it walks the table, kept modulo 128 like the
         * instance counters.
         */
        private var decodeStepA = 0
        private var decodeStepB = 1

        // Control-flow counters shared by the instance members
        private var counterA = 0
        private var counterB = 1
        private var initCounterA = 0
        private var initCounterB = 1

        /**
         * Replaced in decodeString by a converted copy only within one call; the stored field
         * keeps the array set in initDecoderTables.
         */
        private var charTable: CharArray? = null
        private var tableKey = 0
        /**
         * Both flags steer decodeString: byte input is checked first, char input next, and the int
         * array is read only when both are false.
         */
        private var useCharInput = false
        private var useByteInput = false

        private const val COMPANION_SEED_BASE = 138
        private val companionSeedBytes = byteArrayOf()
        private var keyedStepA = 0
        private var keyedStepB = 1
        private var companionCounterA = 0
        private var companionCounterB = 1
        /**
         * One long key used twice by decodeKeyed: XORed with a constant before
         * KeyedCharDecoder.prepare, and passed raw to the per-character call.
         */
        private var keySeed = 614996148416979275L

        /**
         * Runs when the companion is first initialised, which happens before any member can call
         * decodeString, so the table, key and flags are already set.
         */
        init {
            initDecoderTables()
            val step = initCounterA + 101
            initCounterB = step % 128
        }

        /**
         * Reads the model back from a Bundle; both the missing-key case and the null-value case
         * end in IllegalArgumentException, with messages from separate decodeKeyed calls.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CorporatePayDetailsFragmentArgs {
            val step = companionCounterA + 53
            companionCounterB = step % 128
            // The class loader is set before any lookup so that the model's class can be resolved
            // when the bundle unparcels its contents.
            bundle.setClassLoader(CorporatePayDetailsFragmentArgs::class.java.classLoader)
            val keyOut = arrayOfNulls<Any>(1)
            // Color.red(0) is 0, so the seed passed here is 1.
            decodeKeyed(1 - Color.red(0), charArrayOf(), keyOut)
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                // The nested test throws only when the model type is neither Parcelable nor
                // Serializable; otherwise control falls through to the read.
                if (!Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    val next = companionCounterB + 37
                    companionCounterA = next % 128
                    if (!Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                        val friction = ViewConfiguration.getScrollFriction()
                        val out = arrayOfNulls<Any>(1)
                        decodeKeyed(if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1, charArrayOf(), out)
                        throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name + (out[0] as String).intern())
                    }
                }
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val modelKeyOut = arrayOfNulls<Any>(1)
                decodeKeyed(1 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), charArrayOf(), modelKeyOut)
                // Bundle.get returns an untyped value; a stored value of another type fails this
                // cast with ClassCastException, not with the argument errors below.
                val model = bundle.get((modelKeyOut[0] as String).intern()) as CorporatePaymentsNavModel?
                if (model != null) {
                    return CorporatePayDetailsFragmentArgs(model)
                }
                val minVolume = AudioTrack.getMinVolume()
                val out = arrayOfNulls<Any>(1)
                decodeKeyed(1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), charArrayOf(), out)
                throw IllegalArgumentException((out[0] as String).intern())
            }
            val out = arrayOfNulls<Any>(1)
            // Reached only when containsKey is false, so callers can tell a missing argument from
            // a present but null one by the message.
            decodeKeyed(1 - View.resolveSize(0, 0), charArrayOf(), out)
            throw IllegalArgumentException((out[0] as String).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CorporatePayDetailsFragmentArgs {
            val timeout = ViewConfiguration.getZoomControlsTimeout()
            val keyOut = arrayOfNulls<Any>(1)
            decodeKeyed(if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1, charArrayOf(), keyOut)
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    val step = companionCounterB + 115
                    companionCounterA = step % 128
                    if (!Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                        val out = arrayOfNulls<Any>(1)
                        decodeKeyed(TextUtils.indexOf("", "") + 1, charArrayOf(), out)
                        throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name + (out[0] as String).intern())
                    }
                }
                val friction = ViewConfiguration.getScrollFriction()
                val modelKeyOut = arrayOfNulls<Any>(1)
                decodeKeyed(if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1, charArrayOf(), modelKeyOut)
                // The value is fetched as Any and then cast, so a value of another type fails with
                // ClassCastException here.
                val model = savedStateHandle.get<Any>((modelKeyOut[0] as String).intern()) as CorporatePaymentsNavModel?
                if (model != null) {
                    val args = CorporatePayDetailsFragmentArgs(model)
                    val next = companionCounterA + 91
                    companionCounterB = next % 128
                    if (next % 2 == 0) {
                        val crash = 3 / 0
                    }
                    return args
                }
                val maxVolume = AudioTrack.getMaxVolume()
                val out = arrayOfNulls<Any>(1)
                decodeKeyed(if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1, charArrayOf(), out)
                throw IllegalArgumentException((out[0] as String).intern())
            }
            val out = arrayOfNulls<Any>(1)
            decodeKeyed(1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(), out)
            throw IllegalArgumentException((out[0] as String).intern())
        }

        /**
         * Sets the table, the int key and both input flags; with both flags true, decodeString
         * takes its byte-input branch.
         */
        private fun initDecoderTables() {
            charTable = charArrayOf()
            tableKey = 2083946406
            useCharInput = true
            useByteInput = true
        }

        // Decodes an encrypted string constant through the char table into out[0]
        private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            val state = CharDecoderState()
            var table = charTable
            if (table != null) {
                val step = decodeStepA + 5
                decodeStepB = step % 128
                val length = table.size
                val converted = CharArray(length)
                // The start position follows the parity of the step; when it starts at 1,
                // converted[0] keeps its default zero char.
                var position = if (step % 2 == 0) 1 else 0
                while (position < length) {
                    val next = decodeStepA + 57
                    decodeStepB = next % 128
                    val current = table[position]
                    val charValue = try {
                        // The Method is looked up by a fixed id first and is resolved through
                        // MethodCache.resolve only when the lookup gives null.
                        var method = MethodCache.lookup(884647761)
                        if (method == null) {
                            method = MethodCache.resolve(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 48,
                                6 - Color.blue(0),
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors from the invoked method in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                    converted[position] = charValue
                    position++
                    val after = decodeStepB + 51
                    decodeStepA = after % 128
                }
                table = converted
            }
            val key = tableKey
            val intValue = try {
                var method = MethodCache.lookup(-527748713)
                if (method == null) {
                    val first = (Process.myPid() shr 22) + 535
                    val second = 2 - KeyEvent.getModifierMetaStateMask().toByte()
                    val marker = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    method = MethodCache.resolve(first, second, marker, 1592218633, false, buildName(0, 0, 1), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte path adds the offset to each byte, while the char and int paths subtract it
            // from each element, so the same offset does not give the same index on different
            // paths.
            if (useByteInput) {
                state.length = bytes.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - intValue).toChar()
                    // Nothing else in this loop changes state.index, so the loop advances only
                    // through this reflected call on the shared state object.
                    try {
                        var method = MethodCache.lookup(-986271398)
                        if (method == null) {
                            val first = 296 - (Process.myPid() shr 22)
                            val second = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val complex = TypedValue.complexToFloat(0)
                            val marker = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar()
                            method = MethodCache.resolve(first, second, marker, 2069550276, false, buildName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // This path reads chars with !!, so it needs a non-null chars array whenever the byte
            // flag is false.
            if (useCharInput) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val step = decodeStepA + 63
                    decodeStepB = step % 128
                    result[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - intValue).toChar()
                    try {
                        var method = MethodCache.lookup(-986271398)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 296
                            val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 6
                            val marker = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                            method = MethodCache.resolve(first, second, marker, 2069550276, false, buildName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Reached only when both flags are false; unlike the other paths it advances
            // state.index itself and makes no reflected call per element.
            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - intValue).toChar()
                state.index++
            }
            out[0] = String(result)
        }

        /**
         * Builds an ISO-8859-1 string from a running byte value decremented by seedBytes entries.
         * With b = 0 the result has one byte and the loop never runs, so buildName(0, 0, 1) gives
         * the byte 112 and buildName(0, 0, 0) gives 116.
         */
        private fun buildName(b: Byte, b1: Byte, b2: Byte): String {
            val source = seedBytes
            val count = b * 3
            var value = 116 - b2 * 4
            var position = 4 - b1 * 4
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            result[index] = value.toByte()
            while (index != last) {
                value -= source[position]
                position++
                index++
                result[index] = value.toByte()
            }
            return String(result, Charsets.ISO_8859_1)
        }

        // Decodes an encrypted string constant with the long key into out[0]
        private fun decodeKeyed(seed: Int, chars: CharArray, out: Array<Any?>) {
            val state = KeyedCharDecoder()
            val decoded = KeyedCharDecoder.prepare(keySeed xor -0x25bb913bc27165a8L, chars, seed)
            state.index = 4
            val step = keyedStepA + 119
            keyedStepB = step % 128
            // As in decodeString, state.index advances only through the second reflected call,
            // which receives the state object twice.
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                val target = state.index
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val position = state.offset.toLong()
                val key = keySeed
                val charValue = try {
                    var method = MethodCache.lookup(-212998403)
                    if (method == null) {
                        val first = (Process.myPid() shr 22) + 106
                        val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                        val length = PointF.length(0.0f, 0.0f)
                        val marker = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 53785).toChar()
                        method = MethodCache.resolve(first, second, marker, 1294041955, false, buildCompanionName(0, 0, 0), arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[target] = charValue
                try {
                    var method = MethodCache.lookup(1863778244)
                    if (method == null) {
                        method = MethodCache.resolve(
                            View.MeasureSpec.getSize(0) + 60,
                            6 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (43249 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = keyedStepB + 31
                keyedStepA = next % 128
            }
            // The four mask entries are left out, so the result has decoded.size - 4 chars.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Emits value, then adds companionSeedBytes entries as it goes. With s1 = 0 the size is 1,
         * so the call buildCompanionName(0, 0, 0) returns one byte of value 67 before it reads the
         * source array.
         */
        private fun buildCompanionName(b: Byte, s: Short, s1: Short): String {
            var position = 3 - s * 3
            var value = b * 2 + 67
            val source = companionSeedBytes
            val size = s1 * 3 + 1
            val result = ByteArray(size)
            var index = 0
            while (true) {
                position++
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source[position]
                index = next
            }
        }
    }
}
