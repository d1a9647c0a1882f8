/*
 * Holds a single PayeeType navigation argument and moves it into and out of a Bundle or
 * SavedStateHandle. The key strings and error messages are produced at runtime by two decoders in
 * the companion object. Writers and readers choose Parcelable or Serializable storage by checking
 * PayeeType's class, and readers throw IllegalArgumentException when the key or the value is
 * absent. decodeCharString works on char pairs and decodeIntString works on int blocks, and both
 * resolve their round functions through MethodLookup using names built by charMethodName or
 * intMethodName. Every member also advances shared companion counters, which stay within 0..127.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CounterHolder
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import com.veldarex.payanyone.domain.model.PayeeType
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Implements NavArgs around one value, and equality, hashing, copy and destructuring all go
 * through storedPayeeType.
 */
class EnterAccountNumberFragmentArgs(
    payeeType: PayeeType
) : NavArgs {
    /**
     * The only per-instance state; every accessor, serializer and comparison reads this field
     * rather than the constructor parameter.
     */
    private val storedPayeeType: PayeeType = payeeType

    /**
     * Returns the stored value unchanged; the counter steps before it do not affect the result.
     */
    val payeeType: PayeeType
        get() {
            // callTick and callTock live in the companion, so these updates are shared by every
            // instance and are not synchronized. For example, callTick 0 gives tick 3 and callTock
            // 3, then next 72 and callTick 72.
            val tick = callTick + 3
            callTock = tick % 128
            val next = callTock + 69
            callTick = next % 128
            return storedPayeeType
        }

    /**
     * Builds a fresh Bundle holding the payee type under a decoded key. The branch order matches
     * fromBundle, so Parcelable storage wins when PayeeType implements both interfaces.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class rather than the instance, so the branch taken is the same
        // on every call.
        if (Parcelable::class.java.isAssignableFrom(PayeeType::class.java)) {
            val tick = callTick + 29
            callTock = tick % 128
            val key: String
            // The length passed to the decoder depends on the parity of tick, so the two branches
            // ask for different lengths.
            if (tick % 2 == 0) {
                key = decodeCharString(93 shl View.MeasureSpec.makeMeasureSpec(1, 0), charArrayOf())
            } else {
                key = decodeCharString(View.MeasureSpec.makeMeasureSpec(0, 0) + 10, charArrayOf())
            }
            // intern returns the canonical String for the decoded key, so repeated calls share one
            // instance; the cast follows from the class check above.
            result.putParcelable(key.intern(), this.storedPayeeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayeeType::class.java)) {
            val tick = callTick + 105
            callTock = tick % 128
            result.putSerializable(
                decodeCharString((KeyEvent.getMaxKeyCode() shr 16) + 10, charArrayOf()).intern(),
                this.storedPayeeType as Serializable
            )
            val next = callTock + 31
            callTick = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        } else {
            // The sign of the scroll friction (−1, 0 or 1) is added to 61 to give the decoded
            // length of the message suffix.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val sign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
            throw UnsupportedOperationException(PayeeType::class.java.name + decodeCharString(sign + 61, charArrayOf()).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle with set, using the same
     * Parcelable-then-Serializable order as fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayeeType::class.java)) {
            val tick = callTock + 11
            callTick = tick % 128
            val elapsedCpuTime = Process.getElapsedCpuTime()
            // The sign of elapsed CPU time is added to 9, so the decoded key length is 8, 9 or 10
            // depending on that sign.
            val sign = if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
            result.set(decodeCharString(sign + 9, charArrayOf()).intern(), this.storedPayeeType as Parcelable)
            val next = callTick + 73
            callTock = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        } else if (Serializable::class.java.isAssignableFrom(PayeeType::class.java)) {
            val tick = callTick + 13
            callTock = tick % 128
            // The modifier mask is truncated to a byte before 11 is added, so only its low eight
            // bits affect the length.
            result.set(
                decodeCharString(KeyEvent.getModifierMetaStateMask().toByte() + 11, charArrayOf()).intern(),
                this.storedPayeeType as Serializable
            )
        } else {
            // Only reached when PayeeType is neither Parcelable nor Serializable; the message is
            // the class name followed by a decoded suffix.
            throw UnsupportedOperationException(
                PayeeType::class.java.name +
                    decodeCharString(110 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern()
            )
        }
        return result
    }

    /**
     * Returns a decoded prefix, then the payee type's own toString, then a decoded suffix. The
     * suffix comes from decoding a two-char array.
     */
    override fun toString(): String {
        val value = storedPayeeType
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val sign = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
        val prefix = decodeCharString(41 - sign, charArrayOf()).intern()
        // StringBuilder.append(Any?) calls PayeeType's toString, so this text changes whenever
        // that type's formatting changes.
        val builder = StringBuilder(prefix).append(value)
        val text = builder.append(
            decodeCharString(49 - AndroidCharacter.getMirror('0').code, charArrayOf('\ue14a', '\ud67d')).intern()
        ).toString()
        val tick = callTick + 119
        callTock = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Delegates wholly to storedPayeeType, which keeps it consistent with equals, since equals
     * also compares only that field.
     */
    override fun hashCode(): Int {
        val tick = callTock + 27
        callTick = tick % 128
        val hashCode = storedPayeeType.hashCode()
        val next = callTick + 11
        callTock = next % 128
        if (next % 2 == 0) {
            val quotient = 88 / 0
        }
        return hashCode
    }

    /**
     * Checks identity first, then the type, then the stored value through PayeeType's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Kotlin classes are final unless marked open, so this check matches only
        // EnterAccountNumberFragmentArgs itself.
        if (other !is EnterAccountNumberFragmentArgs) {
            val tick = callTock + 53
            callTick = tick % 128
            return false
        }
        if (storedPayeeType != other.storedPayeeType) {
            return false
        }
        val tick = callTick + 41
        callTock = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * Returns a new instance and leaves this one unchanged; with no argument, the copy holds the
     * same payee type.
     */
    fun copy(payeeType: PayeeType = this.storedPayeeType): EnterAccountNumberFragmentArgs {
        val args = EnterAccountNumberFragmentArgs(payeeType)
        val tick = callTick + 65
        callTock = tick % 128
        if (tick % 2 == 0) {
            val quotient = 11 / 0
        }
        return args
    }

    /**
     * Lets callers destructure with val (type) = args and returns the same value as the payeeType
     * getter.
     */
    operator fun component1(): PayeeType {
        val tick = callTick + 41
        callTock = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return storedPayeeType
    }

    /**
     * Static state shared by all instances: the decoder keys, the rolling counters, and the tables
     * read by the decoders and name builders.
     */
    companion object {
        // Keys of the char-pair string decoder.
        private var secondMixKey: Char = '\u0000'
        private var secondRoundKey: Char = '\u0000'
        private var firstMixKey: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'
        /**
         * charMethodName reads successive entries from this table starting at offset + 5, so the
         * table's length limits the counts it can be asked for.
         */
        private val charNameBytes = byteArrayOf()
        /**
         * decodeCharString masks this value with 3, so 37 and 3 gives seed 1 and offset −1.
         */
        private const val charNameSeed = 37

        // Rolling counters used by the parity checks.
        private var charTick = 0
        private var charTock = 1
        private var callTick = 0
        private var callTock = 1
        private var initTick = 0
        private var initTock = 1

        private val intNameBytes = byteArrayOf()
        private const val intNameSeed = 74
        private var intTick = 0
        private var intTock = 1
        private var parseTick = 0
        private var parseTock = 1
        /**
         * decodeIntString reads this field, not its parameter of the same name, when it derives
         * its round keys.
         */
        private var intTable: IntArray = intArrayOf()

        /**
         * Runs when the companion is first used, so the four decoder keys are set before any
         * member can decode a string.
         */
        init {
            initKeys()
            val step = initTick + 23
            initTock = step % 128
        }

        /**
         * Sets the four key chars that decodeCharString mixes into every round. It is internal, so
         * code in the same module can call it again, which restores these values.
         */
        internal fun initKeys() {
            secondMixKey = '\ud069'
            secondRoundKey = '\u9902'
            firstMixKey = '\u2ead'
            firstRoundKey = '\u1ff0'
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterAccountNumberFragmentArgs {
            // The class loader is set before any read, because a Bundle unmarshals Parcelable
            // values with its own loader when they are first accessed.
            bundle.classLoader = EnterAccountNumberFragmentArgs::class.java.classLoader
            if (bundle.containsKey(decodeIntString(10 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), intArrayOf()).intern())) {
                val payeeType: PayeeType?
                if (!Parcelable::class.java.isAssignableFrom(PayeeType::class.java)) {
                    val tick = parseTock + 97
                    parseTick = tick % 128
                    if (!Serializable::class.java.isAssignableFrom(PayeeType::class.java)) {
                        throw UnsupportedOperationException(
                            PayeeType::class.java.name +
                                decodeIntString(62 - View.MeasureSpec.getMode(0), intArrayOf()).intern()
                        )
                    }
                }
                // Casting to the nullable type lets a stored null reach the check below, while a
                // value of another type makes the cast throw ClassCastException.
                payeeType = bundle.get(decodeIntString(10 - Color.red(0), intArrayOf()).intern()) as PayeeType?
                if (payeeType != null) {
                    val args = EnterAccountNumberFragmentArgs(payeeType)
                    val tick = parseTick + 123
                    parseTock = tick % 128
                    if (tick % 2 == 0) {
                        val quotient = 94 / 0
                    }
                    return args
                }
                // The key exists but maps to null.
                throw IllegalArgumentException(decodeIntString(72 - (ViewConfiguration.getDoubleTapTimeout() shr 16), intArrayOf()).intern())
            } else {
                // The key is absent from the bundle.
                throw IllegalArgumentException(decodeIntString(TextUtils.indexOf("", "") + 83, intArrayOf()).intern())
            }
        }

        /**
         * Has the same contract as fromBundle: a missing key or a null value throws
         * IllegalArgumentException, and an unsupported type throws UnsupportedOperationException.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnterAccountNumberFragmentArgs {
            val tick = parseTock + 109
            parseTick = tick % 128
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The decoded key length depends on the parity of tick and on the sign of the zoom
            // controls timeout.
            val keyLength = if (tick % 2 != 0) {
                73 shr (if (zoomControlsTimeout < 1L) -1 else if (zoomControlsTimeout == 1L) 0 else 1)
            } else {
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 9
            }
            if (!savedStateHandle.contains(decodeIntString(keyLength, intArrayOf()).intern())) {
                throw IllegalArgumentException(decodeIntString(83 - (ViewConfiguration.getPressedStateDuration() shr 16), intArrayOf()).intern())
            }
            val payeeType: PayeeType?
            if (!Parcelable::class.java.isAssignableFrom(PayeeType::class.java) && !Serializable::class.java.isAssignableFrom(PayeeType::class.java)) {
                throw UnsupportedOperationException(
                    PayeeType::class.java.name +
                        decodeIntString(TextUtils.lastIndexOf("", '0') + 63, intArrayOf()).intern()
                )
            } else {
                // The value is fetched untyped and then cast, so either storage form from
                // toSavedStateHandle is accepted.
                payeeType = savedStateHandle.get<Any>(decodeIntString(Color.alpha(0) + 10, intArrayOf()).intern()) as PayeeType?
                return if (payeeType != null) {
                    val args = EnterAccountNumberFragmentArgs(payeeType)
                    val next = parseTick + 53
                    parseTock = next % 128
                    args
                } else {
                    // Thread priorities range from −20 to 19, so (priority + 20) shr 6 is 0 and
                    // the decoded length is 71.
                    throw IllegalArgumentException(decodeIntString(((Process.getThreadPriority(0) + 20) shr 6) + 71, intArrayOf()).intern())
                }
            }
        }

        // Decodes a string from encoded char pairs, resolving the round function by reflection.
        private fun decodeCharString(stringByteLength: Int, chars: CharArray): String {
            // Holds the pair index. It starts at 0 and is advanced only by the reflected call at
            // the end of each pass.
            val counter = CounterHolder()
            val out = CharArray(chars.size)
            counter.index = 0
            val pair = CharArray(2)
            // Processes two chars per pass, so chars must have an even length or reading
            // chars[index + 1] goes out of range.
            while (counter.index < chars.size) {
                val tick = charTick + 113
                charTock = tick % 128
                pair[0] = chars[counter.index]
                pair[1] = chars[counter.index + 1]
                // Starts at 58224 and falls by 40503 after each of the 16 rounds, ending at 58224
                // − 16 × 40503 = −589824. Int arithmetic allows this to go negative without error.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Only the low 16 bits of the xor of the key and the long constant survive the
                    // mask before they are added to left shl 4.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + ((firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val shifted = left.code ushr 5
                    val roundKey = firstRoundKey
                    val value = try {
                        // MethodLookup.load is called only when find returns null for this id, and
                        // the loaded method is invoked statically with a null receiver.
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val seed = (charNameSeed and 3).toByte()
                            val offset = (-seed).toByte()
                            method = MethodLookup.load(
                                TextUtils.getCapsMode("", 0, 0) + 392,
                                (KeyEvent.getMaxKeyCode() shr 16) + 10,
                                (TextUtils.getCapsMode("", 0, 0) + 52783).toChar(),
                                742145991,
                                false,
                                charMethodName(seed.toInt(), offset.toInt(), (offset + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, roundKey.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the cause so the exception thrown inside the reflected method
                        // surfaces, rather than its reflective wrapper; if there is no cause, e is
                        // rethrown as is.
                        throw e.cause ?: e
                    }
                    // Each round first replaces the right half using the left half, then replaces
                    // the left half using that new right value.
                    pair[1] = value
                    val nextLeft = pair[0]
                    val mixedAgain = (value.code + sum) xor
                        ((value.code shl 4) + ((secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val shiftedAgain = value.code ushr 5
                    val secondKey = secondRoundKey
                    val valueAgain = try {
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val seed = (charNameSeed and 3).toByte()
                            val offset = (-seed).toByte()
                            method = MethodLookup.load(
                                392 - (ViewConfiguration.getTouchSlop() shr 8),
                                -16777206 - Color.rgb(0, 0, 0),
                                (TextUtils.lastIndexOf("", '0', 0) + 52784).toChar(),
                                742145991,
                                false,
                                charMethodName(seed.toInt(), offset.toInt(), (offset + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, nextLeft.code, mixedAgain, shiftedAgain, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = valueAgain
                    sum -= 40503
                }
                // The decoded pair is written back at the same two positions it was read from.
                out[counter.index] = pair[0]
                out[counter.index + 1] = pair[1]
                try {
                    // This reflected call receives the counter twice and must advance
                    // counter.index; otherwise the while loop never ends.
                    var method = MethodLookup.find(874239138)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val seed: Byte = 0
                        val offset = (seed - 1).toByte()
                        method = MethodLookup.load(
                            TextUtils.getOffsetBefore("", 0) + 408,
                            6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            -1971867332,
                            false,
                            charMethodName(seed.toInt(), offset.toInt(), (offset + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // String(out, 0, n) throws IndexOutOfBoundsException when n is greater than out.size.
            val result = String(out, 0, stringByteLength)
            val tick = charTock + 81
            charTick = tick % 128
            return result
        }

        // Builds a reflected method name from the char decoder's name bytes.
        private fun charMethodName(seed: Int, offset: Int, count: Short): String {
            // Builds count × 2 + 1 bytes. The first byte is 121 − 3 × seed, and each later byte
            // subtracts the next table entry. With seed 1, offset −1 and count 0, last is 0, so
            // the loop returns a single byte before reading the table.
            var position = offset + 4
            val bytes = charNameBytes
            var value = 121 - seed * 3
            val last = count * 2
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                // The position is advanced before each read, so the first entry read is at offset
                // + 5.
                position++
                value += -bytes[position]
                index = next
            }
        }

        // Decodes a string from encoded int blocks, resolving the key and round functions by reflection.
        private fun decodeIntString(stringByteLength: Int, intTable: IntArray): String {
            // Carries the block index and the left and right halves between this loop and the
            // reflected calls that read or advance them.
            val __ext = IntArrayUtils()
            val temp = CharArray(4)
            val out = CharArray(intTable.size * 2)
            // originalTable is used only for its size, which sets both the size of keys and the
            // number of entries copied into it.
            val intTableNotNull = this.intTable
            val originalTable = IntArray(intTableNotNull.size) {
                val intTableItem = intTableNotNull[it]
                try {
                    var method = MethodLookup.find(-642622809)
                    if (method == null) {
                        val seed: Byte = 0
                        val offset = (seed + 1).toByte()
                        method = MethodLookup.load(
                            511 - View.MeasureSpec.getMode(0),
                            3 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (37198 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            1742618425,
                            false,
                            intMethodName(seed, offset.toInt(), (offset - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, intTableItem) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val keys = IntArray(originalTable.size)
            val intTableCopy = this.intTable
            val tick = intTock + 81
            intTick = tick % 128
            // Transforms every intTable entry through the same reflected method as above; the
            // results become the round keys.
            val interm2 = IntArray(intTableCopy.size) {
                val intTableItem = intTableCopy[it]
                try {
                    var method = MethodLookup.find(-642622809)
                    if (method == null) {
                        val seed: Byte = 0
                        val offset = (seed + 1).toByte()
                        method = MethodLookup.load(
                            511 - (ViewConfiguration.getTouchSlop() shr 8),
                            3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (((Process.getThreadPriority(0) + 20) shr 6) + 37198).toChar(),
                            1742618425,
                            false,
                            intMethodName(seed, offset.toInt(), (offset - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, intTableItem) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            System.arraycopy(interm2, 0, keys, 0, originalTable.size)

            __ext.index = 0
            // Each block uses two ints, at index and index + 1. The rounds read keys[0..15] and
            // then keys[16] and keys[17], so keys needs at least 18 entries.
            while (__ext.index < intTable.size) {
                val loopTick = intTock + 63
                intTick = loopTick % 128
                // Splitting an int into its high and low 16 bits and joining them again rebuilds
                // it: 0x12345678 becomes 0x1234 and 0x5678, then (0x1234 shl 16) + 0x5678.
                temp[0] = (intTable[__ext.index] shr 16).toChar()
                temp[1] = intTable[__ext.index].toChar()
                temp[2] = (intTable[__ext.index + 1] shr 16).toChar()
                temp[3] = intTable[__ext.index + 1].toChar()
                __ext.left = (temp[0].code shl 16) + temp[1].code
                __ext.right = (temp[2].code shl 16) + temp[3].code
                // The key array is mixed once before each block's rounds and again after them, so
                // each block sees a different key order.
                IntArrayUtils.mix(keys)

                for (j in 0 until 16) {
                    val roundTick = intTock + 57
                    intTick = roundTick % 128
                    // In each round, the key is xored into left, transformed, and combined with
                    // the block by the reflected call; the halves then rotate so the result
                    // becomes the new right.
                    __ext.left = __ext.left xor keys[j]
                    val fi = IntArrayUtils.transform(__ext.left)
                    val t = try {
                        var method = MethodLookup.find(1115630962)
                        if (method == null) {
                            val seed: Byte = 0
                            val offset: Byte = seed
                            method = MethodLookup.load(
                                535 - View.getDefaultSize(0, 0),
                                View.getDefaultSize(0, 0) + 3,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                -65845012,
                                false,
                                intMethodName(seed, offset.toInt(), offset),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, __ext, fi, __ext, __ext) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    __ext.left = __ext.right
                    __ext.right = t
                }
                // Swap them around when put back together again.
                val t_ = __ext.left
                __ext.left = __ext.right
                __ext.right = t_
                // After the final swap, keys[16] and keys[17] are xored into the two halves before
                // they are split back into chars.
                __ext.right = __ext.right xor keys[16]
                __ext.left = __ext.left xor keys[17]

                temp[0] = (__ext.left ushr 16).toChar()
                temp[1] = __ext.left.toChar()
                temp[2] = (__ext.right ushr 16).toChar()
                temp[3] = __ext.right.toChar()
                IntArrayUtils.mix(keys)
                // Writes four chars starting at index × 2 into out, which has room for
                // intTable.size × 2 chars.
                out[__ext.index * 2] = temp[0]
                out[__ext.index * 2 + 1] = temp[1]
                out[__ext.index * 2 + 2] = temp[2]
                out[__ext.index * 2 + 3] = temp[3]
                try {
                    // This reflected call must advance __ext.index for the while loop to end.
                    var method = MethodLookup.find(-286704317)
                    if (method == null) {
                        method = MethodLookup.load(
                            24 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 10250).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, __ext, __ext)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // substring throws when stringByteLength is greater than the number of decoded chars.
            val _result = out.joinToString("").substring(0, stringByteLength)
            return _result
        }

        // Builds a reflected method name from the int decoder's name bytes.
        private fun intMethodName(seed: Byte, offset: Int, count: Byte): String {
            // Builds 1 − 2 × seed bytes. The first byte is 101 − offset, and each later byte adds
            // a table entry starting at count × 2 + 4. With seed 0, last is 0, so one byte is
            // returned before any table read.
            val bytes = intNameBytes
            var value = 101 - offset
            val doubled = seed * 2
            var position = count * 2 + 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = bytes[position]
                index++
                value += next
                position++
            }
        }
    }
}
