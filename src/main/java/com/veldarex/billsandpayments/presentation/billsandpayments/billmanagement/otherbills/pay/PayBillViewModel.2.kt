/*
 * A view model that turns a click on continue into a single navigation event describing where the
 * bill payment flow goes next. onContinueClicked launches a coroutine that reads the current bill
 * from getBill(), compares its company name with texts written by ContinueStrings.decode, then
 * picks a screen from the bill type and selected item position, and sends the event on
 * payBillEventsChannel. ContinueStrings builds each text from its own tables and from helper
 * methods found through MethodLookup, and it keeps counters that the view model's branches also
 * update. The companion's launch counters change on every click, after the coroutine has been
 * started.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.DetailBillLoadData
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.UBLPaymentType
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import app.reflect.IntPair
import reflect.MethodLookup

class PayBillViewModel : BaseViewModel() {

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException; the continue logic reads the bill through getBill()
     * instead.
     */
    private lateinit var bill: LiveData<GetBill.GNBBill?>

    /**
     * Returns as soon as the coroutine is launched, so callers get the Job while the decision is
     * still pending and can cancel or join it. Each path inside sends at most one event and then
     * leaves the coroutine.
     */
    fun onContinueClicked(): Job {
        2 % 2
        val job = vmScopeLaunch {
            // The !! here means a missing bill ends the coroutine with a NullPointerException
            // before any event is sent.
            val companyName = getBill().value!!.companyName
            // decode writes its result into slot 0 of this one-element array instead of returning
            // it, so the slot must be read after the call.
            val firstName = arrayOfNulls<Any>(1)
            ContinueStrings.decode(byteArrayOf(), null, ExpandableListView.getPackedPositionGroup(0L) + 127, null, firstName)
            // Kotlin == on strings compares content, so a match depends only on the decoded text;
            // intern() does not change the outcome.
            if (companyName == (firstName[0] as String).intern()) {
                val selectedBill = getBill().value!!
                // The account position is passed through as read and may be null if the LiveData
                // has no value yet.
                val accountPosition = getSelectedAccountPosition().value
                payBillEventsChannel.send(
                    PayBillEvent.NavigateToPaymentTypeSelectionScreen(selectedBill, accountPosition)
                )
                return@vmScopeLaunch
            }

            val secondName = arrayOfNulls<Any>(1)
            ContinueStrings.decode(byteArrayOf(), null, (ViewConfiguration.getWindowTouchSlop() shr 8) + 127, null, secondName)
            if (companyName == (secondName[0] as String).intern()) {
                // Credit cards use the label at the selected position in
                // getPaymentTypeListForCC(), and other bills use their nick. The trailing !!
                // throws if the chosen label is null.
                val paymentLabel = (if (getBill().value!!.billType == BillType.CREDIT_CARD) {
                    // Moves the shared counter forward and keeps it within 0..127. For example, a
                    // branchSeed of 1 gives step 110, so branchCounter becomes 110. The parity of
                    // step is computed and then discarded.
                    val step = ContinueStrings.branchSeed + 109
                    ContinueStrings.branchCounter = step % 128
                    step % 2
                    getPaymentTypeListForCC()[getSelectedItemPosition().value]
                } else {
                    getBill().value!!.nick
                })!!
                // The amount stays null unless a payment type is present. Position 0 takes the
                // full amount, position 1 takes the minimum, and any other position sends no
                // amount.
                var amount: String? = null
                val itemPosition = getSelectedItemPosition().value
                if (itemPosition != 0) {
                    if (itemPosition == 1) {
                        val current = getBill().value
                        if (current != null) {
                            val paymentType: UBLPaymentType? = current.ublPaymentType
                            if (paymentType != null) {
                                amount = paymentType.mini
                            }
                        }
                    }
                } else {
                    val current = getBill().value
                    if (current != null) {
                        val paymentType: UBLPaymentType? = current.ublPaymentType
                        if (paymentType != null) {
                            // Example: with branchCounter at 0, step is 99 and branchSeed becomes
                            // 99.
                            val step = ContinueStrings.branchCounter + 99
                            ContinueStrings.branchSeed = step % 128
                            step % 2
                            amount = paymentType.full
                        }
                    }
                }
                // The amount may be null here, for example when the bill has no ublPaymentType.
                payBillEventsChannel.send(PayBillEvent.NavigateToAmountScreen(paymentLabel, amount))
                return@vmScopeLaunch
            }

            val current = getBill().value
            // billType is null only when there is no bill; otherwise it is taken from the current
            // bill.
            val billType: BillType? = if (current != null) {
                val step = ContinueStrings.branchSeed + 25
                ContinueStrings.branchCounter = step % 128
                if (step % 2 != 0) {
                    val type = current.billType
                    45 / 0
                    type
                } else {
                    current.billType
                }
            } else {
                null
            }

            when (billType) {
                BillType.UTILITY_BILL -> {
                    // Utility bills send the bill's payableAmount string as it stands, or null if
                    // the bill has disappeared since billType was read.
                    val nick = getBill().value?.nick!!
                    var amount: String? = null
                    val loaded = getBill().value
                    if (loaded != null) {
                        val step = ContinueStrings.branchSeed + 57
                        ContinueStrings.branchCounter = step % 128
                        step % 2
                        amount = loaded.payableAmount
                    }
                    payBillEventsChannel.send(PayBillEvent.NavigateToAmountScreen(nick, amount))
                }
                BillType.CREDIT_CARD -> {
                    val nick = getBill().value?.nick!!
                    // Credit cards require detailBillLoadData; the !! throws if it is absent. Its
                    // numeric payable amount is converted with toString() and sent together with
                    // two true flags.
                    val loadData: DetailBillLoadData = getBill().value?.detailBillLoadData!!
                    payBillEventsChannel.send(
                        PayBillEvent.NavigateToAmountScreen(nick, loadData.payableAmount.toString(), true, true)
                    )
                }
                else -> {
                    // Example: with branchCounter at 3, step is 106 and branchSeed becomes 106.
                    val step = ContinueStrings.branchCounter + 103
                    ContinueStrings.branchSeed = step % 128
                    step % 2
                    // A null billType also reaches this branch because null is not ISP_BILL. In
                    // that case getBill().value!! on the next line throws when the bill is absent.
                    if (billType != BillType.ISP_BILL) {
                        getBill().value!!.billType
                        payBillEventsChannel.send(PayBillEvent.NavigateToAmountScreen(getBill().value?.nick!!))
                        return@vmScopeLaunch
                    }

                    // For ISP bills, a company name that matches either decoded text falls through
                    // to the nick-only event below. Any other company is sent with a payable
                    // amount rounded up.
                    val ispCompanyName = getBill().value!!.companyName
                    val thirdName = arrayOfNulls<Any>(1)
                    ContinueStrings.decode(byteArrayOf(), null, 127 - TextUtils.indexOf("", "", 0), null, thirdName)
                    if (ispCompanyName != (thirdName[0] as String).intern()) {
                        val fourthName = arrayOfNulls<Any>(1)
                        ContinueStrings.decode(byteArrayOf(), null, 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16), null, fourthName)
                        if (ispCompanyName != (fourthName[0] as String).intern()) {
                            val branchStep = ContinueStrings.branchCounter + 105
                            ContinueStrings.branchSeed = branchStep % 128
                            if (branchStep % 2 == 0) {
                                payBillEventsChannel
                                getBill().value
                                throw NullPointerException()
                            }
                            // The nick is read with its own counter updates before and after, and
                            // the !! on the result throws if the bill or its nick is null.
                            val named = getBill().value
                            val nick = (if (named != null) {
                                val before = ContinueStrings.branchSeed + 73
                                ContinueStrings.branchCounter = before % 128
                                before % 2
                                val value = named.nick
                                val after = ContinueStrings.branchSeed + 15
                                ContinueStrings.branchCounter = after % 128
                                after % 2
                                value
                            } else {
                                null
                            })!!
                            // loadData stays null when the bill has vanished, and the !! on the
                            // next line then throws.
                            var loadData: DetailBillLoadData? = null
                            val loaded = getBill().value
                            if (loaded != null) {
                                val loadStep = ContinueStrings.branchSeed + 95
                                ContinueStrings.branchCounter = loadStep % 128
                                loadStep % 2
                                loadData = loaded.detailBillLoadData
                            }
                            // Math.ceil rounds up to a whole Double before toString. For example,
                            // 1234.2 becomes 1235.0 and is sent as "1235.0".
                            val payable = Math.ceil(loadData!!.payableAmount).toString()
                            payBillEventsChannel.send(PayBillEvent.NavigateToAmountScreen(nick, payable))
                            return@vmScopeLaunch
                        }
                    }
                    // Reached when the ISP company matched one of the decoded texts; the event
                    // carries only the nick and no amount.
                    payBillEventsChannel.send(PayBillEvent.NavigateToAmountScreen(getBill().value?.nick!!))
                }
            }
        }
        // Runs on the calling thread right after the launch, regardless of how the coroutine ends.
        // For example, a launchSeed of 0 gives step 91, so launchCounter becomes 91.
        val step = launchSeed + 91
        launchCounter = step % 128
        step % 2
        return job
    }

    // Holds the encoded lookup texts used while handling the continue action.
    private object ContinueStrings {
        /**
         * Supplies the per-step deltas that decodeName adds. decodeName only indexes it when the
         * requested size is above zero.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_OFFSET = 73
        private var loopCounter = 0
        private var loopSeed = 1
        /**
         * These counters are plain shared vars updated from the coroutine branches and kept in
         * 0..127 by the % 128 steps.
         */
        var branchCounter = 0
        var branchSeed = 1
        /**
         * When it is not null, every char in this table is first mapped through a resolved helper,
         * and the mapped copy is the table used for lookups.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed to a resolved helper whose Int result is added to or subtracted from each
         * looked-up char code.
         */
        private var stateB = 2083946338
        /**
         * useBytes is tested before useChars, so the byte input wins when both are set. The ints
         * input is used only when neither flag is set.
         */
        private var useChars = true
        private var useBytes = true

        // Decodes an encoded text into out[0]; the helper methods are resolved reflectively.
        fun decode(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            2 % 2
            // cursor carries index and length through the byte and char loops. In those loops only
            // the reflective call given (cursor, cursor) can move the index on, because nothing
            // else in the loop body changes it.
            val cursor = IntPair()
            var table = charTable
            if (table != null) {
                val step = loopSeed + 25
                loopCounter = step % 128
                val length: Int
                val decoded: CharArray
                var index: Int
                // The parity of step picks the starting index. An odd step starts at 1 and leaves
                // decoded[0] as the zero char. For example, a loopSeed of 1 gives step 26, which
                // is even, so mapping starts at 0.
                if (step % 2 != 0) {
                    length = table.size
                    decoded = CharArray(length)
                    index = 1
                } else {
                    length = table.size
                    decoded = CharArray(length)
                    index = 0
                }
                while (index < length) {
                    val encoded = table[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // resolve is called only when cached returns null for this key; otherwise
                        // the cached Method is invoked directly.
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            val first = 47 - android.os.Process.getGidForName("")
                            val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodLookup.resolve(
                                first, second,
                                (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps InvocationTargetException, so callers see
                        // the helper's own exception rather than the reflection wrapper.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                    index++
                    val next = loopSeed + 83
                    loopCounter = next % 128
                    next % 2
                }
                table = decoded
            }

            val key = stateB
            // intValue is computed once per decode call from stateB and then applied to every
            // output char.
            val intValue: Int = try {
                val args = arrayOf<Any?>(key)
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    val first = TextUtils.getOffsetAfter("", 0) + 535
                    val second = 3 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val third = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    method = MethodLookup.resolve(
                        first, second, third, 1592218633, false,
                        decodeName(zero.toShort(), one, (one - 1).toByte()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // As above, the underlying exception from the helper is rethrown in place of the
                // reflection wrapper.
                throw e.cause ?: e
            }

            if (useBytes) {
                cursor.length = bytes.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val step = loopSeed + 81
                    loopCounter = step % 128
                    if (step % 2 != 0) {
                        decoded[cursor.index] =
                            (table!![bytes[(cursor.length ushr 1) % cursor.index].toInt() ushr offset].code + intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = Gravity.getAbsoluteGravity(0, 0) + 296
                                val second = (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
                                val third = Color.red(0).toChar()
                                val zero: Byte = 0
                                val sameZero: Byte = zero
                                method = MethodLookup.resolve(
                                    first, second, third, 2069550276, false,
                                    decodeName(zero.toShort(), sameZero, sameZero),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads the input from its last byte backwards, so the output is reversed.
                        // For example, with length 3 the first output char comes from bytes[2].
                        // The table index is that byte plus offset, and intValue is subtracted
                        // from the char found there.
                        decoded[cursor.index] =
                            (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val first = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 297
                                val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6
                                val third = (TextUtils.indexOf("", '0') + 1).toChar()
                                val zero: Byte = 0
                                val sameZero: Byte = zero
                                method = MethodLookup.resolve(
                                    first, second, third, 2069550276, false,
                                    decodeName(zero.toShort(), sameZero, sameZero),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The result is written to out[0] and the method returns, so the chars and ints
                // paths are skipped.
                out[0] = String(decoded)
                return
            }

            if (useChars) {
                val step = loopCounter + 69
                loopSeed = step % 128
                step % 2
                // chars!! throws when the chars path is selected but no array was given.
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val next = loopCounter + 95
                    loopSeed = next % 128
                    next % 2
                    decoded[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = 296 - TextUtils.indexOf("", "", 0)
                            val second = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val third = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            val zero: Byte = 0
                            val sameZero: Byte = zero
                            method = MethodLookup.resolve(
                                first, second, third, 2069550276, false,
                                decodeName(zero.toShort(), sameZero, sameZero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val result = String(decoded)
                val last = loopCounter + 27
                loopSeed = last % 128
                last % 2
                out[0] = result
                return
            }

            // Fallback path: ints!! throws if it is null. This loop advances the index itself
            // instead of calling a resolved helper, and it reads the ints in reverse with offset
            // subtracted.
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - intValue).toChar()
                cursor.index++
            }
            out[0] = String(decoded)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeName(seed: Short, shift: Byte, size: Byte): String {
            // The output holds 1 - 2 * size bytes, and the loop stops once index reaches 0 - 2 *
            // size. With size 0 this gives one byte, and nameBytes is never read.
            val doubled = size * 2
            // The start value depends only on shift, and the read position in nameBytes starts at
            // seed * 3 + 4.
            var value = 116 - shift * 4
            var position = seed * 3 + 4
            val source = nameBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // When there is no source array, the start value is shifted by last and position moves
            // one step.
            if (source == null) {
                position++
                value = last + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte is widened as unsigned, so a byte of -1 becomes char 255 rather
                    // than a negative code.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value plus the next delta from nameBytes, read
                // in order.
                val delta = source!![position]
                position++
                value += delta
                index = next
            }
        }
    }

    companion object {
        private var shortTable: ShortArray? = null
        private val nameBytes: ByteArray? = byteArrayOf()
        private var nameOffset: Int = 0
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 0
        /**
         * launchCounter and launchSeed are the only companion fields changed in the shown code,
         * once per call to onContinueClicked.
         */
        private var launchCounter: Int = 0
        private var launchSeed: Int = 0
        private var decodeKey: Int = 0
        private var decodeBase: Int = 0
        private var decodeLength: Int = 0
        private var byteTable: ByteArray? = null
    }
}
