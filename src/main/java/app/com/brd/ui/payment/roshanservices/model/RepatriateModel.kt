/*
 * Holds the account title, IBAN, optional amount comment, bank name, SWIFT code and currency of a
 * repatriation payment, and its toString joins those fields with separator text produced at
 * runtime instead of stored literals. The companion's init block fills the shared decoding state
 * once; toString then asks decryptStream or decryptPairs for each separator, and each writes its
 * String into slot 0 of a one-element array. Both decoders call helper methods fetched from
 * MethodLookup by numeric id, resolving them on a cache miss with a name built by decodeName from
 * encodedData. An exception thrown inside a helper is rethrown as its underlying cause.
 */
package app.com.brd.ui.payment.roshanservices.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.components.amountComment.AmountComment
import java.lang.reflect.Method
import kotlinx.parcelize.Parcelize
import app.reflect.CharPermuter
import lookup.KeyStream
import lookup.MethodLookup

@Parcelize
data class RepatriateModel(val accountTitle: String,
                           val ibanNumber: String,
                           var amountComment: AmountComment? = null,
                           val bankName: String,
                           val swiftCode: String = "",
                           val currency: String = "") : Parcelable {

    /**
     * Replaces the data-class toString. Output order is separator, accountTitle, separator,
     * ibanNumber, and so on through currency, then a closing separator: seven decoded segments
     * around six fields.
     */
    override fun toString(): String {
        // The properties are copied to locals first, so the mutable amountComment is read only
        // once per call.
        val accountTitle = this.accountTitle
        val ibanNumber = this.ibanNumber
        val amountComment = this.amountComment
        val bankName = this.bankName
        val swiftCode = this.swiftCode
        val currency = this.currency
        val segment0 = arrayOfNulls<Any>(1)
        decryptStream((ViewConfiguration.getFadingEdgeLength() shr 16) + 1, charArrayOf(), segment0)
        // intern returns the pooled instance of the decoded text, so repeated calls share one
        // String per separator.
        val builder = StringBuilder((segment0[0] as String).intern()).append(accountTitle)
        val segment1 = arrayOfNulls<Any>(1)
        decryptPairs((76 - Gravity.getAbsoluteGravity(0, 0)).toByte(),
                12 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), segment1)
        builder.append((segment1[0] as String).intern()).append(ibanNumber)
        val segment2 = arrayOfNulls<Any>(1)
        decryptPairs((Color.blue(0) + 23).toByte(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 16, charArrayOf(), segment2)
        // StringBuilder.append(Any?) writes "null" when amountComment is null.
        builder.append((segment2[0] as String).intern()).append(amountComment)
        val segment3 = arrayOfNulls<Any>(1)
        decryptPairs(((ViewConfiguration.getFadingEdgeLength() shr 16) + 48).toByte(),
                11 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf(), segment3)
        builder.append((segment3[0] as String).intern()).append(bankName)
        val segment4 = arrayOfNulls<Any>(1)
        decryptStream((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1, charArrayOf(), segment4)
        builder.append((segment4[0] as String).intern()).append(swiftCode)
        val complexToFloat = TypedValue.complexToFloat(0)
        // Reduces the float to its sign, -1, 0 or 1; complexToFloat(0) is 0.0, so complexSign is 0
        // and the shift below is 92.
        val complexSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
        val minVolume = AudioTrack.getMinVolume()
        // getMinVolume reports 0.0, which gives volumeSign 0 and a decoded length of 11; an odd
        // length makes decryptPairs decode its last char without a partner.
        val volumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
        val segment5 = arrayOfNulls<Any>(1)
        decryptPairs((92 - complexSign).toByte(), 11 - volumeSign, charArrayOf(), segment5)
        builder.append((segment5[0] as String).intern()).append(currency)
        val segment6 = arrayOfNulls<Any>(1)
        decryptStream(1 - Color.blue(0), charArrayOf(), segment6)
        return builder.append((segment6[0] as String).intern()).toString()
    }

    companion object {

        private const val KEY_SEED = 160

        /**
         * Set to an empty array by initDecodeTables; decryptPairs never writes this field and maps
         * a copy of it on every call.
         */
        private var decodeTable: CharArray? = null
        private var decodeKey: Long = 0L
        /**
         * Passed through the same helper as the table chars; the code of the result is used as the
         * row width of the table.
         */
        private var marker: Char = '\u0000'
        /**
         * Read by decodeName as its running-sum source, and at index 2 by every helper lookup to
         * seed that name.
         */
        private val encodedData: ByteArray = byteArrayOf()

        /**
         * Runs once, the first time the companion is used, so decodeKey, decodeTable and marker
         * are set before any decoder reads them.
         */
        init {
            initDecodeTables()
        }

        private fun initDecodeTables() {
            decodeKey = 5431824397351461395L
            decodeTable = charArrayOf()
            marker = '\u0CF3'
        }

        // Strips the four-char header and unmasks each char through a reflectively resolved transform.
        private fun decryptStream(length: Int, encoded: CharArray, out: Array<Any?>) {
            val stream = KeyStream()
            val chars = KeyStream.expand(decodeKey xor 0xda446ec43d8e9a58UL.toLong(), encoded, length)
            // Decoding starts after the four header chars, which are left as they are and serve as
            // the repeating mask used below.
            stream.index = 4
            while (stream.index < chars.size) {
                // offset is the position counted from the first payload char, so the first payload
                // char gets offset 0.
                stream.offset = stream.index - 4
                // The slot is captured before the helper calls because the second helper receives
                // stream and the decoded char must go back to the slot it came from.
                val position = stream.index
                // Each payload char is xored with the header char at index % 4, so the four header
                // chars repeat across the payload.
                val mixed = (chars[stream.index].code xor chars[stream.index % 4].code).toLong()
                val offset = stream.offset.toLong()
                val key = decodeKey
                val decoded: Char
                try {
                    // getCached returns null until the helper has been resolved; only then is
                    // resolve called with the lookup arguments and the decoded name.
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        // Reduces the timeout to its sign, -1, 0 or 1, before it is subtracted
                        // from the char argument.
                        val timeoutSign = if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
                        val nameByte = encodedData[2]
                        method = MethodLookup.resolve(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 106,
                                6 - View.combineMeasuredStates(0, 0),
                                (53786 - timeoutSign).toChar(),
                                1294041955, false,
                                decodeName(nameByte, (nameByte.toInt() or 0x35).toByte().toInt(), nameByte.toShort()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    }
                    // The helper takes three longs (masked char, offset, key) and returns the
                    // plain char.
                    decoded = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                // The decoded char overwrites the encoded one in place, reusing the chars array
                // for the output.
                chars[position] = decoded
                try {
                    // The loop body never increments stream.index itself, so the loop advances
                    // only through this helper, which gets stream as both arguments.
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val uptimeSign = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
                        method = MethodLookup.resolve(
                                (Process.myPid() shr 22) + 60,
                                6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (uptimeSign + 43248).toChar(),
                                -780494246, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, stream, stream)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars, so the result has chars.size - 4 chars.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Decodes char pairs through a square lookup table, then removes the xor mask.
        private fun decryptPairs(shift: Byte, length: Int, encoded: CharArray, out: Array<Any?>) {
            // permuter carries the state of the current pair: its index, both chars, and the row
            // and column of each.
            val permuter = CharPermuter()
            var table = decodeTable
            // With a null table, no mapping happens and table stays null.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    val value: Char
                    try {
                        var method = MethodLookup.getCached(1367257159)
                        if (method == null) {
                            val nameByte = encodedData[2]
                            method = MethodLookup.resolve(
                                    319 - TextUtils.lastIndexOf("", '0', 0),
                                    6 - Color.alpha(0),
                                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 3213).toChar(),
                                    -283978279, false,
                                    decodeName(nameByte, (nameByte + 1).toByte().toInt(), nameByte.toShort()),
                                    arrayOf<Class<*>>(java.lang.Integer.TYPE))
                        }
                        // The helper takes a char code and returns the mapped char.
                        value = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                // Only the local reference changes, so decodeTable keeps its original contents for
                // the next call.
                table = mapped
            }
            val widthChar = marker
            val width: Int
            try {
                var method = MethodLookup.getCached(1367257159)
                if (method == null) {
                    val nameByte = encodedData[2]
                    method = MethodLookup.resolve(
                            320 - (ViewConfiguration.getScrollBarSize() shr 8),
                            TextUtils.indexOf("", "", 0) + 6,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 3213).toChar(),
                            -283978279, false,
                            decodeName(nameByte, (nameByte + 1).toByte().toInt(), nameByte.toShort()),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE))
                }
                // The same helper id as the table mapping is used, so marker goes through the
                // identical transform before its code becomes the width.
                width = ((method as Method).invoke(null, widthChar.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one char without a partner; it is decoded by subtracting shift
            // only. For length 11, pairEnd is 10 and result[10] = encoded[10] - shift.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // Pairs are only processed when at least one full pair exists.
            if (pairEnd > 1) {
                permuter.index = 0
                while (permuter.index < pairEnd) {
                    permuter.first = encoded[permuter.index]
                    permuter.second = encoded[permuter.index + 1]
                    // A pair of identical chars bypasses the table and each char is simply shifted
                    // down.
                    if (permuter.first == permuter.second) {
                        result[permuter.index] = (permuter.first.code - shift).toChar()
                        result[permuter.index + 1] = (permuter.second.code - shift).toChar()
                    } else {
                        val position: Int
                        try {
                            var method = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                val nameByte = encodedData[2]
                                method = MethodLookup.resolve(
                                        112 - (Process.myTid() shr 22),
                                        6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        TextUtils.getOffsetBefore("", 0).toChar(),
                                        1269103991, false,
                                        decodeName(nameByte, (nameByte + 3).toByte().toInt(), nameByte.toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                                Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                                Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                                Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                                Any::class.java))
                            }
                            // The branches below read firstRow, secondRow, firstColumn and
                            // secondColumn without setting them, so they depend on this call
                            // filling them in from the pair; its return value is compared with
                            // secondColumn.
                            position = (method as Method).invoke(null, permuter, permuter, width, permuter,
                                    permuter, width, permuter, permuter, width, permuter, permuter, width,
                                    permuter) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // This branch covers the pair sharing a column: a helper computes the
                        // first index, and the second is secondRow * width + secondColumn.
                        if (position == permuter.secondColumn) {
                            val firstIndex: Int
                            try {
                                var method = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    val nameByte = encodedData[2]
                                    method = MethodLookup.resolve(
                                            TextUtils.indexOf("", "") + 302,
                                            6 - View.resolveSize(0, 0),
                                            (17106 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                            1368916440, false,
                                            decodeName(nameByte, nameByte.toInt(), nameByte.toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java,
                                                    java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                                                    Any::class.java, Any::class.java,
                                                    java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                                                    Any::class.java, java.lang.Integer.TYPE, Any::class.java))
                                }
                                firstIndex = (method as Method).invoke(null, permuter, permuter, width, width,
                                        permuter, permuter, width, width, permuter, width, permuter) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = permuter.secondRow * width + permuter.secondColumn
                            // table must be non-null whenever a pair reaches a table lookup.
                            result[permuter.index] = table!![firstIndex]
                            result[permuter.index + 1] = table!![secondIndex]
                        } else if (permuter.firstRow == permuter.secondRow) {
                            // On a shared row, each column moves one place left with wraparound;
                            // adding width first keeps the value non-negative. With width 5,
                            // column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                            permuter.firstColumn = (permuter.firstColumn + width - 1) % width
                            permuter.secondColumn = (permuter.secondColumn + width - 1) % width
                            val firstIndex = permuter.firstRow * width + permuter.firstColumn
                            val secondIndex = permuter.secondRow * width + permuter.secondColumn
                            result[permuter.index] = table!![firstIndex]
                            result[permuter.index + 1] = table!![secondIndex]
                        } else {
                            // Otherwise the rows stay and the columns swap. With width 5, first at
                            // row 1 column 2 and second at row 3 column 4, firstIndex is 1 * 5 + 4
                            // = 9 and secondIndex is 3 * 5 + 2 = 17.
                            val firstIndex = permuter.firstRow * width + permuter.secondColumn
                            val secondIndex = permuter.secondRow * width + permuter.firstColumn
                            result[permuter.index] = table!![firstIndex]
                            result[permuter.index + 1] = table!![secondIndex]
                        }
                    }
                    // Steps over the whole pair; pairEnd is even, so index + 1 never passes
                    // pairEnd - 1.
                    permuter.index += 2
                }
            }
            // The mask is removed from every char last, including the odd tail and the shifted
            // identical pairs.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a method name from the running sum of encodedData bytes.
        private fun decodeName(seed: Byte, offset: Int, step: Short): String {
            // The name has seed * 2 + 1 bytes, since writing stops once i equals last.
            val last = seed * 2
            // cursor is incremented before each read, so the first byte added comes from source[4
            // - step * 4]; with step 1 that is source[0].
            var cursor = 3 - step * 4
            // The first output byte is 120 - offset; each later byte adds the next source byte to
            // the running value.
            var value = 120 - offset
            val source = encodedData
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                cursor++
                bytes[i] = value.toByte()
                if (i == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value += source[cursor]
            }
        }
    }
}
