/*
 * Drives the pay-bill screen. It reads the selected bill from saved state, tracks the chosen
 * account and payment option, and decides in onContinueClicked which screen comes next. payBill
 * then submits the payment through PaymentsRepo. Navigation and error outcomes leave the view
 * model only as PayBillEvent values, sent through one channel that the screen collects as a flow.
 * Texts used for company comparisons, the saved-state key, labels and transaction category names
 * are built at run time by decoding routines. Those routines call helper methods found by
 * reflection and rethrow the helpers' own exceptions.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.reflect.IntHolder
import app.reflect.IntHolder2
import app.reflect.IntPair
import app.reflect.MethodLookup as AppMethodLookup
import app.reflect.PairHolder
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.DetailBillLoadData
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.UBLPaymentType
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.MethodLookup

/**
 * The SavedStateHandle is used only inside init to read the bill, while repoPay is kept for
 * payBill. Every property below depends on the init block finishing, because the payment type
 * labels and the bill key are produced there before any field is read.
 */
class PayBillViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * Three labels in a fixed order. For credit-card bills, onContinueClicked indexes this list
     * with selectedItemPosition, so picker positions 0, 1 and 2 must follow this order, and any
     * other position throws IndexOutOfBoundsException.
     */
    val paymentTypeListForCC: List<String>

    /**
     * Assigned once in init and not changed again anywhere in this class. It holds null when the
     * saved state has no entry under the decoded key, and then the !! reads in onContinueClicked
     * and payBill throw NullPointerException.
     */
    val bill: LiveData<GetBill.GNBBill>

    init {
        // Strings are stored encoded; decodeString writes each decoded value into its last argument.
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // A one-slot array serves as the result holder because the decoder returns nothing; the
        // list construction below casts slot 0 to String, so a slot left null would throw at that
        // cast.
        val firstType = arrayOfNulls<Any>(1)
        decodeString(
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) - 47,
            -810689290 - Gravity.getAbsoluteGravity(0, 0),
            KeyEvent.keyCodeFromString("").toShort(),
            (ExpandableListView.getPackedPositionGroup(0L) - 110).toByte(),
            -1969887567 - ExpandableListView.getPackedPositionChild(0L),
            firstType
        )

        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondType = arrayOfNulls<Any>(1)
        decodeString(
            -52 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
            ExpandableListView.getPackedPositionChild(0L) - 810689273,
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toShort(),
            (KeyEvent.getDeadChar(0, 0) + 68).toByte(),
            -1969887572 - (ViewConfiguration.getScrollBarSize() shr 8),
            secondType
        )

        val thirdType = arrayOfNulls<Any>(1)
        decodeString(
            -59 - TextUtils.lastIndexOf("", '0', 0),
            -810689263 - TextUtils.indexOf("", "", 0, 0),
            (android.os.Process.myTid() shr 22).toShort(),
            (-112 - View.getDefaultSize(0, 0)).toByte(),
            ExpandableListView.getPackedPositionGroup(0L) - 1969887582,
            thirdType
        )

        // intern returns the pooled canonical instance of each decoded label, so equal labels
        // share one String object; order in this list is the order the credit-card picker indexes.
        paymentTypeListForCC = listOf(
            (firstType[0] as String).intern(),
            (secondType[0] as String).intern(),
            (thirdType[0] as String).intern()
        )

        // A local MutableLiveData is filled here and then exposed through the read-only bill
        // property, so only this block can write the bill.
        val data = MutableLiveData<GetBill.GNBBill>()
        val billKey = arrayOfNulls<Any>(1)
        decodeString(
            -60 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            TextUtils.indexOf("", "", 0) - 810689258,
            View.resolveSize(0, 0).toShort(),
            (KeyEvent.normalizeMetaState(0) + 93).toByte(),
            TextUtils.indexOf("", "") - 1969887551,
            billKey
        )
        // SavedStateHandle.get returns null when nothing is stored under the key; the assignment
        // is synchronous, so bill.value is readable as soon as construction ends.
        data.value = savedStateHandle.get<GetBill.GNBBill>((billKey[0] as String).intern())
        bill = data
    }

    /**
     * Index into UserSession.accounts; payBill uses it to pick the paying account, and
     * onContinueClicked passes it to the payment type selection event. Starts at the first
     * account.
     */
    val selectedAccountPosition = MutableStateFlow(0)
    /**
     * -1 means no option picked yet. In onContinueClicked, 0 selects the full UBL amount and 1 the
     * minimum one, and for credit cards the value also indexes paymentTypeListForCC.
     */
    val selectedItemPosition = MutableStateFlow(-1)

    /**
     * Re-emits on each change of selectedItemPosition: -1 maps to false, and any other position,
     * such as 0 or 2, maps to true.
     */
    val isFormValid: Flow<Boolean> = selectedItemPosition.map {
        it != -1
    }
    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send suspends until a
     * collector takes the event, and receiveAsFlow hands each event to one collector instead of
     * broadcasting it.
     */
    private val payBillEventsChannel = Channel<PayBillEvent>()
    val payBillEvents: Flow<PayBillEvent> = payBillEventsChannel.receiveAsFlow()

    /**
     * Called once the amount and comment are known; it only forwards to payBill and returns that
     * Job so the caller can cancel or join the submission.
     */
    fun onAmountCommentResult(amountComment: AmountComment): Job = payBill(amountComment)

    /**
     * Picks the next screen by checking the bill's company name against two decoded names first
     * and falling back to the bill type; each path that completes sends exactly one event and
     * returns.
     */
    fun onContinueClicked(): Job {
        2 % 2
        val job = vmScopeLaunch {
            // companyName is read once and compared with the decoded names in turn; a null bill
            // throws here before any comparison runs.
            val companyName = bill.value!!.companyName
            val firstName = arrayOfNulls<Any>(1)
            ContinueStrings.decode(byteArrayOf(), null, ExpandableListView.getPackedPositionGroup(0L) + 127, null, firstName)
            // == on strings compares content, so the intern call affects only object identity, not
            // the outcome of this test.
            if (companyName == (firstName[0] as String).intern()) {
                val selectedBill = bill.value!!
                val accountPosition = selectedAccountPosition.value
                // Carries the whole bill and the current account index unchanged; send suspends
                // until the screen collects the event.
                payBillEventsChannel.send(
                    PayBillEvent.NavigateToPaymentTypeSelectionScreen(selectedBill, accountPosition)
                )
                return@vmScopeLaunch
            }

            val secondName = arrayOfNulls<Any>(1)
            ContinueStrings.decode(byteArrayOf(), null, (ViewConfiguration.getWindowTouchSlop() shr 8) + 127, null, secondName)
            if (companyName == (secondName[0] as String).intern()) {
                // For the second company the label depends on bill type: credit cards use the
                // picker label, other types use the bill nick, and the trailing !! turns a null
                // nick into NullPointerException.
                val paymentLabel = (if (bill.value!!.billType == BillType.CREDIT_CARD) {
                    val step = ContinueStrings.branchSeed + 109
                    ContinueStrings.branchCounter = step % 128
                    step % 2
                    // With the initial selectedItemPosition of -1 this lookup throws
                    // IndexOutOfBoundsException, so on this path a credit-card bill needs an
                    // option picked first.
                    paymentTypeListForCC[selectedItemPosition.value]
                } else {
                    bill.value!!.nick
                })!!
                // amount stays null unless the bill has a UBL payment type. Worked example:
                // position 0 with full "2500" sends "2500", position 1 with mini "300" sends
                // "300", and position 2 or -1 sends null.
                var amount: String? = null
                val itemPosition = selectedItemPosition.value
                if (itemPosition != 0) {
                    if (itemPosition == 1) {
                        val current = bill.value
                        if (current != null) {
                            val paymentType: UBLPaymentType? = current.ublPaymentType
                            if (paymentType != null) {
                                amount = paymentType.mini
                            }
                        }
                    }
                } else {
                    val current = bill.value
                    if (current != null) {
                        val paymentType: UBLPaymentType? = current.ublPaymentType
                        if (paymentType != null) {
                            val step = ContinueStrings.branchCounter + 99
                            ContinueStrings.branchSeed = step % 128
                            step % 2
                            amount = paymentType.full
                        }
                    }
                }
                // A null amount is passed through as it is, since NavigateToAmountScreen declares
                // amount nullable; the two flags keep their constructor defaults.
                payBillEventsChannel.send(PayBillEvent.NavigateToAmountScreen(paymentLabel, amount))
                return@vmScopeLaunch
            }

            // Only bills whose company matches neither decoded name reach this point; from here
            // the bill type alone decides the event.
            val current = bill.value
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

            // A null billType, which arises here only when bill.value is null, falls into the else
            // branch, where the nick read with !! then throws.
            when (billType) {
                BillType.UTILITY_BILL -> {
                    // Utility bills take payableAmount from the bill itself rather than from
                    // detailBillLoadData, and the editable flag keeps its default of false, so the
                    // amount is shown fixed.
                    val nick = bill.value?.nick!!
                    var amount: String? = null
                    val loaded = bill.value
                    if (loaded != null) {
                        val step = ContinueStrings.branchSeed + 57
                        ContinueStrings.branchCounter = step % 128
                        step % 2
                        amount = loaded.payableAmount
                    }
                    payBillEventsChannel.send(PayBillEvent.NavigateToAmountScreen(nick, amount))
                }
                BillType.CREDIT_CARD -> {
                    // Credit cards take the amount from detailBillLoadData and are the only case
                    // that sets both trailing flags to true, allowing editing and decimal input;
                    // for example a payableAmount of 1500.5 is sent as "1500.5".
                    val nick = bill.value?.nick!!
                    val loadData: DetailBillLoadData = bill.value?.detailBillLoadData!!
                    payBillEventsChannel.send(
                        PayBillEvent.NavigateToAmountScreen(nick, loadData.payableAmount.toString(), true, true)
                    )
                }
                else -> {
                    val step = ContinueStrings.branchCounter + 103
                    ContinueStrings.branchSeed = step % 128
                    step % 2
                    // Every type other than utility, credit card and ISP sends only the nick, so
                    // amount defaults to null and editing stays off.
                    if (billType != BillType.ISP_BILL) {
                        bill.value!!.billType
                        payBillEventsChannel.send(PayBillEvent.NavigateToAmountScreen(bill.value?.nick!!))
                        return@vmScopeLaunch
                    }

                    // ISP bills split again by company: a company matching either decoded name
                    // gets a nick-only event, while any other ISP company gets its payable amount
                    // rounded up.
                    val ispCompanyName = bill.value!!.companyName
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
                                bill.value
                                throw NullPointerException()
                            }
                            val named = bill.value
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
                            var loadData: DetailBillLoadData? = null
                            val loaded = bill.value
                            if (loaded != null) {
                                val loadStep = ContinueStrings.branchSeed + 95
                                ContinueStrings.branchCounter = loadStep % 128
                                loadStep % 2
                                loadData = loaded.detailBillLoadData
                            }
                            // Math.ceil rounds up to a whole number but keeps the Double type, so
                            // 1234.2 becomes 1235.0 and the string sent is "1235.0"; a null
                            // detailBillLoadData throws at the !! first.
                            val payable = Math.ceil(loadData!!.payableAmount).toString()
                            payBillEventsChannel.send(PayBillEvent.NavigateToAmountScreen(nick, payable))
                            return@vmScopeLaunch
                        }
                    }
                    // Reached by ISP bills whose company equals either decoded name; only the nick
                    // is sent, with the remaining fields left at their defaults.
                    payBillEventsChannel.send(PayBillEvent.NavigateToAmountScreen(bill.value?.nick!!))
                }
            }
        }
        // This runs right after vmScopeLaunch returns, not when the coroutine finishes; the
        // returned Job is the only handle on the launched work.
        val step = launchSeed + 91
        launchCounter = step % 128
        step % 2
        return job
    }

    // Holds the encoded lookup texts used while handling the continue action.
    private object ContinueStrings {
        /**
         * Source bytes for decodeName. That method reads from this array only after writing the
         * first output byte, so a one-byte name never touches it.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_OFFSET = 73
        private var loopCounter = 0
        private var loopSeed = 1
        /**
         * Public so that onContinueClicked can advance them; every update applies % 128 to
         * non-negative sums, keeping both within 0 to 127.
         */
        var branchCounter = 0
        var branchSeed = 1
        /**
         * Table that decode first maps character by character through a resolved method; decode
         * works on the mapped local copy and never writes this field back.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Sole input to the resolved method that yields intValue, the amount subtracted from each
         * table character on the main decode paths.
         */
        private var stateB = 2083946338
        /**
         * Path selectors for decode: while useBytes is true the byte path returns before useChars
         * is consulted, and neither flag is reassigned inside this object.
         */
        private var useChars = true
        private var useBytes = true

        // Decodes an encoded text into out[0]; the helper methods are resolved reflectively.
        fun decode(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            2 % 2
            // IntPair holds the length and current index together so the resolved advance method
            // can move the position; the byte and char loops never increment index themselves.
            val cursor = IntPair()
            var table = charTable
            // A null table skips the mapping step, and the later table!! reads then throw
            // NullPointerException on the first character.
            if (table != null) {
                val step = loopSeed + 25
                loopCounter = step % 128
                val length: Int
                val decoded: CharArray
                var index: Int
                if (step % 2 != 0) {
                    length = table.size
                    decoded = CharArray(length)
                    index = 1
                } else {
                    length = table.size
                    decoded = CharArray(length)
                    index = 0
                }
                // Each table character is replaced by what the resolved method returns for its
                // code; the result becomes the table used by every path below.
                while (index < length) {
                    val encoded = table[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // The helper is fetched from the cache by numeric id and resolved only
                        // when the cache returns null; the arguments to resolve are sign tests and
                        // shifted platform constants.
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
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, and an exception with no cause is rethrown as it is.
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

            // intValue is computed once per call and then applied to every output character, so
            // all characters of one string share the same adjustment.
            val key = stateB
            val intValue: Int = try {
                val args = arrayOf<Any?>(key)
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    val first = TextUtils.getOffsetAfter("", 0) + 535
                    val second = 3 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val third = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    val zero: Byte = 0
                    // zero and one become the decodeName arguments; with size one - 1 equal to
                    // zero, the built name is a single byte.
                    val one = (zero + 1).toByte()
                    method = MethodLookup.resolve(
                        first, second, third, 1592218633, false,
                        decodeName(zero.toShort(), one, (one - 1).toByte()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The byte path reads bytes from the end toward the start. On the even branch, slot i
            // takes the table character at bytes[length - 1 - i] + offset, minus intValue. For
            // three bytes, slot 0 uses bytes[2], slot 1 uses bytes[1] and slot 2 uses bytes[0].
            if (useBytes) {
                cursor.length = bytes.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                // Termination depends on the resolved method, called with cursor as both
                // arguments, moving cursor.index forward, because nothing else in this loop
                // changes it.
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
                // The early return means the char and int paths below run only when useBytes is
                // false.
                out[0] = String(decoded)
                return
            }

            // Same reverse walk over chars: the table index is the character code minus offset,
            // and intValue is subtracted from each result; chars must be non-null here or the !!
            // throws.
            if (useChars) {
                val step = loopCounter + 69
                loopSeed = step % 128
                step % 2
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

            // Reached only when both flags are false. ints must then be non-null, and unlike the
            // other paths this loop advances its own index.
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // With ints [5, 9] and offset 4, slot 0 reads the table at 9 - 4 = 5 and slot 1 at
                // 5 - 4 = 1, each minus intValue.
                decoded[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - intValue).toChar()
                cursor.index++
            }
            out[0] = String(decoded)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeName(seed: Short, shift: Byte, size: Byte): String {
            // Output length is 1 - 2 * size: size 0 gives one byte and size -1 gives three, while
            // a positive size gives a negative length, which makes ByteArray throw
            // NegativeArraySizeException.
            val doubled = size * 2
            var value = 116 - shift * 4
            var position = seed * 3 + 4
            val source = nameBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                position++
                value = last + value
                index = 0
            } else {
                index = 0
            }
            // Writes the current value, then stops once index reaches last; otherwise it adds the
            // next source byte, so each source byte acts as a delta from the previous character.
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Masking with 0xff reads each byte as unsigned, so a byte of -1 becomes
                    // character code 255 rather than a negative value.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val delta = source!![position]
                position++
                value += delta
                index = next
            }
        }
    }


    /**
     * Pay Bill Function
     */
    private fun payBill(amountComment: AmountComment): Job = vmScopeLaunch {
        // payBill shows the loader and maps the bill type to a transaction category name. It then
        // submits the payment with the selected account and hides the loader on both result kinds
        // before sending the follow-up event.
        showLoader()
        // Stays empty for bill types other than the four handled below, and in that case the empty
        // name is sent to the repository and stored in PayBillModel as catCode.
        var transactionCategoryName = ""
        when (bill.value?.billType) {
            // Each category name comes from PayBillStatics.decryptString with a table offset, a
            // key character and a length; the length argument fixes how many characters the name
            // has.
            BillType.UTILITY_BILL -> transactionCategoryName = PayBillStatics.decryptString(
                90 - (ViewConfiguration.getScrollBarSize() shr 8),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                TextUtils.indexOf("", "", 0) + 16
            ).intern()
            BillType.MOBILE_BILL -> transactionCategoryName = PayBillStatics.decryptString(
                75 - Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                PayBillStatics.signum(AudioTrack.getMinVolume()) + 15
            ).intern()
            BillType.ISP_BILL -> transactionCategoryName = PayBillStatics.decryptString(
                63 - Color.green(0),
                (34279 - PayBillStatics.signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                11 - ExpandableListView.getPackedPositionChild(0L)
            ).intern()
            BillType.CREDIT_CARD -> transactionCategoryName = PayBillStatics.decryptString(
                PayBillStatics.signum(AudioTrack.getMaxVolume()) + 46,
                (1 - PayBillStatics.signum(SystemClock.elapsedRealtime())).toChar(),
                16 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            ).intern()
            else -> {}
        }
        // Throws IndexOutOfBoundsException when selectedAccountPosition is outside
        // UserSession.accounts, for example with an empty account list; this happens after
        // showLoader and before any hideLoader call, so the loader stays shown.
        val payAccount = UserSession.accounts[selectedAccountPosition.value]
        // Bill fields are unwrapped with !!, so a null bill or a null consumerNoUnmap,
        // companyName, accessKey or tcAccessKey throws before the request, again with the loader
        // still shown. A null comment is sent as an empty string.
        when (val result = repoPay.payBill(
            payAccount.registeredAccountId, payAccount.accountName,
            payAccount.accountNo, amountComment.amount,
            bill.value?.consumerNoUnmap!!, bill.value?.companyName!!
            , amountComment.comment ?: "",
            bill.value?.accessKey!!, bill.value?.tcAccessKey!!,
            transactionCategoryName, bill.value?.tcAccessKey!!, payAccount.ccy)) {
            is Result.Success -> {
                // The loader is hidden before sending, because send on the rendezvous channel
                // suspends until the screen collects the event.
                hideLoader()
                result.data.let {
                    // A Success result can still be a rejected payment: the response code decides
                    // between NavigateToReviewScreen and an error with strReturnMessage, which
                    // falls back to an empty string when null.
                    if (it.response.isSuccessful()) {
                        // hasOtp parses otp as a Double and truncates it, so "1" and "1.0" give
                        // true and "0" gives false. A null otp throws at the !!, and a non-numeric
                        // value throws NumberFormatException.
                        payBillEventsChannel.send(
                            PayBillEvent.NavigateToReviewScreen(
                                PayBillModel(
                                    bill = bill.value!!,
                                    amountComment = amountComment,
                                    hasOtp = it.otp!!.toDouble().toInt() == 1,
                                    catCode = transactionCategoryName,
                                    account = payAccount))
                        )
                    } else payBillEventsChannel.send(PayBillEvent.ShowErrorMessage(it.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                // Repository errors are shown with their own message text, after the loader is
                // hidden for the same reason as on success.
                hideLoader()
                payBillEventsChannel.send(PayBillEvent.ShowErrorMessage(result.error))
            }
        }

    }

    /**
     * Every outcome the screen reacts to; all instances travel through payBillEventsChannel and
     * are consumed once each.
     */
    sealed class PayBillEvent() {

         /**
          * Carries the bill and account index to payment type selection. The class defines its own
          * copy, copy$default, component1, component2, equals, hashCode and toString.
          */
         class NavigateToPaymentTypeSelectionScreen(
            private val bill: GetBill.GNBBill,
            private val selectedAccountPosition: Int,
        ) : PayBillEvent() {

             companion object {
                 /**
                  * decodeTick and decodeTock are advanced by decodeString, and flowTick and
                  * flowTock by the accessors and equality members; each update applies % 128.
                  */
                 private var decodeTick = 0
                 private var decodeTock = 1
                 /**
                  * Fixed key mixed into every decoded character by one of two mask formulas in
                  * decodeString.
                  */
                 private var decodeKey: Long = -8700437750463909855L
                 private var flowTock = 0
                 private var flowTick = 1

                 // Rebuilds a string from its encoded characters; the per-character work is done
                 // by methods that are resolved and invoked reflectively.
                 private fun decodeString(seed: Int, chars: CharArray, output: Array<Any?>) {
                     // The first pass turns each input character into a Long through a resolved
                     // method and masks it with decodeKey; the second pass keeps the low 16 bits
                     // of each Long as a character.
                     val pair = PairHolder()
                     pair.seed = seed
                     val length = chars.size
                     val longs = LongArray(length)
                     pair.index = 0
                     while (true) {
                         // Once every position holds a Long, the output pass starts; the loops
                         // read pair.index but never increment it, so both passes depend on the
                         // resolved advance method moving it.
                         if (pair.index >= chars.size) {
                             val out = CharArray(length)
                             pair.index = 0
                             while (true) {
                                 if (pair.index >= chars.size) {
                                     output[0] = String(out)
                                     return
                                 }
                                 val tick = decodeTick + 117
                                 decodeTock = tick % 128
                                 out[pair.index] = longs[pair.index].toInt().toChar()
                                 try {
                                     val args = arrayOf<Any?>(pair, pair)
                                     var method = MethodLookup.find(2115236661)
                                     if (method == null) {
                                         method = MethodLookup.resolve(
                                             (ViewConfiguration.getScrollDefaultDelay() shr 16) + 30,
                                             5 - android.os.Process.getGidForName(""),
                                             View.getDefaultSize(0, 0).toChar(),
                                             -1065380181,
                                             false,
                                             "",
                                             arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                         )
                                     }
                                     (method as Method).invoke(null, *args)
                                 } catch (e: Throwable) {
                                     throw e.cause ?: e
                                 }
                             }
                         }
                         val tock = decodeTock + 47
                         decodeTick = tock % 128
                         // The parity of the shared counter picks the mask: on one branch the
                         // remainder of decodeKey by a constant, on the other decodeKey XOR a
                         // constant.
                         if (tock % 2 != 0) {
                             val position = pair.index
                             val ch = chars[pair.index]
                             val longValue = try {
                                 val args = arrayOfNulls<Any>(3)
                                 args[2] = pair
                                 args[1] = pair
                                 args[0] = ch.code
                                 var method = MethodLookup.find(-80743950)
                                 if (method == null) {
                                     val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                     method = MethodLookup.resolve(
                                         (if (complexToFraction > 0.0f) 1
                                         else if (complexToFraction == 0.0f) 0 else -1) + 36,
                                         6 - TextUtils.getOffsetBefore("", 0),
                                         (36909 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                         1162056812,
                                         false,
                                         "",
                                         arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                     )
                                 }
                                 (method as Method).invoke(null, *args) as Long
                             } catch (e: Throwable) {
                                 throw e.cause ?: e
                             }
                             longs[position] = longValue xor (decodeKey % 2671674305391138023L)
                             try {
                                 val args = arrayOf<Any?>(pair, pair)
                                 var method = MethodLookup.find(2115236661)
                                 if (method == null) {
                                     val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                     method = MethodLookup.resolve(
                                         (if (globalActionKeyTimeout < 0L) -1
                                         else if (globalActionKeyTimeout == 0L) 0 else 1) + 29,
                                         -16777210 - Color.rgb(0, 0, 0),
                                         TextUtils.getTrimmedLength("").toChar(),
                                         -1065380181,
                                         false,
                                         "",
                                         arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                     )
                                 }
                                 (method as Method).invoke(null, *args)
                             } catch (e: Throwable) {
                                 throw e.cause ?: e
                             }
                         } else {
                             val position = pair.index
                             val ch = chars[pair.index]
                             val longValue = try {
                                 val args = arrayOfNulls<Any>(3)
                                 args[2] = pair
                                 args[1] = pair
                                 args[0] = ch.code
                                 var method = MethodLookup.find(-80743950)
                                 if (method == null) {
                                     method = MethodLookup.resolve(
                                         (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 36,
                                         6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                         (36910 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                         1162056812,
                                         false,
                                         "",
                                         arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                     )
                                 }
                                 (method as Method).invoke(null, *args) as Long
                             } catch (e: Throwable) {
                                 throw e.cause ?: e
                             }
                             longs[position] = longValue xor (decodeKey xor 0x2513b1a0286094e7L)
                             try {
                                 val args = arrayOf<Any?>(pair, pair)
                                 var method = MethodLookup.find(2115236661)
                                 if (method == null) {
                                     val jumpTapBase = 30 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                     val minVolume = AudioTrack.getMinVolume()
                                     method = MethodLookup.resolve(
                                         jumpTapBase,
                                         (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                                         (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                         -1065380181,
                                         false,
                                         "",
                                         arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                     )
                                 }
                                 (method as Method).invoke(null, *args)
                             } catch (e: Throwable) {
                                 throw e.cause ?: e
                             }
                         }
                     }
                 }

                 /**
                  * Bit 1 of mask takes the bill from screen, and bit 2 takes the account position.
                  * For example, mask 2 with a new bill keeps screen's position and replaces the
                  * bill, and mask 3 yields a copy equal to screen. marker is never read. With bit
                  * 1 clear, bill must be non-null or the !! throws.
                  */
                 @JvmStatic
                 fun `copy$default`(
                     screen: NavigateToPaymentTypeSelectionScreen,
                     bill: GetBill.GNBBill?,
                     position: Int,
                     mask: Int,
                     marker: Any?,
                 ): NavigateToPaymentTypeSelectionScreen {
                     var tick = flowTick
                     val first = tick + 25
                     flowTock = first % 128
                     var newBill = bill
                     if ((mask and 1) != 0) {
                         newBill = screen.bill
                         tick += 113
                         flowTock = tick % 128
                     }
                     val copied = screen.copy(
                         newBill!!,
                         if ((mask and 2) != 0) screen.selectedAccountPosition else position
                     )
                     val last = flowTick + 115
                     flowTock = last % 128
                     if (last % 2 != 0) {
                         val crash = 77 / 0
                     }
                     return copied
                 }
             }

             fun getBill(): GetBill.GNBBill {
                 val tick = flowTick + 109
                 flowTock = tick % 128
                 if (tick % 2 != 0) {
                     throw NullPointerException()
                 }
                 return bill
             }

             fun getSelectedAccountPosition(): Int {
                 val tick = flowTick + 113
                 flowTock = tick % 128
                 if (tick % 2 != 0) {
                     throw NullPointerException()
                 }
                 return selectedAccountPosition
             }

             /**
              * Joins three decoded separator texts around the two fields in the order text, bill,
              * text, position, text; the bill is appended through its own toString.
              */
             override fun toString(): String {
                 val bill = this.bill
                 val selectedAccountPosition = this.selectedAccountPosition
                 val sb = java.lang.StringBuilder()
                 val output = arrayOfNulls<Any>(1)
                 decodeString(
                     56359 - (android.os.Process.myPid() shr 22),
                     charArrayOf(),
                     output
                 )
                 var intern: String = (output[0] as String).intern()
                 sb.append(intern)
                 sb.append(bill)
                 val output1 = arrayOfNulls<Any>(1)
                 decodeString(
                     4721 + (android.view.ViewConfiguration.getKeyRepeatDelay() shr 16),
                     charArrayOf(),
                     output1
                 )
                 intern = (output1[0] as String).intern()
                 sb.append(intern)
                 sb.append(selectedAccountPosition)
                 val output2 = arrayOfNulls<Any>(1)
                 decodeString(
                     19433 - TextUtils.indexOf("", ""),
                     charArrayOf('\ua4ef'),
                     output2
                 )
                 val str = (output2[0] as String).intern()
                 sb.append(str)
                 val sb2 = sb.toString()

                 val tick = flowTick + 109
                 flowTock = tick % 128
                 if (tick % 2 != 0) {
                     throw NullPointerException()
                 }

                 return sb2
             }

             /**
              * On the branch taken when tock is odd, the result is bill.hashCode() * 31 +
              * selectedAccountPosition; for example, a bill hash of 10 and position 2 give 312.
              */
             override fun hashCode(): Int {

                 val tock = flowTock + 73
                 flowTick = tock % 128
                 val result = if (tock % 2 == 0) {
                     (bill.hashCode() shr 66) % selectedAccountPosition
                 } else {
                     bill.hashCode() * 31 + selectedAccountPosition
                 }

                 val tick = flowTick + 31
                 flowTock = tick % 128
                 if (tick % 2 != 0) {
                     val crash = 42 / 0
                 }

                 return result
             }

             /**
              * The same reference is equal and an object of another type is unequal; when the
              * bills are equal, the result is whether the account positions match.
              */
             override fun equals(other: Any?): Boolean {
                 val matches = true

                 if (this === other) return true
                 if (other !is NavigateToPaymentTypeSelectionScreen) {
                     val tock = flowTock + 5
                     flowTick = tock % 128
                     return false
                 }
                 if (bill == other.bill) {
                     return selectedAccountPosition == other.selectedAccountPosition
                 }
                 var tock = flowTock
                 val next = tock + 11
                 flowTick = next % 128
                 val result = if (next % 2 != 0) false else matches
                 tock += 101
                 flowTick = tock % 128
                 return result
             }

             /**
              * Builds a fresh instance from the given values; copy$default calls this after
              * filling in the fields chosen by its mask.
              */
             fun copy(bill: GetBill.GNBBill, selectedAccountPosition: Int): NavigateToPaymentTypeSelectionScreen {
                 val screen = NavigateToPaymentTypeSelectionScreen(bill, selectedAccountPosition)
                 val tick = flowTick + 113
                 flowTock = tick % 128
                 if (tick % 2 != 0) {
                     val crash = 33 / 0
                 }
                 return screen
             }

             /**
              * Destructuring order follows the constructor: component1 yields the bill and
              * component2 the account position.
              */
             operator fun component2(): Int {
                 val tock = flowTock + 119
                 flowTick = tock % 128
                 if (tock % 2 == 0) {
                     throw NullPointerException()
                 }
                 return selectedAccountPosition
             }

             operator fun component1(): GetBill.GNBBill {
                 val tick = flowTick
                 val first = tick + 25
                 flowTock = first % 128
                 val bill = this.bill
                 val second = tick + 67
                 flowTock = second % 128
                 return bill
             }
         }


        /**
         * Carries the label and an optional amount to the amount screen. Only name is required:
         * amount defaults to null and isAmountEditable to false, while the decimal flag's default
         * comes from the parity of accessorState plus 85.
         */
        class NavigateToAmountScreen(
            private val name: String,
            private val amount: String? = run {
                val i1 = accessorSeed + 53
                accessorState = i1 % 128
                null
            },
            private val isAmountEditable: Boolean = run {
                val i1 = accessorSeed + 33
                accessorState = i1 % 128
                false
            },
            private val isDecimalInputEnabled: Boolean = run {
                val i1 = accessorState + 85
                accessorSeed = i1 % 128
                val z1 = i1 % 2 == 0
                z1
            }
        ) : PayBillEvent() {
            companion object {
                // Decodes a hidden value; the table is hidden data, not part of this build.
                private fun decodeBytes(a: Byte, b: Byte, c: Byte): String =
                    throw UnsupportedOperationException("the hidden string table is not part of this build")

                private val encodedBytes = byteArrayOf()
                private val decodeMask: Int
                /**
                 * sequenceCursor and sequenceStep are advanced by decodeToArray. accessorState and
                 * accessorSeed are advanced by the accessors, the constructor defaults and the
                 * equality members, each through % 128.
                 */
                private var sequenceCursor: Int
                private var sequenceStep: Int
                private var accessorState: Int
                private var accessorSeed: Int
                /**
                 * Source table for decodeToArray; each call maps it through a resolved method into
                 * a local copy and leaves this field as it is.
                 */
                private var encodedChars: CharArray?

                init {
                    decodeMask = 183
                    sequenceCursor = 0
                    sequenceStep = 1
                    accessorState = 0
                    accessorSeed = 1
                    encodedChars = charArrayOf()
                }

                // Decodes an obfuscated string described by params and bs and stores it in os[0].
                private fun decodeToArray(params: IntArray, bs: ByteArray?, z: Boolean, os: Array<Any?>) {
                    // params holds, in order, the start index, the length, a value subtracted from
                    // every character when positive, and a rotation count. An array with fewer
                    // than four entries throws ArrayIndexOutOfBoundsException here.
                    try {
                        // IntHolder2 lets the resolved advance method see the index of the bs
                        // loop, which does not increment it itself; the rotation, reverse and
                        // subtract loops advance it locally.
                        val cursor = IntHolder2()
                        val i1 = params[0]
                        val i2 = params[1]
                        val i3 = params[2]
                        val i4 = params[3]
                        var chars: CharArray? = encodedChars
                        // Failures inside the labelled block are stored in e and leave it through
                        // return@l1, so they reach the unwrap-and-throw after the block instead of
                        // the success return.
                        lateinit var e: Throwable
                        run l1@{
                            if (chars != null) {
                                val i5 = sequenceStep + 21
                                sequenceCursor = i5 % 128
                                val length = chars.size
                                val cs0 = CharArray(length)
                                for (i7 in 0 until length) {
                                    val c = chars[i7]
                                    val charValue = try {
                                        val os1 = arrayOf<Any?>(c.code)
                                        var o1 = AppMethodLookup.getCachedMethod(848394456)
                                        if (o1 == null) {
                                            val i8 = 78 - ExpandableListView.getPackedPositionGroup(0L)
                                            val i9 = 6 - Color.alpha(0)
                                            val c1 = (View.combineMeasuredStates(0, 0) + 10756).toChar()
                                            val b: Byte = 0
                                            val b1 = (b - 1).toByte()
                                            o1 = AppMethodLookup.loadMethod(i8, i9, c1, -1929568954, false,
                                                decodeBytes(b, b1, (b1 + 1).toByte()), arrayOf<Class<out Any>>(Integer.TYPE))
                                        }
                                        (o1 as Method).invoke(null, *os1) as Char
                                    } catch (e1: Throwable) {
                                        e = e1
                                        return@l1
                                    }
                                    cs0[i7] = charValue
                                }
                                chars = cs0
                            }
                            // Copies length characters from the mapped table, starting at start;
                            // if start plus length exceeds the table size, arraycopy throws
                            // ArrayIndexOutOfBoundsException.
                            var cs = CharArray(i2)
                            System.arraycopy(chars, i1, cs, 0, i2)
                            // When bs is given, each position is transformed by one of two
                            // resolved methods, chosen by whether bs at that index is 1. Each call
                            // also receives the previous output character, starting from the zero
                            // character, and bs must be at least length long.
                            if (bs != null) {
                                val cs1 = CharArray(i2)
                                cursor.index = 0
                                val i5 = sequenceCursor + 3
                                sequenceStep = i5 % 128
                                var c = '\u0000'
                                while (cursor.index < i2) {
                                    if (bs[cursor.index] == 1.toByte()) {
                                        val i7 = sequenceCursor + 17
                                        sequenceStep = i7 % 128
                                        val index = cursor.index
                                        val c1 = cs[cursor.index]
                                        val charValue = try {
                                            val os1 = arrayOfNulls<Any>(2)
                                            os1[1] = c.code
                                            os1[0] = c1.code
                                            var o1 = AppMethodLookup.getCachedMethod(-712647920)
                                            if (o1 == null) {
                                                val i9 = TextUtils.lastIndexOf("", '0', 0) + 485
                                                val i10 = 5 - TextUtils.lastIndexOf("", '0', 0)
                                                val c2 = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 33512).toChar()
                                                val b = (decodeMask and 0xa).toByte()
                                                val b1 = (b - 3).toByte()
                                                o1 = AppMethodLookup.loadMethod(i9, i10, c2, 1810480782, false,
                                                    decodeBytes(b, b1, (b1 + 1).toByte()), arrayOf<Class<out Any>>(Integer.TYPE, Integer.TYPE))
                                            }
                                            (o1 as Method).invoke(null, *os1) as Char
                                        } catch (e1: Throwable) {
                                            e = e1
                                            return@l1
                                        }
                                        cs1[index] = charValue
                                    } else {
                                        val index = cursor.index
                                        val c1 = cs[cursor.index]
                                        val charValue = try {
                                            val os1 = arrayOfNulls<Any>(2)
                                            os1[1] = c.code
                                            os1[0] = c1.code
                                            var o1 = AppMethodLookup.getCachedMethod(2099920266)
                                            if (o1 == null) {
                                                val i7 = 72 - (ViewConfiguration.getTapTimeout() shr 16)
                                                val i8 = Color.argb(0, 0, 0, 0) + 6
                                                val minVolume = AudioTrack.getMinVolume()
                                                o1 = AppMethodLookup.loadMethod(i7, i8,
                                                    (18001 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                                    -1018800108, false, "", arrayOf<Class<out Any>>(Integer.TYPE, Integer.TYPE))
                                            }
                                            (o1 as Method).invoke(null, *os1) as Char
                                        } catch (e1: Throwable) {
                                            e = e1
                                            return@l1
                                        }
                                        cs1[index] = charValue
                                    }
                                    // c carries this output character into the next iteration, so
                                    // each character's transform depends on the one produced
                                    // before it.
                                    c = cs1[cursor.index]
                                    try {
                                        val os1 = arrayOf<Any?>(cursor, cursor)
                                        var o1 = AppMethodLookup.getCachedMethod(541561906)
                                        if (o1 == null) {
                                            val i7 = AndroidCharacter.getMirror('0').code + 412
                                            val i8 = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                            val c1 = (54379 - KeyEvent.keyCodeFromString("")).toChar()
                                            val b = (decodeMask and 1).toByte()
                                            val b1 = (-b).toByte()
                                            o1 = AppMethodLookup.loadMethod(i7, i8, c1, -1641287252, false,
                                                decodeBytes(b, b1, (b1 + 1).toByte()), arrayOf<Class<out Any>>(Any::class.java, Any::class.java))
                                        }
                                        (o1 as Method).invoke(null, *os1)
                                    } catch (e1: Throwable) {
                                        val cause = e1.cause
                                        if (cause != null) {
                                            throw cause
                                        }
                                        throw e1
                                    }
                                    val i7 = sequenceStep + 109
                                    sequenceCursor = i7 % 128
                                }
                                cs = cs1
                            }
                            // A positive rotation count moves the first i4 characters to the end:
                            // with length 5 and i4 = 2, positions 0 to 4 come out in the order 2,
                            // 3, 4, 0, 1. An i4 larger than the length makes the copies throw.
                            if (i4 > 0) {
                                val i5 = sequenceStep + 81
                                sequenceCursor = i5 % 128
                                val cs1 = CharArray(i2)
                                System.arraycopy(cs, 0, cs1, 0, i2)
                                val i7 = i2 - i4
                                System.arraycopy(cs1, 0, cs, i7, i4)
                                System.arraycopy(cs1, i4, cs, 0, i7)
                            }
                            // z reverses the characters: for length 3, output positions 0, 1 and 2
                            // take input positions 2, 1 and 0.
                            if (z) {
                                val i5 = sequenceStep + 125
                                sequenceCursor = i5 % 128
                                val cs1: CharArray
                                if (i5 % 2 != 0) {
                                    cs1 = CharArray(i2)
                                    cursor.index = 1
                                } else {
                                    cs1 = CharArray(i2)
                                    cursor.index = 0
                                }
                                while (cursor.index < i2) {
                                    cs1[cursor.index] = cs[i2 - cursor.index - 1]
                                    cursor.index++
                                }
                                cs = cs1
                            }
                            // A positive third parameter is subtracted from each character code;
                            // for example, code 70 with a parameter of 3 becomes 67.
                            if (i3 > 0) {
                                val i5 = sequenceStep + 13
                                sequenceCursor = i5 % 128
                                cursor.index = 0
                                while (cursor.index < i2) {
                                    cs[cursor.index] = (cs[cursor.index].code - params[2]).toChar()
                                    cursor.index++
                                }
                            }
                            // The steps run in a fixed order: slice, bs transform, rotation,
                            // reversal and subtraction. Reordering them changes the resulting
                            // string.
                            os[0] = String(cs)
                            return
                        }
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    } catch (th: Throwable) {
                        // rethrow casts to a type parameter and throws, so the original throwable
                        // propagates unchanged, with no wrapper added.
                        throw rethrow<Throwable>(th)
                    }
                }
            }

            fun getName(): String {
                val i1 = accessorState + 27
                accessorSeed = i1 % 128
                if (i1 % 2 == 0) {
                    throw NullPointerException()
                }
                return name
            }

            fun getAmount(): String? {
                val i1 = accessorSeed + 101
                accessorState = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return amount
            }

            fun isAmountEditable(): Boolean {
                val i1 = accessorState
                val i2 = i1 + 125
                accessorSeed = i2 % 128
                val isAmountEditable = this.isAmountEditable
                val i4 = i1 + 59
                accessorSeed = i4 % 128
                if (i4 % 2 == 0) {
                    val i5 = 88 / 0
                }
                return isAmountEditable
            }

            fun isDecimalInputEnabled(): Boolean {
                val i1 = accessorSeed + 87
                var i2 = i1 % 128
                accessorState = i2
                val isDecimalInputEnabled: Boolean
                if (i1 % 2 != 0) {
                    isDecimalInputEnabled = this.isDecimalInputEnabled
                    val i3 = 90 / 0
                } else {
                    isDecimalInputEnabled = this.isDecimalInputEnabled
                }
                i2 += 67
                accessorSeed = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                return isDecimalInputEnabled
            }

            // Builds, in order, text, name, text, amount, text, editable flag, text, decimal flag
            // and text from five decoded pieces; a null amount is appended as the four letters
            // null.
            override fun toString(): String {
                val name = this.name
                val amount = this.amount
                val isAmountEditable = this.isAmountEditable
                val isDecimalInputEnabled = this.isDecimalInputEnabled
                val i1 = intArrayOf()
                val bs1 = byteArrayOf()
                val objects1 = arrayOfNulls<Any>(1)
                decodeToArray(i1, bs1, true, objects1)
                val intern1 = (objects1[0] as String).intern()
                val append1 = StringBuilder(intern1).append(name)
                val i2 = intArrayOf()
                val bs2 = byteArrayOf()
                val objects2 = arrayOfNulls<Any>(1)
                decodeToArray(i2, bs2, false, objects2)
                val append2 = append1.append((objects2[0] as String).intern()).append(amount)
                val i3 = intArrayOf()
                val bs3 = byteArrayOf()
                val objects3 = arrayOfNulls<Any>(1)
                decodeToArray(i3, bs3, true, objects3)
                val append3 = append2.append((objects3[0] as String).intern()).append(isAmountEditable)
                val i4 = intArrayOf()
                val bs4 = byteArrayOf()
                val objects4 = arrayOfNulls<Any>(1)
                decodeToArray(i4, bs4, true, objects4)
                val append4 = append3.append((objects4[0] as String).intern()).append(isDecimalInputEnabled)
                val i5 = intArrayOf()
                val bs5 = byteArrayOf(1)
                val objects5 = arrayOfNulls<Any>(1)
                decodeToArray(i5, bs5, true, objects5)
                val result = append4.append((objects5[0] as String).intern()).toString()
                val i6 = accessorSeed + 39
                accessorState = i6 % 128
                if (i6 % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

            // For a non-null amount, this is the usual 31-multiplier combination of all four
            // fields. With name hash 1, amount hash 2 and both flags false (Boolean hash 1237), it
            // gives ((1 * 31 + 2) * 31 + 1237) * 31 + 1237 = 71297.
            override fun hashCode(): Int {
                val i1 = accessorSeed + 15
                accessorState = i1 % 128
                val hashCode = name.hashCode()
                val amount = this.amount
                val i3: Int
                if (amount == null) {
                    val i4 = accessorState + 33
                    accessorSeed = i4 % 128
                    i3 = if (i4 % 2 == 0) 1 else 0
                } else {
                    i3 = amount.hashCode()
                }
                return ((hashCode * 31 + i3) * 31 + isAmountEditable.hashCode()) * 31 + isDecimalInputEnabled.hashCode()
            }

            // Compares name, then amount, then each flag, and returns false at the first
            // difference; identical references return true at once.
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    val i1 = accessorSeed + 11
                    accessorState = i1 % 128
                    return true
                }
                if (other !is NavigateToAmountScreen) {
                    val i1 = accessorState + 99
                    accessorSeed = i1 % 128
                    return false
                }
                if (name == other.name) {
                    if (amount != other.amount) {
                        return false
                    }
                    if (isAmountEditable != other.isAmountEditable) {
                        val i1 = accessorSeed + 79
                        accessorState = i1 % 128
                        return false
                    }
                    if (isDecimalInputEnabled != other.isDecimalInputEnabled) {
                        return false
                    }
                    val i1 = accessorSeed + 63
                    accessorState = i1 % 128
                    return true
                }
                return false
            }
        }

        /**
         * A data class carrying the message text: only toString is replaced, so equals, hashCode
         * and copy are the generated ones based on msg.
         */
        internal data class ShowErrorMessage(
            val msg: String,
        ) : PayBillEvent() {

            /**
             * Wraps msg between a decoded prefix and a decoded suffix; the third decryptString
             * argument fixes each piece's length.
             */
            override fun toString(): String {
                val trimmedLength = TextUtils.getTrimmedLength("")
                val c = TextUtils.getOffsetBefore("", 0).toChar()
                val i1 = 21 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val os = arrayOfNulls<Any>(1)
                decryptString(trimmedLength, c, i1, os)
                val prefix = (os[0] as String).intern()
                val builder = StringBuilder(prefix).append(msg)
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val i2 = quartSecDegrees.compareTo(0.0) + 21
                val length = PointF.length(0f, 0f)
                val c1 = (2116 - length.compareTo(0f)).toChar()
                val i3 = 1 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val os1 = arrayOfNulls<Any>(1)
                decryptString(i2, c1, i3, os1)
                val suffix = builder.append((os1[0] as String).intern()).toString()
                flowIndex = (flowState + 1) % 128
                return suffix
            }

            companion object {
                private val encodedBytes = byteArrayOf()
                /**
                 * Only its two low bits are used, masked with 3, to form the decodeString
                 * arguments for the advance method's name.
                 */
                private const val KEY_SEED = 126
                private var altCounterA = 0
                private var altCounterB = 1
                private var flowState = 0
                private var flowIndex = 1
                private var charTable: CharArray = charArrayOf()
                /**
                 * Passed unchanged as the third argument of the mixing method for every character
                 * of every string.
                 */
                private var frameSeed: Long = 5295303105103739259L

                // Builds a string of the given length from the char table, passing each char
                // through methods that are looked up reflectively.
                private fun decryptString(i: Int, c: Char, i1: Int, os: Array<Any?>) {
                    try {
                        val counter = IntHolder()
                        // The first loop fills ls with one mixed Long per position, from
                        // charTable[i + position], the position, frameSeed and c; the second loop
                        // keeps each Long's low 16 bits as a character. Both loops rely on the
                        // resolved advance method to move counter.cursor.
                        val ls = LongArray(i1)
                        counter.cursor = 0
                        while (true) {
                            if (counter.cursor >= i1) {
                                val cs = CharArray(i1)
                                counter.cursor = 0
                                while (counter.cursor < i1) {
                                    altCounterB = (altCounterA + 121) % 128
                                    cs[counter.cursor] = ls[counter.cursor].toInt().toChar()
                                    try {
                                        val os1 = arrayOf<Any?>(counter, counter)
                                        // The same numeric ids used here for the advance, step and
                                        // mixing helpers also appear in
                                        // PayBillStatics.decryptString.
                                        var o1: Any? = MethodLookup.cachedMethod(-1087935850)
                                        if (o1 == null) {
                                            val elapsedRealtime = SystemClock.elapsedRealtime()
                                            val i4 = elapsedRealtime.compareTo(0L) + 413
                                            val length = PointF.length(0f, 0f)
                                            val compareTo = length.compareTo(0f)
                                            val i5 = 10 - compareTo
                                            val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
                                            val c1 = packedPositionGroup.toChar()
                                            val b1 = (KEY_SEED and 3)
                                            val b2 = b1.toByte()
                                            val b3 = (b2 - 2)
                                            val b4 = b3.toByte()
                                            val decodeString = decodeString(b1, b4, b3.toShort())
                                            val clazz = Any::class.java
                                            val os2 = arrayOf(clazz, clazz)
                                            o1 = MethodLookup.lookupMethod(i4, i5, c1, 21696264, false, decodeString, os2)
                                        }
                                        (o1 as Method).invoke(null, *os1)
                                    } catch (throwable: Throwable) {
                                        throw throwable.cause ?: throwable
                                    }
                                }
                                os[0] = String(cs)
                                return
                            }
                            altCounterB = (altCounterA + 117) % 128
                            val i4 = counter.cursor
                            // i plus i1 must not exceed the table size, or this read throws
                            // ArrayIndexOutOfBoundsException.
                            val c2 = charTable[i + i4]
                            val longValue: Long
                            try {
                                val os3 = arrayOf<Any?>(c2.code)
                                var o2: Any? = MethodLookup.cachedMethod(-723015336)
                                if (o2 == null) {
                                    val length2 = TextUtils.indexOf("", '0', 0, 0)
                                    val i5 = length2 + 113
                                    val lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0)
                                    val i6 = lastIndexOf + 7
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val c3 = complexToFloat.compareTo(0f).toChar()
                                    val b3 = 0.toByte()
                                    val decodeString2 = decodeString(b3.toInt(), b3, b3.toShort())
                                    val clazz = Int::class.javaPrimitiveType
                                    o2 = MethodLookup.lookupMethod(i5, i6, c3, 1787546822, false, decodeString2, arrayOf(clazz))
                                }
                                longValue = (o2 as Method).invoke(null, *os3) as Long
                            } catch (throwable2: Throwable) {
                                throw throwable2.cause ?: throwable2
                            }
                            val l = i4.toLong()
                            val frame = frameSeed
                            val longValue2: Long
                            try {
                                val os5 = arrayOfNulls<Any>(4)
                                os5[3] = c.code
                                os5[2] = frame
                                os5[1] = l
                                os5[0] = longValue
                                var o4: Any? = MethodLookup.cachedMethod(-1106379734)
                                if (o4 == null) {
                                    val green = Color.green(0)
                                    val i8 = 535 - green
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val i9 = 4 - maxVolume.compareTo(0f)
                                    val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
                                    val c5 = (scrollBarFadeDuration shr 16).toChar()
                                    val b5 = 1.toByte()
                                    val b6 = (b5 - 1)
                                    val b7 = b6.toByte()
                                    val decodeString3 = decodeString(b5.toInt(), b7, b6.toShort())
                                    val clazz3 = Long::class.javaPrimitiveType
                                    val clazz4 = Long::class.javaPrimitiveType
                                    val clazz5 = Long::class.javaPrimitiveType
                                    val clazz6 = Int::class.javaPrimitiveType
                                    val os6 = arrayOf(clazz3, clazz4, clazz5, clazz6)
                                    o4 = MethodLookup.lookupMethod(i8, i9, c5, 6396340, false, decodeString3, os6)
                                }
                                longValue2 = (o4 as Method).invoke(null, *os5) as Long
                            } catch (throwable3: Throwable) {
                                throw throwable3.cause ?: throwable3
                            }
                            ls[i4] = longValue2
                            try {
                                val os7 = arrayOf<Any?>(counter, counter)
                                var o6: Any? = MethodLookup.cachedMethod(-1087935850)
                                if (o6 == null) {
                                    val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
                                    val i11 = 414 - resolveSizeAndState
                                    val argb = Color.argb(0, 0, 0, 0)
                                    val i12 = argb + 10
                                    val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                                    val c7 = makeMeasureSpec.toChar()
                                    val b9 = (KEY_SEED and 3)
                                    val b10 = b9.toByte()
                                    val b11 = (b10 - 2)
                                    val b12 = b11.toByte()
                                    val decodeString4 = decodeString(b9, b12, b11.toShort())
                                    val clazz9 = Any::class.java
                                    val clazz10 = Any::class.java
                                    val os8 = arrayOf(clazz9, clazz10)
                                    o6 = MethodLookup.lookupMethod(i11, i12, c7, 21696264, false, decodeString4, os8)
                                }
                                (o6 as Method).invoke(null, *os7)
                            } catch (throwable4: Throwable) {
                                throw throwable4.cause ?: throwable4
                            }
                        }
                    } catch (undeclared: Throwable) {
                        throw rethrow<Throwable>(undeclared)
                    }
                }

                // Builds the name of a reflectively looked-up method from the byte table.
                private fun decodeString(i: Int, b: Byte, s: Short): String {
                    // Output length is 1 - 2 * s; each later byte is the previous value minus the
                    // next table byte. Bytes become characters through ISO-8859-1, one per byte,
                    // and with s = 0 a single byte is produced without reading the table.
                    var i1 = i * 2 + 105
                    val bs = encodedBytes
                    var i2 = 4 - b * 3
                    val i3 = s * 2
                    val bArr = ByteArray(1 - i3)
                    val i4 = 0 - i3
                    var i5: Int
                    if (bs == null) {
                        val i6 = i2
                        i5 = 0
                        i2++
                        i1 = i6 + -i4
                    } else {
                        i5 = 0
                    }
                    while (true) {
                        bArr[i5] = i1.toByte()
                        if (i5 == i4) {
                            return String(bArr, Charsets.ISO_8859_1)
                        }
                        val b1 = bs[i2]
                        i5++
                        i2++
                        i1 += -b1
                    }
                }

                /**
                 * Throws the given throwable through an unchecked cast to a type parameter, so
                 * callers can write throw rethrow(th) and the original propagates without a
                 * wrapper.
                 */
                @Suppress("UNCHECKED_CAST")
                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException = throw thrown as T
            }
        }


        /**
         * Holds everything the next step needs in one PayBillModel; payBill builds it only after a
         * successful response.
         */
        class NavigateToReviewScreen(val payBillModel: PayBillModel) : PayBillEvent()
    }

    /**
     * Companion state is static, so these counters and tables are shared by every PayBillViewModel
     * instance rather than kept per screen.
     */
    companion object {
        // State used by decodeString.
        private var decodeTable: ShortArray? = null
        private var decodeBytes: ByteArray = byteArrayOf()
        private var decodeSeed: Int = -1619046855
        private var decodeMask: Int = -1355977357
        private var decodeOffset: Int = -632851310

        // Writes a decoded value into out[0]; its table is hidden data, not part of this build.
        private fun decodeString(seed: Int, offset: Int, shift: Short, mask: Byte, start: Int, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
        /**
         * Advanced by onContinueClicked each time it launches its coroutine; every update keeps
         * the value within 0 to 127 through % 128.
         */
        private var launchCounter: Int = 0
        private var launchSeed: Int = 0
        private val encodedBytes = byteArrayOf()
        private var flowTick = 0
        private var flowTock = 0
        private var decodeKey = 0
        private var keyBytes: ByteArray? = null
        private var shortTable: ShortArray? = null
        private val encodedData = byteArrayOf()
        private var boundaryCounter = 0
        private var indexCounter = 0
        private var frameBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null
        private val encodedBytes70 = byteArrayOf()
        private val keyMask: Int
        private var branchCursor = 0
        private var branchStep = 0
        private var branchState = 0
        private var branchSeed = 0
        private var encodedKeyBytes: ByteArray? = null

        // Rebuilds a string from the encoded byte table, starting at the given offsets.
        private fun decodeString(s: Short, i: Int, s1: Short): String {
            // i1 is incremented before the first table read, so reading starts at index 4 - 2 * i.
            // The length is 1 - 3 * s1, and each later byte subtracts the next table byte from the
            // running value.
            val bs = encodedBytes70
            var i1 = 3 - i * 2
            val i2 = s1 * 3
            var i3 = 110 - s * 2
            val bs1 = ByteArray(1 - i2)
            val i4 = 0 - i2
            val i5: Int
            if (bs == null) {
                i5 = 0
                i3 += -i4
            } else {
                i5 = 0
            }
            var index = i5
            while (true) {
                i1++
                bs1[index] = i3.toByte()
                if (index == i4) {
                    return bs1.toString(Charsets.ISO_8859_1)
                }
                index++
                i3 += -bs[i1]
            }
        }

        /**
         * Throws the given throwable through an unchecked generic cast, letting the caller write a
         * throw expression while the original propagates unchanged.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown as T
        }
    }
}

/**
 * Holds the sign helpers and the category-name decoder used by payBill; as an object, its state is
 * one process-wide instance.
 */
private object PayBillStatics {
    private val nameBytes: ByteArray? = byteArrayOf()
    private const val nameSeed = 2
    private val encodedChars = charArrayOf()
    /**
     * Passed as the third argument of the mixing method for every character of every category
     * name.
     */
    private const val decodeKey = 3281108933659646412L

    /**
     * Returns the sign as -1, 0 or 1; for example -5 gives -1 and 7 gives 1.
     */
    fun signum(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * NaN fails both comparisons and yields -1, unlike Math.signum, which would return NaN for it.
     */
    fun signum(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

    /**
     * Decodes [length] characters starting at [offset] of the encoded table, using reflectively
     * resolved helper methods; [key] is mixed into every character.
     */
    fun decryptString(offset: Int, key: Char, length: Int): String {
        // counter is handed to the resolved advance method in both loops; neither loop increments
        // counter.value itself, so each pass ends only if that call moves it forward.
        val counter = IntHolder()
        val values = LongArray(length)
        counter.value = 0
        while (counter.value < length) {
            val index = counter.value
            // offset plus length must stay within encodedChars, or this read throws
            // ArrayIndexOutOfBoundsException.
            val encoded = encodedChars[offset + index]
            val charValue: Long
            try {
                var step = MethodLookup.getCached(-723015336)
                if (step == null) {
                    step = MethodLookup.resolve(
                        112 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        1787546822, false, methodName(nameSeed - 2, nameSeed - 2, nameSeed - 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                charValue = (step as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixed: Long
            try {
                var combine = MethodLookup.getCached(-1106379734)
                if (combine == null) {
                    combine = MethodLookup.resolve(
                        Gravity.getAbsoluteGravity(0, 0) + 535,
                        3 - signum(AudioTrack.getMinVolume()),
                        (1 - signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                        6396340, false, methodName(nameSeed - 1, nameSeed - 2, nameSeed - 2),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                // Arguments are the mapped character value, its position, decodeKey and the key
                // character's code, in that order, matching the four parameter types given to
                // resolve.
                mixed = (combine as Method).invoke(null, charValue, index.toLong(), decodeKey, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[index] = mixed
            try {
                var advance = MethodLookup.getCached(-1087935850)
                if (advance == null) {
                    advance = MethodLookup.resolve(
                        414 - ExpandableListView.getPackedPositionGroup(0L),
                        signum(TypedValue.complexToFloat(0)) + 10,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        21696264, false, methodName(nameSeed, nameSeed - 2, nameSeed - 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        counter.value = 0
        while (counter.value < length) {
            // Only the low 16 bits of each mixed Long survive toInt().toChar().
            chars[counter.value] = values[counter.value].toInt().toChar()
            try {
                var advance = MethodLookup.getCached(-1087935850)
                if (advance == null) {
                    advance = MethodLookup.resolve(
                        signum(SystemClock.elapsedRealtime()) + 413,
                        -16777206 - Color.rgb(0, 0, 0),
                        TextUtils.indexOf("", "", 0).toChar(),
                        21696264, false, methodName(nameSeed, nameSeed - 2, nameSeed - 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(chars)
    }

    /** Builds the name of a reflectively resolved helper method. */
    private fun methodName(s: Int, i: Int, b: Int): String {
        // Output length is b * 2 + 1, and index starts at -1 and is incremented before each write.
        // With b = 0, one byte is written and no table byte is read; each later byte is the
        // previous value minus the next table byte.
        val bs = nameBytes
        val last = b * 2
        var position = i * 3 + 4
        var current = s * 2 + 105
        val result = ByteArray(last + 1)
        var index = -1
        if (bs == null) {
            current = -current + last
            position++
            index = -1
        }
        while (true) {
            index++
            result[index] = current.toByte()
            if (index == last) {
                // The deprecated String(bytes, hibyte) constructor with hibyte 0 turns each byte
                // into the character with the same unsigned value.
                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
                return java.lang.String(result, 0) as String
            }
            current = -bs!![position] + current
            position++
        }
    }
}
