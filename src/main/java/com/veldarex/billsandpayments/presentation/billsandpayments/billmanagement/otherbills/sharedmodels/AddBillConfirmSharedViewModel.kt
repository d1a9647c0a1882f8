/*
 * Drives the screen that confirms a newly entered bill payee. The bill model is read once from
 * saved state, an OTP is requested for it, and the bill is submitted with the user's OTP through
 * one of two repository calls. A successful submission then checks whether the account can be
 * scheduled, and the outcome reaches the screen as one-shot events on a channel. getBills later
 * reloads the user's bills and sends the matching one to the pay screen. onScheduleClicked relies
 * on scheduleBill having been set by checkIfUserCanSchedule. Request parameters, saved-state keys
 * and messages are held encoded and rebuilt at runtime by the decoders below, which resolve helper
 * methods by reflection and keep mod-128 counters in shared companion state.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import android.os.Bundle
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import app.reflect.PositionHolder
import app.reflect.ParsedFields
import cipher.MemberRegistry
import cipher.PairCipherState
import com.veldarex.billsandpayments.R
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.UBLPaymentType
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import reflect.MethodLookup
import reflection.DecoderState
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The saved-state handle is only read in init and is not kept, so the bill it holds is fixed for
 * the life of the view model.
 */
class AddBillConfirmSharedViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo,
    private val repoOTP: OTPRepo,
) : BaseViewModel() {
    /**
     * Assigned once in init and only read after that. Every submit and lookup path dereferences it
     * with !!, so it must hold a bill.
     */
    private val _bill = MutableLiveData<AddBillModel>()
    val bill: LiveData<AddBillModel> get() = _bill
    /**
     * Channel() with no capacity argument is a rendezvous channel, so each send suspends until the
     * screen's collector takes the event. receiveAsFlow hands each event to exactly one collector.
     */
    private val addBillConfirmEventsChannel = Channel<AddBillConfirmEvent>()
    val addBillConfirmEvents = addBillConfirmEventsChannel.receiveAsFlow()
    /**
     * Starts false. It changes only in checkIfUserCanSchedule, where it becomes true when a pay-to
     * account with the bill's account number exists.
     */
    val canSchedule = MutableStateFlow(false)
    /**
     * Assigned only when checkIfUserCanSchedule finds a matching pay-to account. Reading it before
     * that, as onScheduleClicked does, throws UninitializedPropertyAccessException.
     */
    private lateinit var scheduleBill: SGPayToAccount.Table
    /**
     * The tcAccessKey of whichever bill variant the model holds, fixed at construction.
     * scheduleValue maps it to a bill-type value.
     */
    private val vmTcAccessKey: String

    init {
        // The saved-state key is stored encoded and decoded at runtime.
        val decoded = arrayOfNulls<Any>(1)
        // The key is written into decoded[0] instead of being returned. The shifted drawing-cache
        // term is zero whenever that size is below 2^24, and the seed is then 4.
        decodeString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4, charArrayOf(), decoded)
        // The value under the decoded key is cast to AddBillModel by the inferred type. If the
        // screen was opened without it, the !! on the next line throws.
        _bill.value = savedStateHandle[(decoded[0] as String).intern()]
        // UBL bills carry their key in ublBill and all others in bill. The chosen object and its
        // key must both be non-null.
        vmTcAccessKey = if (!_bill.value!!.isUBLBill) _bill.value!!.bill!!.tcAccessKey!!
                        else _bill.value!!.ublBill!!.tcAccessKey!!
    }


    // Sends the entered OTP with the bill: a UBL bill goes through its confirm-detail call, the others through the add call.
    fun reviewBill(otp: String): Job = if (bill.value!!.isUBLBill) addConfirmBillDetail(otp) else addBill(otp)

    /**
     * sendEvent is true for the first request, so the screen learns that the OTP was sent.
     * onResendOtp passes false, so a resend emits no OTPGenerated event, though failures are still
     * reported. The key arguments use the bill's value when present and otherwise require the
     * ublBill value (the !! binds only to the ublBill side). A missing branch is sent as an empty
     * string.
     */
    fun generateOTPForAddition(sendEvent: Boolean) = vmScopeLaunch {
        // The loader is hidden again in both result branches before any event is sent, so the
        // rendezvous send cannot leave it showing.
        showLoader()
        when (val result = repoOTP.generateOTPForAddition(
            bill.value?.accountNo!!,
            bill.value?.bill?.tcAccessKey ?: bill.value?.ublBill?.tcAccessKey!!,
            decodeString(charArrayOf(), 12, 98).intern(),
            decodeString(charArrayOf(), 3, 93).intern(),
            bill.value?.branch ?: "",
            bill.value?.bill?.ttAccessKey ?: bill.value?.ublBill?.ttAccessKey!!,
            decodeString(charArrayOf(), 8, 36).intern(),
            bill.value?.bill?.ttId?.trimDot() ?: bill.value?.ublBill?.ttId?.trimDot()!!
        )) {
            is Result.Success -> {
                hideLoader()
                // A transport success can still carry a failed response status, which is handled
                // in the false branch.
                when (result.data.response.isSuccessful()) {
                    true -> {
                        if (sendEvent) addBillConfirmEventsChannel.send(
                            AddBillConfirmEvent.OTPGenerated)
                    }
                    false -> {
                        // A failure without a server message is reported as an empty string, so
                        // the event is always sent.
                        val data = result.data
                        addBillConfirmEventsChannel.send(
                            AddBillConfirmEvent.ShowErrorMessage(
                                data.strReturnMessage ?: ""
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                // Result.Error carries its own error text, which is passed straight to the screen.
                hideLoader()
                addBillConfirmEventsChannel.send(
                    AddBillConfirmEvent.ShowErrorMessage(result.error)
                )
            }
        }
    }

    /**
     * The submit path for bills that are not UBL bills. It needs bill.ttId, bill.ttAccessKey, nick
     * and accountNo, all dereferenced with !!, so a missing one throws before any request is made.
     */
    private fun addBill(otp: String) = vmScopeLaunch {
        showLoader()
        repoPay.addUtilityBill(
            bill.value?.bill?.ttId!!.trimDot(), bill.value?.bill?.ttAccessKey!!,
            bill.value?.nick!!, bill.value?.accountNo!!, otp
        ).let {
            // Hidden before branching, so every outcome below runs with the loader off.
            // checkIfUserCanSchedule shows it again for its own request.
            hideLoader()
            when (it) {
                is Result.Success -> {
                    val result = it.data

                    if (result.response.isSuccessful()) {
                        // The server's return message is passed along because
                        // getMessageFromAccessKey returns it as the user-facing text for one
                        // access key. checkIfUserCanSchedule launches its own job, so this
                        // coroutine ends without waiting for it.
                        checkIfUserCanSchedule(result.strReturnMessage ?: "")
                    } else
                        addBillConfirmEventsChannel.send(
                            AddBillConfirmEvent.ShowErrorMessage(
                                result.strReturnMessage ?: ""
                            )
                        )
                }
                is Result.Error -> addBillConfirmEventsChannel.send(
                    AddBillConfirmEvent.ShowErrorMessage(
                        it.error
                    )
                )
            }
        }
    }

    /**
     * The submit path for UBL bills. ttId prefers the plain bill's value and falls back to
     * ublBill's, while the billType argument comes only from ublBill. The access-key argument is
     * the bill's tcAccessKey when present, otherwise ublBill's ttAccessKey.
     */
    private fun addConfirmBillDetail(otp: String) = vmScopeLaunch {
        showLoader()
        // When ublBill.isConfirmationRequired is null, a decoded default is sent in its place. The
        // offset is 280, because PointF.length(0,0) is 0 and so gives sign 0. The length term is 5
        // while the scrollbar size is below 256, and the shift is 3 whenever elapsed CPU time is
        // positive.
        val result = repoPay.addConfirmBillDetail(
            bill.value?.bill?.ttId?.trimDot()
                ?: bill.value?.ublBill?.ttId?.trimDot()!!,
            bill.value?.ublBill?.billType!!,
            bill.value?.accountNo!!,
            bill.value?.nick!!,
            bill.value!!.branch,
            otp,
            bill.value?.bill?.tcAccessKey ?: bill.value?.ublBill?.ttAccessKey!!,
            bill.value?.ublBill?.isConfirmationRequired?.toString() ?: ConfirmDetailStrings.decode(
                280 - PointF.length(0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
                charArrayOf(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 5,
                Process.getElapsedCpuTime().sign + 2,
                true
            ).intern()
        )

        // Outcomes are handled the same way as in addBill: a successful response moves on to the
        // schedule check, and any other outcome becomes a ShowErrorMessage event.
        when (result) {
            is Result.Success -> {
                hideLoader()
                // Inside apply, response and strReturnMessage refer to the members of result.data.
                result.data.apply {
                    if (response.isSuccessful())
                        checkIfUserCanSchedule(strReturnMessage ?: "")
                    else {
                        addBillConfirmEventsChannel.send(
                            AddBillConfirmEvent.ShowErrorMessage(
                                strReturnMessage ?: ""
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                addBillConfirmEventsChannel.send(
                    AddBillConfirmEvent.ShowErrorMessage(result.error)
                )
            }
        }
    }

    /**
     * The resend counters live in the companion object, so all instances share them, and they do
     * not take part in the OTP request. Starting from resendCounterB 0, resendCounterA becomes 67
     * and resendCounterB becomes (67 + 107) % 128 = 46.
     */
    fun onResendOtp() {
        val step = resendCounterB + 67
        resendCounterA = step % 128
        // Passing false suppresses the OTPGenerated event on a resend. Errors still reach the
        // screen.
        generateOTPForAddition(false)
        val nextStep = resendCounterA + 107
        resendCounterB = nextStep % 128
    }

    // Loads the bills of the given type and opens the pay screen for the bill matching the entered account.
    fun getBills(billType: BillType): Job {
        // The returned job is the one launched here. The counter update after the block runs as
        // soon as the job starts, not after the bills have loaded.
        val job = vmScopeLaunch {
            showLoader()
            // decode delivers its result through overloadOut[0], which is why a one-slot array is
            // passed in.
            val overloadOut = arrayOfNulls<Any>(1)
            // combineMeasuredStates(0, 0) is 0, so the length is 25. The key is 16 whenever
            // elapsedRealtimeNanos is positive.
            BillTextDecoder.decode(
                charArrayOf(),
                View.combineMeasuredStates(0, 0) + 25,
                (SystemClock.elapsedRealtimeNanos().sign + 15).toByte(),
                overloadOut
            )
            // The decoded overload name is sent with an empty second argument. The response holds
            // a separate status and dataset for each bill family, and only the family matching
            // billType is read below.
            when (val billResult = repoPay.getBillOverload((overloadOut[0] as String).intern(), "")) {
                is Result.Success -> {
                    // Keeps the loader up for a further 500 ms after a successful load before it
                    // is hidden.
                    delay(500L)
                    hideLoader()
                    val bills = billResult.data
                    // Each family is handled the same way. Its status field must equal a decoded
                    // value before its list is searched, and the bill whose consumerNo equals the
                    // entered account is taken. The trailing !! means a family with the right
                    // status but no matching bill throws.
                    when (billType) {
                        BillType.UTILITY_BILL -> {
                            val utilityOut = arrayOfNulls<Any>(1)
                            // TextUtils.indexOf on an empty string returns -1, so the length is 1,
                            // and the key is 32 while the scrollbar size is below 256. With an odd
                            // length of 1 the pair loop is skipped: the single char is only
                            // shifted by the key and then XORed.
                            BillTextDecoder.decode(
                                charArrayOf('\u35ca'),
                                -TextUtils.indexOf("", '0', 0),
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 32).toByte(),
                                utilityOut
                            )
                            if (bills.resultUBP == (utilityOut[0] as String).intern()) {
                                // The predicate also advances the shared load counters on every
                                // element it checks, so the counter values depend on how far the
                                // search runs.
                                val utilityBill = bills.datasetUBP!!.utilityBills!!.firstOrNull {
                                    val matchStep = BillTextDecoder.loadSeed + 85
                                    BillTextDecoder.loadCounter = matchStep % 128
                                    if (matchStep % 2 != 0) {
                                        val matches = it.consumerNo == _bill.value!!.accountNo
                                        1 / 0
                                        matches
                                    } else {
                                        it.consumerNo == _bill.value!!.accountNo
                                    }
                                }!!
                                // Setting billType on the found bill tells the pay screen which
                                // family it belongs to.
                                utilityBill.billType = billType
                                addBillConfirmEventsChannel.send(AddBillConfirmEvent.NavigateToPayScreen(utilityBill))
                            }
                        }

                        else -> {
                            // Every type other than UTILITY_BILL passes through here.
                            // branchCounter is kept in a local variable because the else branch
                            // below adds to it again.
                            val branchStep = BillTextDecoder.loadSeed + 53
                            var branchCounter = branchStep % 128
                            BillTextDecoder.loadCounter = branchCounter
                            when (billType) {
                                BillType.ISP_BILL -> {
                                    val ispOut = arrayOfNulls<Any>(1)
                                    // PointF.length(0, 0) is 0, so the length argument is 0 + 1 =
                                    // 1. The key is 32 whenever the global-action timeout is
                                    // positive.
                                    val origin = PointF.length(0.0f, 0.0f)
                                    BillTextDecoder.decode(
                                        charArrayOf('\u35ca'),
                                        (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 1,
                                        (33 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toByte(),
                                        ispOut
                                    )
                                    if (bills.resultISP == (ispOut[0] as String).intern()) {
                                        val ispBill = bills.datasetISP!!.ispBills!!.firstOrNull {
                                            it.consumerNo == _bill.value!!.accountNo
                                        }!!
                                        ispBill.billType = billType
                                        addBillConfirmEventsChannel.send(AddBillConfirmEvent.NavigateToPayScreen(ispBill))
                                    }
                                }

                                BillType.MOBILE_BILL -> {
                                    val mobileOut = arrayOfNulls<Any>(1)
                                    // The trimmed length of "" is 0 and indexOf returns -1, giving
                                    // a length of 1 and a key of 32.
                                    BillTextDecoder.decode(
                                        charArrayOf('\u35ca'),
                                        1 - TextUtils.getTrimmedLength(""),
                                        (31 - TextUtils.indexOf("", '0', 0)).toByte(),
                                        mobileOut
                                    )
                                    if (bills.resultOB == (mobileOut[0] as String).intern()) {
                                        val mobileBill = bills.datasetOB!!.mobileBills!!.firstOrNull {
                                            val matchStep = BillTextDecoder.loadSeed + 107
                                            BillTextDecoder.loadCounter = matchStep % 128
                                            if (matchStep % 2 != 0) {
                                                it.consumerNo == _bill.value!!.accountNo
                                                throw NullPointerException()
                                            }
                                            it.consumerNo == _bill.value!!.accountNo
                                        }!!
                                        mobileBill.billType = billType
                                        addBillConfirmEventsChannel.send(AddBillConfirmEvent.NavigateToPayScreen(mobileBill))
                                    }
                                }

                                BillType.UBL_BILL -> {
                                    val ublOut = arrayOfNulls<Any>(1)
                                    // resolveSizeAndState with a zero spec returns 0, and
                                    // lastIndexOf on "" returns -1, so the length is 1 and the key
                                    // 32.
                                    BillTextDecoder.decode(
                                        charArrayOf('\u35ca'),
                                        1 - View.resolveSizeAndState(0, 0, 0),
                                        (31 - TextUtils.lastIndexOf("", '0')).toByte(),
                                        ublOut
                                    )
                                    if (bills.resultUBLBP == (ublOut[0] as String).intern()) {
                                        val ublBill = bills.datasetUBLBP!!.ublBills!!.firstOrNull {
                                            it.consumerNo == _bill.value!!.accountNo
                                        }!!
                                        ublBill.billType = billType
                                        // The card check reads ublBill.billType from the view
                                        // model's own bill, not from the bill just found in the
                                        // list.
                                        val current = bill.value
                                        val ublBillType: String?
                                        if (current != null) {
                                            val typeStep = BillTextDecoder.loadCounter + 97
                                            BillTextDecoder.loadSeed = typeStep % 128
                                            ublBillType = current.ublBill?.billType
                                        } else {
                                            ublBillType = null
                                        }
                                        val cardTypeOut = arrayOfNulls<Any>(1)
                                        BillTextDecoder.decode(
                                            charArrayOf(),
                                            TextUtils.indexOf("", '0') + 16,
                                            (88 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                                            cardTypeOut
                                        )
                                        // Card bills need their minimum and full payment amounts
                                        // before paying. Every other UBL bill goes to the pay
                                        // screen as found.
                                        if (ublBillType == (cardTypeOut[0] as String).intern()) {
                                            val cardStep = BillTextDecoder.loadSeed + 119
                                            BillTextDecoder.loadCounter = cardStep % 128
                                            // Shown again because the overload load already hid
                                            // the loader. It is hidden once the card request has
                                            // finished on every path.
                                            showLoader()
                                            // The request uses the found bill's consumer number
                                            // and access key, together with the session's base
                                            // currency.
                                            when (val cardResult = repoPay.getCreditCardBillPayment(
                                                ublBill.consumerNo!!,
                                                ublBill.accessKey!!,
                                                UserSession.baseCurrencyTable2
                                            )) {
                                                is Result.Success -> {
                                                    val card = cardResult.data
                                                    if (card.response.isSuccessful()) {
                                                        val paymentTypeOut = arrayOfNulls<Any>(1)
                                                        BillTextDecoder.decode(
                                                            charArrayOf(),
                                                            16 - SystemClock.elapsedRealtime().sign,
                                                            (89 - KeyEvent.normalizeMetaState(0)).toByte(),
                                                            paymentTypeOut
                                                        )
                                                        // The pay screen receives a copy of the bill that
                                                        // carries the payment options. The bill in the
                                                        // loaded list stays as it was.
                                                        addBillConfirmEventsChannel.send(
                                                            AddBillConfirmEvent.NavigateToPayScreen(
                                                                ublBill.copy(
                                                                    ublPaymentType = UBLPaymentType(
                                                                        card.minPayment,
                                                                        card.fullPayment,
                                                                        (paymentTypeOut[0] as String).intern()
                                                                    )
                                                                )
                                                            )
                                                        )
                                                    } else {
                                                        // This path reports errors through the base class's
                                                        // sendErrorEvent, not through
                                                        // addBillConfirmEventsChannel as the rest of this
                                                        // class does.
                                                        sendErrorEvent(card.strReturnMessage)
                                                    }
                                                    hideLoader()
                                                }

                                                is Result.Error -> {
                                                    hideLoader()
                                                    sendErrorEvent(cardResult.error)
                                                }
                                            }
                                        } else {
                                            addBillConfirmEventsChannel.send(AddBillConfirmEvent.NavigateToPayScreen(ublBill))
                                        }
                                    }
                                }

                                else -> {
                                    // Only CREDIT_CARD goes on from here. Any other remaining type
                                    // ends the job with the loader already hidden and no event
                                    // sent.
                                    branchCounter += 81
                                    BillTextDecoder.loadSeed = branchCounter % 128
                                    if (billType != BillType.CREDIT_CARD) {
                                        return@vmScopeLaunch
                                    }
                                    // dataset1Bill must be non-null. Unlike the other families, no
                                    // status field is compared before the list is used, and a null
                                    // or empty list ends the job without an event.
                                    val oneBills = bills.dataset1Bill!!.oneBills
                                    if (oneBills != null) {
                                        val emptyStep = BillTextDecoder.loadSeed + 53
                                        BillTextDecoder.loadCounter = emptyStep % 128
                                        if (oneBills.isNotEmpty()) {
                                            val loadStep = BillTextDecoder.loadSeed + 121
                                            BillTextDecoder.loadCounter = loadStep % 128
                                            // Shown for the detail request below. Both of its
                                            // outcomes hide it again.
                                            showLoader()
                                            val oneBill = bills.dataset1Bill!!.oneBills!!.firstOrNull {
                                                it.consumerNo == _bill.value!!.accountNo
                                            }!!
                                            oneBill.billType = billType
                                            // The detail call needs the found bill's ttId,
                                            // accessKey, companyName and consumerNoUnmap. A failed
                                            // status or an error only hides the loader, and the
                                            // screen receives nothing.
                                            when (val detailResult = repoPay.detailOneBILLPAY(
                                                oneBill.ttId!!.trimDot(),
                                                oneBill.accessKey!!,
                                                oneBill.companyName!!,
                                                oneBill.consumerNoUnmap!!
                                            )) {
                                                is Result.Success -> {
                                                    hideLoader()
                                                    val detail = detailResult.data
                                                    if (detail.response.isSuccessful()) {
                                                        // The bill id and the whole detail response are
                                                        // stored on the bill before navigation, so the pay
                                                        // screen gets them with the bill.
                                                        oneBill.detailBillId = detail.strBillId
                                                        oneBill.detailBillLoadData = detail
                                                        addBillConfirmEventsChannel.send(AddBillConfirmEvent.NavigateToPayScreen(oneBill))
                                                    }
                                                }

                                                is Result.Error -> hideLoader()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                is Result.Error -> hideLoader()
            }
        }
        // Advances the shared launch counters once per call. They do not change the job or its
        // outcome.
        val launchStep = launchSeed + 27
        launchCounter = launchStep % 128
        if (launchStep % 2 != 0) {
            97 / 0
        }
        // Returning the job lets the caller cancel or join the load.
        return job
    }

    // String decoder and branch counters used while loading bills.
    private object BillTextDecoder {
        /**
         * Source bytes for methodName. Every lookup in decode reads index 2, so the array needs at
         * least three bytes whenever a lookup misses the cache.
         */
        private val nameBytes = byteArrayOf()
        private val nameOffset = 68
        /**
         * decodeCounter and decodeSeed persist across calls, and the equal-pair branch in decode
         * picks its rule from their parity, so the order of decode calls can affect results.
         */
        private var decodeCounter = 0
        private var decodeSeed = 1
        /**
         * Updated by getBills as it searches and branches, and read back there. decode does not
         * use them.
         */
        var loadCounter = 0
        var loadSeed = 1
        /**
         * The substitution grid, read row by row. When it is non-null, each entry is passed
         * through the reflected char transform on every call before any lookup.
         */
        private var table: CharArray? = charArrayOf()
        /**
         * Passed through the same transform to give the grid's row width, which all index
         * arithmetic in decode uses.
         */
        private var tableWidth = '\u0cf0'

        // Decodes an obfuscated string and stores it in out[0].
        fun decode(chars: CharArray, length: Int, key: Byte, out: Array<Any?>) {
            val state = ParsedFields()
            var decodedTable = table
            if (decodedTable != null) {
                val tableSize = decodedTable.size
                val decoded = CharArray(tableSize)
                for (i in 0 until tableSize) {
                    val entry = decodedTable[i]
                    val entryChar = try {
                        val args = arrayOf<Any?>(entry.code)
                        // Methods are cached by numeric id, so resolve, with its arguments taken
                        // from view configuration, runs only on the first miss. Entries and width
                        // share id 1367257159, so they go through the same transform.
                        var method = reflection.MethodLookup.cached(1367257159)
                        if (method == null) {
                            val first = ViewConfiguration.getGlobalActionKeyTimeout().sign + 319
                            val second = 5 - ExpandableListView.getPackedPositionForChild(0, 0).sign
                            val third = (3213 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                            val nameStart = nameBytes[2]
                            val nameSeed = (nameStart + 3).toByte()
                            method = reflection.MethodLookup.resolve(
                                first, second, third, -283978279, false,
                                methodName(nameStart.toInt(), nameSeed.toInt(), (nameSeed - 2).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a failure in InvocationTargetException. Rethrowing its
                        // cause surfaces the real exception to the caller.
                        throw e.cause ?: e
                    }
                    decoded[i] = entryChar
                }
                decodedTable = decoded
            }
            // The transformed width's char code becomes the row length for every index computed
            // below.
            val width = try {
                val args = arrayOf<Any?>(tableWidth.code)
                var method = reflection.MethodLookup.cached(1367257159)
                if (method == null) {
                    val first = TextUtils.lastIndexOf("", '0', 0, 0) + 321
                    val second = 7 - ViewConfiguration.getZoomControlsTimeout().sign
                    val third = (3213 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                    val nameStart = nameBytes[2]
                    val nameSeed = (nameStart + 3).toByte()
                    method = reflection.MethodLookup.resolve(
                        first, second, third, -283978279, false,
                        methodName(nameStart.toInt(), nameSeed.toInt(), (nameSeed - 2).toByte().toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one char without a partner. For length 7, pairedLength is 6 and
            // decoded[6] = chars[6] - key, while pairs cover indices 0 to 5.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (chars[pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            // A length of 0 or 1 skips pair decoding, leaving only the shifted odd char, if any,
            // and the final XOR.
            if (pairedLength > 1) {
                val startStep = decodeCounter + 65
                decodeSeed = startStep % 128
                state.position = 0
                while (state.position < pairedLength) {
                    val pairStep = decodeSeed + 25
                    decodeCounter = pairStep % 128
                    state.firstChar = chars[state.position]
                    state.secondChar = chars[state.position + 1]
                    // Identical chars cannot be located as two distinct grid cells, so they are
                    // handled by shifting alone.
                    if (state.firstChar == state.secondChar) {
                        val sameStep = decodeSeed + 81
                        decodeCounter = sameStep % 128
                        if (sameStep % 2 != 0) {
                            decoded[state.position] = (state.firstChar.code + key).toChar()
                            decoded[state.position] = (state.secondChar.code % key).toChar()
                        } else {
                            decoded[state.position] = (state.firstChar.code - key).toChar()
                            decoded[state.position + 1] = (state.secondChar.code - key).toChar()
                        }
                    } else {
                        // The code after this call reads state's row and column fields, so it
                        // depends on the reflected call, given state and width, to fill them. The
                        // returned column is then compared with secondColumn to choose the rule.
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = reflection.MethodLookup.cached(-171403031)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "") + 112
                                val second = 6 - ExpandableListView.getPackedPositionGroup(0L)
                                val third = TextUtils.getOffsetBefore("", 0).toChar()
                                val nameStart = nameBytes[2]
                                val nameSeed = (nameStart + 1).toByte()
                                method = reflection.MethodLookup.resolve(
                                    first, second, third, 1269103991, false,
                                    methodName(nameStart.toInt(), nameSeed.toInt(), nameSeed.toInt()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same column: the first index comes from another reflected call, and the
                        // second is the plain row-major cell of the second char.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = reflection.MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val first = View.MeasureSpec.getMode(0) + 302
                                    val second = TextUtils.indexOf("", "", 0) + 6
                                    val third = (Color.blue(0) + 17106).toChar()
                                    val nameStart = nameBytes[2]
                                    val nameSeed = (nameStart + 4).toByte()
                                    method = reflection.MethodLookup.resolve(
                                        first, second, third, 1368916440, false,
                                        methodName(nameStart.toInt(), nameSeed.toInt(), (nameSeed - 3).toByte().toInt()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major indexing: with width 5, row 2 and column 3 give 2 * 5 + 3
                            // = 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = decodedTable!![firstIndex]
                            decoded[state.position + 1] = decodedTable[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one cell left and wrap. Adding width - 1
                            // before the modulo keeps the value non-negative, so with width 5,
                            // column 0 becomes (0 + 4) % 5 = 4.
                            val rowStep = decodeSeed + 61
                            decodeCounter = rowStep % 128
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = decodedTable!![firstIndex]
                            decoded[state.position + 1] = decodedTable[secondIndex]
                        } else {
                            // Different row and column: each char keeps its row and takes the
                            // other's column. With width 5, rows 1 and 3 and columns 2 and 4 give
                            // indices 1 * 5 + 4 = 9 and 3 * 5 + 2 = 17.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.position] = decodedTable!![firstIndex]
                            decoded[state.position + 1] = decodedTable[secondIndex]
                        }
                    }
                    // Advances one whole pair. pairedLength is even, so position never lands on
                    // the unpaired last char.
                    state.position += 2
                }
            }
            val endStep = decodeSeed + 51
            decodeCounter = endStep % 128
            for (i in 0 until length) {
                val xorStep = decodeSeed + 65
                decodeCounter = xorStep % 128
                // Applied to every char, including the odd tail char and shifted pairs, so it is
                // the last step for each one.
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        // Builds the name of a reflectively resolved method from nameBytes.
        private fun methodName(start: Int, seed: Int, count: Int): String {
            // Output byte 0 is seed + 117. Each later byte adds the next nameBytes entry, starting
            // at start + 5, to the previous value. count * 3 + 1 bytes are produced, so count 2
            // gives 7 bytes. ISO-8859-1 maps each byte to one char.
            var value = seed + 117
            val bytes: ByteArray? = nameBytes
            val last = count * 3
            var index = start + 4
            val out = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                value = index + last
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += bytes!![index]
            }
        }
    }

    // ACTIONS
    fun checkIfUserCanSchedule(apiReturnMessage: String): Job = vmScopeLaunch {
        // The loader covers the pay-to account request and is hidden on both result branches.
        showLoader()
        // Get account number of the bill
        val account = bill.value!!.let {
            it.accountNo
        }
        // Whatever happens here, the bill has already been added, so every branch sends some
        // bill-added event. Only the successful branch also makes scheduling available.
        when (val result = repoPay.scheduleGetPayToAccount()) {
            is Result.Success -> {
                // Hide loader
                hideLoader()
                // Get data
                val accountsData = result.data

                // Check if response is success
                if (accountsData.response.isSuccessful()) {
                    // payToAccount must be present in a successful response. A null list leaves
                    // canSchedule unchanged but still sends the with-schedule event.
                    val accounts = accountsData.payToAccount!!
                    accounts.list?.let { list ->
                        // Get scheduleBill
                        val scheduleBill = list.find {
                            // Matched by consumer number against the account captured above. find
                            // returns the first match or null.
                            it.consumerNo == account
                        }

                        // Show the add schedule checkbox in the screen
                        canSchedule.value = scheduleBill != null

                        // Set schedule bill
                        if (scheduleBill != null) {
                            // The qualified this is needed because the local scheduleBill shadows
                            // the property of the same name.
                            this@AddBillConfirmSharedViewModel.scheduleBill = scheduleBill
                        }
                    }
                    // Handle received access key
                    addBillConfirmEventsChannel.send(
                        AddBillConfirmEvent.ShowBillAddedMessageWithSchedule(
                            getMessageFromAccessKey(apiReturnMessage)
                        )
                    )
                } else {
                    // Handle received access key
                    addBillConfirmEventsChannel.send(
                        AddBillConfirmEvent.ShowBillAddedMessage(
                            getMessageFromAccessKey(apiReturnMessage)
                        )
                    )
                }
            }
            is Result.Error -> {
                // Hide loader
                hideLoader()
                // Handle received access key
                addBillConfirmEventsChannel.send(
                    AddBillConfirmEvent.ShowBillAddedMessage(
                        getMessageFromAccessKey(apiReturnMessage)
                    )
                )
            }
        }
    }

    /**
     * May only run after checkIfUserCanSchedule has assigned scheduleBill. The bundle pairs a
     * decoded key with the selected company data and another decoded key with true.
     */
    fun onScheduleClicked(): Job =
        vmScopeLaunch {
            // scheduleValue supplies the bill-type value derived from the bill's tcAccessKey. For
            // an unknown key it is the empty string.
            val scheduleContent = ScheduleContent(SPType.BILLS, scheduleValue())
            val data = SelectedRegisteredCompany(scheduleBill, null, scheduleContent)
            addBillConfirmEventsChannel.send(
                AddBillConfirmEvent.NavigateToSchedulePaymentScreen(
                    R.id.payment_schedule_payment_graph, bundleOf(
                        Pair(ScheduleStrings.decode(-33, 1618662599, 13, 0, -1001784572).intern(), data),
                        Pair(
                            ScheduleStrings.decode(-23, 1618662602, -3, 0, -1001784604).intern(),
                            true
                        )
                    )
                )
            )
        }

    /**
     * Each condition is decoded and compared in turn until one equals vmTcAccessKey, and the first
     * match decides the value. A key matching none of the four gives "".
     */
    private fun scheduleValue() = when (vmTcAccessKey) {
        ScheduleStrings.decode(-34, 1618662594, 50, 0, -1001784592).intern() -> BillType.UTILITY_BILL.value
        ScheduleStrings.decode(-34, 1618662596, -83, 0, -1001784604).intern() -> BillType.ISP_BILL.value
        ScheduleStrings.decode(-35, 1618662598, -76, 0, -1001784598).intern() -> BillType.MOBILE_BILL.value
        ScheduleStrings.decode(-32, 1618662590, -81, 0, -1001784592).intern() -> BillType.UBL_BILL.value
        else -> ""
    }

    /**
     * Chooses a user-facing message by the bill's tcAccessKey. The when switches on hashCode and
     * then compares the full decoded string, so a different key with the same hash falls through
     * to "". One key returns the server message passed in, the others return fixed decoded text,
     * and null or unmatched keys return "".
     */
    private fun getMessageFromAccessKey(accessKey: String): String {
        // !isUBLBill == true is the same as !isUBLBill, so the key comes from the plain bill
        // unless the model is a UBL bill, matching the choice made in init.
        var tcAccessKey: String? = if (!bill.value!!.isUBLBill == true)  {
            bill.value!!.bill!!.tcAccessKey
        } else bill.value!!.ublBill!!.tcAccessKey
        if (tcAccessKey != null) {
            when (tcAccessKey.hashCode()) {
                2515 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeString(2 - View.combineMeasuredStates(0, 0), charArrayOf('\ue5e7', '\u0954'), key)
                    if (tcAccessKey == (key[0] as String).intern()) {
                        val message = arrayOfNulls<Any>(1)
                        decryptString((ViewConfiguration.getFadingEdgeLength() shr 16) + 127, null, byteArrayOf(), null, message)
                        return (message[0] as String).intern()
                    }
                }
                72806 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeString(2 - TextUtils.indexOf("", '0'), charArrayOf(), key)
                    if (tcAccessKey == (key[0] as String).intern()) {
                        val message = arrayOfNulls<Any>(1)
                        decodeString(29 - Color.red(0), charArrayOf(), message)
                        return (message[0] as String).intern()
                    }
                }
                83811 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeString(3 - TextUtils.indexOf("", ""), charArrayOf(), key)
                    if (tcAccessKey == (key[0] as String).intern()) {
                        // The shared counters change only for this key and do not affect the
                        // returned message.
                        val step = stateCursor + 17
                        frameIndex = step % 128
                        val length = PointF.length(0.0f, 0.0f)
                        val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 127
                        val message = arrayOfNulls<Any>(1)
                        decryptString(offset, null, byteArrayOf(), null, message)
                        return (message[0] as String).intern()
                    }
                }
                80540653 -> {
                    val key = arrayOfNulls<Any>(1)
                    decryptString(127 - View.MeasureSpec.getMode(0), null, byteArrayOf(), null, key)
                    if (tcAccessKey == (key[0] as String).intern()) {
                        val counter = stateCursor
                        val first = counter + 19
                        frameIndex = first % 128
                        val second = counter + 125
                        frameIndex = second % 128
                        if (second % 2 == 0) {
                            throw NullPointerException()
                        }
                        // For this key the text the server returned when the bill was added is
                        // shown unchanged.
                        return accessKey
                    }
                }
                106520016 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeString(View.resolveSize(0, 0) + 8, charArrayOf(), key)
                    if (tcAccessKey == (key[0] as String).intern()) {
                        val message = arrayOfNulls<Any>(1)
                        decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37, charArrayOf(), message)
                        return (message[0] as String).intern()
                    }
                }
                else -> {}
            }
        }
        // A null key, an unknown hash or a failed full-string comparison ends here.
        return ""
    }

    // The events that the confirm screen's collector handles and the pieces send.
    sealed class AddBillConfirmEvent {
        /**
         * msg may be empty when the server sent no message.
         */
        class ShowErrorMessage(val msg: String) : AddBillConfirmEvent()
        object OTPGenerated : AddBillConfirmEvent()
        class ShowBillAddedMessage(val msg: String) : AddBillConfirmEvent()
        /**
         * Sent only after a successful pay-to account lookup. canSchedule tells the screen whether
         * to offer scheduling.
         */
        class ShowBillAddedMessageWithSchedule(val msg: String) : AddBillConfirmEvent()
        /**
         * The bill carries billType, set before sending, and may carry extra payment or detail
         * data.
         */
        class NavigateToPayScreen(val bill: GetBill.GNBBill) : AddBillConfirmEvent()
        /**
         * id is the navigation graph resource to open, and bundle holds its arguments.
         */
        class NavigateToSchedulePaymentScreen(val id: Int, val bundle: Bundle) : AddBillConfirmEvent()
    }

    /**
     * Companion fields are static, so all instances share their counters.
     */
    companion object {
        private var decodeCallCount: Int = 0
        private var decodeCallFrame: Int = 1
        private var firstFlag: Boolean = true
        private var secondFlag: Boolean = true
        private var counter: Int = 0
        private var frameCounter: Int = 1
        private val encodedBytes: ByteArray = byteArrayOf()
        private val bytesKey: Int = 79
        private var encodedChars: CharArray = charArrayOf()
        private var firstChar: Char = Char(0xB626)
        private var secondChar: Char = Char(0x96C8)
        private var thirdChar: Char = Char(0x1678)
        private var fourthChar: Char = Char(0xA4F3)
        private var seedValue: Int = 2083946479
        private val lookupBytes = byteArrayOf()
        /**
         * The resend, launch and state counters below are written by onResendOtp, getBills and
         * getMessageFromAccessKey. None of them is part of any request or message.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var resendCounterA = 0
        private var resendCounterB = 0
        private val nameTable = byteArrayOf()
        private var textCounter = 0
        private var textSeed = 0
        private var launchCounter = 0
        private var launchSeed = 0
        private var keyFirst = '\u0000'
        private var keySecond = '\u0000'
        private var keyThird = '\u0000'
        private var keyFourth = '\u0000'
        private var keyTable: CharArray? = null
        private var keyTableReady = false
        private var stateCursor: Int = 0
        private var frameIndex: Int = 0

        // Writes a decrypted value into out[0]; its table is hidden data, not part of this build.
        private fun decryptString(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")

        /**
         * Decodes the default confirmation flag sent by addConfirmBillDetail.
         */
        internal object ConfirmDetailStrings {
        // Source bytes for buildName. Only index 0 is read before names are built.
        private val nameBytes = byteArrayOf()

        // Passed as the second argument of every transform call, together with each shifted char.
        private const val CHAR_KEY = -1215772517

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Builds a method name from nameBytes, one byte per step.
        private fun buildName(first: Int, second: Int, third: Int): String {
            // Byte 0 is 99 - third, and each later byte subtracts the next nameBytes entry,
            // starting at 4 - 2 * first. second * 4 + 1 bytes are produced, so second 2 gives 9
            // bytes.
            var current = 99 - third
            var source = 4 - first * 2
            val length = second * 4
            val out = ByteArray(length + 1)
            var index = 0
            while (true) {
                out[index] = current.toByte()
                if (index == length) {
                    // Masking with 0xff reads each byte as unsigned, so values above 127 become
                    // chars 128 to 255 rather than negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val step = nameBytes[source]
                index++
                source++
                current = -step + current
            }
        }

        // Decodes an encoded string: shifts each char by the offset, maps it through a
        // looked-up method, then optionally rotates and reverses the result.
        fun decode(offset: Int, chars: CharArray, length: Int, shift: Int, reverse: Boolean): String {
            // state.index is shared with the reflected advance call. The loop never increments it
            // itself, so it ends only because that call moves the index forward.
            val state = DecoderState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each char is first offset, so with offset 280 a char of code 100 becomes 380
                // before the transform.
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = decoded[position]
                decoded[position] = unwrapping {
                    var transform = reflection.MethodCache.lookup(590080652)
                    if (transform == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val nameSeed = (nameBytes[0] - 1).toByte()
                        transform = reflection.MethodCache.resolve(
                            zoomControlsTimeout.sign + 447,
                            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 5,
                            (59491 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            -1656254702,
                            false,
                            buildName(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (transform as Method).invoke(null, encoded.code, CHAR_KEY) as Char
                }
                unwrapping {
                    var advance = reflection.MethodCache.lookup(-490233314)
                    if (advance == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameSeed = nameBytes[0]
                        val previous = (nameSeed - 1).toByte()
                        advance = reflection.MethodCache.resolve(
                            Color.argb(0, 0, 0, 0) + 508,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 3,
                            (22442 - zoomControlsTimeout.sign).toChar(),
                            1554761600,
                            false,
                            buildName(previous.toInt(), previous.toInt(), nameSeed.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
            }
            // Rotates the decoded text left by shift using a copy. With length 5 and shift 2,
            // "abcde" becomes "cdeab". A shift of 0 or less leaves it unchanged.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Reversal again depends on the reflected advance call to move state.index through the
            // loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    unwrapping {
                        var advance = reflection.MethodCache.lookup(-490233314)
                        if (advance == null) {
                            val nameSeed = nameBytes[0]
                            val previous = (nameSeed - 1).toByte()
                            advance = reflection.MethodCache.resolve(
                                -16776708 - Color.rgb(0, 0, 0),
                                3 - Color.red(0),
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 22441).toChar(),
                                1554761600,
                                false,
                                buildName(previous.toInt(), previous.toInt(), nameSeed.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                }
                // The reversed array replaces the decoded one, so the returned string is the
                // reversed text.
                decoded = reversed
            }
            return String(decoded)
        }
        }

        // Writes a decoded value into out[0]; its table is hidden data, not part of this build.
        private fun decodeString(seed: Int, chars: CharArray, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}

// Substitution table and key of the pair cipher that hides the request strings.
private val cipherTable = charArrayOf()
/**
 * Passed through transformChar to give the row width of cipherTable's grid.
 */
private const val CIPHER_KEY = '\u0cf0'

// Bytes from which the names of the reflectively resolved helpers are built.
private val memberNameBytes = byteArrayOf()

// Rethrows the cause of a failed reflective call where there is one.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/**
 * Maps one char through a reflected static method taking an int, resolved once through
 * MemberRegistry and then looked up by id.
 */
private fun transformChar(value: Char): Char = unwrapping {
    val method = MemberRegistry.lookup(1367257159)
        ?: MemberRegistry.resolve(
            320, 6, Char(3213), -283978279, false, memberName(0, 2, 0),
            arrayOf<Class<*>>(Int::class.java)
        )
    (method as Method).invoke(null, value.code) as Char
}

/**
 * The same pair decoding as BillTextDecoder.decode, without its counters. It uses cipherTable as
 * the grid and CIPHER_KEY as the width, and returns the string. shift is used only for the odd
 * tail char and for equal pairs, while key drives all grid indexing.
 */
private fun decodeString(encoded: CharArray, length: Int, shift: Byte): String {
    val state = PairCipherState()
    // The grid is rebuilt through transformChar on every call.
    val table = CharArray(cipherTable.size) { position -> transformChar(cipherTable[position]) }
    val key = transformChar(CIPHER_KEY).code
    val decoded = CharArray(length)
    // An odd trailing char is only shifted; the rest is decoded in pairs.
    val pairedLength = if (length % 2 != 0) {
        (length - 1).also { last -> decoded[last] = (encoded[last].code - shift).toChar() }
    } else {
        length
    }
    if (pairedLength > 1) {
        state.index = 0
        while (state.index < pairedLength) {
            state.first = encoded[state.index]
            state.second = encoded[state.index + 1]
            // Equal chars are only shifted: for two chars of code 120 with shift 98, both become
            // 22 before the final XOR.
            if (state.first == state.second) {
                decoded[state.index] = (state.first.code - shift).toChar()
                decoded[state.index + 1] = (state.second.code - shift).toChar()
            } else {
                // The rules below read state's row and column fields after this call, so they
                // depend on the reflected method to fill them from the pair and the width.
                val locatedColumn = unwrapping {
                    val method = MemberRegistry.lookup(-171403031)
                        ?: MemberRegistry.resolve(
                            112, 6, Char(0), 1269103991, false, memberName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            )
                        )
                    (method as Method).invoke(
                        null, state, state, key, state, state, key, state, state, key, state,
                        state, key, state
                    ) as Int
                }
                // Same column: the first position comes from a second reflected call, and the
                // second is the row-major cell secondRow * key + secondColumn.
                if (locatedColumn == state.secondColumn) {
                    val firstPosition = unwrapping {
                        val method = MemberRegistry.lookup(-269196218)
                            ?: MemberRegistry.resolve(
                                302, 6, Char(17106), 1368916440, false, memberName(0, 3, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                )
                            )
                        (method as Method).invoke(
                            null, state, state, key, key, state, state, key, key, state, key,
                            state
                        ) as Int
                    }
                    val secondPosition = state.secondRow * key + state.secondColumn
                    decoded[state.index] = table[firstPosition]
                    decoded[state.index + 1] = table[secondPosition]
                } else if (state.firstRow == state.secondRow) {
                    // Same row: both columns move one left with wrap. With key 5, column 0 becomes
                    // (0 + 4) % 5 = 4.
                    state.firstColumn = (state.firstColumn + key - 1) % key
                    state.secondColumn = (state.secondColumn + key - 1) % key
                    val firstPosition = state.firstRow * key + state.firstColumn
                    val secondPosition = state.secondRow * key + state.secondColumn
                    decoded[state.index] = table[firstPosition]
                    decoded[state.index + 1] = table[secondPosition]
                } else {
                    // Rectangle case: the rows are kept and the columns swapped. With key 5, rows
                    // 1 and 3 and columns 2 and 4 give positions 9 and 17.
                    val firstPosition = state.firstRow * key + state.secondColumn
                    val secondPosition = state.secondRow * key + state.firstColumn
                    decoded[state.index] = table[firstPosition]
                    decoded[state.index + 1] = table[secondPosition]
                }
            }
            state.index += 2
        }
    }
    // Every char, whether paired, shifted or the odd tail, is XORed last.
    for (position in 0 until length) {
        decoded[position] = (decoded[position].code xor 0x359a).toChar()
    }
    return String(decoded)
}

/**
 * Byte 0 is seed + 117, and each later byte adds the next memberNameBytes entry, starting at start
 * * 2 + 4. With half 0, as every call here passes, the array has one byte and the loop returns on
 * its first pass without reading memberNameBytes.
 */
private fun memberName(start: Byte, seed: Int, half: Int): String {
    var position = start * 2 + 4
    val doubled = half * 2
    var current = seed + 117
    val name = ByteArray(1 - doubled)
    val last = 0 - doubled
    var count = 0
    while (true) {
        name[count] = current.toByte()
        if (count == last) {
            return String(name, Charsets.ISO_8859_1)
        }
        count++
        current = memberNameBytes[position] + current
        position++
    }
}

/** Decodes the string constants used by [AddBillConfirmSharedViewModel.onScheduleClicked], which are kept encoded. */
private object ScheduleStrings {
    /**
     * Source bytes for methodName, read only when second is above 0.
     */
    private val NAME_BYTES = byteArrayOf()
    private const val NAME_SEED = 33
    private const val TABLE_KEY = 816334403
    private const val LENGTH_KEY = -1355977450
    private const val CHAR_KEY = -1801754538
    /**
     * Every stored byte or short, and TABLE_KEY and LENGTH_KEY, is XORed with this mask and then
     * narrowed with toInt, so only the low 32 bits of the mask take part.
     */
    private const val MASK = 0x2b0eaabdaf2d6d33L
    /**
     * A non-null encodedBytes selects the byte path. Otherwise encodedShorts is read and must be
     * non-null.
     */
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val encodedShorts: ShortArray? = null

    /**
     * The length comes from a reflected call on seed. A result of -1 means it must be read from
     * the stored data at offset. The first char comes from a reflected call on holder and start.
     * Each later char is the previous char plus ((stored value + delta) xor mask), with stored
     * values read backwards from holder.position. A length of 0 or less returns "".
     */
    fun decode(seed: Int, offset: Int, delta: Short, mask: Byte, start: Int): String {
        val holder = PositionHolder()
        val builder = StringBuilder()
        var length = unwrapped { indexMethod().invoke(null, seed, LENGTH_KEY) as Int }
        val fromTable = length == -1
        if (fromTable) {
            // remapped is only tested for null. The length itself is read from encodedBytes
            // directly.
            val remapped = encodedBytes?.let { source ->
                ByteArray(source.size) { i -> unwrapped { byteMethod().invoke(null, source[i].toInt()) as Byte } }
            }
            length = if (remapped != null) {
                val index = unwrapped { indexMethod().invoke(null, offset, TABLE_KEY) as Int }
                ((encodedBytes!![index].toLong() xor MASK).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
            } else {
                ((encodedShorts!![offset + (TABLE_KEY.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                        (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
            }
        }
        if (length > 0) {
            // The start sits length - 2 past offset plus the unmasked TABLE_KEY, with one more
            // when the length was read from the table. Reading then moves backwards.
            holder.position = offset + length - 2 + (TABLE_KEY.toLong() xor MASK).toInt() + (if (fromTable) 1 else 0)
            // The call is relied on to set holder.current. That first char is appended to the
            // builder it returns, and the later chars go to builder.
            val appended = unwrapped { appendMethod().invoke(null, holder, start, CHAR_KEY, builder) } as StringBuilder
            appended.append(holder.current)
            holder.previous = holder.current
            // True whenever encodedBytes is non-null, since only the nullness of the mapped array
            // is checked.
            val useBytes = encodedBytes?.let { source ->
                ByteArray(source.size) { i -> (source[i].toLong() xor MASK).toInt().toByte() }
            } != null
            holder.count = 1
            while (holder.count < length) {
                if (useBytes) {
                    val value = (encodedBytes!![holder.position--].toLong() xor MASK).toInt().toByte()
                    // Worked step: previous char code 65, stored value 3, delta 2 and mask 0 give
                    // 65 + (5 xor 0) = 70.
                    holder.current = (holder.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (encodedShorts!![holder.position--].toLong() xor MASK).toInt().toShort()
                    holder.current = (holder.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(holder.current)
                holder.previous = holder.current
                holder.count++
            }
        }
        return builder.toString()
    }

    /**
     * Resolved once and then served from the MethodLookup cache by id.
     */
    private fun indexMethod(): Method = (MethodLookup.cached(-1536757839)
        ?: MethodLookup.resolve(
            184, 6, 0.toChar(), 436898351, false, methodName(0, 0, 0),
            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
        )) as Method

    private fun byteMethod(): Method = (MethodLookup.cached(1027704143)
        ?: MethodLookup.resolve(
            344, 6, 0.toChar(), -2094145327, false, "",
            arrayOf<Class<*>>(Integer.TYPE)
        )) as Method

    private fun appendMethod(): Method {
        // 33 and 7 is 1, so first is 1 and second is 0. methodName then yields a single byte
        // without reading NAME_BYTES.
        val first = (NAME_SEED and 7).toByte()
        val second = (first - 1).toByte()
        return (MethodLookup.cached(1851659315)
            ?: MethodLookup.resolve(
                142, 6, 28755.toChar(), -802000467, false, methodName(first.toInt(), second.toInt(), second),
                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
            )) as Method
    }

    private fun methodName(first: Int, second: Int, third: Byte): String {
        // Byte 0 is first * 2 + 108, and each later byte subtracts the next NAME_BYTES entry,
        // starting at third * 2 + 4. second * 3 + 1 bytes are produced, so second 0 returns one
        // byte.
        var current = first * 2 + 108
        val last = second * 3
        var index = third * 2 + 4
        val out = ByteArray(last + 1)
        var position = 0
        while (true) {
            out[position] = current.toByte()
            if (position == last) {
                // Masking with 0xFF turns each byte into an unsigned char code from 0 to 255.
                return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
            }
            val next = NAME_BYTES[index]
            position++
            current = -next + current
            index++
        }
    }

    // Reflection failures are rethrown as their underlying cause.
    private inline fun <T> unwrapped(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
}
