/*
 * Builds the two navigation actions that leave the cheque history screen. One goes to a details
 * screen and carries a nullable DsChq.Table; the other goes to a date picker and carries a
 * DateOption. Each public factory in the outer companion wraps its argument in a private data
 * class implementing NavDirections, and that class's arguments getter packs the value into a
 * Bundle as Parcelable or Serializable. Bundle keys, error texts and toString pieces are rebuilt
 * by private decoders in each nested companion on every call. Those decoders reach helper methods
 * through MethodLookup, which caches each resolved Method under an integer id.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.com.brd.R
import app.reflect.BlockCipher
import app.reflect.CharScrambler
import app.reflect.MethodLookup
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.tempbase.tempdata.models.accountsmodels.DsChq
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factories as the only way to get these actions; the
 * outer class itself is never instantiated.
 */
class ChequeHistoryFragmentDirections private constructor() {
    /**
     * As a data class, two actions holding equal dsChequeTable values compare equal; a null table
     * is allowed and is stored as null under the decoded key.
     */
    private data class ActionChequeHistoryFragmentToChequeHistoryDetailsFragment(val dsChequeTable: DsChq.Table?) : NavDirections {
        override val actionId: Int = R.id.action_chequeHistoryFragment_to_chequeHistoryDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made against the declared class DsChq.Table, not the runtime value,
                // so a null argument still picks a branch; Parcelable is tried first when a class
                // implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(DsChq.Table::class.java)) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // uptimeMillis counts from boot and is positive while the app runs, so its
                    // sign is 1 and the length passed is 16 - 1 = 15.
                    val key = decrypt(16 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), intArrayOf()).intern()
                    result.putParcelable(key, dsChequeTable as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DsChq.Table::class.java)) {
                    // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so this
                    // branch also asks for 15 chars.
                    val key = decrypt(15 - View.resolveSize(0, 0), intArrayOf()).intern()
                    result.putSerializable(key, dsChequeTable as Serializable?)
                } else {
                    val builder = StringBuilder().append(DsChq.Table::class.java.name)
                    val minVolume = AudioTrack.getMinVolume()
                    // AudioTrack.getMinVolume() is 0.0f, so the sign term is 0 and the decoded
                    // suffix is 62 chars long.
                    val length = 62 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    // Reached only when DsChq.Table is neither Parcelable nor Serializable; the
                    // message is the class name followed by the decoded text.
                    throw UnsupportedOperationException(builder.append(decrypt(length, intArrayOf()).intern()).toString())
                }
                return result
            }

        override fun toString(): String {
            // The static scroll bar size is a few pixels, so shr 8 yields 0 and the prefix length
            // is 72.
            val prefix = decrypt(72 - (ViewConfiguration.getScrollBarSize() shr 8), intArrayOf()).intern()
            val builder = StringBuilder(prefix).append(dsChequeTable)
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0f, so the length is 1 - 0 = 1.
            val length = 1 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            // The two ints form one 64-bit block that decodes to four chars, of which only the
            // first is kept.
            return builder.append(decrypt(length, intArrayOf(-1045751341, 521025316)).intern()).toString()
        }

        companion object {
            /**
             * Byte table read by decodeName; bytes are consumed from a seed-derived position
             * onward.
             */
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 0
            /**
             * Raw key material; decrypt passes each entry through a reflectively resolved
             * int-to-int method to get the round keys.
             */
            private val keySchedule = intArrayOf()

            // Decrypts an obfuscated string literal; round keys and round steps are resolved reflectively.
            private fun decrypt(length: Int, data: IntArray): String {
                // decrypt treats data as pairs of ints, each pair a 64-bit block split into left
                // and right 32-bit halves. Each block goes through 16 keyed rounds and a final key
                // mix, and becomes four chars written to out at index*2. Only the first length
                // chars are returned. data must have an even size, and roundKeys needs at least 18
                // entries, because rounds use indices 0 to 15 and the final mix uses 16 and 17.
                val state = BlockCipher()
                val block = CharArray(4)
                val out = CharArray(data.size * 2)
                var keys = keySchedule
                val firstPass = IntArray(keys.size)
                for (i in keys.indices) {
                    firstPass[i] = try {
                        // A cache miss resolves the method once; later lookups with the same id
                        // skip the resolve arguments entirely.
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val seed = NAME_SEED.toByte()
                            method = MethodLookup.resolve(
                                KeyEvent.getModifierMetaStateMask().toByte() + 512,
                                View.MeasureSpec.getMode(0) + 3,
                                (37198 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                                1742618425, false,
                                decodeName(seed.toInt(), (seed + 1).toByte().toInt(), NAME_SEED.toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, keys[i]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the helper's own exception; a Throwable without a
                        // cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                }
                // Only the size of keys is read after this point, and it equals keySchedule.size,
                // since firstPass was sized from it.
                keys = firstPass
                val roundKeys = IntArray(keys.size)
                val original = keySchedule
                val secondPass = IntArray(original.size)
                for (i in original.indices) {
                    secondPass[i] = try {
                        // Same cache id as the first pass, so the method resolved there is reused
                        // here.
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val seed = NAME_SEED.toByte()
                            method = MethodLookup.resolve(
                                Process.getGidForName("") + 512,
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 2,
                                (37198 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                1742618425, false,
                                decodeName(seed.toInt(), (seed + 1).toByte().toInt(), NAME_SEED.toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, original[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // roundKeys ends up holding the transformed keySchedule from the second pass.
                System.arraycopy(secondPass, 0, roundKeys, 0, keys.size)
                // state is shared with the reflective helpers, which read and update it; the loop
                // depends on the call at the end of each block to move state.index forward.
                state.index = 0
                while (state.index < data.size) {
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // reorderKeys runs once before the rounds and again after each block, so the
                    // key order each block sees depends on this pairing.
                    BlockCipher.reorderKeys(roundKeys)
                    for (round in 0 until 16) {
                        // Each round mixes roundKeys[round] into the left half before
                        // roundFunction, and the helper combines the result with state to form the
                        // new right half.
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipher.roundFunction(state.left)
                        val next = try {
                            var method = MethodLookup.cached(1115630962)
                            if (method == null) {
                                val seed = NAME_SEED.toByte()
                                method = MethodLookup.resolve(
                                    535 - TextUtils.getCapsMode("", 0, 0),
                                    Process.getGidForName("") + 4,
                                    Color.red(0).toChar(),
                                    -65845012, false,
                                    decodeName(seed.toInt(), seed.toInt(), seed.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The halves swap after every round, with the old right half becoming the
                        // new left half.
                        state.left = state.right
                        state.right = next
                    }
                    // Undoes the swap made by the last round before the final mix with keys 16 and
                    // 17.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    // ushr keeps the high half unsigned; toChar then keeps the low 16 bits of each
                    // half.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockCipher.reorderKeys(roundKeys)
                    // The four chars fill out[index*2] through out[index*2 + 3]; consecutive
                    // blocks line up without overlap when state.index advances by 2.
                    out[state.index * 2] = block[0]
                    out[state.index * 2 + 1] = block[1]
                    out[state.index * 2 + 2] = block[2]
                    out[state.index * 2 + 3] = block[3]
                    // Advances the block index
                    try {
                        var method = MethodLookup.cached(-286704317)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                KeyEvent.getModifierMetaStateMask().toByte() + 25,
                                5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ((ViewConfiguration.getTapTimeout() shr 16) + 10249).toChar(),
                                1350916317, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Chars beyond length in the last block are dropped.
                return String(out, 0, length)
            }

            private fun decodeName(lengthSeed: Int, valueSeed: Int, offsetSeed: Int): String {
                // The result has 1 - 2*lengthSeed bytes; the first byte is 101 - valueSeed, and
                // each following byte subtracts the next nameBytes entry. With lengthSeed 0, as in
                // every call here, size is 1 and the method returns before reading nameBytes.
                var value = 101 - valueSeed
                var position = 3 - offsetSeed * 3
                val bytes = nameBytes
                val size = 1 - lengthSeed * 2
                val result = ByteArray(size)
                var index = 0
                while (true) {
                    val next = index + 1
                    result[index] = value.toByte()
                    // position is advanced before each read, so the first byte taken from
                    // nameBytes is at 4 - offsetSeed*3.
                    position++
                    if (next == size) {
                        // Each byte becomes one char with a zero high byte
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    value = -bytes[position] + value
                    index = next
                }
            }
        }
    }

    private data class ActionDatePickerFragmentChequeManagement(val dateOption: DateOption) : NavDirections {
        override val actionId: Int = R.id.actionDatePickerFragmentChequeManagement

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    // The static global-action key timeout is positive, giving offset 211 - 1 =
                    // 210; getCapsMode on an empty string is 0, giving length 11; a small fading
                    // edge length shr 16 is 0, giving rotation 1.
                    val key = scramble(
                        211 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        charArrayOf(),
                        11 - TextUtils.getCapsMode("", 0, 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 1,
                        true).intern()
                    result.putParcelable(key, dateOption as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
                    // Elapsed CPU time is positive once the process has run, so the offset is 210,
                    // and length 11 and rotation 1 match the Parcelable branch.
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val key = scramble(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 209,
                        charArrayOf(),
                        11 - Gravity.getAbsoluteGravity(0, 0),
                        1 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        true).intern()
                    result.putSerializable(key, dateOption as Serializable)
                } else {
                    val builder = StringBuilder().append(DateOption::class.java.name)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    // complexToFraction(0, ...) is 0.0f, giving offset 196; the small touch slop
                    // and jump tap timeout shift to 0, giving length 62 and rotation 55.
                    val message = scramble(
                        196 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                        charArrayOf(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 62,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 55,
                        true).intern()
                    // Reached only when DateOption implements neither Parcelable nor Serializable.
                    throw UnsupportedOperationException(builder.append(message).toString())
                }
                return result
            }

        override fun toString(): String {
            // A positive scroll friction gives length 52, Color.alpha(0) gives offset 203, and the
            // window touch slop shr 8 gives rotation 40.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val prefix = scramble(
                Color.alpha(0) + 203,
                charArrayOf(),
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 51,
                40 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                true).intern()
            val builder = StringBuilder(prefix).append(dateOption)
            // A minimum volume of 0.0f gives a suffix length of 1 and a rotation of 1.
            val minVolume = AudioTrack.getMinVolume()
            val suffix = scramble(
                KeyEvent.getDeadChar(0, 0) + 145,
                charArrayOf('\u0000'),
                1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1,
                true).intern()
            return builder.append(suffix).toString()
        }

        companion object {
            /**
             * Byte table read by this class's decodeName, which is separate from the one in the
             * details action.
             */
            private val nameBytes = byteArrayOf()
            private const val CHAR_KEY = -1215772605

            // Decodes an obfuscated string literal: shifts and transforms each char, then rotates and optionally reverses.
            private fun scramble(offset: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
                // Each char of encoded is shifted by offset, passed through a reflective
                // int-and-key transform, then rotated left by rotation and optionally reversed.
                // encoded must hold at least length chars.
                val state = CharScrambler()
                var chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.current = encoded[state.index]
                    // The sum is cut to 16 bits by toChar, so an offset that pushes past 0xFFFF
                    // wraps around.
                    chars[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val value = chars[position]
                    try {
                        var method = MethodLookup.cached(590080652)
                        if (method == null) {
                            val seed: Byte = -1
                            val seedNegated = (-seed).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 448,
                                View.combineMeasuredStates(0, 0) + 6,
                                (View.combineMeasuredStates(0, 0) + 59491).toChar(),
                                -1656254702, false,
                                decodeName(seed.toInt(), seedNegated.toInt(), (seedNegated - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        // The helper receives the shifted char code and CHAR_KEY and must return a
                        // Char, or the cast fails.
                        chars[position] = (method as Method).invoke(null, value.code, CHAR_KEY) as Char
                        // Advances the char index
                        var advance = MethodLookup.cached(-490233314)
                        if (advance == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val seed: Byte = -1
                            val seedNext = (seed + 1).toByte()
                            advance = MethodLookup.resolve(
                                ImageFormat.getBitsPerPixel(0) + 509,
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 2,
                                (22489 - AndroidCharacter.getMirror('0').code).toChar(),
                                1554761600, false,
                                decodeName(seed.toInt(), seedNext.toInt(), seedNext.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation; for example, "abcde" with rotation 2 becomes "cdeab".
                // rotation must not exceed length, and 0 or less leaves the chars in place.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                }
                if (reverse) {
                    // Builds the reverse in a new array, because writing into chars in place would
                    // overwrite chars not yet read.
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            // Same cache id as the per-char advance above, so both loops share one
                            // resolved method.
                            var advance = MethodLookup.cached(-490233314)
                            if (advance == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val seed: Byte = -1
                                val seedNext = (seed + 1).toByte()
                                advance = MethodLookup.resolve(
                                    TextUtils.indexOf("", "") + 508,
                                    KeyEvent.getModifierMetaStateMask().toByte() + 4,
                                    (22442 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                    1554761600, false,
                                    decodeName(seed.toInt(), seedNext.toInt(), seedNext.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = reversed
                }
                return String(chars)
            }

            private fun decodeName(start: Int, valueSeed: Int, sizeSeed: Int): String {
                val bytes = nameBytes
                // The first table read happens at start + 5, because position is incremented
                // before each read.
                var position = start + 4
                var value = valueSeed + 98
                val doubled = sizeSeed * 2
                // Size is 1 - 2*sizeSeed, and the loop ends when index reaches -2*sizeSeed, the
                // last slot. Both callers pass sizeSeed 0, so the result is a single byte of
                // valueSeed + 98 and nameBytes is never read.
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index = 0
                while (true) {
                    position++
                    result[index] = value.toByte()
                    val next = index + 1
                    if (index == last) {
                        // Each byte becomes one char with a zero high byte
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    val b = bytes[position]
                    index = next
                    value += b
                }
            }
        }
    }

    companion object {
        /**
         * Returns a fresh action for each call; the DateOption travels only in the Bundle built on
         * demand by arguments.
         */
        fun actionDatePickerFragmentChequeManagement(dateOption: DateOption): NavDirections =
                ActionDatePickerFragmentChequeManagement(dateOption)

        /**
         * Accepts a null cheque table, which is stored as null in the Bundle.
         */
        fun actionChequeHistoryFragmentToChequeHistoryDetailsFragment(dsChequeTable: DsChq.Table?): NavDirections =
                ActionChequeHistoryFragmentToChequeHistoryDetailsFragment(dsChequeTable)
    }
}
