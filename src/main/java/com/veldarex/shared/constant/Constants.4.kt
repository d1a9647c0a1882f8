/*
 * Provides string constants for customer fund statuses and menu codes, with the fund statuses
 * built at class initialization rather than written as literals. decodeString and decodeMethodName
 * rebuild byte strings as running sums over a byte table. FundsCustomerStatus.decode builds a
 * string from seed characters: it offsets each one, maps it through a method found by reflection,
 * then may rotate and reverse the result. The FundsCustomerStatus init block calls initKey before
 * any decode call, because decode reads charKey, and it interns each decoded status.
 */
package com.veldarex.shared.constant

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.CharScrambler
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Groups the constant holders as nested objects; the outer object itself holds only the shared
 * byte-table helper and its state.
 */
object Constants {
    private val STRING_TABLE = byteArrayOf()
    private var counter = 0

    /** Builds a string by summing bytes of [STRING_TABLE] starting after [offset]. */
    private fun decodeString(start: Short, offset: Short, count: Int): String {
        // Each unit of count stands for four output positions; the output array size and the stop
        // index are both derived from this length.
        val length = count * 4
        val table = STRING_TABLE
        // The running value starts at twice start plus 105, so start 3 begins at 111, and reading
        // begins just past offset + 4.
        var value = start * 2 + 105
        var position = offset + 4
        // The array holds 1 - length bytes and the loop stops at index 0 - length, so count 0
        // gives a one-byte result written before any table read.
        val out = ByteArray(1 - length)
        val last = 0 - length
        var index = 0
        if (table == null) {
            value = position + last
        }
        // Each pass stores the low 8 bits of the running value, so 300 is stored as 44. The loop
        // returns once the stop index is written; otherwise it adds the next signed table byte,
        // which can lower the value.
        while (true) {
            out[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                // ISO-8859-1 maps each byte to exactly one char in the range 0 to 255, so the
                // string length equals the array size.
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            val b = table[position]
            index = next
            value += b
        }
    }

    /**
     * Exposes three status strings as static fields for Java callers; their values exist only
     * after this object's init block has run decode three times.
     */
    object FundsCustomerStatus {
        /**
         * Second argument to the per-character method in decode; it stays 0 until initKey sets it.
         */
        private var charKey = 0
        private val NAME_TABLE = byteArrayOf()
        private val SEED: Int = 10
        private var branchCounter = 0
        private var branchSeed = 1
        private var initCounter = 0
        private var initSeed = 1

        @JvmField
        val PENDING: String

        @JvmField
        val NEW: String

        @JvmField
        val ACTIVE: String

        /**
         * initKey comes first because every decode call passes charKey to the per-character
         * method.
         */
        init {
            initKey()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The nested if maps the packed position's sign to -1, 0 or 1, so the base lands
            // between 257 and 259.
            val pendingBase = 258 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            val pendingChars = charArrayOf('\u0000')
            // Only bits from 16 upward survive the shift, so any fading edge length below 65536
            // leaves the length at 1.
            val pendingLength = 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
            val pendingRotation = 1 - (if (packedPositionForGroup1 < 0L) -1 else if (packedPositionForGroup1 == 0L) 0 else 1)
            val pendingOut = arrayOfNulls<Any>(1)
            // PENDING is decoded without the reverse step; NEW and ACTIVE pass true.
            decode(pendingBase, pendingChars, pendingLength, pendingRotation, false, pendingOut)
            // Interning makes the constant share identity with any equal interned string, so
            // reference comparisons against it behave like equality.
            PENDING = (pendingOut[0] as String).intern()

            val newBase = ExpandableListView.getPackedPositionChild(0L) + 257
            val newChars = charArrayOf('\u0000')
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val newLength = 1 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val newRotation = 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val newOut = arrayOfNulls<Any>(1)
            decode(newBase, newChars, newLength, newRotation, true, newOut)
            NEW = (newOut[0] as String).intern()

            val activeBase = (ViewConfiguration.getEdgeSlop() shr 16) + 243
            val activeChars = charArrayOf('\u0000')
            val activeLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1
            val activeRotation = 1 - (ViewConfiguration.getEdgeSlop() shr 16)
            val activeOut = arrayOfNulls<Any>(1)
            decode(activeBase, activeChars, activeLength, activeRotation, true, activeOut)
            ACTIVE = (activeOut[0] as String).intern()

            val step = initSeed + 37
            initCounter = step % 128
            val parity = step % 2
        }

        /** Decodes [chars] into a string, written to out[0]. */
        private fun decode(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            val parity = 2 % 2
            // The scrambler carries the loop index, the current char and the rotation shift, and
            // the whole object is handed to a reflective call after each character.
            val scrambler = CharScrambler()
            var result = CharArray(length)
            scrambler.index = 0
            // Nothing in the loop body writes scrambler.index directly, so the loop advances only
            // through the second reflective call.
            while (scrambler.index < length) {
                scrambler.current = chars[scrambler.index]
                result[scrambler.index] = scrambler.current + base
                val position = scrambler.index
                val c = result[position]
                val key = charKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The method is looked up by a numeric id. When the lookup yields null,
                    // resolve is called with computed arguments, a name from decodeMethodName and
                    // parameter types (Int, Int).
                    var method = MethodLookup.lookup(590080652)
                    if (method == null) {
                        val lookupBase = AndroidCharacter.getMirror('0').code + 400
                        val lookupLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
                        val lookupKey = (59491 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                        method = MethodLookup.resolve(lookupBase, lookupLength, lookupKey, -1656254702, false,
                            decodeMethodName(0, 0, 1), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause surfaces the original error to the caller.
                    throw e.cause ?: e
                }
                // The mapped char replaces the offset char in the same slot, so the result holds
                // only mapped values.
                result[position] = charValue
                try {
                    val args = arrayOf<Any?>(scrambler, scrambler)
                    var method = MethodLookup.lookup(-490233314)
                    if (method == null) {
                        val lookupBase = TextUtils.getOffsetAfter("", 0) + 508
                        val lookupLength = 3 - Color.alpha(0)
                        val lookupKey = (22441 - KeyEvent.getDeadChar(0, 0)).toChar()
                        method = MethodLookup.resolve(lookupBase, lookupLength, lookupKey, 1554761600, false,
                            decodeMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places; a shift larger than length makes System.arraycopy
            // throw an IndexOutOfBoundsException.
            if (rotation > 0) {
                val stepBefore = branchSeed + 43
                branchCounter = stepBefore % 128
                val parityBefore = stepBefore % 2
                scrambler.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Worked case: with length 5 and shift 2, abcde becomes cdeab; this line moves the
                // first two chars to the tail.
                System.arraycopy(copy, 0, result, length - scrambler.shift, scrambler.shift)
                // This line moves the remaining length minus shift chars to the front.
                System.arraycopy(copy, scrambler.shift, result, 0, length - scrambler.shift)
                val stepAfter = branchSeed + 93
                branchCounter = stepAfter % 128
                val parityAfter = stepAfter % 2
            }
            // Reversal is done into a fresh array so that reading result is never disturbed by the
            // writes.
            if (reverse) {
                val reversed = CharArray(length)
                scrambler.index = 0
                while (scrambler.index < length) {
                    val step = branchSeed + 97
                    branchCounter = step % 128
                    // branchSeed is never reassigned here and stays 1, so step is 98 and the else
                    // branch runs.
                    if (step % 2 != 0) {
                        reversed[scrambler.index] = result[(length ushr scrambler.index) - 1]
                        try {
                            val args = arrayOf<Any?>(scrambler, scrambler)
                            var method = MethodLookup.lookup(-490233314)
                            if (method == null) {
                                val lookupBase = 508 - TextUtils.getCapsMode("", 0, 0)
                                val lookupLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 3
                                val lookupKey = (View.MeasureSpec.getMode(0) + 22441).toChar()
                                method = MethodLookup.resolve(lookupBase, lookupLength, lookupKey, 1554761600, false,
                                    decodeMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Mirror index: with length 3, slot 0 takes result[2] and slot 2 takes
                        // result[0].
                        reversed[scrambler.index] = result[length - scrambler.index - 1]
                        try {
                            val args = arrayOf<Any?>(scrambler, scrambler)
                            var method = MethodLookup.lookup(-490233314)
                            if (method == null) {
                                val lookupBase = 508 - Color.red(0)
                                val lookupLength = 3 - (android.os.Process.myTid() shr 22)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val lookupKey = ((if (elapsedCpuTime < 0L) -1
                                    else if (elapsedCpuTime == 0L) 0 else 1) + 22440).toChar()
                                method = MethodLookup.resolve(lookupBase, lookupLength, lookupKey, 1554761600, false,
                                    decodeMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // From here on result is the reversed copy.
                result = reversed
            }
            // The caller reads the string back from out[0] and casts it.
            out[0] = String(result)
        }

        @JvmStatic
        fun initKey() {
            // Must run before any decode call; the init block calls it first.
            charKey = -1215772519
        }

        /** Builds a reflective method name from [NAME_TABLE]. */
        private fun decodeMethodName(start: Short, count: Short, seed: Byte): String {
            // Mirrors decodeString, but each table byte is subtracted instead of added.
            val table = NAME_TABLE
            var position = start * 2 + 4
            // The running value starts at seed plus 98, so seeds 0 and 1 start one apart.
            var value = seed + 98
            val last = count * 3
            // The output holds count * 3 + 1 bytes, so count 0 yields a one-byte name built from
            // seed alone, without reading NAME_TABLE.
            val out = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                value = -position + value
                position++
            }
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = table[position]
                position++
                index = next
                // Subtracting a signed byte raises the value when the byte is negative; only the
                // low 8 bits are kept when stored.
                value = -b + value
            }
        }
    }

    object MenuCodes {
        private var keySeed = 0
        private var firstKeyChar = '\u0000'
        private var secondKeyChar = '\u0000'
        private var thirdKeyChar = '\u0000'
        private var fourthKeyChar = '\u0000'
        private val NAME_TABLE = byteArrayOf()
        private val SEED: Int
        private var branchCounter = 0
        private var branchSeed = 0
        private var initCounter = 0
        private var initSeed = 0

        @JvmField
        val WITH_HOLDING_TAX_STATEMENT: String

        @JvmField
        val WEALTH_MANAGEMENT: String

        @JvmField
        val UBL_DRIVE: String

        @JvmField
        val T_BILLS: String

        @JvmField
        val TRANSFER_WITHIN_ACCOUNTS: String

        @JvmField
        val TDR: String

        @JvmField
        val SCHEDULE_PAYMENTS: String

        @JvmField
        val ROSHAN_SERVICES: String

        @JvmField
        val REMITTANCES: String

        @JvmField
        val RAAST: String

        @JvmField
        val QR_PAY: String

        @JvmField
        val PROFILE_UPDATE: String

        @JvmField
        val PREPAID_SERVICES: String

        @JvmField
        val PAY_ANYONE: String

        @JvmField
        val PAYMENT_REQUESTS: String

        @JvmField
        val ONLINE_SHOPPING: String

        @JvmField
        val NPC: String

        @JvmField
        val MUTUAL_FUNDS: String

        @JvmField
        val MOBILE_PAYMENTS: String

        @JvmField
        val MINI_STATEMENT: String

        @JvmField
        val LIST_OF_ACCOUNT: String

        @JvmField
        val INSURANCE: String

        @JvmField
        val GOVT_ONLINE_PAYMENTS: String

        @JvmField
        val FRANCHISE_PAYMENTS: String

        @JvmField
        val FEE_PAYMENTS: String

        @JvmField
        val FAVOURITES: String

        @JvmField
        val E_TRANSACTION_HISTORY: String

        @JvmField
        val DONATIONS_AND_ZAKAT: String

        @JvmField
        val DIGITAL_INVOICE: String

        @JvmField
        val DIGITAL_ACCOUNT_FUNDING: String

        @JvmField
        val DEALS_AND_DISCOUNTS: String

        @JvmField
        val CURRENCY_EXCHANGE: String

        @JvmField
        val CHEQUE_MANAGEMENT: String

        @JvmField
        val CERTIFICATES: String

        @JvmField
        val CARD_MANAGEMENT: String

        @JvmField
        val BILL_MANAGEMENT: String

        @JvmField
        val ACTIVATE_DEBIT_CARD: String

        @JvmField
        val ACCOUNT_STATEMENT: String
    }
}
