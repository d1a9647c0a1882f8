/*
 * Drives the government bill payment screen: bill details arrive through SavedStateHandle, the
 * user fills consumerNumber and the two position flows, and onContinueClicked runs one of two
 * repository inquiries chosen by isePay. A successful inquiry hands its first dataset row to
 * payBill, which builds a PayGovernmentModel and sends NavigateToReviewScreen through
 * payGovernmentEvents. A failed inquiry hides the loader and sends ShowErrorMessage through the
 * base channel. The private top-level functions rebuild text constants at runtime by calling
 * helper methods obtained through MethodLookup and invoked by reflection, with unwrapCause passing
 * on the underlying exception.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.domain.models.Get1BillInquiry
import com.veldarex.billsandpayments.domain.models.GetFBRInquiry
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Property initializers and the init block run in declaration order, so anything the init block
 * reads must be declared above it.
 */
class PayGovernmentViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Created on first use, so a ViewModel that never sends an inquiry never builds the
     * repository.
     */
    private val repoPay: PaymentsRepoImpl by lazy {
        PaymentsRepoImpl()
    }

    // UI state
    internal var title: String = decodeText(
        ExpandableListView.getPackedPositionForGroup(0).sign,
        (TextUtils.getCapsMode("", 0, 0) + 30168).toChar(),
        3 - (ViewConfiguration.getTapTimeout() shr 16)
    ).intern()

    // Navigation arguments
    internal val data: GetBillData.GnbBillList =
        savedStateHandle.get<GetBillData.GnbBillList>(
            decodeText(
                View.MeasureSpec.getSize(0) + 3,
                (TextUtils.indexOf("", '0', 0) + 55432).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
            ).intern()
        )!!
    /**
     * Nullable: when the argument is absent, the init block filters against a null category, and
     * the title becomes the text that toString produces for null.
     */
    private val ePayCategory: GetBillData.EPayCategory? =
        savedStateHandle.get<GetBillData.EPayCategory>(
            decodeText(
                TextUtils.getTrimmedLength("") + 7,
                View.combineMeasuredStates(0, 0).toChar(),
                TextUtils.indexOf("", "", 0) + 13
            ).intern()
        )
    /**
     * Read only in the init block, and there only when isePay is true; in that case both it and
     * its outDTDataset must be present or the !! calls throw NullPointerException.
     */
    private val billData: GetBillData? =
        savedStateHandle.get<GetBillData>(
            decodeText(
                20 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                ((Process.myTid() shr 22) + 4615).toChar(),
                ImageFormat.getBitsPerPixel(0) + 10
            ).intern()
        )

    // Backing fields
    private val _bill = MutableLiveData(data)
    /**
     * Exposed as read-only LiveData; _bill is set once from data here and is not changed anywhere
     * else in this class.
     */
    internal val bill: LiveData<GetBillData.GnbBillList> = _bill
    /**
     * Evaluated once at construction by comparing the bill's accessKey with a decoded text. It
     * chooses the inquiry in onContinueClicked, the cast in payBill and the isePay flag in the
     * review model.
     */
    internal val isePay = data.accessKey == decodeText(
        signOf(AudioTrack.getMaxVolume()) + 28,
        (11257 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
        4 - TextUtils.getOffsetBefore("", 0)
    ).intern()
    /**
     * Not given a value anywhere in this class unless isePay is true, so payBill falls back to an
     * empty sub-category on the FBR path.
     */
    internal val ePaySubCategories = MutableLiveData<List<String>>()


    /**
     * Index of the chosen account, copied into PayGovernmentModel unchanged.
     */
    val selectedAccountPosition = MutableStateFlow(0)
    /**
     * Index into ePaySubCategories read by payBill. The default -1 is not a valid index, so on the
     * ePay path a selection must be made before continuing or get throws
     * IndexOutOfBoundsException.
     */
    val selectedItemPosition = MutableStateFlow(-1)
    /**
     * Sent to whichever inquiry runs and copied into the review model; its value is read at the
     * moment each call runs.
     */
    val consumerNumber = MutableStateFlow("")

    val isConsumerNoValid: Flow<Boolean> = combine(consumerNumber) { true }

    fun getTitle() = title

    fun getBill() = bill

    fun getIsePay() = isePay

    /**
     * Upcasts the MutableLiveData so observers cannot post values through this accessor.
     */
    fun getEPaySubCategories(): LiveData<List<String>> = ePaySubCategories

    /**
     * Both branches start another vmScopeLaunch block, so the inquiry runs in that inner launch
     * rather than in the one this method returns.
     */
    fun onContinueClicked(): Job = vmScopeLaunch {
        if (getIsePay()) {
            get1BillInquiry()
        } else {
            getFBRInquiry()
        }
    }

    /**
     * Fills the sub-category names for the ePay path. Only entries whose category equals the
     * selected ePayCategory's category are kept, and their subCatAccessName values are listed in
     * order, duplicates included.
     */
    init {
        if (isePay) {
            ePaySubCategories.value = billData!!.outDTDataset!!.ePAYCategories
                .filter { it.category == ePayCategory?.category }
                .map { it.subCatAccessName }
        }
        // Replaces the decoded initial title. When ePayCategory or its category is null, the
        // result is the four-letter text null, not an empty string.
        title = ePayCategory?.category.toString()
    }

    /**
     * A default Channel() has no buffer, so send in payBill suspends until a collector takes the
     * event.
     */
    private val payGovernmentEventsChannel = Channel<PayGovernmentEvent>()
    /**
     * receiveAsFlow hands each event to one collector; with several collectors the events are
     * shared out between them, so no single collector sees all of them.
     */
    val payGovernmentEvents = payGovernmentEventsChannel.receiveAsFlow()


    /**
     * FBR inquiry: shows the loader and queries the repository with consumerNumber and the bill's
     * typeName. On success it passes the first dataset entry to payBill, which hides the loader
     * itself.
     */
    private fun getFBRInquiry() = vmScopeLaunch {
        showLoader()
        when (
            val result = repoPay.getFBRInquiry(
                consumerNumber.value,
                data.typeName
            )
        ) {
            is Result.Success -> {
                // A Success result can still carry a failed response; that case is shown as an
                // error with the server's message.
                if (result.data.response.isSuccessful()) {

                    // Shadows the class property data inside this branch, while payBill still
                    // reads the class property. A null dataset throws NullPointerException, and an
                    // empty one makes data[0] throw IndexOutOfBoundsException.
                    val data = result.data.dataset!!
                    payBill(data[0])
                } else {
                    hideLoader()
                    // A null return message is sent as an empty string.
                    baseEventsChannel.send(
                        BaseViewModel.BaseEvent.ShowErrorMessage(
                            result.data.strReturnMessage
                                ?: ""
                        )
                    )
                }
            }

            is Result.Error -> {
                // Both failure paths here hide the loader before reporting, because payBill, which
                // would otherwise hide it, is not reached.
                hideLoader()
                baseEventsChannel.send(
                    BaseViewModel.BaseEvent.ShowErrorMessage(
                        result.error
                    )
                )
            }
        }

    }


    /**
     * ePay inquiry: the same flow as getFBRInquiry, except that two extra decoded text arguments
     * follow the typeName in the get1BillInquiry call.
     */
    private fun get1BillInquiry() = vmScopeLaunch {
        showLoader()
        when (
            val result = repoPay.get1BillInquiry(
                consumerNumber.value,
                data.typeName,
                decodeInquiryText(
                    SystemClock.elapsedRealtime().sign,
                    charArrayOf('\ue6cd', '\u096e')
                ).intern(),
                decodeInquiryText(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2,
                    charArrayOf('\u23ac', '\u2ccc')
                ).intern()
            )
        ) {
            is Result.Success -> {
                // Same success check as the FBR path; a failed response is reported with
                // strReturnMessage or an empty string.
                if (result.data.response.isSuccessful()) {

                    // Again shadows the class property data; only the first dataset entry is used.
                    val data = result.data.dataset!!
                    payBill(data[0])
                } else {
                    hideLoader()
                    baseEventsChannel.send(
                        BaseViewModel.BaseEvent.ShowErrorMessage(
                            result.data.strReturnMessage
                                ?: ""
                        )
                    )
                }
            }

            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(
                    BaseViewModel.BaseEvent.ShowErrorMessage(
                        result.error
                    )
                )
            }
        }

    }

    /**
     * Maps either inquiry row into the review model. The cast is chosen by isePay, so the row must
     * be a Get1BillInquiry.DTFbr when isePay is true and a GetFBRInquiry.DTFbr otherwise, or the
     * cast throws ClassCastException.
     */
    private fun payBill(any: Any?) = vmScopeLaunch {
        val amount: String?
        val inquiryId: String?
        val dueDate: String?
        val additionalInformation: String
        val consumerName: String?
        if (getIsePay()) {
            any as Get1BillInquiry.DTFbr
            amount = any.payableAmount
            inquiryId = any.inquiryId
            dueDate = any.formattedDate
            // Joins the consumer name, raw due date, access key and billing month with decoded
            // separators; under string concatenation a null part would appear as the text null.
            additionalInformation = any.consumerName +
                decodePaymentText(
                    1 - signOf(TypedValue.complexToFloat(0)),
                    charArrayOf('\u6c7e', '\ud145')
                ).intern() +
                any.dueDate +
                decodePaymentText(
                    1 - TextUtils.indexOf("", ""),
                    charArrayOf('\u6c7e', '\ud145')
                ).intern() +
                data.accessKey +
                decodePaymentText(
                    1 - View.MeasureSpec.getMode(0),
                    charArrayOf('\u6c7e', '\ud145')
                ).intern() +
                any.billingMonth
            // On the ePay path the consumer name goes into additionalInformation only, and the
            // model's consumerName field is left empty.
            consumerName = ""
        } else {
            any as GetFBRInquiry.DTFbr
            amount = any.payableAmount
            // The FBR path takes inquiryId from a decoded text rather than from the row.
            inquiryId = decodePaymentText(
                (Process.myPid() shr 22) + 1,
                charArrayOf('\u34d2', '\uf60a')
            ).intern()
            dueDate = any.formattedDate
            additionalInformation = any.consumerName +
                decodePaymentText(
                    signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 1,
                    charArrayOf('\u6c7e', '\ud145')
                ).intern() +
                any.dueDate
            // Unlike the ePay path, the FBR consumer name is also passed as its own field.
            consumerName = any.consumerName
        }
        // Hides the loader started by the inquiry before the event is sent, since send may suspend
        // until the screen collects it.
        hideLoader()
        // amount, inquiryId, dueDate and consumerName are asserted non-null here. A row missing
        // payableAmount or formattedDate therefore throws NullPointerException before any event is
        // sent.
        payGovernmentEventsChannel.send(
            PayGovernmentEvent.NavigateToReviewScreen(
                PayGovernmentModel(
                    data,
                    selectedAccountPosition.value,
                    consumerNumber.value,
                    amount!!,
                    getIsePay(),
                    getEPaySubCategories().value?.get(selectedItemPosition.value) ?: "",
                    any,
                    inquiryId!!,
                    additionalInformation,
                    dueDate!!,
                    consumerName!!,
                )
            )
        )
    }


    /**
     * Screen-specific events, kept apart from the BaseEvent values sent through baseEventsChannel.
     */
    sealed class PayGovernmentEvent {
        data class NavigateToReviewScreen(val model: PayGovernmentModel) : PayGovernmentEvent()
    }
}

/**
 * Inputs for lookupName and decodeText. NAME_DATA holds the deltas added to the running byte,
 * NAME_SEED sets the start and seed arguments, TEXT_DATA holds the encoded chars, and TEXT_KEY is
 * passed to the mixing helper.
 */
private val NAME_DATA = byteArrayOf()
private const val NAME_SEED = 2
private val TEXT_DATA = charArrayOf()
private const val TEXT_KEY = -1128328744410495496L

/**
 * Inputs for inquiryLookupName and decodeInquiryText. Each MIX char is xored with BLOCK_MASK to
 * form a round key, and each ARG char is passed to the round helper.
 */
private val INQUIRY_NAME_DATA = byteArrayOf()
private const val INQUIRY_NAME_SEED = 133
private const val INQUIRY_FIRST_MIX = '\u85aa'
private const val INQUIRY_FIRST_ARG = '\u33ac'
private const val INQUIRY_SECOND_MIX = '\u443d'
private const val INQUIRY_SECOND_ARG = '\u2e46'

/**
 * Inputs for paymentLookupName and decodePaymentText, used in the same roles as the inquiry
 * constants.
 */
private val PAYMENT_NAME_DATA = byteArrayOf()
private const val PAYMENT_FIRST_MIX = '\u27bf'
private const val PAYMENT_FIRST_ARG = '\u1fbe'
private const val PAYMENT_SECOND_MIX = '\u1391'
private const val PAYMENT_SECOND_ARG = '\u36a9'

/**
 * Shared by both block decoders; after the xor, only the low 16 bits survive the toInt().toChar()
 * conversion.
 */
private const val BLOCK_MASK = 0x6ca76092893fc2dL

/**
 * NaN compares false both ways and gives -1; -0f equals 0f and gives 0.
 */
private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

/**
 * Same rule for Double, used here with results of CdmaCellLocation.convertQuartSecToDecDegrees.
 */
private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

// Reflective calls rethrow the underlying cause when there is one.
private inline fun <T> unwrapCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps a thrown exception in InvocationTargetException, so rethrowing the
        // cause surfaces the helper's own exception; an exception without a cause is rethrown as
        // it is.
        throw e.cause ?: e
    }

// Builds the name of a reflectively resolved helper method.
private fun lookupName(start: Short, seed: Int, count: Int): String {
    // Builds the name from a running byte value: it starts at seed * 2 + 105 and is written, then
    // NAME_DATA[start + 5], [start + 6] and so on are added in turn. The array holds 1 - 4 * count
    // bytes and the loop stops after writing position -4 * count, so count must be zero or
    // negative; a count of 0 yields one byte, written before any table read.
    var index = start + 4
    var value = seed * 2 + 105
    val data = NAME_DATA
    val span = count * 4
    val bytes = ByteArray(1 - span)
    val last = 0 - span
    var position = 0
    while (true) {
        bytes[position] = value.toByte()
        index++
        if (position == last) {
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so each byte
            // becomes exactly one char.
            return String(bytes, Charsets.ISO_8859_1)
        }
        value += data[index]
        position++
    }
}

// Decodes an encoded string literal from TEXT_DATA.
private fun decodeText(offset: Int, key: Char, length: Int): String {
    // Works in two passes over length positions. The first pass turns the TEXT_DATA char at offset
    // + position into a Long through one helper, then mixes it with the position, TEXT_KEY and key
    // through a second helper. The second pass converts each Long to a char.
    val counter = CounterHolder()
    val codes = LongArray(length)
    counter.index = 0
    // Inside the loop, counter.index is changed only by the helper invoked at the end of the body,
    // so the loop ends only if that call moves it forward.
    while (counter.index < length) {
        val position = counter.index
        val encoded = TEXT_DATA[offset + position]
        val expanded = unwrapCause {
            // find is tried first; resolve, with a name from lookupName and the listed parameter
            // types, runs only when find yields null.
            val method = MethodLookup.find(-723015336) ?: run {
                val start = (NAME_SEED - 3).toByte()
                val seed = (start + 1).toByte()
                MethodLookup.resolve(
                    (Process.myPid() shr 22) + 112,
                    5 - ImageFormat.getBitsPerPixel(0),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    1787546822,
                    false,
                    lookupName(start.toShort(), seed.toInt(), seed.toInt()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        }
        val mixed = unwrapCause {
            val method = MethodLookup.find(-1106379734) ?: run {
                val start = (NAME_SEED - 3).toByte()
                val seed = (-start).toByte()
                MethodLookup.resolve(
                    signOf(PointF.length(0f, 0f)) + 535,
                    Color.green(0) + 3,
                    (-1 - TextUtils.indexOf("", '0')).toChar(),
                    6396340,
                    false,
                    lookupName(start.toShort(), seed.toInt(), (seed - 1).toByte().toInt()),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, expanded, position.toLong(), TEXT_KEY, key.code) as Long
        }
        // Stored by position so the second pass converts in the same order.
        codes[position] = mixed
        unwrapCause {
            val method = MethodLookup.find(-1087935850) ?: run {
                val seed = NAME_SEED.toByte()
                MethodLookup.resolve(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 414,
                    9 - ExpandableListView.getPackedPositionChild(0L),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    21696264,
                    false,
                    lookupName((NAME_SEED - 3).toByte().toShort(), seed.toInt(), (seed - 2).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        }
    }
    // toInt().toChar() keeps only the low 16 bits of each Long.
    val chars = CharArray(length)
    // The counter is reset and advanced by the same helper as in the first pass.
    counter.index = 0
    while (counter.index < length) {
        chars[counter.index] = codes[counter.index].toInt().toChar()
        unwrapCause {
            val method = MethodLookup.find(-1087935850) ?: run {
                val seed = NAME_SEED.toByte()
                MethodLookup.resolve(
                    414 - (KeyEvent.getMaxKeyCode() shr 16),
                    (ViewConfiguration.getTouchSlop() shr 8) + 10,
                    TextUtils.indexOf("", "", 0).toChar(),
                    21696264,
                    false,
                    lookupName((NAME_SEED - 3).toByte().toShort(), seed.toInt(), (seed - 2).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        }
    }
    return String(chars)
}

// Builds the name of a reflectively resolved helper method for the inquiry texts.
private fun inquiryLookupName(seed: Int, start: Int, count: Int): String {
    // Mirrors lookupName with a different walk. The running value starts at 121 - seed * 3, and
    // after each byte is written, the INQUIRY_NAME_DATA entry at the current index, starting from
    // 4 - start * 2, is subtracted. The array size follows the same 1 - 4 * count rule.
    val span = count * 4
    var index = 4 - start * 2
    val data = INQUIRY_NAME_DATA
    var value = 121 - seed * 3
    val bytes = ByteArray(1 - span)
    val last = 0 - span
    var position = -1
    while (true) {
        position++
        bytes[position] = value.toByte()
        if (position == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        value += -data[index]
        index++
    }
}

// Decodes an encoded string literal used for the bill inquiry, two chars per block.
private fun decodeInquiryText(length: Int, encoded: CharArray): String {
    // Splits encoded into two-char blocks and runs 16 rounds on each, updating block[1] and then
    // block[0] through the same reflective helper. Results go into decoded at the block's
    // position, and only the first length chars are returned. encoded must have an even size,
    // since block[1] reads cursor.index + 1, and length must not exceed that size.
    val cursor = PositionHolder()
    val decoded = CharArray(encoded.size)
    cursor.index = 0
    val block = CharArray(2)
    while (cursor.index < encoded.size) {
        block[0] = encoded[cursor.index]
        block[1] = encoded[cursor.index + 1]
        var sum = 58224
        var round = 0
        while (round < 16) {
            val high = block[1]
            val low = block[0]
            // Round input for the high half: the low half plus sum, xored with the low half
            // shifted left by four plus the 16-bit round key. This is Int arithmetic, so nothing
            // wraps to 16 bits before the helper is called.
            val mixedLow = (low.code + sum) xor
                ((low.code shl 4) + (INQUIRY_FIRST_MIX.code.toLong() xor BLOCK_MASK).toInt().toChar().code)
            val newHigh = unwrapCause {
                val method = MethodLookup.find(-1840227751) ?: run {
                    val seed = (INQUIRY_NAME_SEED and 3).toByte()
                    val start = (seed - 1).toByte()
                    MethodLookup.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 392,
                        KeyEvent.getModifierMetaStateMask().toByte() + 11,
                        (52784 - signOf(AudioTrack.getMaxVolume())).toChar(),
                        742145991,
                        false,
                        inquiryLookupName(seed.toInt(), start.toInt(), start.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, high.code, mixedLow, low.code ushr 5, INQUIRY_FIRST_ARG.code) as Char
            }
            // block[1] is updated before mixedHigh is computed, so the second half-round uses the
            // new high half; swapping these steps changes the output.
            block[1] = newHigh
            val current = block[0]
            val mixedHigh = (newHigh.code + sum) xor
                ((newHigh.code shl 4) + (INQUIRY_SECOND_MIX.code.toLong() xor BLOCK_MASK).toInt().toChar().code)
            val newLow = unwrapCause {
                val method = MethodLookup.find(-1840227751) ?: run {
                    val seed = (INQUIRY_NAME_SEED and 3).toByte()
                    val start = (seed - 1).toByte()
                    MethodLookup.resolve(
                        392 - KeyEvent.getDeadChar(0, 0),
                        MotionEvent.axisFromString("") + 11,
                        ((Process.myPid() shr 22) + 52783).toChar(),
                        742145991,
                        false,
                        inquiryLookupName(seed.toInt(), start.toInt(), start.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, current.code, mixedHigh, newHigh.code ushr 5, INQUIRY_SECOND_ARG.code) as Char
            }
            block[0] = newLow
            // Over 16 rounds the sum falls by 16 * 40503 = 648048, from 58224 to -589824, and it
            // is reset to 58224 for the next block.
            sum -= 40503
            round++
        }
        decoded[cursor.index] = block[0]
        decoded[cursor.index + 1] = block[1]
        // As in decodeText, the loop advances only through this helper's call on cursor.
        unwrapCause {
            val method = MethodLookup.find(874239138) ?: MethodLookup.resolve(
                408 - View.resolveSize(0, 0),
                View.MeasureSpec.getMode(0) + 6,
                Color.red(0).toChar(),
                -1971867332,
                false,
                inquiryLookupName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, cursor, cursor)
        }
    }
    // Characters past length are decoded but dropped.
    return String(decoded, 0, length)
}

// Builds the name of a reflectively resolved helper method for the payment texts.
private fun paymentLookupName(count: Short, seed: Int, start: Int): String {
    // Same byte walk as lookupName, but additive from seed * 3 + 118 and starting at
    // PAYMENT_NAME_DATA[start + 5]. The array holds count * 3 + 1 bytes and the loop stops after
    // writing position count * 3, so a count of 0 gives one byte.
    var value = seed * 3 + 118
    var index = start + 4
    val data = PAYMENT_NAME_DATA
    val last = count * 3
    val bytes = ByteArray(last + 1)
    var position = 0
    while (true) {
        index++
        bytes[position] = value.toByte()
        if (position == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        value += data[index]
        position++
    }
}

// Decodes an encoded string literal used for the payment review, two chars per block.
private fun decodePaymentText(length: Int, encoded: CharArray): String {
    // Same 16-round, two-char block process as decodeInquiryText, with the PAYMENT round keys and
    // arguments and helper names from paymentLookupName. The same even-size and length rules
    // apply.
    val cursor = PositionHolder()
    val decoded = CharArray(encoded.size)
    cursor.index = 0
    val block = CharArray(2)
    while (cursor.index < encoded.size) {
        var sum = 58224
        block[0] = encoded[cursor.index]
        block[1] = encoded[cursor.index + 1]
        var round = 0
        while (round < 16) {
            val high = block[1]
            val low = block[0]
            val mixedLow = (low.code + sum) xor
                ((low.code shl 4) + (PAYMENT_FIRST_MIX.code.toLong() xor BLOCK_MASK).toInt().toChar().code)
            val newHigh = unwrapCause {
                val method = MethodLookup.find(-1840227751) ?: run {
                    val seed = 0.toByte()
                    MethodLookup.resolve(
                        392 - View.resolveSize(0, 0),
                        10 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 52783).toChar(),
                        742145991,
                        false,
                        paymentLookupName(seed.toShort(), seed.toInt(), (seed - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, high.code, mixedLow, low.code ushr 5, PAYMENT_FIRST_ARG.code) as Char
            }
            block[1] = newHigh
            val current = block[0]
            // Uses the freshly written newHigh, in the same order as decodeInquiryText.
            val mixedHigh = (newHigh.code + sum) xor
                ((newHigh.code shl 4) + (PAYMENT_SECOND_MIX.code.toLong() xor BLOCK_MASK).toInt().toChar().code)
            val newLow = unwrapCause {
                val method = MethodLookup.find(-1840227751) ?: run {
                    val seed = 0.toByte()
                    MethodLookup.resolve(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 392,
                        10 - ExpandableListView.getPackedPositionType(0L),
                        (52783 - KeyEvent.normalizeMetaState(0)).toChar(),
                        742145991,
                        false,
                        paymentLookupName(seed.toShort(), seed.toInt(), (seed - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, current.code, mixedHigh, newHigh.code ushr 5, PAYMENT_SECOND_ARG.code) as Char
            }
            block[0] = newLow
            sum -= 40503
            round++
        }
        decoded[cursor.index] = block[0]
        decoded[cursor.index + 1] = block[1]
        // Advances cursor to the next block; nothing else in the loop changes cursor.index.
        unwrapCause {
            val method = MethodLookup.find(874239138) ?: run {
                val start = 0.toByte()
                val seed = (start + 1).toByte()
                MethodLookup.resolve(
                    signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 408,
                    5 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                    -1971867332,
                    false,
                    paymentLookupName(start.toShort(), seed.toInt(), (-seed).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        }
    }
    // Drops decoded chars past length, so the separator calls in payBill receive only the first
    // length chars of each block output.
    return String(decoded, 0, length)
}
