/*
 * Holds one AddFeePaymentModel as navigation arguments and converts it to and from a Bundle or a
 * SavedStateHandle. The storage call is chosen by which interface the model class implements,
 * Parcelable checked before Serializable, and UnsupportedOperationException is thrown when it
 * implements neither. No key or message appears as a literal: the writing side and toString build
 * their text with decodeString, and the reading factories use unpackString. Both decoders resolve
 * helper methods through MethodCache and get method names from methodName or lookupName. Companion
 * counters such as branchSeed and branchState are shared by every instance and are rewritten
 * modulo 128 on many calls.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.payeedetails

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import guard.IndexHolder
import guard.MethodCache
import guard.UnpackState
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Navigation argument holder built from a single non-null AddFeePaymentModel; the constructor
 * parameter is kept only in the private paymentModel field.
 */
class FeePayeeDetailsFragmentArgs(
    addFeePaymentModel: AddFeePaymentModel
) : NavArgs {
    /**
     * The only per-instance state; the getter, equals, hashCode, toString, copy and component1 all
     * read this same reference.
     */
    private val paymentModel: AddFeePaymentModel = addFeePaymentModel

    val addFeePaymentModel: AddFeePaymentModel
        get() {
            // Advances the shared counters before returning the model: with branchSeed 1, step is
            // 20, branchState becomes 20, next is 55 and branchSeed becomes 55.
            val step = branchSeed + 19
            val state = step % 128
            branchState = state
            val model = paymentModel
            val next = state + 35
            branchSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return model
        }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            val model = this.paymentModel
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction with zero data yields 0.0f, so this three-way sign test gives a
            // start offset of 0.
            val start = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
            val key = ((ViewConfiguration.getLongPressTimeout() shr 16) + 24166).toChar()
            val length = View.resolveSize(0, 0) + 18
            val result = arrayOfNulls<Any>(1)
            // decodeString fills result[0] with a String, which the cast below relies on; intern
            // makes every call reuse one String instance for the key.
            decodeString(start, key, length, result)
            bundle.putParcelable((result[0] as String).intern(),
                    model as Parcelable)
            return bundle
        }
        // Reached only when the model is not Parcelable; stores it through putSerializable
        // instead.
        if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            val step = branchSeed + 111
            branchState = step % 128
            val model = this.paymentModel
            val start = TextUtils.indexOf("", "", 0)
            val key = (24166 - TextUtils.indexOf("", "")).toChar()
            val length = 18 - KeyEvent.getDeadChar(0, 0)
            val result = arrayOfNulls<Any>(1)
            decodeString(start, key, length, result)
            bundle.putSerializable((result[0] as String).intern(),
                    model as Serializable)
            val end = branchSeed + 9
            branchState = end % 128
            return bundle
        }
        // Neither interface is implemented, so the model cannot go into a Bundle; the exception
        // message is the model class name followed by a decoded suffix.
        val name = AddFeePaymentModel::class.java.name
        val builder = StringBuilder().append(name)
        val start = 18 - View.getDefaultSize(0, 0)
        val key = (TextUtils.getOffsetAfter("", 0) + 25062).toChar()
        val length = 62 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val result = arrayOfNulls<Any>(1)
        decodeString(start, key, length, result)
        throw UnsupportedOperationException(builder.append((result[0] as String).intern()).toString())
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            val step = branchState + 7
            branchSeed = step % 128
            val model = this.paymentModel
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // compareTo against 0L yields 1 for a positive timeout, so start works out to 0 in
            // that case.
            val start = actionKeyTimeout.compareTo(0L) - 1
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val key = (24167 - zoomTimeout.compareTo(0L)).toChar()
            val length = 18 - TextUtils.getTrimmedLength("")
            val result = arrayOfNulls<Any>(1)
            decodeString(start, key, length, result)
            // set stores the model under the decoded key; the Parcelable cast only narrows the
            // static type of the same reference.
            savedStateHandle.set((result[0] as String).intern(),
                    model as Parcelable)
            return savedStateHandle
        }
        if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            val model = this.paymentModel
            // getMirror returns the input for a character with no mirror pair, so subtracting 48
            // gives 0 for '0'.
            val start = AndroidCharacter.getMirror('0').code - 48
            val key = (KeyEvent.getModifierMetaStateMask().toByte() + 24167).toChar()
            val length = (ViewConfiguration.getEdgeSlop() shr 16) + 18
            val result = arrayOfNulls<Any>(1)
            decodeString(start, key, length, result)
            savedStateHandle.set((result[0] as String).intern(),
                    model as Serializable)
            val end = branchSeed + 1
            branchState = end % 128
            if (end % 2 != 0) {
                throw NullPointerException()
            }
            return savedStateHandle
        }
        // Error path reached when the model class is neither Parcelable nor Serializable; the
        // message is the class name plus a decoded suffix.
        val name = AddFeePaymentModel::class.java.name
        val builder = StringBuilder().append(name)
        val start = TextUtils.indexOf("", '0', 0) + 19
        val key = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 25062).toChar()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // compareTo yields 1 for a positive elapsed time, giving 62 here, the same length the
        // matching branch of toBundle derives.
        val length = elapsedRealtime.compareTo(0L) + 61
        val result = arrayOfNulls<Any>(1)
        decodeString(start, key, length, result)
        throw UnsupportedOperationException(builder.append((result[0] as String).intern()).toString())
    }

    /**
     * @inheritdoc
     */
    public override fun toString(): String {
        // The text is a decoded prefix, the model appended through its own toString, and a decoded
        // suffix.
        val model = paymentModel
        val start = 79 - TextUtils.lastIndexOf("", '0', 0)
        val key = (TextUtils.lastIndexOf("", '0', 0, 0) + 4808).toChar()
        val length = (ViewConfiguration.getScrollBarSize() shr 8) + 47
        val result = arrayOfNulls<Any>(1)
        decodeString(start, key, length, result)
        val prefix = (result[0] as String).intern()
        val builder = StringBuilder(prefix).append(model)
        // The suffix comes from a second, separate decodeString call with its own start, key and
        // length.
        val suffixStart = TextUtils.indexOf("", "") + 127
        val suffixKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
        val suffixLength = 1 - View.resolveSizeAndState(0, 0, 0)
        val suffixResult = arrayOfNulls<Any>(1)
        decodeString(suffixStart, suffixKey, suffixLength, suffixResult)
        val text = builder.append((suffixResult[0] as String).intern()).toString()
        val step = branchSeed + 115
        branchState = step % 128
        return text
    }

    /**
     * @inheritdoc
     */
    public override fun hashCode(): Int {
        // Only branchState is written here; the returned hash comes from paymentModel alone.
        val step = branchSeed + 13
        branchState = step % 128
        val parity = step % 2
        // Delegating to the model hash keeps hashCode consistent with equals, which compares only
        // paymentModel.
        val hashCode = paymentModel.hashCode()
        if (parity != 0) {
            @Suppress("DIVISION_BY_ZERO")
            val trap = 42 / 0
        }
        return hashCode
    }

    /**
     * @inheritdoc
     */
    public override fun equals(other: Any?): Boolean {
        // Updates branchState before comparing, so even an identity comparison changes the shared
        // counter.
        val step = branchSeed + 11
        branchState = step % 128
        // Same reference short-circuits to true without touching the model.
        if (this === other) {
            return true
        }
        // Any other type, or null, is unequal, since null fails the is check.
        if (other !is FeePayeeDetailsFragmentArgs) {
            return false
        }
        // Equality is decided by the model's own equals; two holders with equal models are equal
        // whatever the counters hold.
        if (this.paymentModel == other.paymentModel) {
            return true
        }
        // Only the unequal path advances branchSeed from the branchState set above.
        val next = branchState + 21
        branchSeed = next % 128
        return false
    }

    /**
     * The default argument reuses the current model, so copy() yields a new holder with the same
     * model reference and copy(other) swaps it.
     */
    fun copy(addFeePaymentModel: AddFeePaymentModel = this.paymentModel): FeePayeeDetailsFragmentArgs {
        val args = FeePayeeDetailsFragmentArgs(addFeePaymentModel)
        val step = branchState + 61
        branchSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Enables destructuring such as val (model) = args; returns the same reference as the getter.
     */
    operator fun component1(): AddFeePaymentModel {
        val state = branchState
        // branchSeed is written twice; only the second value, branchState plus 41 modulo 128,
        // remains.
        val step = state + 109
        branchSeed = step % 128
        val model = paymentModel
        val next = state + 41
        branchSeed = next % 128
        return model
    }

    /**
     * Shared state for every instance: counters, the encoded character table and the keys used by
     * both decoders.
     */
    companion object {
        // Seeds for the lookup of the reflective decoding methods.
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Start value for methodName; decodeString uses its low four bits to pick one lookup name.
         */
        private val methodNameSeed: Int = 242
        private val lookupNameBytes: ByteArray? = byteArrayOf()
        private val lookupNameSeed: Int = 45

        // Counters mixed into the control flow.
        private var decodeStep: Int = 0
        /**
         * Read by decodeString to set decodeStep; decodeBase itself is never written here.
         */
        private var decodeBase: Int = 1
        private var branchState: Int = 0
        private var branchSeed: Int = 1
        /**
         * initSeed feeds the step in the init block, which writes initState.
         */
        private var initSeed: Int = 0
        private var initState: Int = 1
        private var unpackStep: Int = 0
        /**
         * Read by unpackString to set unpackStep; unpackBase itself is never written here.
         */
        private var unpackBase: Int = 1
        private var factoryState: Int = 0
        /**
         * factoryState and factorySeed are updated by the two factory methods.
         */
        private var factorySeed: Int = 1

        /**
         * lateinit: must be assigned by initEncodedChars before decodeString indexes it, which the
         * init block guarantees on first companion access.
         */
        private lateinit var encodedChars: CharArray
        /**
         * Passed to the mixing method in decodeString for every character; set together with
         * encodedChars.
         */
        private var decodeKey: Long = 0L
        /**
         * Passed to UnpackState.unpack after an XOR with a second constant, and used on its own
         * for each character in unpackString.
         */
        private val unpackKey: Long = 1197965360026762047L

        /**
         * Runs once when the companion is first used, so encodedChars and decodeKey are ready
         * before any member can decode.
         */
        init {
            initEncodedChars()
            val step = initSeed + 83
            initState = step % 128
            if (step % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO")
                val trap = 5 / 0
            }
        }

        /**
         * Resets both the table and its key together; decodeString depends on the two staying in
         * step.
         */
        internal fun initEncodedChars() {
            encodedChars = charArrayOf()
            decodeKey = 2481244185139186903L
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FeePayeeDetailsFragmentArgs {
            val step = factoryState + 109
            factorySeed = step % 128
            val hasKey: Boolean
            // Both branches set the class loader and check the same key; they differ only in how
            // the start offset is derived.
            if (step % 2 == 0) {
                // The Bundle needs this class's loader so it can rebuild the model class when it
                // is unmarshalled.
                bundle.classLoader = FeePayeeDetailsFragmentArgs::class.java.classLoader
                android.os.Process.myPid()
                val result = arrayOfNulls<Any>(1)
                unpackString(0, charArrayOf(), result)
                hasKey = bundle.containsKey((result[0] as String).intern())
            } else {
                bundle.classLoader = FeePayeeDetailsFragmentArgs::class.java.classLoader
                val start = 1 - (android.os.Process.myPid() shr 22)
                val result = arrayOfNulls<Any>(1)
                unpackString(start, charArrayOf(), result)
                hasKey = bundle.containsKey((result[0] as String).intern())
            }
            // A missing key becomes IllegalArgumentException with a decoded message rather than a
            // null model.
            if (!hasKey) {
                val start = (ViewConfiguration.getTapTimeout() shr 16) + 1
                val result = arrayOfNulls<Any>(1)
                unpackString(start, charArrayOf(), result)
                throw IllegalArgumentException((result[0] as String).intern())
            }
            // Parcelable models skip this block; otherwise the class must at least be
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                val check = factorySeed + 79
                factoryState = check % 128
                val serializable: Boolean
                if (check % 2 != 0) {
                    serializable = Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)
                    @Suppress("DIVISION_BY_ZERO")
                    val trap = 15 / 0
                } else {
                    serializable = Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)
                }
                // Neither interface: the message is the class name followed by a decoded suffix.
                if (!serializable) {
                    val name = AddFeePaymentModel::class.java.name
                    val builder = StringBuilder().append(name)
                    val start = 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val result = arrayOfNulls<Any>(1)
                    unpackString(start, charArrayOf(), result)
                    throw UnsupportedOperationException(builder.append((result[0] as String).intern()).toString())
                }
            }
            // getPackedPositionGroup of 0L is 0, so start is 1 here.
            val start = 1 - ExpandableListView.getPackedPositionGroup(0L)
            val result = arrayOfNulls<Any>(1)
            unpackString(start, charArrayOf(), result)
            // bundle.get is the deprecated untyped getter, hence the DEPRECATION suppression; a
            // value of another type makes the cast throw ClassCastException.
            val addFeePaymentModel =
                    bundle.get((result[0] as String).intern()) as AddFeePaymentModel?
            if (addFeePaymentModel != null) {
                return FeePayeeDetailsFragmentArgs(addFeePaymentModel)
            }
            // A key that is present but maps to null is rejected with IllegalArgumentException.
            val nullStart = KeyEvent.normalizeMetaState(0) + 1
            val nullResult = arrayOfNulls<Any>(1)
            unpackString(nullStart, charArrayOf(), nullResult)
            throw IllegalArgumentException((nullResult[0] as String).intern())
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FeePayeeDetailsFragmentArgs {
            // Same contract as fromBundle, read from a SavedStateHandle, which needs no class
            // loader.
            val step = factorySeed + 45
            factoryState = step % 128
            val hasKey: Boolean
            // Both branches test contains with a decoded key; they differ only in how the start
            // offset is derived.
            if (step % 2 != 0) {
                val timeoutDigit = ViewConfiguration.getLongPressTimeout() % 10
                val result = arrayOfNulls<Any>(1)
                unpackString(0, charArrayOf(), result)
                hasKey = savedStateHandle.contains((result[0] as String).intern())
            } else {
                val start = 1 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val result = arrayOfNulls<Any>(1)
                unpackString(start, charArrayOf(), result)
                hasKey = savedStateHandle.contains((result[0] as String).intern())
            }
            // Missing key: IllegalArgumentException with a decoded message.
            if (!hasKey) {
                val start = (ViewConfiguration.getTouchSlop() shr 8) + 1
                val result = arrayOfNulls<Any>(1)
                unpackString(start, charArrayOf(), result)
                throw IllegalArgumentException((result[0] as String).intern())
            }
            val check = factorySeed + 31
            factoryState = check % 128
            // Unlike fromBundle, both interfaces are tested in one condition before reading.
            if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                // compareTo against 0L maps the CPU time to -1, 0 or 1, giving start 1 for any
                // positive time.
                val start = android.os.Process.getElapsedCpuTime().compareTo(0L)
                val result = arrayOfNulls<Any>(1)
                unpackString(start, charArrayOf(), result)
                // get returns null both for a stored null and for a wrong key; the null check
                // below treats both as invalid.
                val addFeePaymentModel =
                        savedStateHandle.get<AddFeePaymentModel?>((result[0] as String).intern())
                if (addFeePaymentModel != null) {
                    return FeePayeeDetailsFragmentArgs(addFeePaymentModel)
                }
                val nullStart = 1 - (ViewConfiguration.getTouchSlop() shr 8)
                val nullResult = arrayOfNulls<Any>(1)
                unpackString(nullStart, charArrayOf(), nullResult)
                throw IllegalArgumentException((nullResult[0] as String).intern())
            }
            // Reached only when the model class implements neither interface.
            val name = AddFeePaymentModel::class.java.name
            val builder = StringBuilder().append(name)
            val start = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1
            val result = arrayOfNulls<Any>(1)
            unpackString(start, charArrayOf(), result)
            throw UnsupportedOperationException(builder.append((result[0] as String).intern()).toString())
        }

        // Decodes [length] chars of [encodedChars] from [start] into result[0].
        private fun decodeString(start: Int, key: Char, length: Int, result: Array<Any?>) {
            val holder = IndexHolder()
            // Holds the mixed value of each character until the second loop narrows them to chars.
            val values = LongArray(length)
            holder.index = 0
            // The loop never increments holder.index itself and relies on the third reflective
            // call to move it forward.
            while (holder.index < length) {
                val index = holder.index
                // Reads encodedChars from start onward; start plus length must stay within the
                // table.
                val encoded = encodedChars[start + index]
                val value = try {
                    // Looks up a cached Method by id; when cached returns null, MethodCache.load
                    // resolves it with the derived offset, length, key, name and parameter types.
                    var method = MethodCache.cached(-723015336)
                    if (method == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val lookupOffset = cpuTime.compareTo(0L) + 111
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val lookupLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val lookupKey = (1 - zoomTimeout.compareTo(0L)).toChar()
                        val first = 0.toByte()
                        val second = first
                        method = MethodCache.load(lookupOffset, lookupLength, lookupKey, 1787546822, false,
                                methodName(first, second, (second - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception in InvocationTargetException, so
                    // rethrowing cause hands callers the original exception.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val mask = decodeKey
                // The four-argument method combines the value with its index, decodeKey and the
                // key char; including the index makes each position's result depend on where it
                // sits.
                val mixed = try {
                    var method = MethodCache.cached(-1106379734)
                    if (method == null) {
                        val lookupOffset = View.getDefaultSize(0, 0) + 535
                        val lookupLength = 3 - View.resolveSizeAndState(0, 0, 0)
                        val lookupKey = Color.argb(0, 0, 0, 0).toChar()
                        val first = 1.toByte()
                        val second = (first - 1).toByte()
                        method = MethodCache.load(lookupOffset, lookupLength, lookupKey, 6396340, false,
                                methodName(first, second, (second - 1).toByte()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, value, position, mask, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = mixed
                // Passing holder as both arguments lets this static method update holder.index in
                // place.
                try {
                    var method = MethodCache.cached(-1087935850)
                    if (method == null) {
                        val lookupOffset = 414 - Color.green(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val lookupLength = 10 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val lookupKey = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                        val first = (methodNameSeed and 0xf).toByte()
                        val second = (first - 2).toByte()
                        method = MethodCache.load(lookupOffset, lookupLength, lookupKey, 21696264, false,
                                methodName(first, second, (second - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass turns each Long into a char; toInt then toChar keeps the low 16 bits, so
            // 0x10041 becomes the char with code 0x41.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // decodeStep is rewritten each pass from decodeBase, which stays fixed within this
                // method.
                val step = decodeBase + 107
                decodeStep = step % 128
                if (step % 2 != 0) {
                    chars[holder.index] = values[holder.index].toInt().toChar()
                    try {
                        var method = MethodCache.cached(-1087935850)
                        if (method == null) {
                            val lookupOffset = TextUtils.getCapsMode("", 0, 0) + 414
                            val lookupLength = 10 - TextUtils.getOffsetAfter("", 0)
                            val lookupKey = ExpandableListView.getPackedPositionType(0L).toChar()
                            val first = (methodNameSeed and 0xf).toByte()
                            val second = (first - 2).toByte()
                            method = MethodCache.load(lookupOffset, lookupLength, lookupKey, 21696264, false,
                                    methodName(first, second, (second - 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // Same store and advance as the other branch, reached for the opposite parity of
                // step.
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodCache.cached(-1087935850)
                    if (method == null) {
                        val lookupOffset = View.MeasureSpec.getSize(0) + 414
                        val lookupLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 10
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val lookupKey = (1 - actionKeyTimeout.compareTo(0L)).toChar()
                        val first = (methodNameSeed and 0xf).toByte()
                        val second = (first - 2).toByte()
                        method = MethodCache.load(lookupOffset, lookupLength, lookupKey, 21696264, false,
                                methodName(first, second, (second - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The finished text is returned through result[0], since the function has no return
            // value.
            val decoded = String(chars)
            val end = decodeBase + 37
            decodeStep = end % 128
            result[0] = decoded
        }

        // Unpacks [encoded] from [start] and writes the text after its 4-char header to result[0].
        private fun unpackString(start: Int, encoded: CharArray, result: Array<Any?>) {
            val state = UnpackState()
            // The unpacked array is written in place: its first four chars form a header and the
            // rest carry the text.
            val chars = UnpackState.unpack(unpackKey xor 0xda446ec43d8e9a58UL.toLong(), encoded, start)
            // Decoding starts past the header; with a header alone the loop is skipped and the
            // result is empty.
            state.position = 4
            while (state.position < chars.size) {
                val step = unpackBase + 103
                unpackStep = step % 128
                // offset is the distance from the header, so position 6 gives offset 2.
                state.offset = state.position - 4
                val position = state.position
                // Each char is XORed with the header char at position modulo 4, so position 6 uses
                // header char 2.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val relative = state.offset.toLong()
                val key = unpackKey
                val decoded = try {
                    var method = MethodCache.cached(-212998403)
                    if (method == null) {
                        val lookupOffset = 106 - KeyEvent.normalizeMetaState(0)
                        val lookupLength = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val lookupKey = (TextUtils.getOffsetAfter("", 0) + 53785).toChar()
                        val first = 0.toByte()
                        val second = first
                        method = MethodCache.load(lookupOffset, lookupLength, lookupKey, 1294041955, false,
                                lookupName(first.toInt(), second, second.toShort()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, mixed, relative, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // Passing state as both arguments lets this static method move state.position; the
                // loop has no increment of its own.
                try {
                    var method = MethodCache.cached(1863778244)
                    if (method == null) {
                        val lookupOffset = (KeyEvent.getMaxKeyCode() shr 16) + 60
                        val lookupLength = View.resolveSize(0, 0) + 6
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val lookupKey = (43249 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        method = MethodCache.load(lookupOffset, lookupLength, lookupKey, -780494246, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the text after the four header chars.
            val text = String(chars, 4, chars.size - 4)
            val end = unpackBase + 59
            unpackStep = end % 128
            if (end % 2 != 0) {
                throw NullPointerException()
            }
            result[0] = text
        }

        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun methodName(first: Byte, second: Byte, third: Byte): String {
            var index = third + 4
            val last = second * 2
            val bytes = methodNameBytes
            var value = first * 2 + 105
            val name = ByteArray(last + 1)
            var position = 0
            // With no byte table, the running value is shifted by last before the first byte is
            // written.
            if (bytes == null) {
                value += last
            }
            while (true) {
                index++
                name[position] = value.toByte()
                if (position == last) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 gives each
                    // char the byte value with its high byte cleared.
                    return java.lang.String(name, 0).toString()
                }
                // The table is read only after position reaches 0 and the name is not yet
                // complete, so a one-byte name never touches it.
                val next = bytes!![index]
                position++
                value += next
            }
        }

        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun lookupName(count: Int, first: Byte, third: Short): String {
            var index = third * 4 + 4
            var value = first * 3 + 67
            val bytes = lookupNameBytes
            val last = count * 2
            val name = ByteArray(last + 1)
            var position = 0
            // With no byte table the start value is negated and shifted by last, and reading
            // begins one index later.
            if (bytes == null) {
                value = -value + last
                index++
            }
            while (true) {
                name[position] = value.toByte()
                if (position == last) {
                    // Same hibyte-0 conversion as methodName: each byte becomes one char.
                    return java.lang.String(name, 0).toString()
                }
                position++
                value = -bytes!![index] + value
                index++
            }
        }
    }
}
