/*
 * Holds the single navigation argument, an NpcDataFlow, for one screen, and moves it between a
 * Bundle, a SavedStateHandle and this data class. The storage key and every error or toString text
 * come from decodeChars or decodeBytes, which rebuild strings at runtime from encoded tables and
 * from methods resolved through MethodLookup. The writers choose between the Parcelable and
 * Serializable forms by checking the NpcDataFlow class, and the readers apply the same check. The
 * companion's fields (key table, key hash, branch flags) are shared by every decodeBytes call.
 */
package app.com.brd.ui.account.npc.tenure

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import app.reflect.CounterHolder
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * The constructor takes a non-null NpcDataFlow, so an instance always carries a value; the readers
 * throw rather than build one without it.
 */
data class NpcTenureFragmentArgs(
    val npcData: NpcDataFlow
) : NavArgs {
    /**
     * Writes npcData into a new Bundle as a Parcelable when its class implements Parcelable,
     * otherwise as a Serializable. The cast cannot fail because the branch has already checked the
     * class.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class object, not the instance, so every call takes the same
        // branch and Parcelable wins when both interfaces are implemented.
        if (Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
            result.putParcelable(decodeChars(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 7, charArrayOf()).intern(), this.npcData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
            result.putSerializable(decodeChars(7 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern(), this.npcData as Serializable)
        } else {
            // Reached only when NpcDataFlow implements neither interface; the message is the class
            // name followed by a runtime-built suffix.
            throw UnsupportedOperationException(NpcDataFlow::class.java.getName() + decodeChars((ViewConfiguration.getDoubleTapTimeout() shr 16) + 62, charArrayOf()).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle but stores into a SavedStateHandle, using the same
     * Parcelable-then-Serializable order.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
            result.set(decodeChars(7 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern(), this.npcData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
            result.set(decodeChars(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 7, charArrayOf()).intern(), this.npcData as Serializable)
        } else {
            throw UnsupportedOperationException(NpcDataFlow::class.java.getName() + decodeChars(View.MeasureSpec.getSize(0) + 62, charArrayOf()).intern())
        }
        return result
    }

    /**
     * Joins a runtime-built prefix, the npcData's own toString, and a suffix decoded from a
     * two-char array.
     */
    override fun toString(): String {
        val prefix = decodeChars(30 - TextUtils.getTrimmedLength(""), charArrayOf()).intern()
        val builder = StringBuilder(prefix).append(npcData)
        return builder.append(decodeChars(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 1, charArrayOf('\ua4dd', '\ua47d')).intern()).toString()
    }

    companion object {
        /**
         * Rebuilds the args from a Bundle. A missing key or a null value gives
         * IllegalArgumentException, and an unsupported type gives UnsupportedOperationException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NpcTenureFragmentArgs {
            // Sets the class loader before any read, so the Bundle can unmarshal NpcDataFlow with
            // this app's classes and not the framework loader.
            bundle.classLoader = NpcTenureFragmentArgs::class.java.classLoader
            val __npcData : NpcDataFlow?
            if (bundle.containsKey(decodeBytes(byteArrayOf(), null, 128 - SystemClock.elapsedRealtimeNanos().compareTo(0L), null).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java) && !Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
                    throw UnsupportedOperationException(NpcDataFlow::class.java.getName() + decodeBytes(byteArrayOf(), null, TextUtils.getTrimmedLength("") + 127, null).intern())
                }
                // The untyped get is cast to a nullable NpcDataFlow, so a stored null passes the
                // cast and is rejected by the next check.
                __npcData = bundle.get(decodeBytes(byteArrayOf(), null, 127 - TextUtils.indexOf("", "", 0, 0), null).intern()) as NpcDataFlow?
                if (__npcData == null) {
                    throw IllegalArgumentException(decodeBytes(byteArrayOf(), null, 127 - (android.os.Process.myPid() shr 22), null).intern())
                }
            } else {
                // The key is absent, so the argument is treated as required and has no default.
                throw IllegalArgumentException(decodeBytes(byteArrayOf(), null, 127 - TextUtils.indexOf("", "", 0), null).intern())
            }
            return NpcTenureFragmentArgs(__npcData)
        }

        /**
         * Same checks and errors as fromBundle. A SavedStateHandle needs no class loader, so that
         * step is left out.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NpcTenureFragmentArgs {
            val __npcData : NpcDataFlow?
            if (savedStateHandle.contains(decodeBytes(byteArrayOf(), null, 128 - SystemClock.uptimeMillis().compareTo(0L), null).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java) && !Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
                    throw UnsupportedOperationException(NpcDataFlow::class.java.getName() + decodeBytes(byteArrayOf(), null, KeyEvent.keyCodeFromString("") + 127, null).intern())
                }
                __npcData = savedStateHandle.get<NpcDataFlow?>(decodeBytes(byteArrayOf(), null, ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 128, null).intern())
                if (__npcData == null) {
                    throw IllegalArgumentException(decodeBytes(byteArrayOf(), null, 127 - TextUtils.getOffsetAfter("", 0), null).intern())
                }
            } else {
                throw IllegalArgumentException(decodeBytes(byteArrayOf(), null, 127 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), null).intern())
            }
            return NpcTenureFragmentArgs(__npcData)
        }

        /**
         * Only used through tableSize - 4 and tableSize - 3, which give the name seeds 0 and 1
         * passed to decodeMethodName.
         */
        private val tableSize = 4

        private val encodedData = byteArrayOf()

        /**
         * Passed to a resolved method whose Int result becomes the offset subtracted from every
         * char that decodeBytes produces.
         */
        private var keyHash : Int = 2083946490

        /**
         * Each entry is mapped through a resolved method on each decodeBytes call. When null, no
         * mapping is done and the later table!! reads would throw.
         */
        private var keyChars : CharArray? = charArrayOf()

        /**
         * decodeBytes tests hasByteIndex first, then this flag, and only uses the IntArray input
         * when both are false.
         */
        private var hasCharIndex : Boolean = true

        private var hasByteIndex : Boolean = true

        // Builds the name of a runtime-resolved method from the encoded byte table.
        private fun decodeMethodName(seed: Int, offset: Int, lengthSeed: Byte): String {
            // Starts from seed * 4 + 112 and subtracts one data byte per further position. With
            // lengthSeed 0, last is 0 and the array has one slot, so only the starting byte is
            // written and no data is read.
            var value = seed * 4 + 112
            val data = encodedData
            var dataIndex = offset * 4 + 4
            val last = 0 - lengthSeed * 4
            val out = ByteArray(1 - lengthSeed * 4)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    break
                }
                position++
                value += -data[dataIndex]
                dataIndex++
            }
            // The hibyte constructor turns each byte into a char in the range 0 to 255, with the
            // high byte 0.
            return java.lang.String(out, 0).toString()
        }

        // Maps each encoded entry, read from the end, through the key table decoded at runtime.
        private fun decodeBytes(encoded: ByteArray, indices: IntArray?, index: Int, chars: CharArray?): String {
            // positions carries both the loop bound and the cursor, so it can be handed to the
            // resolved advance method.
            val positions = IntPair()
            var table = keyChars
            if (table != null) {
                val length = table.size
                val decodedTable = CharArray(length)
                for (tableIndex in 0 until length) {
                    val entry = table[tableIndex]
                    val decodedEntry: Char
                    try {
                        val method = MethodLookup.getCached(884647761)
                            ?: MethodLookup.load(48 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                Color.blue(0) + 6, (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.java))
                        // The table entry goes in as its char code, and the Char result replaces
                        // it in a fresh array, so keyChars itself is never overwritten.
                        decodedEntry = (method as Method).invoke(null, entry.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the callee; rethrowing the cause gives
                        // callers the callee's own exception.
                        throw e.cause ?: e
                    }
                    decodedTable[tableIndex] = decodedEntry
                }
                table = decodedTable
            }
            val hash = keyHash
            val keyOffset: Int
            try {
                // nameSeed is 0 and lengthSeed is 0, so the resolved name is one byte taken from
                // the seed alone.
                val nameSeed = (tableSize - 4).toByte()
                val method = MethodLookup.getCached(-527748713)
                    ?: MethodLookup.load(535 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.getTrimmedLength("") + 3,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        1592218633, false, decodeMethodName(nameSeed.toInt(), nameSeed.toInt(), nameSeed),
                        arrayOf<Class<*>>(Int::class.java))
                // Computed once per call and applied to every output char, so the same key table
                // yields different text when keyHash differs.
                keyOffset = (method as Method).invoke(null, hash) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Reads encoded back to front, so output char 0 comes from the last byte. Bytes are
            // signed, and index shifts them into the table's range.
            if (hasByteIndex) {
                positions.length = encoded.size
                val decoded = CharArray(positions.length)
                positions.index = 0
                while (positions.index < positions.length) {
                    decoded[positions.index] = (table!![encoded[positions.length - 1 - positions.index] + index].code - keyOffset).toChar()
                    // Nothing else in this loop changes positions.index, so it ends only when the
                    // resolved method, given positions twice, moves the cursor forward.
                    try {
                        val nameSeed = (tableSize - 3).toByte()
                        val nameOffset = (nameSeed - 1).toByte()
                        val method = MethodLookup.getCached(-986271398)
                            ?: MethodLookup.load(296 - ExpandableListView.getPackedPositionType(0L),
                                6 - Color.alpha(0), Color.alpha(0).toChar(), 2069550276, false,
                                decodeMethodName(nameSeed.toInt(), nameOffset.toInt(), nameOffset),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, positions, positions)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            // The same reverse walk over chars, but here index is subtracted from each char code
            // instead of added.
            if (hasCharIndex) {
                positions.length = chars!!.size
                val decoded = CharArray(positions.length)
                positions.index = 0
                while (positions.index < positions.length) {
                    // The table!! and chars!! reads require keyChars to be non-null and a char
                    // array to be supplied on this path.
                    decoded[positions.index] = (table!![chars[positions.length - 1 - positions.index].code - index].code - keyOffset).toChar()
                    try {
                        val nameSeed = (tableSize - 3).toByte()
                        val nameOffset = (nameSeed - 1).toByte()
                        val method = MethodLookup.getCached(-986271398)
                            ?: MethodLookup.load((KeyEvent.getMaxKeyCode() shr 16) + 296,
                                6 - (ViewConfiguration.getTapTimeout() shr 16),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(), 2069550276, false,
                                decodeMethodName(nameSeed.toInt(), nameOffset.toInt(), nameOffset),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, positions, positions)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            // Last fallback: it reads the IntArray in reverse, subtracts index, and advances the
            // cursor directly instead of through reflection.
            positions.length = indices!!.size
            val decoded = CharArray(positions.length)
            positions.index = 0
            while (positions.index < positions.length) {
                decoded[positions.index] = (table!![indices[positions.length - 1 - positions.index] - index].code - keyOffset).toChar()
                positions.index = positions.index + 1
            }
            return String(decoded)
        }
    }
}

/**
 * The step bytes read by decodeCharMethodName. They are skipped entirely when lengthSeed is 0, as
 * in every call shown.
 */
private val charMethodNameData = byteArrayOf()

/**
 * Mixed into the first half-round after an xor with a long constant, truncated to a 16-bit char.
 */
private val roundOneMixKey = '\u6562'

private val roundOneKey = '\uffe6'

private val roundTwoMixKey = '\u544b'

private val roundTwoKey = '\u20e9'

// Builds the name of a runtime-resolved method used by decodeChars.
private fun decodeCharMethodName(seed: Byte, offset: Short, lengthSeed: Byte): String {
    // Works like decodeMethodName but with a step of 3. With lengthSeed 0 it returns a one-byte
    // name, 121 - seed * 3.
    var value = 121 - seed * 3
    val data = charMethodNameData
    var dataIndex = offset * 4 + 4
    val last = 0 - lengthSeed * 3
    val out = ByteArray(1 - lengthSeed * 3)
    var position = 0
    while (true) {
        out[position] = value.toByte()
        if (position == last) {
            return java.lang.String(out, 0).toString()
        }
        position++
        value += -data[dataIndex]
        dataIndex++
    }
}

// Decrypts the chars pairwise in 16 rounds through runtime-resolved methods and keeps the first [length] chars.
private fun decodeChars(length: Int, encoded: CharArray): String {
    // The cursor is a CounterHolder so that the resolved advance method can move it in place.
    val position = CounterHolder()
    val decoded = CharArray(encoded.size)
    position.index = 0
    val pair = CharArray(2)
    // Reads two chars per step, so encoded must have an even size or index + 1 runs past the end.
    while (position.index < encoded.size) {
        pair[0] = encoded[position.index]
        pair[1] = encoded[position.index + 1]
        // Starts at 58224 and drops by 40503 after each round, giving 17721 after round 0 and
        // -22782 after round 1. The value stays an Int and is never reduced to 16 bits.
        var sum = 58224
        for (round in 0 until 16) {
            val second = pair[1]
            val first = pair[0]
            // The first char mixes with its own value shifted left by 4, the round sum and the
            // transformed key, while firstShift passes its value shifted right by 5.
            val firstMix = (first.code + sum) xor ((first.code shl 4) + (roundOneMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val firstShift = first.code ushr 5
            val firstKey = roundOneKey
            val newSecond: Char
            try {
                val method = MethodLookup.getCached(-1840227751)
                    ?: MethodLookup.load(392 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        View.getDefaultSize(0, 0) + 10, (View.resolveSizeAndState(0, 0, 0) + 52783).toChar(),
                        742145991, false, decodeCharMethodName(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                // The resolved method combines the old second char with the mix, the shift and the
                // round key to produce the replacement second char.
                newSecond = (method as Method).invoke(null, second.code, firstMix, firstShift, firstKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[1] = newSecond
            val currentFirst = pair[0]
            // Must use the second char that was just updated, so the two half-rounds cannot be
            // swapped or run in parallel.
            val secondMix = (newSecond.code + sum) xor ((newSecond.code shl 4) + (roundTwoMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val secondShift = newSecond.code ushr 5
            val secondKey = roundTwoKey
            val newFirst: Char
            try {
                val method = MethodLookup.getCached(-1840227751)
                    ?: MethodLookup.load(SystemClock.uptimeMillis().compareTo(0L) + 391,
                        SystemClock.uptimeMillis().compareTo(0L) + 9,
                        (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 52782).toChar(),
                        742145991, false, decodeCharMethodName(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                newFirst = (method as Method).invoke(null, currentFirst.code, secondMix, secondShift, secondKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = newFirst
            // Done after both halves, so each round's pair of updates shares one sum value.
            sum -= 40503
        }
        decoded[position.index] = pair[0]
        decoded[position.index + 1] = pair[1]
        // As in decodeBytes, the loop moves forward only through this call on position.
        try {
            val method = MethodLookup.getCached(874239138)
                ?: MethodLookup.load(408 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    6 - View.MeasureSpec.getSize(0), (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    -1971867332, false, decodeCharMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
            (method as Method).invoke(null, position, position)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Keeps only the first length chars, so length must not exceed encoded.size. Anything after it
    // is dropped.
    return String(decoded, 0, length)
}
