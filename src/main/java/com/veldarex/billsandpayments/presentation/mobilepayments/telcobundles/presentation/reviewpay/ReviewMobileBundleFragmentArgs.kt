/*
 * Carries one BundlesGenericModel payment as Android Navigation arguments and converts it to and
 * from a Bundle or a SavedStateHandle. Writing picks putParcelable or putSerializable, or a
 * SavedStateHandle set, based on which interface the model class implements. Reading checks that
 * the key exists, that the type is supported and that the stored value is non-null before it
 * builds a new instance. Keys and error messages come from two companion decoders that fill slot 0
 * of a one-element array, which the caller casts to String and interns. Shared companion counters
 * are updated modulo 128 on most calls, and their parity selects branches.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import android.graphics.Color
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
import app.reflect.IntHolder2
import reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Holds one non-null payment. The constructor parameter is stored in a private field and exposed
 * read-only through bundlePayment, and every other member reads that field directly.
 */
class ReviewMobileBundleFragmentArgs(
    bundlePayment: BundlesGenericModel
) : NavArgs {
    private val payment: BundlesGenericModel = bundlePayment

    /**
     * Returns the stored payment unchanged, and the two counter updates only write flowState.
     * Starting from flowCounter 0, first is 27 and flowState becomes 27, then second is 33 and
     * flowState becomes 33, so the last write wins.
     */
    val bundlePayment: BundlesGenericModel
        get() {
            val counter = flowCounter
            val first = counter + 27
            flowState = first % 128
            val payment = this.payment
            val second = counter + 33
            flowState = second % 128
            return payment
        }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            // combineMeasuredStates(0, 0) is 0, so this branch decodes with seed 13259.
            decodeString(13259 - View.combineMeasuredStates(0, 0), charArrayOf(), keyOut)
            // The cast cannot be checked at compile time, hence the suppression, but it succeeds
            // at run time because the class was just shown to implement Parcelable.
            result.putParcelable(
                (keyOut[0] as String).intern(), this.payment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            val step = flowCounter + 31
            flowState = step % 128
            val keyOut = arrayOfNulls<Any>(1)
            // compareTo yields -1, 0 or 1, so the seed here is 13261, 13260 or 13259 depending on
            // the sign of the global action key timeout.
            decodeString(13260 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), charArrayOf(), keyOut)
            result.putSerializable(
                (keyOut[0] as String).intern(), this.payment as Serializable)
            val check = flowCounter + 121
            flowState = check % 128
            if (check % 2 == 0) {
                50 / 0
            }
        } else {
            // Neither interface applies, so the model cannot go into a Bundle. The exception
            // message starts with the model's class name and ends with a decoded suffix.
            val name = BundlesGenericModel::class.java.getName()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(34217 - TextUtils.indexOf("", ""), charArrayOf(), messageOut)
            throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            val step = flowCounter + 17
            flowState = step % 128
            val keyOut = arrayOfNulls<Any>(1)
            // Color.red(0) extracts the red byte of 0, which is 0, so the seed is 13259.
            decodeString(Color.red(0) + 13259, charArrayOf(), keyOut)
            result.set((keyOut[0] as String).intern(), this.payment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            // Unlike the Parcelable branch, this one reads flowState and writes flowCounter. The
            // stored value is always between 0 and 127 because of the modulo.
            val step = flowState + 125
            flowCounter = step % 128
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(13259 - KeyEvent.getDeadChar(0, 0), charArrayOf(), keyOut)
            result.set((keyOut[0] as String).intern(), this.payment as Serializable)
            val check = flowState + 83
            flowCounter = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        } else {
            val name = BundlesGenericModel::class.java.getName()
            val messageOut = arrayOfNulls<Any>(1)
            // resolveOpacity returns its first argument when both arguments match, so the seed is
            // 34217. That is the same seed toBundle derives, because TextUtils.indexOf of two
            // empty strings is 0.
            decodeString(Drawable.resolveOpacity(0, 0) + 34217, charArrayOf(), messageOut)
            throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
        }
        return result
    }

    /**
     * Produces a decoded prefix, then the payment's own toString text, then a decoded suffix,
     * joined in that order through one StringBuilder.
     */
    override fun toString(): String {
        val payment = this.payment
        val headOut = arrayOfNulls<Any>(1)
        // elapsedRealtimeNanos counts time since boot and is positive, so compareTo gives 1 and
        // the seed is 56383.
        decodeString(56384 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf(), headOut)
        val head = (headOut[0] as String).intern()
        val builder = StringBuilder(head).append(payment)
        val tailOut = arrayOfNulls<Any>(1)
        // getPackedPositionChild(0L) returns -1 because a packed value of 0 is not a child
        // position, so the seed is 11621. The single-element char array makes decodeString's loops
        // run over one element.
        decodeString(ExpandableListView.getPackedPositionChild(0L) + 11622, charArrayOf('\u84b3'), tailOut)
        val text = builder.append((tailOut[0] as String).intern()).toString()
        val check = flowState + 25
        flowCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Delegates to the payment's hashCode, so args that equals treats as equal also hash alike.
     * The counter writes do not touch the result.
     */
    override fun hashCode(): Int {
        val first = flowCounter + 11
        flowState = first % 128
        val result = this.payment.hashCode()
        val second = flowCounter + 93
        flowState = second % 128
        return result
    }

    /**
     * Identity short-circuits first. Any object that is not this class, including null, is
     * unequal; otherwise the payments decide through their own equals. The second counter update
     * runs only on the unequal path.
     */
    override fun equals(other: Any?): Boolean {
        val first = flowState + 85
        flowCounter = first % 128
        if (this === other) return true
        if (other !is ReviewMobileBundleFragmentArgs) return false
        if (this.payment == other.payment) return true
        val second = flowState + 63
        flowCounter = second % 128
        return false
    }

    /**
     * Creates a new instance with the given payment, which defaults to the current one. So copy()
     * with no argument yields an equal but distinct object.
     */
    fun copy(bundlePayment: BundlesGenericModel = this.payment): ReviewMobileBundleFragmentArgs {
        val args = ReviewMobileBundleFragmentArgs(bundlePayment)
        val step = flowCounter + 97
        flowState = step % 128
        return args
    }

    /**
     * Enables destructuring such as val (payment) = args, returning the same payment the getter
     * exposes.
     */
    operator fun component1(): BundlesGenericModel {
        val step = flowState + 33
        flowCounter = step % 128
        val payment = this.payment
        if (step % 2 != 0) {
            71 / 0
        }
        return payment
    }

    /**
     * Each counter pair is updated by adding a constant to one member and storing the sum modulo
     * 128 into the other, so the values stay between 0 and 127. cipherKey feeds decodeString,
     * cipherChars is the source for decodeText, and nameBytes feeds buildName.
     */
    companion object {
        private var flowCounter = 0
        private var flowState = 1
        private var initSeed = 1
        private var initState = 0
        private var decodeCounter = 0
        private var decodeState = 1
        /**
         * Declared as 0L but replaced in the init block. Kotlin runs companion initializers in
         * declaration order, so the init block runs after this property initializer.
         */
        private var cipherKey = 0L
        private val nameBytes: ByteArray = byteArrayOf()
        private const val NAME_BASE = 251
        private var textCounter = 0
        private var textState = 1
        private var factoryState = 0
        private var factoryCounter = 1
        /**
         * decodeText transforms this array character by character when it is non-null, before
         * taking its slice.
         */
        private var cipherChars: CharArray? = charArrayOf()

        /**
         * Runs during class initialization, so the key is set before any instance or companion
         * method can use it.
         */
        init {
            initCipherKey()
            // With initSeed 1, step is 6 and initState becomes 6.
            val step = initSeed + 5
            initState = step % 128
        }

        private fun initCipherKey() {
            cipherKey = -6217581129982603139L
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ReviewMobileBundleFragmentArgs {
            val entry = factoryCounter + 97
            factoryState = entry % 128
            val present: Boolean
            if (entry % 2 != 0) {
                bundle.classLoader = ReviewMobileBundleFragmentArgs::class.java.classLoader
                val keyOut = arrayOfNulls<Any>(1)
                decodeText(intArrayOf(), byteArrayOf(), true, keyOut)
                present = bundle.containsKey((keyOut[0] as String).intern())
            } else {
                bundle.classLoader = ReviewMobileBundleFragmentArgs::class.java.classLoader
                val keyOut = arrayOfNulls<Any>(1)
                decodeText(intArrayOf(), byteArrayOf(), false, keyOut)
                present = bundle.containsKey((keyOut[0] as String).intern())
            }
            // A missing key throws IllegalArgumentException with a decoded message, before any
            // type check or read.
            if (!present) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeText(intArrayOf(), byteArrayOf(), false, messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val check = factoryState + 43
            factoryCounter = check % 128
            val parcelable: Boolean
            if (check % 2 == 0) {
                val assignableFrom = Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)
                71 / 0
                parcelable = assignableFrom
            } else {
                parcelable = Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)
            }
            // Serializable is tested only when Parcelable fails, matching the order toBundle uses.
            // A class with neither interface throws UnsupportedOperationException carrying the
            // class name.
            if (!parcelable) {
                val next = factoryState + 75
                factoryCounter = next % 128
                if (next % 2 == 0) {
                    Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)
                    throw NullPointerException()
                }
                if (!Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val name = BundlesGenericModel::class.java.getName()
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeText(intArrayOf(), byteArrayOf(), true, messageOut)
                    throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
                }
            }
            val keyOut = arrayOfNulls<Any>(1)
            decodeText(intArrayOf(), byteArrayOf(), false, keyOut)
            // Bundle.get is deprecated, hence the suppression. The cast to a nullable model lets a
            // stored null pass through to the check below, while a value of another type throws
            // ClassCastException.
            val __bundlePayment = bundle.get((keyOut[0] as String).intern()) as BundlesGenericModel?
            if (__bundlePayment == null) {
                // A key that maps to null is rejected with IllegalArgumentException, so the
                // constructor never receives null.
                val messageOut = arrayOfNulls<Any>(1)
                decodeText(intArrayOf(), byteArrayOf(), false, messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val args = ReviewMobileBundleFragmentArgs(__bundlePayment)
            val exit = factoryState + 65
            factoryCounter = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return args
        }

        /**
         * Applies the same checks as fromBundle to a SavedStateHandle: contains, then the
         * Parcelable-then-Serializable type test, then get, then a null check.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReviewMobileBundleFragmentArgs {
            val keyOut = arrayOfNulls<Any>(1)
            decodeText(intArrayOf(), byteArrayOf(), false, keyOut)
            // Only a present key leads inside. Otherwise control falls to the
            // IllegalArgumentException at the end of the method.
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val step = factoryState + 93
                    factoryCounter = step % 128
                    val serializable: Boolean
                    if (step % 2 == 0) {
                        val assignableFrom = Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)
                        39 / 0
                        serializable = assignableFrom
                    } else {
                        serializable = Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)
                    }
                    if (!serializable) {
                        val name = BundlesGenericModel::class.java.getName()
                        val messageOut = arrayOfNulls<Any>(1)
                        decodeText(intArrayOf(), byteArrayOf(), true, messageOut)
                        throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
                    }
                }
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeText(intArrayOf(), byteArrayOf(), false, valueKeyOut)
                val __bundlePayment =
                    savedStateHandle.get<BundlesGenericModel?>((valueKeyOut[0] as String).intern())
                // A non-null value becomes the new instance. A null one falls through to
                // IllegalArgumentException with a decoded message.
                if (__bundlePayment != null) {
                    val args = ReviewMobileBundleFragmentArgs(__bundlePayment)
                    val exit = factoryState + 3
                    factoryCounter = exit % 128
                    if (exit % 2 == 0) {
                        46 / 0
                    }
                    return args
                }
                val messageOut = arrayOfNulls<Any>(1)
                decodeText(intArrayOf(), byteArrayOf(), false, messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val messageOut = arrayOfNulls<Any>(1)
            decodeText(intArrayOf(), byteArrayOf(), false, messageOut)
            throw IllegalArgumentException((messageOut[0] as String).intern())
        }

        // Decodes an encoded string constant into out[0] through reflectively resolved helpers.
        private fun decodeString(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The PairHolder carries the seed and the loop index. The same object is passed as two
            // arguments to each reflective helper, which may read and change both fields.
            val state = PairHolder()
            state.seed = seed
            val length = chars.size
            // values holds one Long per input char, and the second loop later narrows each one to
            // a char.
            val values = LongArray(length)
            state.index = 0
            // Nothing in the loop body increments state.index, so the loop ends only if a helper
            // advances it.
            while (state.index < chars.size) {
                val step = decodeCounter + 83
                decodeState = step % 128
                // Both parity branches call the same two helpers with the same arguments. They
                // differ only in how the returned Long is combined with the key: by xor with
                // cipherKey xor a mask here, and by subtracting cipherKey or the mask in the other
                // branch.
                if (step % 2 != 0) {
                    val position = state.index
                    val current = chars[state.index]
                    val decoded = try {
                        val args = arrayOf<Any?>(current.code, state, state)
                        // A cached Method is used when one is present; otherwise resolve builds it
                        // from computed arguments. Reflection wraps any exception the helper
                        // throws in InvocationTargetException, so the catch rethrows the cause to
                        // surface the helper's own exception.
                        var method = MethodLookup.cached(-80743950)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                36 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (36910 - (Process.myTid() shr 22)).toChar(), 1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // position was captured before the second helper runs, so the value lands at
                    // the index its char came from, even if the helper moves state.index.
                    values[position] = decoded xor (cipherKey xor 0x2513b1a0286094e7L)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cached(2115236661)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodLookup.resolve(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 30,
                                (Process.myPid() shr 22) + 6,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), -1065380181, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = state.index
                    val current = chars[state.index]
                    val decoded = try {
                        val args = arrayOf<Any?>(current.code, state, state)
                        var method = MethodLookup.cached(-80743950)
                        if (method == null) {
                            val base = 36 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = MethodLookup.resolve(base,
                                7 - elapsedCpuTime.compareTo(0L),
                                (36910 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = decoded - (cipherKey or 0x2513b1a0286094e7L)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cached(2115236661)
                        if (method == null) {
                            method = MethodLookup.resolve(Color.blue(0) + 30,
                                ExpandableListView.getPackedPositionType(0L) + 6,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(), -1065380181, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass: each Long is narrowed to its low 16 bits through toInt then toChar. The
            // same index-advancing helper moves state.index forward.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val step = decodeCounter + 31
                decodeState = step % 128
                if (step % 2 == 0) {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cached(2115236661)
                        if (method == null) {
                            method = MethodLookup.resolve(ExpandableListView.getPackedPositionChild(0L) + 31,
                                6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), Color.red(0).toChar(),
                                -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(30 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            5 - MotionEvent.axisFromString(""), (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Hands the new String back through out[0]; callers cast it and intern it.
            out[0] = String(result)
        }

        // Decodes an encoded string constant from cipherChars into out[0]; ints holds start, count, shift and rotation.
        private fun decodeText(ints: IntArray, bytes: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // holder.index drives the mixing loop and the reversal loop below.
            val holder = IntHolder2()
            val start = ints[0]
            val count = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            var source = cipherChars
            // When cipherChars is set, each char is mapped through a reflective single-argument
            // helper into a new array. The slice below is then taken from that decoded copy, and
            // the field itself is left as it was.
            if (source != null) {
                val length = source.size
                val decodedChars = CharArray(length)
                for (position in 0 until length) {
                    val current = source[position]
                    val decoded = try {
                        val args = arrayOf<Any?>(current.code)
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            val first = 78 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val second = 6 - (Process.myPid() shr 22)
                            val third = (10756 - Color.green(0)).toChar()
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            method = MethodLookup.resolve(first, second, third, -1929568954, false,
                                buildName(b.toInt(), b1.toInt(), (b1 - 2).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedChars[position] = decoded
                }
                val step = textState + 21
                textCounter = step % 128
                source = decodedChars
            }
            var result = CharArray(count)
            // Takes count chars starting at start. If start plus count exceeds the source length,
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(source, start, result, 0, count)
            if (bytes != null) {
                val step = textCounter + 47
                textState = step % 128
                val mixed = CharArray(count)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < count) {
                    val loopStep = textState + 17
                    textCounter = loopStep % 128
                    if (bytes[holder.index] == 1.toByte()) {
                        val position = holder.index
                        val current = result[holder.index]
                        val decoded = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val first = 484 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val second = Color.green(0) + 6
                                val minVolume = AudioTrack.getMinVolume()
                                val third = (33512 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MethodLookup.resolve(first, second, third, 1810480782, false,
                                    buildName(b.toInt(), b1.toInt(), b1.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = decoded
                    } else {
                        val position = holder.index
                        val current = result[holder.index]
                        val decoded = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val first = 72 - TextUtils.getCapsMode("", 0, 0)
                                val second = TextUtils.lastIndexOf("", '0', 0, 0) + 7
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = MethodLookup.resolve(first, second,
                                    (18002 - globalActionKeyTimeout.compareTo(0L)).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = decoded
                    }
                    // previous is taken from the output, not the input, which chains the
                    // dependency forward through the whole slice.
                    previous = mixed[holder.index]
                    // The loop body never increments holder.index, so the loop ends only if this
                    // helper advances it.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            val first = 460 - TextUtils.getOffsetAfter("", 0)
                            val second = TextUtils.getTrimmedLength("") + 6
                            val third = (Color.red(0) + 54379).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolve(first, second, third, -1641287252, false,
                                buildName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            if (rotation > 0) {
                val step = textCounter + 73
                textState = step % 128
                if (step % 2 == 0) {
                    val copy = CharArray(count)
                    System.arraycopy(result, 0, copy, 1, count)
                    System.arraycopy(copy, 0, result, count + rotation, rotation)
                    System.arraycopy(copy, rotation, result, 1, count / rotation)
                } else {
                    // Rotates left by rotation. For count 5 and rotation 2, "abcde" splits into
                    // "ab", copied to offsets 3 and 4, and "cde", copied to offsets 0 to 2, giving
                    // "cdeab". A rotation larger than count makes offset negative, and arraycopy
                    // then throws.
                    val copy = CharArray(count)
                    System.arraycopy(result, 0, copy, 0, count)
                    val offset = count - rotation
                    System.arraycopy(copy, 0, result, offset, rotation)
                    System.arraycopy(copy, rotation, result, 0, offset)
                }
            }
            // Writes result back to front into a new array. For "abc" the loop yields "cba".
            if (reverse) {
                val step = textCounter + 5
                textState = step % 128
                val reversed = CharArray(count)
                holder.index = 0
                while (holder.index < count) {
                    reversed[holder.index] = result[count - holder.index - 1]
                    holder.index++
                    val loopStep = textCounter + 23
                    textState = loopStep % 128
                }
                result = reversed
            }
            // Subtracts ints[2], the same value as shift, from every char code. With shift 3, 'd'
            // (code 100) becomes 'a' (code 97). The index is stored in holder before each bounds
            // test.
            if (shift > 0) {
                val step = textState + 87
                textCounter = step % 128
                var next = 0
                while (true) {
                    holder.index = next
                    if (holder.index >= count) {
                        break
                    }
                    result[holder.index] = (result[holder.index].code - ints[2]).toChar()
                    next = holder.index + 1
                }
            }
            out[0] = String(result)
        }

        // Builds a method name from nameBytes.
        private fun buildName(first: Int, second: Int, third: Int): String {
            // The output length is 1 - 3 * first, and last is its final index. With first 0 the
            // result is one byte, written once before the index check returns.
            val scaled = first * 3
            val source = nameBytes
            var value = second * 2 + 102
            var position = 3 - third * 2
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                index = 0
                value = position + last
            } else {
                index = 0
            }
            // Each pass pre-increments position, writes value as a byte and returns once index
            // reaches last. Otherwise it adds the nameBytes entry at position to value. The bytes
            // are read as ISO-8859-1, one char per byte.
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += source[position]
            }
        }
    }
}
