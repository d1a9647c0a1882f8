/*
 * Carries four navigation arguments, two int codes and two strings, and converts them to and from
 * a Bundle or a SavedStateHandle. The key strings and the toString labels are not literals: each
 * is built at runtime by one of the companion's private decode helpers, from arguments computed by
 * platform calls, and then interned. toBundle and toSavedStateHandle write every field under such
 * a key. fromBundle and fromSavedStateHandle read those keys back, use the constructor defaults
 * for absent keys, and throw for keys that are present but null. The decode helpers share the
 * companion's seeds and tables and fetch their inner steps through MethodLookup, trying
 * MethodLookup.cached before MethodLookup.resolve.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharIntHolder
import app.reflect.CharPermuter
import app.reflect.IntArrayUtils
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Defaults are -1, -1 and an empty string for the first three fields. The verificationType default
 * is produced by decodeTable each time the constructor runs without that argument. As a NavArgs
 * implementation, it is expected to be built from the companion factories as well as directly.
 */
data class SABmvVerifyingFragmentArgs(
    val responseCode : Int = -1,
    val resultCode : Int = -1,
    val accountType : String = "",
    val verificationType : String = decodeTable(
        sign(ExpandableListView.getPackedPositionForChild(0, 0)) + 1,
        (sign(TypedValue.complexToFloat(0)) + 15338).toChar(),
        sign(ViewConfiguration.getZoomControlsTimeout())).intern(),
) : NavArgs {
    /**
     * Writes the two ints with putInt and the two strings with putString. These keys come from
     * decodeTable and decodeShifted, but fromBundle reads them through decodeStream and
     * decodeBlocks. A round trip therefore holds only while each pair of helpers yields equal
     * strings, so a key changed on one side must be changed on the other.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is decoded again on every call rather than stored. intern returns the canonical
        // instance, so equal keys share one String object.
        result.putInt(decodeTable(Color.argb(0, 0, 0, 0) + 1, View.resolveSize(0, 0).toChar(),
            sign(ExpandableListView.getPackedPositionForGroup(0)) + 12).intern(), this.responseCode)
        result.putInt(decodeTable(13 - (android.os.Process.myTid() shr 22),
            (sign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 8681).toChar(),
            9 - android.os.Process.getGidForName("")).intern(), this.resultCode)
        // Shifts run past index four only, so the data passed here contributes nothing beyond that
        // prefix.
        result.putString(decodeShifted(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1,
            charArrayOf()).intern(), this.accountType)
        result.putString(decodeShifted(-TextUtils.indexOf("", '0'), charArrayOf()).intern(),
            this.verificationType)
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, using set for all four fields. The keys are again
     * produced by decodeTable and decodeShifted, and fromSavedStateHandle must read under equal
     * strings.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set(decodeTable(Color.blue(0) + 1, (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
            (android.os.Process.myTid() shr 22) + 12).intern(), this.responseCode)
        result.set(decodeTable(13 - sign(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
            (8680 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
            10 - KeyEvent.getDeadChar(0, 0)).intern(), this.resultCode)
        result.set(decodeShifted(49 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern(),
            this.accountType)
        result.set(decodeShifted(1 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern(),
            this.verificationType)
        return result
    }

    /**
     * Builds the text by appending a decoded label before each field, in the order responseCode,
     * resultCode, accountType, verificationType, then one closing segment. The Int fields are
     * appended through String plus, so they appear in decimal.
     */
    override fun toString(): String {
        var result = decodeShifted(Color.argb(0, 0, 0, 0) + 1, charArrayOf()).intern()
        result += this.responseCode
        result +=
            decodeShifted(KeyEvent.normalizeMetaState(0) + 1, charArrayOf()).intern()
        result += this.resultCode
        result +=
            decodeTable(22 - TextUtils.indexOf("", '0', 0),
                (34681 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                14 - sign(AudioTrack.getMinVolume())).intern()
        result += this.accountType
        result +=
            decodeTable(sign(TypedValue.complexToFloat(0)) + 37,
                (sign(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 2610).toChar(),
                19 - sign(AudioTrack.getMinVolume())).intern()
        result += this.verificationType
        result +=
            decodeTable(56 - TextUtils.getOffsetBefore("", 0),
                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                TextUtils.getCapsMode("", 0, 0) + 1).intern()
        return result
    }

    /**
     * Uses the usual 31-multiplier fold over the same four fields that equals compares, so equal
     * objects hash equally. For example, responseCode 2 and resultCode 3 give 2*31+3 = 65 after
     * the second step. The string hashes are then folded in with wrap-around Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = responseCode
        result = 31 * result + resultCode
        result = 31 * result + accountType.hashCode()
        result = 31 * result + verificationType.hashCode()
        return result
    }

    /**
     * The identity check returns early for the same instance. The is-check rejects null and other
     * types before any field is read, and fields are compared in declaration order, stopping at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this ===
            other) return true
        if (other !is SABmvVerifyingFragmentArgs) return false
        if (this.responseCode != other.responseCode) return false
        if (this.resultCode != other.resultCode) return false
        if (this.accountType != other.accountType) return false
        if (this.verificationType != other.verificationType) return false
        return true
    }

    /**
     * All seeds, tables and key arrays are private vals, set once when the companion initializes
     * and shared by every decode call.
     */
    companion object {
        /**
         * Supplies the per-byte steps that buildName adds to its running value, starting at index
         * 4 - s*2.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Source characters for decodeTable, read at start plus the loop index, so start + length
         * must stay within its size.
         */
        private val charTable = charArrayOf()
        /**
         * Passed unchanged to the scrambling call in decodeTable for every character.
         */
        private val tableSeed = -8502511154983597153L
        /**
         * Used twice in decodeShifted: xor-ed with a constant to seed CharPermuter.permute, and
         * passed raw to the per-character call.
         */
        private val shiftSeed = 6565205362862369369L

        /**
         * Read by buildCompanionName for subtraction steps, and its element at index 2 plus one
         * seeds the name arguments in decodeBlocks and decodeStream.
         */
        private val companionNameBytes = byteArrayOf()
        /**
         * streamSeed, streamMask and streamKey are each xor-ed with the same constant and folded
         * into every character that decodeStream emits.
         */
        private val streamSeed = -1535212710908037142L
        private val streamMask = -1873447299
        private val streamKey = '\u767d'
        /**
         * Round keys for decodeBlocks. Each key is passed through a resolved one-int call before
         * use. Because rounds read indices 0 to 17, the array needs at least eighteen entries.
         */
        private val blockKeys: IntArray? = intArrayOf()

        /**
         * Reads each field only if its key is present, otherwise falling back to the constructor
         * default. Ints use getInt, which per Bundle yields 0 when the stored value has another
         * type. Strings use getString and reject an explicit null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SABmvVerifyingFragmentArgs {
            // Points the Bundle at this class's loader before any get, so values are unparcelled
            // with a loader that can see the app's classes.
            bundle.classLoader =
                SABmvVerifyingFragmentArgs::class.java.classLoader
            val __responseCode : Int
            if (bundle.containsKey(decodeStream(charArrayOf(), charArrayOf(),
                    sign(TypedValue.complexToFloat(0)).toChar(),
                    sign(ExpandableListView.getPackedPositionForGroup(0)), charArrayOf()).intern())) {
                __responseCode =
                    bundle.getInt(decodeStream(charArrayOf(), charArrayOf(),
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        ViewConfiguration.getEdgeSlop() shr 16, charArrayOf()).intern())
            } else {
                // Matches the constructor default, so a missing key and an omitted argument agree.
                __responseCode = -1
            }
            val __resultCode : Int
            if (bundle.containsKey(decodeBlocks(TextUtils.getCapsMode("", 0, 0) + 10, intArrayOf()).intern())) {
                __resultCode = bundle.getInt(decodeBlocks(
                    11 - sign(ViewConfiguration.getZoomControlsTimeout()), intArrayOf()).intern())
            } else {
                __resultCode = -1
            }
            val __accountType : String?
            if (bundle.containsKey(decodeBlocks(ExpandableListView.getPackedPositionChild(0L) + 12,
                    intArrayOf()).intern())) {
                __accountType = bundle.getString(decodeBlocks(11 - (ViewConfiguration.getTapTimeout() shr 16),
                    intArrayOf()).intern())
                // A present key can still map to null; a non-null String field cannot take it, so
                // the method throws instead.
                if (__accountType == null) {
                    throw IllegalArgumentException(decodeStream(charArrayOf(), charArrayOf(),
                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        TextUtils.indexOf("", "", 0) - 2751288, charArrayOf()).intern())
                }
            } else {
                // Same fallback as the constructor default for accountType.
                __accountType = ""
            }
            val __verificationType : String?
            if (bundle.containsKey(decodeBlocks(16 - ExpandableListView.getPackedPositionType(0L),
                    intArrayOf()).intern())) {
                __verificationType = bundle.getString(decodeBlocks(15 - TextUtils.indexOf("", '0'),
                    intArrayOf()).intern())
                if (__verificationType == null) {
                    throw IllegalArgumentException(decodeStream(charArrayOf(), charArrayOf(),
                        (sign(ExpandableListView.getPackedPositionForChild(0, 0)) + 23402).toChar(),
                        ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf()).intern())
                }
            } else {
                // The fallback is rebuilt here with decodeBlocks from two packed ints, not taken
                // from the constructor default. An args object with this key missing equals a
                // default-constructed one only if both paths yield the same string.
                __verificationType = decodeBlocks(1 - View.resolveSize(0, 0),
                    intArrayOf(-1253905868, -1091405470)).intern()
            }
            // Positional order must match the primary constructor: responseCode, resultCode,
            // accountType, verificationType.
            return SABmvVerifyingFragmentArgs(__responseCode, __resultCode, __accountType,
                __verificationType)
        }

        /**
         * Follows the fromBundle pattern on a SavedStateHandle, with one difference: the ints are
         * read as Int?, so a present key holding null throws here too. Absent keys still get -1,
         * -1, an empty string and the decoded verificationType fallback.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SABmvVerifyingFragmentArgs {
            val __responseCode : Int?
            if (savedStateHandle.contains(decodeStream(charArrayOf(), charArrayOf(),
                    View.combineMeasuredStates(0, 0).toChar(), TextUtils.indexOf("", "", 0, 0),
                    charArrayOf()).intern())) {
                // The indexing operator returns the stored value typed by the declared Int?
                // variable.
                __responseCode = savedStateHandle[decodeStream(charArrayOf(), charArrayOf(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    ViewConfiguration.getScrollBarSize() shr 8, charArrayOf()).intern()]
                // A stored null would otherwise reach a non-null Int constructor parameter, so it
                // is rejected with an IllegalArgumentException whose message is decoded too.
                if (__responseCode == null) {
                    throw IllegalArgumentException(decodeBlocks(68 - TextUtils.getOffsetAfter("", 0),
                        intArrayOf()).intern())
                }
            } else {
                __responseCode = -1
            }
            val __resultCode : Int?
            if (savedStateHandle.contains(decodeBlocks(TextUtils.indexOf("", "", 0) + 10, intArrayOf()).intern())) {
                __resultCode = savedStateHandle[decodeBlocks(10 - (ViewConfiguration.getEdgeSlop() shr 16),
                    intArrayOf()).intern()]
                if (__resultCode == null) {
                    throw IllegalArgumentException(decodeStream(charArrayOf(), charArrayOf(),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 37542).toChar(),
                        View.resolveSize(0, 0), charArrayOf()).intern())
                }
            } else {
                __resultCode = -1
            }
            val __accountType : String?
            if (savedStateHandle.contains(decodeBlocks(TextUtils.indexOf("", "", 0, 0) + 11,
                    intArrayOf()).intern())) {
                __accountType = savedStateHandle[decodeBlocks(11 - View.getDefaultSize(0, 0),
                    intArrayOf()).intern()]
                if (__accountType == null) {
                    throw IllegalArgumentException(decodeBlocks(sign(TypedValue.complexToFloat(0)) + 72,
                        intArrayOf()).intern())
                }
            } else {
                __accountType = ""
            }
            val __verificationType : String?
            if (savedStateHandle.contains(decodeBlocks(Drawable.resolveOpacity(0, 0) + 16,
                    intArrayOf()).intern())) {
                __verificationType = savedStateHandle[decodeBlocks(16 - View.getDefaultSize(0, 0),
                    intArrayOf()).intern()]
                if (__verificationType == null) {
                    throw IllegalArgumentException(decodeStream(charArrayOf(), charArrayOf(),
                        sign(TypedValue.complexToFloat(0)).toChar(),
                        -885323295 - Color.argb(0, 0, 0, 0), charArrayOf()).intern())
                }
            } else {
                // Uses the same two ints as fromBundle's fallback, so both factories give the same
                // default for a missing verificationType.
                __verificationType = decodeBlocks(-ImageFormat.getBitsPerPixel(0),
                    intArrayOf(-1253905868, -1091405470)).intern()
            }
            return SABmvVerifyingFragmentArgs(__responseCode, __resultCode, __accountType,
                __verificationType)
        }

        // Signs as -1, 0 or 1, comparing the way the encoded arguments expect.
        private fun sign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * Any NaN fails both comparisons and falls through to -1, for example sign(Float.NaN) ==
         * -1.
         */
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * The Double form keeps the same order of checks, so NaN also maps to -1 here.
         */
        private fun sign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Decodes a string by shifting the characters of [data] with the shift seed.
        private fun decodeShifted(offset: Int, data: CharArray): String {
            // Permutes data with CharPermuter, then rewrites each character from index 4 onward.
            // The first four characters act as a repeating key and are dropped from the result.
            val permuter = CharPermuter()
            val chars = CharPermuter.permute(shiftSeed xor 0xda446ec43d8e9a58uL.toLong(), data, offset)
            // Starts after the four key characters; offset is then position minus four, the
            // zero-based index in the output.
            permuter.position = 4
            while (permuter.position < chars.size) {
                permuter.offset = permuter.position - 4
                val position = permuter.position
                // Pairs each character with key character position % 4; position 6, for example,
                // is combined with chars[2].
                val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
                val shift = permuter.offset.toLong()
                val seed = shiftSeed
                val decoded = try {
                    // A cache miss falls back to MethodLookup.resolve with a name built by
                    // buildName; the result is invoked statically with three Long arguments and
                    // cast to Char.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 106,
                            KeyEvent.getModifierMetaStateMask().toByte() + 7,
                            (View.resolveSize(0, 0) + 53785).toChar(),
                            1294041955, false, buildName(first.toShort(), second, second.toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, mixed, shift, seed) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown and callers see the real exception.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // This call receives the permuter twice and is the only thing in the loop that can
                // advance permuter.position; without that the while loop would not end.
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(60 - Drawable.resolveOpacity(0, 0),
                            KeyEvent.keyCodeFromString("") + 6, (View.MeasureSpec.getMode(0) + 43249).toChar(),
                            -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key characters, so permute must return at least four; with exactly
            // four the result is empty.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes [length] characters of the character table from [start], keyed by [key].
        private fun decodeTable(start: Int, key: Char, length: Int): String {
            // Works in two passes over length characters. The first expands each table character
            // to a Long and scrambles it with its index, tableSeed and key; the second narrows
            // each Long to a Char.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                // The index is captured before the step call below, because that call advances
                // holder.index.
                val index = holder.index
                val tableChar = charTable[start + index]
                val expanded = try {
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodLookup.resolve(112 - (KeyEvent.getMaxKeyCode() shr 16),
                            View.resolveSize(0, 0) + 6, (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            1787546822, false,
                            buildName(first.toShort(), second, (second.toInt() or 0x13).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scrambled = try {
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodLookup.resolve(KeyEvent.keyCodeFromString("") + 535,
                            TextUtils.getTrimmedLength("") + 3,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), 6396340, false,
                            buildName(first.toShort(), second, (second.toInt() or 0x14).toByte().toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, expanded, index.toLong(), tableSeed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stores the full Long; narrowing waits for the second pass.
                values[index] = scrambled
                // Receives the holder twice and advances holder.index, driving the first loop.
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodLookup.resolve(TextUtils.getTrimmedLength("") + 414,
                            TextUtils.getTrimmedLength("") + 10, View.MeasureSpec.getSize(0).toChar(),
                            21696264, false,
                            buildName(first.toShort(), second, (second.toInt() or 0x15).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // Resets the shared holder so the second pass restarts at zero, driven by the same
            // advancing call.
            holder.index = 0
            while (holder.index < length) {
                // toInt then toChar keeps only the low 16 bits; for example 0x10041 becomes char
                // 0x0041.
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodLookup.resolve(Color.argb(0, 0, 0, 0) + 414,
                            10 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), 21696264, false,
                            buildName(first.toShort(), second, (second.toInt() or 0x15).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Length equals the requested length; a zero length yields an empty string without
            // reading charTable.
            return String(chars)
        }

        // Builds a reflected method name from the name bytes.
        private fun buildName(s: Short, b: Byte, s1: Short): String {
            // Emits last + 1 bytes. The first is s1*2 + 67, and each later one adds
            // nameBytes[index], with index starting at 4 - s*2. For example, with s = 1, b = 1 and
            // s1 = 2, the three bytes are 71, then 71 plus nameBytes[2], then that plus
            // nameBytes[3].
            val last = b * 2
            var index = 4 - s * 2
            val bytes: ByteArray? = nameBytes
            var current = s1 * 2 + 67
            val out = ByteArray(last + 1)
            var position = -1
            // With no byte table, index is folded into the start value and advanced once before
            // the loop.
            if (bytes == null) {
                current += index++
            }
            while (true) {
                position++
                out[position] = current.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to 0 through 255, so -1 becomes char 255
                    // rather than a sign-extended value.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val step = bytes!![index]
                index++
                current += step
            }
        }

        // Decodes [length] characters from pairs of ints in [data], using the block keys.
        private fun decodeBlocks(length: Int, data: IntArray): String {
            // Decodes data two ints at a time with a 16-round Feistel network: xor the left half
            // with a round key, mix it, swap halves, undo the last swap, then whiten with keys 16
            // and 17. Each block yields four chars, and the result is cut to length.
            val holder = IntArrayUtils()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            var keys: IntArray? = blockKeys
            // This first unwrap pass only fixes keys.size, which sizes roundKeys below.
            if (keys != null) {
                val size = keys.size
                val unwrapped = IntArray(size)
                for (i in 0 until size) {
                    val key = keys[i]
                    val value = try {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val first = (companionNameBytes[2] + 1).toByte()
                            val second = first
                            method = MethodLookup.resolve((android.os.Process.myPid() shr 22) + 511,
                                3 - TextUtils.indexOf("", "", 0, 0),
                                (37198 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                1742618425, false,
                                buildCompanionName(first.toShort(), second.toInt(),
                                    (second.toInt() or 0x16).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unwrapped[i] = value
                }
                keys = unwrapped
            }
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var sourceKeys: IntArray? = blockKeys
            // Unwraps blockKeys again through the same resolved call, and this copy is what fills
            // roundKeys.
            if (sourceKeys != null) {
                val sourceSize = sourceKeys.size
                val unwrapped = IntArray(sourceSize)
                for (i in 0 until sourceSize) {
                    val key = sourceKeys[i]
                    val value = try {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val first = (companionNameBytes[2] + 1).toByte()
                            val second = first
                            method = MethodLookup.resolve(511 - Drawable.resolveOpacity(0, 0),
                                sign(ViewConfiguration.getScrollFriction()) + 2,
                                (37199 - sign(SystemClock.elapsedRealtimeNanos())).toChar(),
                                1742618425, false,
                                buildCompanionName(first.toShort(), second.toInt(),
                                    (second.toInt() or 0x16).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unwrapped[i] = value
                }
                sourceKeys = unwrapped
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
            holder.index = 0
            while (holder.index < data.size) {
                // Splits both ints into unsigned 16-bit halves, and the next lines join them back;
                // 0x12345678 splits to 0x1234 and 0x5678 and rejoins to the same int.
                block[0] = (data[holder.index] shr 16).toChar()
                block[1] = data[holder.index].toChar()
                block[2] = (data[holder.index + 1] shr 16).toChar()
                block[3] = data[holder.index + 1].toChar()
                holder.left = (block[0].code shl 16) + block[1].code
                holder.right = (block[2].code shl 16) + block[3].code
                // Paired with the call after the rounds, so both reverseKeys calls bracket each
                // block's rounds.
                IntArrayUtils.reverseKeys(roundKeys)
                for (round in 0 until 16) {
                    holder.left = holder.left xor roundKeys[round]
                    // mix depends only on the current left half; the resolved call then combines
                    // it with the holder's state into the new right half.
                    val mixed = IntArrayUtils.mix(holder.left)
                    val next = try {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            // Yields -1, 0 or 1 by comparing thread CPU time with -1; the result
                            // only offsets the lookup argument.
                            val order = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
                            val first = (companionNameBytes[2] + 1).toByte()
                            val second = first
                            method = MethodLookup.resolve(order + 534,
                                ExpandableListView.getPackedPositionType(0L) + 3,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(), -65845012, false,
                                buildCompanionName(first.toShort(), second.toInt(),
                                    (second.toInt() or 0x15).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, mixed, holder, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    holder.left = holder.right
                    holder.right = next
                }
                // Undoes the swap from the sixteenth round before the final whitening with
                // roundKeys[16] and roundKeys[17].
                val swapped = holder.left
                holder.left = holder.right
                holder.right = swapped
                holder.right = holder.right xor roundKeys[16]
                holder.left = holder.left xor roundKeys[17]
                // ushr keeps the high half unsigned, so bit 31 does not smear into the char.
                block[0] = (holder.left ushr 16).toChar()
                block[1] = holder.left.toChar()
                block[2] = (holder.right ushr 16).toChar()
                block[3] = holder.right.toChar()
                IntArrayUtils.reverseKeys(roundKeys)
                // out[index*2 .. index*2+3] lines up with consecutive blocks only if holder.index
                // advances by two per block, matching the two ints consumed.
                out[holder.index * 2] = block[0]
                out[holder.index * 2 + 1] = block[1]
                out[holder.index * 2 + 2] = block[2]
                out[holder.index * 2 + 3] = block[3]
                // Receives the holder twice and is the only step that advances holder.index for
                // the next block.
                try {
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(android.os.Process.getGidForName("") + 25,
                            sign(ExpandableListView.getPackedPositionForChild(0, 0)) + 7,
                            (10249 - TextUtils.indexOf("", "", 0, 0)).toChar(), 1350916317, false,
                            "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Cuts the four-chars-per-block output to length, so a three-character result uses
            // only the first three chars of its block.
            return String(out, 0, length)
        }

        // Decodes [data] with a keystream built from [seed] and [state].
        private fun decodeStream(seed: CharArray, data: CharArray, key: Char, shift: Int, state: CharArray): String {
            // Builds a keystream from copies of seed and state, so the caller's arrays are never
            // changed. Needs at least four seed chars, since index % 4 is read, and at least three
            // state chars.
            val holder = CharIntHolder()
            val length = seed.size
            val seedCopy = CharArray(length)
            val stateLength = state.size
            val stateCopy = CharArray(stateLength)
            System.arraycopy(seed, 0, seedCopy, 0, length)
            System.arraycopy(state, 0, stateCopy, 0, stateLength)
            // Keys the first seed char; xor makes this step reversible with the same key.
            seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
            // shift.toChar() keeps the low 16 bits, so 65537 adds 1, and the sum wraps past 0xFFFF
            // back to 0.
            stateCopy[2] = (stateCopy[2].code + shift.toChar().code).toChar()
            val dataLength = data.size
            val out = CharArray(dataLength)
            holder.index = 0
            while (holder.index < dataLength) {
                // Both index calls read the holder and return positions into stateCopy and
                // seedCopy; they must stay within those arrays.
                val first = try {
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val nameStart = (companionNameBytes[2] + 1).toByte()
                        val nameNext = nameStart
                        method = MethodLookup.resolve(TextUtils.indexOf("", "", 0) + 362,
                            6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (48926 - TextUtils.indexOf("", '0')).toChar(), 1699824844, false,
                            buildCompanionName(nameStart.toShort(), nameNext.toInt(), nameNext.toInt()),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolve(60 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                            (ExpandableListView.getPackedPositionChild(0L) + 43250).toChar(), 1062811721,
                            false, "", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The multiplier 32718 is applied to seed chars before they feed the state update.
                val product = seedCopy[holder.index % 4].code * 32718
                val stateChar = stateCopy[first]
                // Updates the holder from the product and state char; holder.value is then read
                // below.
                try {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val nameStart = (companionNameBytes[2] + 1).toByte()
                        val nameNext = nameStart
                        method = MethodLookup.resolve(374 - Color.argb(0, 0, 0, 0),
                            TextUtils.getCapsMode("", 0, 0) + 6,
                            (android.os.Process.getGidForName("") + 58977).toChar(), -819572188, false,
                            buildCompanionName(nameStart.toShort(), nameNext.toInt(),
                                (nameNext.toInt() or 0x38).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, holder, product, stateChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = seedCopy[second].code * 32718
                val secondStateChar = stateCopy[first]
                val mixed = try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        val nameStart = (companionNameBytes[2] + 1).toByte()
                        val nameNext = nameStart
                        method = MethodLookup.resolve(448 - (android.os.Process.myPid() shr 22),
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            (59491 - KeyEvent.normalizeMetaState(0)).toChar(), -1686416975, false,
                            buildCompanionName(nameStart.toShort(), nameNext.toInt(),
                                (nameNext.toInt() or 0x34).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, secondProduct, secondStateChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The state and seed slots chosen by second are overwritten, so later characters
                // depend on earlier ones and the order of processing matters.
                stateCopy[second] = mixed
                seedCopy[second] = holder.value
                // The three companion terms are the same for every character, so each output char
                // is data xor the current seed char xor one fixed value, truncated to 16 bits.
                out[holder.index] = ((data[holder.index].code xor seedCopy[second].code).toLong() xor
                    (streamSeed xor 0x44faa26c9055767dL) xor
                    (streamMask.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (streamKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike decodeShifted and decodeTable, this loop advances its own index.
                holder.index++
            }
            return String(out)
        }

        // Builds a reflected method name from the companion name bytes.
        private fun buildCompanionName(s: Short, i: Int, i1: Int): String {
            // Output size is 1 - s*3, so s must be zero or negative. The first byte is 122 - i1,
            // and each later byte subtracts companionNameBytes at an index pre-incremented from 3
            // - i*4. For example, s = -1, i = 1 and i1 = 2 give four bytes starting at 120, then
            // 120 minus bytes[0], and so on.
            var index = 3 - i * 4
            var current = 122 - i1
            val scaled = s * 3
            val bytes: ByteArray? = companionNameBytes
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // With no table, the start value is derived from index and last instead of i1.
            if (bytes == null) {
                position = -1
                current = -index + last
            }
            while (true) {
                position++
                index++
                out[position] = current.toByte()
                if (position == last) {
                    // Widens each byte with 0xff, as buildName does, so the name chars stay in 0
                    // through 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                current = -bytes!![index] + current
            }
        }
    }
}
