/*
 * Runs the review-and-pay step for a prepaid bill. It reads a PayWizTopUpModel from the saved
 * state, asks the payments repository which pay-to accounts can be scheduled, and exposes
 * canSchedule and a one-shot event flow to the UI. Paying takes two repository calls,
 * payPrepaidBill and then payAllBillConfirmSubmit, with an OTP dialog between them when the first
 * response asks for one. Each network call shows the loader and hides it in both result branches
 * before any event is sent. The companion object builds several string constants at runtime by
 * invoking reflected static methods through MethodCache and rearranging characters.
 */
package app.com.brd.ui.account.cardmanagement.managewizcard.wiztopup.reviewpay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.R
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.custommodel.PayWizTopUpModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import decoding.BlockState
import decoding.CharShiftState
import decoding.IndexState
import decoding.MethodCache
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import java.util.UUID

/**
 * Holds the state of one review session; savedStateHandle is read once while _payWizTopUpModel is
 * initialised and is not kept as a property.
 */
class ReviewWizTopUpPaymentCMViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Created by lazy on first use, which happens inside the coroutine that init starts for the
     * schedule check.
     */
    private val repoPay: PaymentsRepoImpl by lazy {
        PaymentsRepoImpl()
    }

    /**
     * Set only by checkIfUserCanSchedule when a matching pay-to entry is found. onScheduleClicked
     * reads it, and reading a lateinit var before assignment throws
     * UninitializedPropertyAccessException, so scheduling must only be offered once canSchedule is
     * true.
     */
    private lateinit var bill: SGPayToAccount.Table

    /**
     * Loaded from the SavedStateHandle under a key built by decodeFromTable. The !! makes
     * construction throw if nothing was stored under that key, so the navigation that opens this
     * screen must supply the model. Later reads use value!! or ?. followed by !!, relying on this
     * being non-null.
     */
    private val _payWizTopUpModel = MutableLiveData<PayWizTopUpModel>().apply {
        value = savedStateHandle.get<PayWizTopUpModel>(
            decodeFromTable(
                intArrayOf(),
                byteArrayOf(0, 1, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1),
                false
            ).intern()
        )!!
    }
    /**
     * Read-only view for observers; nothing in this class assigns a new value after construction,
     * so it keeps the saved model.
     */
    val payWizTopUpModel: LiveData<PayWizTopUpModel>
        get() = _payWizTopUpModel

    /**
     * Generated once per ViewModel instance and sent with every confirm-submit call, so repeated
     * submissions from the same instance, such as after a resend, all carry the same identifier.
     */
    private val guid = UUID.randomUUID().toString()

    /**
     * Starts false and is set only on a successful schedule lookup with a non-null list, to
     * whether an entry matched both the consumer number and the registered consumer id.
     */
    val canSchedule = MutableStateFlow(false)

    /**
     * Created with the default capacity, so each send suspends its coroutine until a collector
     * takes the event; with no collector, the sending coroutine stays suspended.
     */
    private val reviewWizTopUpEventsChannel = Channel<ReviewWizTopUpPaymentEvents>()
    /**
     * receiveAsFlow hands each event to only one collector and does not replay it, so every event
     * is consumed once, unlike LiveData state.
     */
    val reviewWizTopUpPaymentEvents = reviewWizTopUpEventsChannel.receiveAsFlow()

    /**
     * Runs after the property initialisers above it, so _payWizTopUpModel, canSchedule and the
     * channel already exist when the lookup starts.
     */
    init {
        checkIfUserCanSchedule()
    }

    /**
     * First payment step. The account and bill fields come from the saved model and are
     * force-unwrapped, so a missing amount, consumer number, company name or access key throws
     * inside the coroutine. A successful response whose isOTPRequired equals the decoded flag
     * leads to the OTP dialog; any other successful response goes straight to
     * payAllBillConfirmSubmit with no OTP. sendEvent lets onResendOtp repeat the request without
     * sending ShowOTPDialog.
     */
    fun onProceedToPayClicked(sendEvent: Boolean = true) = vmScopeLaunch {
        showLoader()
        val account = payWizTopUpModel.value!!.account
        val result = repoPay.payPrepaidBill(
            account.registeredAccountId,
            account.accountName,
            account.accountNo,
            _payWizTopUpModel.value?.amountComment?.amount!!,
            _payWizTopUpModel.value?.gnbBillList?.consumerNumber!!,
            _payWizTopUpModel.value?.gnbBillList?.companyName!!,
            _payWizTopUpModel.value?.amountComment?.comment ?: "",
            account.ccy,
            _payWizTopUpModel.value?.gnbBillList?.tcAccessKey!!,
            _payWizTopUpModel.value?.gnbBillList?.accessKey!!,
            _payWizTopUpModel.value?.gnbBillList?.accessKey!!,
            ""
        )

        // hideLoader runs before send in both branches, so the loader is gone even while send
        // waits for a collector.
        when (result) {
            is Result.Success -> {
                hideLoader()
                val prepaidBill = result.data
                // A failed response code is reported with strReturnMessage, or with an empty
                // message when that is null.
                if (prepaidBill.response.isSuccessful()) {
                    // The comparison value is decoded at call time from platform calls on zero or
                    // empty inputs; == compares string contents, so intern does not affect the
                    // result.
                    if (prepaidBill.isOTPRequired == decodeForPayPrepaid(
                            120 - signOf(Process.getElapsedCpuTime()),
                            charArrayOf('\u0000'),
                            TextUtils.getOffsetAfter("", 0) + 1,
                            (Process.myTid() shr 22) + 1,
                            false
                        ).intern()
                    ) {
                        // With sendEvent false, an OTP-required result ends here with no event and
                        // the loader already hidden.
                        if (sendEvent) {
                            reviewWizTopUpEventsChannel.send(ReviewWizTopUpPaymentEvents.ShowOTPDialog)
                        }
                    } else {
                        // Launches a separate coroutine through vmScopeLaunch and passes no OTP,
                        // so the confirm call sends an empty OTP string.
                        payAllBillConfirmSubmit()
                    }
                } else {
                    reviewWizTopUpEventsChannel.send(
                        ReviewWizTopUpPaymentEvents.ShowErrorMessage(
                            msg = prepaidBill.strReturnMessage ?: ""
                        )
                    )
                }
            }

            is Result.Error -> {
                // Repository errors carry their own message string, which is shown as is.
                hideLoader()
                reviewWizTopUpEventsChannel.send(
                    ReviewWizTopUpPaymentEvents.ShowErrorMessage(
                        msg = result.error
                    )
                )
            }
        }
    }

    /**
     * Repeats the first payment step; errors and the non-OTP branch behave as in
     * onProceedToPayClicked, and only the ShowOTPDialog event is held back.
     */
    fun onResendOtp() {
        onProceedToPayClicked(sendEvent = false)
    }

    /**
     * Second payment step, called with the entered code after the OTP dialog or directly without
     * one. The payer side comes from DefaultAccount, not from the model's account used in
     * onProceedToPayClicked. registeredConsumerId and billId go through trimDot first, and a null
     * otp becomes an empty string.
     */
    fun payAllBillConfirmSubmit(
        otp: String? = null
    ) = vmScopeLaunch {
        showLoader()
        val response = repoPay.payAllBillConfirmSubmit(
            _payWizTopUpModel.value?.gnbBillList?.accessKey!!,
            _payWizTopUpModel.value?.gnbBillList?.tcAccessKey!!,
            _payWizTopUpModel.value?.gnbBillList?.ttId!!,
            _payWizTopUpModel.value?.gnbBillList?.registeredConsumerId!!.trimDot(),
            _payWizTopUpModel.value?.gnbBillList?.billId!!.trimDot(),
            _payWizTopUpModel.value?.gnbBillList?.consumerNumber!!,
            _payWizTopUpModel.value?.gnbBillList?.nick!!,
            DefaultAccount.payAnyOneAccountId,
            DefaultAccount.accountHolderName,
            DefaultAccount.accountNumberDefault,
            _payWizTopUpModel.value?.amountComment?.amount!!,
            _payWizTopUpModel.value?.amountComment?.comment ?: "",
            DefaultAccount.baseCCYPayee,
            "",
            guid,
            decodeForConfirmSubmit(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 174,
                charArrayOf(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                ExpandableListView.getPackedPositionChild(0L) + 3,
                false
            ).intern(),
            otp ?: ""
        )

        // Success is judged by comparing model.response with a second value built by
        // decodeForConfirmSubmit, this time with reverse set to true.
        when (response) {
            is Result.Success -> {
                hideLoader()
                val model = response.data
                if (model.response == decodeForConfirmSubmit(
                        (KeyEvent.getMaxKeyCode() shr 16) + 173,
                        charArrayOf('\u0000'),
                        1 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1,
                        true
                    ).intern()
                ) {
                    // Builds the receipt from DefaultAccount's holder name and number plus the
                    // bill's nick, company name and amount, with an empty title.
                    val sent = PaymentSuccessDialogFragment.Model(
                        DefaultAccount.accountHolderName,
                        DefaultAccount.accountNumberDefault,
                        _payWizTopUpModel.value?.gnbBillList?.nick!!,
                        _payWizTopUpModel.value?.gnbBillList?.companyName!!,
                        _payWizTopUpModel.value?.amountComment?.amount!!,
                        title = ""
                    )
                    reviewWizTopUpEventsChannel.send(
                        ReviewWizTopUpPaymentEvents.ShowTransactionSuccessMessage(sent)
                    )
                } else {
                    // A non-matching response is reported with strReturnMessage, or with an empty
                    // message when that is null.
                    reviewWizTopUpEventsChannel.send(
                        ReviewWizTopUpPaymentEvents.ShowErrorMessage(
                            msg = model.strReturnMessage ?: ""
                        )
                    )
                }
            }

            is Result.Error -> {
                hideLoader()
                reviewWizTopUpEventsChannel.send(
                    ReviewWizTopUpPaymentEvents.ShowErrorMessage(
                        msg = response.error
                    )
                )
            }
        }
    }

    /**
     * Runs once from init. Both ids from the model go through trimDot before the comparison, while
     * the list entries' consumerNo and rcId are compared as they are. A successful result with a
     * null payToAccount throws at the !!. A null list, an unsuccessful response or an error leaves
     * canSchedule false and bill unset.
     */
    private fun checkIfUserCanSchedule() = vmScopeLaunch {
        showLoader()
        val consumerNumber = _payWizTopUpModel.value!!.gnbBillList.consumerNumber.trimDot()
        val registeredConsumerId = _payWizTopUpModel.value!!.gnbBillList.registeredConsumerId.trimDot()

        when (val result = repoPay.scheduleGetPayToAccount()) {
            is Result.Success -> {
                hideLoader()
                val payToAccount = result.data
                if (payToAccount.response.isSuccessful()) {
                    val list = payToAccount.payToAccount!!.list
                    if (list != null) {
                        // firstOrNull takes the first entry that matches both fields, so with
                        // duplicates the earliest one in list order wins.
                        val table = list.firstOrNull {
                            it.consumerNo == consumerNumber && it.rcId == registeredConsumerId
                        }
                        canSchedule.value = table != null
                        if (table != null) {
                            bill = table
                        }
                    }
                }
            }

            is Result.Error -> hideLoader()
        }
    }

    /**
     * Builds the scheduling payload from bill, the saved amount and a ScheduleContent for
     * SPType.BILLS with BillType.WIZ_TOP_UP, then asks the UI to navigate. It reads bill, so it
     * must only run after checkIfUserCanSchedule has found a match.
     */
    fun onScheduleClicked() = vmScopeLaunch {
        val content = ScheduleContent(SPType.BILLS, BillType.WIZ_TOP_UP.value)
        val company = SelectedRegisteredCompany(
            bill,
            null,
            content,
            _payWizTopUpModel.value!!.amountComment.amount
        )

        // The parcelable key is produced by decodeForSchedule from two ints; the receiving screen
        // must read the payload under that same key.
        val bundle = Bundle().apply {
            putParcelable(
                decodeForSchedule(
                    (Process.myPid() shr 22) + 4,
                    intArrayOf(138457974, 1504767788)
                ).intern(),
                company
            )
        }

        // The event carries the destination graph id together with the bundle, and the collector
        // performs the navigation.
        val id = R.id.payment_schedule_payment_graph
        reviewWizTopUpEventsChannel.send(
            ReviewWizTopUpPaymentEvents.NavigateToSchedulePaymentScreen(
                id = id,
                bundle = bundle
            )
        )
    }

    /**
     * One-shot UI commands sent through reviewWizTopUpEventsChannel: an OTP prompt, an error text,
     * a success receipt, or navigation to scheduling.
     */
    sealed class ReviewWizTopUpPaymentEvents {
        data object ShowOTPDialog : ReviewWizTopUpPaymentEvents()
        data class ShowErrorMessage(
            val msg: String
        ) : ReviewWizTopUpPaymentEvents()
        data class ShowTransactionSuccessMessage(
            val model: PaymentSuccessDialogFragment.Model
        ) : ReviewWizTopUpPaymentEvents()
        data class NavigateToSchedulePaymentScreen(
            val id: Int, val bundle: Bundle
        ) : ReviewWizTopUpPaymentEvents()
    }

    /**
     * Holds the runtime string builders. Each one resolves helper methods by numeric id through
     * callCached, which takes them from MethodCache or loads them with MethodCache.load, using
     * arguments computed from platform calls and a name from one of the name builders below.
     */
    private companion object {
        /**
         * Only NAME_SEED and 7 is used, which is 1 for 177, so the call site that uses it passes
         * (1, 0, 0) to methodName.
         */
        private const val NAME_SEED = 177
        /**
         * PREPAID_NAME_SEED and 3 is 1 for 245, giving prepaidMethodName(1, 0, 0) at both call
         * sites that use it.
         */
        private const val PREPAID_NAME_SEED = 245
        /**
         * Passed as the second int to the per-character method in decodeForPayPrepaid;
         * CONFIRM_DECODE_KEY plays the same role in decodeForConfirmSubmit.
         */
        private const val PREPAID_DECODE_KEY = -1215772563
        private const val CONFIRM_DECODE_KEY = -1215772586

        /**
         * Step tables for the name builders: each builder starts from a seed value and adds or
         * subtracts successive entries to get the next character.
         */
        private val nameBytes = byteArrayOf()
        private val prepaidNameBytes = byteArrayOf()
        private val confirmNameBytes = byteArrayOf()
        private val scheduleNameBytes = byteArrayOf()
        /**
         * charTable feeds decodeFromTable, and scheduleKeys supplies the round keys of
         * decodeForSchedule, whose rounds read indexes up to 17.
         */
        private val charTable = charArrayOf()
        private val scheduleKeys = intArrayOf()

        /**
         * Three-way sign helpers that fold platform return values into small offsets; for NaN the
         * Float and Double versions return -1, because both of their comparisons are false.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Builds a string whose chars are the unsigned byte values (high byte zero).
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Looks up a cached static method (loading it on a miss) and invokes it,
        // rethrowing the underlying cause of any failure.
        private fun callCached(id: Int, load: () -> Any?, vararg args: Any?): Any? =
            try {
                ((MethodCache.get(id) ?: load()) as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective invocation wraps a thrown exception in InvocationTargetException;
                // rethrowing the cause lets the original exception reach the caller, while
                // failures with no cause, such as a bad cast, are rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * Builds a name of second * 2 + 1 characters. The first character is first * 2 + 102, and
         * each later one adds the next nameBytes entry, read from index 4 - third * 4 onward.
         * Every call here passes second = 0, so the loop returns after storing the first byte and
         * never reads nameBytes.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            var value = first * 2 + 102
            val last = second * 2
            var position = 3 - third * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) return asciiString(bytes)
                index++
                value += nameBytes[position]
            }
        }

        /**
         * Produces 1 - third * 4 characters, starting at 99 - first and adding prepaidNameBytes
         * entries from index 4 - second * 2. Every call passes third = 0, so the size is 1 and the
         * loop returns before it reads the table.
         */
        private fun prepaidMethodName(first: Int, second: Int, third: Int): String {
            var position = 3 - second * 2
            var value = 99 - first
            val size = 1 - third * 4
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == size) return asciiString(bytes)
                value += prepaidNameBytes[position]
                index = next
            }
        }

        /**
         * Works like the others but with subtraction: the first character is third + 98, and each
         * later one subtracts a confirmNameBytes entry, starting at second * 4 + 4. The size is 1
         * - first * 3, which is 1 for the first = 0 used at every call, so the while loop does not
         * run.
         */
        private fun confirmMethodName(first: Int, second: Int, third: Int): String {
            var value = third + 98
            var position = second * 4 + 4
            val size = 1 - first * 3
            val bytes = ByteArray(size)
            var index = 0
            bytes[index++] = value.toByte()
            while (index != size) {
                val step = confirmNameBytes[position]
                position++
                value -= step
                bytes[index++] = value.toByte()
            }
            return asciiString(bytes)
        }

        /**
         * The size is second * 2 + 1 and reading starts at first * 3 + 4; every call passes second
         * = 0, so only the start value third + 100 is emitted.
         */
        private fun scheduleMethodName(first: Int, second: Int, third: Int): String {
            var position = first * 3 + 4
            var value = third + 100
            val size = second * 2 + 1
            val bytes = ByteArray(size)
            var index = 0
            bytes[index++] = value.toByte()
            while (index != size) {
                val step = scheduleNameBytes[position]
                position++
                value -= step
                bytes[index++] = value.toByte()
            }
            return asciiString(bytes)
        }

        /**
         * Works in a fixed order. It maps every charTable entry through a one-int cached method
         * and cuts header[1] chars starting at header[0]. It then optionally transforms each char
         * under mask, rotates left by header[3], reverses, and finally subtracts header[2] from
         * each char. Rotating before the mask step would change which previous char each position
         * is chained to.
         */
        private fun decodeFromTable(header: IntArray, mask: ByteArray?, reverse: Boolean): String {
            val state = IndexState()
            val start = header[0]
            val length = header[1]
            val shift = header[2]
            val rotation = header[3]

            val table = CharArray(charTable.size)
            for (k in charTable.indices) {
                table[k] = callCached(
                    848394456,
                    {
                        MethodCache.load(
                            78 - Color.red(0),
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            (10756 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            -1929568954, false, methodName(2, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    },
                    charTable[k].code
                ) as Char
            }

            // System.arraycopy throws IndexOutOfBoundsException if start + length exceeds the
            // table size.
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)

            // Each position picks one of two two-argument methods, depending on whether its mask
            // value is 1. Each method gets the current char and the already transformed previous
            // char, so every output depends on the one before it; the first position uses the zero
            // char as its previous.
            if (mask != null) {
                val masked = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = chars[state.index]
                    masked[position] = if (mask[state.index].toInt() == 1) {
                        callCached(
                            -712647920,
                            {
                                MethodCache.load(
                                    483 - TextUtils.lastIndexOf("", '0', 0),
                                    6 - signOf(TypedValue.complexToFraction(0, 0f, 0f)),
                                    (33512 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                    1810480782, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            },
                            current.code, previous.code
                        ) as Char
                    } else {
                        callCached(
                            2099920266,
                            {
                                MethodCache.load(
                                    View.resolveSizeAndState(0, 0, 0) + 72,
                                    6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 18001).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            },
                            current.code, previous.code
                        ) as Char
                    }
                    previous = masked[state.index]
                    // The loop body never advances state.index itself; the loop ends only if this
                    // call, which receives the IndexState, moves the index forward.
                    callCached(
                        541561906,
                        {
                            MethodCache.load(
                                460 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                signOf(TypedValue.complexToFraction(0, 0f, 0f)) + 6,
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 54379).toChar(),
                                -1641287252, false,
                                methodName(NAME_SEED and 7, (NAME_SEED and 7) - 1, (NAME_SEED and 7) - 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        },
                        state, state
                    )
                }
                chars = masked
            }

            // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab", since the
            // first two chars move to the end. rotation must not exceed length, or split goes
            // negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            if (reverse) {
                val reversed = CharArray(length)
                for (k in 0 until length) {
                    reversed[k] = chars[length - k - 1]
                }
                chars = reversed
            }

            // Subtracts header[2], the same value as shift; Char minus Int wraps within 16 bits.
            if (shift > 0) {
                for (k in 0 until length) {
                    chars[k] = chars[k] - header[2]
                }
            }

            return String(chars)
        }

        /**
         * Builds length chars. Each char starts as offset plus the source char's code and is then
         * replaced by the result of a cached two-int method, given that value and
         * PREPAID_DECODE_KEY. source must hold at least length chars. As in decodeFromTable, the
         * index advances only through the second cached call, which receives the CharShiftState;
         * rotation and reversal follow, with no table lookup or final shift.
         */
        private fun decodeForPayPrepaid(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean
        ): String {
            val state = CharShiftState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index]
                // The intermediate value is stored first and read back as chars[position].code, so
                // the cached method sees the offset-adjusted char after toChar has truncated it to
                // 16 bits.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                chars[position] = callCached(
                    590080652,
                    {
                        MethodCache.load(
                            448 - Gravity.getAbsoluteGravity(0, 0),
                            6 - Color.argb(0, 0, 0, 0),
                            (59492 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(),
                            -1656254702, false, prepaidMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    },
                    chars[position].code, PREPAID_DECODE_KEY
                ) as Char
                callCached(
                    -490233314,
                    {
                        MethodCache.load(
                            Color.alpha(0) + 508,
                            MotionEvent.axisFromString("") + 4,
                            (TextUtils.getTrimmedLength("") + 22441).toChar(),
                            1554761600, false,
                            prepaidMethodName(
                                PREPAID_NAME_SEED and 3,
                                (PREPAID_NAME_SEED and 3) - 1,
                                (PREPAID_NAME_SEED and 3) - 1
                            ),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    },
                    state, state
                )
            }

            // The rotation is stored in the state object before use; the copy arithmetic is the
            // same left rotation as in decodeFromTable.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }

            // Reversal resets state.index to 0 and again relies on the cached call to step it.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    callCached(
                        -490233314,
                        {
                            MethodCache.load(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 508,
                                3 - View.resolveSizeAndState(0, 0, 0),
                                ((Process.myTid() shr 22) + 22441).toChar(),
                                1554761600, false,
                                prepaidMethodName(
                                    PREPAID_NAME_SEED and 3,
                                    (PREPAID_NAME_SEED and 3) - 1,
                                    (PREPAID_NAME_SEED and 3) - 1
                                ),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        },
                        state, state
                    )
                }
                chars = reversed
            }

            return String(chars)
        }

        /**
         * Has the same shape as decodeForPayPrepaid but takes its per-character method name from
         * confirmMethodName and uses CONFIRM_DECODE_KEY. It builds both an argument to
         * payAllBillConfirmSubmit and the value that call's response is compared with.
         */
        private fun decodeForConfirmSubmit(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean
        ): String {
            val state = CharShiftState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                chars[position] = callCached(
                    590080652,
                    {
                        MethodCache.load(
                            KeyEvent.getModifierMetaStateMask().toByte() + 449,
                            6 - TextUtils.getTrimmedLength(""),
                            (59491 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(),
                            -1656254702, false, confirmMethodName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    },
                    chars[position].code, CONFIRM_DECODE_KEY
                ) as Char
                callCached(
                    -490233314,
                    {
                        MethodCache.load(
                            508 - View.getDefaultSize(0, 0),
                            3 - Drawable.resolveOpacity(0, 0),
                            (22441 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            1554761600, false, confirmMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    },
                    state, state
                )
            }

            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }

            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    callCached(
                        -490233314,
                        {
                            MethodCache.load(
                                TextUtils.lastIndexOf("", '0') + 509,
                                3 - KeyEvent.normalizeMetaState(0),
                                (22441 - View.resolveSize(0, 0)).toChar(),
                                1554761600, false, confirmMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        },
                        state, state
                    )
                }
                chars = reversed
            }

            return String(chars)
        }

        /**
         * Decodes data in 64-bit blocks of two ints through a 16-round Feistel network and returns
         * the first length chars. Round keys come from scheduleKeys, each passed through a one-int
         * cached method; this is done twice, and roundKeys takes the second pass's values.
         */
        private fun decodeForSchedule(length: Int, data: IntArray): String {
            val state = BlockState()
            val block = CharArray(4)
            // Each int holds two chars, so out has two chars per int; data must have an even size,
            // since each block also reads data[blockIndex + 1].
            val out = CharArray(data.size * 2)

            val firstPass = IntArray(scheduleKeys.size)
            for (k in scheduleKeys.indices) {
                firstPass[k] = callCached(
                    -642622809,
                    {
                        MethodCache.load(
                            511 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            4 - signOf(ViewConfiguration.getScrollFriction()),
                            (37199 - signOf(SystemClock.elapsedRealtime())).toChar(),
                            1742618425, false, scheduleMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    },
                    scheduleKeys[k]
                ) as Int
            }
            val size = firstPass.size
            val roundKeys = IntArray(size)

            val secondPass = IntArray(scheduleKeys.size)
            for (k in scheduleKeys.indices) {
                secondPass[k] = callCached(
                    -642622809,
                    {
                        MethodCache.load(
                            ImageFormat.getBitsPerPixel(0) + 512,
                            3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (37198 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            1742618425, false, scheduleMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    },
                    scheduleKeys[k]
                ) as Int
            }
            System.arraycopy(secondPass, 0, roundKeys, 0, size)

            state.blockIndex = 0
            while (state.blockIndex < data.size) {
                // Each int is split into its high and low 16-bit halves, and each pair is joined
                // back into one 32-bit half-block: left from the first int, right from the second.
                block[0] = (data[state.blockIndex] shr 16).toChar()
                block[1] = data[state.blockIndex].toChar()
                block[2] = (data[state.blockIndex + 1] shr 16).toChar()
                block[3] = data[state.blockIndex + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys is reordered in place before the rounds and again after the block, and
                // the order of these calls must be kept.
                BlockState.reorderKeys(roundKeys)
                // Each round XORs left with its round key and feeds the result to
                // BlockState.roundFunction. A cached four-argument call given the state then
                // combines it, after which right moves into left and the call's result becomes
                // right. roundKeys needs at least 18 entries: 16 for the rounds plus the two final
                // keys.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.roundFunction(state.left)
                    val next = callCached(
                        1115630962,
                        {
                            MethodCache.load(
                                ExpandableListView.getPackedPositionGroup(0L) + 535,
                                Color.argb(0, 0, 0, 0) + 3,
                                signOf(ExpandableListView.getPackedPositionForGroup(0)).toChar(),
                                -65845012, false, scheduleMethodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        },
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then XORs right with key 16 and left with key 17
                // before splitting both back into 16-bit chars.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reorderKeys(roundKeys)
                // The four chars land at out[blockIndex * 2] onward, and each block consumes two
                // ints, so blockIndex must advance by two per block; as with the other decoders,
                // only the cached call below can advance it.
                out[state.blockIndex * 2] = block[0]
                out[state.blockIndex * 2 + 1] = block[1]
                out[state.blockIndex * 2 + 2] = block[2]
                out[state.blockIndex * 2 + 3] = block[3]
                callCached(
                    -286704317,
                    {
                        MethodCache.load(
                            24 - Gravity.getAbsoluteGravity(0, 0),
                            6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10249).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    },
                    state, state
                )
            }

            // Only the first length chars are returned. The call site passes (Process.myPid() shr
            // 22) + 4, which is 4 whenever the pid is below 2^22, matching the four chars that one
            // two-int block yields.
            return String(out, 0, length)
        }
    }

}
