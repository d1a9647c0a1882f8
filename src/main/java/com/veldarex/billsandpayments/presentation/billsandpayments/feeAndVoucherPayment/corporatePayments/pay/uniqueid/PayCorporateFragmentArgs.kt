/*
 * Carries one CorporatePaymentsNavModel between screens and moves it into and out of a Bundle or
 * SavedStateHandle under a string key. Writing goes through toBundle or toSavedStateHandle. These
 * pick Parcelable or Serializable storage by checking the model class at runtime, and they get the
 * key text from resolveName. Reading goes through fromBundle or fromSavedStateHandle, which build
 * the key with decryptChars, require it to be present and its value non-null, then wrap the value.
 * The companion's init block calls initKeys, which fills indexKey, lengthKey, offsetKey and
 * tableBytes for resolveName to read later, while equals, hashCode, copy and component1 all work
 * on the single wrapped model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.uniqueid

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import decoder.ByteDecodeState
import decoder.CharDecodeState
import decoder.ReflectionCache
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Value type around navModel: two instances are equal when their models are equal, and copy or
 * destructuring exposes the same model, so the class behaves like a one-field data class.
 */
@Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE", "DEPRECATION")
class PayCorporateFragmentArgs(
    private val navModel: CorporatePaymentsNavModel
) : NavArgs {
    /**
     * Returns the constructor's navModel while updating flowCounterB; e.g. flowCounterA 0 gives
     * step 25, an odd value that takes the second branch, and then next 41, leaving flowCounterB
     * at 41.
     */
    val model: CorporatePaymentsNavModel
        get() {
            val counter = flowCounterA
            val step = counter + 25
            flowCounterB = step % 128
            val result: CorporatePaymentsNavModel
            if (step % 2 == 0) {
                result = navModel
                val unused = 60 / 0
            } else {
                result = navModel
            }
            val next = counter + 41
            flowCounterB = next % 128
            return result
        }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // The Bundle is filled in one of three ways, decided by the declared model class rather
        // than the instance. Parcelable is tested first, so a class implementing both interfaces
        // is stored as Parcelable; then Serializable is tested; a class with neither ends in an
        // exception, so result is returned only from the first two branches.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            val step = flowCounterA + 19
            flowCounterB = step % 128
            // Only the sign of this packed position is used; it is turned into -1, 0 or 1 and
            // subtracted from the last numeric argument of resolveName.
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val key = arrayOfNulls<Any>(1)
            // resolveName writes the key text into key[0]. The call must come before the cast
            // below, because key[0] starts as null and a non-null String cast of null throws.
            resolveName(
                (KeyEvent.getMaxKeyCode() shr 16) - 58,
                View.resolveSizeAndState(0, 0, 0) - 973969046,
                (-50 - Color.alpha(0)).toShort(),
                (TextUtils.lastIndexOf("", '0') + 1).toByte(),
                76088702 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                key
            )
            // The cast to Parcelable holds because the branch tested assignability of the declared
            // class. intern returns the pooled instance of the key text, so equal keys share one
            // String object.
            result.putParcelable((key[0] as String).intern(), this.navModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            resolveName(
                TextUtils.lastIndexOf("", '0', 0, 0) - 57,
                -973969046 - (ViewConfiguration.getTouchSlop() shr 8),
                (KeyEvent.keyCodeFromString("") - 50).toShort(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
                76088701 - TextUtils.lastIndexOf("", '0', 0, 0),
                key
            )
            // Same key step as the Parcelable branch, but the model is stored through
            // putSerializable; the counter step after it updates flowCounterA.
            result.putSerializable((key[0] as String).intern(), this.navModel as Serializable)
            val step = flowCounterB + 81
            flowCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        } else {
            // Neither interface is implemented here: resolveName produces message text that is
            // appended to the model's class name, and the UnsupportedOperationException below ends
            // the call before any Bundle is returned.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The if chain maps the float to its sign, so lengthSeed is -57, -58 or -59; a NaN
            // fails both comparisons and counts as -1.
            val lengthSeed = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 58
            val start = -973969041 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val shift = (-90 - (if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1)).toShort()
            val mask = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte()
            // Android thread priorities run from -20 to 19, so the sum is 0..39 and the shift by 6
            // gives 0, leaving seed at 76088625 for any priority in that range.
            val seed = ((Process.getThreadPriority(0) + 20) shr 6) + 76088625
            val message = arrayOfNulls<Any>(1)
            // Same contract as the other calls: message[0] receives the decoded text and is read
            // only after this call returns.
            resolveName(lengthSeed, start, shift, mask, seed, message)
            throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name +
                    (message[0] as String).intern())
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle with the same three-way choice, but stores into a fresh
        // SavedStateHandle through set; fromSavedStateHandle later looks the value up with
        // contains and get.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            val step = flowCounterA + 71
            flowCounterB = step % 128
            val key = arrayOfNulls<Any>(1)
            resolveName(
                -16777274 - Color.rgb(0, 0, 0),
                (ViewConfiguration.getLongPressTimeout() shr 16) - 973969046,
                (TextUtils.indexOf("", "", 0) - 50).toShort(),
                (TextUtils.indexOf("", '0') + 1).toByte(),
                Color.blue(0) + 76088702,
                key
            )
            // set replaces any value already held under the key; the handle is new here, so
            // nothing is replaced.
            result.set((key[0] as String).intern(), this.navModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            val step = flowCounterB + 125
            flowCounterA = step % 128
            // Both values are read only for their signs, which move the shift and seed arguments
            // by at most one.
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val complexToFloat = TypedValue.complexToFloat(0)
            val key = arrayOfNulls<Any>(1)
            resolveName(
                -58 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                TextUtils.lastIndexOf("", '0', 0, 0) - 973969045,
                ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 51).toShort(),
                (TextUtils.lastIndexOf("", '0') + 1).toByte(),
                76088702 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                key
            )
            result.set((key[0] as String).intern(), this.navModel as Serializable)
        } else {
            // With neither interface, the handle is discarded and an UnsupportedOperationException
            // carries the class name plus the decoded message.
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val message = arrayOfNulls<Any>(1)
            resolveName(
                -58 - Color.blue(0),
                -973969042 - TextUtils.lastIndexOf("", '0'),
                (-90 - Drawable.resolveOpacity(0, 0)).toShort(),
                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte(),
                TextUtils.indexOf("", '0', 0) + 76088626,
                message
            )
            throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name +
                    (message[0] as String).intern())
        }
        return result
    }

    /**
     * Builds the text from three parts in order: a prefix decoded into prefix[0], the model's own
     * toString through append, and a suffix decoded into suffix[0]. Each resolveName call writes
     * to its own one-element array, so the two results cannot overwrite each other.
     */
    override fun toString(): String {
        val model = this.navModel
        val uptimeMillis = SystemClock.uptimeMillis()
        val prefix = arrayOfNulls<Any>(1)
        resolveName(
            -58 - Drawable.resolveOpacity(0, 0),
            -973968980 + (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
            (64 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort(),
            (ViewConfiguration.getPressedStateDuration() shr 16).toByte(),
            KeyEvent.getDeadChar(0, 0) + 76088673,
            prefix
        )
        // append with an object argument uses that object's toString, so the model's own
        // formatting sits between prefix and suffix.
        val builder = StringBuilder((prefix[0] as String).intern()).append(model)
        val lengthSeed = -58 - (Process.myTid() shr 22)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign of elapsedRealtime moves start by -1, 0 or +1; start feeds the position
        // arithmetic inside resolveName.
        val start = -973968949 + (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val shift = (126 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // Only the sign of the packed position reaches this line, so mask becomes 0, 1 or 2 before
        // the cast to Byte.
        val mask = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toByte()
        val maxVolume = AudioTrack.getMaxVolume()
        // AudioTrack.getMaxVolume is deprecated on the platform, which the DEPRECATION suppression
        // on the class covers; only its sign reaches seed.
        val seed = 76088635 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val suffix = arrayOfNulls<Any>(1)
        resolveName(lengthSeed, start, shift, mask, seed, suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        val step = flowCounterA + 91
        flowCounterB = step % 128
        return text
    }

    /**
     * Hashes by the wrapped model alone, matching equals, so two args with equal models produce
     * the same hash.
     */
    override fun hashCode(): Int {
        val step = flowCounterB + 43
        flowCounterA = step % 128
        val hashCode = navModel.hashCode()
        val next = flowCounterA + 49
        flowCounterB = next % 128
        if (next % 2 == 0) {
            val unused = 80 / 0
        }
        return hashCode
    }

    /**
     * Identity returns true at once. Otherwise other must be a PayCorporateFragmentArgs, and the
     * models are compared with Kotlin's ==, which calls navModel.equals; a null other fails the
     * is-check and gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = flowCounterB + 79
            flowCounterA = step % 128
            return true
        }
        if (other !is PayCorporateFragmentArgs) return false
        if (navModel != other.navModel) {
            val step = flowCounterA + 11
            flowCounterB = step % 128
            return false
        }
        return true
    }

    /**
     * The default argument reuses the current model, so copy() with no arguments yields a new,
     * equal instance; the counter update runs after construction and does not affect the result.
     */
    fun copy(model: CorporatePaymentsNavModel = this.navModel): PayCorporateFragmentArgs {
        val args = PayCorporateFragmentArgs(model)
        val step = flowCounterB + 3
        flowCounterA = step % 128
        return args
    }

    /**
     * Lets callers destructure, as in val (model) = args, returning the same model that the model
     * property returns.
     */
    operator fun component1(): CorporatePaymentsNavModel {
        val step = flowCounterB + 115
        flowCounterA = step % 128
        val result = navModel
        val next = flowCounterA + 87
        flowCounterB = next % 128
        return result
    }

    /**
     * Declarations and init blocks in this companion run in source order on first use. tableBytes
     * is set to null at its declaration, then the init block calls initKeys, which replaces it
     * with a non-null array. Moving the init block above those declarations would let their
     * initializers reset the keys and table afterwards. decodeChars and decodeKey are initialized
     * after the init block, so initKeys must not read them.
     */
    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE", "DEPRECATION")
    companion object {
        /**
         * Applied as (x.toLong() xor TABLE_MASK) followed by toInt and then toByte or toShort, so
         * only the low 8 or 16 bits of the mask affect a byte or short result.
         */
        private const val TABLE_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Source array for decryptString; with a count of 0 that function returns before reading
         * it.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed = 73
        /**
         * Bookkeeping counters. Each write is (another counter + positive constant) % 128, and
         * they start at 0 and 1, so they stay in 0..127; their parity picks branches in some
         * methods.
         */
        private var decoderStepA = 0
        private var decoderStepB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1
        private var initCounterA = 0
        private var initCounterB = 1

        /**
         * Filled by initKeys. lengthKey salts the length lookup and the length formula, indexKey
         * enters the start position, and offsetKey is passed to the per-character reflective call.
         */
        private var indexKey = 0
        private var lengthKey = 0
        private var offsetKey = 0
        /**
         * Read with !! only on the branches where tableBytes is null.
         */
        private var encodedShorts: ShortArray? = null
        /**
         * Its nullness selects byte-table or short-table decoding in resolveName; initKeys sets it
         * to a non-null array.
         */
        private var tableBytes: ByteArray? = null

        /**
         * Runs once, when the companion is initialized, so the keys are in place before any method
         * that reads them.
         */
        init {
            initKeys()
            val step = initCounterA + 111
            initCounterB = step % 128
        }

        /**
         * Source array for decryptNameString, which with a count of 0 returns before reading it.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val keyLength = 179

        /**
         * Counter pair touched by decryptChars, under the same 0..127 rule as the other counters.
         */
        private var callCounter = 0
        private var callIndex = 1

        /**
         * Counter pair touched by fromBundle and fromSavedStateHandle.
         */
        private var stateCounter = 0
        private var stateIndex = 1

        /**
         * Lookup table for decryptChars. Each char first passes through a reflective transform,
         * and pair positions are indexed as row * width + column.
         */
        private var decodeChars = charArrayOf()
        /**
         * Passed through the same reflective transform to obtain the table's row width.
         */
        private var decodeKey = '\u0cf0'

        /**
         * Assigns the fixed key values and a non-null tableBytes. Because it is internal, other
         * code in the module can call it again, which resets exactly these four fields.
         */
        internal fun initKeys() {
            indexKey = -1793000539
            lengthKey = -1355977462
            offsetKey = 1415288796
            tableBytes = byteArrayOf()
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): PayCorporateFragmentArgs {
            // Setting the class loader before any read lets the Bundle find the app's model class
            // while unparceling; with the default loader a custom Parcelable may fail to load.
            bundle.classLoader = PayCorporateFragmentArgs::class.java.classLoader
            // Every path below either assigns this or throws, and the null check smart-casts it to
            // non-null, so the constructor call after the if-else compiles without !!.
            val __model : CorporatePaymentsNavModel?
            if (bundle.containsKey(decryptChars(charArrayOf(), TextUtils.indexOf("", '0') + 6,
                    (28 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()).intern())) {
                val step = stateCounter + 33
                stateIndex = step % 128
                if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    // Bundle.get returns Any?, and the cast targets the nullable type. A
                    // present-but-null entry therefore becomes null and reaches the check below,
                    // while a value of another type throws ClassCastException.
                    __model = bundle.get(decryptChars(charArrayOf(), 5 - (Process.myTid() shr 22),
                            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 28).toByte())
                            .intern()) as CorporatePaymentsNavModel?
                } else {
                    val maxVolume = AudioTrack.getMaxVolume()
                    throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name +
                            decryptChars(charArrayOf(),
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 61,
                                (Color.red(0) + 71).toByte()).intern())
                }
                // A key present with a null value is rejected here rather than passed into the
                // non-null constructor parameter.
                if (__model == null) {
                    throw IllegalArgumentException(decryptChars(charArrayOf(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 67,
                            (51 - ExpandableListView.getPackedPositionType(0L)).toByte()).intern())
                }
            } else {
                throw IllegalArgumentException(decryptChars(charArrayOf(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 78,
                        (37 - Drawable.resolveOpacity(0, 0)).toByte()).intern())
            }
            val args = PayCorporateFragmentArgs(__model)
            val next = stateIndex + 101
            stateCounter = next % 128
            return args
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayCorporateFragmentArgs {
            // Reading side of toSavedStateHandle, with the same outcomes as fromBundle: a missing
            // key or a null value throws IllegalArgumentException, and an unsupported model class
            // throws UnsupportedOperationException. The parity of step picks which of two
            // decryptChars calls builds the key checked by contains.
            val step = stateCounter + 103
            stateIndex = step % 128
            val key = if (step % 2 == 0) {
                decryptChars(charArrayOf(), 3 % TextUtils.indexOf("", '\r', 1, 0),
                        (ViewConfiguration.getKeyRepeatDelay() % 97 + 106).toByte())
            } else {
                decryptChars(charArrayOf(), 4 - TextUtils.indexOf("", '0', 0, 0),
                        (28 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte())
            }
            val __model : CorporatePaymentsNavModel?
            if (savedStateHandle.contains(key.intern())) {
                // Parcelable classes go straight to the read. Otherwise the class must be
                // Serializable, and a class with neither is rejected before anything is read.
                if (!Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    val check = stateCounter + 37
                    stateIndex = check % 128
                    if (check % 2 == 0) {
                        Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)
                        throw NullPointerException()
                    }
                    if (!Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                        throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name +
                                decryptChars(charArrayOf(), 62 - Color.alpha(0),
                                    (71 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()).intern())
                    }
                }
                // get returns null both for an absent entry and for a stored null, and either case
                // ends in the IllegalArgumentException below.
                __model = savedStateHandle.get<CorporatePaymentsNavModel?>(decryptChars(charArrayOf(),
                        AndroidCharacter.getMirror('0').code - 43,
                        (28 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte()).intern())
                if (__model == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    throw IllegalArgumentException(decryptChars(charArrayOf(),
                            65 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (20 - KeyEvent.normalizeMetaState(0)).toByte()).intern())
                }
            } else {
                throw IllegalArgumentException(decryptChars(charArrayOf(),
                        78 - ((Process.getThreadPriority(0) + 20) shr 6),
                        (Color.green(0) + 37).toByte()).intern())
            }
            // The smart cast from the null check makes __model non-null for the constructor.
            val args = PayCorporateFragmentArgs(__model)
            val next = stateIndex + 5
            stateCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return args
        }

        // Decodes an obfuscated string into out[0], using reflectively resolved helper methods.
        private fun resolveName(lengthSeed: Int, start: Int, shift: Short, mask: Byte, seed: Int, out: Array<Any?>) {
            // Works in two stages. First, a length comes from a reflective method called with
            // lengthSeed and lengthKey, and a result of -1 makes it recompute the length from
            // tableBytes or encodedShorts. Then, for a positive length, one char comes from
            // state.current after a reflective call, and length - 1 more chars follow as running
            // sums. out[0] receives the text, which is empty when the length is 0 or negative.
            val state = ByteDecodeState()
            val builder = StringBuilder()
            val lengthSalt = lengthKey
            var length: Int
            try {
                val args = arrayOf<Any?>(lengthSeed, lengthSalt)
                // Methods are fetched from ReflectionCache by numeric id, and resolve is called
                // only when lookup returns null.
                var method = ReflectionCache.lookup(-1536757839)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = ReflectionCache.resolve(
                        184 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        7 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        436898351, false, decryptString(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                // invoke passes the boxed ints and the result is unboxed as Int; the null receiver
                // requires a static method.
                length = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException;
                // rethrowing its cause surfaces the original exception, and an exception without a
                // cause is rethrown as is.
                throw e.cause ?: e
            }
            // isUnset is 1 only for a length of -1; it later adds 1 to the start index as extra.
            val isUnset = if (length == -1) 1 else 0
            // isUnset xor 1 is 0 when isUnset is 1, so this block runs exactly when the reflective
            // length was -1.
            if ((isUnset xor 1) != 1) {
                var counter = decoderStepA
                val step = counter + 23
                decoderStepB = step % 128
                var table = tableBytes
                if (table != null) {
                    counter += 63
                    decoderStepB = counter % 128
                    // Each table byte is passed through a reflective Int-to-Byte method into a new
                    // array; tableBytes itself is left unchanged.
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        val value = table[index]
                        val decodedByte: Byte
                        try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.lookup(1027704143)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    View.resolveSize(0, 0) + 344,
                                    (KeyEvent.getMaxKeyCode() shr 16) + 6,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            decodedByte = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedByte
                    }
                    table = decoded
                }
                if (table != null) {
                    val sourceTable = tableBytes
                    val indexSalt = indexKey
                    val position: Int
                    try {
                        val args = arrayOf<Any?>(start, indexSalt)
                        var method = ReflectionCache.lookup(-1536757839)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = ReflectionCache.resolve(
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 184,
                                6 - TextUtils.getOffsetBefore("", 0),
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                436898351, false, decryptString(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        position = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte read at position and the length salt are combined and cut to a
                    // byte, so the derived length lies in -128..127; a zero or negative result
                    // skips the decoding loop.
                    length = ((sourceTable!![position].toLong() xor TABLE_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                    val next = decoderStepA + 23
                    decoderStepB = next % 128
                } else {
                    // Short-table variant of the same rule: the result is cut to a short, so the
                    // length lies in -32768..32767.
                    length = ((encodedShorts!![start + (indexKey.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                            .toInt().toShort() + (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                val step = decoderStepA + 101
                decoderStepB = step % 128
                val base: Int
                val extra: Int
                if (step % 2 == 0) {
                    // indexKey is an Int, so its magnitude is far below the divisor and the
                    // quotient is 0; this branch's base is start * length - 2, e.g. start 10 and
                    // length 4 give 38.
                    base = start * length - 2 - (indexKey.toLong() / 3102604924969381171L).toInt()
                    extra = if (isUnset == 0) 0 else 1
                } else {
                    // For the other parity, base is start + length - 2 plus the low 32 bits of
                    // indexKey xor TABLE_MASK; e.g. start 10 and length 4 give 12 plus that term.
                    base = start + length - 2 + (indexKey.toLong() xor TABLE_MASK).toInt()
                    extra = if (isUnset == 0) 0 else 1
                }
                // extra is 1 only when the length came from the table recomputation, and in that
                // case the starting index moves up by one.
                state.index = base + extra
                val offset = offsetKey
                val appended: Any?
                try {
                    // The reflective call gets the state, seed, offsetKey and builder;
                    // state.current is then appended to the object it returns and becomes the
                    // first previous char.
                    val args = arrayOf<Any?>(state, seed, offset, builder)
                    var method = ReflectionCache.lookup(1851659315)
                    if (method == null) {
                        // nameSeed and 7 keeps the low three bits, so 73 gives 1 and nameOffset is
                        // 0; the helper's name comes from decryptString with these values.
                        val nameStart = (nameSeed and 7).toByte()
                        val nameOffset = (nameStart - 1).toByte()
                        method = ReflectionCache.resolve(
                            142 - TextUtils.indexOf("", "", 0, 0),
                            5 - ImageFormat.getBitsPerPixel(0),
                            (28755 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -802000467, false,
                            decryptString(nameStart.toShort(), nameOffset.toInt(), nameOffset.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    appended = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // previous must hold the char just appended, because every later char is computed
                // relative to it.
                state.previous = state.current
                var table = tableBytes
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                // useBytes is 1 whenever tableBytes is non-null, so the loop reads the byte table
                // in that case and encodedShorts otherwise.
                val useBytes: Int
                if (table != null) {
                    val next = decoderStepA + 49
                    decoderStepB = next % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                state.count = 1
                // count starts at 1 because the first char is already in the builder, so the loop
                // adds length - 1 chars. state.index goes down by one after each read, walking the
                // table backwards.
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value = (tableBytes!![state.index--].toLong() xor TABLE_MASK).toInt().toByte()
                        // Each char is previous plus ((value + shift) cut to a byte, xor mask), so
                        // the text is a running sum; e.g. previous code 65, (value + shift) of 3
                        // and mask 0 give 68. toChar wraps the sum modulo 65536.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        // Same running sum, but with a 16-bit step taken from encodedShorts.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Written on every path that does not throw, so callers can cast out[0] to String
            // right after the call.
            out[0] = builder.toString()
        }

        /**
         * Builds count * 2 + 1 bytes. The first byte is seed * 2 + 108, and each later one is the
         * previous value minus a byte of nameBytes, read upward from index 4 - offset * 2 because
         * index grows before each read. With a count of 0 the loop stores one byte and returns
         * before nameBytes is read. Each byte maps to a char in 0..255.
         */
        private fun decryptString(seed: Short, offset: Int, count: Short): String {
            var index = 3 - offset * 2
            var value = seed * 2 + 108
            val source = nameBytes
            val last = count * 2
            val result = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                value = last + -index
                position = -1
            }
            while (true) {
                index++
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += -source[index]
            }
        }

        /**
         * Same scheme over encodedBytes: count * 2 + 1 bytes, starting at 120 - seed and
         * subtracting encodedBytes entries read upward from index 4 - offset * 4. A count of 0, as
         * decryptChars passes, yields a single char without reading the array.
         */
        private fun decryptNameString(count: Short, seed: Short, offset: Short): String {
            var index = 4 - offset * 4
            var value = 120 - seed
            val source = encodedBytes
            val size = count * 2 + 1
            val result = ByteArray(size)
            var position: Int
            if (source == null) {
                value += -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += -source[index]
                index++
                position = next
            }
        }

        // Decodes pairs of chars through a lookup table of the given row width.
        private fun decryptChars(encoded: CharArray, length: Int, shift: Byte): String {
            // Runs five steps in order. It passes each decodeChars entry through a reflective char
            // transform and gets the row width from decodeKey the same way. It then decodes a lone
            // trailing char for odd lengths and decodes each pair by the table rules below.
            // Finally it xors every char with 0x359a.
            val state = CharDecodeState()
            var table = decodeChars
            if (table != null) {
                val step = callCounter + 117
                callIndex = step % 128
                val size = table.size
                val decoded = CharArray(size)
                var index = 0
                while (index < size) {
                    val inner = callCounter + 61
                    callIndex = inner % 128
                    if (inner % 2 == 0) {
                        val value = table[index]
                        val decodedChar: Char
                        try {
                            val args = arrayOf<Any?>(value.code)
                            var method = ReflectionCache.lookup(1367257159)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    320 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    Color.blue(0) + 6,
                                    ((Process.myTid() shr 22) + 3213).toChar(),
                                    -283978279, false, decryptNameString(0, 1, 0),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            decodedChar = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedChar
                        continue
                    }
                    // The transformed char is stored and index moves to the next entry.
                    val value = table[index]
                    val decodedChar: Char
                    try {
                        val args = arrayOf<Any?>(value.code)
                        var method = ReflectionCache.lookup(1367257159)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = ReflectionCache.resolve(
                                319 - TextUtils.lastIndexOf("", '0', 0),
                                7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (3212 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                -283978279, false, decryptNameString(0, 1, 0),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        decodedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedChar
                    index++
                }
                table = decoded
            }
            // The width is the row length of decodeChars viewed as a grid, so a table position
            // equals row * width + column.
            val widthSeed = decodeKey
            val width: Char
            try {
                val args = arrayOf<Any?>(widthSeed.code)
                var method = ReflectionCache.lookup(1367257159)
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    method = ReflectionCache.resolve(
                        320 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        6 - (ViewConfiguration.getTouchSlop() shr 8),
                        ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3212).toChar(),
                        -283978279, false, decryptNameString(0, 1, 0),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                width = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one char without a partner, which is decoded alone by
            // subtracting shift and is excluded from the pairs; e.g. length 5 pairs indices 0-1
            // and 2-3 and handles 4 alone.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // A positive pairEnd is always even, so > 1 means at least one pair; 0 skips the pair
            // loop.
            if (pairEnd > 1) {
                val step = callIndex + 21
                callCounter = step % 128
                state.position = 0
                while (state.position < pairEnd) {
                    state.first = encoded[state.position]
                    state.second = encoded[state.position + 1]
                    // A pair of equal chars bypasses the table: both chars just have shift
                    // subtracted, and toChar wraps a negative result modulo 65536.
                    if (state.first == state.second) {
                        result[state.position] = (state.first.code - shift).toChar()
                        result[state.position + 1] = (state.second.code - shift).toChar()
                    } else {
                        val column: Int
                        try {
                            // The reflective call gets the state several times plus the width and
                            // returns a column. The branches below then read firstRow, secondRow,
                            // firstColumn and secondColumn from the state.
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            )
                            var method = ReflectionCache.lookup(-171403031)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                method = ReflectionCache.resolve(
                                    112 - KeyEvent.getDeadChar(0, 0),
                                    6 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    1269103991, false, decryptNameString(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three table rules follow. If the column matches secondColumn, the first
                        // char uses a reflective index and the second uses row * width + column.
                        // If the rows are equal, both columns shift left. Any other pair swaps
                        // columns between the two rows.
                        if (column == state.secondColumn) {
                            val inner = callIndex + 91
                            callCounter = inner % 128
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = ReflectionCache.lookup(-269196218)
                                if (method == null) {
                                    method = ReflectionCache.resolve(
                                        301 - TextUtils.lastIndexOf("", '0'),
                                        6 - (ViewConfiguration.getEdgeSlop() shr 16),
                                        (TextUtils.getTrimmedLength("") + 17106).toChar(),
                                        1368916440, false, decryptNameString(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Adding width - 1 before the modulo moves one column left with
                            // wrap-around and never goes negative; e.g. width 5 turns column 0
                            // into 4 and column 3 into 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                            val inner = callCounter + 71
                            callIndex = inner % 128
                        } else {
                            // Rectangle case: each char takes the other char's column within its
                            // own row.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // Runs over every position, including chars decoded by shift subtraction; e.g. code
            // 0x0041 becomes 0x35db.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }
    }
}
