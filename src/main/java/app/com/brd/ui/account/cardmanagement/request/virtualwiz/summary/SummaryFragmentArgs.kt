/*
 * Wraps one VirtualWizModel as a navigation argument and moves it into and out of a Bundle or
 * SavedStateHandle under a key string that is computed at runtime. The writers choose Parcelable
 * or Serializable storage from VirtualWizModel's declared class and throw
 * UnsupportedOperationException when it is neither. The readers repeat that check and throw
 * IllegalArgumentException when the key is missing or the stored value is null. Every key and
 * message comes from decode or decodeBlock, which build characters from the companion's constants
 * and tables and from methods fetched through MethodLookup and invoked reflectively; unwrapCause
 * rethrows the cause of a failure in those calls.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.summary

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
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
import app.com.brd.ui.account.cardmanagement.request.virtualwiz.custommodel.VirtualWizModel
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor takes a non-null model, so fromBundle and fromSavedStateHandle must reject a
 * null value before they construct one.
 */
data class SummaryFragmentArgs(
    val virtualWizModel: VirtualWizModel
) : NavArgs {
    /**
     * The branch depends on the declared class VirtualWizModel, not on the runtime object, so
     * every call takes the same branch. Parcelable is tested first, so a type that implements both
     * interfaces is stored with putParcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VirtualWizModel::class.java)) {
            // Each argument adds a fixed number to a platform value that is shifted or compared
            // down to a small result. For example, getJumpTapTimeout() shr 16 is 0 for any timeout
            // below 65536, which leaves -32. intern() returns the canonical String instance.
            val key = decode(
                    -32 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    -197559910 - signOf(PointF.length(0f, 0f)),
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 24).toShort(),
                    (TextUtils.indexOf("", "", 0, 0) + 71).toByte(),
                    327806224 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern()
            // The suppression covers the compiler's warning. At runtime the cast succeeds because
            // the enclosing check found that the class implements Parcelable.
            result.putParcelable(key, this.virtualWizModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VirtualWizModel::class.java)) {
            val key = decode(
                    -32 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 197559910,
                    (24 - View.getDefaultSize(0, 0)).toShort(),
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 71).toByte(),
                    327806223 - KeyEvent.getModifierMetaStateMask().toByte()).intern()
            result.putSerializable(key, this.virtualWizModel as Serializable)
        } else {
            // The exception message is the model's class name followed by a decoded suffix. No key
            // is written in this branch.
            throw UnsupportedOperationException(VirtualWizModel::class.java.name +
                    decode(
                            signOf(ViewConfiguration.getScrollFriction()) - 33,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 197559895,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 97).toShort(),
                            (38 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 327806138).intern())
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Follows the same branch order as toBundle but stores with SavedStateHandle.set, so the
        // Parcelable and Serializable branches differ only in the cast.
        if (Parcelable::class.java.isAssignableFrom(VirtualWizModel::class.java)) {
            val key = decode(
                    (ViewConfiguration.getWindowTouchSlop() shr 8) - 32,
                    ExpandableListView.getPackedPositionType(0L) - 197559910,
                    (24 - TextUtils.indexOf("", "", 0, 0)).toShort(),
                    (71 - TextUtils.getOffsetBefore("", 0)).toByte(),
                    327806224 - (ViewConfiguration.getScrollBarSize() shr 8)).intern()
            result.set(key, this.virtualWizModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VirtualWizModel::class.java)) {
            val key = decode(
                    android.os.Process.getElapsedCpuTime().compareTo(0L) - 33,
                    -197559909 - signOf(AudioTrack.getMaxVolume()),
                    (TextUtils.indexOf("", '0') + 25).toShort(),
                    (TextUtils.indexOf("", "") + 71).toByte(),
                    327806224 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).intern()
            result.set(key, this.virtualWizModel as Serializable)
        } else {
            throw UnsupportedOperationException(VirtualWizModel::class.java.name +
                    decode(
                            -32 - TextUtils.indexOf("", "", 0, 0),
                            ExpandableListView.getPackedPositionGroup(0L) - 197559895,
                            (signOf(PointF.length(0f, 0f)) + 96).toShort(),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 36).toByte(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 327806138).intern())
        }
        return result
    }

    /**
     * Builds a decoded prefix, then the model, then a decoded suffix. Nothing is cached, so each
     * call repeats both decodes and their reflective lookups.
     */
    override fun toString(): String {
        val prefix = decode(
                -32 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                View.combineMeasuredStates(0, 0) - 197559833,
                (-28 - Gravity.getAbsoluteGravity(0, 0)).toShort(),
                (-25 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                327806189 + (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern()
        // StringBuilder.append(Any) appends the model's own toString result.
        val builder = StringBuilder(prefix).append(virtualWizModel)
        return builder.append(decode(
                -32 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                -197559797 + signOf(TypedValue.complexToFraction(0, 0f, 0f)),
                (101 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort(),
                (57 - Color.red(0)).toByte(),
                327806147 - TextUtils.getOffsetBefore("", 0)).intern()).toString()
    }

    /**
     * Hashes only the model, which keeps hashCode consistent with equals below.
     */
    override fun hashCode(): Int {
        return virtualWizModel.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryFragmentArgs) return false

        // Equality rests on VirtualWizModel.equals, so two args objects are equal exactly when
        // their models are equal.
        if (virtualWizModel != other.virtualWizModel) return false

        return true
    }

    companion object {
        /**
         * Table entries and the INDEX_KEY and LENGTH_KEY constants are widened to Long, XORed with
         * this mask, and then narrowed. Only the mask's low 8 or 16 bits therefore affect a byte
         * or short entry.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L

        /**
         * decode passes this value to the reflective index method. Its XOR with MASK also shifts
         * every table position decode reads.
         */
        private const val INDEX_KEY = -1528042667

        /**
         * decode passes this value as the seed when it computes the length. Its XOR with MASK is
         * also added to a length read from a table.
         */
        private const val LENGTH_KEY = -1355977428

        /**
         * decode passes this value only to the reflective method that produces the first
         * character.
         */
        private const val CHAR_KEY = 1130069589

        /**
         * The table is non-null and empty, so decode's byte path is chosen and its per-entry loops
         * run zero times.
         */
        private val BYTE_TABLE: ByteArray? = byteArrayOf()

        /**
         * decode reads this table only when BYTE_TABLE is null.
         */
        private val SHORT_TABLE: ShortArray? = null

        /**
         * buildName reads this table only after writing its first byte. With count 0 it returns
         * before any read.
         */
        private val NAME_BYTES = byteArrayOf()

        /**
         * decodeBlock decodes these entries reflectively, and their count sets the size of the
         * round schedule.
         */
        private val BLOCK_KEYS: IntArray? = intArrayOf()

        private val BLOCK_NAME_BYTES = byteArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): SummaryFragmentArgs {
            // A Bundle uses its class loader when it unmarshals a stored Parcelable or
            // Serializable. Setting the loader lets the app's model class be resolved.
            bundle.classLoader = SummaryFragmentArgs::class.java.classLoader
            val __virtualWizModel : VirtualWizModel?
            if (bundle.containsKey(decodeBlock(KeyEvent.normalizeMetaState(0) + 15, intArrayOf()).intern())) {
                if (Parcelable::class.java.isAssignableFrom(VirtualWizModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(VirtualWizModel::class.java)) {
                    // Bundle.get returns the stored object untyped. A value of another type fails
                    // the cast with ClassCastException.
                    __virtualWizModel = bundle.get(
                            decodeBlock(15 - Drawable.resolveOpacity(0, 0), intArrayOf()).intern()) as VirtualWizModel?
                } else {
                    throw UnsupportedOperationException(VirtualWizModel::class.java.name +
                            decodeBlock(signOf(TypedValue.complexToFloat(0)) + 62, intArrayOf()).intern())
                }
                if (__virtualWizModel == null) {
                    throw IllegalArgumentException(decodeBlock(
                            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 77, intArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decodeBlock(
                        88 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf()).intern())
            }

            return SummaryFragmentArgs(
                    __virtualWizModel
            )
        }

        /**
         * Runs the same checks as fromBundle, but rejects an unsupported model type before it
         * reads any value.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SummaryFragmentArgs {
            val __virtualWizModel : VirtualWizModel?
            if (savedStateHandle.contains(decodeBlock(15 - (ViewConfiguration.getTouchSlop() shr 8), intArrayOf()).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(VirtualWizModel::class.java) &&
                        !Serializable::class.java.isAssignableFrom(VirtualWizModel::class.java)) {
                    throw UnsupportedOperationException(VirtualWizModel::class.java.name +
                            decodeBlock(ImageFormat.getBitsPerPixel(0) + 63, intArrayOf()).intern())
                }
                // The index operator calls SavedStateHandle.get, with the type inferred from the
                // declared VirtualWizModel?.
                __virtualWizModel = savedStateHandle[
                        decodeBlock(16 - signOf(ViewConfiguration.getScrollFriction()), intArrayOf()).intern()]
                if (__virtualWizModel == null) {
                    throw IllegalArgumentException(decodeBlock(
                            75 - ImageFormat.getBitsPerPixel(0), intArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decodeBlock(Color.red(0) + 88, intArrayOf()).intern())
            }

            return SummaryFragmentArgs(
                    __virtualWizModel
            )
        }

        /** Decodes an obfuscated string constant from the byte/short tables. */
        private fun decode(start: Int, offset: Int, shift: Short, xorKey: Byte, key: Int): String {
            // The holder carries the shared cursor (index, current, previous, count) between the
            // reflective first-character call and the loop.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val lengthSeed = LENGTH_KEY
            var length = unwrapCause {
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    method = MethodLookup.load(
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 183,
                            6 - (ViewConfiguration.getEdgeSlop() shr 16),
                            signOf(PointF.length(0f, 0f)).toChar(),
                            436898351, false, buildName(0, -1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, start, lengthSeed) as Int
            }
            // A result of -1 is the only value that sends decode to read the length from
            // BYTE_TABLE or SHORT_TABLE at a position derived from offset.
            val hasTable = length == -1
            if (hasTable) {
                // Maps each byte through the reflective single-Int method into a local copy and
                // leaves BYTE_TABLE unchanged. The copy is used only to test for null.
                var table = BYTE_TABLE
                if (table != null) {
                    val source: ByteArray = table
                    val decoded = ByteArray(source.size)
                    for (k in source.indices) {
                        decoded[k] = unwrapCause {
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.load(
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 344,
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                        Drawable.resolveOpacity(0, 0).toChar(),
                                        -2094145327, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, source[k].toInt()) as Byte
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val index = unwrapCause {
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            method = MethodLookup.load(
                                    184 - View.getDefaultSize(0, 0),
                                    6 - signOf(AudioTrack.getMinVolume()),
                                    signOf(PointF.length(0f, 0f)).toChar(),
                                    436898351, false, buildName(0, -1, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, offset, INDEX_KEY) as Int
                    }
                    // Reads the raw BYTE_TABLE entry, not the copy. After adding LENGTH_KEY xor
                    // MASK, the sum is narrowed to a byte, so the length falls in -128..127.
                    length = ((BYTE_TABLE!![index].toLong() xor MASK).toInt().toByte() +
                            (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    length = ((SHORT_TABLE!![offset + (INDEX_KEY.toLong() xor MASK).toInt()].toLong() xor MASK)
                            .toInt().toShort() + (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Points the cursor at the last entry to read. The loop below moves it downward,
                // and a length taken from a table moves the start one place further.
                holder.index = offset + length - 2 + (INDEX_KEY.toLong() xor MASK).toInt() + (if (hasTable) 1 else 0)
                // The call receives the holder, key, CHAR_KEY and the builder. The code then
                // appends holder.current, so the call is the step that sets the first character.
                val firstChars = unwrapCause {
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        method = MethodLookup.load(
                                ImageFormat.getBitsPerPixel(0) + 143,
                                TextUtils.indexOf("", '0') + 7,
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 28755).toChar(),
                                -802000467, false, buildName(1, -1, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, key, CHAR_KEY, builder)
                }
                (firstChars as StringBuilder).append(holder.current)
                // Each later character is computed relative to the previous one, so the previous
                // character must be seeded before the loop.
                holder.previous = holder.current
                // Unlike the copy above, this copy uses a plain XOR with MASK. Only its nullness
                // matters, because the loop rereads entries from BYTE_TABLE itself.
                var table = BYTE_TABLE
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (k in table.indices) {
                        decoded[k] = (table[k].toLong() xor MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = table != null
                holder.count = 1
                // count starts at 1 because one character is already appended, so the loop adds
                // length - 1 more.
                while (holder.count < length) {
                    if (!useBytes) {
                        // The post-decrement reads the current entry and then steps toward the
                        // start of the table.
                        val value = (SHORT_TABLE!![holder.index--].toLong() xor MASK).toInt().toShort()
                        // Worked example: previous code 100, decoded entry 5, shift 24 and xorKey
                        // 71 give (5 + 24) xor 71 = 90, so the new code is 190.
                        holder.current = (holder.previous.code +
                                ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (BYTE_TABLE!![holder.index--].toLong() xor MASK).toInt().toByte()
                        holder.current = (holder.previous.code +
                                ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        /** Decodes an obfuscated string constant stored as 32-bit blocks. */
        private fun decodeBlock(length: Int, data: IntArray): String {
            val state = IntArrayUtils()
            val chunk = CharArray(4)
            // Two chars per Int, so a pair fills four slots.
            val out = CharArray(data.size * 2)
            var keys = BLOCK_KEYS
            if (keys != null) {
                val source: IntArray = keys
                val decoded = IntArray(source.size)
                for (k in source.indices) {
                    decoded[k] = unwrapCause {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            method = MethodLookup.load(
                                    signOf(ViewConfiguration.getScrollFriction()) + 510,
                                    View.resolveSizeAndState(0, 0, 0) + 3,
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 37198).toChar(),
                                    1742618425, false, buildBlockName(-1, 1, 0),
                                    arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, source[k]) as Int
                    }
                }
                keys = decoded
            }
            // The rounds index the schedule up to 17, so it needs at least 18 entries.
            val size = keys!!.size
            val schedule = IntArray(size)
            var scheduleSource = BLOCK_KEYS
            if (scheduleSource != null) {
                val source: IntArray = scheduleSource
                val decoded = IntArray(source.size)
                for (k in source.indices) {
                    decoded[k] = unwrapCause {
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            method = MethodLookup.load(
                                    SystemClock.uptimeMillis().compareTo(0L) + 510,
                                    android.os.Process.getElapsedCpuTime().compareTo(0L) + 2,
                                    ((android.os.Process.myPid() shr 22) + 37198).toChar(),
                                    1742618425, false, buildBlockName(-1, 1, 0),
                                    arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, source[k]) as Int
                    }
                }
                scheduleSource = decoded
            }
            // The rounds and the final XORs read the schedule, which is filled from a second
            // decoded copy of BLOCK_KEYS.
            System.arraycopy(scheduleSource!!, 0, schedule, 0, size)
            state.position = 0
            // The loop body never increments position. The reflective call at the end of each pass
            // receives state and is the only step that can move it.
            while (state.position < data.size) {
                // Splits each Int into a high and a low 16-bit char and rejoins them. For
                // 0x00410042 the chars are 0x41 and 0x42, and left becomes 0x00410042 again.
                chunk[0] = (data[state.position] shr 16).toChar()
                chunk[1] = data[state.position].toChar()
                // Reads data[position + 1], so every pass consumes a full pair.
                chunk[2] = (data[state.position + 1] shr 16).toChar()
                chunk[3] = data[state.position + 1].toChar()
                state.left = (chunk[0].code shl 16) + chunk[1].code
                state.right = (chunk[2].code shl 16) + chunk[3].code
                IntArrayUtils.permute(schedule)
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val next = unwrapCause {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            method = MethodLookup.load(
                                    TextUtils.indexOf("", '0') + 536,
                                    TextUtils.lastIndexOf("", '0', 0) + 4,
                                    (signOf(AudioTrack.getMaxVolume()) - 1).toChar(),
                                    -65845012, false, buildBlockName(-1, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap made in the last round before the final schedule XORs.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr keeps the high half unsigned before it is narrowed to a char.
                chunk[0] = (state.left ushr 16).toChar()
                chunk[1] = state.left.toChar()
                chunk[2] = (state.right ushr 16).toChar()
                chunk[3] = state.right.toChar()
                IntArrayUtils.permute(schedule)
                out[state.position * 2] = chunk[0]
                out[state.position * 2 + 1] = chunk[1]
                out[state.position * 2 + 2] = chunk[2]
                out[state.position * 2 + 3] = chunk[3]
                unwrapCause {
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.load(
                                SystemClock.uptimeMillis().compareTo(0L) + 23,
                                View.combineMeasuredStates(0, 0) + 6,
                                (10249 - Color.blue(0)).toChar(),
                                1350916317, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // out holds twice as many chars as data has Ints, so the caller's length picks the
            // meaningful prefix.
            return String(out, 0, length)
        }

        /**
         * Writes seed * 2 + 108 first, then adds one NAME_BYTES entry for each further byte. The
         * output has 1 - 3 * count bytes. With count 0 it returns one byte and never reads the
         * table. With count -1 and offset -1 it writes four bytes, reading entries 4, 5 and 6.
         */
        private fun buildName(seed: Short, offset: Int, count: Int): String {
            val lengthDelta = count * 3
            val table = NAME_BYTES
            var value = seed * 2 + 108
            var index = offset + 4
            val out = ByteArray(1 - lengthDelta)
            val last = 0 - lengthDelta
            var pos = -1
            while (true) {
                pos++
                index++
                out[pos] = value.toByte()
                if (pos == last) {
                    return asciiString(out)
                }
                value += table[index]
            }
        }

        /**
         * Works like buildName but starts at 101 - seed and advances pos after the length check.
         * With count 0 it likewise returns one byte.
         */
        private fun buildBlockName(offset: Short, seed: Short, count: Int): String {
            val table = BLOCK_NAME_BYTES
            val lengthDelta = count * 3
            var value = 101 - seed
            var index = offset + 4
            val out = ByteArray(1 - lengthDelta)
            val last = 0 - lengthDelta
            var pos = 0
            while (true) {
                index++
                out[pos] = value.toByte()
                if (pos == last) {
                    return asciiString(out)
                }
                pos++
                value += table[index]
            }
        }

        // Each byte becomes one char with a zero high byte.
        private fun asciiString(bytes: ByteArray): String {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }

        /**
         * NaN fails both comparisons and maps to -1, as do negative values. 0f and -0f both map to
         * 0.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapCause(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
