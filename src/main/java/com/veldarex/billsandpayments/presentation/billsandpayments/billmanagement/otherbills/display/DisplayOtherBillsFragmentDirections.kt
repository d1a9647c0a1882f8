/*
 * Supplies Navigation component directions for leaving the other-bills display screen: two actions
 * with no arguments, and two that carry a bill or a bill type. The companion factory methods
 * return NavDirections. The actions that carry a value are private data classes whose arguments
 * getter puts the value into a Bundle under a key string built at call time, and chooses
 * putParcelable or putSerializable from the argument's declared class. Each of those classes has
 * its own private decode routine, which writes the built string into slot 0 of a one-element
 * array, and its own methodName helper, which builds names passed to MethodLookup.resolveMethod.
 * Decoding runs again on every arguments or toString access, and no result is kept between calls.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.utils.schedulepayment.BillType
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means the class is never instantiated; callers use only its companion
 * factories.
 */
class DisplayOtherBillsFragmentDirections private constructor() {
    companion object {
        /**
         * An action without arguments needs only its destination id, so ActionOnlyNavDirections is
         * enough and supplies an empty argument bundle.
         */
        fun actionDisplayOtherBillsFragmentToAddCCBillFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_displayOtherBillsFragment_to_addCCBillFragment)

        fun actionDisplayOtherBillsFragmentToAddUBLBillFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_displayOtherBillsFragment_to_addUBLBillFragment)

        /**
         * The bill is held by the returned data class and is only put into a Bundle when a
         * navigator reads arguments.
         */
        fun actionDisplayOtherBillsFragmentToBillDetailsFragment(bill: GetBill.GNBBill): NavDirections = ActionDisplayOtherBillsFragmentToBillDetailsFragment(bill)

        fun actionDisplayOtherBillsFragmentToAddISPBillFragment(billType: BillType): NavDirections = ActionDisplayOtherBillsFragmentToAddISPBillFragment(billType)
    }

    /**
     * As a data class, two instances with equal billType compare equal and share a hashCode;
     * toString is overridden below.
     */
    private data class ActionDisplayOtherBillsFragmentToAddISPBillFragment(
        val billType: BillType
    ) : NavDirections {
        /**
         * Builds a new Bundle on each read. The branch depends only on BillType's class, so the
         * same branch runs on every read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
                    // complexToFloat(0) yields 0.0, so the three-way sign expression below gives 0
                    // and the offset passed to decode is 127.
                    val complexToFloat = TypedValue.complexToFloat(0)
                    // decode returns nothing; it writes its string into element 0 of this array,
                    // which the next call then casts to String.
                    val key = arrayOfNulls<Any>(1)
                    decode(byteArrayOf(), null,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127,
                    null, key)
                    // The built key is interned so that repeated reads share one String instance.
                    result.putParcelable((key[0] as String).intern(), billType as
                    Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillType::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    // Shifting the platform value right by 16 keeps only its high bits; the offset
                    // is 127 minus those bits.
                    decode(byteArrayOf(),
                    null, 127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    null, key)
                    result.putSerializable((key[0] as String).intern(), this.billType as Serializable)
                } else {
                    val message = arrayOfNulls<Any>(1)
                    decode(byteArrayOf(),
                    null, 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    null, message)
                    // Neither interface is implemented, so the value cannot go into a Bundle. The
                    // exception text is the class name followed by a decoded message.
                    throw UnsupportedOperationException(BillType::class.java.name + (message[0] as String).intern())
                }
                return result
            }

        /**
         * A fixed destination action id from the generated R class, independent of the argument.
         */
        override val actionId: Int = R.id.action_displayOtherBillsFragment_to_addISPBillFragment

        /**
         * The result is a decoded prefix, then the billType's own string form, then a decoded
         * suffix.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), null, Color.alpha(0) + 127, null, prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(billType)
            val suffix = arrayOfNulls<Any>(1)
            // Unlike the other calls in this class, this one passes one index byte, so the suffix
            // is built from a non-empty index list.
            decode(byteArrayOf(-93), null, 127 - (ViewConfiguration.getWindowTouchSlop() shr 8), null, suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        companion object {
            /**
             * The byte source from which methodName reads its step values.
             */
            private val nameBytes = byteArrayOf()

            /**
             * The character table that decode maps through a reflected method before indexing into
             * it.
             */
            private val charTable: CharArray? = charArrayOf()

            /**
             * Passed to a reflected method in decode to obtain the integer that is subtracted from
             * each looked-up character.
             */
            private val charKey = 2083945997

            private val useCharIndices = true

            /**
             * Checked first in decode. When set, the byte indices are used and decode returns at
             * the end of that branch.
             */
            private val useByteIndices = true

            // Decodes an obfuscated string from the given table indices into out[0].
            private fun decode(indices: ByteArray, intIndices: IntArray?, offset: Int, charIndices: CharArray?, out: Array<Any?>) {
                // IntPair holds the loop position and length. In the first two loops the cursor
                // moves through a reflected call that receives the cursor twice, not through a
                // plain increment.
                val cursor = IntPair()
                var table = charTable
                // A null table skips the mapping step, and charTable is then used unchanged.
                if (table != null) {
                    val length = table.size
                    val decodedTable = CharArray(length)
                    // Each table character is replaced by the Char result of a reflected one-int
                    // method applied to its code. The results go into a fresh array, so charTable
                    // itself is not modified.
                    for (index in 0 until length) {
                        val value = table[index]
                        decodedTable[index] = try {
                            // The Method is first fetched by a numeric id. Only a null result
                            // leads to resolveMethod, called with that same id and the listed
                            // parameter types.
                            var method = MethodLookup.getCachedMethod(884647761)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.resolveMethod((ViewConfiguration.getKeyRepeatDelay() shr 16) + 48,
                                    6 - TextUtils.getCapsMode("", 0, 0),
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                    -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, value.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps any exception thrown by the invoked method in an
                            // InvocationTargetException; rethrowing the cause surfaces the
                            // original exception to the caller.
                            throw e.cause ?: e
                        }
                    }
                    table = decodedTable
                }
                // The subtraction key comes from a reflected call on charKey and is computed once
                // per decode call.
                val key = try {
                    var method = MethodLookup.getCachedMethod(-527748713)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(535 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            3 - KeyEvent.getDeadChar(0, 0), Color.blue(0).toChar(), 1592218633, false,
                            methodName(0, 0, 1), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, charKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (useByteIndices) {
                    cursor.length = indices.size
                    val chars = CharArray(cursor.length)
                    cursor.position = 0
                    while (cursor.position < cursor.length) {
                        // Indices are read from last to first, so output position 0 uses the final
                        // index byte. Each index plus offset selects a table character, and key is
                        // subtracted from its code. For example, with offset 127, an index byte of
                        // -5 reads table[122].
                        chars[cursor.position] = (table!![indices[cursor.length - 1 - cursor.position] + offset].code - key).toChar()
                        try {
                            var method = MethodLookup.getCachedMethod(-986271398)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = MethodLookup.resolveMethod(Color.red(0) + 296, elapsedRealtime.compareTo(0L) + 5,
                                    TextUtils.getOffsetAfter("", 0).toChar(), 2069550276, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // With an empty index array the loop never runs, and out[0] becomes an empty
                    // string.
                    out[0] = String(chars)
                    return
                }
                if (useCharIndices) {
                    cursor.length = charIndices!!.size
                    val chars = CharArray(cursor.length)
                    cursor.position = 0
                    while (cursor.position < cursor.length) {
                        // Uses the same reversed walk, but offset is subtracted from the char
                        // index's code instead of added.
                        chars[cursor.position] = (table!![charIndices[cursor.length - 1 - cursor.position].code - offset].code - key).toChar()
                        try {
                            var method = MethodLookup.getCachedMethod(-986271398)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MethodLookup.resolveMethod(296 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    7 - zoomControlsTimeout.compareTo(0L), Color.alpha(0).toChar(), 2069550276, false,
                                    methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(chars)
                    return
                }
                // Here an IntArray supplies the indices, and the cursor advances by direct
                // increment instead of through a reflected call.
                cursor.length = intIndices!!.size
                val chars = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    chars[cursor.position] = (table!![intIndices[cursor.length - 1 - cursor.position] - offset].code - key).toChar()
                    cursor.position++
                }
                out[0] = String(chars)
            }

            // Builds the name of a reflectively resolved method from nameBytes.
            private fun methodName(count: Short, start: Byte, seed: Int): String {
                // The output has count*2+1 bytes. The first byte is 116 - seed*4, and each later
                // byte is the previous one minus the next step read from nameBytes, starting at
                // start*2+4. For example, methodName(0, 0, 1) has last 0, so it produces a single
                // byte of value 112 and reads no step.
                var current = 116 - seed * 4
                val last = count * 2
                val table = nameBytes
                var readIndex = start * 2 + 4
                val out = ByteArray(last + 1)
                var writeIndex = 0
                out[writeIndex] = current.toByte()
                // When last is 0 the loop is skipped entirely, so nameBytes is not accessed.
                if (writeIndex != last) {
                    var step = table[readIndex].toInt()
                    while (true) {
                        readIndex++
                        writeIndex++
                        current -= step
                        out[writeIndex] = current.toByte()
                        if (writeIndex == last) break
                        step = table[readIndex].toInt()
                    }
                }
                // ISO-8859-1 maps each byte to exactly one char, so the String length equals the
                // byte count.
                return String(out, Charsets.ISO_8859_1)
            }
        }
    }

    /**
     * Equality and hashCode come from the bill, because this is a data class with that single
     * property.
     */
    private data class ActionDisplayOtherBillsFragmentToBillDetailsFragment(
        val bill: GetBill.GNBBill
    ) : NavDirections {
        /**
         * Performs the same storage choice for GNBBill, but tests the conditions in the order
         * Parcelable, then not Serializable (which throws), then Serializable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val length = PointF.length(0.0f, 0.0f)
                    val key = arrayOfNulls<Any>(1)
                    // The five arguments are built from platform calls with fixed inputs and
                    // become decode's length index, start index, delta, xor byte and character
                    // seed.
                    decode(-67 - currentThreadTimeMillis.compareTo(-1L),
                    -23334343 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (-89 - TextUtils.lastIndexOf("", '0')).toShort(),
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toByte(),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 1284866897,
                    key)
                    result.putParcelable((key[0] as String).intern(), this.bill as Parcelable)
                } else if (!Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                    val message = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getMaximumFlingVelocity() shr
                    16) - 10,
                    -23334340 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (16 - Color.red(0)).toShort(),
                    (MotionEvent.axisFromString("") + 1).toByte(), -1284866964 - MotionEvent.axisFromString(""),
                    message)
                    // When GNBBill implements neither interface, it cannot be stored, so the
                    // exception names the class followed by a decoded message.
                    throw UnsupportedOperationException(GetBill.GNBBill::class.java.name + (message[0] as String).intern())
                } else {
                    val key = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getKeyRepeatTimeout() shr
                    16) - 68,
                    ExpandableListView.getPackedPositionGroup(0L) - 23334343,
                    (-88 - KeyEvent.normalizeMetaState(0)).toShort(),
                    TextUtils.indexOf("", "", 0, 0).toByte(), -1284866898 - TextUtils.lastIndexOf("", '0', 0, 0),
                    key)
                    result.putSerializable((key[0] as String).intern(), this.bill as Serializable)
                }
                return result
            }

        override val actionId: Int = R.id.action_displayOtherBillsFragment_to_billDetailsFragment

        /**
         * Joins a decoded prefix, the bill's own string form and a decoded suffix.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decode(-14 - TextUtils.getOffsetBefore("", 0),
                -23334279 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (4 - TextUtils.indexOf("", "")).toShort(),
                View.MeasureSpec.getMode(0).toByte(),
                -1284866930 - KeyEvent.getDeadChar(0, 0),
                prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(bill)
            // These three values only feed sign expressions that adjust the arguments of the
            // suffix decode call.
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val suffix = arrayOfNulls<Any>(1)
            decode((if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) - 71,
                -23334222 - (ViewConfiguration.getTouchSlop() shr 8),
                (-61 - Color.alpha(0)).toShort(),
                (elapsedCpuTime.compareTo(0L) - 1).toByte(),
                -1284866954 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        companion object {
            /**
             * Keys and table entries are XORed with this constant before use. Because results are
             * narrowed to Int, only its low 32 bits matter.
             */
            private const val MASK = 0x2b0eaabdaf2d6d33L

            private val nameBytes = byteArrayOf()

            /**
             * Read in place of byteTable when byteTable is null.
             */
            private val shortTable: ShortArray? = null

            /**
             * After masking, this value shifts the start offset and is passed to the reflected
             * index lookup.
             */
            private val indexKey = -1370922764

            /**
             * Passed to the reflected length call and, once masked, added to lengths read from a
             * table.
             */
            private val lengthKey = -1355977349

            /**
             * Passed to the reflected call that produces the first character.
             */
            private val charKey = -474419584

            private val byteTable: ByteArray? = byteArrayOf()

            // Decodes an obfuscated string from the encoded tables into out[0].
            private fun decode(lengthIndex: Int, startIndex: Int, delta: Short, xorValue: Byte, charSeed: Int, out: Array<Any?>) {
                // PositionHolder carries offset, position, current and previous characters across
                // the reflected first-character call and the loop.
                val state = PositionHolder()
                val builder = StringBuilder()
                // The initial length comes from a reflected two-int method applied to lengthIndex
                // and lengthKey.
                var length = try {
                    var method = MethodLookup.getCachedMethod(-1536757839)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(KeyEvent.getModifierMetaStateMask().toByte() + 185,
                            TextUtils.indexOf("", "") + 6, TextUtils.indexOf("", "", 0, 0).toChar(), 436898351, false,
                            methodName(1, 0, -1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, lengthIndex, lengthKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A length of -1 means the real length is read from a table. In that case marker
                // is 1 and also shifts the start offset by one.
                val marker = if (length == -1) 1 else 0
                if (marker != 0) {
                    var table = byteTable
                    if (table != null) {
                        val size = table.size
                        val decodedTable = ByteArray(size)
                        // Each byte goes through a reflected one-int method into a fresh array, so
                        // byteTable itself is left as it is.
                        for (index in 0 until size) {
                            val value = table[index]
                            decodedTable[index] = try {
                                var method = MethodLookup.getCachedMethod(1027704143)
                                if (method == null) {
                                    method = MethodLookup.resolveMethod(344 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                        6 - Color.red(0), View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), -2094145327,
                                        false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        table = decodedTable
                    }
                    length = if (table != null) {
                        val index = try {
                            var method = MethodLookup.getCachedMethod(-1536757839)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(184 - TextUtils.indexOf("", "", 0, 0),
                                    5 - TextUtils.lastIndexOf("", '0', 0, 0), Color.red(0).toChar(), 436898351, false,
                                    methodName(1, 0, -1),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, startIndex, indexKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        ((byteTable!![index].toLong() xor MASK).toInt().toByte() + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                    } else {
                        ((shortTable!![startIndex + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less leaves builder empty, so out[0] becomes an empty
                // string.
                if (length > 0) {
                    // Reading starts at the end of the run and moves backwards, because the loop
                    // uses offset--.
                    state.offset = startIndex + length - 2 + (indexKey.toLong() xor MASK).toInt() + marker
                    // A reflected four-argument method receives state, charSeed, charKey and
                    // builder and returns the builder; state.current is then appended as the first
                    // character.
                    val first = try {
                        var method = MethodLookup.getCachedMethod(1851659315)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(Color.argb(0, 0, 0, 0) + 142,
                                5 - TextUtils.indexOf("", '0', 0), (KeyEvent.getDeadChar(0, 0) + 28755).toChar(),
                                -802000467, false, methodName(0, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Any::class.java))
                        }
                        (method as Method).invoke(null, state, charSeed, charKey, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (first as StringBuilder).append(state.current)
                    state.previous = state.current
                    var table = byteTable
                    if (table != null) {
                        val size = table.size
                        val decodedTable = ByteArray(size)
                        for (index in 0 until size) {
                            decodedTable[index] = (table[index].toLong() xor MASK).toInt().toByte()
                        }
                        table = decodedTable
                    }
                    // Records whether a byte table exists; when it does not, the loop reads
                    // shortTable.
                    val useBytes = if (table != null) 1 else 0
                    state.position = 1
                    while (state.position < length) {
                        if (useBytes != 0) {
                            val value = (byteTable!![state.offset--].toLong() xor MASK).toInt().toByte()
                            // Each character is the previous one plus ((entry + delta) narrowed,
                            // XOR xorValue). For example, previous 97, entry 3, delta 2 and
                            // xorValue 0 give 102.
                            state.current = (state.previous + ((value + delta).toByte().toInt() xor xorValue.toInt())).toChar()
                        } else {
                            val value = (shortTable!![state.offset--].toLong() xor MASK).toInt().toShort()
                            // The short branch narrows entry + delta to a short instead of a byte,
                            // so larger steps are kept.
                            state.current = (state.previous + ((value + delta).toShort().toInt() xor xorValue.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.position++
                    }
                }
                out[0] = builder.toString()
            }

            // Builds the name of a reflectively resolved method from nameBytes.
            private fun methodName(base: Short, count: Short, seed: Byte): String {
                // Produces 1 - count*3 bytes. The first byte is 110 - base*2, and each later byte
                // adds the nameBytes entry read next, starting at seed+5 because readIndex is
                // incremented before each read.
                var readIndex = seed + 4
                var current = 110 - base * 2
                val table = nameBytes
                val size = 1 - count * 3
                val out = ByteArray(size)
                var writeIndex = 0
                while (true) {
                    val next = writeIndex + 1
                    out[writeIndex] = current.toByte()
                    // With count 0 the size is 1, so the method returns after one byte;
                    // methodName(1, 0, -1) yields the single byte 108.
                    if (next == size) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    readIndex++
                    current += table[readIndex]
                    writeIndex = next
                }
            }
        }
    }
}
