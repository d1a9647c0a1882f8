/*
 * Carries one TDRDataModel between screens and turns it into or back from a Bundle or
 * SavedStateHandle, storing it as Parcelable or Serializable according to the interfaces the model
 * class implements. Keys and error messages are built at call time: decodeString does this at file
 * level and decodeIndexedString in the companion, and each per-character step runs a
 * java.lang.reflect.Method that MethodLookup returns for a numeric id. Shared mutable counters
 * (cursorA to cursorD, rotationA and rotationB, and the companion's lookup counters) are written
 * by most methods. Several methods throw when a counter sum is even or odd, so their outcome
 * depends on which calls ran before.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selecttenure

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import app.reflect.CharPermuter
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Set by initKeySeed while the file's top-level properties initialise. decodeString XORs it with a
 * fixed constant for CharPermuter.unpack and also passes it unchanged to each per-character call,
 * so it must be set before any decode runs.
 */
private var keySeed: Long = 0L

/**
 * Byte source for buildMethodName, read forward from a start index, with each byte added to the
 * running value.
 */
private val encodedData: ByteArray = byteArrayOf()

private val stringSeed: Int = 163

private var rotationA: Int = 0

private var rotationB: Int = 1

private var cursorA: Int = 0

private var cursorB: Int = 1

private var cursorC: Int = 0

private var cursorD: Int = 1

/**
 * Runs during file initialisation, after keySeed is declared, so initKeySeed sets the seed before
 * any method here can decode. With cursorC at 0 the sum is 103, and cursorD becomes 103 % 128 =
 * 103.
 */
private val staticInit: Unit = run {
    initKeySeed()
    val flow = cursorC + 103
    cursorD = flow % 128
}

private fun initKeySeed() {
    keySeed = -6342939073799780580L
}

// Decodes an obfuscated string and stores it in out[0].
private fun decodeString(offset: Int, chars: CharArray, out: Array<Any?>) {
    // Unpacks chars, keeps the first four results as a header and replaces each later char with a
    // new one. The output skips the header, so a decoded array shorter than four chars makes the
    // final String constructor throw.
    val permuter = CharPermuter()
    // The unpack key is keySeed XOR the fixed constant, and offset is passed straight through.
    val decoded = CharPermuter.unpack(keySeed xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
    // Starting at 4 leaves the four header chars as unpack produced them, and they serve as the
    // XOR pad for the rest.
    permuter.position = 4
    rotationA = (rotationB + 53) % 128
    while (permuter.position < decoded.size) {
        rotationA = (rotationB + 103) % 128
        // offset counts from the first payload char, so position 4 gives offset 0 and position 5
        // gives 1.
        permuter.offset = permuter.position - 4
        val index = permuter.position
        // Each payload char is XORed with one header char in turn: position 4 uses header 0,
        // position 5 uses header 1, and position 8 wraps back to header 0.
        val mixed = (decoded[permuter.position].code xor decoded[permuter.position % 4].code).toLong()
        val offsetValue = permuter.offset.toLong()
        val key = keySeed
        val charValue: Char
        try {
            val args = arrayOfNulls<Any>(3)
            args[2] = key
            args[1] = offsetValue
            args[0] = mixed
            // cached returns the Method for this id or null, and only on null is it loaded. Its
            // signature of three longs matches args, which are in the order mixed, offset, key.
            var method = MethodLookup.cached(-212998403)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val zero: Byte = 0
                method = MethodLookup.load(
                    106 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    5 - android.os.Process.getGidForName(""),
                    (53786 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                    1294041955,
                    false,
                    buildMethodName(zero.toShort(), zero.toShort(), zero.toInt()),
                    arrayOf<Class<*>?>(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                )
            }
            // Invoked statically with a null receiver. The returned Char overwrites the payload
            // char at index.
            charValue = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps an exception thrown inside the called method in
            // InvocationTargetException, so rethrowing the cause lets callers see the original
            // exception. A throwable with no cause is rethrown as it is.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        decoded[index] = charValue
        // Reflective step over the permuter state.
        try {
            // Nothing else in the loop changes permuter.position, so the loop ends only if this
            // call, given the permuter as both arguments, moves it forward.
            val args = arrayOf<Any?>(permuter, permuter)
            var method = MethodLookup.cached(1863778244)
            if (method == null) {
                method = MethodLookup.load(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 60,
                    (ViewConfiguration.getTapTimeout() shr 16) + 6,
                    (43248 - MotionEvent.axisFromString("")).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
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
    out[0] = String(decoded, 4, decoded.size - 4)
}

/**
 * Builds a string one byte per step: the first byte is the starting value, and each later byte
 * adds the next encodedData byte to the running sum, truncated to a byte. The array holds 1 -
 * third*3 bytes and the loop stops when pos reaches last, which is 0 - third*3. So third at 0
 * gives a single byte and reads nothing from source.
 */
private fun buildMethodName(first: Short, second: Short, third: Int): String {
    val length = third * 3
    // Each unit of first lowers the starting value by four, and each unit of second moves the
    // start index back by two.
    var value = 67 - first * 4
    var index = 4 - second * 2
    val source: ByteArray? = encodedData
    val result = ByteArray(1 - length)
    val last = 0 - length
    var pos = 0
    // With no source, the start index moves on by one and the starting value drops by length.
    if (source == null) {
        index++
        value = last + value
    }
    while (true) {
        result[pos] = value.toByte()
        val next = pos + 1
        if (pos == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        val b = source!![index]
        index++
        value += b
        pos = next
    }
}

/**
 * Holds one TDRDataModel. equals and hashCode look only at that model, while the conversions store
 * it under a decoded key.
 */
public class SelectTenureFragmentArgs(
    `data`: TDRDataModel,
) : NavArgs {
    private val tdrData: TDRDataModel = `data`

    /**
     * Returns the stored model unless cursorA + 105 is even, in which case it throws
     * ArithmeticException; either way it writes cursorB. With cursorA at 0 the sum is 105, which
     * is odd, so the model comes back and cursorB becomes 105.
     */
    public val `data`: TDRDataModel
        get() {
            val flow = cursorA + 105
            cursorB = flow % 128
            val value = tdrData
            if (flow % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    /**
     * The branch depends only on which interfaces TDRDataModel implements, so every call in a
     * given build takes the same branch. Parcelable is chosen when both are implemented.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            val value = this.tdrData
            val out = arrayOfNulls<Any>(1)
            // The key is decoded on every call, and intern() maps equal key strings to one shared
            // instance.
            decodeString(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), out)
            result.putParcelable((out[0] as String).intern(), value as Parcelable)
            // When cursorA + 21 is even, the call throws after the model is already in the bundle.
            // With cursorA at 0 the sum is 21, which is odd, so the bundle is returned.
            val flow = cursorA + 21
            cursorB = flow % 128
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
            return result
        } else if (Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            cursorB = (cursorA + 25) % 128
            val value = this.tdrData
            val out = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf(), out)
            result.putSerializable((out[0] as String).intern(), value as Serializable)
            return result
        } else {
            // When the model implements neither interface, the message is the model class name
            // followed by a decoded suffix, and no bundle is produced.
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val out = arrayOfNulls<Any>(1)
            // The offset is 1 minus the sign of the timeout: a positive timeout gives 0 and a zero
            // timeout gives 1.
            decodeString(1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1), charArrayOf(), out)
            throw UnsupportedOperationException("${TDRDataModel::class.java.name}${(out[0] as String).intern()}")
        }
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Follows toBundle but writes through SavedStateHandle.set, choosing Parcelable before
        // Serializable by the same interface checks.
        if (Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            val flow = cursorB + 71
            cursorA = flow % 128
            val value = this.tdrData
            val threadTime = SystemClock.currentThreadTimeMillis()
            // sign is -1, 0 or 1 as threadTime is below, equal to or above -1. The decode offset
            // is -sign when flow is odd and sign - 1 when flow is even, so sign 1 gives -1 or 0.
            val sign = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
            val out = arrayOfNulls<Any>(1)
            if (flow % 2 != 0) {
                decodeString(sign * -1, charArrayOf(), out)
            } else {
                decodeString(sign - 1, charArrayOf(), out)
            }
            result.set((out[0] as String).intern(), value as Parcelable)
            // A second parity check runs after the handle is filled: an even cursorA + 125 throws
            // NullPointerException even though the value is already set.
            val next = cursorA + 125
            cursorB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        } else if (Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            val value = this.tdrData
            val out = arrayOfNulls<Any>(1)
            decodeString(TextUtils.indexOf("", '0') + 1, charArrayOf(), out)
            result.set((out[0] as String).intern(), value as Serializable)
            return result
        } else {
            val out = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), out)
            throw UnsupportedOperationException("${TDRDataModel::class.java.name}${(out[0] as String).intern()}")
        }
    }

    /**
     * Wraps the model's own toString between a decoded prefix and a decoded suffix. No counter
     * check here can throw; it only writes cursorB.
     */
    override fun toString(): String {
        val value = this.tdrData
        val prefix = arrayOfNulls<Any>(1)
        decodeString(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(value)
        val suffix = arrayOfNulls<Any>(1)
        decodeString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        cursorB = (cursorA + 5) % 128
        return text
    }

    /**
     * Returns the model's hash, which matches equals because equals compares models only. It
     * throws when cursorA + 59 is even, so with cursorA at 0 (sum 59) it returns.
     */
    override fun hashCode(): Int {
        cursorB = (cursorA + 105) % 128
        val hash = tdrData.hashCode()
        val flow = cursorA + 59
        cursorB = flow % 128
        if (flow % 2 == 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * An identical reference returns true unless cursorB + 123 is odd. Other types return false,
     * and other args compare by their model's equals. With cursorB at 1 the identity sum is 124,
     * which is even, so true is returned.
     */
    override fun equals(other: Any?): Boolean {
        var flow = cursorB
        cursorA = (flow + 99) % 128
        if (this === other) {
            flow += 123
            cursorA = flow % 128
            if (flow % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        // A null other also fails this check and returns false.
        if (other !is SelectTenureFragmentArgs) {
            flow += 71
            cursorA = flow % 128
            return false
        }
        if (tdrData != other.tdrData) {
            cursorB = (cursorA + 113) % 128
            return false
        }
        return true
    }

    /**
     * Builds new args around the given model, which defaults to the current one. It throws when
     * cursorB + 109 is odd; with cursorB at 1 the sum is 110, so the copy is returned.
     */
    public fun copy(`data`: TDRDataModel = this.tdrData): SelectTenureFragmentArgs {
        val args = SelectTenureFragmentArgs(`data`)
        val flow = cursorB + 109
        cursorA = flow % 128
        if (flow % 2 != 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Gives destructuring access to the model. It throws when cursorB + 75 is odd; with cursorB at
     * 1 the sum is 76, so the model is returned.
     */
    public operator fun component1(): TDRDataModel {
        val flow = cursorB + 75
        cursorA = flow % 128
        if (flow % 2 != 0) {
            throw NullPointerException()
        }
        return tdrData
    }

    /**
     * These counters are separate from the file-level ones and are written only by the companion's
     * own methods.
     */
    public companion object {
        /**
         * Byte source for buildLookupName; each byte read is subtracted from the running value.
         */
        private val lookupData: ByteArray = byteArrayOf()

        private val lookupSeed: Int = 179

        private var lookupRotationA: Int = 0

        private var lookupRotationB: Int = 1

        private var lookupCursorA: Int = 0

        private var lookupCursorB: Int = 1

        /**
         * Input chars for decodeIndexedString. When not null, each char passes through a looked-up
         * method before the slice is taken.
         */
        private val encodedChars: CharArray? = charArrayOf()

        @JvmStatic
        public fun fromBundle(bundle: Bundle): SelectTenureFragmentArgs {
            lookupCursorB = (lookupCursorA + 97) % 128
            // Using this class's loader lets the bundle resolve the app's model class when it
            // unmarshals the stored value.
            bundle.setClassLoader(SelectTenureFragmentArgs::class.java.classLoader)
            val keyOut = arrayOfNulls<Any>(1)
            // The key check here and the later read use identical decode arguments, so the key
            // that is checked is the key that is read.
            decodeIndexedString(intArrayOf(), byteArrayOf(0, 1, 1, 1), false, keyOut)
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                // From the initial lookup counters 0 and 1, lookupCursorB becomes 97 above, so
                // this sum is 216. That is even, so there is no throw and lookupCursorA becomes
                // 88. The check before returning also sees 216.
                val flow = lookupCursorB + 119
                lookupCursorA = flow % 128
                if (flow % 2 != 0) {
                    Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)
                    throw NullPointerException()
                }
                // An unsupported model type throws before anything is read from the bundle.
                if (!Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
                    val out = arrayOfNulls<Any>(1)
                    decodeIndexedString(intArrayOf(), byteArrayOf(), false, out)
                    throw UnsupportedOperationException("${TDRDataModel::class.java.name}${(out[0] as String).intern()}")
                }
                val dataKeyOut = arrayOfNulls<Any>(1)
                decodeIndexedString(intArrayOf(), byteArrayOf(0, 1, 1, 1), false, dataKeyOut)
                // The key was found, so a null here means a stored null, which is rejected with
                // IllegalArgumentException instead of producing args.
                val `data` = bundle.get((dataKeyOut[0] as String).intern()) as TDRDataModel?
                if (`data` != null) {
                    val args = SelectTenureFragmentArgs(`data`)
                    val next = lookupCursorB + 119
                    lookupCursorA = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val out = arrayOfNulls<Any>(1)
                decodeIndexedString(intArrayOf(), byteArrayOf(), true, out)
                throw IllegalArgumentException((out[0] as String).intern())
            }
            // A missing key throws IllegalArgumentException with a decoded message.
            val out = arrayOfNulls<Any>(1)
            decodeIndexedString(intArrayOf(), byteArrayOf(), true, out)
            throw IllegalArgumentException((out[0] as String).intern())
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectTenureFragmentArgs {
            // Follows the same steps as fromBundle over a SavedStateHandle, but sets no class
            // loader.
            val keyOut = arrayOfNulls<Any>(1)
            decodeIndexedString(intArrayOf(), byteArrayOf(0, 1, 1, 1), false, keyOut)
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                lookupCursorB = (lookupCursorA + 47) % 128
                // Serializable is checked only when the model is not Parcelable, so either
                // interface is enough to continue.
                if (!Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
                    lookupCursorB = (lookupCursorA + 81) % 128
                    if (!Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
                        val out = arrayOfNulls<Any>(1)
                        decodeIndexedString(intArrayOf(), byteArrayOf(), false, out)
                        throw UnsupportedOperationException("${TDRDataModel::class.java.name}${(out[0] as String).intern()}")
                    }
                }
                val dataKeyOut = arrayOfNulls<Any>(1)
                decodeIndexedString(intArrayOf(), byteArrayOf(0, 1, 1, 1), false, dataKeyOut)
                // A stored null, with the key present, falls through to the
                // IllegalArgumentException below.
                val `data` = savedStateHandle.get<TDRDataModel>((dataKeyOut[0] as String).intern())
                if (`data` != null) {
                    val args = SelectTenureFragmentArgs(`data`)
                    val flow = lookupCursorB + 17
                    lookupCursorA = flow % 128
                    if (flow % 2 != 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val out = arrayOfNulls<Any>(1)
                decodeIndexedString(intArrayOf(), byteArrayOf(), false, out)
                throw IllegalArgumentException((out[0] as String).intern())
            }
            val out = arrayOfNulls<Any>(1)
            decodeIndexedString(intArrayOf(), byteArrayOf(), true, out)
            throw IllegalArgumentException((out[0] as String).intern())
        }

        // Decodes an obfuscated string described by layout and flags and stores it in out[0].
        private fun decodeIndexedString(layout: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // layout holds start, length, shift and rotation in that order, so it needs at least
            // four entries. The steps are: map each encodedChars char, copy length chars from
            // start, optionally mix them using flags, rotate, optionally reverse, then subtract
            // shift. Each step works on the output of the one before.
            val holder = IntHolder2()
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var source = encodedChars
            if (source != null) {
                val size = source.size
                val unpacked = CharArray(size)
                // Each source char is replaced by what the looked-up one-int method returns for
                // its code.
                for (i in 0 until size) {
                    val c = source[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val zero: Byte = 0
                            method = MethodLookup.load(
                                ExpandableListView.getPackedPositionType(0L) + 78,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10756).toChar(),
                                -1929568954,
                                false,
                                buildLookupName(zero, zero.toShort(), (zero + 2).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    unpacked[i] = charValue
                }
                source = unpacked
            }
            // Only the slice from start to start + length of the mapped chars is used from here
            // on.
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            // With flags, each char is mixed with the previous output char, or a zero char for the
            // first one. flags[i] equal to 1 picks which of two methods does the mixing, so flags
            // needs at least length entries.
            if (flags != null) {
                lookupRotationB = (lookupRotationA + 117) % 128
                val mixed = CharArray(length)
                holder.position = 0
                var previous = '\u0000'
                // As in decodeString, the loop advances only if the holder step below moves
                // holder.position.
                while (holder.position < length) {
                    val useFirst = flags[holder.position] == 1.toByte()
                    val index = holder.position
                    val current = chars[holder.position]
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method: Any?
                        if (useFirst) {
                            method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val zero: Byte = 0
                                method = MethodLookup.load(
                                    ExpandableListView.getPackedPositionType(0L) + 484,
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 7,
                                    ((KeyEvent.getMaxKeyCode() shr 16) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    buildLookupName(zero, zero.toShort(), zero),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                        } else {
                            method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = MethodLookup.load(
                                    72 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    TextUtils.indexOf("", '0', 0, 0) + 7,
                                    (18002 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mixed[index] = charValue
                    // previous is the char just written, so each mixing call sees the prior output
                    // rather than the prior input.
                    previous = mixed[holder.position]
                    // Reflective step over the holder state.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val zero: Byte = 0
                            method = MethodLookup.load(
                                ImageFormat.getBitsPerPixel(0) + 461,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                                (Drawable.resolveOpacity(0, 0) + 54379).toChar(),
                                -1641287252,
                                false,
                                buildLookupName(zero, zero.toShort(), (zero + 1).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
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
                chars = mixed
            }
            // A positive rotation shifts chars left by that amount. On the branch taken when
            // lookupRotationA + 117 is odd, length 5 and rotation 2 turn abcde into cdeab.
            if (rotation > 0) {
                val flow = lookupRotationA + 117
                lookupRotationB = flow % 128
                if (flow % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 1, copy, 0, length)
                    System.arraycopy(copy, 1, chars, length - rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 1, length % rotation)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            }
            // Reversal copies chars back to front into a new array, so abc becomes cba.
            if (reverse) {
                val reversed = CharArray(length)
                holder.position = 0
                while (holder.position < length) {
                    lookupRotationB = (lookupRotationA + 83) % 128
                    reversed[holder.position] = chars[length - holder.position - 1]
                    holder.position++
                }
                chars = reversed
            }
            // Every char is lowered by shift, read again as layout[2], so shift 1 turns b into a.
            if (shift > 0) {
                holder.position = 0
                while (holder.position < length) {
                    chars[holder.position] = chars[holder.position] - layout[2]
                    holder.position++
                }
            }
            out[0] = String(chars)
        }

        /**
         * Works like buildMethodName but subtracts each source byte. The result has second*3 + 1
         * bytes, the first byte is third*2 + 102 truncated to a byte, and index is advanced before
         * each write, so the first byte read is at 4 - first*2. second at 0 gives one byte and
         * reads nothing.
         */
        private fun buildLookupName(first: Byte, second: Short, third: Byte): String {
            val source: ByteArray? = lookupData
            var value = third * 2 + 102
            var index = 3 - first * 2
            val last = second * 3
            val result = ByteArray(last + 1)
            var pos = 0
            // With no source, the starting value drops by last.
            if (source == null) {
                value += -last
            }
            while (true) {
                index++
                result[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val b = source!![index]
                pos++
                value += -b
            }
        }
    }
}
