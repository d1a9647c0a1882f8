/*
 * Carries one BMVModel navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Writing and reading both choose the storage call at runtime by asking whether
 * BMVModel implements Parcelable, then Serializable, and throw UnsupportedOperationException when
 * it is neither. Keys and message texts are built at runtime by the companion's decoders. These
 * decoders read tables and offsets that the companion initializer sets, and they call helper
 * methods fetched through MethodRegistry. Reading requires the key to be present and the stored
 * value to be non-null, and throws IllegalArgumentException otherwise.
 */
package com.veldarex.signup.presentation.signupecbmv

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.bmvbase.data.models.BMVModel
import decoder.CharDecodeCursor
import decoder.DecodeCursor
import decoder.MethodRegistry
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Being a data class, equals, hashCode, copy and component1 all depend only on bmvIntroModel.
 */
data class SignUpECBMVFragmentArgs(
    val bmvIntroModel: BMVModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested first, so a model type that implements both interfaces is stored
        // with putParcelable; the cast below cannot fail because this check already proved
        // assignability.
        if (Parcelable::class.java.isAssignableFrom(BMVModel::class.java)) {
            __result.putParcelable(
                decodeShortString(
                    KeyEvent.getModifierMetaStateMask().toByte() - 38,
                    1867568629 - MotionEvent.axisFromString(""),
                    (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toShort(),
                    View.getDefaultSize(0, 0).toByte(),
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 1004236414
                ).intern(),
                bmvIntroModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BMVModel::class.java)) {
            // Reached only when BMVModel is not Parcelable, so the Serializable cast is likewise
            // backed by the check above it.
            __result.putSerializable(
                decodeShortString(
                    (ViewConfiguration.getEdgeSlop() shr 16) - 39,
                    1867568630 + (Process.myPid() shr 22),
                    (TextUtils.lastIndexOf("", '0') + 1).toShort(),
                    View.MeasureSpec.getSize(0).toByte(),
                    -1004236415 - Color.red(0)
                ).intern(),
                bmvIntroModel as Serializable
            )
        } else {
            // The message is the fully qualified class name followed by a decoded suffix, raised
            // before anything is put into the bundle.
            throw UnsupportedOperationException(BMVModel::class.java.name +
                    decodeShortString(
                        -39 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                        1867568643 - (ViewConfiguration.getTapTimeout() shr 16),
                        (-1 - TextUtils.indexOf("", '0')).toShort(),
                        TypedValue.complexToFloat(0).compareTo(0.0f).toByte(),
                        AudioTrack.getMinVolume().compareTo(0.0f) - 1004236481
                    ).intern())
        }
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // Uses the same Parcelable-then-Serializable order as toBundle; SavedStateHandle.set
        // stores the value object itself under the decoded key.
        if (Parcelable::class.java.isAssignableFrom(BMVModel::class.java)) {
            __result.set(
                decodeShortString(
                    -39 - (KeyEvent.getMaxKeyCode() shr 16),
                    1867568630 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    View.MeasureSpec.getSize(0).toShort(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(),
                    -1004236416 - TextUtils.indexOf("", '0')
                ).intern(),
                bmvIntroModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BMVModel::class.java)) {
            __result.set(
                decodeShortString(
                    View.combineMeasuredStates(0, 0) - 39,
                    1867568631 - Process.getElapsedCpuTime().compareTo(0L),
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 1004236415
                ).intern(),
                bmvIntroModel as Serializable
            )
        } else {
            throw UnsupportedOperationException(BMVModel::class.java.name +
                    decodeShortString(
                        SystemClock.elapsedRealtime().compareTo(0L) - 40,
                        1867568691 - AndroidCharacter.getMirror('0').code,
                        TextUtils.getTrimmedLength("").toShort(),
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                        -1004236481 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ).intern())
        }
        return __result
    }

    /**
     * Produces a decoded prefix, then the model's own toString, then a decoded suffix; intern
     * hands back the pooled instance of each piece.
     */
    override fun toString(): String {
        return decodeShortString(
            -38 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 1867568705,
            View.resolveSizeAndState(0, 0, 0).toShort(),
            (-1 - TextUtils.indexOf("", '0')).toByte(),
            -1004236430 + ExpandableListView.getPackedPositionType(0L)
        ).intern() +
                bmvIntroModel +
                decodeShortString(
                    Process.getGidForName("") - 38,
                    TextUtils.lastIndexOf("", '0', 0) + 1867568744,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort(),
                    TextUtils.getCapsMode("", 0, 0).toByte(),
                    -1004236472 - (ViewConfiguration.getTouchSlop() shr 8)
                ).intern()
    }

    companion object {
        /**
         * Table entries and offsets are XORed with this as longs and then narrowed, so a byte
         * entry is affected only by its low 8 bits, a short entry by its low 16, and an offset by
         * its low 32.
         */
        private const val TABLE_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Read only by decodeMemberName, and only after its first output byte is written, so a
         * call with count 0 never touches it.
         */
        private val stringPool: ByteArray = run {
            val indices = ByteArray(0)
            indices
        }
        private val seedKey = -3209353621422012661L

        /**
         * Stays null; the decoders read it only on branches where byteTable is null.
         */
        private val shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null
        /**
         * keyOffset, indexOffset and charSeed are all passed to the reflected helpers, so decoding
         * depends on initDecoderTables having run first.
         */
        private var keyOffset = 0
        private var indexOffset = 0
        private var charSeed = 0

        /**
         * Runs once when the companion is initialized, which happens before any decoder call from
         * either the instance or the static methods.
         */
        init {
            initDecoderTables()
        }

        private fun initDecoderTables() {
            indexOffset = 1065502521
            keyOffset = -1355977451
            charSeed = -1795816494
            byteTable = byteArrayOf()
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpECBMVFragmentArgs {
            // The class loader must be set before get so that unparcelling can resolve the app's
            // model class.
            bundle.classLoader = SignUpECBMVFragmentArgs::class.java.classLoader
            // A missing key is rejected before any read is attempted.
            if (!bundle.containsKey(decodeCharString(((Process.getThreadPriority(0) + 20) shr 6) + 63521, charArrayOf()).intern())) {
                throw IllegalArgumentException(decodeCharString(SystemClock.elapsedRealtime().compareTo(0L) + 61908, charArrayOf()).intern())
            }
            val bmvModel : BMVModel?
            if (Parcelable::class.java.isAssignableFrom(BMVModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BMVModel::class.java)) {
                // Bundle.get returns an untyped value; the nullable cast lets a stored null pass
                // through to the check below, while a non-null value of another type throws
                // ClassCastException here.
                bmvModel =
                    bundle.get(decodeCharString(63521 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern()) as BMVModel?
            } else {
                throw UnsupportedOperationException(BMVModel::class.java.name +
                        decodeCharString(56984 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf()).intern())
            }
            // A key that is present but maps to null is rejected separately from a missing key.
            if (bmvModel == null) {
                throw IllegalArgumentException(decodeCharString(14503 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern())
            }
            return SignUpECBMVFragmentArgs(bmvModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpECBMVFragmentArgs {
            // Mirrors fromBundle: absence of the key is checked before the typed read.
            if (!savedStateHandle.contains(decodeCharString(63521 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern())) {
                throw IllegalArgumentException(decodeCharString(61908 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern())
            }
            val bmvModel : BMVModel?
            if (Parcelable::class.java.isAssignableFrom(BMVModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BMVModel::class.java)) {
                bmvModel = savedStateHandle.get<BMVModel>(decodeCharString(63521 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf()).intern())
            } else {
                throw UnsupportedOperationException(BMVModel::class.java.name +
                        decodeCharString(56984 - SystemClock.uptimeMillis().compareTo(0L), charArrayOf()).intern())
            }
            // As in fromBundle, a stored null is turned into IllegalArgumentException rather than
            // reaching the constructor.
            if (bmvModel == null) {
                throw IllegalArgumentException(decodeCharString(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 30552, charArrayOf()).intern())
            }
            return SignUpECBMVFragmentArgs(bmvModel)
        }

        // Runs a reflective call and rethrows the wrapped cause, if any.
        private inline fun <T> unwrapInvocation(block: () -> T): T {
            // Method.invoke wraps a target's exception in InvocationTargetException, whose cause
            // is the real error; any Throwable without a cause is rethrown unchanged.
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a string from the byte or short table with the given keys.
        private fun decodeShortString(lengthKey: Int, indexKey: Int, delta: Short, mask: Byte, charKey: Int): String {
            val cursor = DecodeCursor()
            val builder = StringBuilder()
            val offset = keyOffset
            // The length comes from a cached two-int helper, loaded and cached by id on first use,
            // which is given lengthKey and keyOffset.
            var length = unwrapInvocation {
                val method = MethodRegistry.getCachedMethod(-1536757839)
                    ?: MethodRegistry.loadMethod(
                        ViewConfiguration.getScrollFriction().compareTo(0.0f) + 183,
                        6 - KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        436898351, false, decodeMemberName(0, 1, 0),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                (method as Method).invoke(null, lengthKey, offset) as Int
            }
            // A result of -1 means the length is not returned directly and must be read from a
            // table.
            val fromTable = length == -1
            if (fromTable) {
                val source = byteTable
                var table: ByteArray? = source
                if (source != null) {
                    val size = source.size
                    val transformed = ByteArray(size)
                    var i = 0
                    // Each byte is passed through a one-int helper; the transformed copy only
                    // decides whether table is non-null below.
                    while (i < size) {
                        val value = source[i]
                        transformed[i] = unwrapInvocation {
                            val method = MethodRegistry.getCachedMethod(1027704143)
                                ?: MethodRegistry.loadMethod(
                                    Color.green(0) + 344,
                                    5 - TextUtils.lastIndexOf("", '0', 0),
                                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                                    -2094145327, false, "",
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                            (method as Method).invoke(null, value.toInt()) as Byte
                        }
                        i++
                    }
                    table = transformed
                }
                if (table != null) {
                    val rawTable = byteTable
                    val seed = indexOffset
                    // The table index is produced by the same helper as the length, this time from
                    // indexKey and indexOffset.
                    val index = unwrapInvocation {
                        val method = MethodRegistry.getCachedMethod(-1536757839)
                            ?: MethodRegistry.loadMethod(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 184,
                                6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                436898351, false, decodeMemberName(0, 1, 0),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        (method as Method).invoke(null, indexKey, seed) as Int
                    }
                    // The length is the low byte of the masked entry plus the masked keyOffset,
                    // narrowed to a byte, so it lies in -128..127.
                    length = ((rawTable!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                            (keyOffset.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    // The short path indexes directly with indexKey shifted by the masked
                    // indexOffset and narrows to 16 bits, giving -32768..32767.
                    length = ((shortTable!![indexKey + (indexOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK).toInt().toShort() +
                            (keyOffset.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding and returns whatever the builder holds,
            // which is nothing.
            if (length > 0) {
                // Reads run backwards for length-1 entries, so the start sits length-2 places
                // above the base, plus one on the table path; the last read lands exactly on the
                // base.
                cursor.index = indexKey + length - 2 + (indexOffset.toLong() xor TABLE_MASK).toInt() + (if (fromTable) 1 else 0)
                val seed = charSeed
                // The helper receives the cursor, charKey, charSeed and builder and returns the
                // builder; cursor.current then supplies the first character.
                val output = unwrapInvocation {
                    val method = MethodRegistry.getCachedMethod(1851659315)
                        ?: MethodRegistry.loadMethod(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 142,
                            6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (28755 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            -802000467, false, decodeMemberName(0, 0, 0),
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        )
                    (method as Method).invoke(null, cursor, charKey, seed, builder)
                }
                (output as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (table[i].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useByteTable = table != null
                // Counting starts at 1 because the first character is already appended, so the
                // result holds exactly length characters.
                cursor.counter = 1
                while (cursor.counter < length) {
                    if (useByteTable) {
                        val value = (byteTable!![cursor.index--].toLong() xor TABLE_MASK).toInt().toByte()
                        // Each character is the previous code plus ((entry + delta) narrowed, XOR
                        // mask); for example, a previous 'A' (65) with a sum of 2 and mask 1 gives
                        // 65 + 3 = 68, which is 'D'. toChar wraps modulo 65536.
                        cursor.current = (cursor.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![cursor.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        // Same step as above, but the sum keeps 16 bits before the XOR.
                        cursor.current = (cursor.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.counter++
                }
            }
            return builder.toString()
        }

        // Decodes a string from the given encoded characters and key.
        private fun decodeCharString(key: Int, chars: CharArray): String {
            val cursor = CharDecodeCursor()
            // The key is kept on the cursor so the per-character helper can read it.
            cursor.key = key
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            // The loop body never changes cursor.index itself; progress depends on the
            // two-argument helper that receives the cursor.
            while (cursor.index < chars.size) {
                val position = cursor.index
                val c = chars[cursor.index]
                val value = unwrapInvocation {
                    val method = MethodRegistry.getCachedMethod(-80743950)
                        ?: MethodRegistry.loadMethod(
                            36 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                            Color.blue(0) + 6,
                            (36910 - View.combineMeasuredStates(0, 0)).toChar(),
                            1162056812, false, "",
                            arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, c.code, cursor, cursor) as Long
                }
                // Each helper result is further XORed with seedKey combined with a fixed constant
                // before it is stored.
                values[position] = value xor (seedKey xor 0x2513b1a0286094e7L)
                unwrapInvocation {
                    val method = MethodRegistry.getCachedMethod(2115236661)
                        ?: MethodRegistry.loadMethod(
                            30 - (ViewConfiguration.getTouchSlop() shr 8),
                            View.MeasureSpec.getMode(0) + 6,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            -1065380181, false, "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            val decoded = CharArray(length)
            cursor.index = 0
            // The second pass again relies on the same helper to advance cursor.index.
            while (cursor.index < chars.size) {
                // Narrowing through Int to Char keeps only the low 16 bits of each stored long.
                decoded[cursor.index] = values[cursor.index].toInt().toChar()
                unwrapInvocation {
                    val method = MethodRegistry.getCachedMethod(2115236661)
                        ?: MethodRegistry.loadMethod(
                            78 - AndroidCharacter.getMirror('0').code,
                            AudioTrack.getMinVolume().compareTo(0.0f) + 6,
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            -1065380181, false, "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            return String(decoded)
        }

        // Builds the name of a reflectively loaded member from the string pool.
        private fun decodeMemberName(offset: Byte, start: Short, count: Short): String {
            // The first output byte is 110 - 2 * start; for example, start 5 gives 100. Offset 0
            // puts position at 3.
            var value = 110 - start * 2
            var position = 3 - offset * 3
            val scaled = count * 3
            val table = stringPool
            // The buffer holds 1 - 3 * count bytes and the loop stops at index -3 * count; with
            // count 0, one byte is written and the method returns before reading the pool.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (table == null) {
                value = position + last
            }
            while (true) {
                index++
                position++
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later byte equals the previous value plus the pool byte at the next
                // position, so the values accumulate.
                value += table[position]
            }
        }
    }
}
