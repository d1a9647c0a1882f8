/*
 * Wraps one SchemeCategories value as androidx NavArgs and moves it into and out of a Bundle or a
 * SavedStateHandle. Writing stores it as Parcelable if the class implements that interface, else
 * as Serializable, else throws UnsupportedOperationException. Reading checks that the key is
 * present, reads and casts the value, and rejects null with IllegalArgumentException. Every key
 * and message is built at run time by decodeChars or decodeString. Their per-char steps are
 * reflective methods that MethodLookup caches by integer id. The companion init must set charKey
 * before any decoding, and a round trip works only when the write and read sides produce the same
 * key.
 */
package app.com.brd.ui.account.wealthmanagement.funds

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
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
import app.com.brd.ui.account.wealthmanagement.custommodel.SchemeCategories
import app.reflect.CharPermuter
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * The one argument is required and non-null. The data class supplies equals, hashCode and copy,
 * and toString is overridden below.
 */
data class FundsListFragmentArgs(
    val schemeCategories: SchemeCategories
) : NavArgs {
    /**
     * The isAssignableFrom tests look at the class, not the instance, so every call takes the same
     * branch. Parcelable is chosen first when both interfaces apply.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SchemeCategories::class.java)) {
            result.putParcelable(
                decodeChars(1 - (Process.myPid() shr 22), charArrayOf()).intern(),
                this.schemeCategories as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(SchemeCategories::class.java)) {
            result.putSerializable(
                decodeChars((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1, charArrayOf()).intern(),
                this.schemeCategories as Serializable
            )
        } else {
            // The message is the class name followed by a suffix decoded at run time. It is thrown
            // only when SchemeCategories implements neither interface.
            throw UnsupportedOperationException(SchemeCategories::class.java.name +
                    decodeChars(1 - TextUtils.getTrimmedLength(""), charArrayOf()).intern())
        }
        return result
    }

    /**
     * Uses the same Parcelable-then-Serializable order as toBundle, but each branch decodes its
     * own key through a separate expression.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SchemeCategories::class.java)) {
            result.set(
                decodeChars(1 - compareSign(TypedValue.complexToFraction(0, 0.0f, 0.0f), 0.0f), charArrayOf()).intern(),
                this.schemeCategories as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(SchemeCategories::class.java)) {
            result.set(
                decodeChars(AndroidCharacter.getMirror('0').code - 47, charArrayOf()).intern(),
                this.schemeCategories as Serializable
            )
        } else {
            throw UnsupportedOperationException(SchemeCategories::class.java.name +
                    decodeChars(TextUtils.getTrimmedLength("") + 1, charArrayOf()).intern())
        }
        return result
    }

    /**
     * The output is a decoded prefix, then the argument's own toString, then a decoded suffix.
     */
    override fun toString(): String {
        val prefix = decodeChars(TextUtils.getCapsMode("", 0, 0) + 1, charArrayOf()).intern()
        return StringBuilder(prefix).append(schemeCategories)
            .append(decodeChars(compareSign(ViewConfiguration.getZoomControlsTimeout(), 0L), charArrayOf()).intern())
            .toString()
    }

    companion object {
        /**
         * After each xor, toInt keeps only the low 32 bits of the mask. A later toByte or toShort
         * keeps only the low 8 or 16 bits.
         */
        private const val CHAR_MASK = -0x25bb913bc27165a8L
        private const val BYTE_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * This is zero until the companion init runs initCharKey. decodeChars xors it with
         * CHAR_MASK and also passes it raw to the per-char method.
         */
        private var charKey = 0L
        private val charNameBytes = byteArrayOf()

        /**
         * decodeString reads this table only when keyBytes is null. It dereferences it with !!, so
         * in that case it must be non-null.
         */
        private var keyShorts: ShortArray? = null
        private val stringNameBytes = byteArrayOf()
        /**
         * The table, length and append seeds are each passed to a reflective call in decodeString,
         * or xored with BYTE_MASK to shift a table index or length.
         */
        private var tableSeed = 2068539714
        private var lengthSeed = -1355977406
        private var appendSeed = -2061584224
        private var keyBytes: ByteArray? = byteArrayOf()

        /**
         * Kotlin runs property initializers and init blocks in textual order, so charKey gets its
         * value after every field above is set and before any method can decode.
         */
        init {
            initCharKey()
        }

        private fun initCharKey() {
            charKey = 3152170390115718695L
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): FundsListFragmentArgs {
            // The bundle needs this class loader before reading so it can rebuild a Parcelable or
            // Serializable of an app class. Without it, unmarshalling can fail to find
            // SchemeCategories.
            bundle.setClassLoader(FundsListFragmentArgs::class.java.classLoader)
            val key = decodeString(
                -97 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                KeyEvent.getDeadChar(0, 0) + 731511695,
                (TextUtils.indexOf("", '0', 0, 0) + 1).toShort(),
                ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 52).toByte(),
                -708039967 - compareSign(SystemClock.elapsedRealtime(), 0L)
            ).intern()
            // A missing key and a key holding null fail with different decoded messages. This lets
            // a caller tell the two cases apart.
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException(decodeString(
                    KeyEvent.getModifierMetaStateMask().toByte() - 23,
                    731511848 - TextUtils.getOffsetBefore("", 0),
                    (1 - compareSign(AudioTrack.getMaxVolume(), 0.0f)).toShort(),
                    (Gravity.getAbsoluteGravity(0, 0) + 86).toByte(),
                    TextUtils.indexOf("", '0', 0) - 708040000
                ).intern())
            }
            val schemeCategories : SchemeCategories?
            if (Parcelable::class.java.isAssignableFrom(SchemeCategories::class.java) ||
                    Serializable::class.java.isAssignableFrom(SchemeCategories::class.java)) {
                // The cast is to a nullable type, so a stored null passes here and is rejected
                // below. A stored value of another type makes the cast throw ClassCastException.
                schemeCategories = bundle.get(decodeString(
                    -97 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    TextUtils.indexOf("", "") + 731511695,
                    (1 - compareSign(SystemClock.currentThreadTimeMillis(), -1L)).toShort(),
                    (-51 - compareSign(SystemClock.currentThreadTimeMillis(), -1L)).toByte(),
                    TextUtils.indexOf("", "") - 708039968
                ).intern()) as SchemeCategories?
            } else {
                throw UnsupportedOperationException(SchemeCategories::class.java.name + decodeString(
                    -51 - Color.green(0),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 731511711,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
                    (compareSign(SystemClock.elapsedRealtimeNanos(), 0L) - 22).toByte(),
                    -708040051 - (ViewConfiguration.getScrollBarSize() shr 8)
                ).intern())
            }
            // The argument is non-null, so a null read cannot be passed to the constructor.
            if (schemeCategories == null) {
                throw IllegalArgumentException(decodeString(
                    -35 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    731511771 - View.combineMeasuredStates(0, 0),
                    compareSign(ExpandableListView.getPackedPositionForGroup(0), 0L).toShort(),
                    (-90 - TextUtils.getTrimmedLength("")).toByte(),
                    TextUtils.getCapsMode("", 0, 0) - 708040018
                ).intern())
            }
            return FundsListFragmentArgs(schemeCategories)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FundsListFragmentArgs {
            // Decodes the lookup key through its own expression. It must equal the key the write
            // side used, or the contains check below fails.
            val key = decodeString(
                -96 - compareSign(ViewConfiguration.getZoomControlsTimeout(), 0L),
                View.combineMeasuredStates(0, 0) + 731511695,
                (compareSign(AudioTrack.getMaxVolume(), 0.0f) - 1).toShort(),
                (-52 - TextUtils.getTrimmedLength("")).toByte(),
                -708039968 + (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            ).intern()
            if (!savedStateHandle.contains(key)) {
                throw IllegalArgumentException(decodeString(
                    -24 - Color.alpha(0),
                    731511848 - compareSign(AudioTrack.getMinVolume(), 0.0f),
                    compareSign(ExpandableListView.getPackedPositionForGroup(0), 0L).toShort(),
                    (86 - compareSign(CdmaCellLocation.convertQuartSecToDecDegrees(0), 0.0)).toByte(),
                    Gravity.getAbsoluteGravity(0, 0) - 708040001
                ).intern())
            }
            // Here the type check sits between the presence check and the read, while fromBundle
            // checks the type after the presence check. The outcome for each case is the same.
            if (!Parcelable::class.java.isAssignableFrom(SchemeCategories::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SchemeCategories::class.java)) {
                throw UnsupportedOperationException(SchemeCategories::class.java.name + decodeString(
                    -51 - Color.argb(0, 0, 0, 0),
                    731511710 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    (compareSign(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 1).toShort(),
                    (-20 - compareSign(AudioTrack.getMaxVolume(), 0.0f)).toByte(),
                    -708040052 - TextUtils.lastIndexOf("", '0', 0, 0)
                ).intern())
            }
            val schemeCategories : SchemeCategories? = savedStateHandle[decodeString(
                View.resolveSize(0, 0) - 97,
                731511695 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (48 - AndroidCharacter.getMirror('0').code).toShort(),
                (-53 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                -724817184 - Color.rgb(0, 0, 0)
            ).intern()]
            // SavedStateHandle returns null both for an explicit null and for a value it could not
            // supply. Both end in this IllegalArgumentException.
            if (schemeCategories == null) {
                throw IllegalArgumentException(decodeString(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) - 36,
                    731511936 + (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                    (-73 - Color.alpha(0)).toByte(),
                    TextUtils.lastIndexOf("", '0') - 708040017
                ).intern())
            }
            return FundsListFragmentArgs(schemeCategories)
        }

        /**
         * Returns -1, 0 or 1 by the sign of value minus other, without subtracting, so extreme
         * values cannot overflow.
         */
        private fun compareSign(value: Long, other: Long): Int =
            if (value < other) -1 else if (value == other) 0 else 1

        /**
         * If either operand is NaN, both comparisons are false and the result is -1. The same
         * holds for the Double version below.
         */
        private fun compareSign(value: Float, other: Float): Int =
            if (value > other) 1 else if (value == other) 0 else -1

        private fun compareSign(value: Double, other: Double): Int =
            if (value > other) 1 else if (value == other) 0 else -1

        // Builds a string from bytes the way String(byte[], 0) does.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Decodes a string from the permuted char table, skipping its four leading chars.
        private fun decodeChars(length: Int, data: CharArray): String {
            // Only position and offset on this holder are used here. It is the shared state the
            // second reflective step reads and updates.
            val state = CharPermuter()
            // The first four chars of the permuted array act as a repeating key. The array must
            // hold at least four chars, or the String constructor at the end throws.
            val chars = CharPermuter.permute(charKey xor CHAR_MASK, data, length)
            state.position = 4
            // Nothing in this loop body writes state.position itself. The loop ends only when the
            // second reflective call moves it forward.
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val target = state.position
                // Each char is xored with one of the four key chars, chosen by position % 4. For
                // example, position 5 uses chars[1], and position 8 uses chars[0].
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                // The offset counts from the first output char, so position 5 gives offset 1.
                val offset = state.offset.toLong()
                val key = charKey
                val decoded = try {
                    // Looks up the method by id in the cache. On a miss it resolves the method
                    // with the given parameter types and invokes it statically with the three long
                    // values.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            compareSign(ViewConfiguration.getZoomControlsTimeout(), 0L) + 105,
                            compareSign(SystemClock.uptimeMillis(), 0L) + 5,
                            (53784 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            1294041955, false, charLookupName(-1, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException. Rethrowing
                    // the cause lets callers see the original exception, and the Throwable itself
                    // is rethrown when it has no cause.
                    throw e.cause ?: e
                }
                // The decoded char replaces the input in place. Later iterations read only their
                // own position and the four key chars, which are never overwritten.
                chars[target] = decoded
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - View.resolveSizeAndState(0, 0, 0),
                            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (View.resolveSizeAndState(0, 0, 0) + 43249).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars, so the result has chars.size - 4 characters.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes a string from the key tables, one char per step relative to the previous one.
        private fun decodeString(seed: Int, start: Int, shift: Short, mask: Byte, salt: Int): String {
            // Holds the read index, previous and current chars and a count, all shared with the
            // reflective append step below.
            val state = PositionHolder()
            val builder = StringBuilder()
            val lengthKey = lengthSeed
            // A reflective call on seed and lengthSeed gives the length. A result of -1 means the
            // length must instead be read from a key table.
            var length = try {
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(
                        184 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        436898351, false, stringLookupName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, seed, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable is 1 only in the -1 case. It is added to the start index later, which
            // moves the first table read by one slot.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    // Maps every byte of keyBytes through a reflective single-int step into a
                    // fresh array, so keyBytes itself is left unchanged.
                    for (k in 0 until size) {
                        val value = bytes[k]
                        decoded[k] = try {
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    Color.alpha(0) + 344,
                                    6 - Color.alpha(0),
                                    (1 - compareSign(Process.getElapsedCpuTime(), 0L)).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = keyBytes
                    val tableKey = tableSeed
                    // A reflective call on start and tableSeed gives the table slot that holds the
                    // length byte.
                    val index = try {
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                184 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                6 - compareSign(TypedValue.complexToFraction(0, 0.0f, 0.0f), 0.0f),
                                (compareSign(SystemClock.currentThreadTimeMillis(), -1L) - 1).toChar(),
                                436898351, false, stringLookupName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, start, tableKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the masked table byte plus the masked lengthSeed, truncated
                    // back to a byte. So it always falls in -128..127, and a negative result
                    // yields an empty string.
                    length = ((table!![index].toLong() xor BYTE_MASK).toInt().toByte() +
                            (lengthSeed.toLong() xor BYTE_MASK).toInt()).toByte().toInt()
                } else {
                    // When keyBytes is null, the length comes from keyShorts instead, at start
                    // offset by the masked tableSeed, and is truncated to a short.
                    length = ((keyShorts!![start + (tableSeed.toLong() xor BYTE_MASK).toInt()].toLong() xor BYTE_MASK)
                            .toInt().toShort() + (lengthSeed.toLong() xor BYTE_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Reads run backwards from the end of this string's slice. For example, start 10,
                // length 4, a masked seed of 0 and fromTable 0 give a starting index of 12.
                state.index = start + length - 2 + (tableSeed.toLong() xor BYTE_MASK).toInt() + fromTable
                val appendKey = appendSeed
                // This call must set state.current to the first char and return the builder. Its
                // result is appended before the loop, so length 1 yields just that char.
                val target = try {
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            141 - ExpandableListView.getPackedPositionChild(0L),
                            (Process.myTid() shr 22) + 6,
                            (TextUtils.getOffsetAfter("", 0) + 28755).toChar(),
                            -802000467, false, stringLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, salt, appendKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (k in 0 until size) {
                        copy[k] = (bytes[k].toLong() xor BYTE_MASK).toInt().toByte()
                    }
                    bytes = copy
                }
                // The choice between keyBytes and keyShorts is fixed once here and does not change
                // inside the loop.
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                // Each further char is the previous char plus the masked table value after adding
                // shift and xoring mask. For example, previous 'a' (97) with a delta of 3 gives
                // 'd'.
                while (state.count < length) {
                    if (useBytes != 0) {
                        // state.index decreases by one per char, so the loop reads length - 1
                        // consecutive slots moving down from the starting index.
                        val value = (keyBytes!![state.index--].toLong() xor BYTE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (keyShorts!![state.index--].toLong() xor BYTE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /**
         * Writes 1 - 2b bytes. The first byte is b1 * 2 + 67, and each later byte subtracts the
         * next entry of source, starting at index s + 5. With b = 0, it writes one byte and
         * returns before reading source.
         */
        private fun charLookupName(s: Short, b: Byte, b1: Byte): String {
            val doubled = b * 2
            var value = b1 * 2 + 67
            var index = s + 4
            val source = charNameBytes
            // A positive b gives a negative size, and the ByteArray constructor then throws
            // NegativeArraySizeException.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var n = -1
            if (source == null) {
                value = index + -value
            }
            while (true) {
                n++
                out[n] = value.toByte()
                // last equals -2b, so with b = -1 the loop writes out[0], out[1] and out[2],
                // reading source twice.
                if (n == last) {
                    return asciiString(out)
                }
                index++
                value += -source[index]
            }
        }

        /**
         * Works like charLookupName, but the first byte is 110 - s1 * 2 and each later byte adds
         * source entries starting at index 4 - 2s.
         */
        private fun stringLookupName(b: Byte, s: Short, s1: Short): String {
            val source = stringNameBytes
            val doubled = b * 2
            var value = 110 - s1 * 2
            var index = 3 - s * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var n = 0
            if (source == null) {
                value = index + last
            }
            while (true) {
                out[n] = value.toByte()
                val next = n + 1
                // next is computed before this check, and n advances only after a source read. So
                // with b = 0 the single byte is returned without touching source.
                if (n == last) {
                    return asciiString(out)
                }
                index++
                val step = source[index]
                n = next
                value += step
            }
        }
    }
}
