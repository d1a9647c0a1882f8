/*
 * Holds one BmvConsumerProductModel as navigation arguments and converts it to and from a Bundle
 * or a SavedStateHandle. toBundle and toSavedStateHandle store the model as Parcelable or
 * Serializable, depending on which interface its declared class implements. The companion's
 * fromBundle and fromSavedStateHandle check that the key is present, read the value, and reject a
 * missing key, a null value or an unsupported type. Every key and message text is produced at run
 * time: instance members use decodeString and factory methods use decodeKeyString, and both reach
 * helper methods reflectively through MethodLookup. The companion init runs initDecoder first, and
 * all members update shared companion counters that stay in 0..127.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsphonenum

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.IntHolder
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * The explicit equals, hashCode and toString below take the place of the versions a data class
 * would generate, while copy and component1 are still generated from the single constructor
 * property.
 */
data class BmvCustomerDetailsPhoneNumFragmentArgs(

    val bmvConsumerProductModel: BmvConsumerProductModel

) : NavArgs {

    /**
     * The storage call is chosen from the declared model class, not from the runtime instance. The
     * Parcelable test runs first, so a class that implements both interfaces is stored with
     * putParcelable. A class that implements neither throws UnsupportedOperationException, whose
     * message is the class name followed by a decoded suffix.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            // The sum is reduced modulo 128, so with counterA at 0 this stores 23 in counterB.
            counterB = (counterA + 23) % 128
            val keyOut = arrayOfNulls<Any>(1)
            // decodeString returns nothing and writes its text into keyOut[0]. The offset is 127
            // plus a value derived from the current thread id.
            decodeString(byteArrayOf(), null, 127 - (android.os.Process.myTid() shr 22), null, keyOut)
            // intern returns the pooled instance of the decoded key. The Parcelable cast matches
            // the assignability test that chose this branch.
            result.putParcelable((keyOut[0] as String).intern(), this.bmvConsumerProductModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            counterB = (counterA + 37) % 128
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127, null, keyOut)
            // This branch is reached only when the class is not Parcelable, so a Serializable
            // model goes through putSerializable.
            result.putSerializable((keyOut[0] as String).intern(), this.bmvConsumerProductModel as Serializable)
        } else {
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, (ViewConfiguration.getPressedStateDuration() shr 16) + 127, null, messageOut)
            // The exception text starts with the fully qualified class name, which makes the
            // rejected type visible in the message.
            throw UnsupportedOperationException(BmvConsumerProductModel::class.java.name + (messageOut[0] as String).intern())
        }
        return result
    }

    /**
     * This method follows the same precedence as toBundle: Parcelable first, then Serializable,
     * otherwise UnsupportedOperationException. SavedStateHandle.set stores the model under the key
     * that decodeString produces.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            counterA = (counterB + 67) % 128
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, View.combineMeasuredStates(0, 0) + 127, null, keyOut)
            result.set((keyOut[0] as String).intern(), this.bmvConsumerProductModel as Parcelable)
            val counter = counterB + 33
            counterA = counter % 128
            if (counter % 2 != 0) {
                90 / 0
            }
        } else if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127, null, keyOut)
            // The key is decoded with an offset built from a different platform value than the one
            // in the Parcelable branch.
            result.set((keyOut[0] as String).intern(), this.bmvConsumerProductModel as Serializable)
        } else {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val messageOut = arrayOfNulls<Any>(1)
            // The three-way comparison turns the float result into -1, 0 or 1 before 127 is added.
            decodeString(byteArrayOf(), null, (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127, null, messageOut)
            throw UnsupportedOperationException(BmvConsumerProductModel::class.java.name + (messageOut[0] as String).intern())
        }
        return result
    }

    /**
     * The result is a decoded prefix, then the model's own toString, then a decoded suffix. The
     * two texts come from separate decodeString calls, and the suffix is decoded from a one-byte
     * array.
     */
    override fun toString(): String {
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, android.os.Process.getGidForName("") + 128, null, prefixOut)
        // StringBuilder.append(Any?) calls the model's toString, so the output changes whenever
        // the model's string form does.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(bmvConsumerProductModel)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-94), null, (ViewConfiguration.getScrollBarSize() shr 8) + 127, null, suffixOut)
        val result = builder.append((suffixOut[0] as String).intern()).toString()
        val counter = counterA + 73
        counterB = counter % 128
        if (counter % 2 == 0) {
            36 / 0
        }
        return result
    }

    /**
     * The value returned is the model's own hashCode, so two argument objects with equal models
     * hash alike, which matches the model comparison in equals.
     */
    override fun hashCode(): Int {
        val counter = counterA + 23
        counterB = counter % 128
        if (counter % 2 == 0) {
            bmvConsumerProductModel.hashCode()
            throw NullPointerException()
        }
        var result = bmvConsumerProductModel.hashCode()
        val next = counterB + 29
        counterA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The identity shortcut returns true before any counter is touched.
        if (this === other) return true
        if (other !is BmvCustomerDetailsPhoneNumFragmentArgs) {
            val counter = counterB + 105
            counterA = counter % 128
            if (counter % 2 != 0) {
                16 / 0
            }
            return false
        }

        // Here != calls the model's equals, so two separate but equal model instances make the
        // argument objects equal.
        if (bmvConsumerProductModel != other.bmvConsumerProductModel) {
            counterA = (counterB + 89) % 128
            return false
        }

        return true
    }

    companion object {
        // State of the string decoder used by the instance members
        private var useByteInput = false
        /**
         * This value is passed through a reflected Int-to-Int method in decodeString, and the
         * result is subtracted from every decoded character.
         */
        private var charDelta = 0
        /**
         * When this is null, decodeString skips its table-mapping step. initDecoder replaces it
         * with an empty array.
         */
        private var charTable: CharArray? = null
        /**
         * decodeString tests useByteInput before this flag, so when both are true only the byte
         * branch runs.
         */
        private var useCharInput = false
        /**
         * buildName reads from this only after writing its first byte, which happens only when its
         * count argument is not 0.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Only the low three bits are used: 145 and 7 gives 1 in decodeString.
         */
        private val nameSeed = 145
        /**
         * These are updated only inside decodeString's char and int branches.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1

        // Counters driving the opaque branches of the members
        private var counterA = 0
        /**
         * Each update stores a sum modulo 128, which keeps the counters in 0..127. For example,
         * counterB at 1 plus 105 gives 106 for counterA in equals.
         */
        private var counterB = 1
        /**
         * These are read and written only by the companion init block.
         */
        private var initCounterA = 0
        private var initCounterB = 1

        // State of the string decoder used by the factory methods
        private val keyNameBytes = byteArrayOf()
        private val keyNameSeed = 157
        /**
         * These are read and written only by decodeKeyString.
         */
        private var keyCounterA = 0
        private var keyCounterB = 1
        /**
         * These are read and written only by fromBundle and fromSavedStateHandle.
         */
        private var companionCounterA = 0
        private var companionCounterB = 1
        /**
         * decodeKeyString reads its characters from here, starting at its start argument and
         * continuing for length entries.
         */
        private val keyTable = charArrayOf()
        /**
         * This is passed unchanged as the seed argument for every character that decodeKeyString
         * mixes.
         */
        private val keySeed = 5743987664076691730L

        /**
         * This runs once, when the class is initialised. So initDecoder has set charTable,
         * charDelta and both flags before any instance member can call decodeString.
         */
        init {
            initDecoder()
            val counter = initCounterB + 9
            initCounterA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Rebuilds the arguments from a Bundle. It throws IllegalArgumentException when the key is
         * absent or the stored value is null, and UnsupportedOperationException when the model
         * class is neither Parcelable nor Serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BmvCustomerDetailsPhoneNumFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal a parcelled model with this
            // class's loader instead of the framework default.
            bundle.setClassLoader(BmvCustomerDetailsPhoneNumFragmentArgs::class.java.classLoader)
            val friction = ViewConfiguration.getScrollFriction()
            val keyOut = arrayOfNulls<Any>(1)
            // The presence check uses this decoded key. The read further down decodes its own key
            // from different arguments.
            decodeKeyString(
                1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                (View.MeasureSpec.makeMeasureSpec(0, 0) + 63838).toChar(),
                -16777193 - Color.rgb(0, 0, 0),
                keyOut
            )
            val __bmvConsumerProductModel : BmvConsumerProductModel?
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                val counter = companionCounterB + 103
                companionCounterA = counter % 128
                if (counter % 2 != 0) {
                    Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)
                    throw NullPointerException()
                }
                // The type test comes after the presence check, so a missing key reports
                // IllegalArgumentException even when the type is unsupported.
                if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val valueKeyOut = arrayOfNulls<Any>(1)
                    decodeKeyString(
                        actionKeyTimeout.compareTo(0L) - 1,
                        (63838 - TextUtils.getTrimmedLength("")).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 23,
                        valueKeyOut
                    )
                    // Bundle.get returns the raw stored object. Casting to a nullable type lets a
                    // stored null reach the check below instead of failing the cast, while a
                    // non-null value of another type throws ClassCastException here.
                    __bmvConsumerProductModel = bundle.get((valueKeyOut[0] as String).intern()) as BmvConsumerProductModel?
                    if (__bmvConsumerProductModel == null) {
                        val messageOut = arrayOfNulls<Any>(1)
                        decodeKeyString(
                            ImageFormat.getBitsPerPixel(0) + 86,
                            View.combineMeasuredStates(0, 0).toChar(),
                            84 - ImageFormat.getBitsPerPixel(0),
                            messageOut
                        )
                        throw IllegalArgumentException((messageOut[0] as String).intern())
                    }
                } else {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeKeyString(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 23,
                        (TextUtils.lastIndexOf("", '0') + 27557).toChar(),
                        61 - TextUtils.lastIndexOf("", '0'),
                        messageOut
                    )
                    throw UnsupportedOperationException(BmvConsumerProductModel::class.java.name + (messageOut[0] as String).intern())
                }
            } else {
                // This branch is reached when containsKey returns false for the decoded key, and
                // it reports the absence as IllegalArgumentException.
                val minVolume = AudioTrack.getMinVolume()
                val messageOut = arrayOfNulls<Any>(1)
                decodeKeyString(
                    Color.blue(0) + 170,
                    (60509 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 96,
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            // Every path that leaves the local null throws first, so smart casting passes it to
            // the non-null constructor parameter.
            val result = BmvCustomerDetailsPhoneNumFragmentArgs(__bmvConsumerProductModel)
            val next = companionCounterB + 35
            companionCounterA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * @param savedStateHandle SavedStateHandle of the current NavBackStackEntry
         * @return A new instance of BmvCustomerDetailsPhoneNumFragmentArgs created from the NavBackStackEntry's SavedStateHandle
         * @throws IllegalArgumentException If bmvConsumerProductModel is not present in the SavedStateHandle
         * or if it contains a null value
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BmvCustomerDetailsPhoneNumFragmentArgs {
            // The presence key is decoded here, and the key used for the read is decoded
            // separately further down.
            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val keyOut = arrayOfNulls<Any>(1)
            decodeKeyString(
                -1 - MotionEvent.axisFromString(""),
                (63837 - packedChild.compareTo(0L)).toChar(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 23,
                keyOut
            )
            val __bmvConsumerProductModel : BmvConsumerProductModel?
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                // Only the negative path is nested: the Serializable test runs only when the class
                // is not Parcelable, and the exception is thrown only when both tests fail.
                if (!Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
                    companionCounterB = (companionCounterA + 37) % 128
                    if (!Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
                        val minVolume = AudioTrack.getMinVolume()
                        val messageOut = arrayOfNulls<Any>(1)
                        decodeKeyString(
                            View.resolveSizeAndState(0, 0, 0) + 23,
                            (Color.green(0) + 27556).toChar(),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 62,
                            messageOut
                        )
                        throw UnsupportedOperationException(BmvConsumerProductModel::class.java.name + (messageOut[0] as String).intern())
                    }
                }
                val valueKeyOut = arrayOfNulls<Any>(1)
                // This decodes the key used for the read. Its start comes from Color.blue(0),
                // unlike the presence key above.
                decodeKeyString(
                    Color.blue(0),
                    (63838 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                    22 - ImageFormat.getBitsPerPixel(0),
                    valueKeyOut
                )
                // SavedStateHandle.get returns null when the key it reads is absent or holds null.
                // Either case leads to the IllegalArgumentException below.
                __bmvConsumerProductModel = savedStateHandle.get<BmvConsumerProductModel?>((valueKeyOut[0] as String).intern())
                if (__bmvConsumerProductModel == null) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeKeyString(
                        Color.blue(0) + 266,
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        ExpandableListView.getPackedPositionType(0L) + 84,
                        messageOut
                    )
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                // When the presence key is missing, the message position, key character and length
                // are all built from platform values plus constants before the
                // IllegalArgumentException is thrown.
                val friction = ViewConfiguration.getScrollFriction()
                val length = PointF.length(0.0f, 0.0f)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val messageOut = arrayOfNulls<Any>(1)
                decodeKeyString(
                    171 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                    ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 60510).toChar(),
                    97 - threadTime.compareTo(-1L),
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            // As in fromBundle, the earlier throws guarantee a non-null model at this point.
            val result = BmvCustomerDetailsPhoneNumFragmentArgs(__bmvConsumerProductModel)
            companionCounterA = (companionCounterB + 71) % 128
            return result
        }

        /**
         * Sets the decoder to an empty charTable, a fixed charDelta and both input flags set, so
         * later decodeString calls take the byte branch. It is internal, so it can be called again
         * from the same module and will overwrite the same four fields.
         */
        @JvmStatic
        internal fun initDecoder() {
            charTable = charArrayOf()
            charDelta = 2083946020
            useCharInput = true
            useByteInput = true
        }

        // Decodes an obfuscated string from one of the given inputs into out[0]
        private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // state carries the size and current index. Inside the byte and char loops nothing in
            // this method increments state.index, so their progress depends on the reflected call
            // that receives state twice.
            val state = IntPair()
            var table = charTable
            // When charTable is set, each entry is mapped through a reflected Int-to-Char method
            // into a fresh array. Only the local table points at the result; charTable itself
            // keeps its old contents.
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // A cached Method is used when MethodLookup.cached returns one. Otherwise
                        // MethodLookup.resolve is called with fixed ids and a parameter list of a
                        // single Int.
                        var method: Any? = MethodLookup.cached(884647761)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLookup.resolve(
                                48 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                                View.MeasureSpec.getSize(0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions raised by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the target's
                        // own exception, and other throwables pass through unchanged.
                        throw e.cause ?: e
                    }
                    converted[index] = charValue
                }
                table = converted
            }
            // delta is computed once per call, not once per character, so every character in this
            // string is shifted by the same amount.
            val key = charDelta
            val delta: Int
            try {
                val args = arrayOf<Any?>(key)
                var method: Any? = MethodLookup.cached(-527748713)
                if (method == null) {
                    val first = KeyEvent.getDeadChar(0, 0) + 535
                    val second = 3 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val marker = (1 - elapsedRealtime.compareTo(0L)).toChar()
                    // nameSeed and 7 is 1, so b is 1 and b1 is 0. buildName therefore gets first 1
                    // and count 0, which starts its value at 112.
                    val b = (nameSeed and 7).toByte()
                    val b1 = (b - 1).toByte()
                    method = MethodLookup.resolve(
                        first, second, marker, 1592218633, false,
                        buildName(b.toShort(), b1.toShort(), b1.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                delta = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte mode reads the input back to front: with three bytes, output position 0 takes
            // bytes[2]. Each signed byte plus offset indexes the table, and delta is subtracted
            // from the character found there.
            if (useByteInput) {
                state.size = bytes.size
                val decoded = CharArray(state.size)
                state.index = 0
                while (state.index < state.size) {
                    decoded[state.index] = (table!![bytes[state.size - 1 - state.index] + offset].code - delta).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val first = elapsedRealtimeNanos.compareTo(0L) + 295
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val second = elapsedRealtime.compareTo(0L) + 5
                            val marker = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            method = MethodLookup.resolve(
                                first, second, marker, 2069550276, false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The decoded text goes into out[0]. The return keeps the char and int branches
                // from overwriting it.
                out[0] = String(decoded)
                return
            }
            // Char mode also reads back to front, but it subtracts offset from each character code
            // to get the table index. It calls chars!!, so a null chars argument throws
            // NullPointerException here.
            if (useCharInput) {
                val counter = decodeCounterB + 103
                decodeCounterA = counter % 128
                val decoded: CharArray
                if (counter % 2 != 0) {
                    state.size = chars!!.size
                    decoded = CharArray(state.size)
                    state.index = 1
                } else {
                    state.size = chars!!.size
                    decoded = CharArray(state.size)
                    state.index = 0
                }
                while (state.index < state.size) {
                    // For example, with offset 127 an input character of code 130 reads table[3],
                    // and the stored character minus delta becomes the output.
                    decoded[state.index] = (table!![chars[state.size - 1 - state.index].code - offset].code - delta).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = 296 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val second = View.combineMeasuredStates(0, 0) + 6
                            val marker = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            method = MethodLookup.resolve(
                                first, second, marker, 2069550276, false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Int mode is reached only when both flags are false. It indexes the table with each
            // int minus offset, read back to front, and its even-counter path advances the index
            // itself.
            state.size = ints!!.size
            val decoded = CharArray(state.size)
            state.index = 0
            while (state.index < state.size) {
                val counter = decodeCounterB + 85
                decodeCounterA = counter % 128
                val next: Int
                if (counter % 2 != 0) {
                    decoded[state.index] = (table!![ints[state.size / 0 + state.index] shr offset].code shr delta).toChar()
                    next = state.index
                } else {
                    // This is the same arithmetic as the byte branch, except that the index comes
                    // from subtracting offset rather than adding it.
                    decoded[state.index] = (table!![ints[state.size - 1 - state.index] - offset].code - delta).toChar()
                    next = state.index + 1
                }
                state.index = next
            }
            out[0] = String(decoded)
        }

        // Builds a lookup name for the reflective calls of decodeString
        private fun buildName(first: Short, second: Short, count: Int): String {
            // value starts at 116 minus four times first, and position at 3 minus twice second.
            // With count 0, as in every call here, the array holds one byte, the loop stores value
            // and returns at once, and nameBytes is never read.
            var value = 116 - first * 4
            var position = 3 - second * 2
            val scaled = count * 4
            val source: ByteArray? = nameBytes
            // The array length is 1 - 4 * count, and last is its final index, where the loop
            // stops.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                index = 0
                value += last
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // name has exactly as many characters as bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                index++
                value += source!![position]
            }
        }

        // Decodes an obfuscated string starting at the given table position into out[0]
        private fun decodeKeyString(start: Int, key: Char, length: Int, out: Array<Any?>) {
            // The method runs in two passes. The first fills values with one Long per table
            // character, from keyTable[start] to keyTable[start + length - 1]. The second narrows
            // each Long to a Char.
            val state = IntHolder()
            // A length of 0 skips both loops and stores an empty result built from a zero-length
            // char array.
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                keyCounterB = (keyCounterA + 89) % 128
                val index = state.index
                val c = keyTable[start + index]
                val mapped: Long
                try {
                    val args = arrayOf<Any?>(c.code)
                    // The table character's code goes through a reflected Int-to-Long method. The
                    // cache is tried first, and resolve gets a name from buildKeyName with second
                    // 2.
                    var method: Any? = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val first = 112 - ExpandableListView.getPackedPositionGroup(0L)
                        val second = 6 - TextUtils.getOffsetBefore("", 0)
                        val marker = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        method = MethodLookup.resolve(
                            first, second, marker, 1787546822, false,
                            buildKeyName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    mapped = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val seed = keySeed
                val mixed: Long
                try {
                    // The mixing call receives, in parameter order, the mapped value, the position
                    // within the string, keySeed and the code of the key character. The slots are
                    // filled from the last one back, but invoke reads them from index 0.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = position
                    args[0] = mapped
                    var method: Any? = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = packedChild.compareTo(0L) + 536
                        val second = 3 - View.combineMeasuredStates(0, 0)
                        val marker = View.resolveSize(0, 0).toChar()
                        method = MethodLookup.resolve(
                            first, second, marker, 6396340, false,
                            buildKeyName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // values is indexed by the position saved before the reflected calls, so a change
                // to state during mixing cannot redirect this store.
                values[index] = mixed
                try {
                    // This call is the only one in the first loop that receives state, and nothing
                    // else there changes state.index, so it is what moves the loop forward.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first = 414 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val second = 10 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val marker = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        method = MethodLookup.resolve(
                            first, second, marker, 21696264, false,
                            buildKeyName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            // The index is reset so the second pass starts from the first mixed value.
            state.index = 0
            keyCounterA = (keyCounterB + 15) % 128
            while (state.index < length) {
                val counter = keyCounterA + 55
                keyCounterB = counter % 128
                if (counter % 2 == 0) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val first = 414 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val second = 10 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val marker = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            method = MethodLookup.resolve(
                                first, second, marker, 21696264, false,
                                buildKeyName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    61 / 0
                    continue
                }
                // toInt().toChar() keeps only the low 16 bits. For example, a mixed value of
                // 0x10041 becomes the character 0x0041.
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This uses the same cache id and resolve id as the advance call in the first
                    // pass, so both passes step state through one method.
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first = (ViewConfiguration.getWindowTouchSlop() shr 8) + 414
                        val maxVolume = AudioTrack.getMaxVolume()
                        val second = 11 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val marker = Color.green(0).toChar()
                        method = MethodLookup.resolve(
                            first, second, marker, 21696264, false,
                            buildKeyName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string is built from the whole array, so its length always equals the length
            // argument.
            out[0] = String(decoded)
        }

        // Builds a lookup name for the reflective calls of decodeKeyString
        private fun buildKeyName(count: Int, first: Short, second: Short): String {
            // Every call here passes count 0, so the array holds one byte, the loop returns on its
            // first pass and keyNameBytes is never read. The byte is 109 minus twice second:
            // second 2 gives 105, 1 gives 107 and 0 gives 109.
            val source: ByteArray? = keyNameBytes
            var value = 109 - second * 2
            var position = 4 - first * 3
            val scaled = count * 4
            // The array holds 4 * count + 1 bytes, and the loop stops when index reaches scaled,
            // its final slot.
            val result = ByteArray(scaled + 1)
            var index: Int
            if (source == null) {
                index = 0
                position++
                value = scaled + value
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == scaled) {
                    // As in buildName, ISO-8859-1 gives one char per byte, with each char equal to
                    // the byte's unsigned value.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val step = source!![position]
                position++
                value += step
            }
        }
    }
}
