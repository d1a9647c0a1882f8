/*
 * Carries the single BillType argument of a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store billType under a key built
 * by decodeChars, and they try the Parcelable path before the Serializable one. fromBundle and
 * fromSavedStateHandle check that a key built by decodeBytes is present, read the value and
 * rebuild the args, throwing when the key is missing or the value is null. Every key and message
 * string is produced at run time by the private decoders in the companion. The decoders read
 * tables and keys held in companion fields and call helper methods fetched through MethodLookup
 * and invoked by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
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
import com.veldarex.shared.utils.schedulepayment.BillType
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflection.MethodLookup
import app.reflect.PositionHolder

/**
 * Holds billType as its only property; equality, hash and string form below all depend on it
 * alone.
 */
data class DisplayOtherBillsFragmentArgs(
    val billType: BillType
) : NavArgs {
    /**
     * Writes billType into a new Bundle. Parcelable is tested first, so a BillType implementing
     * both interfaces is stored with putParcelable. A type implementing neither makes the method
     * throw UnsupportedOperationException, built from the class name and a decoded suffix, and no
     * Bundle is returned.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
            // The key here and in the Serializable branch come from identical decodeChars
            // arguments, so both branches store under the same key.
            result.putParcelable(
                decodeChars(intArrayOf(), byteArrayOf(0, 1, 1, 1, 1, 1, 1, 1, 1), true).intern(),
                this.billType as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BillType::class.java)) {
            result.putSerializable(
                decodeChars(intArrayOf(), byteArrayOf(0, 1, 1, 1, 1, 1, 1, 1, 1), true).intern(),
                this.billType as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                BillType::class.java.name +
                        decodeChars(intArrayOf(), byteArrayOf(), false).intern()
            )
        }
        return result
    }

    /**
     * Uses the same type test and the same decoded key as toBundle, but writes into a
     * SavedStateHandle; the cast to Parcelable or Serializable only changes the static type of
     * billType.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
            result.set(
                decodeChars(intArrayOf(), byteArrayOf(0, 1, 1, 1, 1, 1, 1, 1, 1), true).intern(),
                this.billType as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BillType::class.java)) {
            result.set(
                decodeChars(intArrayOf(), byteArrayOf(0, 1, 1, 1, 1, 1, 1, 1, 1), true).intern(),
                this.billType as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                BillType::class.java.name +
                        decodeChars(intArrayOf(), byteArrayOf(), false).intern()
            )
        }
        return result
    }

    /**
     * Joins a decoded prefix, billType's own toString and a decoded suffix; both decodeChars calls
     * run again on every invocation.
     */
    override fun toString(): String =
        decodeChars(intArrayOf(), byteArrayOf(), false).intern() + billType +
                decodeChars(intArrayOf(), byteArrayOf(1), true).intern()

    /**
     * Hashes only billType, which matches equals below, since equals also compares only billType.
     */
    override fun hashCode(): Int = billType.hashCode()

    /**
     * Identity short-circuits to true. Any other object must be a DisplayOtherBillsFragmentArgs
     * with an equal billType, so null or a different type returns false.
     */
    override fun equals(other: Any?): Boolean =  if (this === other) {
        true
    } else {
        if (other !is DisplayOtherBillsFragmentArgs) {
            false
        } else {
            if (this.billType != other.billType) {
                false
            } else {
                true
            }
        }
    }




    /**
     * Holds the factory methods that rebuild the args, plus the private decoders and their tables;
     * the instance methods above also use these decoders.
     */
    companion object {
        /**
         * Rebuilds the args from a Bundle. The order matters: the class loader is set first so the
         * stored BillType can be unmarshalled, then the key is checked, then the type, then the
         * value is read. A missing key and a null value each throw IllegalArgumentException with
         * different decoded messages.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisplayOtherBillsFragmentArgs {
            bundle.classLoader = DisplayOtherBillsFragmentArgs::class.java.classLoader
            // elapsedRealtime and pointLength only feed the numeric arguments of the decodeBytes
            // call below. The same holds for the other platform values read in these factory
            // methods.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val pointLength = PointF.length(0.0f, 0.0f)
            // decodeBytes yields the key to look up; each of its five arguments is a fixed
            // constant combined with a platform-call result.
            if (bundle.containsKey(
                    decodeBytes(
                        elapsedRealtime.compareTo(0L) - 76,
                        1420020281 - TextUtils.getTrimmedLength(""),
                        (View.resolveSizeAndState(0, 0, 0) + 108).toShort(),
                        View.resolveSize(0, 0).toByte(),
                        -617107238 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                    ).intern()
                )
            ) {
                // A type that is neither Parcelable nor Serializable cannot have been stored by
                // toBundle, so this throws UnsupportedOperationException before reading anything.
                if (!Parcelable::class.java.isAssignableFrom(BillType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BillType::class.java)
                ) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    throw UnsupportedOperationException(
                        BillType::class.java.name +
                                decodeBytes(
                                    threadTime.compareTo(-1L) - 76,
                                    1420020290 - Drawable.resolveOpacity(0, 0),
                                    (Color.rgb(0, 0, 0) + 16777336).toShort(),
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte(),
                                    TextUtils.indexOf("", "") - 617107304
                                ).intern()
                    )
                }
                val globalActionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // Bundle.get returns an untyped value. The nullable cast lets null fall through to
                // the elvis branch, while a non-null value of another type fails the cast with
                // ClassCastException.
                val billType = bundle.get(
                    decodeBytes(
                        -76 - TextUtils.indexOf("", '0', 0, 0),
                        1420020280 - TextUtils.lastIndexOf("", '0'),
                        (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 109).toShort(),
                        TextUtils.getTrimmedLength("").toByte(),
                        globalActionTimeout.compareTo(0L) - 617107239
                    ).intern()
                ) as BillType?
                    ?: run {
                        val minVolume = AudioTrack.getMinVolume()
                        throw IllegalArgumentException(
                            decodeBytes(
                                (KeyEvent.getMaxKeyCode() shr 16) - 75,
                                1420020352 - TextUtils.indexOf("", "", 0, 0),
                                (-31 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toShort(),
                                (android.os.Process.myPid() shr 22).toByte(),
                                -617107271 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ).intern()
                        )
                    }
                // This line is reached only with a non-null BillType, so the constructor never
                // receives null.
                return DisplayOtherBillsFragmentArgs(
                    billType
                )
            } else {
                // The key is absent, so this throws IllegalArgumentException; the two timeout
                // reads only feed decodeBytes arguments.
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout()
                throw IllegalArgumentException(
                    decodeBytes(
                        -74 - zoomTimeout.compareTo(0L),
                        1420020423 - Color.red(0),
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 95).toShort(),
                        View.resolveSize(0, 0).toByte(),
                        zoomTimeoutAgain.compareTo(0L) - 617107255
                    ).intern()
                )
            }
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle: presence check, type test, typed read, then
         * construction. Unlike fromBundle, no class loader is set here. A missing key, a null
         * stored value and a BillType that is neither Parcelable nor Serializable each end in an
         * exception.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DisplayOtherBillsFragmentArgs {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val globalActionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            if (savedStateHandle.contains(
                    decodeBytes(
                        (ViewConfiguration.getLongPressTimeout() shr 16) - 75,
                        1420020282 - zoomTimeout.compareTo(0L),
                        (108 - View.resolveSize(0, 0)).toShort(),
                        (globalActionTimeout.compareTo(0L) - 1).toByte(),
                        -617107238 - View.getDefaultSize(0, 0)
                    ).intern()
                )
            ) {
                if (!Parcelable::class.java.isAssignableFrom(BillType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BillType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        BillType::class.java.name +
                                decodeBytes(
                                    -75 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    1420020290 + (KeyEvent.getMaxKeyCode() shr 16),
                                    (Gravity.getAbsoluteGravity(0, 0) + 120).toShort(),
                                    TextUtils.getCapsMode("", 0, 0).toByte(),
                                    -617107304 - (android.os.Process.myPid() shr 22)
                                ).intern()
                    )
                }
                val zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout()
                // Because contains succeeded above, null here means the key maps to a null value;
                // the elvis turns that into IllegalArgumentException.
                val billType = savedStateHandle.get<BillType>(
                    decodeBytes(
                        -75 - View.combineMeasuredStates(0, 0),
                        KeyEvent.getDeadChar(0, 0) + 1420020281,
                        (KeyEvent.normalizeMetaState(0) + 108).toShort(),
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(),
                        zoomTimeoutAgain.compareTo(0L) - 617107239
                    ).intern()
                )
                    ?: throw IllegalArgumentException(
                        decodeBytes(
                            View.getDefaultSize(0, 0) - 75,
                            (ViewConfiguration.getTouchSlop() shr 8) + 1420020505,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 36).toShort(),
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                            -617107271 - View.MeasureSpec.getSize(0)
                        ).intern()
                    )
                return DisplayOtherBillsFragmentArgs(billType)
            } else {
                throw IllegalArgumentException(
                    decodeBytes(
                        AndroidCharacter.getMirror('0').code - 123,
                        1420020423 - TextUtils.indexOf("", "", 0, 0),
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 95).toShort(),
                        TextUtils.getOffsetBefore("", 0).toByte(),
                        (android.os.Process.myTid() shr 22) - 617107254
                    ).intern()
                )
            }
        }

        // Decodes a slice of charTable; each character is passed through methods resolved via MethodLookup.
        private fun decodeChars(layout: IntArray, flags: ByteArray, reverse: Boolean): String {
            // Reads layout as start, length, shift and rotation at indices 0 to 3, and reads flags
            // at each of the first length positions. The result is built in stages. First every
            // table character is mapped through a reflective one-argument method. Then a slice is
            // copied out and chained through two-argument methods. Finally the slice is rotated,
            // reversed and shifted, in that order, when those settings apply.
            val holder = PositionHolder()
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            // table is a local reference, so charTable itself is never rewritten, and every call
            // maps the whole table again.
            var table = charTable
            val decodedTable = CharArray(table.size)
            for (index in table.indices) {
                decodedTable[index] = try {
                    // MethodLookup.cached is asked first, by a fixed id, and MethodLookup.load
                    // runs only when it returns null. invoke is given a null receiver, so the
                    // resolved method must be static.
                    var method: Any? = MethodLookup.cached(848394456)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameSeed = (keyMask and 2).toByte()
                        val nameOffset = (nameSeed - 2).toByte()
                        method = MethodLookup.load(
                            78 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            zoomTimeout.compareTo(0L) + 5,
                            (10755 - TextUtils.indexOf("", '0', 0)).toChar(),
                            -1929568954,
                            false,
                            methodName(nameSeed, nameOffset.toInt(), nameOffset.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, table[index].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception to the caller; a throwable with no cause is rethrown as is.
                    throw e.cause ?: e
                }
            }
            table = decodedTable

            var chars = CharArray(length)
            // Copies length characters starting at start; if start + length passes the table size,
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)

            val transformed = CharArray(length)
            holder.position = 0
            // last holds the previous output character and starts at code 0. Position 0 is
            // therefore transformed against 0, and each later position against the output before
            // it, so changing one output changes every position after it.
            var last = '\u0000'
            while (holder.position < length) {
                val position = holder.position
                val current = chars[holder.position]
                // Only a flag byte equal to 1 selects the method cached under the first id; any
                // other value selects the other method. Both receive the current input code and
                // the previous output code.
                if (flags[holder.position] == 1.toByte()) {
                    transformed[position] = try {
                        var method: Any? = MethodLookup.cached(-712647920)
                        if (method == null) {
                            method = MethodLookup.load(
                                TextUtils.indexOf("", '0', 0, 0) + 485,
                                6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (Color.green(0) + 33512).toChar(),
                                1810480782,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, current.code, last.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    transformed[position] = try {
                        var method: Any? = MethodLookup.cached(2099920266)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodLookup.load(
                                (ViewConfiguration.getTouchSlop() shr 8) + 72,
                                packedPosition.compareTo(0L) + 7,
                                (18001 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, current.code, last.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // This is saved before holder.position moves, so the next iteration chains on this
                // output.
                last = transformed[holder.position]
                // Advances holder.position
                try {
                    // The while loop has no other increment, so it makes progress only through
                    // this call; holder is passed as both arguments.
                    var method: Any? = MethodLookup.cached(541561906)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameSeed = (keyMask and 1).toByte()
                        val nameOffset = (nameSeed - 1).toByte()
                        method = MethodLookup.load(
                            460 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                            (ExpandableListView.getPackedPositionGroup(0L) + 54379).toChar(),
                            -1641287252,
                            false,
                            methodName(nameSeed, nameOffset.toInt(), nameOffset.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = transformed

            // Rotates left by rotation places. For example, with length 5, rotation 2 and text
            // abcde, split is 3: copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2],
            // giving cdeab. A rotation larger than length makes split negative and arraycopy
            // throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so cdeab becomes baedc; holder.position doubles as the
            // loop counter here.
            if (reverse) {
                val reversed = CharArray(length)
                holder.position = 0
                while (holder.position < length) {
                    reversed[holder.position] = chars[length - holder.position - 1]
                    holder.position = holder.position + 1
                }
                chars = reversed
            }
            // Subtracts layout[2], which is the same value as shift, from every code; with shift
            // 3, code 100 becomes 97. The shift is applied last, after reversal.
            if (shift > 0) {
                holder.position = 0
                while (holder.position < length) {
                    chars[holder.position] = (chars[holder.position].code - layout[2]).toChar()
                    holder.position = holder.position + 1
                }
            }
            return String(chars)
        }

        // Builds a reflective method name from encodedBytes.
        private fun methodName(seed: Byte, count: Int, offset: Short): String {
            // Produces count * 3 + 1 bytes. The first byte is seed * 2 + 102, and each further
            // byte subtracts the next encodedBytes entry from the running value. The index starts
            // at 3 - offset * 2 and is incremented before each read, so with offset 0 the first
            // entry read is index 4. For example, seed 1 starts at 104, and an entry of 3 there
            // would make the second byte 101.
            var value = seed * 2 + 102
            var index = 3 - offset * 2
            val last = count * 3
            val source = encodedBytes
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // The bytes are decoded as ISO-8859-1, so each byte maps to exactly one char;
                    // value is narrowed to a byte when stored, so large sums wrap.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val next = source[index]
                position++
                value = -next + value
            }
        }

        // Decodes a string from byteTable (or shortTable when byteTable is null).
        private fun decodeBytes(lengthSeed: Int, indexSeed: Int, offset: Short, mask: Byte, step: Int): String {
            // Returns the empty string when the computed length is zero or negative. Otherwise the
            // first character comes from a reflective helper, and length - 1 more follow, each
            // made by adding a decoded delta to the previous character. The IntHolder2 carries
            // index, current, previous and counter between the helper and the loop.
            val state = IntHolder2()
            val builder = StringBuilder()
            // A reflective two-int method applied to lengthSeed and lengthKey gives the length; a
            // result of -1 switches to reading the length from the tables instead.
            var length = try {
                var method: Any? = MethodLookup.cached(-1536757839)
                if (method == null) {
                    method = MethodLookup.load(
                        184 - (ViewConfiguration.getEdgeSlop() shr 16),
                        6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        Drawable.resolveOpacity(0, 0).toChar(),
                        436898351,
                        false,
                        lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fallback is 1 only for that -1 result, and it is added to the start index below,
            // which moves the read window up by one.
            val fallback = if (length == -1) 1 else 0
            if (fallback != 0) {
                // In the fallback path, each byteTable entry is passed through a reflective
                // one-argument method into a fresh array. That array is held only in the local
                // bytes; byteTable stays unchanged.
                var bytes = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val current = bytes[index]
                        decoded[index] = try {
                            var method: Any? = MethodLookup.cached(1027704143)
                            if (method == null) {
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                method = MethodLookup.load(
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 344,
                                    5 - TextUtils.indexOf("", '0', 0),
                                    (1 - nanos.compareTo(0L)).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // The byte path runs only when byteTable is non-null. Otherwise shortTable is used
                // and must be non-null, or the !! throws NullPointerException.
                if (bytes != null) {
                    val table = byteTable!!
                    val tableIndex = try {
                        // Uses the same cache id and load id as the length call above, applied
                        // here to indexSeed and indexKey to choose the table entry.
                        var method: Any? = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodLookup.load(
                                184 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                436898351,
                                false,
                                lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, indexSeed, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both operands are XORed with XOR_KEY and narrowed: the entry to a byte, then
                    // the sum back to a byte. The length therefore wraps within -128 to 127.
                    length = ((table[tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The short path indexes with indexSeed plus the decoded indexKey directly,
                    // not through a reflective call, and narrows to a short, giving -32768 to
                    // 32767.
                    length = ((shortTable!![indexSeed + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The walk starts at the highest index and moves down. For example, with indexSeed
                // 10, length 4, a decoded indexKey of 0 and no fallback, it starts at 12, and the
                // loop reads 12, 11 and 10.
                state.index = indexSeed + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + fallback
                // The helper receives state, step, stepKey and the builder. Its result is cast to
                // StringBuilder, and state.current, as the helper leaves it, is appended and
                // becomes the base for the deltas.
                val target = try {
                    var method: Any? = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        method = MethodLookup.load(
                            142 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                            6 - KeyEvent.normalizeMetaState(0),
                            (28755 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -802000467,
                            false,
                            lookupName(0, 0, 1),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, step, stepKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // This XORed copy is local. The loop below reads byteTable and XORs each entry
                // itself, and bytes only decides between the byte and short paths.
                var bytes = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                state.counter = 1
                while (state.counter < length) {
                    if (useBytes != 0) {
                        // Each character is the previous code plus (entry + offset), narrowed to a
                        // byte and XORed with mask. For example, previous 65, entry 5 after XOR,
                        // offset 0 and mask 0 give 70.
                        val current = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((current + offset).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Follows the same rule for shortTable, but narrows to a short instead of
                        // a byte before applying the mask.
                        val current = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((current + offset).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }

        // Builds a reflective method name from lookupBytes.
        private fun lookupName(start: Int, count: Short, seed: Byte): String {
            // Builds count * 3 + 1 bytes starting from seed * 2 + 108, adding each next
            // lookupBytes entry to the running value. Unlike methodName, it adds instead of
            // subtracting and reads before incrementing, starting at 4 - start * 4; with start 0
            // both methods read index 4 first. The bytes are decoded as ISO-8859-1.
            val length = count * 3 + 1
            var index = 4 - start * 4
            val source = lookupBytes
            var value = seed * 2 + 108
            val out = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source[index]
                index++
                value += delta
                position = next
            }
        }

        /**
         * Holds the source characters for decodeChars; each call maps the whole array without
         * storing the result back.
         */
        private var charTable: CharArray = CharArray(0)
        /**
         * Holds the deltas that methodName consumes, one per byte after the first.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Is masked with 2 and with 1 in decodeChars to form the seeds passed to methodName.
         */
        private const val keyMask: Int  = 0x5F

        /**
         * Is XORed with keys and table entries in decodeBytes; results are narrowed to int, short
         * or byte, so only the matching low bits take effect.
         */
        private const val XOR_KEY: Long = 0x2b0eaabdaf2d6d33L
        /**
         * Is read by decodeBytes only when byteTable is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * Holds the deltas that lookupName consumes, one per byte after the first.
         */
        private val lookupBytes: ByteArray = byteArrayOf()
        /**
         * indexKey, lengthKey and stepKey are passed to the reflective helpers in decodeBytes;
         * indexKey and lengthKey are also XORed with XOR_KEY there to adjust the index and the
         * length.
         */
        private var indexKey: Int = 74537204
        private var lengthKey: Int = -1355977351
        private var stepKey: Int = -1947917637
        /**
         * When non-null, decodeBytes reads byte entries from it and does not use shortTable.
         */
        private var byteTable: ByteArray? = byteArrayOf()
    }
}
