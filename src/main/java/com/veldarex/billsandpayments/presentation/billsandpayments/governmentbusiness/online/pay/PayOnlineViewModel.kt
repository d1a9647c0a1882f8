/*
 * A view model for paying a government bill online: it reads the chosen bill, an optional dialog
 * text and the wider bill data from saved state, takes a consumer number from the screen, queries
 * the payments repository and turns each answer into a navigation or error event.
 * onContinueClicked runs the 1Bill inquiry or the FBR inquiry, chosen by the bill's is1Bill flag,
 * and both routes end in payBill, which builds a PayGovernmentModel and sends it through a Channel
 * that the screen reads as payOnlineEvents. An FBR result that allows partial payment is held in
 * dataSet and first sends the user to the amount screen, so onAmountEntered must later store the
 * amount and pay that held row. Saved-state keys, request values and separators are rebuilt at run
 * time by companion helpers that look up methods reflectively and keep them cached.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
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
import app.reflect.CharPermuter
import app.reflect.IntHolder
import app.reflect.IntTriple
import cipher.CipherMethods
import cipher.CipherState
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.domain.models.Get1BillInquiry
import com.veldarex.billsandpayments.domain.models.GetFBRInquiry
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.isBestWay
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.MethodLookup


/**
 * Everything is built from the SavedStateHandle at construction, so the bill argument must already
 * be in the handle when the view model is created.
 */
class PayOnlineViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Set only by onAmountEntered. payBill checks isInitialized before reading it, so a full
     * payment never reads it.
     */
    private lateinit var amountComment: AmountComment
    /**
     * The FBR inquiry row held while the user enters a partial amount. payBill compares against it
     * by identity (===), not equality, to decide whether the entered amount applies.
     */
    private var dataSet: GetFBRInquiry.DTFbr? = null

    /**
     * The repository is created on first use, and repoPay only returns that same instance.
     */
    private val repoPayDelegate by lazy { PaymentsRepoImpl() }
    private val repoPay get() = repoPayDelegate

    /**
     * The saved-state key is produced by decode at run time, not written as a literal. The value
     * may be missing, and then the dialog LiveData starts as null.
     */
    private val dialogData: String? = savedStateHandle[decode(
        Gravity.getAbsoluteGravity(0, 0) + 64109,
        charArrayOf(
            '\ufe00', '\u0460', '\u0adf', '\u114f', '\u17bf', '\u1a22', '\u20b5', '\u26fb', '\u2d6d', '\u33c5',
            '\u3647'
        )
    ).intern()]
    /**
     * Read with a decoded key. It may be null, but the 1Bill paths dereference it with !!, so a
     * 1Bill bill needs it present.
     */
    private val billData: GetBillData? = savedStateHandle[decode(
        ImageFormat.getBitsPerPixel(0) + 42324,
        charArrayOf('\ufe06', '\u5b5e', '\ub4ae', '\u11f1', '\u6b77', '\uc49f', '\u21f7', '\u7b55', '\ud49d')
    ).intern()]
    /**
     * The !! makes construction throw a NullPointerException when the bill argument is missing, so
     * every other member can treat data as non-null.
     */
    internal val data: GetBillData.GnbBillList = savedStateHandle.get<GetBillData.GnbBillList>(decode(
        Color.red(0) + 9391,
        charArrayOf('\ufe06', '\udaa2', '\ub756', '\u9005')
    ).intern())!!
    val bill: LiveData<GetBillData.GnbBillList> get() = _bill
    /**
     * Starts with the bill from saved state. Only the read-only LiveData above is exposed.
     */
    private val _bill = MutableLiveData(data)

    val dialog: LiveData<String?> get() = _dialog
    /**
     * Seeded with the optional dialog text, which may be null.
     */
    private val _dialog = MutableLiveData(dialogData)

    /**
     * Read once at construction. Later changes to the bill do not change which inquiry path is
     * taken.
     */
    private val _is1Bill = data.is1Bill
    val is1Bill get() = _is1Bill

    /**
     * Delegates to the isBestWay extension on the bill's access key. payBill makes the same check
     * to choose the FBR transaction text.
     */
    fun isBestway(): Boolean = data.accessKey.isBestWay()

    /**
     * Filled only for a 1Bill bill, as (payment mode description, company name) pairs in list
     * order. For other bills the LiveData never gets a value.
     */
    private val _oneBillTypes: LiveData<List<Pair<String, String>>> =
        MutableLiveData<List<Pair<String, String>>>().apply {
            if (is1Bill) {
                // The positions in this list match oneBillPaymentMode, which get1BillInquiry and
                // payBill index with selectedItemPosition.
                value = billData!!.outDTDataset!!.oneBillPaymentMode
                    .map { it.paymentModeDesc to it.companyName }
            }
        }
    val oneBillTypes get() = _oneBillTypes

    /**
     * Copied into the PayGovernmentModel as the chosen paying account. It defaults to the first
     * account.
     */
    val selectedAccountPosition = MutableStateFlow(0)

    /**
     * -1 means no payment mode is chosen yet. The 1Bill inquiry and payBill use it as an index
     * into oneBillPaymentMode, so it must hold a valid position before a 1Bill continue.
     */
    val selectedItemPosition = MutableStateFlow(-1)

    /**
     * Written by isPsidLengthInvalid on each text change. The inquiries read its current value
     * when they start.
     */
    val consumerNumber = MutableStateFlow("")
    /**
     * Combining a single flow acts as a map: it emits false for empty or whitespace-only input and
     * true otherwise.
     */
    val isConsumerNoValid: Flow<Boolean> = combine(consumerNumber) { values ->
        values[0].isNotBlank()
    }

    /**
     * A Channel made with the default capacity has no buffer, so each send suspends until the
     * screen collects it. receiveAsFlow hands each event to only one collector.
     */
    private val payOnlineEventsChannel = Channel<PayOnlineEvent>()
    val payOnlineEvents = payOnlineEventsChannel.receiveAsFlow()

    /**
     * The FBR path: it queries with the typed consumer number and the bill's type name, then pays
     * at once, goes to the amount screen, or reports an error.
     */
    private fun getFBRInquiry() = vmScopeLaunch {
        showLoader()
        val result = repoPay.getFBRInquiry(consumerNumber.value, data.typeName)
        when(result){
            is Result.Success -> {
                val result = result.data
                // A transport success can still carry a failed response code. Then the returned
                // message is sent as an error.
                if (result.response.isSuccessful())
                    // A null flag counts the same as false, so only an explicit true takes the
                    // partial-payment route.
                    if (result.dataset!!.first().isPartialPaymentAllowed != true)
                        payBill(result.dataset.first())
                    else{
                        // Kept so that onAmountEntered can pay this same row once the user has
                        // entered an amount.
                        dataSet = result.dataset.first()
                        // Its sign, mapped to -1, 0 or 1 and then plus 3, becomes the rotation
                        // passed to decodeInquiryText. With combineMeasuredStates(0, 0) returning
                        // 0, the base is 243 and the length is 6.
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val decoded = arrayOfNulls<Any>(1)
                        decodeInquiryText(
                            View.combineMeasuredStates(0, 0) + 243,
                            charArrayOf(),
                            6 - View.combineMeasuredStates(0, 0),
                            (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 3,
                            false,
                            decoded
                        )
                        // The rebuilt text goes to the amount screen as payeeName.
                        payOnlineEventsChannel.send(PayOnlineEvent.NavigateToAmountScreen(
                            (decoded[0] as String).intern()))
                        // Because the channel has no buffer, the loader hides only after the
                        // screen has taken the navigation event.
                        hideLoader()
                    }
                else
                    sendErrorEvent(result.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * The 1Bill path. It returns the launched Job so a caller can wait on it or cancel it.
     */
    private fun get1BillInquiry(): Job {
        val job = vmScopeLaunch {
            showLoader()

            // Sends the consumer number, the chosen mode's company code, its payment mode id after
            // trimDot, and a fourth value rebuilt by decodeChars.
            when (val result = repoPay.get1BillInquiry(
                consumerNumber.value,
                billData!!.outDTDataset!!.oneBillPaymentMode[selectedItemPosition.value].companyCode,
                billData!!.outDTDataset!!.oneBillPaymentMode[selectedItemPosition.value].paymentModeId.trimDot(),
                run {
                    // The offset and count into keyChars come from platform calls: the fling
                    // velocity shifted right by 16 for the offset, and the sign of
                    // AudioTrack.getMinVolume subtracted from 2 for the count.
                    val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 47
                    val key = View.combineMeasuredStates(0, 0).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val count = 2 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeChars(offset, key, count, decoded)
                    (decoded[0] as String).intern()
                }
            )) {
                is Result.Success -> {
                    // On success the first dataset row is paid straight away. 1Bill has no
                    // partial-payment step.
                    when (result.data.response.isSuccessful()) {
                        true -> {
                            // These companion counters wrap modulo 128 and stay within 0 to 127.
                            // Nothing in the payment flow reads them.
                            accessFrame = (inquiryFrameCount + 15) % 128
                            payBill(result.data.dataset!!.first())
                            inquiryFrameCount = (accessFrame + 25) % 128
                        }
                        else -> {
                            // A failed response hides the loader itself and sends the returned
                            // message, or an empty one when it is null.
                            hideLoader()
                            payOnlineEventsChannel.send(
                                PayOnlineEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty())
                            )
                        }
                    }
                }
                is Result.Error -> {
                    inquiryFrameCount = (accessFrame + 117) % 128
                    sendErrorEvent(result.error)
                }
            }
        }
        // Runs right after launch, before the coroutine body finishes.
        creationFrame = (frameCount + 5) % 128
        return job
    }

    /**
     * Takes either a GetFBRInquiry.DTFbr or a Get1BillInquiry.DTFbr, cast by the is1Bill flag, and
     * turns it into the navigation event for the next screen.
     */
    private fun payBill(inquiry: Any?) = vmScopeLaunch {
        val amount = if (is1Bill()) {
            // The amount the user entered wins only when it exists and this call pays the held
            // dataSet row. Otherwise the inquiry's payableAmount is used.
            if (::amountComment.isInitialized && inquiry === dataSet) amountComment.amount else (inquiry as Get1BillInquiry.DTFbr).payableAmount
        } else {
            if (::amountComment.isInitialized && inquiry === dataSet) amountComment.amount else (inquiry as GetFBRInquiry.DTFbr).payableAmount
        }
        // A 1Bill payment uses the inquiry's own id. An FBR payment uses a string rebuilt by
        // decodePayBillString.
        val inquiryId = if (is1Bill()) (inquiry as Get1BillInquiry.DTFbr).inquiryId else {
            val decoded = arrayOfNulls<Any>(1)
            decodePayBillString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), decoded)
            (decoded[0] as String).intern()
        }
        // 1Bill uses today's date from currentDate. FBR uses the inquiry's formatted date, or an
        // empty string when that date is null.
        val date = if (is1Bill()) currentDate() else (inquiry as GetFBRInquiry.DTFbr).formattedDate.orEmpty()
        // The 1Bill transaction text is the consumer name, the formatted date and the company
        // code, each pair joined by a rebuilt separator.
        val dataToSend = if (is1Bill()) {
            inquiry as Get1BillInquiry.DTFbr
            val consumerName = inquiry.consumerName
            val formattedDate = inquiry.formattedDate
            // Needs a valid selectedItemPosition, the same as in get1BillInquiry.
            val companyCode = billData!!.outDTDataset!!.oneBillPaymentMode[selectedItemPosition.value].companyCode
            val first = arrayOfNulls<Any>(1)
            decodePayBillString(Color.green(0), charArrayOf(), first)
            val second = arrayOfNulls<Any>(1)
            decodePayBillString(TextUtils.getCapsMode("", 0, 0), charArrayOf(), second)
            consumerName + (first[0] as String).intern() + formattedDate + (second[0] as String).intern() + companyCode
        } else {
            inquiry as GetFBRInquiry.DTFbr
            // For a bestway access key, the FBR text joins the consumer name and the access key.
            // Otherwise it joins the consumer name and the formatted date.
            if (data.accessKey.isBestWay()) {
                val separator = arrayOfNulls<Any>(1)
                decodePayBillString(SystemClock.uptimeMillis().compareTo(0L) - 1, charArrayOf(), separator)
                inquiry.consumerName + (separator[0] as String).intern() + data.accessKey
            } else {
                val separator = arrayOfNulls<Any>(1)
                decodePayBillString(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1, charArrayOf(), separator
                )
                inquiry.consumerName + (separator[0] as String).intern() + inquiry.formattedDate
            }
        }
        // The loader hides before the event is sent. On the FBR partial route this is the second
        // hide, after the one before the amount screen.
        hideLoader()
        // A 1Bill payment goes to the confirm-details screen, with the consumer name as nick. Any
        // other payment goes to the review screen. amount and billId are forced with !!, so a null
        // from the inquiry throws here.
        if (is1Bill()) payOnlineEventsChannel.send(
            PayOnlineEvent.NavigateToConfirmDetailsScreen(
                PayGovernmentModel(
                    bill = data,
                    selectedAccountPosition = selectedAccountPosition.value,
                    inputConsumerNumber = consumerNumber.value,
                    amount = amount!!,
                    isePayOr1Bill = true,
                    billId = inquiryId!!,
                    date = date,
                    transactionType = dataToSend,
                    nick = (inquiry as Get1BillInquiry.DTFbr).consumerName!!,
                    inquiry = inquiry,
                )
            )
        ) else payOnlineEventsChannel.send(
            PayOnlineEvent.NavigateToReviewScreen(
                PayGovernmentModel(
                    bill = data,
                    selectedAccountPosition = selectedAccountPosition.value,
                    inputConsumerNumber = consumerNumber.value,
                    amount = amount!!,
                    isePayOr1Bill = false,
                    inquiry = inquiry,
                    billId = inquiryId!!,
                    date = date,
                    transactionType = dataToSend,
                )
            )
        )
    }

    /**
     * The is1Bill property's getter already has the JVM name is1Bill. Renaming this function
     * avoids a clash between two JVM methods with the same signature.
     */
    @JvmName("is1BillCall") fun is1Bill() = _is1Bill

    // The continue button: the 1Bill inquiry for a 1Bill company, else the FBR inquiry (as the government pay screen).
    fun onContinueClicked() = if (is1Bill) get1BillInquiry() else getFBRInquiry()

    // The PSID field: its length bounds come from the company's type values; continue is enabled inside them.
    fun isPsidLengthInvalid(text: String, isLast: Boolean = false) = vmScopeLaunch {
        // Stores the text first, so an inquiry started after this uses the new number.
        consumerNumber.value = text
        // Continue is enabled when the length falls in the inclusive min..max range. For example,
        // with min 6 and max 10, five characters give false and six give true.
        payOnlineEventsChannel.send(
            PayOnlineEvent.OnTextChanged(data.typeMaxValue.toInt(), text.length in data.typeMinValue.toInt()..data.typeMaxValue.toInt())
        )
    }

    // The amount of a partial payment comes back from the amount screen and pays the held inquiry.
    fun onAmountEntered(result: AmountComment) {
        // The amount must be stored before payBill runs, since payBill checks that it is
        // initialised and reads it.
        amountComment = result
        payBill(dataSet)
    }

    /**
     * Sends a message to the screen through the same channel. A null message becomes an empty
     * string.
     */
    fun showInquiryMessages(msg: String?): Job = vmScopeLaunch {
        payOnlineEventsChannel.send(PayOnlineEvent.ShowErrorMessage(msg.orEmpty()))
    }

    /**
     * Every event the screen reacts to. The when blocks above send each kind.
     */
    sealed class PayOnlineEvent {
        data class NavigateToAmountScreen(val payeeName: String) : PayOnlineEvent()
        data class NavigateToReviewScreen(val model: PayGovernmentModel) : PayOnlineEvent()
        data class NavigateToConfirmDetailsScreen(val model: PayGovernmentModel) : PayOnlineEvent()
        data class ShowErrorMessage(val msg: String) : PayOnlineEvent()
        /**
         * lengthEdt carries the bill's maximum PSID length, and isButtonEnabled the result of the
         * range check.
         */
        data class OnTextChanged(val lengthEdt: Int, val isButtonEnabled: Boolean) : PayOnlineEvent()
    }

    companion object {
        private var decodeMask = -6634884413442659709L

        // Decodes an obfuscated string: each char is transformed and the position advanced
        // by cipher methods that are resolved reflectively.
        private fun decode(key: Int, chars: CharArray): String {
            // decode makes two passes: the first transforms each char into a Long and masks it,
            // and the second narrows each Long back to a char.
            val state = CipherState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            // The loop does not step state.index itself. The reflected advance method receives the
            // state and must move the index, or the loop never ends.
            while (state.index < chars.size) {
                val position = state.index
                val code = chars[state.index]
                val transformed: Long
                try {
                    // The lookup is cached by id, so resolve runs only when nothing has been
                    // stored yet.
                    var transform = CipherMethods.cached(-80743950)
                    if (transform == null) {
                        val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36
                        val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        transform = CipherMethods.resolve(
                            first, second,
                            (currentThreadTimeMillis.compareTo(-1L) + 36909).toChar(),
                            1162056812, false, "q",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    // Static call: the char code plus the shared state, passed twice as the two
                    // Object parameters.
                    transformed = (transform as Method).invoke(null, code.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    throw e.cause ?: e
                }
                // The mask is the XOR of the two constants. It is the same for every char in a
                // call.
                mixed[position] = transformed xor (decodeMask xor 0x2513b1a0286094e7L)
                try {
                    var advance = CipherMethods.cached(2115236661)
                    if (advance == null) {
                        advance = CipherMethods.resolve(
                            29 - ImageFormat.getBitsPerPixel(0),
                            6 - KeyEvent.getDeadChar(0, 0),
                            View.MeasureSpec.getSize(0).toChar(),
                            -1065380181, false, "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the low 16 bits of each masked Long survive the toInt().toChar() narrowing.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = mixed[state.index].toInt().toChar()
                try {
                    // The same advance method (id 2115236661) steps the index in both passes.
                    var advance = CipherMethods.cached(2115236661)
                    if (advance == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        advance = CipherMethods.resolve(
                            30 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                            packedPositionForGroup.compareTo(0L) + 6,
                            View.MeasureSpec.getSize(0).toChar(),
                            -1065380181, false, "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result length always equals the input array length.
            return String(decoded)
        }

        /**
         * Passed as the second argument to the reflected char-mapping method in decodeInquiryText.
         */
        private const val DECODE_KEY = -1215772495
        private val NAME_BYTES = byteArrayOf()

        // Rebuilds a text from its encoded chars: shifts each char, maps it through a
        // reflectively resolved method, then optionally rotates and reverses the result.
        private fun decodeInquiryText(
            base: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // IntTriple carries the index, the current char code and the rotation offset, and the
            // reflected step method receives it.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index].code
                // First the char is shifted by base. Then the reflected method remaps the shifted
                // char using DECODE_KEY.
                result[state.index] = (base + state.current).toChar()
                val position = state.index
                val ch = result[position]
                val mapped = try {
                    var method = MethodLookup.getCachedMethod(590080652)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            448 - View.resolveSize(0, 0),
                            6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (TextUtils.indexOf("", "", 0) + 59491).toChar(),
                            -1656254702,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, ch.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mapped char overwrites the shifted one in place.
                result[position] = mapped
                try {
                    var method = MethodLookup.getCachedMethod(-490233314)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodLookup.resolveMethod(
                            android.os.Process.getGidForName("") + 509,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2,
                            (22440 - TextUtils.indexOf("", '0')).toChar(),
                            1554761600,
                            false,
                            buildName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. For example, "abcdef" with rotation 2 becomes "cdefab". A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            // Reversal comes after rotation. Its index is also stepped by the reflected method,
            // never by the loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = MethodLookup.getCachedMethod(-490233314)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val length = PointF.length(0.0f, 0.0f)
                            method = MethodLookup.resolveMethod(
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 507,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                                (22441 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                                1554761600,
                                false,
                                buildName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The result goes out through the one-element array, as with the other decoders.
            out[0] = String(result)
        }

        // Builds the name of a reflectively looked-up method from NAME_BYTES.
        private fun buildName(s: Short, b: Byte, s1: Short): String {
            // Each byte after the first is the previous value plus the next table byte, so the
            // table holds differences rather than characters.
            val bytes = NAME_BYTES
            var value = 99 - b
            var pos = s * 4 + 4
            // The output holds 1 - 4*s1 bytes. With s1 of 0 the loop returns after the first byte
            // and never reads the table.
            val last = 0 - s1 * 4
            val out = ByteArray(1 + last)
            var i = 0
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xFF maps each byte to a char from 0 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                i++
                value += bytes[pos]
                pos++
            }
        }

        /**
         * Like the other counters below, each update is taken modulo 128 from a value that starts
         * small and positive, so it stays within 0 to 127.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        @JvmField
        internal var frameCount: Int = 0
        private var boundaryKey: Long = -6634884413442659709L
        @JvmField
        internal var creationFrame: Int = 1

        /**
         * The difference table read by buildName(Int, Short, Short).
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Unlike encodedBytes, this length is never read by the shown methods.
         */
        private val encodedLength: Int = 74
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var inquiryFrameCount: Int = 0
        private var accessFrame: Int = 1
        /**
         * decodeChars reads from here, at offset plus position, one char per output char.
         */
        private var keyChars: CharArray = charArrayOf()
        /**
         * Passed to the mixing method along with each char's value, position and key.
         */
        private var keySeed: Long = 3563921701050781641L

        // Decodes count characters of the key table, starting at offset, through reflected
        // helpers and stores the resulting string in out[0].
        private fun decodeChars(offset: Int, key: Char, count: Int, out: Array<Any?>) {
            // Three reflected calls per char: one turns the encoded char into a Long, one mixes it
            // with position, keySeed and key, and one advances holder.value.
            val holder = IntHolder()
            val values = LongArray(count)
            holder.value = 0
            while (holder.value < count) {
                val position = holder.value
                // offset + count must stay within keyChars, or the array access throws.
                val encoded = keyChars[offset + position]
                val charValue: Long = try {
                    var method: Any? = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val first = 113 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                        val second = 6 - Drawable.resolveOpacity(0, 0)
                        val third = (android.os.Process.myPid() shr 22).toChar()
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        // The name of each helper comes from buildName, and its parameter types
                        // are given explicitly so the right overload is found.
                        method = MethodLookup.resolve(
                            first, second, third, 1787546822, false,
                            buildName(b.toInt(), b1.toShort(), (b1 - 2).toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the helper's own exception reaches the
                    // caller.
                    throw e.cause ?: e
                }
                val mixed: Long = try {
                    var method: Any? = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        val first = (android.os.Process.myTid() shr 22) + 535
                        val uptime = SystemClock.uptimeMillis()
                        val second = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 2
                        val third = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, third, 6396340, false,
                            buildName(b.toInt(), b1.toShort(), (b1 - 1).toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, charValue, position.toLong(), keySeed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each mixed value is stored at the position captured before the advance call
                // moved the index.
                values[position] = mixed
                try {
                    var method: Any? = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val first = 414 - TextUtils.indexOf("", "", 0)
                        val second = 10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val third = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.resolve(
                            first, second, third, 21696264, false,
                            buildName(b.toInt(), b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounterB = (decodeCounterA + 43) % 128
            }
            // The second pass narrows each stored Long to a char, keeping its low 16 bits, in
            // order.
            val chars = CharArray(count)
            holder.value = 0
            decodeCounterA = (decodeCounterB + 59) % 128
            while (holder.value < count) {
                decodeCounterB = (decodeCounterA + 91) % 128
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val first = TextUtils.lastIndexOf("", '0') + 415
                        val length = PointF.length(0.0f, 0.0f)
                        val second = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 10
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val third = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.resolve(
                            first, second, third, 21696264, false,
                            buildName(b.toInt(), b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflected helper from the encoded byte table.
        private fun buildName(length: Int, start: Short, offset: Short): String {
            // Each next byte is the previous value minus the next table byte. The output has
            // length*2 + 1 bytes.
            var index = offset * 2 + 4
            val last = length * 2
            val bytes = encodedBytes
            var current = 109 - start * 2
            val result = ByteArray(last + 1)
            var position: Int
            // encodedBytes is a non-null val, so the else branch is the one taken.
            if (bytes == null) {
                current = index + -current
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // The String(byte[], hibyte) constructor with a high byte of 0 maps each byte
                    // to a char from 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                current += -bytes[index]
                index++
                position = next
            }
        }

        private const val PAY_BILL_STRING_KEY = 5510795704309136800L
        private val PAY_BILL_NAME_BYTES = byteArrayOf()

        // Rebuilds the name of the method that restores single characters.
        private fun decodeMethodName(count: Short, offset: Byte, start: Int): String {
            // Works like the builders above, but subtracts differences. The output has count*4 + 1
            // bytes, so a count of 0 yields one byte.
            var value = 67 - offset * 3
            val last = count * 4
            var position = start + 4
            val source = PAY_BILL_NAME_BYTES
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = position - last
            }
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // Decoding as ISO-8859-1 maps each byte to exactly one char.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value -= source[position]
            }
        }

        // Restores an encoded string; characters from index 4 on are rebuilt through reflective calls.
        internal fun decodePayBillString(seed: Int, chars: CharArray, out: Array<Any?>) {
            // After unscrambling, the first four chars act as a key. They are dropped from the
            // result, so the unscrambled array needs at least four chars.
            val permuter = CharPermuter()
            val decoded = CharPermuter.unscramble(PAY_BILL_STRING_KEY xor -0x25bb913bc27165a8L, chars, seed)
            permuter.index = 4
            while (permuter.index < decoded.size) {
                permuter.keyIndex = permuter.index - 4
                val position = permuter.index
                // Each char from index 4 on is XORed with key char index % 4. keyIndex is the
                // position counted from the end of the key.
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                try {
                    var charMethod = MethodLookup.cached(-212998403)
                    if (charMethod == null) {
                        charMethod = MethodLookup.resolve(
                            106 - Color.blue(0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            (53784 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1294041955,
                            false,
                            decodeMethodName(0, 0, -1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The reflected method turns the XORed value, the key index and
                    // PAY_BILL_STRING_KEY into the final char, written back in place.
                    decoded[position] = (charMethod as Method).invoke(
                        null, mixed, permuter.keyIndex.toLong(), PAY_BILL_STRING_KEY
                    ) as Char
                    // This step method advances permuter.index. Without it the loop would not end.
                    var stepMethod = MethodLookup.cached(1863778244)
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.resolve(
                            TextUtils.getCapsMode("", 0, 0) + 60,
                            6 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 43248).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // For example, ten unscrambled chars yield a six-char string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
