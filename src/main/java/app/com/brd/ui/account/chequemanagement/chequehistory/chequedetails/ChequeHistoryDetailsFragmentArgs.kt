/*
 * Carries one nullable DsChq.Table argument into and out of an Android Bundle or a
 * SavedStateHandle. The writers (toBundle, toSavedStateHandle) and the readers (fromBundle,
 * fromSavedStateHandle) each check first whether DsChq.Table implements Parcelable, then
 * Serializable, and throw UnsupportedOperationException if it implements neither. Every key and
 * message text is built at runtime. Writers and toString use decodeString over charTable, and
 * readers use decodeKeyString over keyChars and keyMask. Both decoders pass characters through
 * helper methods fetched via MethodLookup and invoked reflectively. decodeString relies on the
 * companion's init block having set charTable first.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.chequedetails

import android.graphics.Color
import android.graphics.drawable.Drawable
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
import com.veldarex.tempbase.tempdata.models.accountsmodels.DsChq
import reflect.CounterHolder
import app.reflect.IntHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * As a data class, its equality, hashCode and copy all come from the single dsChequeTable
 * property. A null table is a valid value and is still written under its key.
 */
data class ChequeHistoryDetailsFragmentArgs(
    val dsChequeTable: DsChq.Table?,
) : NavArgs {

    /**
     * Returns a new Bundle holding dsChequeTable. The branch is chosen from the declared class
     * DsChq.Table, not from the runtime value, so a null table takes the same path and is stored
     * as null.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            // Parcelable is tested first, so a type implementing both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(DsChq.Table::class.java)) {
                putParcelable(
                    decodeString(intArrayOf(), byteArrayOf(), true).intern(),
                    dsChequeTable as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(DsChq.Table::class.java)) {
                putSerializable(
                    decodeString(intArrayOf(), byteArrayOf(), true).intern(),
                    dsChequeTable as Serializable?
                )
            } else {
                // Reached only when DsChq.Table implements neither interface. The message is the
                // class name followed by a decoded suffix.
                throw UnsupportedOperationException(
                    DsChq.Table::class.java.name + decodeString(intArrayOf(), null, true).intern()
                )
            }
        }
    }

    /**
     * Mirrors toBundle but writes into a fresh SavedStateHandle, with the same
     * Parcelable-then-Serializable order and the same failure for any other type.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DsChq.Table::class.java)) {
            result.set(
                decodeString(intArrayOf(), byteArrayOf(), true).intern(),
                dsChequeTable as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(DsChq.Table::class.java)) {
            result.set(
                decodeString(intArrayOf(), byteArrayOf(), true).intern(),
                dsChequeTable as Serializable?
            )
        } else {
            throw UnsupportedOperationException(
                DsChq.Table::class.java.name + decodeString(intArrayOf(), null, true).intern()
            )
        }
        return result
    }

    /**
     * Builds the text as a decoded prefix, then the table appended through
     * StringBuilder.append(Object), which gives "null" for a null table, then a decoded suffix.
     */
    override fun toString(): String {
        val prefix = decodeString(intArrayOf(), byteArrayOf(), true).intern()
        val builder = StringBuilder(prefix).append(dsChequeTable)
        // Unlike the prefix, this call passes a mask, so decodeString runs its per-character mask
        // pass here.
        val suffix = decodeString(intArrayOf(), byteArrayOf(1), true).intern()
        return builder.append(suffix).toString()
    }

    companion object {
        private val encodedData: ByteArray = byteArrayOf()
        /**
         * Masked with 0xa and with 1 inside decodeString to form the arguments passed to
         * decodeLiteral. The resulting values are traced there.
         */
        private const val KEY_SEED: Int = 231
        /**
         * Set by initCharTable from the init block. decodeString maps and slices it as its source
         * alphabet.
         */
        private var charTable: CharArray? = null
        private val keyLiteralData: ByteArray = byteArrayOf()
        private val keyChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument of the mixing helper in decodeKeyString for every
         * character.
         */
        private val keyMask: Long = -7560169915156377138L

        /**
         * Companion init code runs during class initialization, so charTable is set before
         * toBundle, toSavedStateHandle or toString can reach decodeString.
         */
        init {
            initCharTable()
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChequeHistoryDetailsFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal a Parcelable DsChq.Table with the
            // app's own classes when it is read below.
            bundle.setClassLoader(ChequeHistoryDetailsFragmentArgs::class.java.classLoader)
            // The three arguments are the start index into keyChars, the character mixed into
            // every value, and the number of characters to decode.
            val key = decodeKeyString(
                (Process.getThreadPriority(0) + 20) shr 6,
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                16 - Process.getElapsedCpuTime().sign
            ).intern()
            // A missing key is an error. A key that is present with a null value passes and yields
            // args with a null table.
            if (bundle.containsKey(key).not()) {
                throw IllegalArgumentException(
                    decodeKeyString(
                        77 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 88
                    ).intern()
                )
            }
            // The nested check keeps the writers' order, so only a type that is neither Parcelable
            // nor Serializable is rejected.
            if (!Parcelable::class.java.isAssignableFrom(DsChq.Table::class.java)) {
                if (!Serializable::class.java.isAssignableFrom(DsChq.Table::class.java)) {
                    throw UnsupportedOperationException(
                        DsChq.Table::class.java.name + decodeKeyString(
                            15 - TextUtils.indexOf("", "", 0),
                            (16166 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 62
                        ).intern()
                    )
                }
            }
            // Bundle.get returns whatever is stored under the key. The cast to DsChq.Table? throws
            // ClassCastException if a value of another type is stored there.
            val dsChequeTable = bundle.get(
                decodeKeyString(
                    ViewConfiguration.getEdgeSlop() shr 16,
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 15
                ).intern()
            ) as DsChq.Table?
            return ChequeHistoryDetailsFragmentArgs(
                dsChequeTable = dsChequeTable,
            )
        }

        /**
         * Same contract as fromBundle, but read from a SavedStateHandle: the key must exist, and
         * its value may be null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChequeHistoryDetailsFragmentArgs {
            // The if expression either yields the stored table or throws, so dsChequeTable is
            // assigned only on the path where the key is present.
            val dsChequeTable = if (savedStateHandle.contains(
                    decodeKeyString(
                        Drawable.resolveOpacity(0, 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        ExpandableListView.getPackedPositionForChild(0, 0).sign + 16
                    ).intern()
                )
            ) {
                if (!Parcelable::class.java.isAssignableFrom(DsChq.Table::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(DsChq.Table::class.java)) {
                        // The fraction is turned into -1, 0 or 1 by hand and then subtracted from
                        // the length passed to decodeKeyString.
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                        throw UnsupportedOperationException(
                            DsChq.Table::class.java.name + decodeKeyString(
                                14 - MotionEvent.axisFromString(""),
                                (TextUtils.indexOf("", "", 0, 0) + 16166).toChar(),
                                62 - fractionSign
                            ).intern()
                        )
                    }
                }
                // Yields null when the value stored under the key is null.
                savedStateHandle.get<DsChq.Table>(
                    decodeKeyString(
                        ViewConfiguration.getJumpTapTimeout() shr 16,
                        Color.argb(0, 0, 0, 0).toChar(),
                        15 - ExpandableListView.getPackedPositionForGroup(0).sign
                    ).intern()
                )
            } else {
                // Reached when the handle has no entry for the key. The message is decoded from
                // keyChars.
                throw IllegalArgumentException(
                    decodeKeyString(
                        77 - TextUtils.getOffsetBefore("", 0),
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 88
                    ).intern()
                )
            }
            return ChequeHistoryDetailsFragmentArgs(
                dsChequeTable = dsChequeTable,
            )
        }

        /**
         * Assigns the alphabet that decodeString maps and slices. It is called once, from init.
         */
        private fun initCharTable() {
            charTable = charArrayOf()
        }

        // Builds a reflective method name from encodedData; bytes are read as ISO-8859-1 characters.
        private fun decodeLiteral(length: Int, offset: Short, seed: Int): String {
            // lastIndex fixes the output at offset*2+1 bytes. Every call site passes an offset of
            // 0: (2,0,0), (0,0,0) and (1,0,0). Each therefore gets one byte, returned before
            // encodedData is read, with values 106, 102 and 104.
            val lastIndex = offset * 2
            // position starts at 3 - seed*4 and is incremented before each read, so the first byte
            // consumed is encodedData[4 - seed*4]. Each later output byte is the previous value
            // minus that byte.
            var position = 3 - seed * 4
            var value = length * 2 + 102
            val decoded = ByteArray(lastIndex + 1)
            var idx = 0
            // The first byte written is length*2+102, and the loop returns right after writing
            // index lastIndex.
            while (true) {
                decoded[idx] = value.toByte()
                if (idx == lastIndex) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                position++
                value += -encodedData[position]
                idx++
            }
        }

        // data holds offset, length, shift and rotation; characters come from charTable and are
        // transformed through reflectively resolved helpers.
        private fun decodeString(data: IntArray, mask: ByteArray?, reverse: Boolean): String {
            // holder carries the loop index for the mask pass, where a reflective helper advances
            // it. It is then reused as a plain counter in the reverse and shift passes.
            val holder = IntHolder()
            // data must hold at least four entries: the offset into the mapped alphabet, the
            // result length, the shift and the rotation.
            val offset = data[0]
            val length = data[1]
            val shift = data[2]
            val rotation = data[3]
            var source = charTable
            if (source != null) {
                // Every character of charTable is passed through a one-int helper, so the slice
                // below is taken from the mapped alphabet, not from the raw table.
                val mapped = CharArray(source.size)
                var i = 0
                while (i < source.size) {
                    val mappedChar = try {
                        // getCached is asked first. resolve is called only when it yields null,
                        // and the name it receives comes from decodeLiteral.
                        var method = MethodLookup.getCached(848394456)
                        if (method == null) {
                            // With KEY_SEED 231, 231 and 0xa is 2 and b1 is 0, so the name comes
                            // from decodeLiteral(2, 0, 0).
                            val b = (KEY_SEED and 0xa).toByte()
                            val b1 = (b - 2).toByte()
                            method = MethodLookup.resolve(
                                78 - (ViewConfiguration.getEdgeSlop() shr 16),
                                6 - Color.blue(0),
                                (10756 - TextUtils.getTrimmedLength("")).toChar(),
                                -1929568954,
                                false,
                                decodeLiteral(b.toInt(), b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, source[i].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception, and any
                        // failure without a cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                    i++
                }
                source = mapped
            }
            var result = CharArray(length)
            // offset + length must not exceed the alphabet size, otherwise arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, result, 0, length)
            // A null mask skips this pass. Otherwise the mask must have at least length entries.
            if (mask != null) {
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                // The loop ends only because the helper invoked at the bottom of the body moves
                // holder.index. Nothing else in the body changes it.
                while (holder.index < length) {
                    val position = holder.index
                    val current = result[holder.index]
                    // A mask byte of 1 selects one two-int helper, and any other byte value
                    // selects the other.
                    if (mask[holder.index] == 1.toByte()) {
                        decoded[position] = try {
                            var method = MethodLookup.getCached(-712647920)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 484,
                                    TextUtils.getOffsetBefore("", 0) + 6,
                                    (TextUtils.indexOf("", '0') + 33513).toChar(),
                                    1810480782,
                                    false,
                                    decodeLiteral(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    72 - TextUtils.getOffsetAfter("", 0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Keeps the decoded value, not the input, as the chaining value for the next
                    // position.
                    previous = decoded[holder.index]
                    try {
                        var method = MethodLookup.getCached(541561906)
                        if (method == null) {
                            // KEY_SEED and 1 is 1 and b1 is 0, so this name comes from
                            // decodeLiteral(1, 0, 0).
                            val b = (KEY_SEED and 1).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolve(
                                Color.rgb(0, 0, 0) + 16777676,
                                54 - AndroidCharacter.getMirror('0').code,
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 54379).toChar(),
                                -1641287252,
                                false,
                                decodeLiteral(b.toInt(), b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // Advances holder.index
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = decoded
            }
            // Rotates left by rotation. For length 5 and rotation 2, "abcde" gives a pivot of 3:
            // tmp[0..1] lands at 3..4 and tmp[2..4] at 0..2, producing "cdeab". rotation must not
            // exceed length.
            if (rotation > 0) {
                val tmp = CharArray(length)
                System.arraycopy(result, 0, tmp, 0, length)
                val pivot = length - rotation
                System.arraycopy(tmp, 0, result, pivot, rotation)
                System.arraycopy(tmp, rotation, result, 0, pivot)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = result[length - holder.index - 1]
                    holder.index = holder.index + 1
                }
                result = reversed
            }
            // Subtracts data[2], the same value as shift, from every code unit as the last step; a
            // shift of 1 turns 'b' into 'a'. A shift of zero or less leaves the characters
            // unchanged.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    result[holder.index] = (result[holder.index].code - data[2]).toChar()
                    holder.index = holder.index + 1
                }
            }
            return String(result)
        }

        // Builds a reflective method name from keyLiteralData; bytes are read as ISO-8859-1 characters.
        private fun decodeKeyLiteral(count: Int, position: Byte, base: Byte): String {
            // With count 0, as at every call site, lastIndex is 0 and the array holds one byte.
            // The method then returns base*2+105 without reading keyLiteralData, which gives 105,
            // 107 and 109 for bases 0, 1 and 2.
            val lastIndex = 0 - count * 4
            // When lastIndex is above 0, each later byte is the previous value minus
            // keyLiteralData[index]. index starts at 4 - position*2 and rises by one per byte.
            var index = 4 - position * 2
            var value = base * 2 + 105
            val decoded = ByteArray(1 - count * 4)
            var idx = -1
            while (true) {
                idx++
                decoded[idx] = value.toByte()
                if (idx == lastIndex) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                value += -keyLiteralData[index]
                index++
            }
        }

        // Decodes length characters of keyChars starting at start, mixed with keyMask and key.
        private fun decodeKeyString(start: Int, key: Char, length: Int): String {
            // Works in two passes: the first fills values with one mixed Long per character, and
            // the second narrows them to chars. In both passes, holder's index is advanced by the
            // same reflective helper.
            val holder = CounterHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // keyChars must hold at least start + length entries, otherwise this index throws.
                val encoded = keyChars[start + position]
                // A one-int helper turns the encoded character's code into a Long before mixing.
                val lookedUp = try {
                    var method = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            111 - KeyEvent.getModifierMetaStateMask().toByte(),
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            TextUtils.indexOf("", "").toChar(),
                            1787546822,
                            false,
                            decodeKeyLiteral(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixing helper receives the looked-up value, the position within this string,
                // keyMask and the code of key, and it returns a Long.
                val mixed = try {
                    var method = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            SystemClock.uptimeMillis().sign + 534,
                            3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            View.MeasureSpec.getMode(0).toChar(),
                            6396340,
                            false,
                            decodeKeyLiteral(0, 0, 1),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, lookedUp, position.toLong(), keyMask, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Values are stored by position, so the second pass reads them in the same order.
                values[position] = mixed
                try {
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            414 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            10 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (Process.myPid() shr 22).toChar(),
                            21696264,
                            false,
                            decodeKeyLiteral(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances holder.index
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the low 16 bits of each Long, via toInt then toChar; for example, 0x10041
            // becomes the char with code 0x41.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    // Uses the same cached id, name and parameter shape as the increment helper in
                    // the first pass.
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            414 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            10 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            21696264,
                            false,
                            decodeKeyLiteral(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances holder.index
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }
    }
}
