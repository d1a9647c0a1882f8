/*
 * Holds one ScheduleContent navigation argument and moves it into and out of a Bundle or
 * SavedStateHandle, choosing Parcelable or Serializable storage by checking the ScheduleContent
 * class at runtime. Entry keys, error messages and the toString text are not literals: the
 * companion builds them at call time, with декодиран reading masked byte or short tables and
 * decodeKeyed mapping characters, both through helper methods found by MethodLookup and invoked by
 * reflection. The companion's key fields are set once in init, before any decoding can run. A
 * round trip through toBundle and fromBundle, or toSavedStateHandle and fromSavedStateHandle,
 * works only if the writer and the reader decode to the same key string.
 */
package app.com.brd.ui.payment.schedulepayment.add.companies

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import java.io.Serializable
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.PositionHolder

/**
 * As a data class, equals, hashCode and copy are generated from item alone; toString is overridden
 * below.
 */
data class RegisteredCompaniesFragmentArgs(
    val item: ScheduleContent
) : NavArgs {
    /**
     * Parcelable wins: a ScheduleContent that implements both interfaces is stored with
     * putParcelable. If it implements neither, UnsupportedOperationException is thrown before
     * anything is written. The suppression covers the casts, which are only reached after the
     * matching isAssignableFrom check.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared ScheduleContent class, not on the runtime class of item.
        if (Parcelable::class.java.isAssignableFrom(ScheduleContent::class.java)) {
            // cpuTime and scrollFriction are read only to help form the five arguments that
            // декодиран turns into the entry key.
            val cpuTime = Process.getElapsedCpuTime()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            result.putParcelable(
                декодиран(
                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 6,
                    -1054367914 - (ViewConfiguration.getTapTimeout() shr 16),
                    (-26 - Gravity.getAbsoluteGravity(0, 0)).toShort(),
                    (121 - TextUtils.indexOf("", "", 0, 0)).toByte(),
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 800792152
                ),
                this.item as Parcelable
            )
        } else {
            // The message is the class's fully qualified name followed by a decoded suffix.
            if (!Serializable::class.java.isAssignableFrom(ScheduleContent::class.java)) {
                val cpuTime = Process.getElapsedCpuTime()
                throw UnsupportedOperationException(
                    ScheduleContent::class.java.name + декодиран(
                        -5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        -1054367910 - TextUtils.indexOf("", "", 0),
                        (-103 - KeyEvent.keyCodeFromString("")).toShort(),
                        (40 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toByte(),
                        -800792176 - AndroidCharacter.getMirror('0').code
                    )
                )
            }
            // minVolume and maxVolume are read only to help form the arguments for the
            // Serializable entry key.
            val minVolume = AudioTrack.getMinVolume()
            val maxVolume = AudioTrack.getMaxVolume()
            result.putSerializable(
                декодиран(
                    TextUtils.getOffsetBefore("", 0) - 5,
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 1054367914,
                    (-26 - ((Process.getThreadPriority(0) + 20) shr 6)).toShort(),
                    (122 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte(),
                    -800792151 - KeyEvent.normalizeMetaState(0)
                ),
                this.item as Serializable
            )
        }
        // The new Bundle holds exactly one entry, under the decoded key.
        return result
    }

    /**
     * Uses the same precedence as toBundle, but each branch returns as soon as it stores the
     * value, so the throw at the end is reached only when ScheduleContent implements neither
     * interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ScheduleContent::class.java)) {
            result.set(
                декодиран(
                    -5 - ((Process.getThreadPriority(0) + 20) shr 6),
                    -1054367914 - (Process.myPid() shr 22),
                    (-27 - TextUtils.lastIndexOf("", '0')).toShort(),
                    (121 - KeyEvent.normalizeMetaState(0)).toByte(),
                    -800792152 - TextUtils.lastIndexOf("", '0', 0, 0)
                ),
                this.item as Parcelable
            )
            // This early return keeps a Parcelable value from also being stored as Serializable.
            return result
        }
        if (Serializable::class.java.isAssignableFrom(ScheduleContent::class.java)) {
            result.set(
                декодиран(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 5,
                    TextUtils.getTrimmedLength("") - 1054367914,
                    (MotionEvent.axisFromString("") - 25).toShort(),
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 121).toByte(),
                    (Process.myPid() shr 22) - 800792151
                ),
                this.item as Serializable
            )
            return result
        }
        // fraction and zoomTimeout only feed the arguments that build the error suffix.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        throw UnsupportedOperationException(
            ScheduleContent::class.java.name + декодиран(
                (Process.myTid() shr 22) - 5,
                -1054367910 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                (-103 - Color.argb(0, 0, 0, 0)).toShort(),
                (39 - ExpandableListView.getPackedPositionType(0L)).toByte(),
                (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 800792225
            )
        )
    }

    /**
     * Produces a decoded prefix, then item.toString(), then a decoded suffix. Each call runs
     * декодиран twice, with its reflective lookups and table passes.
     */
    override fun toString(): String {
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val prefix = декодиран(
            -5 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) - 1054367848,
            ((ViewConfiguration.getScrollBarSize() shr 8) + 111).toShort(),
            (118 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toByte(),
            -800792174 - TextUtils.indexOf("", "", 0, 0)
        )
        return prefix + this.item + декодиран(
            View.resolveSizeAndState(0, 0, 0) - 5,
            -1054367812 - KeyEvent.getModifierMetaStateMask().toByte(),
            (94 - (Process.myTid() shr 22)).toShort(),
            (ExpandableListView.getPackedPositionType(0L) - 20).toByte(),
            -817569431 - Color.rgb(0, 0, 0)
        )
    }

    companion object {
        /**
         * Table entries and keys are XORed with this mask as Longs and then narrowed, so only the
         * low bits survive. For a byte entry, the narrowing toInt().toByte() keeps x xor 0x33 in
         * the low byte: for example, 0x10 becomes 0x23.
         */
        private const val TABLE_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * декодиран reads this in place of byteTable whenever byteTable is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * indexKey, offsetKey and seedKey are assigned in initKeys. Each is passed to a helper or
         * XORed with TABLE_MASK before use.
         */
        private var indexKey = 0
        private var offsetKey = 0
        private var byteTable: ByteArray? = null
        private var seedKey = 0
        /**
         * The step bytes for methodName. They are read only when methodName is called with a count
         * above zero.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Combined with a second constant, this XOR key is applied to each value in decodeKeyed.
         */
        private val charKey = -1792662686234147784L

        /**
         * Runs when the companion is first initialized, so the keys are in place before
         * fromBundle, fromSavedStateHandle or any instance method calls a decoder.
         */
        init {
            initKeys()
        }

        private fun initKeys() {
            indexKey = -1846211175
            offsetKey = -1355977417
            seedKey = -2137623565
            byteTable = byteArrayOf()
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(count: Byte, start: Byte, base: Short): String {
            // index starts at 4 - 3*start. The output holds 2*count+1 bytes, the first being 110 -
            // 2*base. Every later byte adds the next nameBytes step to the running value.
            var index = 4 - start * 3
            val source = nameBytes
            val last = count * 2
            var value = 110 - base * 2
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                // With count 0 the loop stops after the first byte without reading nameBytes. The
                // calls here pass base 1 or 0, which gives a single character with code 108 or
                // 110.
                if (position == last) {
                    // Each byte becomes a char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                val step = source[index]
                index++
                value += step
            }
        }

        // Decodes an encrypted string from the key tables, using helper methods resolved through reflection.
        private fun декодиран(lengthSeed: Int, index: Int, delta: Short, mask: Byte, stateSeed: Int): String {
            // holder carries position, count, current and previous between this method and the
            // reflective helper invoked at 268.
            val holder = PairHolder()
            val builder = StringBuilder()
            val offset = offsetKey
            var length: Int
            try {
                // Every lookup here first asks MethodLookup for a cached Method by number and
                // otherwise resolves it with explicit parameter types. The Method is then invoked
                // as static, with a null receiver.
                var method: Any? = MethodLookup.cached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 184,
                        5 - Process.getGidForName(""),
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        436898351, false, methodName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                // The helper derives length from lengthSeed and offsetKey. A result of -1 means
                // the length must instead be read from a table.
                length = (method as Method).invoke(null, lengthSeed, offset) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exceptions in InvocationTargetException.
                // Rethrowing the cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
            // fromTable is 1 or 0 and is also added to the start position at 255.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    var position = 0
                    while (position < table.size) {
                        val value: Byte
                        try {
                            var method: Any? = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 344,
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                    (-1 - TextUtils.indexOf("", '0')).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            value = (method as Method).invoke(null, table[position].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                        position++
                    }
                    table = decoded
                }
                // The length is read from the unmasked byteTable at an index chosen by the helper.
                if (table != null) {
                    val raw = byteTable
                    val tableIndex: Int
                    try {
                        var method: Any? = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            method = MethodLookup.resolve(
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 183,
                                6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                436898351, false, methodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        tableIndex = (method as Method).invoke(null, index, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry is masked and narrowed, then the masked offsetKey is added and the
                    // sum is narrowed to a byte. The length therefore falls in -128..127, and
                    // anything not above zero skips decoding. For example, an entry 0x10
                    // contributes 35 before the offset is added.
                    length = ((raw!![tableIndex].toLong() xor TABLE_MASK).toInt().toByte() +
                            (offsetKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    // With no byte table, the short table is indexed at index plus the masked
                    // indexKey, and the sum is narrowed to a short.
                    length = ((shortTable!![index + (indexKey.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                        .toInt().toShort() + (offsetKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // When length is zero or negative, no characters are produced.
            if (length > 0) {
                // Points at the last entry of the run. The loop reads with position--, so
                // characters come from the table in reverse order.
                holder.position = index + length - 2 + (indexKey.toLong() xor TABLE_MASK).toInt() + fromTable
                val start: Any?
                try {
                    var method: Any? = MethodLookup.cached(1851659315)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            MotionEvent.axisFromString("") + 143,
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            (28755 - KeyEvent.keyCodeFromString("")).toChar(),
                            -802000467, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    // The helper gets the holder, stateSeed, seedKey and builder. Its return value
                    // is cast to StringBuilder and receives the first character from
                    // holder.current, while later characters are appended to builder directly.
                    start = (method as Method).invoke(null, holder, stateSeed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (start as StringBuilder).append(holder.current)
                holder.previous = holder.current
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (position in table.indices) {
                        decoded[position] = (table[position].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                // The choice between the byte table and the short table is fixed once here and
                // holds for the whole loop.
                val usesBytes = if (table != null) 1 else 0
                holder.count = 1
                // Each character is the previous character's code plus ((entry + delta), narrowed,
                // xor mask). For example, with previous 100, masked entry 35, delta 5 and mask 1,
                // the result is 100 + (40 xor 1) = 141. The loop yields length-1 more characters.
                while (holder.count < length) {
                    if (usesBytes != 0) {
                        val value = (byteTable!![holder.position--].toLong() xor TABLE_MASK).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![holder.position--].toLong() xor TABLE_MASK).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // Interning makes repeated decodes of the same text share a single String instance.
            return builder.toString().intern()
        }

        // Decodes an encrypted string from its key and characters, using helper methods resolved through reflection.
        private fun decodeKeyed(key: Int, encoded: CharArray): String {
            // The first pass maps each character through a helper to a Long and then XORs it with
            // the key. This method never advances holder.position, so progress through each loop
            // depends on the second helper, which is invoked with holder. With an empty array,
            // both loops are skipped and no helper is resolved.
            val holder = PositionHolder()
            holder.key = key
            val length = encoded.size
            val values = LongArray(length)
            holder.position = 0
            while (holder.position < encoded.size) {
                val position = holder.position
                val c = encoded[holder.position]
                val value: Long
                try {
                    var method: Any? = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            36 - TextUtils.getTrimmedLength(""),
                            6 - (Process.myPid() shr 22),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 36910).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    value = (method as Method).invoke(null, c.code, holder, holder) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only the low 16 bits of each stored value survive, because the second pass
                // converts it with toInt().toChar().
                values[position] = value xor (charKey xor 0x2513b1a0286094e7L)
                try {
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", "", 0, 0) + 30,
                            TextUtils.getCapsMode("", 0, 0) + 6,
                            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets holder.position and turns each stored value into a character,
            // advancing through the same helper.
            val chars = CharArray(length)
            holder.position = 0
            while (holder.position < encoded.size) {
                chars[holder.position] = values[holder.position].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.blue(0) + 30,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars).intern()
        }

        /**
         * The checks run in a fixed order: missing key, then unsupported type, then null value. A
         * missing key and a stored null produce different IllegalArgumentException messages.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisteredCompaniesFragmentArgs {
            // The class loader must be set before any read, so the Bundle can unmarshal the app's
            // ScheduleContent class.
            bundle.setClassLoader(RegisteredCompaniesFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey(decodeKeyed(46957 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()))) {
                throw IllegalArgumentException(decodeKeyed(Gravity.getAbsoluteGravity(0, 0) + 6653, charArrayOf()))
            } else if (!Parcelable::class.java.isAssignableFrom(ScheduleContent::class.java) && !Serializable::class.java.isAssignableFrom(ScheduleContent::class.java)) {
                throw UnsupportedOperationException(ScheduleContent::class.java.name + decodeKeyed(15511 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf()))
            } else {
                // The key is decoded again here, separately from the presence check. The cast
                // fails with ClassCastException if the entry holds another type.
                val item = bundle.get(decodeKeyed(TextUtils.lastIndexOf("", '0') + 46958, charArrayOf())) as ScheduleContent?
                if (item != null) {
                    return RegisteredCompaniesFragmentArgs(item)
                } else {
                    throw IllegalArgumentException(decodeKeyed(21599 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()))
                }
            }
        }

        /**
         * This follows the same order as fromBundle but needs no class loader step, and it
         * expresses the type check with OR instead of a negated AND.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisteredCompaniesFragmentArgs {
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            if (!savedStateHandle.contains(decodeKeyed((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 46956, charArrayOf()))) {
                throw IllegalArgumentException(decodeKeyed(6653 - Color.green(0), charArrayOf()))
            } else if (Parcelable::class.java.isAssignableFrom(ScheduleContent::class.java) || Serializable::class.java.isAssignableFrom(ScheduleContent::class.java)) {
                // The typed get is unchecked, so a value of the wrong type surfaces only where it
                // is used as ScheduleContent.
                val item = savedStateHandle.get<ScheduleContent>(decodeKeyed((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 46957, charArrayOf()))
                if (item != null) {
                    return RegisteredCompaniesFragmentArgs(item)
                } else {
                    throw IllegalArgumentException(decodeKeyed(45233 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()))
                }
            } else {
                throw UnsupportedOperationException(ScheduleContent::class.java.name + decodeKeyed(15511 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()))
            }
        }
    }
}
