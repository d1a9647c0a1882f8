/*
 * Carries two navigation arguments, a phone number string and a GetCustomerInfo object, between
 * screens by writing them into a Bundle or SavedStateHandle and reading them back with checks.
 * Each key and error text is built at run time by a private decoder: top-level decodeString serves
 * the instance methods, while decodeChars and decodeIndexed in the companion serve the factory
 * methods. Those decoders get helper Methods from MethodLookup.cachedMethod by an int id, fall
 * back to MethodLookup.loadMethod when it returns null, and invoke them statically. The readers
 * throw IllegalArgumentException for an absent key or a null value, and
 * UnsupportedOperationException when GetCustomerInfo is neither Parcelable nor Serializable.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.relinkalias

import android.graphics.Color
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
import app.com.brd.data.models.raast.GetCustomerInfo
import reflect.IndexState
import reflect.LengthState
import reflect.MethodLookup
import reflect.SeedState
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Character table that decodeString slices. When it is non-null, every entry first goes through a
 * reflected one-int helper, so the slice is taken from the mapped copy and not from these raw
 * chars.
 */
private var literalChars: CharArray? = charArrayOf()
/**
 * Source of byte deltas for byteString. With the count of 0 that every shown call passes,
 * byteString returns before it reads this array.
 */
private val encodedBytes: ByteArray? = byteArrayOf()
/**
 * Feeds the byte arguments for byteString: 11 ushr 2 gives 2 at the mask helper, and 11 and 5
 * gives 1 at the step helper. In both places the second byte comes out as 0.
 */
private val keyBase: Int = 11

// Decodes an obfuscated string literal from the shared character table into out[0].
private fun decodeString(parts: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
    // The masked loop below never increments state.index itself. It depends on the step helper
    // invoked with this object to advance the index, or the loop would not end.
    val state = IndexState()
    // Layout of parts is [start, length, shift, rotation]. The slice is taken from table[start,
    // start + length).
    val start = parts[0]
    val length = parts[1]
    val shift = parts[2]
    val rotation = parts[3]
    // Each decode works on its own copy, so the shared table itself is never rewritten here.
    var table = literalChars
    if (table != null) {
        val decodedTable = CharArray(table.size)
        for (i in table.indices) {
            val ch = table[i]
            val value: Char
            try {
                // Helpers are cached by id. The loadMethod arguments come from platform calls on
                // zero or empty inputs plus constants, and they are computed only on a cache miss.
                var method = MethodLookup.cachedMethod(848394456)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val first: Byte = 0
                    val second: Byte = first
                    method = MethodLookup.loadMethod(
                        78 - Color.argb(0, 0, 0, 0),
                        6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        (KeyEvent.normalizeMetaState(0) + 10756).toChar(),
                        -1929568954, false, byteString(first, second, second.toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                // A null receiver means a static method. It takes a char code and returns a Char.
                value = (method as Method).invoke(null, ch.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException. Rethrowing
                // its cause surfaces the helper's own exception, and the wrapper is rethrown only
                // when there is no cause.
                throw e.cause ?: e
            }
            decodedTable[i] = value
        }
        table = decodedTable
    }
    // The copy needs start + length to be no more than the table size, otherwise arraycopy throws.
    var chars = CharArray(length)
    System.arraycopy(table, start, chars, 0, length)
    // Without a mask, the sliced chars go straight to rotation, reversal and shift.
    if (mask != null) {
        val decoded = CharArray(length)
        state.index = 0
        // The first position chains from NUL because no earlier output exists yet.
        var previous = '\u0000'
        while (state.index < length) {
            val position = state.index
            val current = chars[state.index]
            val value: Char
            // A mask byte of exactly 1 picks helper -712647920. Any other value picks helper
            // 2099920266. Both helpers take the current char and the previous output.
            if (mask[state.index].toInt() == 1) {
                try {
                    var method = MethodLookup.cachedMethod(-712647920)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = (keyBase ushr 2).toByte()
                        val second = (first - 2).toByte()
                        method = MethodLookup.loadMethod(
                            483 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                            (33512 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            1810480782, false, byteString(first, second, second.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    value = (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                try {
                    var method = MethodLookup.cachedMethod(2099920266)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            TextUtils.getCapsMode("", 0, 0) + 72,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 18001).toChar(),
                            -1018800108, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    value = (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decoded[position] = value
            // The output just written becomes the next input to the chain, so an error at one
            // position carries into every later position.
            previous = decoded[state.index]
            try {
                var method = MethodLookup.cachedMethod(541561906)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val first = (keyBase and 5).toByte()
                    val second = (first - 1).toByte()
                    method = MethodLookup.loadMethod(
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 459,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                        (54378 - TextUtils.indexOf("", '0')).toChar(),
                        -1641287252, false, byteString(first, second, second.toShort()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = decoded
    }
    // Rotates left by rotation. With length 5 and rotation 2, split is 3, and "abcde" becomes
    // "cdeab". A rotation larger than length makes split negative, and arraycopy then throws.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // The reversal runs after the rotation. Swapping these two steps would give a different string
    // whenever both apply.
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            reversed[state.index] = chars[length - state.index - 1]
            state.index++
        }
        chars = reversed
    }
    // Subtracts shift (parts[2]) from every char code as the last step, after the mask, rotation
    // and reversal.
    if (shift > 0) {
        state.index = 0
        while (state.index < length) {
            chars[state.index] = (chars[state.index].code - parts[2]).toChar()
            state.index++
        }
    }
    // The result goes back through the one-element out array because the function returns Unit.
    out[0] = String(chars)
}

// Builds a short string from the encoded byte table.
private fun byteString(base: Byte, count: Byte, offset: Short): String {
    // Result holds 1 - 3*count bytes, and last is their final index. With count 0, as in every
    // shown call, one byte equal to 106 - base*2 is written, and the loop returns before touching
    // source. For a negative count, each later byte adds source[position] to the previous value,
    // starting at offset*2+4. When source is null, the first value is instead last + position.
    var position = offset * 2 + 4
    val scaled = count * 3
    val source = encodedBytes
    var value = 106 - base * 2
    val result = ByteArray(1 - scaled)
    val last = 0 - scaled
    var pos: Int
    if (source == null) {
        value = last + position
        position++
        pos = 0
    } else {
        pos = 0
    }
    while (true) {
        result[pos] = value.toByte()
        val next = pos + 1
        if (pos == last) {
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals the array
            // size.
            return String(result, Charsets.ISO_8859_1)
        }
        value += source!![position]
        position++
        pos = next
    }
}

/**
 * Both properties are non-null. The data class supplies equals, hashCode and copy from them, and
 * toString is overridden below.
 */
data class RelinkAliasFragmentArgs(
    val phoneNumber: String,
    val getCustomerInfo: GetCustomerInfo
) : NavArgs {
    /**
     * Keys are decoded and interned on every call. Parcelable is tested before Serializable, so a
     * type implementing both is stored with putParcelable. The test runs on the declared
     * GetCustomerInfo class, not on the instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // A one-element out array receives the decoder's result.
        val os = arrayOfNulls<Any>(1)
        // In this mask the positions holding 1 use the first chained helper, and the 0 positions
        // use the other.
        decodeString(intArrayOf(), byteArrayOf(0, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1), false, os)
        result.putString((os[0] as String).intern(), this.phoneNumber)
        if (Parcelable::class.java.isAssignableFrom(GetCustomerInfo::class.java)) {
            val os = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, os)
            result.putParcelable((os[0] as String).intern(), this.getCustomerInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetCustomerInfo::class.java)) {
            val os = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, os)
            result.putSerializable((os[0] as String).intern(), this.getCustomerInfo as Serializable)
        } else {
            val name: String = GetCustomerInfo::class.java.name
            val os = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), true, os)
            // Thrown when neither interface applies, so no partial bundle is returned. The message
            // is the class name followed by a decoded suffix.
            throw UnsupportedOperationException(name + (os[0] as String).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle with the same decoder inputs and the same branch order. The value types
     * therefore match what fromSavedStateHandle reads back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        val os = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), byteArrayOf(0, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1), false, os)
        result.set((os[0] as String).intern(), this.phoneNumber)
        if (Parcelable::class.java.isAssignableFrom(GetCustomerInfo::class.java)) {
            val os = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, os)
            result.set((os[0] as String).intern(), this.getCustomerInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetCustomerInfo::class.java)) {
            val os = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, os)
            result.set((os[0] as String).intern(), this.getCustomerInfo as Serializable)
        } else {
            val name: String = GetCustomerInfo::class.java.name
            val os = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), true, os)
            throw UnsupportedOperationException(name + (os[0] as String).intern())
        }
        return result
    }

    /**
     * Joins a decoded prefix, phoneNumber, a decoded separator, getCustomerInfo and a decoded
     * suffix. Only the separator is decoded with reverse set.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), byteArrayOf(), false, prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(phoneNumber)
        val separator = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), byteArrayOf(), true, separator)
        builder.append((separator[0] as String).intern()).append(getCustomerInfo)
        val suffix = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), byteArrayOf(1), false, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

companion object {
    /**
     * Within the companion this property and keyBase shadow the top-level ones of the same names.
     * decodeBytes reads this encodedBytes.
     */
    private val encodedBytes: ByteArray? = byteArrayOf()
    private const val keyBase: Int = 46
    /**
     * Mixed into every value in decodeChars as seedValue xor 0x2513b1a0286094e7. Because it is a
     * var, changing it changes every key that decodeChars produces.
     */
    private var seedValue: Long = 6195288932872298715L
    /**
     * Character table for decodeIndexed. When it is non-null, every entry is mapped through a
     * reflected helper first.
     */
    private var seedChars: CharArray? = charArrayOf()
    /**
     * Passed to a reflected helper whose Int result is subtracted from every char that
     * decodeIndexed emits.
     */
    private var seedInt: Int = 2083946344
    /**
     * decodeIndexed checks flagAlso before flagTrue. While both are true, only the bytes branch
     * runs.
     */
    private var flagTrue: Boolean = true
    private var flagAlso: Boolean = true

    @JvmStatic
    fun fromBundle(bundle: Bundle): RelinkAliasFragmentArgs {
        // Bundle uses this class loader to unmarshal app-defined Parcelable or Serializable values
        // such as GetCustomerInfo.
        bundle.classLoader = RelinkAliasFragmentArgs::class.java.classLoader
        val phoneKey = arrayOfNulls<Any>(1)
        // The phone-number key is decoded separately for the containsKey check and for the read
        // below. Each uses its own seed expression.
        decodeChars((Process.myPid() shr 22) + 46993, charArrayOf(), phoneKey)
        // containsKey runs first so that a missing key and a stored null give different errors.
        // The null case is caught at the check after getString.
        if (!bundle.containsKey((phoneKey[0] as String).intern())) {
            val message = arrayOfNulls<Any>(1)
            decodeIndexed(KeyEvent.getModifierMetaStateMask().toByte() + 128, null, byteArrayOf(), null, message)
            throw IllegalArgumentException((message[0] as String).intern())
        }
        val phoneGetKey = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.getOffsetBefore("", 0) + 46993, charArrayOf(), phoneGetKey)
        val phoneNumber = bundle.getString((phoneGetKey[0] as String).intern())
        if (phoneNumber == null) {
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val message = arrayOfNulls<Any>(1)
            decodeIndexed(128 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1), null, byteArrayOf(), null, message)
            throw IllegalArgumentException((message[0] as String).intern())
        }
        // The GetCustomerInfo key is decoded with a seed near 23268. The read further down uses
        // 23269.
        val maxVolume = AudioTrack.getMaxVolume()
        val infoKey = arrayOfNulls<Any>(1)
        decodeChars((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 23268, charArrayOf(), infoKey)
        if (!bundle.containsKey((infoKey[0] as String).intern())) {
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val message = arrayOfNulls<Any>(1)
            decodeChars((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 13536, charArrayOf(), message)
            throw IllegalArgumentException((message[0] as String).intern())
        }
        // The type is checked before the read, so an unsupported class fails with
        // UnsupportedOperationException and not with a cast error.
        if (!Parcelable::class.java.isAssignableFrom(GetCustomerInfo::class.java)
            && !Serializable::class.java.isAssignableFrom(GetCustomerInfo::class.java)) {
            val name: String = GetCustomerInfo::class.java.name
            val suffix = arrayOfNulls<Any>(1)
            decodeChars(View.MeasureSpec.getSize(0) + 46219, charArrayOf(), suffix)
            throw UnsupportedOperationException(name + (suffix[0] as String).intern())
        }
        val infoGetKey = arrayOfNulls<Any>(1)
        decodeChars((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 23269, charArrayOf(), infoGetKey)
        // bundle.get returns any stored type. A value of another class throws ClassCastException
        // here, and null falls through to the IllegalArgumentException below.
        val getCustomerInfo = bundle.get((infoGetKey[0] as String).intern()) as GetCustomerInfo?
        if (getCustomerInfo != null) {
            return RelinkAliasFragmentArgs(phoneNumber, getCustomerInfo)
        }
        val message = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.lastIndexOf("", '0') + 2648, charArrayOf(), message)
        throw IllegalArgumentException((message[0] as String).intern())
    }

    /**
     * Follows the same order as fromBundle: presence check, null check, presence check, type
     * check, then read. A SavedStateHandle needs no class loader.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RelinkAliasFragmentArgs {
        val phoneKey = arrayOfNulls<Any>(1)
        decodeChars(46993 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf(), phoneKey)
        if (!savedStateHandle.contains((phoneKey[0] as String).intern())) {
            val message = arrayOfNulls<Any>(1)
            decodeIndexed(127 - (ViewConfiguration.getEdgeSlop() shr 16), null, byteArrayOf(), null, message)
            throw IllegalArgumentException((message[0] as String).intern())
        }
        val phoneGetKey = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.getOffsetBefore("", 0) + 46993, charArrayOf(), phoneGetKey)
        // get<String> is an unchecked generic read. A non-String value would fail only where it is
        // used as a String.
        val phoneNumber = savedStateHandle.get<String>((phoneGetKey[0] as String).intern())
        if (phoneNumber == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val message = arrayOfNulls<Any>(1)
            decodeChars((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 59698, charArrayOf(), message)
            throw IllegalArgumentException((message[0] as String).intern())
        }
        val infoKey = arrayOfNulls<Any>(1)
        decodeChars(View.resolveSize(0, 0) + 23269, charArrayOf(), infoKey)
        if (!savedStateHandle.contains((infoKey[0] as String).intern())) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val message = arrayOfNulls<Any>(1)
            decodeChars((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 13537, charArrayOf(), message)
            throw IllegalArgumentException((message[0] as String).intern())
        }
        if (!Parcelable::class.java.isAssignableFrom(GetCustomerInfo::class.java)
            && !Serializable::class.java.isAssignableFrom(GetCustomerInfo::class.java)) {
            val name: String = GetCustomerInfo::class.java.name
            val suffix = arrayOfNulls<Any>(1)
            decodeChars(46218 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), suffix)
            throw UnsupportedOperationException(name + (suffix[0] as String).intern())
        }
        val infoGetKey = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.indexOf("", "", 0) + 23269, charArrayOf(), infoGetKey)
        // A null or absent value reaches the IllegalArgumentException below instead of building
        // the args.
        val getCustomerInfo = savedStateHandle.get<GetCustomerInfo>((infoGetKey[0] as String).intern())
        if (getCustomerInfo != null) {
            return RelinkAliasFragmentArgs(phoneNumber, getCustomerInfo)
        }
        val message = arrayOfNulls<Any>(1)
        decodeChars(27336 - TextUtils.indexOf("", '0', 0), charArrayOf(), message)
        throw IllegalArgumentException((message[0] as String).intern())
    }

    // Decodes an obfuscated string literal from a seed and encoded characters into out[0].
    private fun decodeChars(seed: Int, input: CharArray, out: Array<Any?>) {
        // SeedState carries the seed and the loop index. The first helper turns each char code
        // into a Long using that state, and the step helper must advance state.index because
        // neither loop increments it. Both loops use step helper id 2115236661, so the second loop
        // normally finds it already cached.
        val state = SeedState()
        state.seed = seed
        val length = input.size
        val values = LongArray(length)
        // The index is reset before each loop because the same state object drives both passes.
        state.index = 0
        while (state.index < input.size) {
            val position = state.index
            val ch = input[state.index]
            val value: Long
            try {
                var method = MethodLookup.cachedMethod(-80743950)
                if (method == null) {
                    method = MethodLookup.loadMethod(
                        35 - TextUtils.lastIndexOf("", '0', 0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                        (36910 - Color.green(0)).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                }
                value = (method as Method).invoke(null, ch.code, state, state) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // XOR with the seedValue-derived constant restores each value, so the output depends
            // on the companion's current seedValue.
            values[position] = value xor (seedValue xor 0x2513b1a0286094e7L)
            try {
                var method = MethodLookup.cachedMethod(2115236661)
                if (method == null) {
                    method = MethodLookup.loadMethod(
                        View.combineMeasuredStates(0, 0) + 30,
                        TextUtils.lastIndexOf("", '0', 0) + 7,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        state.index = 0
        while (state.index < input.size) {
            // toInt().toChar() keeps only the low 16 bits of each Long.
            chars[state.index] = values[state.index].toInt().toChar()
            try {
                var method = MethodLookup.cachedMethod(2115236661)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = MethodLookup.loadMethod(
                        29 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                        6 - (KeyEvent.getMaxKeyCode() shr 16),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // An empty input gives an empty string, since both loops are skipped.
        out[0] = String(chars)
    }

    // Decodes an obfuscated string literal by looking up table characters in reverse order into out[0].
    private fun decodeIndexed(offset: Int, indices: IntArray?, bytes: ByteArray, chars: CharArray?, out: Array<Any?>) {
        // LengthState holds the loop length and index. The bytes and chars branches rely on the
        // step helper id -986271398 to advance state.index, while the indices branch increments it
        // inline.
        val state = LengthState()
        var table = seedChars
        if (table != null) {
            val decodedTable = CharArray(table.size)
            var i = 0
            while (i < table.size) {
                val ch = table[i]
                val value: Char
                try {
                    var method = MethodLookup.cachedMethod(884647761)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            ExpandableListView.getPackedPositionType(0L) + 48,
                            TextUtils.indexOf("", "", 0) + 6,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            -1965636913, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    value = (method as Method).invoke(null, ch.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedTable[i] = value
                i++
            }
            table = decodedTable
        }
        // mix is computed once per call from seedInt and subtracted from every output char.
        val key = seedInt
        val mix: Int
        try {
            var method = MethodLookup.cachedMethod(-527748713)
            if (method == null) {
                val first: Byte = 0
                val second: Byte = first
                method = MethodLookup.loadMethod(
                    ((Process.getThreadPriority(0) + 20) shr 6) + 535,
                    Color.green(0) + 3,
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    1592218633, false, decodeBytes(first.toShort(), second.toInt(), second),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            mix = (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Reads bytes from the end. With three bytes, result[0] uses bytes[2] and result[2] uses
        // bytes[0]. Each byte plus offset indexes the table, and mix is then subtracted.
        if (flagAlso) {
            state.length = bytes.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - mix).toChar()
                try {
                    var method = MethodLookup.cachedMethod(-986271398)
                    if (method == null) {
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        method = MethodLookup.loadMethod(
                            296 - Color.green(0),
                            TextUtils.getTrimmedLength("") + 6,
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            2069550276, false, decodeBytes(first.toShort(), second.toInt(), second),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        // Needs chars to be non-null. Each char code minus offset indexes the table, reading chars
        // from the end.
        if (flagTrue) {
            state.length = chars!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - mix).toChar()
                try {
                    var method = MethodLookup.cachedMethod(-986271398)
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val complex = TypedValue.complexToFloat(0)
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        method = MethodLookup.loadMethod(
                            297 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                            7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                            2069550276, false, decodeBytes(first.toShort(), second.toInt(), second),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        // Used only when both flags are false. It needs indices to be non-null, and subtracts
        // offset from each entry read in reverse order.
        state.length = indices!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            result[state.index] = (table!![indices[state.length - 1 - state.index] - offset].code - mix).toChar()
            state.index++
        }
        out[0] = String(result)
    }

    // Builds a short string from the encoded byte table.
    private fun decodeBytes(start: Short, index: Int, count: Byte): String {
        // Result holds count*4 + 1 bytes. The first byte is start*4 + 112 (116 for start 1), and
        // each later byte is the previous value minus source[position], starting at index*4 + 4.
        // Both shown calls pass count 0, so one byte is returned without reading source. When
        // source is null, the first value becomes last minus that amount.
        var position = index * 4 + 4
        val source = encodedBytes
        val last = count * 4
        var value = start * 4 + 112
        val result = ByteArray(last + 1)
        var pos: Int
        if (source == null) {
            position++
            value = -value + last
            pos = 0
        } else {
            pos = 0
        }
        while (true) {
            result[pos] = value.toByte()
            if (pos == last) {
                // ISO-8859-1 gives one char per byte, so the string length is last + 1.
                return String(result, Charsets.ISO_8859_1)
            }
            pos++
            val next = source!![position]
            position++
            value = -next + value
        }
    }
}
}
