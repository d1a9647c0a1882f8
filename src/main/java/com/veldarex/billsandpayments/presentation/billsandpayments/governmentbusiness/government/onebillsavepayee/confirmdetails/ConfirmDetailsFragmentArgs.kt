/*
 * Holds the single PayGovernmentModel argument of the confirm-details screen and moves it into and
 * out of a Bundle or a SavedStateHandle. The writers (toBundle, toSavedStateHandle) build their
 * key text with decodeChars. The readers (fromBundle, fromSavedStateHandle) build theirs with
 * decodeBlocks, so a round trip only works when both decoders yield the same text. Equality,
 * hashing, copy and destructuring all delegate to the wrapped model. Shared counters in the
 * companion object are updated by most members. The companion init sets charKey when the class is
 * first used, before any decoding can run.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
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
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import decoder.BlockDecodeState
import decoder.CharDecodeState
import decoder.MethodRegistry
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Kotlin classes are final unless marked open, so the is-check in equals matches exactly this
 * class. The constructor parameter is only copied into storedPayModel; every member reads that
 * field.
 */
class ConfirmDetailsFragmentArgs(payModel: PayGovernmentModel) : NavArgs {

    /**
     * Backing field for the getter, toString, equals, hashCode and copy's default argument; it is
     * never reassigned after construction.
     */
    private val storedPayModel: PayGovernmentModel = payModel

    /**
     * Returns the model given to the constructor; the counter arithmetic around it does not alter
     * the value read into model.
     */
    val payModel: PayGovernmentModel
        get() {
            val seed = callSeed
            val next = seed + 101
            callState = next % 128
            val model = storedPayModel
            val after = seed + 89
            callState = after % 128
            if (after % 2 != 0) {
                val failure = 45 / 0
            }
            return model
        }

    /**
     * Serializes the model under a decoded key, choosing the container method by which interface
     * the model's class implements.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class PayGovernmentModel, not on the runtime object, so
        // the same branch is taken on every call; Parcelable is preferred when both interfaces
        // apply.
        if (Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
            val next = callSeed + 45
            callState = next % 128
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The key text is produced at run time: each char is offset, then optionally rotated.
            // The arguments mix constants with signs or shifted values of framework settings, so
            // the exact inputs come from the device.
            val key = decodeChars(
                207 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                charArrayOf(),
                Color.red(0) + 9,
                5 - View.MeasureSpec.getSize(0),
                false
            ).intern()
            // The cast cannot fail here because the class check above proved the model's type
            // implements Parcelable.
            result.putParcelable(key, storedPayModel as Parcelable)
            return result
        }
        // Reached only when the model is not Parcelable; Serializable is the second and last
        // supported form.
        if (Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
            val next = callState + 39
            callSeed = next % 128
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val key = decodeChars(
                206 - (ViewConfiguration.getLongPressTimeout() shr 16),
                charArrayOf(),
                10 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                MotionEvent.axisFromString("") + 6,
                false
            ).intern()
            result.putSerializable(key, storedPayModel as Serializable)
            return result
        }
        // Neither interface applies, so no Bundle can hold the model; this path always ends in the
        // exception below.
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val suffix = decodeChars(
            192 - (Process.myPid() shr 22),
            charArrayOf(),
            TextUtils.lastIndexOf("", '0') + 63,
            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3,
            false
        ).intern()
        // The message is the model's fully qualified class name followed by decoded text, and the
        // half-filled Bundle is discarded.
        throw UnsupportedOperationException(PayGovernmentModel::class.java.getName() + suffix)
    }

    /**
     * Same type dispatch as toBundle, writing into a fresh SavedStateHandle instead.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
            val next = callState + 53
            callSeed = next % 128
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val key = decodeChars(
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 205,
                charArrayOf(),
                8 - MotionEvent.axisFromString(""),
                (ViewConfiguration.getTouchSlop() shr 8) + 5,
                false
            ).intern()
            // SavedStateHandle.set stores the value under the key; a later contains with the same
            // key sees it.
            result.set(key, storedPayModel as Parcelable)
            return result
        }
        // Serializable fallback, reached only when the Parcelable check failed.
        if (Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
            val next = callSeed + 73
            callState = next % 128
            val uptimeMillis = SystemClock.uptimeMillis()
            val key = decodeChars(
                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 205,
                charArrayOf(),
                9 - Color.argb(0, 0, 0, 0),
                5 - KeyEvent.getDeadChar(0, 0),
                false
            ).intern()
            // Stored as Serializable, matching the branch's class check.
            result.set(key, storedPayModel as Serializable)
            val after = callSeed + 47
            callState = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
        // No supported form remains, so the method cannot return a handle and throws instead.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val suffix = decodeChars(
            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 191,
            charArrayOf(),
            61 - TextUtils.lastIndexOf("", '0', 0),
            4 - View.resolveSizeAndState(0, 0, 0),
            false
        ).intern()
        throw UnsupportedOperationException(PayGovernmentModel::class.java.getName() + suffix)
    }

    /**
     * Formats as decoded prefix, the model's own toString, then a decoded suffix.
     */
    override fun toString(): String {
        val model = storedPayModel
        val prefix = decodeChars(
            199 - (ViewConfiguration.getTapTimeout() shr 16),
            charArrayOf(),
            35 - TextUtils.lastIndexOf("", '0', 0, 0),
            12 - View.MeasureSpec.makeMeasureSpec(0, 0),
            false
        ).intern()
        // StringBuilder.append(Any) uses the model's toString, so the output changes with the
        // model's formatting.
        val builder = StringBuilder(prefix).append(model)
        val suffix = decodeChars(
            TextUtils.getOffsetAfter("", 0) + 141,
            charArrayOf('\u0000'),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 1,
            (Process.myTid() shr 22) + 1,
            false
        ).intern()
        val text = builder.append(suffix).toString()
        val next = callState + 17
        callSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Delegates to the model so that two args that are equal by equals below also hash the same.
     */
    override fun hashCode(): Int {
        val next = callState + 23
        callSeed = next % 128
        val parity = next % 2
        val hashCode = storedPayModel.hashCode()
        if (parity == 0) {
            val failure = 5 / 0
        }
        return hashCode
    }

    /**
     * Value equality: identical references are equal, and otherwise equality rests only on the
     * wrapped models.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val next = callState + 21
            callSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        // Any other type, and null, is unequal; because the class is final this rejects subclasses
        // too.
        if (other !is ConfirmDetailsFragmentArgs) {
            return false
        }
        // Uses the model's equals, so two args holding distinct but equal models compare equal.
        if (storedPayModel != other.storedPayModel) {
            val next = callSeed + 57
            callState = next % 128
            return false
        }
        return true
    }

    /**
     * Builds a new instance; with no argument it wraps the same model reference, so the copy
     * equals the original.
     */
    fun copy(payModel: PayGovernmentModel = storedPayModel): ConfirmDetailsFragmentArgs {
        val args = ConfirmDetailsFragmentArgs(payModel)
        val next = callState + 117
        callSeed = next % 128
        if (next % 2 == 0) {
            val failure = 10 / 0
        }
        return args
    }

    /**
     * Enables destructuring such as val (model) = args; it returns the same stored model as the
     * getter.
     */
    operator fun component1(): PayGovernmentModel {
        val next = callState + 101
        callSeed = next % 128
        val seed = callSeed
        val model = storedPayModel
        val after = seed + 77
        callState = after % 128
        return model
    }

    /**
     * Static helpers and shared state: the two readers and the private text builders used by every
     * member above.
     */
    companion object {
        /**
         * Source bytes for charMethodName; it reads deltas from here starting at an offset.
         */
        private val charNameBytes: ByteArray = byteArrayOf()
        /**
         * Source bytes for blockMethodName, read the same way.
         */
        private val blockNameBytes: ByteArray = byteArrayOf()

        // Counters feeding the opaque branches throughout this class.
        private var charSeed = 0
        private var charState = 1
        private var callState = 0
        private var callSeed = 1
        private var initSeed = 0
        private var initState = 1
        private var blockSeed = 0
        private var blockState = 1
        private var argsSeed = 0
        private var argsState = 1

        /**
         * Passed to the per-char transform in decodeChars; it is set by initCharKey during
         * companion initialisation.
         */
        private var charKey = 0
        /**
         * Nullable key table for decodeBlocks; null skips both transform passes there, but the !!
         * step then requires a non-null value.
         */
        private var blockKeys: IntArray? = intArrayOf()

        /**
         * Property initialisers and init blocks run in text order, so this block runs after
         * charKey = 0 and its assignment is the one kept.
         */
        init {
            initCharKey()
            val next = initSeed + 101
            initState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initCharKey() {
            charKey = -1215772593
        }

        /**
         * Rebuilds args from a Bundle written under the decoded key; throws
         * IllegalArgumentException when the key is absent or its value is null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmDetailsFragmentArgs {
            val next = argsSeed + 77
            argsState = next % 128
            // Setting the class loader lets the Bundle unmarshal the model's class when it reads a
            // parceled value.
            bundle.setClassLoader(ConfirmDetailsFragmentArgs::class.java.classLoader)
            val key = decodeBlocks(9 - (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf()).intern()
            // A missing key skips straight to the last throw, whose decoded message differs from
            // the null-value case.
            if (bundle.containsKey(key)) {
                // Reading is refused before touching the Bundle when the model type supports
                // neither form, mirroring toBundle's failure.
                if (!Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java) && !Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                    val suffix = decodeBlocks(61 - MotionEvent.axisFromString(""), intArrayOf()).intern()
                    throw UnsupportedOperationException(PayGovernmentModel::class.java.getName() + suffix)
                }

                // Bundle.get returns an untyped value; the nullable cast lets a stored null
                // through to the check below, while a value of another type throws
                // ClassCastException here.
                val payModel = bundle.get(decodeBlocks(9 - TextUtils.getOffsetAfter("", 0), intArrayOf()).intern()) as PayGovernmentModel?

                if (payModel != null) {
                    // Only a non-null model reaches this constructor call, so the instance always
                    // wraps a real value.
                    val args = ConfirmDetailsFragmentArgs(payModel)
                    val after = argsState + 55
                    argsSeed = after % 128
                    return args
                }
                // Key present but value null: rejected with a decoded message.
                throw IllegalArgumentException(decodeBlocks(TextUtils.getCapsMode("", 0, 0) + 71, intArrayOf()).intern())
            }
            // Key absent from the Bundle.
            throw IllegalArgumentException(decodeBlocks(ImageFormat.getBitsPerPixel(0) + 83, intArrayOf()).intern())
        }

        /**
         * SavedStateHandle counterpart of fromBundle, with the same checks in the same order but
         * no class-loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmDetailsFragmentArgs {
            val next = argsState + 27
            argsSeed = next % 128
            val key = decodeBlocks(9 - Color.green(0), intArrayOf()).intern()
            if (savedStateHandle.contains(key)) {
                // Serializable is checked only when the type is not Parcelable, so the exception
                // fires only when both checks fail.
                if (!Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                    val step = argsSeed + 15
                    argsState = step % 128
                    if (!Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                        val suffix = decodeBlocks(View.resolveSizeAndState(0, 0, 0) + 62, intArrayOf()).intern()
                        throw UnsupportedOperationException(PayGovernmentModel::class.java.getName() + suffix)
                    }
                }

                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                // The key's first argument depends on whether the current thread time is below,
                // equal to or above -1.
                val payModel = savedStateHandle.get<PayGovernmentModel>(
                    decodeBlocks(
                        (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 8,
                        intArrayOf()
                    ).intern()
                )

                // Null or missing values never produce an instance; a present null ends at the
                // throw below.
                if (payModel != null) {
                    return ConfirmDetailsFragmentArgs(payModel)
                }
                throw IllegalArgumentException(decodeBlocks(View.MeasureSpec.getMode(0) + 70, intArrayOf()).intern())
            }
            // Reached when contains reports no value under the key.
            throw IllegalArgumentException(decodeBlocks(82 - Color.green(0), intArrayOf()).intern())
        }

        /**
         * Builds length chars: each encoded char plus offset, then passed with charKey through a
         * reflectively loaded transform. After that the array is rotated left by rotation when
         * positive and reversed when reverse is true.
         */
        private fun decodeChars(offset: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val state = CharDecodeState()
            // encoded is read at every index below length, so it must hold at least length chars
            // or the read throws.
            var chars = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself; progress comes only from the
            // second reflective call, which receives state.
            while (state.index < length) {
                val step = charSeed + 33
                charState = step % 128
                state.current = encoded[state.index]
                // Char arithmetic wraps to 16 bits: offset 3 plus a char with code 65 gives code
                // 68.
                chars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val current = chars[index]
                val key = charKey
                val transformed: Char
                try {
                    // find is tried first, and load is called only when find returns null.
                    var method = MethodRegistry.find(590080652)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodRegistry.load(
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 447,
                            6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (TextUtils.indexOf("", "", 0) + 59491).toChar(),
                            -1656254702,
                            false,
                            charMethodName(first, second.toInt(), second),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // invoke with a null receiver calls a static method; its Char result replaces
                    // the offset char at the same index.
                    transformed = (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                    // rethrowing the cause gives callers the original exception.
                    throw e.cause ?: e
                }
                chars[index] = transformed
                // This call gets state for both parameters and is the only place the loop index
                // can advance.
                try {
                    var method = MethodRegistry.find(-490233314)
                    if (method == null) {
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = MethodRegistry.load(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 508,
                            3 - View.resolveSize(0, 0),
                            (TextUtils.lastIndexOf("", '0') + 22442).toChar(),
                            1554761600,
                            false,
                            charMethodName(first, second.toInt(), (second - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation: with length 5, rotation 2 and chars abcde, copy[0..1] moves to
            // positions 3..4 and copy[2..4] to 0..2, giving cdeab.
            if (rotation > 0) {
                val step = charSeed + 55
                charState = step % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // System.arraycopy throws IndexOutOfBoundsException unless rotation is at most
                // length.
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reverses the rotated chars into a new array; index 0 takes the last char.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Like the first loop, this index advances only through the reflective call
                    // below.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = MethodRegistry.find(-490233314)
                        if (method == null) {
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = MethodRegistry.load(
                                508 - TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                                (22440 - TextUtils.lastIndexOf("", '0')).toChar(),
                                1554761600,
                                false,
                                charMethodName(first, second.toInt(), (second - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // From here on the reversed copy is the result.
                chars = reversed
            }
            return String(chars)
        }

        /**
         * Decodes encoded int pairs into chars using a key table derived from blockKeys. Each pair
         * is split into two 32-bit halves and run through 16 rounds, then the halves are swapped
         * and combined with the last two round keys. The first length chars are returned.
         */
        private fun decodeBlocks(length: Int, encoded: IntArray): String {
            val state = BlockDecodeState()
            val block = CharArray(4)
            // Two chars per int: each int yields a high and a low 16-bit char.
            val chars = CharArray(encoded.size * 2)
            // This first pass transforms every key but keeps the result only for its size at the
            // !! line.
            var keys = blockKeys
            if (keys != null) {
                val size = keys.size
                val transformed = IntArray(size)
                for (i in 0 until size) {
                    val key = keys[i]
                    val value: Int
                    try {
                        var method = MethodRegistry.find(-642622809)
                        if (method == null) {
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = MethodRegistry.load(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 511,
                                3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (37198 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                1742618425,
                                false,
                                blockMethodName(first.toShort(), second.toShort(), (second - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        value = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                keys = transformed
            }
            // The round-key count equals the table size; the copy below takes exactly this many
            // entries.
            val length1 = keys!!.size
            val roundKeys = IntArray(length1)
            // Second pass over the same blockKeys with the same transform; this result becomes the
            // round keys actually used.
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val step = blockState + 15
                blockSeed = step % 128
                val size = sourceKeys.size
                val transformed = IntArray(size)
                var i = 0
                while (i < size) {
                    val loopStep = blockSeed + 15
                    blockState = loopStep % 128
                    val key = sourceKeys[i]
                    val value: Int
                    try {
                        var method = MethodRegistry.find(-642622809)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = MethodRegistry.load(
                                TextUtils.indexOf("", '0') + 512,
                                KeyEvent.keyCodeFromString("") + 3,
                                ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 37197).toChar(),
                                1742618425,
                                false,
                                blockMethodName(first.toShort(), second.toShort(), (second - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        value = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                    i++
                    val afterStep = blockSeed + 65
                    blockState = afterStep % 128
                }
                val endStep = blockSeed + 119
                blockState = endStep % 128
                sourceKeys = transformed
            }
            // roundKeys is filled from the transformed keys, so later changes to it leave
            // blockKeys alone.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, length1)
            state.blockIndex = 0
            // Like decodeChars, this loop has no increment of its own; only the reflective call at
            // its end gets state.
            while (state.blockIndex < encoded.size) {
                val step = blockState + 21
                blockSeed = step % 128
                // Splits an int into 16-bit chars: 0x00010002 gives block[0] = 1 and block[1] = 2;
                // toChar keeps the low 16 bits.
                block[0] = (encoded[state.blockIndex] shr 16).toChar()
                block[1] = encoded[state.blockIndex].toChar()
                // Reads blockIndex + 1, so encoded needs an int after every index the loop visits.
                block[2] = (encoded[state.blockIndex + 1] shr 16).toChar()
                block[3] = encoded[state.blockIndex + 1].toChar()
                // Recombining (high shl 16) + low reproduces the original int bits, including
                // negative values, since Int addition wraps.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called once before the rounds and once after each block; its result is not used,
                // so any effect is on roundKeys itself.
                BlockDecodeState.reorderKeys(roundKeys)
                // Sixteen rounds use keys 0 to 15, and keys 16 and 17 follow, so roundKeys must
                // hold at least 18 entries.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    // The round function output feeds the reflective call, whose Int result
                    // becomes the new right half.
                    val mixed = BlockDecodeState.roundFunction(state.left)
                    val value: Int
                    try {
                        var method = MethodRegistry.find(1115630962)
                        if (method == null) {
                            val first: Byte = 0
                            val second: Byte = first
                            method = MethodRegistry.load(
                                Color.green(0) + 535,
                                3 - KeyEvent.getDeadChar(0, 0),
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                -65845012,
                                false,
                                blockMethodName(first.toShort(), second.toShort(), second),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Round swap: the xored left half moves to the right position, and the
                    // computed value moves to the left.
                    state.left = state.right
                    state.right = value
                }
                // Undoes the final round's swap, then xors in keys 16 and 17.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr splits without sign extension, so the high char gets exactly the top 16
                // bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockDecodeState.reorderKeys(roundKeys)
                // Four chars are written starting at twice blockIndex, so the pair at blockIndex
                // fills chars 2*blockIndex to 2*blockIndex + 3.
                chars[state.blockIndex * 2] = block[0]
                chars[state.blockIndex * 2 + 1] = block[1]
                chars[state.blockIndex * 2 + 2] = block[2]
                chars[state.blockIndex * 2 + 3] = block[3]
                try {
                    var method = MethodRegistry.find(-286704317)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodRegistry.load(
                            24 - View.MeasureSpec.getMode(0),
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (10249 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val endStep = blockState + 113
                blockSeed = endStep % 128
            }
            // Only the first length chars are returned; length above encoded.size * 2 makes the
            // String constructor throw.
            return String(chars, 0, length)
        }

        // Builds the name of a reflectively loaded method for decodeChars.
        private fun charMethodName(first: Byte, second: Int, third: Byte): String {
            // The output array holds 1 - doubled bytes, so third must be 0 or negative; third = 0
            // gives a single byte.
            val doubled = third * 2
            var value = 99 - second
            val source = charNameBytes
            // Start offset into charNameBytes, four bytes per step of first.
            var position = first * 4 + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            // charNameBytes is a non-null property, so this branch is not taken.
            if (source == null) {
                value = position++ + -value
            }
            // Each pass stores the current value, then moves to the next by subtracting the source
            // byte at position.
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to one char of the same code, so the name has as
                    // many chars as the array has bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = -source[position]
                position++
                value += delta
            }
        }

        // Builds the name of a reflectively loaded method for decodeBlocks.
        private fun blockMethodName(first: Short, second: Short, third: Byte): String {
            // The first byte comes from second alone; the later bytes come from the subtracted
            // deltas in blockNameBytes.
            var value = 101 - second
            val source = blockNameBytes
            var position = 3 - third * 2
            // Output size is 2 * first + 1, so first = 0 builds a one-byte name.
            val size = first * 2 + 1
            val bytes = ByteArray(size)
            var index = 0
            if (source == null) {
                value = size + -position
            }
            while (true) {
                // toByte keeps the low 8 bits, so values outside the byte range wrap.
                bytes[index] = value.toByte()
                index++
                position++
                if (index == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // The next value subtracts the byte at the new position, which advances by one per
                // output byte.
                value += -source[position]
            }
        }
    }
}
