/*
 * Models a JSON response with a status, a message and a dataset of tenure and product lists,
 * mapped by Gson through the SerializedName keys. ProductItem is the only type with behaviour:
 * from its tenor name and rate it derives a month count, a maturity date counted from today, a
 * formatted tenure period and a label pair for display. Every string it compares against, splits
 * on or appends comes from one of two private decoders in its companion. Those decoders read key
 * fields that initKeys sets once in the companion's init block, and they call static methods that
 * MethodLookup resolves and that are invoked by reflection. Decoded strings are not cached, so
 * each call decodes again and interns the result.
 */
package com.veldarex.tempbase.tempdata.models.npcmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.KeyStreamState
import reflect.MethodLookup
import reflect.TableDecodeState
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.extensions.containsMulti
import com.veldarex.shared.extensions.getDigits
import com.veldarex.shared.extensions.toLow
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.utils.getDateInDDMMMMYYYY
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Date
import kotlin.Pair

/**
 * Top-level response wrapper; every field is nullable, so a JSON payload that lacks a key still
 * deserializes, leaving that property null.
 */
data class GetNPCProducts(

    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dataset")
    val outDataset: Dataset?
) {
    /**
     * Both lists and their elements are nullable, so callers must handle a missing list as well as
     * null entries inside it.
     */
    data class Dataset(
        @SerializedName("Tenure")
        val tenure: List<TenureItem?>?,
        @SerializedName("Product")
        val product: List<ProductItem?>?
    )

    /**
     * Parcelize generates the Parcelable code from the four constructor properties only; the
     * computed maturityDate has no backing field and is not written to the parcel.
     */
    @Parcelize
    data class ProductItem (
        @SerializedName("PRODUCT_SHTNM")
        val productShtnm: String?,
        @SerializedName("PRODUCT_CCY")
        val productCcy: String?,
        @SerializedName("TENOR_SHTNM")
        val tenureShtnm: String?, //months,year
        @SerializedName("RATE")
        val tenureRate: Float //profit rate
    ) : Parcelable {
        /**
         * The when compares the uppercased tenor name with each decoded label by String equality
         * and returns the month count of the first branch that matches. For example, a name equal
         * to the third label returns 36, and a name matching no label returns 0. A null
         * tenureShtnm throws NullPointerException at the !! before any comparison.
         */
        fun returnMonthsToAddInTenureForMaturityDate() : Int {
            when(tenureShtnm!!.uppercase()) {
                decodeFromTable(KeyEvent.getModifierMetaStateMask().toByte() - 66,
                    Gravity.getAbsoluteGravity(0, 0) - 500201790,
                    (ExpandableListView.getPackedPositionGroup(0L) + 24).toShort(),
                    TextUtils.getTrimmedLength("").toByte(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1664968060).intern() ->{
                    // Several counts repeat (3, 6 and 12 each appear twice), so more than one
                    // label maps to the same number of months; branch order only matters if two
                    // labels decode to the same text.
                    return 3
                }
                decodeFromTable(-67 - TextUtils.getCapsMode("", 0, 0),
                    -500201798 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (-44 - (android.os.Process.myTid() shr 22)).toShort(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte(),
                    1664968063 - View.combineMeasuredStates(0, 0)).intern() ->{
                    return 6
                }
                decodeWithKeyStream(charArrayOf(), charArrayOf(),
                    -1334601211 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar()).intern() ->{
                    return 36
                }
                decodeWithKeyStream(charArrayOf(), charArrayOf(), -180329570 - Color.red(0), charArrayOf(),
                    (-1 - TextUtils.lastIndexOf("", '0')).toChar()).intern() ->{
                    return 60
                }
                decodeFromTable(-67 - ExpandableListView.getPackedPositionType(0L),
                    TextUtils.indexOf("", "", 0, 0) - 500201804,
                    (((android.os.Process.getThreadPriority(0) + 20) shr 6) - 90).toShort(),
                    (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
                    TypedValue.complexToFloat(0).compareTo(0.0f) + 1664968060).intern() ->{
                    return 3
                }
                decodeFromTable(-67 - Color.red(0),
                    -500201810 - ExpandableListView.getPackedPositionType(0L),
                    ((KeyEvent.getMaxKeyCode() shr 16) + 69).toShort(),
                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toByte(),
                    1664968063 - (android.os.Process.myTid() shr 22)).intern() ->{
                    return 6
                }
                decodeWithKeyStream(charArrayOf(), charArrayOf(), -754538284 - Color.argb(0, 0, 0, 0), charArrayOf(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()).intern() ->{
                    return 12
                }
                decodeWithKeyStream(charArrayOf(), charArrayOf(), 2062254730 - TextUtils.indexOf("", "", 0, 0),
                    charArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()).intern() ->{
                    return 12
                }

                else -> return 0

            }
        }

        /**
         * Recomputed on every read from the current date, so two reads across midnight or a month
         * boundary can differ.
         */
        val maturityDate : String
            get() {
                // If the tenor name contains either of the two decoded strings, its digits are
                // used as months. Otherwise, if it contains the third decoded string (ignoring
                // case), the digits are multiplied by 12. With a digit value of 5 that gives 60
                // months. Any other name leaves months at 0, so the date is today.
                var months = if (tenureShtnm.containsMulti(
                        decodeFromTable(-67 - View.getDefaultSize(0, 0),
                            -500201826 + SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            (-58 - Color.blue(0)).toShort(),
                            (SystemClock.elapsedRealtime().compareTo(0L) - 1).toByte(),
                            1664968086 + (ViewConfiguration.getWindowTouchSlop() shr 8)).intern(),
                        decodeFromTable(-67 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) - 500201819,
                            (-122 - (ViewConfiguration.getLongPressTimeout() shr 16)).toShort(),
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toByte(),
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1664968085).intern()))
                    tenureShtnm!!.getDigits()
                else if (tenureShtnm!!.contains(
                        decodeFromTable((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 67,
                            TextUtils.indexOf("", '0', 0, 0) - 500201814,
                            (-42 - ExpandableListView.getPackedPositionChild(0L)).toShort(),
                            ExpandableListView.getPackedPositionGroup(0L).toByte(),
                            1664968098 - TypedValue.complexToFloat(0).compareTo(0.0f)).intern(), true))
                    // No !! is needed here because the !! in the else-if condition has already
                    // smart-cast tenureShtnm to non-null.
                    tenureShtnm.getDigits() * 12
                else 0

                // Calendar.add on MONTH carries into the year and clamps the day to the target
                // month's length, so adding 1 month to 31 January gives the last day of February.
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.add(Calendar.MONTH, months)
                val res = calendar.time
                // Formatting is delegated to the shared date helper, so the output layout is
                // whatever that helper produces.
                return res.getDateInDDMMMMYYYY();
            }

        /**
         * Throws NullPointerException when tenureShtnm is null; otherwise it returns the
         * reformatted text from handleTenureAmbiguity.
         */
        fun returnTenurePeriodForFrontEnd() : String {
            return tenureShtnm!!.handleTenureAmbiguity()
        }

        /**
         * Float string conversion always includes a decimal part, so a rate of 5f renders as "5.0"
         * before the decoded suffix is appended.
         */
        fun returnProfitForFrontEnd() : String {
            return "$tenureRate" + decodeWithKeyStream(charArrayOf(), charArrayOf(),
                ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(),
                Gravity.getAbsoluteGravity(0, 0).toChar()).intern()
        }

        /**
         * Splits on a decoded separator and needs at least two parts, because sb[1] is read
         * unconditionally. A name without that separator throws IndexOutOfBoundsException.
         */
        private fun String.handleTenureAmbiguity(): String {
            val parts = split(decodeFromTable((ViewConfiguration.getEdgeSlop() shr 16) - 67,
                -500201837 + TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) - 80).toShort(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
                1664968054 + (ViewConfiguration.getTouchSlop() shr 8)).intern())
            // The split result is copied into a mutable list so the second part can be replaced in
            // place before joining.
            val sb = parts.toMutableList()
            // Only the second part is checked, in lowercase, against one decoded word; on a match
            // it is swapped for a different decoded word, and every other part passes through
            // unchanged.
            if (sb[1].toLow() == decodeFromTable(TextUtils.getTrimmedLength("") - 67,
                    -500201836 - (android.os.Process.myTid() shr 22),
                    (-55 - View.getDefaultSize(0, 0)).toShort(),
                    PointF.length(0.0f, 0.0f).compareTo(0.0f).toByte(),
                    KeyEvent.normalizeMetaState(0) + 1664968118).intern()) {
                sb[1] = decodeFromTable(View.MeasureSpec.makeMeasureSpec(0, 0) - 67,
                    -500201832 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (KeyEvent.keyCodeFromString("") - 35).toShort(),
                    (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toByte(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1664968118).intern()
            }
            // The parts are rejoined with a separately decoded separator, and each part is
            // title-cased, so the output's separator can differ from the one used to split.
            return sb.joinToString(separator = decodeFromTable(AndroidCharacter.getMirror('0').code - 115,
                -516979042 - Color.rgb(0, 0, 0),
                (PointF.length(0.0f, 0.0f).compareTo(0.0f) - 89).toShort(),
                TextUtils.getTrimmedLength("").toByte(),
                TextUtils.getTrimmedLength("") + 1664968041).intern()) { part ->
                part.toTitleCase()
            }
        }

        /**
         * The first element is the formatted tenure period. The second is a decoded prefix, the
         * rate's Float text and a decoded suffix concatenated in that order. Both elements inherit
         * the null-tenor exception from returnTenurePeriodForFrontEnd.
         */
        fun returnPair() : Pair<String, String>{
            return Pair<String, String>(
                "${returnTenurePeriodForFrontEnd()}",
                decodeFromTable(-67 - (ViewConfiguration.getTouchSlop() shr 8),
                    -500201782 + (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (TextUtils.lastIndexOf("", '0', 0) - 91).toShort(),
                    Color.green(0).toByte(),
                    1664968089 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern() +
                        tenureRate +
                        decodeWithKeyStream(charArrayOf(), charArrayOf(),
                            -227374227 + PointF.length(0.0f, 0.0f).compareTo(0.0f), charArrayOf('\u35bd'),
                            ((android.os.Process.myTid() shr 22) + 25498).toChar()).intern()
            )
        }

        /**
         * State shared by every ProductItem instance; the decoders below read these fields, so
         * they must be populated before any decode call runs.
         */
        companion object {
            /**
             * Each stored key is XORed with one of these masks before use, so the raw field values
             * never appear directly in the arithmetic.
             */
            private const val TABLE_MASK = 0x2b0eaabdaf2d6d33L
            private const val STREAM_MASK = 0x44faa26c9055767dL

            private val nameTable = byteArrayOf()
            /**
             * Starts as null but initKeys replaces it with a non-null array, so the decoders take
             * their byte-table branches and not the shortTable ones.
             */
            private var byteTable: ByteArray? = null
            private var shortTable: ShortArray? = null
            private var tableOffset = 0
            private var lengthKey = 0
            private var builderKey = 0
            private var streamLongKey = 0L
            private var streamIntKey = 0
            private var streamCharKey = '\u0000'

            /**
             * Property initializers run in declaration order before this block, so initKeys
             * overwrites byteTable's null and sets the keys before any member function can reach
             * them.
             */
            init {
                initKeys()
            }

            private fun initKeys() {
                tableOffset = -1292037026
                lengthKey = -1355977359
                builderKey = 871364484
                byteTable = byteArrayOf()
                streamLongKey = -7023257382596956874L
                streamIntKey = -1873447299
                streamCharKey = '\u767d'
            }

            // Looks up (or resolves) a reflected static method, invokes it and rethrows the underlying cause.
            private fun invokeCached(id: Int, resolve: () -> Any?, vararg args: Any?): Any? {
                try {
                    val method = MethodLookup.cached(id) ?: resolve()
                    return (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Builds the name of a reflected method from the name table.
            private fun reflectName(base: Byte, start: Int, seed: Int): String {
                var value = 122 - seed * 2
                val table = nameTable
                val scaled = base * 4
                var index = 3 - start * 2
                val bytes = ByteArray(1 - scaled)
                val last = 0 - scaled
                var pos = 0
                if (table == null) {
                    value = last + value
                }
                while (true) {
                    index++
                    bytes[pos] = value.toByte()
                    if (pos == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    pos++
                    value += table[index]
                }
            }

            // Decodes a string from the encoded byte or short table.
            private fun decodeFromTable(key: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
                val state = TableDecodeState()
                val builder = StringBuilder()
                var length = invokeCached(-1536757839, {
                    MethodLookup.resolve((ViewConfiguration.getScrollDefaultDelay() shr 16) + 184,
                        SystemClock.elapsedRealtime().compareTo(0L) + 5,
                        TextUtils.indexOf("", "", 0).toChar(), 436898351, false, reflectName(0, 0, 7),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }, key, lengthKey) as Int
                val fromTable = length == -1
                if (fromTable) {
                    var bytes = byteTable
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        for (idx in bytes.indices) {
                            // Every byte of byteTable is passed through a reflected one-argument
                            // method to build a transformed copy before the index lookup.
                            decoded[idx] = invokeCached(1027704143, {
                                MethodLookup.resolve(View.MeasureSpec.getSize(0) + 344, Color.red(0) + 6,
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(), -2094145327,
                                    false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }, bytes[idx].toInt()) as Byte
                        }
                        bytes = decoded
                    }
                    if (bytes != null) {
                        val index = invokeCached(-1536757839, {
                            MethodLookup.resolve((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 184,
                                6 - Color.green(0),
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                                436898351, false, reflectName(0, 0, 7),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }, offset, tableOffset) as Int
                        // The stored length byte is unmasked with TABLE_MASK and added to the
                        // unmasked lengthKey, then truncated back to a byte, so the result lies in
                        // -128..127.
                        length = ((byteTable!![index].toLong() xor TABLE_MASK).toByte() +
                                (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                    } else {
                        length = ((shortTable!![offset + (tableOffset.toLong() xor TABLE_MASK).toInt()].toLong()
                                xor TABLE_MASK).toShort() +
                                (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                    }
                }
                if (length > 0) {
                    // The read position starts at the far end of the encoded run and is
                    // decremented on each read, so the table is consumed backwards.
                    state.position = offset + length - 2 + (tableOffset.toLong() xor TABLE_MASK).toInt() +
                            (if (fromTable) 1 else 0)
                    // The reflected call receives the state, seed, builderKey and builder; the
                    // first character is then taken from state.current and becomes the base for
                    // the running offsets.
                    val target = invokeCached(1851659315, {
                        MethodLookup.resolve(TextUtils.indexOf("", '0', 0, 0) + 143,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                            (TextUtils.getTrimmedLength("") + 28755).toChar(), -802000467, false,
                            reflectName(0, 0, 6),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Any::class.java))
                    }, state, seed, builderKey, builder) as StringBuilder
                    target.append(state.current)
                    state.previous = state.current
                    var bytes = byteTable
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        for (idx in bytes.indices) {
                            decoded[idx] = (bytes[idx].toLong() xor TABLE_MASK).toByte()
                        }
                        bytes = decoded
                    }
                    val useBytes = bytes != null
                    // Counting starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more characters.
                    state.count = 1
                    while (state.count < length) {
                        if (!useBytes) {
                            val value = (shortTable!![state.position--].toLong() xor TABLE_MASK).toShort()
                            // Each character equals the previous character's code plus ((entry +
                            // shift) XOR mask). For example, a previous 'a' (97) with entry +
                            // shift equal to 3 and mask 0 gives 100, which is 'd'.
                            state.current = (state.previous.code +
                                    ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (byteTable!![state.position--].toLong() xor TABLE_MASK).toByte()
                            // In the byte branch, entry + shift is truncated to a byte before the
                            // XOR, so it wraps within -128..127; the short branch above wraps
                            // within the short range.
                            state.current = (state.previous.code +
                                    ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                return builder.toString()
            }

            // Decodes a string by mixing the data with a key stream.
            private fun decodeWithKeyStream(seed: CharArray, table: CharArray, shift: Int, data: CharArray,
                                            key: Char): String {
                val state = KeyStreamState()
                val keys = seed.copyOf()
                val values = table.copyOf()
                keys[0] = (keys[0].code xor key.code).toChar()
                values[2] = (values[2].code + shift.toChar().code).toChar()
                // The output has exactly as many characters as data; with empty data the loop body
                // never runs.
                val result = CharArray(data.size)
                state.index = 0
                while (state.index < data.size) {
                    // Two reflected calls on the shared state produce the indices first and
                    // second, which pick which values entry is read and which keys and values
                    // slots are rewritten on this step.
                    val first = invokeCached(-616750766, {
                        MethodLookup.resolve(362 - TextUtils.indexOf("", "", 0),
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
                            (48927 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), 1699824844, false,
                            reflectName(0, 0, 0), arrayOf<Class<*>>(Any::class.java))
                    }, state) as Int
                    val second = invokeCached(-2127209001, {
                        MethodLookup.resolve(TextUtils.indexOf("", "") + 60, 6 - View.MeasureSpec.getSize(0),
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 43249).toChar(), 1062811721,
                            false, "", arrayOf<Class<*>>(Any::class.java))
                    }, state) as Int
                    val mixed = keys[state.index % 4].code * 32718
                    val firstValue = values[first]
                    // This call updates the state from the scaled key and the selected value, and
                    // the state's keyChar is later read back into keys[second].
                    invokeCached(1900689338, {
                        MethodLookup.resolve((ViewConfiguration.getFadingEdgeLength() shr 16) + 374,
                            ImageFormat.getBitsPerPixel(0) + 7,
                            (58976 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), -819572188, false,
                            reflectName(0, 0, 0x1c),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!))
                    }, state, mixed, firstValue.code)
                    val next = keys[second].code * 32718
                    val nextValue = values[first]
                    values[second] = invokeCached(622277679, {
                        MethodLookup.resolve(447 - MotionEvent.axisFromString(""),
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 6,
                            (KeyEvent.keyCodeFromString("") + 59491).toChar(), -1686416975, false,
                            reflectName(0, 0, 0x1a),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }, next, nextValue.code) as Char
                    keys[second] = state.keyChar
                    // The output character is the data character XORed with the current key
                    // character and with the three stream keys, each unmasked with STREAM_MASK.
                    // The final toInt().toChar() keeps only the low 16 bits.
                    val decoded = (data[state.index].code xor keys[second].code).toLong() xor
                            (streamLongKey xor STREAM_MASK) xor
                            (streamIntKey.toLong() xor STREAM_MASK).toInt().toLong() xor
                            (streamCharKey.code.toLong() xor STREAM_MASK).toInt().toChar().code.toLong()
                    result[state.index] = decoded.toInt().toChar()
                    state.index++
                }
                return String(result)
            }
        }

    }

    /**
     * Carries only a product name and currency, with no rate or tenor, and unlike ProductItem it
     * is not Parcelable.
     */
    data class TenureItem (
        @SerializedName("PRODUCT_SHTNM")
        val productShtnm: String?,
        @SerializedName("PRODUCT_CCY")
        val productCcy: String?
    )

}
