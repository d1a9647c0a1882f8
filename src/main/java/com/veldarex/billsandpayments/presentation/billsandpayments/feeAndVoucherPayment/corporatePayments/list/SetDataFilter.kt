/*
 * Filters a list of corporate bills down to those whose category equals a string rebuilt at
 * runtime, then emits the result into the view model's bills flow. setDataFiltered calls
 * decodeString once per bill. decodeString maps every character of the shared stackFrames buffer
 * through methods found with MethodLookup, and those lookups may call decodeIndexed to build a
 * name from encodedData. Top-level mutable counters are shared by these functions and rewritten
 * modulo 128 on each pass, and their parity picks branches such as the first index mapped and the
 * rotation layout.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain

import java.lang.reflect.Method

import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * Byte source for decodeIndexed; each byte read is added to a running total rather than copied.
 */
private val encodedData: ByteArray = byteArrayOf()

/**
 * altCounterA and altCounterB are recomputed from each other inside decodeString; the parity of
 * altCounterB + 45 chooses which rotation layout is applied.
 */
private var altCounterA: Int = 0
private var altCounterB: Int = 1

private var boundaryCounter: Int = 1
/**
 * Source characters for decodeString; the whole buffer is transformed before the requested slice
 * is cut out.
 */
private var stackFrames: CharArray = charArrayOf()
/**
 * frameCounter is only read in this file, so the reversed flag passed to decodeString is the same
 * for every bill.
 */
private var frameCounter: Int = 0
/**
 * Masked before being passed to decodeIndexed; for example, 215 and 10 is 2, which makes the
 * length and offset arguments 2 - 2 = 0.
 */
private val KEY_SEED: Int = 215
/**
 * Keeps only bills whose categoryName matches the decoded string, in their original order; an
 * empty input, or no matches, emits an empty list.
 */
internal suspend fun CorporatePaymentsListViewModel.setDataFiltered(bills: List<GetFCPBillsDomain.FCPBill>) {
    val filteredList = ArrayList<GetFCPBillsDomain.FCPBill>()

    boundaryCounter = (frameCounter + 43) % 128
    bills.forEach { corporateBill ->
        boundaryCounter = (frameCounter + 99) % 128
        // Kotlin == on strings compares contents, so intern() does not change the result; the
        // string is rebuilt for every bill.
        if (corporateBill.categoryName == decodeString(
                encoded = intArrayOf(),
                salt = null,
                reversed = (frameCounter + 99) % 2 != 0
            ).intern()
        ) {
            filteredList.add(corporateBill)
        }
    }

    // Suspends until the flow accepts the value; a new list is emitted on each call.
    _corporateBills.emit(filteredList)
}

// Rebuilds a string from a slice of [stackFrames]: optionally transforms it per [salt], then rotates, reverses and shifts it.
private fun decodeString(
    encoded: IntArray,
    salt: ByteArray?,
    reversed: Boolean
): String {
    // The holder's boundaryCounter field serves as the loop index in the salt, reverse and shift
    // steps.
    val holder = IntHolder2()
    // encoded holds the start offset, slice length, character shift and rotation amount, in that
    // order.
    var i = encoded[0]
    val j = encoded[1]
    val k = encoded[2]
    val l = encoded[3]
    var buf8: CharArray? = stackFrames
    if (buf8 != null) {
        altCounterB = (altCounterA + 97) % 128
        val cbuf2 = CharArray(buf8.size)
        // The start index depends on parity; when it is 1, cbuf2[0] keeps the default zero char.
        var k4 = if ((altCounterA + 97) % 2 == 0) 1 else 0
        while (k4 < buf8.size) {
            val ccode = buf8[k4]
            cbuf2[k4] = try {
                // A cached Method is reused; on a miss it is resolved from arguments built from
                // platform constants.
                var method = MethodLookup.cached(848394456)
                if (method == null) {
                    method = MethodLookup.resolve(
                        ExpandableListView.getPackedPositionType(0L) + 78,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                        (10756 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        -1929568954,
                        false,
                        decodeIndexed(
                            0,
                            (0.toByte()).toShort(),
                            (0.toByte()).toInt()
                        ), arrayOf(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, *arrayOf(ccode.code)) as Char
            } catch (e: Throwable) {
                // Rethrows the cause so callers see the invoked method's own exception rather than
                // the reflection wrapper.
                throw e.cause ?: e
            }
            k4++
        }
        altCounterB = (altCounterA + 3) % 128
        buf8 = cbuf2
    }
    val cbuf6 = CharArray(j)
    // Copies j characters starting at offset i; an offset or length outside the buffer throws.
    System.arraycopy(buf8, i, cbuf6, 0, j)
    var cbuf7: CharArray? = cbuf6
    if (salt != null) {
        val cbuf3 = CharArray(j)
        holder.boundaryCounter = 0
        var cprev = 0.toChar()
        // Nothing in this loop body increments holder.boundaryCounter directly; the loop relies on
        // the call at the end, which receives holder, to advance it.
        while (holder.boundaryCounter < j) {
            val ccode = cbuf7!![holder.boundaryCounter]
            // A salt byte of 1 selects one two-argument transform, and any other value selects the
            // other. Both also receive the previous output char, which starts at zero, so each
            // result is chained to the one before it.
            cbuf3[holder.boundaryCounter] = if (salt[holder.boundaryCounter].toInt() == 1) {
                try {
                    var method = MethodLookup.cached(-712647920)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.red(0) + 484,
                            6 - (ViewConfiguration.getTapTimeout() shr 16),
                            (Color.blue(0) + 33512).toChar(),
                            1810480782,
                            false,
                            decodeIndexed(
                                ((KEY_SEED and 10)).toByte(),
                                ((((KEY_SEED and 10)).toByte() - 2)).toShort(),
                                ((((KEY_SEED and 10)).toByte() - 2)).toInt()
                            ), arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *arrayOf(ccode.code, cprev.code)) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                try {
                    var method = MethodLookup.cached(2099920266)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val length = PointF.length(0f, 0f)
                        method = MethodLookup.resolve(
                            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 71,
                            6 - (if (length > 0f) 1 else if (length == 0f) 0 else -1),
                            (18001 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            -1018800108,
                            false,
                            "", arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *arrayOf(ccode.code, cprev.code)) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            cprev = cbuf3[holder.boundaryCounter]

            try {
                var method = MethodLookup.cached(541561906)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    method = MethodLookup.resolve(
                        459 - TextUtils.lastIndexOf("", '0', 0),
                        (KeyEvent.getMaxKeyCode() shr 16) + 6,
                        (54380 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                        -1641287252,
                        false,
                        decodeIndexed(
                            (KEY_SEED and 1).toByte(),
                            ((KEY_SEED and 1).toByte() - 1).toShort(),
                            ((KEY_SEED and 1).toByte() - 1).toInt()
                        ), arrayOf(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *arrayOf(holder, holder))
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        cbuf7 = cbuf3
    }
    // The even branch rotates left by l; for example, with j = 5 and l = 2, "abcde" becomes
    // "cdeab".
    if (l > 0) {
        altCounterA = (altCounterB + 45) % 128
        if ((altCounterB + 45) % 2 != 0) {
            val cbuf4 = CharArray(j)
            System.arraycopy(cbuf7, 0, cbuf4, 0, j)
            System.arraycopy(cbuf4, 1, cbuf7, j shr l, l)
            System.arraycopy(cbuf4, l, cbuf7, 1, j % l)
        } else {
            val cbuf5 = CharArray(j)
            System.arraycopy(cbuf7, 0, cbuf5, 0, j)
            System.arraycopy(cbuf5, 0, cbuf7, j - l, l)
            System.arraycopy(cbuf5, l, cbuf7, 0, j - l)
        }
    }
    // Reverses the slice into a new array, so "abc" becomes "cba".
    if (reversed) {
        val cbuf91 = CharArray(j)
        holder.boundaryCounter = 0
        while (holder.boundaryCounter < j) {
            cbuf91[holder.boundaryCounter] = cbuf7!![j - holder.boundaryCounter - 1]
            holder.boundaryCounter += 1
        }
        cbuf7 = cbuf91
    }
    // Subtracts the shift from every char, so 'd' with a shift of 3 becomes 'a'.
    if (k > 0) {
        holder.boundaryCounter = 0
        while (holder.boundaryCounter < j) {
            cbuf7!![holder.boundaryCounter] =
                cbuf7!![holder.boundaryCounter] - encoded[2]
            holder.boundaryCounter += 1
            altCounterB = (altCounterA + 99) % 128
            if ((altCounterA + 99) % 2 == 0) {

            }
        }
    }
    return java.lang.String(cbuf7).toString()
}

// Builds a string from running sums over [encodedData].
private fun decodeIndexed(index: Byte, length: Short, offset: Int): String {
    val data = encodedData
    // Produces totalLength + 1 bytes. The first byte is the key, and each later byte adds the next
    // data byte to the running total; for example, key 100 with data 1, 2 gives 100, 101, 103.
    val totalLength = length * 3
    // Reading starts at offset * 2 + 4 within encodedData.
    val adjustedOffset = offset * 2 + 4 * 1
    val xorKey = 106 - index * 2 * 1

    val raw = ByteArray(totalLength + 1)
    var srcPos = adjustedOffset
    var dstPos = 0
    var runningXor = xorKey

    if (data == null) {
        srcPos += 1
        runningXor += totalLength
    }

    while (true) {
        raw[dstPos] = runningXor.toByte()
        val isEnd = dstPos == totalLength
        dstPos += 1
        // The hibyte-0 String constructor turns each byte into the char with that unsigned value,
        // 0 to 255.
        if (isEnd) return java.lang.String(raw, 0).toString()
        runningXor += data[srcPos]
        srcPos += 1
    }
}
