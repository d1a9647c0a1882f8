/*
 * Drives the review-and-pay step of a top-up bill payment: it reads the payment model from saved
 * state, checks whether the bill can be scheduled, submits the prepaid payment, then either
 * confirms it directly or waits for an OTP, and reports each outcome to the screen as a one-shot
 * event. On creation, init runs the schedule check, which stores the matching saved account in
 * bill and sets canSchedule; onScheduleClicked later depends on that bill. A payment runs
 * onProceedToPayClicked first, then payAllBillConfirmSubmit, called either straight away or by the
 * UI with the OTP. onResendOtp repeats the first request without opening a new dialog.
 * SubmitStringDecoder and the companion helpers rebuild encoded string constants at runtime
 * through methods they resolve by reflection, and they cache those lookups through MethodLookup.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.reviewpay

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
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
import app.reflect.CounterHolder
import app.reflect.IntHolder
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.domain.models.PayPrepaidBill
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
import java.lang.reflect.Method
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.MethodLookup

/**
 * Screen state for reviewing a top-up payment; every network call runs through vmScopeLaunch, and
 * every result reaches the UI either as LiveData or StateFlow values or as events on a single
 * channel.
 */
class ReviewWizTopUpPaymentViewModel(savedStateHandle: SavedStateHandle): BaseViewModel() {

    /**
     * Built on first access, which happens in the coroutine that init starts, so each view model
     * instance gets its own repository from createRepoPay.
     */
    private val repoPay by lazy {
        createRepoPay()
    }
    /**
     * Generated once per instance, and passed to every confirm-submit call this instance makes, so
     * a repeated confirm from the same screen sends the same value.
     */
    private val guid: String = UUID.randomUUID().toString()

    /**
     * Seeded once, during construction, with the model stored in saved state; the `!!` makes
     * construction throw if nothing is stored under the key.
     */
    private val _payWizTopUpModel = MutableLiveData<PayWizTopUpModel>().apply {
        // The saved-state key is decoded at runtime into the first slot of the result array
        val keyResult = arrayOfNulls<Any>(1)
        decryptString(TextUtils.getCapsMode("", 0, 0) + 1, charArrayOf(), keyResult)
        value =
            savedStateHandle.get<PayWizTopUpModel>((keyResult[0] as String).intern())!!
    }

    /**
     * Set only by checkIfUserCanSchedule when a saved pay-to account matches this bill;
     * onScheduleClicked dereferences it with `!!`, so scheduling must only be offered after
     * canSchedule turns true.
     */
    private var bill: SGPayToAccount.Table? = null

    /**
     * Read-only view of the payment model for the screen; all internal reads go through the
     * mutable backing field.
     */
    val payWizTopUpModel: LiveData<PayWizTopUpModel> = _payWizTopUpModel

    /**
     * Starts false, so the schedule option stays off until the account check finds a match.
     */
    private val canScheduleFlow = MutableStateFlow(false)
    /**
     * Exposes the MutableStateFlow itself rather than a read-only StateFlow, and
     * checkIfUserCanSchedule writes through this getter.
     */
    val canSchedule get() = canScheduleFlow

    /**
     * A default Channel has no buffer, so every send suspends until the screen collects it;
     * receiveAsFlow hands each event to only one collector, so no event is replayed or duplicated.
     */
    private val reviewWizTopUpEventsChannel = Channel<ReviewWizTopUpPaymentEvents>()
    val reviewWizTopUpPaymentEvents: Flow<ReviewWizTopUpPaymentEvents> = reviewWizTopUpEventsChannel.receiveAsFlow()

    /**
     * Properties initialise in declaration order, so the model and the channel already exist when
     * the check starts reading them.
     */
    init {
        checkIfUserCanSchedule()
    }

    /**
     * sendEvent is false only when called from onResendOtp, which stops a second OTP dialog from
     * being requested while one is already shown.
     */
    fun onProceedToPayClicked(sendEvent: Boolean = true) = vmScopeLaunch {
            showLoader()

            // Every `!!` here throws inside the coroutine if the model lacks an amount, consumer
            // number, company name or access keys; a missing comment is sent as an empty string
            // instead.
            val payResultResponse =
                repoPay.payPrepaidBill(
                    _payWizTopUpModel.value!!.account.registeredAccountId,
                    _payWizTopUpModel.value!!.account.accountName,
                    _payWizTopUpModel.value!!.account.accountNo,
                    _payWizTopUpModel.value?.amountComment?.amount!!,
                    _payWizTopUpModel.value?.gnbBillList?.consumerNumber!!,
                    _payWizTopUpModel.value?.gnbBillList?.companyName!!,
                    _payWizTopUpModel.value?.amountComment?.comment ?: "",
                    _payWizTopUpModel.value!!.account.ccy,
                    _payWizTopUpModel.value?.gnbBillList?.tcAccessKey!!,
                    _payWizTopUpModel.value?.gnbBillList?.accessKey!!,
                    _payWizTopUpModel.value?.gnbBillList?.accessKey!!,
                    ""
                )


            // Both branches hide the loader before sending, because send suspends until the screen
            // collects the event and the loader would otherwise stay visible while it waits.
            when (payResultResponse) {
                is Result.Success -> {
                    hideLoader()
                    (payResultResponse.data as PayPrepaidBill).let {
                        // A transport-level Success can still carry a failed response, which takes
                        // the else branch and shows the server message.
                        if (it.response.isSuccessful()) {
                            // The OTP flag is compared with a string rebuilt at runtime by
                            // decodeProceedString; when it differs, the payment is confirmed at
                            // once without an OTP, and otherwise the UI must collect an OTP first.
                            if (it.isOTPRequired != decodeProceedString(
                                    1 - (Process.myPid() shr 22),
                                    charArrayOf('\u7006', '\u611e')
                                )
                            ) {
                                // Called without an OTP, so the confirm request carries an empty
                                // OTP string.
                                payAllBillConfirmSubmit()
                            } else if (sendEvent) {
                                reviewWizTopUpEventsChannel.send(
                                    ReviewWizTopUpPaymentEvents.ShowOTPDialog
                                )
                            }
                        } else {
                            // A null server message turns into an empty error text rather than
                            // being dropped, so the screen still gets an error event.
                            reviewWizTopUpEventsChannel.send(
                                ReviewWizTopUpPaymentEvents.ShowErrorMessage(
                                    it.strReturnMessage ?: ""
                                )
                            )
                        }
                    }
                }
                is Result.Error -> {
                    // Result.Error carries its own message, which is forwarded as is.
                    hideLoader()
                    reviewWizTopUpEventsChannel.send(
                        ReviewWizTopUpPaymentEvents.ShowErrorMessage(payResultResponse.error)
                    )
                }
            }
        }

    /**
     * Repeats the prepaid payment request with sendEvent set to false, so the same payment is
     * requested again while the existing OTP dialog stays in charge.
     */
    fun onResendOtp() {
        val step = branchCounter + 101
        branchState = step % 128
        onProceedToPayClicked(false)
    }

    /**
     * related to repoPay Main flow pay all bill confirmSubmit
     */
    fun payAllBillConfirmSubmit(otp: String? = null): Job {
        // The Job is returned so that a caller, such as the OTP dialog flow, can wait for the
        // confirm request or cancel it.
        return vmScopeLaunch {
            showLoader()
            // Only the sign of the maximum volume is used, as a -1, 0 or 1 term in the first
            // argument of the decoder below.
            val maxVolume = AudioTrack.getMaxVolume()
            // The payer fields come from DefaultAccount, not from the account chosen in the model.
            // Registered consumer id and bill id go through trimDot before sending, and the same
            // guid goes with every confirm from this instance. A null otp is sent as "".
            val result = repoPay.payAllBillConfirmSubmit(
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
                SubmitStringDecoder.decode(
                    -40 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1815626659,
                    (android.os.Process.myPid() shr 22).toShort(),
                    View.resolveSizeAndState(0, 0, 0).toByte(),
                    KeyEvent.getDeadChar(0, 0) + 286977294
                ).intern(),
                otp ?: ""
            )

            // As in onProceedToPayClicked, a Success result is judged again by its response value
            // before success is shown.
            when(result){
                is Result.Success -> {
                    hideLoader()
                    // Only the sign of the uptime is used, as a term in the third decoder
                    // argument.
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // Success is shown only when the response equals the constant rebuilt by
                    // SubmitStringDecoder; any other value shows strReturnMessage, or an empty
                    // text when it is null.
                    if (result.data.response == SubmitStringDecoder.decode(
                            TextUtils.indexOf("", "", 0, 0) - 44,
                            1815626662 - View.resolveSizeAndState(0, 0, 0),
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toShort(),
                            View.resolveSize(0, 0).toByte(),
                            286977293 - (KeyEvent.getMaxKeyCode() shr 16)
                        ).intern()
                    ) {
                        // The success dialog shows the default paying account together with the
                        // bill's nickname, company and amount, with an empty title.
                        val model = PaymentSuccessDialogFragment.Model(
                            DefaultAccount.accountHolderName,
                            DefaultAccount.accountNumberDefault,
                            _payWizTopUpModel.value?.gnbBillList?.nick!!,
                            _payWizTopUpModel.value?.gnbBillList?.companyName!!,
                            _payWizTopUpModel.value?.amountComment?.amount!!,
                            title = ""
                        )
                        reviewWizTopUpEventsChannel.send(
                            ReviewWizTopUpPaymentEvents.ShowTransactionSuccessMessage(model)
                        )
                    } else {
                        reviewWizTopUpEventsChannel.send(ReviewWizTopUpPaymentEvents.ShowErrorMessage(result.data.strReturnMessage
                            ?: ""))
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    // Network-level failures show the error text carried by Result.Error.
                    reviewWizTopUpEventsChannel.send(ReviewWizTopUpPaymentEvents.ShowErrorMessage(result.error))
                }
            }
        }
    }


    /**
     * Rebuilds the encoded string literals used by [payAllBillConfirmSubmit].
     */
    private object SubmitStringDecoder {
        /**
         * Mask XORed with every table entry and with the offset and length keys before they are
         * used; only the low bits survive the later toInt, toByte and toShort narrowing.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        private const val OFFSET_KEY = 1022022072
        /**
         * Passed to the length method when resolving the string length, and added, unmasked, to a
         * length read from a table.
         */
        private const val LENGTH_KEY = -1355977442
        /**
         * Passed to the reflective method that produces the first character of the result.
         */
        private const val CHAR_KEY = 1103658512

        /**
         * Seed bytes from which buildName derives the names of the reflectively resolved methods.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Primary source of encoded entries; decode reads from it whenever it is not null, and
         * from shortTable otherwise.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null

        /**
         * Gets the length from a reflective method, or from a table entry when that method returns
         * -1. It then gets the first character from another reflective method that writes into
         * position and builder. Every further character is the previous character's code plus
         * ((entry xor XOR_KEY) + shift) narrowed and XORed with mask, with table entries read
         * backwards from position.index. For example, a previous code of 100 plus a term of 3
         * gives code 103.
         */
        fun decode(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            // Shared with the reflective first-character method, which sets position.current; the
            // loop below then keeps index, count, current and previous in it.
            val position = PositionHolder()
            val builder = StringBuilder()
            try {
                // MethodLookup.find returns a cached Method by id; resolve runs only when the
                // cache has none, so later calls skip rebuilding the name.
                var lengthLookup = MethodLookup.find(-1536757839)
                if (lengthLookup == null) {
                    val first = (ViewConfiguration.getEdgeSlop() shr 16) + 184
                    val second = 6 - KeyEvent.keyCodeFromString("")
                    val third = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    val nameByte = nameBytes[1]
                    val nextByte = (nameByte + 1).toByte()
                    lengthLookup = MethodLookup.resolve(
                        first, second, third, 436898351, false,
                        buildName(nextByte.toInt(), nextByte, (-nameByte).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                // Every reflective call returns a boxed value that is cast to its expected type; a
                // different return type throws ClassCastException, which the catch below rethrows.
                var length = (lengthLookup as Method).invoke(null, start, LENGTH_KEY) as Int
                // -1 is the signal that the length must be read from a table instead of being
                // returned directly.
                val fromTable = if (length == -1) 1 else 0
                if (fromTable == 1) {
                    var table: ByteArray? = byteTable
                    if (table != null) {
                        val copy = ByteArray(table.size)
                        for (index in table.indices) {
                            val raw = table[index]
                            var convert = MethodLookup.find(1027704143)
                            if (convert == null) {
                                convert = MethodLookup.resolve(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 344,
                                    6 - ExpandableListView.getPackedPositionGroup(0L),
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            // Each table byte is passed through a reflectively resolved single-int
                            // method to build the converted copy.
                            copy[index] = (convert as Method).invoke(null, raw.toInt()) as Byte
                        }
                        table = copy
                    }
                    if (table != null) {
                        var indexLookup = MethodLookup.find(-1536757839)
                        if (indexLookup == null) {
                            val first = 184 - TextUtils.getOffsetBefore("", 0)
                            val second = Gravity.getAbsoluteGravity(0, 0) + 6
                            val third = Drawable.resolveOpacity(0, 0).toChar()
                            val nameByte = nameBytes[1]
                            val nextByte = (nameByte + 1).toByte()
                            indexLookup = MethodLookup.resolve(
                                first, second, third, 436898351, false,
                                buildName(nextByte.toInt(), nextByte, (-nameByte).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        // The reflective method maps offset and OFFSET_KEY to the table position
                        // that holds the length.
                        val tableIndex = (indexLookup as Method).invoke(null, offset, OFFSET_KEY) as Int
                        // Narrowing to byte twice means the length wraps into -128..127; a result
                        // of 0 or less yields an empty string through the check below.
                        length = ((byteTable!![tableIndex].toLong() xor XOR_KEY).toInt().toByte()
                                + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    } else {
                        // Used when byteTable is null; the same unmasking applies, with shorts, so
                        // the length wraps into the short range.
                        length = ((shortTable!![offset + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong()
                                xor XOR_KEY).toInt().toShort()
                                + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding and returns an empty string.
                if (length > 0) {
                    // The read position starts near the far end of the encoded run and counts
                    // down, so characters are stored in reverse order. A length taken from a table
                    // shifts the start by one more.
                    position.index = offset + length - 2 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt() +
                            (if (fromTable != 0) 1 else 0)
                    var firstCharLookup = MethodLookup.find(1851659315)
                    if (firstCharLookup == null) {
                        val first = 142 - View.resolveSizeAndState(0, 0, 0)
                        val second = 5 - TextUtils.indexOf("", '0', 0, 0)
                        val third = (28754 - TextUtils.indexOf("", '0', 0)).toChar()
                        val nameByte = (nameBytes[1] + 1).toByte()
                        firstCharLookup = MethodLookup.resolve(
                            first, second, third, -802000467, false,
                            buildName(nameByte.toInt(), nameByte, nameByte.toShort()),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    ((firstCharLookup as Method).invoke(null, position, seed, CHAR_KEY, builder) as StringBuilder)
                        .append(position.current)
                    // previous is set to the first character so that the first loop pass adds its
                    // delta to it.
                    position.previous = position.current
                    // The unmasked copy only decides between byte and short entries; the loop
                    // itself still reads and unmasks byteTable directly.
                    var decoded: ByteArray? = byteTable
                    if (decoded != null) {
                        val copy = ByteArray(decoded.size)
                        for (index in decoded.indices) {
                            copy[index] = (decoded[index].toLong() xor XOR_KEY).toInt().toByte()
                        }
                        decoded = copy
                    }
                    val useBytes = if (decoded != null) 1 else 0
                    // count starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more and the result has exactly length characters.
                    position.count = 1
                    while (position.count < length) {
                        if (useBytes != 0) {
                            // Post-decrement reads the current entry and then steps back one entry
                            // for the next character.
                            val value = (byteTable!![position.index--].toLong() xor XOR_KEY).toInt().toByte()
                            // The sum is narrowed to byte before the XOR, so it wraps: an unmasked
                            // entry of 120 with shift 10 gives 130, which becomes -126 before mask
                            // is applied.
                            position.current = (position.previous.code +
                                    ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            // Same step for short entries; narrowing to short wraps at 32767
                            // instead of 127.
                            val value = (shortTable!![position.index--].toLong() xor XOR_KEY).toInt().toShort()
                            position.current = (position.previous.code +
                                    ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(position.current)
                        position.previous = position.current
                        position.count++
                    }
                }
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so the cause is
                // rethrown to surface the original exception.
                throw e.cause ?: e
            }
            return builder.toString()
        }

        // Builds the name of a looked-up method from nameBytes
        private fun buildName(start: Int, count: Byte, offset: Short): String {
            // The first output byte is 110 - 2 * offset; each later byte is the previous value
            // minus the next source byte.
            var value = 110 - offset * 2
            val source: ByteArray? = nameBytes
            // Start index into nameBytes; it moves forward by one for each byte after the first.
            var position = 4 - start * 3
            val doubled = count * 2
            // The output holds 1 - 2 * count bytes, so count must be zero or negative: count 0
            // gives a one-character name and count -2 gives five characters, at indices 0 to 4.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            if (source == null) {
                val next = position + 1
                value = -position + last
                position = next
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has as many
                    // characters as out has bytes.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val next = source!![position]
                position++
                value = -next + value
            }
        }
    }

    /**
     * Enables scheduling only when the saved pay-to accounts include this bill. On a network
     * error, a failed response or a null list, canSchedule stays false and bill stays null.
     */
    private fun checkIfUserCanSchedule() = vmScopeLaunch {
        showLoader()

        // The model must be present, since the check reads it right away in init.
        val payWizTopUpModel = _payWizTopUpModel.value!!

        // Both ids are stripped with trimDot before comparison, as in the confirm request, so
        // values that differ only in dots still match.
        val trxToCheck =
            payWizTopUpModel.gnbBillList.consumerNumber.trimDot()

        val callCheck =
            payWizTopUpModel.gnbBillList.registeredConsumerId.trimDot()


        when (val result = repoPay.scheduleGetPayToAccount()) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful) {
                    // The `!!` throws if a successful response has no payToAccount; a null list
                    // inside it simply skips the check.
                    result.data.payToAccount!!.list?.let { list ->
                        // The user can schedule only if this bill is already a saved pay-to account
                        val matchingBill = list.find {
                            // Both the consumer number and the registered consumer id must match;
                            // the first matching entry wins.
                            it.consumerNo == trxToCheck && it.rcId == callCheck
                        }
                        canSchedule.value = matchingBill != null
                        if (matchingBill != null) {
                            bill = matchingBill
                        }
                    }
                }
            }

            is Result.Error -> {
                hideLoader()
            }
        }
    }

    /**
     * Builds the schedule request from the saved account found by checkIfUserCanSchedule and the
     * entered amount, then asks the screen to navigate to the schedule graph with it. bill must
     * already be set, or the `!!` throws inside the coroutine.
     */
    fun onScheduleClicked() = vmScopeLaunch {
        // The ScheduleContent marks this as a bills payment of the WIZ_TOP_UP type, and it is
        // passed into the selected company as well.
        val scheduleContent = ScheduleContent(SPType.BILLS, BillType.WIZ_TOP_UP.value).also {
            val companyItem = SelectedRegisteredCompany(
                bill!!,
                null,
                it,
                _payWizTopUpModel.value!!.amountComment.amount
            )

            // The selected company travels as a Parcelable in the bundle, under a key rebuilt by
            // decodeScheduleString, so the receiving screen must read it with the same key.
            reviewWizTopUpEventsChannel.send(
                ReviewWizTopUpPaymentEvents.NavigateToSchedulePaymentScreen(
                    com.veldarex.billsandpayments.R.id.payment_schedule_payment_graph,
                    Bundle().also { bundle ->
                        bundle.putParcelable(
                            decodeScheduleString(
                                47 - KeyEvent.keyCodeFromString(""),
                                TextUtils.indexOf("", "").toChar(),
                                4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ).intern(),
                            companyItem
                        )
                    }
                )
            )
        }
    }.also {
        val next = launchCount + 97
        launchState = next % 128
    }

    /**
     * Events sent through the single channel: an OTP prompt, an error text, a success dialog model
     * and a navigation request.
     */
    sealed class ReviewWizTopUpPaymentEvents {
        object ShowOTPDialog : ReviewWizTopUpPaymentEvents()
        /**
         * A data class, so two error events with the same text compare equal; the other events use
         * identity.
         */
        data class ShowErrorMessage(val msg: String) : ReviewWizTopUpPaymentEvents()
        class ShowTransactionSuccessMessage(val model: PaymentSuccessDialogFragment.Model) : ReviewWizTopUpPaymentEvents()
        /**
         * Carries the navigation graph id and the argument bundle built in onScheduleClicked.
         */
        class NavigateToSchedulePaymentScreen(val id: Int, val bundle: Bundle) : ReviewWizTopUpPaymentEvents()
    }

    companion object {
        /**
         * Returns a new repository on each call; the lazy in each instance calls it at most once.
         */
        private fun createRepoPay() = PaymentsRepoImpl()

        // The table that decodes the saved-state key is not part of this build.
        private fun decryptString(length: Int, chars: CharArray, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")

        // Seed bytes for the reflective method names used by decodeProceedString
        private val proceedNameBytes = byteArrayOf()
        /**
         * Mixed into the shifted half during the first half-round, after being XORed with a fixed
         * mask and cut to 16 bits.
         */
        private const val PROCEED_FIRST_MIX_KEY = '\ue329'
        /**
         * Last argument of the reflective step that produces the new second character.
         */
        private const val PROCEED_FIRST_TAIL_KEY = '\ue6fe'
        /**
         * Plays the same part as the first mix key, in the second half-round.
         */
        private const val PROCEED_SECOND_MIX_KEY = '\u5b49'
        /**
         * Last argument of the reflective step that produces the new first character.
         */
        private const val PROCEED_SECOND_TAIL_KEY = '\u65ed'

        // Decodes an obfuscated string constant, two chars at a time, through reflectively resolved round steps
        private fun decodeProceedString(length: Int, encoded: CharArray): String {
            val counter = CounterHolder()
            val decoded = CharArray(encoded.size)
            counter.position = 0
            val pair = CharArray(2)
            while (counter.position < encoded.size) {
                pair[0] = encoded[counter.position]
                pair[1] = encoded[counter.position + 1]
                // Round constant: it starts at 58224 and drops by 40503 after every round, so the
                // second round uses 17721.
                var sum = 58224
                try {
                    for (round in 0 until 16) {
                        val low = pair[0].code
                        // Combines the first char, the round constant and its own left-shifted
                        // value; the reflective step then also receives the first char shifted
                        // right by 5.
                        val firstMixed = (low + sum) xor ((low shl 4) +
                                ((PROCEED_FIRST_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                        // Both half-rounds look up the same cached id and resolve the same name
                        // and signature, so whichever half-round resolves it first serves the
                        // other.
                        var firstStep: Any? = app.reflect.MethodLookup.getCachedMethod(-1840227751)
                        if (firstStep == null) {
                            firstStep = app.reflect.MethodLookup.resolveMethod(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 392,
                                10 - View.MeasureSpec.getMode(0),
                                (52783 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                742145991,
                                false,
                                decodeProceedName(0, 0, 1),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        // The step returns a boxed Char, so its result is always a single 16-bit
                        // character.
                        val high = (firstStep as Method).invoke(
                            null, pair[1].code, firstMixed, low ushr 5, PROCEED_FIRST_TAIL_KEY.code
                        ) as Char
                        pair[1] = high

                        // The second half-round uses the just-updated second char, so the two
                        // halves must stay in this order.
                        val secondMixed = (high.code + sum) xor ((high.code shl 4) +
                                ((PROCEED_SECOND_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                        var secondStep: Any? = app.reflect.MethodLookup.getCachedMethod(-1840227751)
                        if (secondStep == null) {
                            // These values only add a -1, 0 or 1 sign term to the resolve
                            // arguments.
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val complexToFloat1 = TypedValue.complexToFloat(0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            secondStep = app.reflect.MethodLookup.resolveMethod(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 392,
                                10 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1),
                                (52783 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                                742145991,
                                false,
                                decodeProceedName(0, 0, 1),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        pair[0] = (secondStep as Method).invoke(
                            null, pair[0].code, secondMixed, high.code ushr 5, PROCEED_SECOND_TAIL_KEY.code
                        ) as Char
                        // Int arithmetic wraps on overflow, so the constant stays defined after
                        // going below zero.
                        sum -= 40503
                    }
                    // The pair is written back to the same positions it was read from, before the
                    // counter moves on.
                    decoded[counter.position] = pair[0]
                    decoded[counter.position + 1] = pair[1]
                    var advance: Any? = app.reflect.MethodLookup.getCachedMethod(874239138)
                    if (advance == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        advance = app.reflect.MethodLookup.resolveMethod(
                            View.resolveSize(0, 0) + 408,
                            5 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            -1971867332,
                            false,
                            decodeProceedName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed the encoded size, or the String constructor throws.
            return String(decoded, 0, length)
        }

        // Builds the name of a reflectively resolved method from proceedNameBytes
        private fun decodeProceedName(first: Byte, second: Byte, third: Int): String {
            var sourceIndex = 3 - first * 4
            val source = proceedNameBytes
            // Every caller here passes second as 0, so the loop returns after the first byte and
            // the name is one character that depends only on third, with proceedNameBytes never
            // read.
            val doubled = second * 2
            var current = 121 - third * 3
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var outIndex = 0
            while (true) {
                out[outIndex] = current.toByte()
                if (outIndex == last) {
                    // Each byte is read as unsigned, so values from 128 to 255 become the matching
                    // Latin-1 characters instead of negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                sourceIndex++
                val next = source[sourceIndex]
                outIndex++
                current += next
            }
        }


        private var flowState = 0
        private var flowCounter = 0
        private var branchCounter = 0
        private var branchState = 0
        private var decodeKey: Long = 0

        // Rebuilds a string from an encoded char array; the first four chars are key material
        // and are left out of the result.
        private fun decodeString(offset: Int, chars: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            val decoded = CharPermuter.decode(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
            state.index = 4
            var step = flowCounter + 29
            while (true) {
                flowState = step % 128
                if (state.index < decoded.size) {
                    val next = flowState + 49
                    flowCounter = next % 128
                    state.position = state.index - 4
                    val target = state.index
                    val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                    val position = state.position.toLong()
                    val key = decodeKey
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = key
                        args[1] = position
                        args[0] = mixed
                        var method = MethodLookup.lookup(-212998403)
                        if (method == null) {
                            val first = (KeyEvent.getMaxKeyCode() shr 16) + 106
                            val second = 6 - TextUtils.getOffsetBefore("", 0)
                            val third = (53785 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                first, second, third, 1294041955, false,
                                decodeName(zero.toInt(), zero.toInt(), zero.toShort()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[target] = charValue
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.lookup(1863778244)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                KeyEvent.keyCodeFromString("") + 60,
                                5 - TextUtils.indexOf("", '0', 0),
                                (Drawable.resolveOpacity(0, 0) + 43249).toChar(),
                                -780494246, false, "A",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    step = flowCounter + 21
                    continue
                }
                out[0] = String(decoded, 4, decoded.size - 4)
                return
            }
        }


        private val nameBytes = byteArrayOf()
        private var launchCount = 0
        private var launchState = 0

        private val scheduleNameBytes = byteArrayOf()
        private var scheduleDecodeCount = 0
        private var scheduleDecodeState = 1
        /**
         * decodeScheduleString reads length chars from here, starting at start, so start + length
         * must not exceed its size.
         */
        private val scheduleKeyChars = charArrayOf()
        /**
         * Passed unchanged to the combine method for every character.
         */
        private const val scheduleKeyMask = 1501084395176638799L

        // Rebuilds an encoded string one character per pass, through reflectively resolved helper methods.
        private fun decodeScheduleString(start: Int, key: Char, length: Int): String {
            val position = IntHolder()
            // Holds the intermediate values as longs until the second pass narrows them; only the
            // low 16 bits survive the toInt().toChar() step.
            val decoded = LongArray(length)
            position.index = 0
            while (position.index < length) {
                val index = position.index
                // Each character depends on its own index, which goes into the combine step below,
                // so identical encoded chars at different positions can give different results.
                val encoded = scheduleKeyChars[start + index]
                val charValue = try {
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val pointLength = PointF.length(0f, 0f)
                        val base: Byte = 0
                        val shifted = (base + 2).toByte()
                        method = MethodLookup.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 112,
                            6 - (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            1787546822,
                            false,
                            scheduleName(base.toShort(), shifted.toShort(), (shifted - 3).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = try {
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val base: Byte = 0
                        val shifted = (base + 1).toByte()
                        method = MethodLookup.resolve(
                            535 - TextUtils.getOffsetAfter("", 0),
                            3 - View.resolveSize(0, 0),
                            TextUtils.indexOf("", "", 0).toChar(),
                            6396340,
                            false,
                            scheduleName(base.toShort(), shifted.toShort(), (-shifted).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, charValue, index.toLong(), scheduleKeyMask, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    // The advance method receives the holder twice and must move index on, or the
                    // while loop repeats the same position.
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val base: Byte = 0
                        method = MethodLookup.resolve(
                            Process.getGidForName("") + 415,
                            10 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            21696264,
                            false,
                            scheduleName(base.toShort(), base.toShort(), (base - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = scheduleDecodeCount + 17
                scheduleDecodeState = next % 128
            }
            val chars = CharArray(length)
            // The index is reset because the first pass left it at length.
            position.index = 0
            val afterCount = scheduleDecodeCount + 29
            scheduleDecodeState = afterCount % 128
            while (position.index < length) {
                // toInt keeps the low 32 bits and toChar then keeps the low 16.
                chars[position.index] = decoded[position.index].toInt().toChar()
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val base: Byte = 0
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 414,
                            TextUtils.getCapsMode("", 0, 0) + 10,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            21696264,
                            false,
                            scheduleName(base.toShort(), base.toShort(), (base - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the helper method name passed to MethodLookup.resolve from the encoded name bytes.
        private fun scheduleName(count: Short, seed: Short, start: Int): String {
            // The first byte is 109 - 2 * seed; each later byte subtracts the next
            // scheduleNameBytes entry from the previous one.
            var value = 109 - seed * 2
            var position = start + 4
            val source = scheduleNameBytes
            val scaled = count * 3
            // The output size is 1 - 3 * count; every caller here passes count 0, so the name is a
            // single byte and scheduleNameBytes is never read.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (source == null) {
                value = -value + position
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte is read as unsigned, as in decodeProceedName.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                value = -source[position] + value
            }
        }

        // Builds a name from the encoded name bytes.
        private fun decodeName(start: Int, step: Int, count: Short): String {
            var position = 4 - step * 4
            val last = count * 2
            val source = nameBytes
            var value = 67 - start * 4
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value += -position
                position++
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += -source[position]
                position++
                index = next
            }
        }
    }
}
