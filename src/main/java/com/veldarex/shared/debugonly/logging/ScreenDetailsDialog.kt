/*
 * Shows a developer-only dialog with details of the current screen (package, class and activity
 * names) and session data: login name, daily limit, app version and device info. The details come
 * from companion state that callers set with setScreenDetails before calling show; onCreateView
 * inflates the binding and onViewCreated fills it from that state. The button label and the
 * fragment tag are built at run time by companion decoders. These decoders combine masked keys and
 * tables from companion fields with static helpers that MethodLookup finds by numeric id and that
 * are called through reflection. Every reflective call passes through unwrapInvocation, so a
 * helper's own exception reaches the caller.
 */
package com.veldarex.shared.debugonly.logging

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.databinding.LayoutScreenDetailsDebugBinding
import com.veldarex.shared.debugonly.DebugSec
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.setSingleClickListener
import app.reflect.IntHolder
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PositionHolder
import app.reflect.IntPair
import java.lang.reflect.Method

// Rethrows the cause of a failed reflective call, if there is one.
private inline fun <T> unwrapInvocation(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Every reflective call in this file goes through here, so an exception thrown inside an
        // invoked method surfaces as its own type rather than as the InvocationTargetException
        // that wraps it. A throwable whose cause is null, such as a failed cast inside the block,
        // is rethrown unchanged.
        throw e.cause ?: e
    }

/**
 * The dialog takes no per-instance arguments. It reads the shared companion screenDetails when its
 * view is created, so all instances show the last value that was set.
 */
class ScreenDetailsDialog : DialogFragment() {

    /**
     * Holds the three names shown at the top of the dialog. As a data class it gets equals,
     * hashCode and copy over these fields.
     */
    data class ScreenDetails(
        val packageName: String,
        val className: String,
        val activityName: String,
    ){
        /**
         * Builds the text by interleaving four fixed pieces with the fields in the order piece,
         * packageName, piece, className, piece, activityName, piece. Each piece is decoded again
         * on every call, and interning makes equal results share one String instance.
         */
        override fun toString(): String {
            val beforePackage = decodeText(
                charArrayOf(), charArrayOf(),
                (TextUtils.indexOf("", '0', 0) + 28244).toChar(), KeyEvent.keyCodeFromString(""),
                charArrayOf()
            ).intern()
            val beforeClass = decodeText(
                charArrayOf(), charArrayOf(),
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                charArrayOf()
            ).intern()
            val beforeActivity = decodeText(
                charArrayOf(), charArrayOf(),
                (21076 - PointF.length(0.0F, 0.0F).compareTo(0.0F)).toChar(),
                ViewConfiguration.getScrollFriction().compareTo(0.0F) - 1843002192,
                charArrayOf()
            ).intern()
            val afterActivity = decodeText(
                charArrayOf(), charArrayOf('\u046a'),
                (TextUtils.indexOf("", "", 0) + 48796).toChar(), MotionEvent.axisFromString("") - 1398829826,
                charArrayOf()
            ).intern()
            return "$beforePackage$packageName$beforeClass$className$beforeActivity$activityName$afterActivity"
        }

        companion object {
            /**
             * Each of textLongKey, textIntKey and textCharKey is stored masked. decodeText XORs
             * each with this constant and narrows the result before using it.
             */
            private const val TEXT_XOR_KEY = 0x44faa26c9055767dL
            /**
             * Delta table for decodeDetailsName: each entry is added to the previous output byte
             * to give the next one.
             */
            private val detailsNameBytes = byteArrayOf()
            private var textLongKey = -4290403420591797326L
            private var textIntKey = -1873447299
            private var textCharKey = '\u767d'

            // Decodes a text from the given key, input and table characters.
            private fun decodeText(key: CharArray, input: CharArray, keySalt: Char, tableSalt: Int, table: CharArray): String {
                // The same holder instance goes to every helper call below, so the helpers can
                // read and change its index and value fields between the steps of one iteration.
                val holder = CharIntHolder()
                val keyCopy = CharArray(key.size)
                val tableCopy = CharArray(table.size)
                // Working copies keep the caller's key and table arrays unchanged by the salting
                // and the in-place updates made in the loop.
                System.arraycopy(key, 0, keyCopy, 0, key.size)
                System.arraycopy(table, 0, tableCopy, 0, table.size)
                // The first key char is XORed with keySalt and the third table char is shifted by
                // tableSalt before any output char is produced.
                keyCopy[0] = (keyCopy[0].code xor keySalt.code).toChar()
                tableCopy[2] = (tableCopy[2].code + tableSalt.toChar().code).toChar()
                val result = CharArray(input.size)
                holder.index = 0
                // Produces one output char per input char, so the result has the same length as
                // input; an empty input gives an empty string.
                while (holder.index < input.size) {
                    val tableIndex = unwrapInvocation {
                        // Uses the cached Method for this id if there is one, otherwise resolves
                        // it. The null receiver means a static call; its Int result is the table
                        // slot used in this step.
                        val method = MethodLookup.getCached(-616750766) ?: MethodLookup.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 362,
                            KeyEvent.keyCodeFromString("") + 6,
                            (View.MeasureSpec.getSize(0) + 48927).toChar(),
                            1699824844, false, decodeDetailsName(0, 0, 0),
                            arrayOf(Any::class.java)
                        )
                        (method as Method).invoke(null, holder) as Int
                    }
                    // A second helper reads the same holder and returns the key slot that is
                    // updated and then used for this step's XOR.
                    val keyIndex = unwrapInvocation {
                        val method = MethodLookup.getCached(-2127209001) ?: MethodLookup.resolve(
                            61 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            5 - ExpandableListView.getPackedPositionChild(0L),
                            (43250 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                            1062811721, false, "",
                            arrayOf(Any::class.java)
                        )
                        (method as Method).invoke(null, holder) as Int
                    }
                    // Only the first four key entries feed this value, because the index is taken
                    // mod 4. For example, step 5 reads keyCopy[1] and multiplies its code by
                    // 32718.
                    val scrambled = keyCopy[holder.index % 4].code * 32718
                    val tableChar = tableCopy[tableIndex]
                    // The return value is discarded. Of the three arguments only holder can carry
                    // a change back, and holder.value is read two statements later.
                    unwrapInvocation {
                        val method = MethodLookup.getCached(1900689338) ?: MethodLookup.resolve(
                            374 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (58976 - Color.blue(0)).toChar(),
                            -819572188, false, decodeDetailsName(0, 14, 0),
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, holder, scrambled, tableChar.code)
                    }
                    val nextScrambled = keyCopy[keyIndex].code * 32718
                    val nextChar = tableCopy[tableIndex]
                    // Writes a helper-computed char back into the working table, so later
                    // iterations read the updated entry rather than the original.
                    tableCopy[keyIndex] = unwrapInvocation {
                        val method = MethodLookup.getCached(622277679) ?: MethodLookup.resolve(
                            448 - Color.alpha(0),
                            6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (Color.red(0) + 59491).toChar(),
                            -1686416975, false, decodeDetailsName(0, 13, 0),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, nextScrambled, nextChar.code) as Char
                    }
                    // The key entry at keyIndex is replaced before the XOR below, so this step's
                    // output uses the new key char.
                    keyCopy[keyIndex] = holder.value
                    // The output char is the input char XOR the new key char, further XORed with
                    // the three constants. Each constant is unmasked with TEXT_XOR_KEY and
                    // narrowed to Int or Char before they are combined, and the total is narrowed
                    // to Char at the end.
                    result[holder.index] = ((input[holder.index].code xor keyCopy[keyIndex].code).toLong()
                            xor (textLongKey xor TEXT_XOR_KEY)
                            xor (textIntKey.toLong() xor TEXT_XOR_KEY).toInt().toLong()
                            xor (textCharKey.code.toLong() xor TEXT_XOR_KEY).toInt().toChar().code.toLong()).toInt().toChar()
                    // The loop advances its own index here; any change a helper made to
                    // holder.index also shifts which input char comes next.
                    holder.index++
                }
                return String(result)
            }

            // Builds a method name from the name bytes.
            private fun decodeDetailsName(lengthArg: Short, valueArg: Byte, indexArg: Int): String {
                // The first byte is 122 minus four times valueArg; for example valueArg 14 starts
                // at 122 - 56 = 66.
                var value = 122 - valueArg * 4
                val data = detailsNameBytes
                val doubled = lengthArg * 2
                var index = 3 - indexArg * 3
                // The output has 1 - 2*lengthArg bytes and ends at index -2*lengthArg. With
                // lengthArg 0 that is one byte, and the loop returns on its first pass without
                // reading data; lengthArg -2 gives five bytes.
                val out = ByteArray(1 - doubled)
                val last = 0 - doubled
                var pos: Int
                if (data == null) {
                    value += index
                    pos = 0
                } else {
                    pos = 0
                }
                // Each later byte is the previous value plus the next data entry, read from
                // index+1 onward, so data holds differences rather than the bytes themselves.
                while (true) {
                    out[pos] = value.toByte()
                    val next = pos + 1
                    if (pos == last) {
                        // ISO_8859_1 maps each byte to one char with the same code from 0 to 255,
                        // so the name has exactly out.size chars.
                        return String(out, Charsets.ISO_8859_1)
                    }
                    index++
                    value = data[index] + value
                    pos = next
                }
            }
        }
    }

    /**
     * Companion state is shared by the whole process: the current screen details plus the masked
     * keys and tables that decodeString, decodeChars, decodeName, decodeTag and decodeTagName
     * read.
     */
    companion object {
        /**
         * Read in onViewCreated; when null the detail views and the button label are left as the
         * layout defines them.
         */
        private var screenDetails: ScreenDetails? = null
        /**
         * Masked with small constants to give name bases: 0x7B and 6 is 2, and 0x7B and 7 is 3.
         */
        private const val mask = 0x7B
        /**
         * Unmasks positionKey, lengthKey and each table entry. The stored value is XORed with this
         * Long and narrowed, so only its low bits matter.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        /**
         * Delta table for decodeName, read as a running sum.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Read only when byteTable is null, by the same position and unmasking rules as byteTable.
         */
        private var shortTable: ShortArray? = null
        private var positionKey = -1044517867
        private var lengthKey = -1355977356
        private var charKey = -312144520
        /**
         * Each entry is XORed with XOR_KEY when read, and decodeString walks it backward from a
         * computed position.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        /**
         * decodeChars reads its input from this table at offset plus the char's index.
         */
        private var charTable: CharArray = charArrayOf()
        private var longKey = 4642751524456889964L

        private val tagNameBytes = byteArrayOf()
        /**
         * decodeTag builds a decoded copy of this table on each call and leaves the field itself
         * unchanged.
         */
        private var tagTable: CharArray? = charArrayOf('\u7f62', '\u7f63')
        private var charOffsetKey = 2083946288
        /**
         * Together with useByteInput this picks decodeTag's input: bytes first, then chars, and
         * ints only when both flags are false.
         */
        private var useCharInput = true
        private var useByteInput = true

        // Decodes a string from the encoded byte or short table.
        private fun decodeString(lengthSeed: Int, offset: Int, addend: Short, xorMask: Byte, charSeed: Int): String {
            // The holder carries the read position, the char count and the current and previous
            // chars between this loop and the helper calls.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // The first length comes from a helper given lengthSeed and the masked lengthKey. A
            // result of -1 means the real length must be read from a table below.
            var length = unwrapInvocation {
                // The base is 0x7B and 6, which is 2, so decodeName(2, 0, 0) gives a one-byte name
                // of value 108.
                val nameBase = (mask and 6).toByte()
                val method = MethodLookup.getCached(-1536757839) ?: MethodLookup.resolve(
                    184 - KeyEvent.keyCodeFromString(""),
                    KeyEvent.keyCodeFromString("") + 6,
                    TypedValue.complexToFloat(0).compareTo(0.0F).toChar(),
                    436898351, false,
                    decodeName(nameBase.toInt(), (nameBase - 2).toByte(), (nameBase - 2).toShort()),
                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            }
            // For the -1 case the start position is shifted by one, through lengthAdjust at the
            // position computation below.
            val lengthAdjust = if (length == -1) 1 else 0
            if (lengthAdjust != 0) {
                var table = byteTable
                if (table != null) {
                    val source = table
                    val decoded = ByteArray(source.size)
                    var index = 0
                    while (index < source.size) {
                        decoded[index] = unwrapInvocation {
                            val method = MethodLookup.getCached(1027704143) ?: MethodLookup.resolve(
                                AudioTrack.getMaxVolume().compareTo(0.0F) + 343,
                                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                -2094145327, false, "",
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, source[index].toInt()) as Byte
                        }
                        index++
                    }
                    table = decoded
                }
                // When byteTable exists, the length is read from its entry at a helper-computed
                // position. Otherwise it is read from shortTable at offset plus the unmasked
                // positionKey. Either way the entry is unmasked, added to the unmasked lengthKey
                // and narrowed.
                length = if (table != null) {
                    val rawTable = byteTable
                    val position = unwrapInvocation {
                        val nameBase = (mask and 6).toByte()
                        val method = MethodLookup.getCached(-1536757839) ?: MethodLookup.resolve(
                            184 - (ViewConfiguration.getEdgeSlop() shr 16),
                            7 - SystemClock.uptimeMillis().compareTo(0L),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                            436898351, false,
                            decodeName(nameBase.toInt(), (nameBase - 2).toByte(), (nameBase - 2).toShort()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, offset, positionKey) as Int
                    }
                    ((rawTable!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (positionKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // Only a positive length emits chars; zero or a negative length returns an empty
            // string.
            if (length > 0) {
                // Starts at the slot of the last encoded char, because the loop walks backward.
                // For example offset 10, length 3, unmasked positionKey k and no adjustment give
                // 11 + k.
                holder.position = offset + length - 2 + (positionKey.toLong() xor XOR_KEY).toInt() + lengthAdjust
                // The helper receives holder, charSeed, charKey and the builder and returns the
                // builder. The first char appended is whatever it left in holder.value.
                val started = unwrapInvocation {
                    val nameBase = (nameBytes[1] + 1).toByte()
                    val method = MethodLookup.getCached(1851659315) ?: MethodLookup.resolve(
                        142 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                        (28755 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        -802000467, false,
                        decodeName(nameBase.toInt(), nameBase, nameBase.toShort()),
                        arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, charSeed, charKey, builder)
                }
                (started as StringBuilder).append(holder.value)
                // previous starts the delta chain: each later char is built relative to the one
                // before it.
                holder.previous = holder.value
                var table = byteTable
                if (table != null) {
                    val source = table
                    val decoded = ByteArray(source.size)
                    var index = 0
                    while (index < source.size) {
                        decoded[index] = (source[index].toLong() xor XOR_KEY).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                // Decides once, before the loop, whether the remaining chars come from byteTable
                // or shortTable.
                val hasByteTable = table != null
                // The count starts at 1 because the first char is already appended, so the loop
                // adds length - 1 more.
                holder.count = 1
                while (holder.count < length) {
                    if (hasByteTable) {
                        // Reads the entry, then moves the position back one. The char is previous
                        // plus ((entry + addend), narrowed, XOR xorMask); for example previous
                        // 100, entry + addend 3 and xorMask 0 give 103.
                        val encoded = (byteTable!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                        holder.value = holder.previous + ((encoded + addend).toByte().toInt() xor xorMask.toInt())
                    } else {
                        val encoded = (shortTable!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.value = holder.previous + ((encoded + addend).toShort().toInt() xor xorMask.toInt())
                    }
                    builder.append(holder.value)
                    holder.previous = holder.value
                    holder.count++
                }
            }
            return builder.toString()
        }

        // Decodes a string from the encoded char table.
        private fun decodeChars(length: Int, seed: Char, offset: Int): String {
            // holder.index is the loop counter, but only the helper calls below change it.
            val holder = IntHolder()
            // The first pass computes every char as a Long, and the second narrows them into
            // chars.
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val index = holder.index
                // offset + length must stay inside charTable, since each char is read at offset
                // plus its index.
                val character = charTable[offset + index]
                // Turns the char code into a Long that the next helper combines with the position.
                val mixed = unwrapInvocation {
                    val method = MethodLookup.getCached(-723015336) ?: MethodLookup.resolve(
                        112 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        6 - View.resolveSize(0, 0),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        1787546822, false, decodeName(5, 0, 0),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, character.code) as Long
                }
                // Mixes the value with its index, longKey and the seed's code. The base is 0x7B
                // and 7, which is 3, so decodeName(3, 0, 0) gives a one-byte name of value 107.
                values[index] = unwrapInvocation {
                    val nameBase = mask and 7
                    val method = MethodLookup.getCached(-1106379734) ?: MethodLookup.resolve(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 535,
                        3 - AudioTrack.getMinVolume().compareTo(0.0F),
                        TextUtils.indexOf("", "", 0).toChar(),
                        6396340, false,
                        decodeName(nameBase, (nameBase - 3).toByte(), (nameBase - 3).toShort()),
                        arrayOf(
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                    (method as Method).invoke(null, mixed, index.toLong(), longKey, seed.code) as Long
                }
                // The loop has no increment of its own; this call receives holder twice and must
                // move holder.index forward, or the loop never ends.
                unwrapInvocation {
                    val nameBase = (-nameBytes[1]).toByte()
                    val method = MethodLookup.getCached(-1087935850) ?: MethodLookup.resolve(
                        413 - ImageFormat.getBitsPerPixel(0),
                        10 - TextUtils.getTrimmedLength(""),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                        21696264, false,
                        decodeName(nameBase.toInt(), (nameBase - 1).toByte(), (nameBase - 1).toShort()),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                }
            }
            // toInt().toChar() keeps the low 16 bits of each value; for example 0x10041 becomes
            // char code 0x41.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                // The same index-advancing helper drives this pass, so both loops step through the
                // indices in the same way.
                unwrapInvocation {
                    val nameBase = (-nameBytes[1]).toByte()
                    val method = MethodLookup.getCached(-1087935850) ?: MethodLookup.resolve(
                        414 - ((Process.getThreadPriority(0) + 20) shr 6),
                        TextUtils.indexOf("", '0', 0, 0) + 11,
                        View.combineMeasuredStates(0, 0).toChar(),
                        21696264, false,
                        decodeName(nameBase.toInt(), (nameBase - 1).toByte(), (nameBase - 1).toShort()),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                }
            }
            return String(chars)
        }

        // Builds a method name from the name bytes.
        private fun decodeName(base: Int, lengthArg: Byte, countArg: Short): String {
            // Reading of nameBytes starts at lengthArg*4 + 4, and the name has countArg*3 + 1
            // bytes. For example decodeName(5, 0, 0) is a single byte of value 105, and no data is
            // read.
            var index = lengthArg * 4 + 4
            val count = countArg * 3
            val data = nameBytes
            var value = 110 - base
            val out = ByteArray(count + 1)
            var pos: Int
            if (data == null) {
                val start = index
                index++
                value = count + start
                pos = 0
            } else {
                pos = 0
            }
            // Each byte after the first is the running sum of data entries. With lengthArg 0 and
            // countArg 1 the name has four bytes, using data[4] to data[6].
            while (true) {
                out[pos] = value.toByte()
                val next = pos + 1
                if (pos == count) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = data[index]
                index++
                value += delta
                pos = next
            }
        }

        // Decodes a tag from the given bytes, ints or chars through the tag table.
        private fun decodeTag(bytes: ByteArray?, ints: IntArray?, base: Int, chars: CharArray?): String {
            // holder carries the input length and the current index that the helpers step through.
            val holder = IntPair()
            var table = tagTable
            // The per-char helper fills a fresh array; only that local copy, never tagTable, is
            // used for lookups.
            if (table != null) {
                val source = table
                val decoded = CharArray(source.size)
                var index = 0
                while (index < source.size) {
                    decoded[index] = unwrapInvocation {
                        val method = MethodLookup.getCached(884647761) ?: MethodLookup.resolve(
                            47 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            -1965636913, false, "",
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, source[index].code) as Char
                    }
                    index++
                }
                table = decoded
            }
            // A helper derives this offset from charOffsetKey, and it is subtracted from every
            // looked-up char code.
            val shift = unwrapInvocation {
                val method = MethodLookup.getCached(-527748713) ?: MethodLookup.resolve(
                    TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F) + 535,
                    3 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    1592218633, false, decodeTagName(-1, 1, 0),
                    arrayOf(Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, charOffsetKey) as Int
            }
            // The input is read in reverse. In show, the bytes [-126, -127] with base 127 give
            // table indices 0 and then 1, so the tag is table[0] - shift followed by table[1] -
            // shift.
            if (useByteInput) {
                val input = bytes!!
                holder.length = input.size
                val result = CharArray(holder.length)
                holder.index = 0
                while (holder.index < holder.length) {
                    // The table index is the signed byte plus base, so base must lift every byte
                    // into the table's range.
                    result[holder.index] = (table!![input[holder.length - 1 - holder.index] + base].code - shift).toChar()
                    // This loop has no increment either; the helper called with holder twice must
                    // advance holder.index.
                    unwrapInvocation {
                        val method = MethodLookup.getCached(-986271398) ?: MethodLookup.resolve(
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 295,
                            SystemClock.uptimeMillis().compareTo(0L) + 5,
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            2069550276, false, decodeTagName(-1, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                return String(result)
            }
            // Same reverse walk, but the index is the char code minus base.
            if (useCharInput) {
                val input = chars!!
                holder.length = input.size
                val result = CharArray(holder.length)
                holder.index = 0
                while (holder.index < holder.length) {
                    result[holder.index] = (table!![input[holder.length - 1 - holder.index].code - base].code - shift).toChar()
                    unwrapInvocation {
                        val method = MethodLookup.getCached(-986271398) ?: MethodLookup.resolve(
                            ImageFormat.getBitsPerPixel(0) + 297,
                            6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            2069550276, false, decodeTagName(-1, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                return String(result)
            }
            // With both flags false, ints are used with index minus base, and this loop advances
            // its own index.
            val input = ints!!
            holder.length = input.size
            val result = CharArray(holder.length)
            holder.index = 0
            while (holder.index < holder.length) {
                result[holder.index] = (table!![input[holder.length - 1 - holder.index] - base].code - shift).toChar()
                holder.index++
            }
            return String(result)
        }

        // Builds a method name from the tag name bytes.
        private fun decodeTagName(startArg: Short, valueArg: Int, countArg: Byte): String {
            // The name has countArg*3 + 1 bytes and starts at 116 - 4*valueArg. For example (-1,
            // 1, 0) gives one byte of value 112, and (-1, 0, 0) gives 116.
            val count = countArg * 3
            var index = startArg + 4
            val data = tagNameBytes
            var value = 116 - valueArg * 4
            val out = ByteArray(count + 1)
            var pos = -1
            if (data == null) {
                value += count
            }
            while (true) {
                // pos and index are both incremented before use, so the first delta read is
                // data[startArg + 5].
                pos++
                index++
                out[pos] = value.toByte()
                if (pos == count) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += data[index]
            }
        }

        fun getScreenDetails(): ScreenDetails? {
            return screenDetails
        }

        /**
         * Must be called before show; the value is read only when the view is created, so a later
         * change does not refresh an open dialog.
         */
        fun setScreenDetails(screenDetails: ScreenDetails?) {
            this.screenDetails = screenDetails
        }

        /**
         * The Bundle is empty, and the dialog's content comes from companion state instead.
         */
        fun newInstance(): ScreenDetailsDialog {
            var bundle = Bundle()
            return ScreenDetailsDialog().apply {
                arguments = bundle
            }
        }

        fun show(fragmentManager: FragmentManager) {
            // When isDeveloper is false, nothing is shown and no tag is decoded.
            if (DebugSec.isDeveloper())  {
                newInstance().show(
                    fragmentManager,
                    decodeTag(byteArrayOf(-126, -127), null, 127 - PointF.length(0.0F, 0.0F).compareTo(0.0F), null).intern()
                )
            }
        }
    }

    /**
     * Set in onCreateView; holds the inflated layout that the rest of the class reads.
     */
    private var binding: LayoutScreenDetailsDebugBinding? = null
    /**
     * The !! throws if binding is read before onCreateView has run.
     */
    private val currentBinding : LayoutScreenDetailsDebugBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutScreenDetailsDebugBinding.inflate(inflater, container, false)

        val rect = Rect();

        // Fills rect with the visible frame of the dialog window. If the dialog, window or decor
        // view is null, rect stays empty.
        this.dialog?.window?.decorView?.getWindowVisibleDisplayFrame(rect)

        // The minimum width is twice the visible frame width; for example 1080 gives 2160, and an
        // empty rect gives 0.
        currentBinding.rootLayout.minWidth = (rect.width() * 2.0F).toInt()

        return currentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.WideDialog)
        currentBinding.apply {

            // With no details set, this whole block is skipped, but the click listener below is
            // still attached.
            screenDetails?.apply {
                tvPackageName.text = packageName
                tvClassName.text = className
                tvActivityName.text = activityName

                tvUsername.text = UserSession.loginName
                tvDailyLimit.text = UserSession.dailyLimit

                val preference = this@ScreenDetailsDialog.getPreference()

                // The decoded key names the stored boolean that chooses which decoder builds the
                // middle part of the button label.
                val preferenceKey = decodeString(
                    Color.red(0) - 67,
                    Drawable.resolveOpacity(0, 0) - 1854964006,
                    (107 - (KeyEvent.getMaxKeyCode() shr 16)).toShort(),
                    (69 - AudioTrack.getMaxVolume().compareTo(0.0F)).toByte(),
                    Gravity.getAbsoluteGravity(0, 0) - 1112039383
                ).intern()
                val middleText =
                    if (preference.getBooleanDecrypted(preferenceKey, true)) {
                        decodeString(
                            -67 - Gravity.getAbsoluteGravity(0, 0),
                            ViewConfiguration.getScrollFriction().compareTo(0.0F) - 1854964004,
                            (-60 - TextUtils.indexOf("", "", 0)).toShort(),
                            (92 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                            ExpandableListView.getPackedPositionChild(0L) - 1112039414
                        ).intern()
                    } else {
                        decodeChars(
                            5 - Process.getElapsedCpuTime().compareTo(0L),
                            AudioTrack.getMinVolume().compareTo(0.0F).toChar(),
                            1 - SystemClock.elapsedRealtime().compareTo(0L)
                        ).intern()
                    }
                // The label joins three decoded pieces, and only the middle one depends on the
                // stored preference.
                btnShake.text = decodeChars(
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 7,
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    4 - ExpandableListView.getPackedPositionType(0L)
                ).intern() + middleText + decodeString(
                    -70 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    ExpandableListView.getPackedPositionGroup(0L) - 1854964000,
                    (Process.getGidForName("") - 126).toShort(),
                    (113 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
                    TextUtils.indexOf("", "", 0) - 1112039458
                ).intern()

                // Concatenating with the empty string turns VERSION_NAME into a String.
                tvVersion.text = "" + SharedAppBuilder.VERSION_NAME

                tvDeviceInfo.text = UserSession.deviceInfo
            }

            // Opens the API log dialog through this fragment's childFragmentManager, so it is
            // hosted as a child of this dialog.
            btnShake.setSingleClickListener {
                ApiLogDialog.show(childFragmentManager)
            }
        }

        // Runs only when the dialog has a window. The window is made full width with content
        // height, and its position is set to the top-left corner with zero offsets.
        dialog?.window?.let {
            val attributes = it.attributes
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.gravity = (Gravity.LEFT or Gravity.TOP)
            attributes.x = 0
            attributes.y = 0
        }
    }
}
