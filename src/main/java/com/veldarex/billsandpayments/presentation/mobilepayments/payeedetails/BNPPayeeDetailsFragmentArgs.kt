/*
 * Carries three navigation arguments, a PrepaidServices.Table, a PrepaidServices.DatasetMTOP and a
 * flag that defaults to false, and moves them into and out of a Bundle or a SavedStateHandle. Keys
 * and error messages are not stored as plain text. The private Keys object and the companion's
 * private helpers rebuild them at runtime from int and char arrays, calling helper methods that
 * MethodLookup resolves by numeric id and reflection. Writers store each object as Parcelable when
 * its declared class implements Parcelable, otherwise as Serializable, and throw when it is
 * neither. Readers require both objects and fall back to false for a missing flag.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.payeedetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import reflect.BlockState
import reflect.CharCursor
import app.reflect.CharIntHolder
import reflect.MethodLookup
import reflect.PairCursor
import java.io.Serializable
import java.lang.reflect.Method

/**
 * NavArgs marks this as a navigation arguments holder. The data-class equals, hashCode and copy
 * are built from the three constructor properties, while toString is overridden below.
 */
data class BNPPayeeDetailsFragmentArgs(
    val table: PrepaidServices.Table,
    val dataSet: PrepaidServices.DatasetMTOP,
    val isFromPayNowDialog: Boolean = false,
) : NavArgs {
    /**
     * Writes each property under a key decoded by Keys. The class checks are made on the declared
     * types, so every call takes the same branch. A type that implements both interfaces is stored
     * as Parcelable, because that test runs first.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PrepaidServices.Table::class.java)) {
            // The length argument is a platform call plus a constant. intern() returns the pooled
            // canonical instance of the decoded key, so repeated calls share one String object.
            result.putParcelable(Keys.decryptBlocks(Drawable.resolveOpacity(0, 0) + 5, intArrayOf()).intern(), this.table as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrepaidServices.Table::class.java)) {
            result.putSerializable(Keys.decryptBlocks(5 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), intArrayOf()).intern(), this.table as Serializable)
        } else {
            // Reached only when Table implements neither interface. The message is the class name
            // followed by a decoded suffix.
            throw UnsupportedOperationException(PrepaidServices.Table::class.java.name + Keys.decodeChars(true, byteArrayOf(), intArrayOf()).intern())
        }
        // Same Parcelable-first rule as for table, applied to the declared DatasetMTOP class.
        if (Parcelable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java)) {
            result.putParcelable(Keys.decryptBlocks(8 - (KeyEvent.getMaxKeyCode() shr 16), intArrayOf()).intern(), this.dataSet as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java)) {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            // The signum of the CPU time (−1, 0 or 1) is added to 7, so a process that has used
            // CPU time asks for 1 + 7 = 8 characters.
            result.putSerializable(Keys.decryptBlocks((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 7, intArrayOf()).intern(), this.dataSet as Serializable)
        } else {
            throw UnsupportedOperationException(PrepaidServices.DatasetMTOP::class.java.name + Keys.decodeChars(true, byteArrayOf(), intArrayOf()).intern())
        }
        // The flag is written with putBoolean directly, without type checks, and its key comes
        // from decodeChars rather than decryptBlocks.
        result.putBoolean(Keys.decodeChars(false, byteArrayOf(), intArrayOf()).intern(), this.isFromPayNowDialog)
        return result
    }

    /**
     * Mirrors toBundle with the same type tests and exceptions, but stores each value through
     * SavedStateHandle.set. The length expressions use different platform calls in the same
     * signum-plus-constant pattern.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PrepaidServices.Table::class.java)) {
            result.set(Keys.decryptBlocks(4 - TextUtils.lastIndexOf("", '0'), intArrayOf()).intern(), this.table as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PrepaidServices.Table::class.java)) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // elapsedRealtime counts up from boot, so its signum is 1 on a running device and the
            // length becomes 5.
            result.set(Keys.decryptBlocks((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 4, intArrayOf()).intern(), this.table as Serializable?)
        } else {
            throw UnsupportedOperationException(PrepaidServices.Table::class.java.name + Keys.decodeChars(true, byteArrayOf(), intArrayOf()).intern())
        }
        if (Parcelable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java)) {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            result.set(Keys.decryptBlocks(9 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1), intArrayOf()).intern(), this.dataSet as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java)) {
            val minVolume = AudioTrack.getMinVolume()
            // getMinVolume compared against zero gives 1, 0 or −1, so a minimum of 0.0 leaves the
            // length at 8 − 0 = 8.
            result.set(Keys.decryptBlocks(8 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), intArrayOf()).intern(), this.dataSet as Serializable?)
        } else {
            throw UnsupportedOperationException(PrepaidServices.DatasetMTOP::class.java.name + Keys.decodeChars(true, byteArrayOf(), intArrayOf()).intern())
        }
        // The flag needs no type test because a Boolean is always storable in a SavedStateHandle.
        result.set(Keys.decodeChars(false, byteArrayOf(), intArrayOf()).intern(), this.isFromPayNowDialog)
        return result
    }

    /**
     * Builds the text by alternating decoded fragments with the three property values in
     * constructor order. The closing fragment comes from decryptBlocks over one two-int block,
     * which yields at most four characters before trimming to the requested length.
     */
    override fun toString(): String {
        return Keys.decodeChars(true, byteArrayOf(), intArrayOf()).intern() + table +
            Keys.decryptBlocks((ViewConfiguration.getPressedStateDuration() shr 16) + 10, intArrayOf()).intern() + dataSet +
            Keys.decodeChars(true, byteArrayOf(), intArrayOf()).intern() + isFromPayNowDialog +
            Keys.decryptBlocks(1 - KeyEvent.getDeadChar(0, 0), intArrayOf(182005815, 349364835)).intern()
    }

    // Argument keys and messages are stored encrypted and decoded at runtime through reflectively resolved helpers.
    private object Keys {
        /**
         * Source bytes for buildName. After the first output character, each one is subtracted
         * from a running value.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Key words for decryptBlocks. Each call maps every entry through a resolved helper into a
         * new array, so this stored array itself is left as loaded.
         */
        private var blockKey: IntArray? = null
        /**
         * Character pool sliced by decodeChars. Like blockKey, it is mapped into a fresh array on
         * every call rather than changed in place.
         */
        private var charTable: CharArray? = null

        /**
         * The initializer runs on first access to Keys, so blockKey and charTable are set before
         * any decoding call. The non-null assertion in decryptBlocks depends on this.
         */
        init {
            loadTables()
        }

        /**
         * Assigns both tables. Calling it again replaces them with fresh arrays, which later
         * decoding calls then use.
         */
        fun loadTables() {
            blockKey = intArrayOf()
            charTable = charArrayOf()
        }

        /**
         * Turns pairs of ints into characters with a 16-round Feistel-style loop and returns the
         * first length characters. Each int holds two 16-bit chars, so two input ints become four
         * output characters. The round keys are first derived by mapping every blockKey entry
         * through a resolved helper. The round combine step and the per-block step that receives
         * the state object are also resolved helpers.
         */
        fun decryptBlocks(length: Int, data: IntArray): String {
            val state = BlockState()
            val block = CharArray(4)
            // The buffer holds two chars per input int; for example 4 ints give 8 chars. length
            // must not exceed this, or the String constructor at the end throws.
            val output = CharArray(data.size * 2)
            var key = blockKey
            if (key != null) {
                val resolved = IntArray(key.size)
                // Each key word is replaced by the helper's Int result. Method.invoke boxes the
                // argument, and the cast unboxes the return value.
                for (i in key.indices) {
                    val value = try {
                        // The numeric id is looked up first. Only when that returns null is the
                        // method resolved from computed numbers, a char, a name from buildName and
                        // the parameter types.
                        var method: Any? = MethodLookup.get(-642622809)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val first = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 510
                            val second = Color.alpha(0) + 3
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val third = (37198 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                            method = MethodLookup.resolve(first, second, third, 1742618425, false, buildName(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, key[i]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so rethrowing the cause surfaces the target's
                        // own exception. Failures without a cause are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    resolved[i] = value
                }
                key = resolved
            }
            // The round-key count comes from this first mapped copy, while the contents are copied
            // from a second copy mapped below. Both copies are made from the same blockKey through
            // the same helper id.
            val keyLength = key!!.size
            val roundKeys = IntArray(keyLength)
            var key2 = blockKey
            if (key2 != null) {
                val resolved = IntArray(key2.size)
                for (i in key2.indices) {
                    val value = try {
                        var method: Any? = MethodLookup.get(-642622809)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                View.getDefaultSize(0, 0) + 511,
                                3 - TextUtils.getTrimmedLength(""),
                                (ImageFormat.getBitsPerPixel(0) + 37199).toChar(),
                                1742618425, false, buildName(0, 0, 0), arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, key2[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolved[i] = value
                }
                key2 = resolved
            }
            // At least 18 words are needed: the rounds read indices 0 to 15 and the closing step
            // reads 16 and 17.
            System.arraycopy(key2, 0, roundKeys, 0, keyLength)
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into a high and a low 16-bit char, and the pairs are joined
                // back into two 32-bit halves. For example 0x00410042 becomes chars 0x0041 and
                // 0x0042, which rejoin to the same int.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // mixKey gets the same roundKeys array before and after every block, so whatever
                // it changes carries over to the blocks that follow.
                BlockState.mixKey(roundKeys)
                // In each of the sixteen rounds, the left half is XORed with that round's key and
                // passed through BlockState.round. The helper then produces the new right half
                // while the old right half moves to the left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.round(state.left)
                    val next = try {
                        var method: Any? = MethodLookup.get(1115630962)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                View.MeasureSpec.getSize(0) + 535,
                                3 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                -65845012, false, buildName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // After the last round the halves are swapped back, then XORed with keys 16 and
                // 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr fills the high bits with zeros, and toChar keeps the low 16 bits of each
                // value.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.mixKey(roundKeys)
                // Four chars per block land at index * 2 onward. When index steps by two, the
                // block read at ints 2k and 2k+1 fills output[4k] to output[4k+3].
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method: Any? = MethodLookup.get(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 24,
                            (ViewConfiguration.getTapTimeout() shr 16) + 6,
                            (10249 - View.getDefaultSize(0, 0)).toChar(),
                            1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are returned, which drops any trailing characters
            // of the last block.
            return String(output, 0, length)
        }

        /**
         * Takes count characters from the mapped charTable starting at offset and applies, in
         * order: a chained per-character mapping when flags is given, a left rotation, an optional
         * reversal, and subtraction of shift from every code. params must hold at least four
         * entries: offset, count, shift, rotation. Rotation before reversal gives a different
         * order than the reverse sequence would.
         */
        fun decodeChars(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
            val cursor = CharCursor()
            val offset = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            if (table != null) {
                val resolved = CharArray(table.size)
                var i = 0
                while (i < table.size) {
                    val ch = table[i]
                    val value = try {
                        var method: Any? = MethodLookup.get(848394456)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 78,
                                5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (10756 - Drawable.resolveOpacity(0, 0)).toChar(),
                                -1929568954, false, buildName(0, 6, 0), arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolved[i] = value
                    i++
                }
                table = resolved
            }
            // offset + count must lie within the mapped table, or arraycopy throws
            // IndexOutOfBoundsException.
            var chars = CharArray(count)
            System.arraycopy(table, offset, chars, 0, count)
            // flags holds one byte per character. A 1 selects one helper and any other value
            // selects the other. Both helpers receive the previous decoded char, starting from the
            // null char, so each output depends on the one before it.
            if (flags != null) {
                val decoded = CharArray(count)
                cursor.position = 0
                var previous = '\u0000'
                // Nothing in this loop changes cursor.position except the helper invoked at its
                // end, which receives the cursor.
                while (cursor.position < count) {
                    if (flags[cursor.position] == 1.toByte()) {
                        val position = cursor.position
                        val ch = chars[cursor.position]
                        val value = try {
                            var method: Any? = MethodLookup.get(-712647920)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    484 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    TextUtils.indexOf("", '0', 0) + 7,
                                    (33512 - TextUtils.indexOf("", "")).toChar(),
                                    1810480782, false, buildName(0, 2, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java),
                                )
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val position = cursor.position
                        val ch = chars[cursor.position]
                        val value = try {
                            var method: Any? = MethodLookup.get(2099920266)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MethodLookup.resolve(
                                    73 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 5,
                                    (18001 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                    -1018800108, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java),
                                )
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // previous is read back from decoded, so the next character chains on this
                    // result whichever helper produced it.
                    previous = decoded[cursor.position]
                    try {
                        var method: Any? = MethodLookup.get(541561906)
                        if (method == null) {
                            val nameLength = nameBytes.size.toByte()
                            method = MethodLookup.resolve(
                                460 - View.MeasureSpec.getSize(0),
                                6 - View.MeasureSpec.getSize(0),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 54380).toChar(),
                                -1641287252, false, buildName(0, nameLength, (nameLength - 4).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Left rotation. With count 5 and rotation 2, "abcde" becomes "cdeab": the first two
            // characters move to the end and the other three to the front. rotation must not
            // exceed count, or split goes negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so "cdeab" would come out as "baedc".
            if (reverse) {
                val reversed = CharArray(count)
                cursor.position = 0
                while (cursor.position < count) {
                    reversed[cursor.position] = chars[count - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            // Each code is lowered by shift and truncated back to 16 bits. With shift 3, 'd'
            // becomes 'a', and a code of 1 would wrap to 0xFFFE.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < count) {
                    chars[cursor.position] = (chars[cursor.position].code - shift).toChar()
                    cursor.position++
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun buildName(start: Int, seed: Byte, count: Int): String {
            val source = nameBytes
            var value = seed + 100
            var sourceIndex = start * 3 + 4
            val last = count * 3
            val result = ByteArray(last + 1)
            var index = 0
            result[index] = value.toByte()
            while (index != last) {
                index++
                value += -source[sourceIndex]
                sourceIndex++
                result[index] = value.toByte()
            }
            // ISO-8859-1 maps every byte to exactly one character, so the name length equals the
            // byte count. Storing through toByte makes the running value wrap modulo 256.
            return String(result, Charsets.ISO_8859_1)
        }
    }

    /**
     * Holds the two readers and the string helpers they use. The constants below are never used as
     * they stand: each is XORed with a fixed long before use.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 52
        /**
         * In decodeStream these three masks are each XORed with the same long, then narrowed to
         * Long, Int and 16-bit widths, and all three are folded into every output char.
         */
        private const val streamMaskLong = 4970463725918451325L
        private const val streamMaskInt = -1873447299
        private const val streamMaskChar = '\ued07'
        /**
         * pairKeyA and pairKeyC feed the shift-and-add terms of decryptPairs after an XOR and a
         * 16-bit mask. pairKeyB and pairKeyD are passed to the round helper as plain char codes.
         */
        private const val pairKeyA = '\u452e'
        private const val pairKeyB = '\u4c82'
        private const val pairKeyC = '\ud2ff'
        private const val pairKeyD = '\u5b3d'

        /**
         * Reads the arguments back from a Bundle. A missing key or a null value for table or
         * dataSet throws IllegalArgumentException, and a declared type that is neither Parcelable
         * nor Serializable throws UnsupportedOperationException. The flag is optional and defaults
         * to false. DEPRECATION is suppressed for the untyped Bundle.get.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): BNPPayeeDetailsFragmentArgs {
            // Bundle.get uses this class loader when it unparcels the app's own classes such as
            // Table and DatasetMTOP.
            bundle.setClassLoader(BNPPayeeDetailsFragmentArgs::class.java.classLoader)
            val table: PrepaidServices.Table?
            val minVolume = AudioTrack.getMinVolume()
            // containsKey is checked before the type test, so a missing key is reported as
            // IllegalArgumentException even when the type itself would be unsupported.
            if (bundle.containsKey(decodeStream(charArrayOf(), charArrayOf(), ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 9128).toChar(), (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1115156202, charArrayOf()).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(PrepaidServices.Table::class.java) && !Serializable::class.java.isAssignableFrom(PrepaidServices.Table::class.java)) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    throw UnsupportedOperationException(PrepaidServices.Table::class.java.name + decodeStream(charArrayOf(), charArrayOf(), (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(), ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern())
                }
                // Bundle.get returns whatever object sits under the key. The nullable cast throws
                // ClassCastException if it is a different type.
                table = bundle.get(decodeStream(charArrayOf(), charArrayOf(), (9128 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(), Color.argb(0, 0, 0, 0) + 1115156202, charArrayOf()).intern()) as PrepaidServices.Table?
                if (table == null) {
                    // A key that is present with a null value gets its own message, separate from
                    // the missing-key message in the else branch.
                    throw IllegalArgumentException(decryptPairs(67 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decryptPairs(78 - KeyEvent.normalizeMetaState(0), charArrayOf()).intern())
            }
            val dataSet: PrepaidServices.DatasetMTOP?
            if (bundle.containsKey(decryptPairs(8 - Color.alpha(0), charArrayOf()).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java) && !Serializable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java)) {
                    throw UnsupportedOperationException(PrepaidServices.DatasetMTOP::class.java.name + decodeStream(charArrayOf(), charArrayOf(), (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(), Color.argb(0, 0, 0, 0), charArrayOf()).intern())
                }
                // Read the same way as table: any stored object is cast, and null is rejected just
                // below.
                dataSet = bundle.get(decryptPairs(8 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern()) as PrepaidServices.DatasetMTOP?
                if (dataSet == null) {
                    throw IllegalArgumentException(decryptPairs(ImageFormat.getBitsPerPixel(0) + 71, charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decryptPairs(81 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf()).intern())
            }
            val isFromPayNowDialog: Boolean
            // getBoolean is reached only when the key exists. For an absent key the flag is set to
            // false directly.
            if (bundle.containsKey(decodeStream(charArrayOf(), charArrayOf(), (63993 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(), TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern())) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                isFromPayNowDialog = bundle.getBoolean(decodeStream(charArrayOf(), charArrayOf(), (TextUtils.getOffsetAfter("", 0) + 63993).toChar(), 1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1), charArrayOf()).intern())
            } else {
                isFromPayNowDialog = false
            }
            // Both objects are known to be non-null here, and the flag is always passed
            // explicitly, so the constructor default is not used.
            return BNPPayeeDetailsFragmentArgs(table, dataSet, isFromPayNowDialog)
        }

        /**
         * Same contract as fromBundle over a SavedStateHandle, with one extra rule: a flag key
         * holding null throws IllegalArgumentException instead of reading as false. No class
         * loader is set here because the handle returns objects as stored.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BNPPayeeDetailsFragmentArgs {
            val table: PrepaidServices.Table?
            if (savedStateHandle.contains(decodeStream(charArrayOf(), charArrayOf(), ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 9128).toChar(), 1115156202 + View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(PrepaidServices.Table::class.java) && !Serializable::class.java.isAssignableFrom(PrepaidServices.Table::class.java)) {
                    throw UnsupportedOperationException(PrepaidServices.Table::class.java.name + decodeStream(charArrayOf(), charArrayOf(), (-1 - Process.getGidForName("")).toChar(), ViewConfiguration.getLongPressTimeout() shr 16, charArrayOf()).intern())
                }
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // get is typed as Any? and then cast, so a stored value of another type throws
                // ClassCastException rather than returning null.
                table = savedStateHandle.get<Any?>(decodeStream(charArrayOf(), charArrayOf(), ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 9127).toChar(), TextUtils.lastIndexOf("", '0', 0, 0) + 1115156203, charArrayOf()).intern()) as PrepaidServices.Table?
                if (table == null) {
                    throw IllegalArgumentException(decodeStream(charArrayOf(), charArrayOf(), (46280 - TextUtils.lastIndexOf("", '0')).toChar(), Color.blue(0), charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decryptPairs(View.MeasureSpec.makeMeasureSpec(0, 0) + 78, charArrayOf()).intern())
            }
            val dataSet: PrepaidServices.DatasetMTOP?
            if (savedStateHandle.contains(decryptPairs(View.resolveSizeAndState(0, 0, 0) + 8, charArrayOf()).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java) && !Serializable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java)) {
                    val name = PrepaidServices.DatasetMTOP::class.java.name
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    throw UnsupportedOperationException(name + decodeStream(charArrayOf(), charArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1, charArrayOf()).intern())
                }
                // As for table: the value is cast to the nullable type, and null is rejected with
                // a message decoded by decodeStream.
                dataSet = savedStateHandle.get<Any?>(decryptPairs(8 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern()) as PrepaidServices.DatasetMTOP?
                if (dataSet == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    throw IllegalArgumentException(decodeStream(charArrayOf(), charArrayOf(), (24358 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(), -1636505229 - KeyEvent.normalizeMetaState(0), charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decryptPairs(View.resolveSizeAndState(0, 0, 0) + 81, charArrayOf()).intern())
            }
            val isFromPayNowDialog: Boolean
            if (savedStateHandle.contains(decodeStream(charArrayOf(), charArrayOf(), ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 63993).toChar(), KeyEvent.normalizeMetaState(0), charArrayOf()).intern())) {
                val uptimeMillis = SystemClock.uptimeMillis()
                // The cast to Boolean? accepts null, which is rejected below. A value of any other
                // type throws ClassCastException.
                val value = savedStateHandle.get<Any?>(decodeStream(charArrayOf(), charArrayOf(), (63994 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(), View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern()) as Boolean?
                if (value == null) {
                    throw IllegalArgumentException(decodeStream(charArrayOf(), charArrayOf(), Drawable.resolveOpacity(0, 0).toChar(), View.resolveSize(0, 0), charArrayOf()).intern())
                }
                isFromPayNowDialog = value
            } else {
                isFromPayNowDialog = false
            }
            return BNPPayeeDetailsFragmentArgs(table, dataSet, isFromPayNowDialog)
        }

        /**
         * Processes data two chars at a time through 16 rounds and returns the first length
         * characters. Each round updates the right char from the left one, then the left from the
         * new right, using a sum that starts at 58224 and falls by 40503 per round: 17721 after
         * the first round, −22782 after the second, and −589824 after the sixteenth. The combine
         * step is a resolved helper that takes the mixed and shifted values and a key char.
         */
        private fun decryptPairs(length: Int, data: CharArray): String {
            val cursor = PairCursor()
            val output = CharArray(data.size)
            cursor.position = 0
            val pair = CharArray(2)
            // data must have an even size, since pair[1] reads position + 1.
            while (cursor.position < data.size) {
                pair[0] = data[cursor.position]
                pair[1] = data[cursor.position + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The arithmetic is done in Int on 16-bit codes: left shifted by 4, plus a
                    // 16-bit key term, XORed with left plus the sum. The helper's Char result
                    // keeps the new half within 16 bits.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) + ((pairKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    // ushr 5 drops the low five bits, giving the second input of the combine
                    // helper.
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        var method: Any? = MethodLookup.get(-1840227751)
                        if (method == null) {
                            val first = ((Process.getThreadPriority(0) + 20) shr 6) + 392
                            val second = TextUtils.indexOf("", '0', 0, 0) + 11
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val third = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 52782).toChar()
                            val nameLength = nameBytes.size.toByte()
                            val nameOffset = (nameLength - 4).toByte()
                            method = MethodLookup.resolve(
                                first, second, third, 742145991, false, buildName(nameLength, nameOffset, nameOffset.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, pairKeyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    // The left half is updated from the right half computed earlier in this same
                    // round, not the one the round started with.
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + ((pairKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method: Any? = MethodLookup.get(-1840227751)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 392
                            val second = 10 - TextUtils.getOffsetAfter("", 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val third = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 52782).toChar()
                            val nameLength = nameBytes.size.toByte()
                            val nameOffset = (nameLength - 4).toByte()
                            method = MethodLookup.resolve(
                                first, second, third, 742145991, false, buildName(nameLength, nameOffset, nameOffset.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, pairKeyD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // Each pair is written back at the positions it was read from, so output stays
                // aligned with data.
                output[cursor.position] = pair[0]
                output[cursor.position + 1] = pair[1]
                // This helper receives the cursor. Nothing else in the loop changes
                // cursor.position.
                try {
                    var method: Any? = MethodLookup.get(874239138)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            408 - (Process.myTid() shr 22),
                            Drawable.resolveOpacity(0, 0) + 6,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            -1971867332, false, buildName(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is trimmed to length, which must not exceed data.size.
            return String(output, 0, length)
        }

        /**
         * Decodes data one char at a time with a keystream built from copies of seed and table, so
         * the caller's arrays are not modified. mask is folded into the first seed char, and
         * offset into table[2], before the loop. At each position, two helpers pick indices from
         * the state, two more update the state and the table from seed and table chars, and the
         * output char is the data char XORed with the updated seed char and three fixed masks.
         */
        private fun decodeStream(seed: CharArray, data: CharArray, mask: Char, offset: Int, table: CharArray): String {
            val state = CharIntHolder()
            val seedLength = seed.size
            val seedCopy = CharArray(seedLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // seed must have at least four chars once data reaches four positions, because of
            // state.index % 4 below. table needs at least three chars because of index 2.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            // Only the low 16 bits of offset are added. For example, an offset of 0x10005 adds 5,
            // and toChar truncates the sum as well.
            tableCopy[2] = (tableCopy[2].code + (offset and 0xFFFF)).toChar()
            val output = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                val first: Int
                val second: Int
                try {
                    var method: Any? = MethodLookup.get(-616750766)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 361,
                            6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 48927).toChar(),
                            1699824844, false, buildName(0, 0, 0), arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    // first indexes tableCopy and second indexes both arrays. Both come from
                    // helpers that read the shared state object.
                    first = (method as Method).invoke(null, state) as Int
                    var method2: Any? = MethodLookup.get(-2127209001)
                    if (method2 == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method2 = MethodLookup.resolve(
                            61 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (43249 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            1062811721, false, "", arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    second = (method2 as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed char cycles every four positions, so positions 0, 4 and 8 all use
                // seedCopy[0]. Its product with 32718 goes, together with a table char, to a
                // helper that receives the state.
                val product = seedCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method: Any? = MethodLookup.get(1900689338)
                    if (method == null) {
                        val first2 = 374 - ExpandableListView.getPackedPositionType(0L)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val second2 = 7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        val third = (58976 - KeyEvent.normalizeMetaState(0)).toChar()
                        method = MethodLookup.resolve(
                            first2, second2, third, -819572188, false, buildName((nameSeed + 4).toByte(), 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val product2 = seedCopy[second].code * 32718
                val tableChar2 = tableCopy[first]
                val mixedChar = try {
                    var method: Any? = MethodLookup.get(622277679)
                    if (method == null) {
                        val first2 = TextUtils.indexOf("", '0', 0, 0) + 449
                        val second2 = Color.blue(0) + 6
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val third = (59491 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                        method = MethodLookup.resolve(
                            first2, second2, third, -1686416975, false, buildName(nameSeed.toByte(), 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, product2, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The entries at second are overwritten, so later positions see the updated
                // keystream. state.value is read only after the helpers above have received the
                // state.
                tableCopy[second] = mixedChar
                seedCopy[second] = state.value
                // The XOR is carried out in Long and narrowed with toInt().toChar(), so only the
                // low 16 bits reach the output. The three mask terms are the same at every
                // position.
                val mixed = (data[state.index].code xor seedCopy[second].code).toLong() xor
                    (streamMaskLong xor 0x44faa26c9055767dL) xor
                    (streamMaskInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    ((streamMaskChar.code.toLong() xor 0x44faa26c9055767dL).toInt() and 0xFFFF).toLong()
                // Each position produces exactly one char, so the result has the same length as
                // data.
                output[state.index] = mixed.toInt().toChar()
                state.index++
            }
            return String(output)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun buildName(seed: Byte, start: Byte, count: Int): String {
            var value = 122 - seed
            val source = nameBytes
            val last = count * 2
            var sourceIndex = 4 - start * 4
            val result = ByteArray(last + 1)
            var index = 0
            result[index] = value.toByte()
            while (index != last) {
                value = -source[sourceIndex] + value
                sourceIndex++
                index++
                result[index] = value.toByte()
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
