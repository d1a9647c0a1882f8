/*
 * Carries the AddBillModel argument for the confirm-details screen between a Bundle or a
 * SavedStateHandle and a typed data class, in both directions. Keys and error texts are not
 * written as literals; each is rebuilt at call time by decodeString (top-level tables) or
 * decodeKey (companion tables), which hand back their string through a one-element array. Both
 * decoders call methods found at runtime through MethodLookup, and the names passed to
 * MethodLookup.resolve are built by decodeLookupName or decodeName. toBundle and
 * toSavedStateHandle store the bill under a decoded key; fromBundle and fromSavedStateHandle check
 * for the key, require AddBillModel to be Parcelable or Serializable, and reject a null value.
 * Top-level and companion counters are shared mutable state, updated modulo 128 as the methods
 * run.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.confirmdetails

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
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import reflect.IndexHolder
import app.reflect.IntHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Character table that decodeString reads from; decodeString remaps a local copy, so the field
 * itself keeps its contents across calls.
 */
private var stringChars: CharArray? = CharArray(0)
/**
 * Byte table that decodeLookupName reads by position to build each byte after the first.
 */
private val stringData: ByteArray? = byteArrayOf()
/**
 * Only its low four bits are used: 18 and 0xf gives 2, which decodeString passes to
 * decodeLookupName as the first argument, with 0 for the others.
 */
private val stringSeed: Int = 18
/**
 * Each update writes a sum modulo 128, so the value stays in 0..127 and the next sum cannot
 * overflow.
 */
private var stateA: Int = 0
private var stateB: Int = 1

// Rolling counters consulted by the parity checks in the members below.
private var counterA: Int = 0
private var counterB: Int = 1
private var counterC: Int = 0
private var counterD: Int = (counterC + 15) % 128

// Decodes a string from the shared character table and stores it in out[0].
private fun decodeString(ints: IntArray, bytes: ByteArray?, reverse: Boolean, out: Array<Any?>) {
    // The holder doubles as the loop index in the flag-byte pass; the reflective call at the end
    // of each iteration receives it, and the loop ends only if that call raises holder.value to
    // length.
    val holder = IntHolder()
    // ints holds four values: the start offset into the table, the number of characters, an amount
    // subtracted from each character code, and a rotation count.
    val start = ints[0]
    val length = ints[1]
    val shift = ints[2]
    val rotation = ints[3]
    // When a table exists, every character is first passed through a resolved one-argument method
    // that returns a Char, before any slice is taken.
    var table = stringChars
    if (table != null) {
        val step = stateA + 29
        stateB = step % 128
        val size = table.size
        val mapped = CharArray(size)
        for (i in 0 until size) {
            val c = table[i]
            val value = try {
                val args = arrayOf<Any?>(c.code)
                // A Method is requested by its id; only when that returns null are the resolve
                // arguments computed from platform calls with fixed inputs.
                var method = MethodLookup.cached(848394456)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    // Turns the sign of the maximum volume into 1, 0 or -1 and adds 77, so a
                    // positive maximum yields 78.
                    val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 77
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val second = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6
                    val key = (Color.rgb(0, 0, 0) + 16787972).toChar()
                    val b: Byte = 0
                    method = MethodLookup.resolve(first, second, key, -1929568954, false,
                            decodeLookupName(b.toInt(), b.toInt(), b.toInt()), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // the cause is rethrown to surface the original exception.
                throw e.cause ?: e
            }
            mapped[i] = value
        }
        // Only the local reference changes; stringChars still holds the unmapped table on the next
        // call.
        table = mapped
    }
    var chars = CharArray(length)
    // Copies length characters starting at start; start plus length past the table end makes
    // System.arraycopy throw IndexOutOfBoundsException.
    System.arraycopy(table, start, chars, 0, length)
    if (bytes != null) {
        val step = stateA + 79
        stateB = step % 128
        val decoded = CharArray(length)
        holder.value = 0
        val next = stateB + 19
        stateA = next % 128
        var previous = '\u0000'
        while (holder.value < length) {
            val loopStep = stateB + 119
            stateA = loopStep % 128
            // bytes must have at least length entries, since it is indexed by every position up to
            // length - 1.
            if (bytes[holder.value].toInt() == 1) {
                val position = holder.value
                val current = chars[holder.value]
                val value = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = previous.code
                    args[0] = current.code
                    var method = MethodLookup.cached(-712647920)
                    if (method == null) {
                        val first = View.MeasureSpec.getMode(0) + 484
                        val second = View.resolveSize(0, 0) + 6
                        val key = (33512 - TextUtils.getOffsetAfter("", 0)).toChar()
                        val b = (stringSeed and 0xf).toByte()
                        val b1 = (b - 2).toByte()
                        method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                decodeLookupName(b.toInt(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = value
            } else {
                val position = holder.value
                val current = chars[holder.value]
                val value = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = previous.code
                    args[0] = current.code
                    var method = MethodLookup.cached(2099920266)
                    if (method == null) {
                        method = MethodLookup.resolve(TextUtils.indexOf("", '0', 0, 0) + 73,
                                View.combineMeasuredStates(0, 0) + 6, (18001 - Color.alpha(0)).toChar(),
                                -1018800108, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = value
            }
            // Feeding the just-decoded character forward makes each later output depend on the one
            // before it.
            previous = decoded[holder.value]
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.cached(541561906)
                if (method == null) {
                    val first = TextUtils.indexOf("", "") + 460
                    val second = 6 - TextUtils.getTrimmedLength("")
                    val key = (54379 - TextUtils.getCapsMode("", 0, 0)).toChar()
                    val b: Byte = 1
                    val b1 = (b - 1).toByte()
                    method = MethodLookup.resolve(first, second, key, -1641287252, false,
                            decodeLookupName(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // From here on the flag-decoded characters replace the copied slice.
        chars = decoded
    }
    // Moves the first rotation characters to the end: with length 5 and rotation 2, split is 3, so
    // "abcde" becomes "cdeab".
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Writes the characters in reverse order, so "abc" becomes "cba"; this runs after the
    // rotation, so order matters.
    if (reverse) {
        val step = stateB + 11
        stateA = step % 128
        val reversed = CharArray(length)
        holder.value = 0
        while (holder.value < length) {
            reversed[holder.value] = chars[length - holder.value - 1]
            holder.value++
        }
        chars = reversed
    }
    // Subtracts ints[2], the same value as shift, from each code: with shift 3, 'd' (100) becomes
    // 'a' (97).
    if (shift > 0) {
        val step = stateB + 101
        stateA = step % 128
        holder.value = 0
        while (holder.value < length) {
            chars[holder.value] = (chars[holder.value].code - ints[2]).toChar()
            holder.value++
        }
    }
    // The result goes into out[0]; callers cast it to String and intern it, so equal keys resolve
    // to one pooled instance.
    out[0] = String(chars)
}

// Builds the name of a reflectively resolved method from the shared byte table.
private fun decodeLookupName(first: Int, second: Int, third: Int): String {
    // value first holds the read position second * 4 + 4, so second 0 starts reading at index 4.
    var value = second * 4 + 4
    // Output length grows in steps of three: third 0 gives 1 byte, third 1 gives 4.
    val size = third * 3 + 1
    val data = stringData
    // Starting byte when the table exists: first 2 gives 106 - 4 = 102.
    val initial = 106 - first * 2
    val result = ByteArray(size)
    var position: Int
    var delta: Int
    var written: Int
    // Without a table, no starting byte is written; the first output byte is the start position
    // minus the size.
    if (data == null) {
        position = value
        delta = size
        written = 0
    } else {
        position = value
        value = initial
        result[0] = value.toByte()
        written = 1
        // With size 1 only the starting byte is returned and no table entry is read.
        if (written == size) {
            return String(result, Charsets.ISO_8859_1)
        }
        delta = data[position].toInt()
    }
    // Each further byte is the previous value minus the table byte at the next position, e.g. 102
    // followed by a table byte of 3 gives 99.
    while (true) {
        value -= delta
        position++
        result[written] = value.toByte()
        written++
        if (written == size) {
            break
        }
        delta = data!![position].toInt()
    }
    // ISO_8859_1 maps each byte to one char, so negative bytes become codes 128 to 255 rather than
    // failing.
    return String(result, Charsets.ISO_8859_1)
}

/**
 * Being a data class, it would get generated equals, hashCode and toString, but the explicit
 * overrides below replace them.
 */
data class AddPostpaidBillConfirmFragmentArgs(
    val bill: AddBillModel
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a model implementing both is stored as a
     * Parcelable.
     */
    fun toBundle(): Bundle = Bundle().apply {
        // The test is made on the AddBillModel class, not the instance, so the branch is fixed by
        // the model's type.
        if (Parcelable::class.java.isAssignableFrom(AddBillModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(0, 0, 1, 1), true, key)
            putParcelable((key[0] as String).intern(), this@AddPostpaidBillConfirmFragmentArgs.bill as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddBillModel::class.java)) {
            val step = counterB + 53
            counterA = step % 128
            val key = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(0, 0, 1, 1), true, key)
            putSerializable((key[0] as String).intern(), this@AddPostpaidBillConfirmFragmentArgs.bill as Serializable)
            val next = counterB + 69
            counterA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        } else {
            // A model that is neither Parcelable nor Serializable cannot be stored; the message is
            // the class name plus a decoded suffix.
            val name = AddBillModel::class.java.name
            val suffix = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), true, suffix)
            throw UnsupportedOperationException(name + (suffix[0] as String).intern())
        }
    }

    /**
     * Follows the same type order as toBundle, but writes through SavedStateHandle.set under the
     * decoded key.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(AddBillModel::class.java)) {
            val step = counterB + 55
            counterA = step % 128
            val key = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(0, 0, 1, 1), true, key)
            set((key[0] as String).intern(), this@AddPostpaidBillConfirmFragmentArgs.bill as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddBillModel::class.java)) {
            val step = counterA + 71
            counterB = step % 128
            val key = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(0, 0, 1, 1), true, key)
            set((key[0] as String).intern(), this@AddPostpaidBillConfirmFragmentArgs.bill as Serializable)
        } else {
            val name = AddBillModel::class.java.name
            val suffix = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), true, suffix)
            throw UnsupportedOperationException(name + (suffix[0] as String).intern())
        }
    }

    companion object {
        /**
         * Byte table that decodeName reads by position when building lookup names.
         */
        private val companionBytes: ByteArray? = byteArrayOf()
        /**
         * Character table that decodeKey reads from the given offset; offset plus length must stay
         * within it.
         */
        private var companionChars: CharArray = CharArray(0)
        /**
         * Passed unchanged to the second resolved method for every character decodeKey maps.
         */
        private var companionTicks: Long = -6590650569544104118L
        /**
         * Only its low two bits are used: 126 and 3 gives 2, and 2 - 2 gives 0, so decodeKey calls
         * decodeName(2, 0, 0).
         */
        private val companionSeed: Int = 126
        private var companionStateA: Int = 0
        private var companionStateB: Int = 1
        private var companionCounterA: Int = 0
        private var companionCounterB: Int = 1

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AddPostpaidBillConfirmFragmentArgs {
            val step = companionCounterB + 89
            companionCounterA = step % 128
            // Setting the class loader lets the bundle unmarshal the app's own model classes when
            // the value is read.
            bundle.classLoader = AddPostpaidBillConfirmFragmentArgs::class.java.classLoader
            val key = arrayOfNulls<Any>(1)
            // The presence key is decoded with one of two argument sets, picked by the parity of
            // the counter sum.
            if (step % 2 != 0) {
                decodeKey(Gravity.getAbsoluteGravity(1, 1), (Gravity.getAbsoluteGravity(0, 0) * 62382).toChar(),
                        3 shl KeyEvent.normalizeMetaState(0), key)
            } else {
                decodeKey(Gravity.getAbsoluteGravity(0, 0), (Gravity.getAbsoluteGravity(0, 0) + 62382).toChar(),
                        KeyEvent.normalizeMetaState(0) + 4, key)
            }
            // A missing key fails fast with an IllegalArgumentException whose text is decoded only
            // on this path.
            if (!bundle.containsKey((key[0] as String).intern())) {
                val message = arrayOfNulls<Any>(1)
                decodeKey(132 - ExpandableListView.getPackedPositionType(0L),
                        (AndroidCharacter.getMirror('0').code - 48).toChar(), 76 - ImageFormat.getBitsPerPixel(0), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // Parcelable models are accepted at once; otherwise the model must be Serializable, or
            // an UnsupportedOperationException names the class.
            if (!Parcelable::class.java.isAssignableFrom(AddBillModel::class.java)) {
                val next = companionCounterA + 15
                companionCounterB = next % 128
                if (!Serializable::class.java.isAssignableFrom(AddBillModel::class.java)) {
                    val name = AddBillModel::class.java.name
                    val suffix = arrayOfNulls<Any>(1)
                    decodeKey((ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
                            (23500 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            61 - TextUtils.indexOf("", '0', 0, 0), suffix)
                    throw UnsupportedOperationException(name + (suffix[0] as String).intern())
                }
            }
            val nanos = SystemClock.elapsedRealtimeNanos()
            val valueKey = arrayOfNulls<Any>(1)
            decodeKey((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1,
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 62382).toChar(),
                    TextUtils.lastIndexOf("", '0') + 5, valueKey)
            // The deprecated Bundle.get is why DEPRECATION is suppressed; the nullable cast lets a
            // stored null reach the check below, while a value of another type throws
            // ClassCastException.
            val bill = bundle.get((valueKey[0] as String).intern()) as AddBillModel?
            if (bill != null) {
                return AddPostpaidBillConfirmFragmentArgs(bill)
            }
            // A present key with a null value is rejected; offset, key and length for the message
            // come from the signs of platform results added to constants.
            val pointLength = PointF.length(0.0f, 0.0f)
            val offset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 66
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val keyChar = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 18699).toChar()
            val maxVolume = AudioTrack.getMaxVolume()
            val length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 65
            val message = arrayOfNulls<Any>(1)
            decodeKey(offset, keyChar, length, message)
            throw IllegalArgumentException((message[0] as String).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddPostpaidBillConfirmFragmentArgs {
            val offset = TextUtils.getOffsetAfter("", 0)
            val keyChar = (62382 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
            val nanos = SystemClock.elapsedRealtimeNanos()
            val length = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 3
            val key = arrayOfNulls<Any>(1)
            decodeKey(offset, keyChar, length, key)
            // contains tests only for the key, so a key stored with a null value passes here and
            // is rejected further down.
            if (savedStateHandle.contains((key[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(AddBillModel::class.java)) {
                    val step = companionCounterA + 85
                    companionCounterB = step % 128
                    if (step % 2 == 0) {
                        Serializable::class.java.isAssignableFrom(AddBillModel::class.java)
                        throw ArithmeticException("/ by zero")
                    }
                    if (!Serializable::class.java.isAssignableFrom(AddBillModel::class.java)) {
                        val name = AddBillModel::class.java.name
                        val suffixOffset = 3 - ImageFormat.getBitsPerPixel(0)
                        val suffixChar = (23499 - TextUtils.indexOf("", '0')).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val suffixLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 62
                        val suffix = arrayOfNulls<Any>(1)
                        decodeKey(suffixOffset, suffixChar, suffixLength, suffix)
                        throw UnsupportedOperationException(name + (suffix[0] as String).intern())
                    }
                }
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val valueOffset = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                val valueChar = (62382 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                val valueLength = TextUtils.getOffsetAfter("", 0) + 4
                val valueKey = arrayOfNulls<Any>(1)
                decodeKey(valueOffset, valueChar, valueLength, valueKey)
                // get is called with Any and the result cast, so a value of another type throws
                // ClassCastException rather than returning null.
                val bill = savedStateHandle.get<Any>((valueKey[0] as String).intern()) as AddBillModel?
                if (bill != null) {
                    val args = AddPostpaidBillConfirmFragmentArgs(bill)
                    val step = companionCounterB + 41
                    companionCounterA = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val message = arrayOfNulls<Any>(1)
                decodeKey(209 - (ViewConfiguration.getTouchSlop() shr 8), Color.green(0).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 65, message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // Reached only when the handle has no entry for the key.
            val message = arrayOfNulls<Any>(1)
            decodeKey(132 - TextUtils.indexOf("", ""), View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    76 - TextUtils.lastIndexOf("", '0'), message)
            throw IllegalArgumentException((message[0] as String).intern())
        }

        // Decodes a string from the companion character table and stores it in out[0].
        private fun decodeKey(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The holder is the loop index; each iteration ends with a reflective call given the
            // holder, and the loop stops only when that call raises holder.index to length.
            val holder = IndexHolder()
            // Holds one Long per output character between the mapping pass and the narrowing pass.
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                val c = companionChars[offset + position]
                // The first resolved method takes the character code as an Int and returns a Long.
                val mapped = try {
                    val args = arrayOf<Any?>(c.code)
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val first = 111 - TextUtils.lastIndexOf("", '0', 0)
                        val second = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val lookupKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        val b: Byte = 0
                        method = MethodLookup.resolve(first, second, lookupKey, 1787546822, false,
                                decodeName(b, b, b.toInt()), arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val positionLong = position.toLong()
                val ticks = companionTicks
                // The second resolved method gets the mapped value, the position, companionTicks
                // and the key character's code, and its Long result is stored for that position.
                val value = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = ticks
                    args[1] = positionLong
                    args[0] = mapped
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val first = 535 - TextUtils.getOffsetAfter("", 0)
                        val second = 3 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val lookupKey = (1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(first, second, lookupKey, 6396340, false,
                                decodeName(b, b1, b1.toInt()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = value
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val first = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 413
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val second = 11 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                        val lookupKey = ExpandableListView.getPackedPositionType(0L).toChar()
                        val b = (companionSeed and 3).toByte()
                        val b1 = (b - 2).toByte()
                        method = MethodLookup.resolve(first, second, lookupKey, 21696264, false,
                                decodeName(b, b1, b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass narrows each Long: toInt keeps the low 32 bits and toChar the low 16, so
            // 0x10041 becomes char code 0x41.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                val step = companionStateB + 93
                companionStateA = step % 128
                if (step % 2 != 0) {
                    chars[holder.index] = values[holder.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val first = (KeyEvent.getMaxKeyCode() shr 16) + 414
                            val second = 9 - TextUtils.indexOf("", '0', 0)
                            val lookupKey = View.resolveSizeAndState(0, 0, 0).toChar()
                            val b = (companionSeed and 3).toByte()
                            val b1 = (b - 2).toByte()
                            method = MethodLookup.resolve(first, second, lookupKey, 21696264, false,
                                    decodeName(b, b1, b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first = 414 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val second = 10 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val lookupKey = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        val b = (companionSeed and 3).toByte()
                        val b1 = (b - 2).toByte()
                        method = MethodLookup.resolve(first, second, lookupKey, 21696264, false,
                                decodeName(b, b1, b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The built string goes into out[0] once the counter update passes; callers intern it.
            val str = String(chars)
            val step = companionStateA + 11
            companionStateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = str
        }

        // Builds the name of a reflectively resolved method from the companion byte table.
        private fun decodeName(first: Byte, second: Byte, count: Int): String {
            // Starting byte: first 2 gives 2 * 2 + 105 = 109.
            var value = first * 2 + 105
            val data = companionBytes
            // Read position: second 0 starts at index 4, second 1 at 7.
            var position = second * 3 + 4
            // Output length is odd: count 0 gives 1 byte and count 1 gives 3.
            val size = count * 2 + 1
            val bytes = ByteArray(size)
            var written: Int
            // Without a table, the starting byte becomes size minus the computed value and reading
            // begins one position later.
            if (data == null) {
                value = -value + size
                position++
                written = 0
            } else {
                written = 0
            }
            // Writes the current byte, returns once size bytes exist, and otherwise subtracts the
            // next table byte, so count 0 returns before any table read.
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -data!![position] + value
                position++
                written = next
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        val step = counterB + 21
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        var result = true
        // Identity shortcut: the same instance is equal without comparing bills.
        if (this === other) {
            return true
        }
        // null and objects of any other class fail this type test and compare unequal.
        if (other !is AddPostpaidBillConfirmFragmentArgs) {
            return false
        }
        // Bills are compared with their own equals, so two wrappers around equal bills can match.
        if (bill != other.bill) {
            val next = counterB + 33
            counterA = next % 128
            if (next % 2 == 0) {
                result = false
            }
        }
        return result
    }

    /**
     * Hashes only the bill, so wrappers around equal bills produce the same hash code.
     */
    override fun hashCode(): Int {
        val step = counterA + 99
        counterB = step % 128
        if (step % 2 == 0) {
            bill.hashCode()
            throw NullPointerException()
        }
        // The bill's hash code is taken as it is, with no extra mixing.
        val result = bill.hashCode()
        val next = counterA + 99
        counterB = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Builds the text as a decoded prefix, the bill's own string form, and a decoded suffix.
     */
    override fun toString(): String {
        val bill = this.bill
        val prefix = arrayOfNulls<Any>(1)
        // The prefix is decoded with reversal on and no flag bytes.
        decodeString(intArrayOf(), byteArrayOf(), true, prefix)
        // StringBuilder.append(Any) calls the bill's toString, so the output follows
        // AddBillModel's format.
        val builder = StringBuilder((prefix[0] as String).intern()).append(bill)
        val suffix = arrayOfNulls<Any>(1)
        // The suffix uses reversal off and a single flag byte of 1, unlike the prefix.
        decodeString(intArrayOf(), byteArrayOf(1), false, suffix)
        val result = builder.append((suffix[0] as String).intern()).toString()
        val step = counterA + 1
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }
}
