/*
 * Carries one required PayDonationsAndZakatModel between navigation destinations, writing it into
 * a Bundle or SavedStateHandle and reading it back with checks on type, presence and null.
 * Argument keys and error messages are not literals: they are produced at call time by
 * decryptChars or decryptBlocks and then interned. Both decoders hand part of each round to a
 * java.lang.reflect.Method that MethodLookup returns by id, or builds from a name rebuilt by
 * charMethodName or blockMethodName. Both decoders also depend on that reflective call to advance
 * their shared index object, since their loops change it nowhere else.
 */
package app.com.brd.ui.payment.donationsandzakat.reviewpay

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.payment.donationsandzakat.custommodel.PayDonationsAndZakatModel
import app.reflect.CounterHolder
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Holds the single required argument, so the generated equals, hashCode and copy depend only on
 * the model; toString is overridden below.
 */
data class ReviewDonationsAndZakatFragmentArgs(val payDonationsAndZakatModel: PayDonationsAndZakatModel) :
    NavArgs {
    /**
     * The casts below only run inside the branch whose isAssignableFrom check passed, so the
     * compiler warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a model that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PayDonationsAndZakatModel::class.java)) {
            // intern() returns the canonical String instance, so repeated decodes of the same key
            // share one object.
            result.putParcelable(
                decryptChars(24 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern(),
                this.payDonationsAndZakatModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(PayDonationsAndZakatModel::class.java)) {
            result.putSerializable(
                decryptChars(24 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern(),
                this.payDonationsAndZakatModel as Serializable
            )
        } else {
            // A model that is neither Parcelable nor Serializable cannot go into a Bundle; the
            // message is the class name followed by a decoded suffix.
            throw UnsupportedOperationException(PayDonationsAndZakatModel::class.java.name + decryptChars(62 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern())
        }
        // The bundle holds exactly one entry, under the decoded key.
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle with the same type checks and order, but stores the value with
        // SavedStateHandle.set instead of a typed Bundle put.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayDonationsAndZakatModel::class.java)) {
            // Color.red(0) is 0, so this key is decoded with a length of 25.
            result.set(
                decryptChars(Color.red(0) + 25, charArrayOf()).intern(),
                this.payDonationsAndZakatModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(PayDonationsAndZakatModel::class.java)) {
            result.set(
                decryptChars(KeyEvent.getDeadChar(0, 0) + 25, charArrayOf()).intern(),
                this.payDonationsAndZakatModel as Serializable
            )
        } else {
            // The sign of the converted degrees shifts the message length; when degrees is 0.0 the
            // middle branch gives 0, so length is 62.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val length = 62 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            throw UnsupportedOperationException(PayDonationsAndZakatModel::class.java.name + decryptChars(length, charArrayOf()).intern())
        }
        return result
    }

    override fun toString(): String {
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an Int, so the prefix length is
        // -16777154 + 16777216 = 62.
        val prefix = decryptChars(-16777154 - Color.rgb(0, 0, 0), charArrayOf()).intern()
        val builder = StringBuilder(prefix).append(payDonationsAndZakatModel)
        // The suffix is decoded from one two-char pair; its length depends on the drawing cache
        // size shifted right by 24.
        val suffix = decryptChars(
            1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            charArrayOf('\u186d', '\u3de0')
        ).intern()
        // The result is prefix, then the model's own toString, then suffix.
        return builder.append(suffix).toString()
    }

    companion object {
        /**
         * Each key and salt pair feeds one half-round of decryptChars; only the low 16 bits of the
         * key xor the long constant survive toChar.
         */
        private const val FIRST_ROUND_KEY = '\uf50a'
        private const val FIRST_ROUND_SALT = '\uffd8'
        private const val SECOND_ROUND_KEY = '\u9594'
        private const val SECOND_ROUND_SALT = '\u2687'

        /**
         * Byte tables read by charMethodName and blockMethodName, starting at the positions those
         * functions compute.
         */
        private val charMethodNameBytes = byteArrayOf()
        private val blockMethodNameBytes = byteArrayOf()
        /**
         * Encoded round keys; decryptBlocks decodes every entry through a reflective call and
         * needs at least 18 of them, since it reads indices 0 to 17.
         */
        private val blockKeys = intArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewDonationsAndZakatFragmentArgs {
            // Sets the class loader so the bundle can rebuild the app's model class when it
            // unparcels the stored value.
            bundle.setClassLoader(ReviewDonationsAndZakatFragmentArgs::class.java.classLoader)
            val __payDonationsAndZakatModel : PayDonationsAndZakatModel?
            if (bundle.containsKey(decryptBlocks(KeyEvent.keyCodeFromString("") + 25, intArrayOf()).intern())) {
                // Both Parcelable and Serializable values come back through the untyped
                // bundle.get, so a single cast serves either case.
                if (Parcelable::class.java.isAssignableFrom(PayDonationsAndZakatModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PayDonationsAndZakatModel::class.java)) {
                    __payDonationsAndZakatModel =
                        bundle.get(decryptBlocks(ImageFormat.getBitsPerPixel(0) + 26, intArrayOf()).intern()) as PayDonationsAndZakatModel?
                } else {
                    // compareTo yields -1, 0 or 1, so length is 60, 61 or 62; a positive zoom
                    // timeout gives 62.
                    val length = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 61
                    throw UnsupportedOperationException(PayDonationsAndZakatModel::class.java.name + decryptBlocks(length, intArrayOf()).intern())
                }
                // A key that is present but maps to null is rejected, because the argument is
                // non-nullable.
                if (__payDonationsAndZakatModel == null) {
                    throw IllegalArgumentException(decryptBlocks((ViewConfiguration.getScrollDefaultDelay() shr 16) + 87, intArrayOf()).intern())
                }
            } else {
                // A missing key is an error, since the argument has no default value.
                throw IllegalArgumentException(decryptBlocks(98 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf()).intern())
            }
            // The smart cast to non-null holds here because both null paths above throw.
            return ReviewDonationsAndZakatFragmentArgs(__payDonationsAndZakatModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReviewDonationsAndZakatFragmentArgs {
            // Same validation order as fromBundle, but with no class loader step, because
            // SavedStateHandle keeps live objects.
            val __payDonationsAndZakatModel : PayDonationsAndZakatModel?
            if (savedStateHandle.contains(decryptBlocks(24 - TextUtils.lastIndexOf("", '0', 0), intArrayOf()).intern())) {
                if (Parcelable::class.java.isAssignableFrom(PayDonationsAndZakatModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PayDonationsAndZakatModel::class.java)) {
                    // A positive elapsed time makes compareTo return 1, giving a key length of 25.
                    val length = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 24
                    __payDonationsAndZakatModel =
                        savedStateHandle.get<PayDonationsAndZakatModel?>(decryptBlocks(length, intArrayOf()).intern())
                } else {
                    throw UnsupportedOperationException(PayDonationsAndZakatModel::class.java.name + decryptBlocks(Process.getGidForName("") + 63, intArrayOf()).intern())
                }
                // As in fromBundle, an explicit null stored under the key is rejected.
                if (__payDonationsAndZakatModel == null) {
                    throw IllegalArgumentException(decryptBlocks(86 - TextUtils.getOffsetBefore("", 0), intArrayOf()).intern())
                }
            } else {
                // Without the key the handle cannot supply the required model.
                throw IllegalArgumentException(decryptBlocks((ViewConfiguration.getTouchSlop() shr 8) + 98, intArrayOf()).intern())
            }
            return ReviewDonationsAndZakatFragmentArgs(__payDonationsAndZakatModel)
        }

        // Decodes a string stored as enciphered character pairs; each half-round runs through a reflectively resolved method.
        private fun decryptChars(length: Int, data: CharArray): String {
            // The holder's index is the shared loop cursor, and only the reflective call at the
            // end of each pair changes it.
            val holder = CounterHolder()
            val result = CharArray(data.size)
            holder.index = 0
            val block = CharArray(2)
            // Data is read two chars at a time, so data.size must be even or data[holder.index +
            // 1] goes out of range.
            while (holder.index < data.size) {
                block[0] = data[holder.index]
                block[1] = data[holder.index + 1]
                // The running sum starts at 58224 and drops by 40503 in each of the 16 rounds,
                // ending at 58224 - 648048 = -589824, well inside Int range.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left half with the sum and with its own value shifted left by 4
                    // plus the first key; firstShift adds the half shifted right by 5.
                    val firstMix = (left.code + sum) xor
                            ((left.code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShift = left.code ushr 5
                    // The reflective method takes the right half, both mixes and the salt, and
                    // returns the new right half as a Char.
                    val firstValue = try {
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val seed = charMethodNameBytes[0]
                            val offset = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 392,
                                ExpandableListView.getPackedPositionType(0L) + 10,
                                (52783 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                742145991,
                                false,
                                charMethodName(seed.toInt(), offset.toShort(), offset.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, firstMix, firstShift, FIRST_ROUND_SALT.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error.
                        throw e.cause ?: e
                    }
                    // The new right half must be stored before the second half-round, because
                    // secondMix is derived from it.
                    block[1] = firstValue
                    val current = block[0]
                    // The second half-round repeats the first with roles swapped: it mixes the new
                    // right half and updates the left half.
                    val secondMix = (firstValue.code + sum) xor
                            ((firstValue.code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = firstValue.code ushr 5
                    val secondValue = try {
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val seed = charMethodNameBytes[0]
                            val offset = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                392 - View.combineMeasuredStates(0, 0),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 11,
                                (52783 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                742145991,
                                false,
                                charMethodName(seed.toInt(), offset.toShort(), offset.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, secondMix, secondShift, SECOND_ROUND_SALT.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both halves are now updated, and the sum steps down before the next round.
                    block[0] = secondValue
                    sum -= 40503
                }
                // The decoded pair goes to the same positions it was read from, so the result has
                // the same length as data.
                result[holder.index] = block[0]
                result[holder.index + 1] = block[1]
                try {
                    // Called with the holder twice; the while condition only ends if this call
                    // advances holder.index.
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        val seed = (charMethodNameBytes[0] - 1).toByte()
                        method = MethodLookup.resolve(
                            408 - (ViewConfiguration.getTapTimeout() shr 16),
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                            -1971867332,
                            false,
                            charMethodName(seed.toInt(), seed.toShort(), seed.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned; length must not exceed data.size, or the
            // String constructor throws.
            return String(result, 0, length)
        }

        // Decodes a string stored as enciphered 64-bit blocks using the reflectively decoded key schedule.
        private fun decryptBlocks(length: Int, data: IntArray): String {
            // IntArrayUtils carries the block cursor and the left and right 32-bit halves between
            // this loop and the reflective calls.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each Int in data packs two chars, so the output holds twice as many chars as data
            // has ints.
            val result = CharArray(data.size * 2)
            val decodedKeys = IntArray(blockKeys.size)
            // Every entry of blockKeys is passed through the same reflective method, looked up by
            // id -642622809.
            for (i in blockKeys.indices) {
                decodedKeys[i] = try {
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val seed = (-blockMethodNameBytes[2]).toByte()
                        val offset = (seed - 1).toByte()
                        method = MethodLookup.resolve(
                            511 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 3,
                            (37199 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                            1742618425,
                            false,
                            blockMethodName(seed.toInt(), offset.toInt(), offset.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, blockKeys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // roundKeys gets its own array so the reverseKeys calls below can change it without
            // touching decodedKeys or sourceKeys.
            val roundKeys = IntArray(decodedKeys.size)
            val sourceKeys = IntArray(blockKeys.size)
            for (i in blockKeys.indices) {
                sourceKeys[i] = try {
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val seed = (-blockMethodNameBytes[2]).toByte()
                        val offset = (seed - 1).toByte()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 511,
                            TextUtils.getTrimmedLength("") + 3,
                            ((Process.myTid() shr 22) + 37198).toChar(),
                            1742618425,
                            false,
                            blockMethodName(seed.toInt(), offset.toInt(), offset.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, blockKeys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Copies decodedKeys.size entries; both arrays were sized from blockKeys, so the
            // lengths match.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, decodedKeys.size)
            state.index = 0
            while (state.index < data.size) {
                // For example, data[i] = 0x00410042 gives block[0] = 0x0041 and block[1] = 0x0042;
                // two ints form one 64-bit block.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKeys runs once before the rounds and again after each block, so every
                // block passes roundKeys through it twice.
                IntArrayUtils.reverseKeys(roundKeys)
                for (round in 0 until 16) {
                    // In each round the left half is xored with that round's key and passed
                    // through roundFunction; the reflective method then produces the value that
                    // becomes the new right half.
                    state.left = state.left xor roundKeys[round]
                    val mixed = IntArrayUtils.roundFunction(state.left)
                    val value = try {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val seed = (blockMethodNameBytes[2] + 1).toByte()
                            method = MethodLookup.resolve(
                                View.MeasureSpec.getMode(0) + 535,
                                AndroidCharacter.getMirror('0').code - 45,
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                -65845012,
                                false,
                                blockMethodName(seed.toInt(), seed.toInt(), seed.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The halves swap, so the old right half becomes the left half for the next
                    // round.
                    state.left = state.right
                    state.right = value
                }
                // This swap cancels the swap done by the last round, and keys 16 and 17 are then
                // xored into the right and left halves.
                val saved = state.left
                state.left = state.right
                state.right = saved
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the top 16 bits of a negative half without sign fill, before each
                // half is split back into two chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.reverseKeys(roundKeys)
                // Output for input index i goes to result[2i] through result[2i + 3], so blocks
                // never overlap.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                try {
                    // As in decryptChars, this call with the state twice must advance state.index,
                    // or the loop never ends.
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 24,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 10250).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must be at most data.size * 2, because String(result, 0, length) reads from
            // the front of result.
            return String(result, 0, length)
        }

        // Rebuilds a reflective method name from the character decoder's byte table.
        private fun charMethodName(seed: Int, offset: Short, count: Int): String {
            // Output has count * 3 + 1 bytes; the first is 121 - seed * 3, and each later byte is
            // the previous one minus the next table entry.
            var value = 121 - seed * 3
            // The table is read from offset * 4 + 4 onward; for example offset 1 reads entries 8,
            // 9, 10 and so on.
            var position = offset * 4 + 4
            val size = count * 3 + 1
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                bytes[index++] = value.toByte()
                // The size check comes before the table read, so exactly size - 1 entries are
                // used.
                if (index == size) {
                    break
                }
                value -= charMethodNameBytes[position]
                position++
            }
            // Masking with 0xFF maps each byte to a char from 0 to 255, so byte -1 becomes char
            // 255 rather than a negative code.
            return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
        }

        // Rebuilds a reflective method name from the block decoder's byte table.
        private fun blockMethodName(seed: Int, offset: Int, count: Int): String {
            // Same scheme as charMethodName, but the first byte is 101 - seed and the table
            // position starts at offset * 2 + 4.
            val size = count * 3 + 1
            var value = 101 - seed
            var position = offset * 2 + 4
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                // Returning as soon as the last byte is written means size - 1 table entries are
                // read; with count 1 that is three entries.
                if (++index == size) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                val step = blockMethodNameBytes[position]
                position++
                value -= step
            }
        }
    }
}
