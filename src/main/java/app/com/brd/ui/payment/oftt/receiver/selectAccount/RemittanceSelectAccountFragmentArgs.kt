/*
 * Carries one SelectAccountDataModel as a navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle. Writing picks the Parcelable or Serializable form from the interfaces the
 * model class implements. Reading checks that the key is present and the model type is supported
 * before it casts. Every key and message is built at runtime by decode or decodeChars, which call
 * helper methods found through MethodLookup and invoked by reflection. byteLookupName and
 * charLookupName build the name strings passed to those lookups.
 */
package app.com.brd.ui.payment.oftt.receiver.selectAccount

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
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
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.payment.oftt.receiver.model.SelectAccountDataModel
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The single constructor property is required and non-null; equals, hashCode and copy come from
 * the data class, while toString is overridden below.
 */
data class RemittanceSelectAccountFragmentArgs(
    val accountData: SelectAccountDataModel
) : NavArgs {
    /**
     * The Parcelable check runs first, so a model implementing both interfaces is stored as
     * Parcelable. The test is made on the declared class, not on the runtime instance.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SelectAccountDataModel::class.java)) {
            // The key is built by decode and interned, so equal keys share one String instance.
            result.putParcelable(decode(TextUtils.indexOf("", "", 0) - 58, -1766101420 - (ViewConfiguration.getTouchSlop() shr 8), (115 - TextUtils.indexOf("", '0', 0, 0)).toShort(), TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toByte(), -1661616168 - AndroidCharacter.getMirror('0').code).intern(), this.accountData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectAccountDataModel::class.java)) {
            result.putSerializable(decode(-59 - Process.getGidForName(""), TextUtils.indexOf("", "", 0) - 1766101420, (TextUtils.getOffsetAfter("", 0) + 116).toShort(), (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(), -1661616216 - (ViewConfiguration.getTouchSlop() shr 8)).intern(), this.accountData as Serializable)
        } else {
            // Reached only when the model class implements neither interface; the message is the
            // class's fully qualified name followed by a decoded suffix.
            throw UnsupportedOperationException(SelectAccountDataModel::class.java.name + decode(TextUtils.getOffsetAfter("", 0) - 7, View.MeasureSpec.getSize(0) - 1766101410, (17 - TextUtils.indexOf("", "", 0, 0)).toShort(), TextUtils.indexOf("", "", 0).toByte(), View.getDefaultSize(0, 0) - 1661616281).intern())
        }
        return result
    }

    /**
     * Follows the same branch order as toBundle, but stores through SavedStateHandle.set; the cast
     * still picks the interface type for the stored value.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SelectAccountDataModel::class.java)) {
            result.set(decode(-57 - SystemClock.elapsedRealtime().compareTo(0L), -1766101420 - (ViewConfiguration.getTouchSlop() shr 8), ((ViewConfiguration.getLongPressTimeout() shr 16) + 116).toShort(), TextUtils.getTrimmedLength("").toByte(), TextUtils.getTrimmedLength("") - 1661616216).intern(), this.accountData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectAccountDataModel::class.java)) {
            result.set(decode(-58 - View.resolveSizeAndState(0, 0, 0), -1766101420 - TextUtils.getOffsetBefore("", 0), (116 - TextUtils.getTrimmedLength("")).toShort(), (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(), -1661616216 - (ViewConfiguration.getTouchSlop() shr 8)).intern(), this.accountData as Serializable)
        } else {
            throw UnsupportedOperationException(SelectAccountDataModel::class.java.name + decode(Process.getElapsedCpuTime().compareTo(0L) - 8, View.resolveSizeAndState(0, 0, 0) - 1766101410, (17 - TextUtils.getOffsetAfter("", 0)).toShort(), (ViewConfiguration.getFadingEdgeLength() shr 16).toByte(), Gravity.getAbsoluteGravity(0, 0) - 1661616281).intern())
        }
        return result
    }

    /**
     * Joins a decoded prefix, the model's own toString output and a decoded suffix.
     */
    override fun toString(): String {
        return decode(-21 - ExpandableListView.getPackedPositionGroup(0L), TextUtils.lastIndexOf("", '0', 0) - 1766101348, (Color.green(0) + 1).toShort(), View.combineMeasuredStates(0, 0).toByte(), -1661616230 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).intern() + this.accountData + decode((Process.myTid() shr 22) - 68, -1766101302 - Color.argb(0, 0, 0, 0), (-93 - Gravity.getAbsoluteGravity(0, 0)).toShort(), (TextUtils.indexOf("", '0') + 1).toByte(), View.combineMeasuredStates(0, 0) - 1661616272).intern()
    }

    /**
     * Holds the keys and tables shared by the four private string builders and the two static
     * factory methods.
     */
    companion object {
        /**
         * BYTE_KEY is XORed with table entries and with offsetKey and lengthKey; toInt, toByte and
         * toShort then keep only the low bits.
         */
        private const val BYTE_KEY = 0x2b0eaabdaf2d6d33L
        private const val CHAR_KEY = 0x6ca76092893fc2dL

        /**
         * Both name tables are empty but not null, so the null branches in the name builders are
         * skipped.
         */
        private val byteNameTable: ByteArray? = byteArrayOf()
        private val charNameTable: ByteArray? = byteArrayOf()

        private val offsetKey = -966132577
        private val lengthKey = -1355977354
        private val seedKey = -869847670
        /**
         * When encodedBytes is non-null, decode reads it; encodedShorts is read only in the
         * branches taken when that byte table is null.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null

        /**
         * Each char key is XORed with CHAR_KEY and cut back to a char before it is added in the
         * decodeChars rounds.
         */
        private val secondAddKey = '\u6b60'
        private val secondMixKey = '\ued30'
        private val firstAddKey = '\u8f2d'
        private val firstMixKey = '\u950f'

        /**
         * Throws IllegalArgumentException if the key is missing or maps to null, and
         * UnsupportedOperationException if the model class is neither Parcelable nor Serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemittanceSelectAccountFragmentArgs {
            // Sets the bundle's class loader to this class's loader so the model class can be
            // resolved when the stored value is read back.
            bundle.classLoader = RemittanceSelectAccountFragmentArgs::class.java.classLoader
            if (!bundle.containsKey(decodeChars(TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 11, charArrayOf()).intern())) {
                throw IllegalArgumentException(decodeChars(TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 84, charArrayOf()).intern())
            }
            // Runs after the key check, so a missing key is reported before an unsupported type.
            if (!Parcelable::class.java.isAssignableFrom(SelectAccountDataModel::class.java) && !Serializable::class.java.isAssignableFrom(SelectAccountDataModel::class.java)) {
                throw UnsupportedOperationException(SelectAccountDataModel::class.java.name + decodeChars(62 - TextUtils.indexOf("", "", 0), charArrayOf()).intern())
            }
            // The value is cast to the nullable model type; a stored null reaches the elvis throw,
            // and a value of another type fails the cast with ClassCastException.
            return RemittanceSelectAccountFragmentArgs((bundle.get(decodeChars(11 - Color.red(0), charArrayOf()).intern()) as SelectAccountDataModel?) ?: throw IllegalArgumentException(decodeChars(73 - Color.argb(0, 0, 0, 0), charArrayOf()).intern()))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RemittanceSelectAccountFragmentArgs {
            if (!savedStateHandle.contains(decodeChars(11 - View.MeasureSpec.getMode(0), charArrayOf()).intern())) {
                throw IllegalArgumentException(decodeChars(83 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(SelectAccountDataModel::class.java) && !Serializable::class.java.isAssignableFrom(SelectAccountDataModel::class.java)) {
                throw UnsupportedOperationException(SelectAccountDataModel::class.java.name + decodeChars(62 - TextUtils.indexOf("", "", 0), charArrayOf()).intern())
            }
            return RemittanceSelectAccountFragmentArgs(savedStateHandle.get<SelectAccountDataModel>(decodeChars(12 - Process.getElapsedCpuTime().compareTo(0L), charArrayOf()).intern()) ?: throw IllegalArgumentException(decodeChars(72 + View.getDefaultSize(0, 0), charArrayOf()).intern()))
        }

        /** Rebuilds an obfuscated string from the encoded byte or short table. */
        private fun decode(lengthSeed: Int, offset: Int, delta: Short, mask: Byte, seed: Int): String {
            // CounterHolder carries the shared position, count and previous and current chars
            // between this loop and the reflected helper.
            val state = CounterHolder()
            val builder = StringBuilder()
            // MethodLookup.find returns a cached helper by id, or MethodLookup.load resolves it;
            // the result is invoked with a null receiver, so it must be static.
            var length = try {
                val method = MethodLookup.find(-1536757839) ?: MethodLookup.load(
                    (ViewConfiguration.getTouchSlop() shr 8) + 184,
                    5 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    436898351, false, byteLookupName(-1, 0, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception in its cause, which is rethrown so
                // callers see the original exception.
                throw e.cause ?: e
            }
            // A length of -1 means the length must be read from the tables instead; the flag also
            // moves the start position one place later.
            val unresolved = length == -1
            if (unresolved) {
                // Only whether table is null matters after this block; it picks the byte or short
                // source below.
                var table = encodedBytes
                if (table != null) {
                    val transformed = ByteArray(table.size)
                    for (index in table.indices) {
                        transformed[index] = try {
                            val method = MethodLookup.find(1027704143) ?: MethodLookup.load(
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 343,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = transformed
                }
                length = if (table != null) {
                    val index = try {
                        val method = MethodLookup.find(-1536757839) ?: MethodLookup.load(
                            184 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            6 - TextUtils.indexOf("", "", 0),
                            Color.blue(0).toChar(),
                            436898351, false, byteLookupName(-1, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((encodedBytes!![index].toLong() xor BYTE_KEY).toInt().toByte() + (lengthKey.toLong() xor BYTE_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (offsetKey.toLong() xor BYTE_KEY).toInt()].toLong() xor BYTE_KEY).toInt().toShort() + (lengthKey.toLong() xor BYTE_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // position starts at the last table entry of this string and moves down by one per
                // char at the reads below.
                state.position = offset + length - 2 + (offsetKey.toLong() xor BYTE_KEY).toInt() + if (unresolved) 1 else 0
                // The reflected helper receives the state, seed, seedKey and builder, returns the
                // builder, and its chosen first char is read from state.current.
                val target = try {
                    val method = MethodLookup.find(1851659315) ?: MethodLookup.load(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 142,
                        6 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        (28756 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                        -802000467, false, byteLookupName(-1, 1, 0),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                    )
                    (method as Method).invoke(null, state, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // previous seeds the running sum that every later char is built from.
                state.previous = state.current
                var table = encodedBytes
                if (table != null) {
                    val xored = ByteArray(table.size)
                    for (index in table.indices) {
                        xored[index] = (table[index].toLong() xor BYTE_KEY).toInt().toByte()
                    }
                    table = xored
                }
                val useBytes = table != null
                // count starts at 1 because the first char has already been appended.
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.position--].toLong() xor BYTE_KEY).toInt().toByte()
                        // Each char is previous plus ((value + delta) cut to a byte, XOR mask);
                        // for example, previous 100, value + delta 5 and mask 1 give 5 xor 1 = 4,
                        // so the char code is 104.
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor BYTE_KEY).toInt().toShort()
                        // The short branch works the same way but keeps 16 bits of value + delta
                        // before the XOR.
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /** Rebuilds an obfuscated string from pairs of enciphered chars, 16 rounds per pair. */
        private fun decodeChars(length: Int, encoded: CharArray): String {
            val position = PositionHolder()
            val result = CharArray(encoded.size)
            position.index = 0
            val block = CharArray(2)
            while (position.index < encoded.size) {
                block[0] = encoded[position.index]
                block[1] = encoded[position.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
                // -589824; it is never masked.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = block[1]
                    val first = block[0]
                    // Mixes the first char with sum, with its own value shifted left by 4 plus the
                    // key, and (below) with its value shifted right by 5; the helper combines
                    // these with the second char.
                    val mixed = (first.code + sum) xor ((first.code shl 4) + (firstAddKey.code.toLong() xor CHAR_KEY).toInt().toChar().code)
                    val shifted = first.code ushr 5
                    val newSecond = try {
                        val method = MethodLookup.find(-1840227751) ?: MethodLookup.load(
                            392 - Drawable.resolveOpacity(0, 0),
                            11 - Process.getElapsedCpuTime().compareTo(0L),
                            (TextUtils.getOffsetBefore("", 0) + 52783).toChar(),
                            742145991, false, charLookupName(1, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, second.code, mixed, shifted, firstMixKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newSecond
                    // The second half-round repeats the mix with the updated second char and
                    // updates the first char, so the order of the two halves must not change.
                    val other = block[0]
                    val mixedSecond = (newSecond.code + sum) xor ((newSecond.code shl 4) + (secondAddKey.code.toLong() xor CHAR_KEY).toInt().toChar().code)
                    val shiftedSecond = newSecond.code ushr 5
                    val newFirst = try {
                        val method = MethodLookup.find(-1840227751) ?: MethodLookup.load(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 392,
                            9 - TextUtils.lastIndexOf("", '0'),
                            (TextUtils.lastIndexOf("", '0', 0) + 52784).toChar(),
                            742145991, false, charLookupName(1, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, other.code, mixedSecond, shiftedSecond, secondMixKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newFirst
                    sum -= 40503
                }
                // The finished pair is written at the same positions it was read from.
                result[position.index] = block[0]
                result[position.index + 1] = block[1]
                // Nothing else in the loop changes position.index, so this reflected call is what
                // moves on to the next pair; without it the loop never ends.
                try {
                    val method = MethodLookup.find(874239138) ?: MethodLookup.load(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 408,
                        7 - SystemClock.elapsedRealtime().compareTo(0L),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        -1971867332, false, charLookupName(0, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result, 0, length)
        }

        /** Builds the name of a reflective helper used by [decode]. */
        private fun byteLookupName(seed: Int, start: Short, size: Short): String {
            var index = seed + 4
            val last = size * 2
            val table = byteNameTable
            var value = start * 2 + 108
            val out = ByteArray(last + 1)
            var position = 0
            // With a null table the first byte is raised by last; any size above zero would then
            // fail at table!!.
            if (table == null) {
                value = last + value
            }
            while (true) {
                index++
                out[position] = value.toByte()
                // With size 0, last is 0, so the loop writes one byte and returns before it reads
                // the table.
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                value += table!![index]
            }
        }

        /** Builds the name of a reflective helper used by [decodeChars]. */
        private fun charLookupName(seed: Int, start: Short, size: Int): String {
            val table = charNameTable
            val count = size * 4
            var index = start * 2 + 4
            var value = 121 - seed * 3
            val out = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            if (table == null) {
                // With a null table the start value becomes index minus value; later bytes would
                // then fail at table!!.
                value = index + -value
                index++
                position = -1
            }
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later byte subtracts the next table entry from the previous value.
                value += -table!![index]
                index++
            }
        }
    }
}
