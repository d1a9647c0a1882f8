/*
 * Carries one card argument for a navigation destination, moving it into and out of a Bundle or a
 * SavedStateHandle. The two writers choose Parcelable or Serializable storage by checking the card
 * class at run time and throw UnsupportedOperationException when it is neither. The two readers
 * check that the key is present, repeat that type check, read the card and reject null. Every key
 * and message text is produced at run time by one of two private companion decoders, which call
 * helper methods obtained through MethodLookup. The companion's init block fills the round keys
 * that decodeBlock reads before any decoding runs.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.setup

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.accountmodels.ATMCard
import reflection.BlockCursor
import reflection.CharCursor
import reflection.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Being a data class, equality, hashing and copy all follow the single card property.
 */
data class SetupTapAndPayFragmentArgs(
    val card: ATMCard.Card
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a card class that implements both is always
     * stored as a parcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            // The key's length is a constant adjusted by a library call on empty text, and
            // decodeBlock keeps that many decoded characters.
            result.putParcelable(decodeBlock(TextUtils.indexOf("", "", 0) + 4, charArrayOf()).intern(),
                    this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            result.putSerializable(decodeBlock(4 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern(),
                    this.card as Serializable)
        } else {
            // The clock's sign is mapped to -1, 0 or 1 and then added to 61; a positive reading,
            // which a running device gives, yields 62 characters for the message suffix.
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val suffixLength = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 61
            throw UnsupportedOperationException(ATMCard.Card::class.java.name +
                    decodeBlock(suffixLength, charArrayOf()).intern())
        }
        // Only reached when one of the two storage branches ran; the unsupported case leaves by
        // the exception.
        return result
    }

    /**
     * Mirrors toBundle with the same branch order, but stores the card through
     * SavedStateHandle.set instead of a typed put call.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            result.set(decodeBlock(4 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern(),
                    this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            // Digits have no mirrored form, so getMirror('0') returns '0' (code 48), and 52 - 48
            // gives a key length of 4.
            result.set(decodeBlock(52 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern(),
                    this.card as Serializable)
        } else {
            throw UnsupportedOperationException(ATMCard.Card::class.java.name +
                    decodeBlock(62 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern())
        }
        return result
    }

    /**
     * Builds a prefix, then the card's own toString, then a one-character suffix.
     */
    override fun toString(): String {
        val card = this.card
        val prefix = decodeBlock(32 - Drawable.resolveOpacity(0, 0), charArrayOf()).intern()
        val builder = StringBuilder(prefix).append(card)
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0f, so the sign term is 0 and suffixLength is 0 + 1 = 1.
        val suffixLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1
        // The two characters form one block, so decodeBlock runs a single pair through its rounds
        // and keeps only the first character.
        return builder.append(decodeBlock(suffixLength, charArrayOf('\u88be', '\ub3e4')).intern()).toString()
    }

    /**
     * Holds the source data for both decoders and the keys that decodeBlock mixes into every
     * round.
     */
    companion object {
        /**
         * Read by memberName as a running-sum source; a null value switches memberName to a
         * different starting value.
         */
        private val memberNameBytes: ByteArray? = byteArrayOf()
        /**
         * Read by tableMemberName in the same way as memberNameBytes is read by memberName.
         */
        private val tableMemberNameBytes: ByteArray? = byteArrayOf()
        /**
         * Only its low two bits are used: 206 and 3 gives 2, which seeds the name built for one of
         * decodeTable's mixing methods.
         */
        private const val TABLE_MEMBER_SEED = 206
        /**
         * When non-null, every character of this table is unmasked before decodeTable slices it.
         */
        private val encodedTable: CharArray? = charArrayOf()

        /**
         * These keys start at zero and are only given real values by initKeys.
         */
        private var firstRoundKey = '\u0000'
        private var firstRoundArgKey = '\u0000'
        private var secondRoundKey = '\u0000'
        private var secondRoundArgKey = '\u0000'

        /**
         * The init block has to stay after the key declarations, because property initializers and
         * init blocks run in source order and the zero initializers would otherwise overwrite the
         * keys.
         */
        init {
            initKeys()
        }

        private fun initKeys() {
            secondRoundKey = '\u7513'
            secondRoundArgKey = '\u60f4'
            firstRoundKey = '\u8688'
            firstRoundArgKey = '\u4058'
        }

        /**
         * Restores the card from a Bundle, failing with IllegalArgumentException when the key is
         * missing or holds null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupTapAndPayFragmentArgs {
            // The class loader is set first so that unparceling can resolve the card class when
            // the value is read.
            bundle.classLoader = SetupTapAndPayFragmentArgs::class.java.classLoader
            val __key = decodeTable(intArrayOf(), byteArrayOf(), false).intern()
            if (!bundle.containsKey(__key)) {
                throw IllegalArgumentException(decodeTable(intArrayOf(), byteArrayOf(), false).intern())
            }
            // This repeats the writers' check, so a card type that is neither Parcelable nor
            // Serializable is rejected before any read.
            if (!Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
                throw UnsupportedOperationException(ATMCard.Card::class.java.name +
                        decodeTable(intArrayOf(), byteArrayOf(), true).intern())
            }
            // The untyped, deprecated get is cast to a nullable card; a stored null passes the
            // presence check and is caught just below.
            val card = bundle.get(decodeTable(intArrayOf(), byteArrayOf(), false).intern()) as ATMCard.Card?
            if (card == null) {
                throw IllegalArgumentException(decodeTable(intArrayOf(), byteArrayOf(), true).intern())
            }
            return SetupTapAndPayFragmentArgs(card)
        }

        /**
         * Same checks as fromBundle; a SavedStateHandle needs no class loader step.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SetupTapAndPayFragmentArgs {
            val __key = decodeTable(intArrayOf(), byteArrayOf(), false).intern()
            if (!savedStateHandle.contains(__key)) {
                throw IllegalArgumentException(decodeTable(intArrayOf(), byteArrayOf(), false).intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
                throw UnsupportedOperationException(ATMCard.Card::class.java.name +
                        decodeTable(intArrayOf(), byteArrayOf(), true).intern())
            }
            // get returns null both for an absent key and for a stored null, so the earlier
            // contains check is what separates the two failures.
            val card = savedStateHandle.get<ATMCard.Card?>(decodeTable(intArrayOf(), byteArrayOf(), false).intern())
            if (card == null) {
                throw IllegalArgumentException(decodeTable(intArrayOf(), byteArrayOf(), false).intern())
            }
            return SetupTapAndPayFragmentArgs(card)
        }

        // Decodes an encrypted string stored as pairs of characters, keeping the first `length` characters.
        @Suppress("DEPRECATION")
        private fun decodeBlock(length: Int, encoded: CharArray): String {
            try {
                val cursor = BlockCursor()
                val decoded = CharArray(encoded.size)
                cursor.index = 0
                val block = CharArray(2)
                // Blocks are read two characters at a time, so the encoded array must have an even
                // length or index + 1 runs past its end.
                while (cursor.index < encoded.size) {
                    block[0] = encoded[cursor.index]
                    block[1] = encoded[cursor.index + 1]
                    // delta drops by 40503 in each of the 16 rounds as plain Int arithmetic:
                    // 58224, then 17721, then -22782, and so on.
                    var delta = 58224
                    var round = 0
                    // Each round first rewrites the right half from the left half, then rewrites
                    // the left half from the new right half, so the two steps must keep this
                    // order.
                    while (round < 16) {
                        val right = block[1]
                        val left = block[0]
                        val firstMix = (left.code + delta) xor ((left.code shl 4) +
                                (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val firstShift = left.code ushr 5
                        val firstArgKey = firstRoundArgKey
                        // The four-argument helper comes from MethodLookup.find and, when that
                        // returns null, is built with MethodLookup.create from the given numbers,
                        // a generated name and its parameter types.
                        var firstMethod = MethodLookup.find(-1840227751)
                        if (firstMethod == null) {
                            firstMethod = MethodLookup.create(TextUtils.getCapsMode("", 0, 0) + 392,
                                    10 - TextUtils.getTrimmedLength(""),
                                    (52783 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                    742145991, false, memberName(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        // The null receiver means a static method is invoked; its result must be a
                        // Char, or the cast throws.
                        val newRight = (firstMethod as Method).invoke(null, right.code, firstMix, firstShift,
                                firstArgKey.code) as Char
                        block[1] = newRight
                        val currentLeft = block[0]
                        val secondMix = (newRight.code + delta) xor ((newRight.code shl 4) +
                                (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val secondShift = newRight.code ushr 5
                        val secondArgKey = secondRoundArgKey
                        var secondMethod = MethodLookup.find(-1840227751)
                        if (secondMethod == null) {
                            secondMethod = MethodLookup.create(391 - TextUtils.lastIndexOf("", '0'),
                                    10 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    (TextUtils.indexOf("", "", 0, 0) + 52783).toChar(),
                                    742145991, false, memberName(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        // The second half-step uses the same lookup as the first, fed with the new
                        // right half and the second pair of keys.
                        val newLeft = (secondMethod as Method).invoke(null, currentLeft.code, secondMix, secondShift,
                                secondArgKey.code) as Char
                        block[0] = newLeft
                        delta -= 40503
                        round++
                    }
                    // After all 16 rounds the pair is written back to the same positions it came
                    // from.
                    decoded[cursor.index] = block[0]
                    decoded[cursor.index + 1] = block[1]
                    // The loop only ends if this helper advances cursor.index, since nothing else
                    // in the outer loop changes it.
                    var stepMethod = MethodLookup.find(874239138)
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.create(408 - TextUtils.indexOf("", ""),
                                5 - TextUtils.indexOf("", '0', 0),
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                -1971867332, false, memberName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                }
                // length must not exceed the number of decoded characters; a shorter length drops
                // the trailing ones.
                return String(decoded, 0, length)
            } catch (e: Throwable) {
                // Unwraps failures raised inside reflectively invoked methods.
                throw e.cause ?: e
            }
        }

        // Decodes a slice of the encoded character table: offset, length, shift and rotation come from `parts`.
        @Suppress("DEPRECATION")
        private fun decodeTable(parts: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // parts must hold at least four entries, and offset plus length must fit inside the
            // table.
            try {
                val cursor = CharCursor()
                val offset = parts[0]
                val length = parts[1]
                val shift = parts[2]
                val rotation = parts[3]
                var table = encodedTable
                if (table != null) {
                    val size = table.size
                    val unmasked = CharArray(size)
                    var i = 0
                    // Each table character is passed on its own to a one-argument helper, and the
                    // unmasked copy replaces the table for the slicing step.
                    while (i < size) {
                        val current = table[i]
                        var unmaskMethod = MethodLookup.find(848394456)
                        if (unmaskMethod == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            unmaskMethod = MethodLookup.create(
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 79,
                                    TextUtils.getOffsetBefore("", 0) + 6,
                                    (10756 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                    -1929568954, false, tableMemberName(0, 0, -1),
                                    arrayOf<Class<*>>(Int::class.java))
                        }
                        unmasked[i] = (unmaskMethod as Method).invoke(null, current.code) as Char
                        i++
                    }
                    table = unmasked
                }
                var chars = CharArray(length)
                System.arraycopy(table, offset, chars, 0, length)
                // A null flags array skips mixing; otherwise flags needs at least length entries.
                if (flags != null) {
                    val mixed = CharArray(length)
                    cursor.index = 0
                    var previous = '\u0000'
                    while (cursor.index < length) {
                        // A flag of 1 selects one two-argument helper and any other value selects
                        // another, and both take the current character and the previous output.
                        if (flags[cursor.index].toInt() == 1) {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            var mixMethod = MethodLookup.find(-712647920)
                            if (mixMethod == null) {
                                // 206 and 3 is 2 and 2 - 2 is 0, so the name is built from
                                // valueArg 2, lengthArg 0 and startArg -1.
                                val seedBits = (TABLE_MEMBER_SEED and 3).toByte()
                                val seedOffset = (seedBits - 2).toByte()
                                mixMethod = MethodLookup.create((ViewConfiguration.getLongPressTimeout() shr 16) + 484,
                                        5 - TextUtils.indexOf("", '0'),
                                        (33512 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                        1810480782, false,
                                        tableMemberName(seedBits, seedOffset.toInt(), (seedOffset - 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            mixed[position] = (mixMethod as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            var mixMethod = MethodLookup.find(2099920266)
                            if (mixMethod == null) {
                                mixMethod = MethodLookup.create(72 - View.MeasureSpec.getMode(0),
                                        6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 18001).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            mixed[position] = (mixMethod as Method).invoke(null, current.code, previous.code) as Char
                        }
                        // The chain carries the mixed output, not the input character, so each
                        // result depends on every earlier one; the chain starts from character
                        // zero.
                        previous = mixed[cursor.index]
                        var stepMethod = MethodLookup.find(541561906)
                        if (stepMethod == null) {
                            stepMethod = MethodLookup.create(460 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    6 - View.resolveSize(0, 0),
                                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 54379).toChar(),
                                    -1641287252, false, tableMemberName(1, 0, -1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (stepMethod as Method).invoke(null, cursor, cursor)
                    }
                    chars = mixed
                }
                // Rotates left by rotation places: for "abcde" with rotation 2, split is 3 and the
                // result is "cdeab". rotation must not exceed length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal is applied after rotation, so swapping these two steps changes the
                // result for most inputs.
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        cursor.index++
                    }
                    chars = reversed
                }
                // Every character is lowered by the shift, so 'd' with a shift of 3 becomes 'a';
                // steps run in the order mix, rotate, reverse, shift.
                if (shift > 0) {
                    cursor.index = 0
                    while (cursor.index < length) {
                        chars[cursor.index] = chars[cursor.index] - parts[2]
                        cursor.index++
                    }
                }
                return String(chars)
            } catch (e: Throwable) {
                // Unwraps failures raised inside reflectively invoked methods.
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved method; bytes map one-to-one onto characters.
        private fun memberName(lengthArg: Short, startArg: Short, valueArg: Short): String {
            // The output length is 1 - 2 * lengthArg, so lengthArg must be zero or negative. Each
            // byte after the first adds the next source byte to the running value, starting from
            // index 3 - 2 * startArg.
            var index = 3 - startArg * 2
            val doubled = lengthArg * 2
            var value = 121 - valueArg * 3
            val source = memberNameBytes
            // With lengthArg 0 the array holds one byte, and the loop returns on the first pass
            // without reading source; valueArg 1 gives 121 - 3 = 118, and valueArg 0 gives 121.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // A null source replaces the starting value with index + last.
            if (source == null) {
                value = index + last
            }
            while (true) {
                out[position] = value.toByte()
                index++
                if (position == last) {
                    // ISO-8859-1 maps each byte to the character with the same code, so the name
                    // has exactly as many characters as out has bytes.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value = source!![index] + value
            }
        }

        // Builds the name of a reflectively resolved method for the table decoder.
        private fun tableMemberName(valueArg: Byte, lengthArg: Int, startArg: Byte): String {
            // Works like memberName, starting from 106 - 2 * valueArg at index startArg + 4; the
            // calls (0, 0, -1) and (1, 0, -1) give single-byte names with values 106 and 104.
            val source = tableMemberNameBytes
            var value = 106 - valueArg * 2
            var index = startArg + 4
            val doubled = lengthArg * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // A null source adds the start index to the starting value instead of replacing it.
            if (source == null) {
                value += index
            }
            while (true) {
                out[position] = value.toByte()
                index++
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Read only after the length check, so a one-byte name never touches source.
                val next = source!![index]
                position++
                value = next + value
            }
        }
    }
}
