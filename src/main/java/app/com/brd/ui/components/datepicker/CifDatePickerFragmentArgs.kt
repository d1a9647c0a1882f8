/*
 * Holds one DateOption navigation argument and moves it into and out of a Bundle or a
 * SavedStateHandle. Bundle keys, toString text and exception messages are built at runtime by
 * decryptBlocks or decryptChars in the companion. Both decoders get their helper methods from
 * MethodCache and call them through reflection, using unwrapping so callers see the underlying
 * exception. The writers pick Parcelable first, then Serializable, and otherwise throw. The
 * readers check that the key is present, apply the same type rule, and then require a non-null
 * value.
 */
package app.com.brd.ui.components.datepicker

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.components.datepicker.DateOption
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign
import protection.BlockCipherState
import protection.CharCipherState
import protection.MethodCache

data class CifDatePickerFragmentArgs(
    val dateOption: DateOption,
) : NavArgs {
    /**
     * Chooses putParcelable when DateOption implements Parcelable and putSerializable when it only
     * implements Serializable. The Parcelable test runs first, so a type implementing both is
     * stored as Parcelable. If it is neither, the exception message is DateOption's class name
     * followed by a decoded suffix.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
            result.putParcelable(decryptBlocks(Color.rgb(0, 0, 0) + 16777227, intArrayOf()).intern(), dateOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
            result.putSerializable(decryptBlocks(KeyEvent.getModifierMetaStateMask().toByte() + 12, intArrayOf()).intern(), dateOption as Serializable)
        } else {
            throw UnsupportedOperationException(DateOption::class.java.name +
                    decryptBlocks((ViewConfiguration.getScrollDefaultDelay() shr 16) + 62, intArrayOf()).intern())
        }
        return result
    }


    /**
     * Mirrors toBundle for a SavedStateHandle, with the same branch order and the same
     * UnsupportedOperationException when DateOption is neither Parcelable nor Serializable.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
            result.set(decryptBlocks(11 - ((Process.getThreadPriority(0) + 20) shr 6), intArrayOf()).intern(), dateOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
            result.set(decryptBlocks(Process.getGidForName("") + 12, intArrayOf()).intern(), dateOption as Serializable)
        } else {
            throw UnsupportedOperationException(DateOption::class.java.name +
                    decryptBlocks(MotionEvent.axisFromString("") + 63, intArrayOf()).intern())
        }
        return result
    }

    /**
     * Places dateOption between a decoded prefix and a decoded suffix; only the suffix call passes
     * non-empty block data.
     */
    override fun toString(): String =
        StringBuilder(decryptBlocks(TextUtils.lastIndexOf("", '0', 0, 0) + 38, intArrayOf()).intern())
            .append(dateOption)
            .append(decryptBlocks(1 - Color.blue(0), intArrayOf(-548473941, 1007215686)).intern())
            .toString()


    companion object {
        // Byte deltas that blockMethodName adds one by one to build a method name; its read index
        // starts at offset * 2 + 4.
        private val blockNameBytes: ByteArray = byteArrayOf()
        // Source of the key schedule for decryptBlocks; each block reads schedule[0] through
        // schedule[17], so at least 18 entries are needed.
        private val roundKeys: IntArray = intArrayOf()
        // Byte deltas that charMethodName adds after its first byte; when its second argument is
        // 0, none are read.
        private val charNameBytes: ByteArray = byteArrayOf()
        // The two keys reach decryptChars only as the low 16 bits of an XOR with a fixed Long; the
        // two salts are passed unchanged to the reflective round helper.
        private const val firstRoundKey: Char = '\uf072'
        private const val firstRoundSalt: Char = '\u0099'
        private const val secondRoundKey: Char = '\u93c0'
        private const val secondRoundSalt: Char = '\ub026'

        // Rebuilds the args from a Bundle. A missing key and a null value each throw
        // IllegalArgumentException with a decoded message. A DateOption that is neither Parcelable
        // nor Serializable throws UnsupportedOperationException, matching the rule in toBundle.
        @JvmStatic
        fun fromBundle(bundle: Bundle): CifDatePickerFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal DateOption with this app's
            // classes instead of the framework loader.
            bundle.classLoader = CifDatePickerFragmentArgs::class.java.classLoader
            if (bundle.containsKey(decryptChars(ExpandableListView.getPackedPositionForChild(0, 0).sign + 12, charArrayOf()).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(DateOption::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DateOption::class.java)
                ) {
                    throw UnsupportedOperationException(DateOption::class.java.name +
                            decryptChars(Color.green(0) + 62, charArrayOf()).intern())
                }
                // Bundle.get is deprecated and untyped. The nullable cast passes a stored null
                // through to the check below, while a value of another type throws
                // ClassCastException here.
                @Suppress("DEPRECATION")
                val selectedDateOption = bundle.get(decryptChars(10 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern()) as DateOption?
                if (selectedDateOption == null) {
                    throw IllegalArgumentException(decryptChars(ViewConfiguration.getGlobalActionKeyTimeout().sign + 72, charArrayOf()).intern())
                }
                return CifDatePickerFragmentArgs(selectedDateOption)
            } else {
                throw IllegalArgumentException(decryptChars(84 - Drawable.resolveOpacity(0, 0), charArrayOf()).intern())
            }
        }

        // Applies the same checks as fromBundle to a SavedStateHandle. A key that is present but
        // holds null still ends in IllegalArgumentException.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CifDatePickerFragmentArgs {
            if (savedStateHandle.contains(decryptChars(10 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(DateOption::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DateOption::class.java)
                ) {
                    throw UnsupportedOperationException(DateOption::class.java.name +
                            decryptChars(63 - SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf()).intern())
                }
                // fractionSign is the sign of a float, so it is -1, 0 or 1, and the key length
                // passed below ranges from 10 to 12.
                val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                val fractionSign = if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1
                val selectedDateOption = savedStateHandle.get<DateOption>(decryptChars(11 - fractionSign, charArrayOf()).intern())
                if (selectedDateOption != null) {
                    return CifDatePickerFragmentArgs(selectedDateOption)
                }
                throw IllegalArgumentException(decryptChars(Process.getGidForName("") + 73, charArrayOf()).intern())
            } else {
                throw IllegalArgumentException(decryptChars(83 - MotionEvent.axisFromString(""), charArrayOf()).intern())
            }
        }

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Any Throwable that has a cause is replaced by that cause, not only reflection
                // wrappers; a Throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decodes a string stored as 64-bit blocks run through a 16-round Feistel network.
        private fun decryptBlocks(length: Int, blocks: IntArray): String {
            // state carries left, right and index. It is also passed to the reflective helpers,
            // which can read or change it between rounds.
            val state = BlockCipherState()
            val chars = CharArray(4)
            // Each 32-bit input int yields two 16-bit chars, so output holds twice as many chars
            // as blocks has ints.
            val output = CharArray(blocks.size * 2)

            // The first pass over the round keys only fixes the size of the schedule.
            val decodedKeys = IntArray(roundKeys.size)
            // Each key goes through the same Int-to-Int helper, id -642622809. MethodCache.cached
            // is tried first, and resolve runs only when it returns null.
            for (position in roundKeys.indices) {
                val key = roundKeys[position]
                decodedKeys[position] = unwrapping {
                    var method = MethodCache.cached(-642622809)
                    if (method == null) {
                        method = MethodCache.resolve(
                            512 - Process.getElapsedCpuTime().sign,
                            3 - (Process.myPid() shr 22),
                            (ViewConfiguration.getZoomControlsTimeout().sign + 37197).toChar(),
                            1742618425,
                            false,
                            blockMethodName(
                                (blockNameBytes[0] - 1).toByte().toInt(),
                                blockNameBytes[0].toInt(),
                                (blockNameBytes[0] - 1).toByte().toInt(),
                            ),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, key) as Int
                }
            }

            // A second pass calls the same helper on the same keys; these results, not
            // decodedKeys, become the schedule actually used.
            val scheduleSource = IntArray(roundKeys.size)
            for (position in roundKeys.indices) {
                val key = roundKeys[position]
                scheduleSource[position] = unwrapping {
                    var method = MethodCache.cached(-642622809)
                    if (method == null) {
                        method = MethodCache.resolve(
                            511 - View.getDefaultSize(0, 0),
                            3 - (ViewConfiguration.getTapTimeout() shr 16),
                            (37198 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            1742618425,
                            false,
                            blockMethodName(
                                (blockNameBytes[0] - 1).toByte().toInt(),
                                blockNameBytes[0].toInt(),
                                (blockNameBytes[0] - 1).toByte().toInt(),
                            ),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, key) as Int
                }
            }
            // schedule is a copy of scheduleSource, so any change permuteKeys makes lands in the
            // copy and not in scheduleSource.
            val schedule = IntArray(decodedKeys.size)
            System.arraycopy(scheduleSource, 0, schedule, 0, decodedKeys.size)

            state.index = 0
            while (state.index < blocks.size) {
                // Splitting each int into its high and low halves and rejoining them rebuilds the
                // same int; for example, 0x12345678 gives 0x1234 and 0x5678, and (0x1234 shl 16) +
                // 0x5678 is 0x12345678 again.
                chars[0] = (blocks[state.index] shr 16).toChar()
                chars[1] = blocks[state.index].toChar()
                chars[2] = (blocks[state.index + 1] shr 16).toChar()
                chars[3] = blocks[state.index + 1].toChar()
                state.left = (chars[0].code shl 16) + chars[1].code
                state.right = (chars[2].code shl 16) + chars[3].code
                // The schedule is permuted before the rounds and again after the output is taken,
                // so each block starts from the order the previous block left.
                BlockCipherState.permuteKeys(schedule)
                // In each of the 16 rounds, left is XORed with that round's key and mixed by
                // BlockCipherState.round. The reflective helper turns the result into the new
                // right half, and the old right half becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = BlockCipherState.round(state.left)
                    val next = unwrapping {
                        var method = MethodCache.cached(1115630962)
                        if (method == null) {
                            method = MethodCache.resolve(
                                536 - Process.getElapsedCpuTime().sign,
                                3 - ExpandableListView.getPackedPositionGroup(0L),
                                KeyEvent.keyCodeFromString("").toChar(),
                                -65845012,
                                false,
                                blockMethodName(
                                    (blockNameBytes[0] - 1).toByte().toInt(),
                                    (blockNameBytes[0] - 1).toByte().toInt(),
                                    (blockNameBytes[0] - 1).toByte().toInt(),
                                ),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap from the last round, then whitens with schedule[16] on right and
                // schedule[17] on left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr moves the high half down without sign extension, so the chars take exactly
                // the top 16 bits.
                chars[0] = (state.left ushr 16).toChar()
                chars[1] = state.left.toChar()
                chars[2] = (state.right ushr 16).toChar()
                chars[3] = state.right.toChar()
                BlockCipherState.permuteKeys(schedule)
                // Writes start at state.index * 2. The step below must advance index by 2 per
                // block so that these four writes stay contiguous and inside output.
                output[state.index * 2] = chars[0]
                output[state.index * 2 + 1] = chars[1]
                output[state.index * 2 + 2] = chars[2]
                output[state.index * 2 + 3] = chars[3]
                // Moves the state on to the next block.
                unwrapping {
                    var method = MethodCache.cached(-286704317)
                    if (method == null) {
                        method = MethodCache.resolve(
                            23 - ExpandableListView.getPackedPositionChild(0L),
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (10249 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Keeps only the first length chars; length must not exceed output.size, or the String
            // constructor throws.
            return String(output, 0, length)
        }

        // Builds a string of size * 2 + 1 bytes. The first byte is 101 - start, and each following
        // byte adds the next blockNameBytes entry from offset * 2 + 4 onward. For example, size 0
        // returns the single byte 101 - start.
        private fun blockMethodName(offset: Int, start: Int, size: Int): String {
            val length = size * 2 + 1
            var index = offset * 2 + 4
            var value = 101 - start
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += blockNameBytes[index]
                index++
                position = next
            }
        }

        // Decodes a string stored as pairs of chars run through 16 TEA-like rounds.
        private fun decryptChars(length: Int, encoded: CharArray): String {
            val state = CharCipherState()
            // Works in place on pairs, so encoded needs an even length, because index + 1 is read
            // for each pair.
            val output = CharArray(encoded.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < encoded.size) {
                pair[0] = encoded[state.index]
                pair[1] = encoded[state.index + 1]
                // sum starts at 58224 and falls by 40503 each round; after round 1 it is 17721. It
                // is a plain Int that is never wrapped, ending at -589824 after 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Combines first with sum, a shifted copy of itself and the low 16 bits of the
                    // key. Together with first ushr 5, this is what the helper uses to update the
                    // second char.
                    val mixedFirst = (first.code + sum) xor
                            ((first.code shl 4) + (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedFirst = first.code ushr 5
                    // Helper id -1840227751 receives the second char, both mixed values and
                    // secondRoundSalt, and returns the new second char.
                    val updatedSecond = unwrapping {
                        var method = MethodCache.cached(-1840227751)
                        if (method == null) {
                            method = MethodCache.resolve(
                                393 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                                Color.red(0) + 10,
                                (52783 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                742145991,
                                false,
                                charMethodName(0, 0, 0),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                ),
                            )
                        }
                        (method as Method).invoke(null, second.code, mixedFirst, shiftedFirst, secondRoundSalt.code) as Char
                    }
                    // The second char is updated first, and the new value then drives the update
                    // of the first char. Swapping this order would mix different inputs.
                    pair[1] = updatedSecond
                    val current = pair[0]
                    val mixedSecond = (updatedSecond.code + sum) xor
                            ((updatedSecond.code shl 4) + (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedSecond = updatedSecond.code ushr 5
                    // The same helper, with firstRoundSalt, produces the new first char from the
                    // old first char and the values derived from the updated second char.
                    val updatedFirst = unwrapping {
                        var method = MethodCache.cached(-1840227751)
                        if (method == null) {
                            method = MethodCache.resolve(
                                TextUtils.getOffsetBefore("", 0) + 392,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10,
                                (52783 - View.combineMeasuredStates(0, 0)).toChar(),
                                742145991,
                                false,
                                charMethodName(0, 0, 0),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                ),
                            )
                        }
                        (method as Method).invoke(null, current.code, mixedSecond, shiftedSecond, firstRoundSalt.code) as Char
                    }
                    pair[0] = updatedFirst
                    sum -= 40503
                }
                // Each decoded pair is written back at the same positions it was read from, so
                // output lines up with encoded.
                output[state.index] = pair[0]
                output[state.index + 1] = pair[1]
                // Moves the state on to the next pair.
                unwrapping {
                    // The advance step uses its own cache id and a name built with first = 1, so
                    // it resolves separately from the round helper.
                    var method = MethodCache.cached(874239138)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        // The second argument is 6 plus the sign of the minimum volume, and the
                        // third is the sign of a fraction converted to a char.
                        method = MethodCache.resolve(
                            408 - Color.blue(0),
                            (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 6,
                            (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1).toChar(),
                            -1971867332,
                            false,
                            charMethodName(1, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Trims to length, which must not exceed encoded.size.
            return String(output, 0, length)
        }

        // Builds 1 - second * 3 bytes starting at first * 3 + 118. With second = 0 the array has
        // one byte and the loop returns on its first pass, so charMethodName(0, 0, 0) gives a byte
        // of 118 and charMethodName(1, 0, 0) gives 121.
        private fun charMethodName(first: Int, second: Int, third: Int): String {
            var value = first * 3 + 118
            val span = second * 3
            var index = third * 2 + 4
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += charNameBytes[index]
                index++
            }
        }
    }
}
