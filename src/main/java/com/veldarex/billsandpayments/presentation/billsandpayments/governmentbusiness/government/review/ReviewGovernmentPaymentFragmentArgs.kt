/*
 * Carries one PayGovernmentModel as navigation arguments (NavArgs) and moves it into and out of a
 * Bundle or a SavedStateHandle. The writers and readers use Parcelable storage when the model
 * class implements Parcelable and Serializable storage otherwise. They throw
 * UnsupportedOperationException when it implements neither. Every storage key and error text is
 * built at run time: instance methods call decodeString and the static factories call decodeKey,
 * and each hands its string back in a one-element out array. The companion's counters are shared
 * mutable state that most methods advance modulo 128, and its init block fills keyInt, keyLong and
 * keyChar before any decode can run.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Equality, hashing, copying and destructuring all go through the single model passed to this
 * constructor.
 */
class ReviewGovernmentPaymentFragmentArgs(payModel: PayGovernmentModel) : NavArgs {
    /**
     * Private backing value that every accessor and conversion reads directly, so nothing inside
     * the class goes through the public payModel getter.
     */
    private val model: PayGovernmentModel = payModel

    /**
     * Both branches hand back model unchanged; the rest only advances the shared counters.
     * Example: with stateCounter at 1, step is 14, so boundaryIndex becomes 14 and the even branch
     * runs; next becomes 14 + 109 = 123, and stateCounter ends at 123.
     */
    val payModel: PayGovernmentModel
        get() {
            val step = stateCounter + 13
            var next = step % 128
            boundaryIndex = next
            val value: PayGovernmentModel
            if (step % 2 != 0) {
                value = model
                72 / 0
            } else {
                value = model
            }
            next += 109
            stateCounter = next % 128
            return value
        }

    /**
     * Builds a fresh Bundle holding the model under one decoded key. The type tests run on the
     * model class rather than the instance, so a given build takes the same storage branch on
     * every call.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is negated: a Parcelable model skips straight to the putParcelable path further
        // down, and only non-Parcelable models reach the Serializable check or the failure.
        if (!Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
            if (Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                val value = model
                // decodeString returns nothing and writes its String into keyOut[0]; the cast
                // below depends on that slot being filled before the call returns.
                val keyOut = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf(),
                    charArrayOf(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1778049601,
                    charArrayOf(),
                    keyOut
                )
                // intern() gives the canonical String instance for the decoded key, and the cast
                // to Serializable is backed by the class check just above.
                result.putSerializable((keyOut[0] as String).intern(), value as Serializable)
                val step = stateCounter + 7
                boundaryIndex = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }
            // The failure message starts with the model's fully qualified class name and ends with
            // a decoded suffix.
            val builder = StringBuilder().append(PayGovernmentModel::class.java.name)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf(),
                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                View.MeasureSpec.getMode(0),
                charArrayOf(),
                suffixOut
            )
            throw UnsupportedOperationException(builder.append((suffixOut[0] as String).intern()).toString())
        }
        // Parcelable path: both parity branches store the same model and differ only in the mask
        // and shift handed to decodeString.
        val step = stateCounter + 35
        boundaryIndex = step % 128
        val value: PayGovernmentModel
        val keyOut = arrayOfNulls<Any>(1)
        if (step % 2 != 0) {
            value = model
            decodeString(
                charArrayOf(),
                charArrayOf(),
                Color.alpha(1).toChar(),
                KeyEvent.keyCodeFromString("") * 1778049601,
                charArrayOf(),
                keyOut
            )
        } else {
            value = model
            decodeString(
                charArrayOf(),
                charArrayOf(),
                Color.alpha(0).toChar(),
                1778049601 - KeyEvent.keyCodeFromString(""),
                charArrayOf(),
                keyOut
            )
        }
        // This cast cannot fail, because the class-level Parcelable check has already passed.
        result.putParcelable((keyOut[0] as String).intern(), value as Parcelable)
        return result
    }

    /**
     * Follows the same storage rule as toBundle, but tests Parcelable first, without negation, and
     * writes through SavedStateHandle.set instead of typed put calls.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
            val step = stateCounter + 83
            boundaryIndex = step % 128
            val value = model
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf(),
                KeyEvent.keyCodeFromString("").toChar(),
                1778049601 - View.combineMeasuredStates(0, 0),
                charArrayOf(),
                keyOut
            )
            result.set((keyOut[0] as String).intern(), value as Parcelable)
            val next = boundaryIndex + 1
            stateCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
        // Reached only when the model is not Parcelable, so Serializable serves as the fallback
        // storage form.
        if (Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
            val step = boundaryIndex + 99
            stateCounter = step % 128
            val value = model
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                1761272385 - Color.rgb(0, 0, 0),
                charArrayOf(),
                keyOut
            )
            result.set((keyOut[0] as String).intern(), value as Serializable)
            val next = boundaryIndex + 9
            stateCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
        // Neither interface applies, so no storage form exists and the call fails instead of
        // returning a handle.
        val builder = StringBuilder().append(PayGovernmentModel::class.java.name)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
            ViewConfiguration.getMinimumFlingVelocity() shr 16,
            charArrayOf(),
            suffixOut
        )
        throw UnsupportedOperationException(builder.append((suffixOut[0] as String).intern()).toString())
    }

    /**
     * Joins a decoded prefix, the model's own toString output and a decoded suffix, in that order.
     */
    override fun toString(): String {
        val value = model
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            ((ViewConfiguration.getLongPressTimeout() shr 16) + 59564).toChar(),
            2014480569 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            charArrayOf(),
            prefixOut
        )
        // append(value) calls the model's toString, so the middle of the text depends entirely on
        // PayGovernmentModel.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(value)
        val suffixOut = arrayOfNulls<Any>(1)
        // This call passes a one-char data array, and decodeString's output length equals
        // data.size, so the suffix is a single char.
        decodeString(
            charArrayOf(),
            charArrayOf('\ud9b5'),
            (17672 - (android.os.Process.myTid() shr 22)).toChar(),
            2003357894 - (ViewConfiguration.getTapTimeout() shr 16),
            charArrayOf(),
            suffixOut
        )
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val step = boundaryIndex + 29
        stateCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * The result is model.hashCode(); the two counter updates do not change it, which keeps it
     * consistent with equals, which compares only model.
     */
    override fun hashCode(): Int {
        val step = stateCounter + 111
        boundaryIndex = step % 128
        val hashCode = model.hashCode()
        val next = stateCounter + 101
        boundaryIndex = next % 128
        return hashCode
    }

    /**
     * Identity short-circuits to true; for another instance of this class, the outcome rests on
     * model equality alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = stateCounter + 81
            boundaryIndex = step % 128
            return true
        }
        if (other !is ReviewGovernmentPaymentFragmentArgs) {
            val step = boundaryIndex + 43
            stateCounter = step % 128
            return step % 2 == 0
        }
        // Kotlin's != on objects calls equals, so two args holding equal but distinct models
        // compare equal.
        if (model != other.model) {
            val step = boundaryIndex + 69
            stateCounter = step % 128
            return false
        }
        return true
    }

    /**
     * Called with no argument, the default reuses the current model, so the copy equals this
     * instance.
     */
    fun copy(payModel: PayGovernmentModel = model): ReviewGovernmentPaymentFragmentArgs {
        val args = ReviewGovernmentPaymentFragmentArgs(payModel)
        val step = boundaryIndex + 9
        stateCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Enables destructuring such as val (model) = args and returns the same model the getter
     * returns.
     */
    operator fun component1(): PayGovernmentModel {
        val step = boundaryIndex + 63
        stateCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return model
    }

    /**
     * Static state shared by every instance and both factories: key material for the two decoders,
     * plus counters kept modulo 128.
     */
    companion object {
        /**
         * These three stay zero until initKeys runs from the init block; decodeString mixes all
         * three into each output char.
         */
        private var keyInt = 0
        private var keyLong = 0L
        private var keyChar = '\u0000'
        /**
         * Byte source read by buildName and by decodeString when building reflective member names.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 27
        /**
         * These counter pairs feed only each other and parity tests; no decoded string and no
         * returned model is computed from their values.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var boundaryIndex = 0
        private var stateCounter = 1
        private var initCounter = 0
        private var initState = 1

        /**
         * decodeKey reads key data from keyBytes when it is non-null and falls back to keyShorts
         * otherwise.
         */
        private var keyShorts: ShortArray? = null
        private val keyNameBytes = byteArrayOf()
        private var keyCounterA = 0
        private var keyCounterB = 1
        private var creationIndex = 0
        private var stateIndex = 1
        /**
         * keyOffset and keyShift are XORed with a fixed 64-bit constant and cut to Int before
         * serving as an index offset and an addend; keySeed is passed unchanged to a reflective
         * step.
         */
        private var keyOffset = 1766927163
        private var keyShift = -1355977418
        private var keySeed = 1569699322
        private var keyBytes: ByteArray? = byteArrayOf()

        /**
         * Runs once when the class is initialized, so the keys are set before any factory or
         * instance call can reach the decoders.
         */
        init {
            initKeys()
            val step = initCounter + 17
            initState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Rebuilds the args from a Bundle. A missing key or a null value gives
         * IllegalArgumentException, and a model type that is neither Parcelable nor Serializable
         * gives UnsupportedOperationException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewGovernmentPaymentFragmentArgs {
            val step = stateIndex + 11
            creationIndex = step % 128
            // A Bundle unparcels lazily on first access, so the class loader must be set before
            // containsKey; otherwise the default loader may fail to find a custom Parcelable model
            // class.
            bundle.classLoader = ReviewGovernmentPaymentFragmentArgs::class.java.classLoader
            val keyOut = arrayOfNulls<Any>(1)
            decodeKey(
                4 - (ViewConfiguration.getScrollBarSize() shr 8),
                964934136 - Color.blue(0),
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort(),
                (92 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toByte(),
                224208807 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                keyOut
            )
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                // The type check runs only after the key is found, so a missing key reports
                // IllegalArgumentException even when the type is unsupported.
                if (!Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)
                ) {
                    val builder = StringBuilder().append(PayGovernmentModel::class.java.name)
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val suffixOut = arrayOfNulls<Any>(1)
                    decodeKey(
                        57 - (android.os.Process.myPid() shr 22),
                        TextUtils.indexOf("", "", 0) + 964934144,
                        (globalActionKeyTimeout.compareTo(0L) - 1).toShort(),
                        (-56 - Gravity.getAbsoluteGravity(0, 0)).toByte(),
                        224208727 - (android.os.Process.myTid() shr 22),
                        suffixOut
                    )
                    throw UnsupportedOperationException(builder.append((suffixOut[0] as String).intern()).toString())
                }
                val nameOut = arrayOfNulls<Any>(1)
                decodeKey(
                    View.resolveSize(0, 0) + 4,
                    (android.os.Process.myPid() shr 22) + 964934136,
                    (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                    (KeyEvent.getDeadChar(0, 0) + 92).toByte(),
                    View.combineMeasuredStates(0, 0) + 224208807,
                    nameOut
                )
                // The nullable cast turns a stored null into null, while an entry of another type
                // fails here with ClassCastException.
                val model = bundle.get((nameOut[0] as String).intern()) as PayGovernmentModel?
                if (model != null) {
                    val args = ReviewGovernmentPaymentFragmentArgs(model)
                    val next = stateIndex + 73
                    creationIndex = next % 128
                    return args
                }
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val messageOut = arrayOfNulls<Any>(1)
                decodeKey(
                    globalActionKeyTimeout.compareTo(0L) + 65,
                    964934205 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                    Gravity.getAbsoluteGravity(0, 0).toShort(),
                    (80 - TextUtils.getCapsMode("", 0, 0)).toByte(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 224208760,
                    messageOut
                )
                // Reached when the key is present but holds null.
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val maxVolume = AudioTrack.getMaxVolume()
            val messageOut = arrayOfNulls<Any>(1)
            decodeKey(
                View.combineMeasuredStates(0, 0) + 77,
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 964934274,
                (KeyEvent.getMaxKeyCode() shr 16).toShort(),
                (-117 - TextUtils.getOffsetBefore("", 0)).toByte(),
                224208777 - TextUtils.indexOf("", ""),
                messageOut
            )
            // Reached when the key is absent from the Bundle.
            throw IllegalArgumentException((messageOut[0] as String).intern())
        }

        /**
         * Applies the same checks and outcomes as fromBundle, reading from a SavedStateHandle
         * instead. No class loader is set, because the handle keeps values as objects rather than
         * in a parcel.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewGovernmentPaymentFragmentArgs {
            val uptimeMillis = SystemClock.uptimeMillis()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val keyOut = arrayOfNulls<Any>(1)
            decodeKey(
                uptimeMillis.compareTo(0L) + 3,
                Color.green(0) + 964934136,
                (elapsedRealtime.compareTo(0L) - 1).toShort(),
                (92 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
                (ViewConfiguration.getTouchSlop() shr 8) + 224208807,
                keyOut
            )
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                // Only non-Parcelable models reach the Serializable test, mirroring the order in
                // toSavedStateHandle.
                if (!Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                    val step = stateIndex + 39
                    creationIndex = step % 128
                    if (!Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                        val builder = StringBuilder().append(PayGovernmentModel::class.java.name)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val suffixOut = arrayOfNulls<Any>(1)
                        decodeKey(
                            (android.os.Process.myPid() shr 22) + 57,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 964934144,
                            (1 - elapsedRealtimeNanos.compareTo(0L)).toShort(),
                            (-56 - Drawable.resolveOpacity(0, 0)).toByte(),
                            ImageFormat.getBitsPerPixel(0) + 224208728,
                            suffixOut
                        )
                        throw UnsupportedOperationException(builder.append((suffixOut[0] as String).intern()).toString())
                    }
                }
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val nameOut = arrayOfNulls<Any>(1)
                decodeKey(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                    zoomControlsTimeout.compareTo(0L) + 964934135,
                    Color.alpha(0).toShort(),
                    (92 - KeyEvent.normalizeMetaState(0)).toByte(),
                    224208807 - View.resolveSize(0, 0),
                    nameOut
                )
                // Key presence was checked above, so a null here means the handle stored null
                // under that key.
                val model = savedStateHandle.get<PayGovernmentModel>((nameOut[0] as String).intern())
                if (model != null) {
                    val args = ReviewGovernmentPaymentFragmentArgs(model)
                    val next = creationIndex + 19
                    stateIndex = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val messageOut = arrayOfNulls<Any>(1)
                decodeKey(
                    64 - TextUtils.lastIndexOf("", '0', 0),
                    964934356 - (ViewConfiguration.getTouchSlop() shr 8),
                    Color.alpha(0).toShort(),
                    (-10 - TextUtils.indexOf("", "", 0)).toByte(),
                    Gravity.getAbsoluteGravity(0, 0) + 224208760,
                    messageOut
                )
                // Reached when the stored value was null.
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val complexToFloat = TypedValue.complexToFloat(0)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val messageOut = arrayOfNulls<Any>(1)
            decodeKey(
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 77,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 964934275,
                (1 - elapsedCpuTime.compareTo(0L)).toShort(),
                (-117 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(),
                224208777 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                messageOut
            )
            // Reached when the key is absent from the handle.
            throw IllegalArgumentException((messageOut[0] as String).intern())
        }

        /**
         * Sets the three values that decodeString mixes into every output char. Each is XORed with
         * the same constant at the point of use rather than used raw.
         */
        private fun initKeys() {
            keyLong = 4970463725918451325L
            keyInt = -1873447299
            keyChar = '\u7dd6'
        }

        // Decodes an obfuscated string into out[0], using reflectively resolved helper steps.
        private fun decodeString(
            key: CharArray,
            data: CharArray,
            mask: Char,
            shift: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // Works on copies of key and table, so the caller's arrays are not changed. The output
            // length equals data.size. For each position, two reflective steps on holder give
            // tableIndex and keyIndex, a third takes holder and two ints, and a fourth returns the
            // char written back into tableCopy. The output char is the data char XORed with
            // keyCopy[keyIndex] and the three companion keys.
            val holder = PositionHolder()
            val length = key.size
            val keyCopy = CharArray(length)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, length)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // The mask alters only the first key char and the shift only the third table char,
            // both before the loop starts.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            holder.position = 0
            val step = decodeCounterA + 63
            decodeCounterB = step % 128
            // holder.position is the loop index; the reflective steps receive holder itself, so
            // they see the current position.
            while (holder.position < dataLength) {
                val loopStep = decodeCounterA + 9
                decodeCounterB = loopStep % 128
                val tableIndex: Int = try {
                    // Each step is looked up by a numeric id with MethodLookup.cached, and
                    // MethodLookup.resolve is called only when that returns null. The Method is
                    // then invoked with a null receiver, that is, as a static method.
                    var method: Any? = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val bits = (nameBytes[1] + 1).toByte()
                        method = MethodLookup.resolve(
                            361 - android.os.Process.getGidForName(""),
                            5 - TextUtils.lastIndexOf("", '0'),
                            (View.resolveSize(0, 0) + 48927).toChar(),
                            1699824844,
                            false,
                            buildName(bits.toInt(), bits, bits.toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException;
                    // rethrowing its cause lets callers see the original exception type.
                    throw e.cause ?: e
                }
                val keyIndex: Int = try {
                    var method: Any? = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.resolve(
                            60 - TextUtils.indexOf("", "", 0, 0),
                            packedPositionForChild.compareTo(0L) + 7,
                            (ExpandableListView.getPackedPositionGroup(0L) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char is chosen by position % 4, so positions 0, 4 and 8 all read
                // keyCopy[0]; it is multiplied by 32718 before being passed on.
                val scaled = keyCopy[holder.position % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var method: Any? = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val bits = (nameBytes[1] + 1).toByte()
                        method = MethodLookup.resolve(
                            375 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            globalActionKeyTimeout.compareTo(0L) + 5,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 58976).toChar(),
                            -819572188,
                            false,
                            buildName(14, bits, bits.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, scaled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Here the key char comes from keyIndex, returned by the second step, rather than
                // from the position-based pick above.
                val mixed = keyCopy[keyIndex].code * 32718
                val mixedChar = tableCopy[tableIndex]
                val replaced: Char = try {
                    var method: Any? = MethodLookup.cached(622277679)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val seedBits = (nameSeed ushr 1).toByte()
                        val bits = (nameBytes[1] + 1).toByte()
                        method = MethodLookup.resolve(
                            449 - zoomControlsTimeout.compareTo(0L),
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 59491).toChar(),
                            -1686416975,
                            false,
                            buildName(seedBits.toInt(), bits, bits.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, mixedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into tableCopy and keyCopy lets later positions read values changed
                // by earlier ones, so chars must be produced in order.
                tableCopy[keyIndex] = replaced
                keyCopy[keyIndex] = holder.value
                // The XOR chain runs in Long. The keyInt term is first cut to Int width and the
                // keyChar term to Char width, and the final toInt().toChar() keeps only the low 16
                // bits.
                result[holder.position] = ((data[holder.position].code xor keyCopy[keyIndex].code).toLong()
                        xor (keyLong xor 0x44faa26c9055767dL)
                        xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.position++
                val endStep = decodeCounterB + 21
                decodeCounterA = endStep % 128
            }
            // out[0] receives the String only after the loop finishes; an exception from any step
            // leaves out[0] unset.
            out[0] = String(result)
        }

        // Builds a reflective member name from the name bytes.
        private fun buildName(start: Int, lengthKey: Byte, index: Int): String {
            // Produces 1 - 4 * lengthKey bytes, so lengthKey must be zero or negative. The first
            // byte is 122 - 4 * start, and each later byte adds the next nameBytes entry, starting
            // at index * 2 + 4, to the previous value. Example: lengthKey -1 gives five bytes
            // built from four nameBytes entries.
            var value = 122 - start * 4
            var position = index * 2 + 4
            val scaled = lengthKey * 4
            val source = nameBytes
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            while (true) {
                // toByte keeps the low eight bits, so running sums past 127 wrap; ISO-8859-1 then
                // maps each byte to exactly one char.
                bytes[i] = value.toByte()
                if (i == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value += source[position]
                position++
            }
        }

        // Decodes an obfuscated bundle key or message into out[0].
        private fun decodeKey(start: Int, index: Int, delta: Short, mask: Byte, seed: Int, out: Array<Any?>) {
            // Works in two phases. First, a reflective step taking start and keyShift gives the
            // output length, and a result of -1 switches to reading the length from the key
            // tables. Then another step supplies the first char, and each remaining char is the
            // previous char plus ((raw + delta) xor mask), with raw read from keyBytes or
            // keyShorts at a falling offset. Example: length 3 yields the first char plus two loop
            // chars.
            val holder = CharIntHolder()
            val builder = StringBuilder()
            val shift = keyShift
            var length: Int = try {
                var method: Any? = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val low = (-1).toByte()
                    val high = (low + 1).toByte()
                    method = MethodLookup.resolve(
                        184 - packedPositionForGroup.compareTo(0L),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        436898351,
                        false,
                        buildKeyName(low.toInt(), high.toInt(), high.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, start, shift) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // flag also adds 1 to the starting offset below, so the table-derived length path
            // starts one entry further on.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                // The transformed copy only takes part in the null test below; the length itself
                // is read from keyBytes.
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        val raw = bytes[i]
                        val decodedByte: Byte = try {
                            var method: Any? = MethodLookup.cached(1027704143)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 344,
                                    uptimeMillis.compareTo(0L) + 5,
                                    View.MeasureSpec.getMode(0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = decodedByte
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = keyBytes
                    val offset = keyOffset
                    val position: Int = try {
                        var method: Any? = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val low = (-1).toByte()
                            val high = (low + 1).toByte()
                            method = MethodLookup.resolve(
                                TextUtils.getOffsetBefore("", 0) + 184,
                                6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (android.os.Process.myTid() shr 22).toChar(),
                                436898351,
                                false,
                                buildKeyName(low.toInt(), high.toInt(), high.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, index, offset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is one table entry plus keyShift, both XORed with the fixed
                    // constant and cut to Byte, so it falls in -128..127; the shorts branch cuts
                    // to Short instead.
                    length = ((source!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (keyShift.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    length = ((keyShorts!![index + (keyOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (keyShift.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                    val step = keyCounterA + 1
                    keyCounterB = step % 128
                }
            }
            // A length of zero or below skips all decoding, and out[0] gets the empty builder's
            // string.
            if (length > 0) {
                // The starting offset is index plus length minus 2, plus the XORed keyOffset and
                // flag; the loop below reads downward from here.
                holder.offset = index + length - 2 + (keyOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + flag
                val currentSeed = keySeed
                val appended: Any? = try {
                    var method: Any? = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val low = (-1).toByte()
                        val high = (low + 1).toByte()
                        method = MethodLookup.resolve(
                            zoomControlsTimeout.compareTo(0L) + 141,
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            (28755 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            -802000467,
                            false,
                            buildKeyName(low.toInt(), high.toInt(), (high + 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, seed, currentSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(holder.current)
                holder.previous = holder.current
                var bytes = keyBytes
                if (bytes != null) {
                    val step = keyCounterA + 51
                    keyCounterB = step % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        decoded[i] = (bytes[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        i++
                        val loopStep = keyCounterA + 49
                        keyCounterB = loopStep % 128
                    }
                    bytes = decoded
                }
                val useBytes: Int
                // useBytes fixes the source once per call: keyBytes when it is non-null, keyShorts
                // otherwise.
                if (bytes != null) {
                    val step = keyCounterA + 5
                    keyCounterB = step % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // count starts at 1 because one char is already in the builder, so the loop adds
                // length - 1 more.
                holder.count = 1
                while (holder.count < length) {
                    if (useBytes != 0) {
                        val raw = (keyBytes!![holder.offset--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        // (raw + delta).toByte() wraps before the XOR: for raw 120 and delta 10,
                        // the sum 130 becomes -126. mask.toInt() sign-extends, and the result is
                        // added to the previous char's code.
                        holder.current = (holder.previous.code + ((raw + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val raw = (keyShorts!![holder.offset--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.current = (holder.previous.code + ((raw + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds a reflective member name from the key name bytes.
        private fun buildKeyName(start: Int, half: Int, seed: Short): String {
            // Produces half * 2 + 1 bytes. The first byte is seed * 2 + 108, and each later byte
            // subtracts the next keyNameBytes entry; reading starts at start + 5 because position
            // is incremented before each read. Example: half 1 gives three bytes and reads entries
            // start + 5 and start + 6.
            var position = start + 4
            var value = seed * 2 + 108
            val source = keyNameBytes
            val size = half * 2 + 1
            val bytes = ByteArray(size)
            var i = 0
            while (true) {
                val next = i + 1
                bytes[i] = value.toByte()
                position++
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -source[position] + value
                i = next
            }
        }
    }
}
