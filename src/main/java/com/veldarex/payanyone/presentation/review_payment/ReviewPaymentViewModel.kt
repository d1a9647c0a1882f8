/*
 * Drives the review step of a pay-anyone transfer. At construction it reads a PayAnyonePayModel
 * from SavedStateHandle and starts a repository check that decides whether the payee can be
 * scheduled. Proceeding either asks the UI for an OTP or submits the payment directly. Results
 * reach the UI as one-shot Events on a channel plus the canSchedule flag, and failures go through
 * sendErrorEvent. Several request parameters and lookup keys are computed at runtime by companion
 * helpers, which rebuild characters from tables and call methods found through MethodResolver.
 * onScheduleClicked depends on state that only a successful checkIfUserCanSchedule fills in.
 */
package com.veldarex.payanyone.presentation.review_payment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import cipher.BlockState
import cipher.MaskState
import cipher.MethodResolver
import cipher.RotationState
import cipher.XorState
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.R
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.getStringDecrypted
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmPreference
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.FTType
import com.veldarex.shared.utils.schedulepayment.SPType
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import java.util.UUID

/**
 * Serves one review session: the payment model is fixed for the ViewModel's lifetime, while otp
 * can be set from outside before onProceedToPayClicked runs.
 */
class ReviewPaymentViewModel(
    savedStateHandle: SavedStateHandle,
    private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {

    /**
     * Generated once per ViewModel instance and passed to every payConfirmSubmit call, so repeated
     * submits from the same screen send the same value.
     */
    private val guid : String = UUID.randomUUID().toString()
    /**
     * The saved-state key is produced by decryptRotated at runtime; the !! makes construction
     * throw NullPointerException when no model is stored under that key.
     */
    private val payAnyoneModel: PayAnyonePayModel =
        savedStateHandle.get<PayAnyonePayModel>(
            decryptRotated(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 276,
                charArrayOf(),
                13 - Process.getGidForName(""),
                signOf(AudioTrack.getMinVolume()) + 4,
                false
            ).intern()
        )!!
    /**
     * When this is non-empty and the model requires an OTP, onProceedToPayClicked shows the
     * animated dialog with this value; the empty default selects the plain OTP dialog.
     */
    var otp: String = ""

    /**
     * Seeded with the same model; nothing in this class assigns a new value, so payModel only ever
     * carries that one model.
     */
    private val _payModel: MutableStateFlow<PayAnyonePayModel> =
        MutableStateFlow(payAnyoneModel)
    /**
     * Read-only view of the state flow, so collectors cannot write back into it.
     */
    val payModel = _payModel.asSharedFlow()

    private val oneTimePayeeUserId : String
        get() {
            // Evaluated on every read, not cached: the encrypted preference is looked up under a
            // runtime-built key, and a missing entry (null) becomes an empty string.
            return vmPreference.getStringDecrypted(
                decryptRotated(
                    278 - Color.alpha(0),
                    charArrayOf(),
                    17 - (Process.myPid() shr 22),
                    16 - TextUtils.lastIndexOf("", '0', 0, 0),
                    false
                ).intern(),
                null
            ) ?: ""
        }

    //region To Schedule Payment from this class
    private val _event = Channel<Events>()
    /**
     * The channel is created with default capacity, so each send suspends until a collector takes
     * the event, and receiveAsFlow hands each event to just one collector.
     */
    val event = _event.receiveAsFlow()

    /**
     * Assigned only in checkIfUserCanSchedule after a successful response; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var scheduleTransferDropdown: ScheduleTransferDropdown
    /**
     * Set only together with canSchedule becoming true, when a payTo entry matches the current
     * payee's userAccountId.
     */
    private lateinit var payTo: ScheduleTransferDropdown.PayTo

    /**
     * Starts false and is only ever set to true, never back to false, so the UI can gate the
     * schedule action on it.
     */
    val canSchedule = MutableStateFlow<Boolean>(false)

    init {
        // The scheduling check runs as soon as the ViewModel is created, before any user action.
        checkIfUserCanSchedule()
    }

    /**
     * Three outcomes: OTP required with a known otp sends ShowAnimatedOTPDialog; OTP required with
     * empty otp sends ShowOTPDialog; no OTP required submits at once with the default empty otp.
     */
    fun onProceedToPayClicked() = vmScopeLaunch {
        if (payAnyoneModel.isOTPRequired) {
            if (otp.isNotEmpty()) {
                _event.send(Events.ShowAnimatedOTPDialog(otp))
            } else {
                _event.send(Events.ShowOTPDialog)
            }
        } else {
            payConfirmSubmit()
        }
    }

    /**
     * A payee whose userAccountId is null is compared as an empty string before trimming; a match
     * returns at once, leaving canSchedule false and skipping the loader entirely.
     */
    fun checkIfUserCanSchedule() = vmScopeLaunch {
        if (oneTimePayeeUserId == (payAnyoneModel.payee.userAccountId ?: "").trimDot()){
            return@vmScopeLaunch
        }
        // Shown only after the early return, so the return path never needs a matching hideLoader.
        showLoader()
        // The success payload is cast to ScheduleTransferDropdown; a different payload type would
        // throw ClassCastException inside the coroutine.
        when(val res = payAnyoneRepo.scheduleTransferDropdown()){
            is Result.Success<*> -> {
                (res.data as ScheduleTransferDropdown).let {
                    // An unsuccessful response leaves canSchedule false and both lateinit fields
                    // unset, without sending any error event.
                    if (it.response.isSuccessful()) {
                        scheduleTransferDropdown = it
                        // payAnyOneDropdown!! throws when the dropdown section is missing; this
                        // match uses the raw userAccountId, while the early check above uses the
                        // trimmed one.
                        it.payAnyOneDropdown!!.payToList?.firstOrNull { payToItem ->
                            payToItem.userAccountId == payAnyoneModel.payee.userAccountId
                        }?.let { payToItem ->
                            payTo = payToItem
                            // Both payTo and scheduleTransferDropdown are assigned before the flag
                            // turns true, so a collector reacting to true can call
                            // onScheduleClicked.
                            canSchedule.value = true
                        }
                    }
                }
                // Hidden on every Success result, whether or not the response inside reported
                // success.
                hideLoader()
            }
            is Result.Error -> hideLoader()
        }
    }

    /**
     * The empty default covers the path where no OTP is required; OTP dialogs are expected to pass
     * the entered code.
     */
    fun payConfirmSubmit(otp: String = "") = vmScopeLaunch {
        showLoader()
        // Arguments are positional and must follow the repository signature. The payee user id
        // comes from the first payeeDetails entry, trimmed, defaulting to "". bankIMD uses get(0)
        // with !!, so a null payeeList throws NullPointerException and an empty payeeDetails list
        // throws IndexOutOfBoundsException.
        when (val res = payAnyoneRepo.payConfirmSubmit(
            payAnyoneModel.account.registeredAccountId,
            payAnyoneModel.account.accountName,
            payAnyoneModel.account.accountNo,
            payAnyoneModel.amount,
            (payAnyoneModel.payeeList?.outDtDataset?.payeeDetails?.firstOrNull()?.userAccountId ?: "").trimDot(),
            payAnyoneModel.payee.accountNo ?: "",
            "",
            decryptXor(
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                Color.argb(0, 0, 0, 0) - 1635461624,
                charArrayOf()
            ).intern(),
            payAnyoneModel.relation,
            "",
            payAnyoneModel.payee.bankCode ?: "",
            decryptXor(
                charArrayOf(),
                charArrayOf(),
                Drawable.resolveOpacity(0, 0).toChar(),
                (Process.getThreadPriority(0) + 20) shr 6,
                charArrayOf()
            ).intern(),
            payAnyoneModel.purpose,
            payAnyoneModel.account.ccy,
            payAnyoneModel.payee.ttAccessKey ?: "",
            payAnyoneModel.payeeList?.outDtDataset?.payeeDetails?.get(0)?.bankIMD!!,
            guid,
            otp,
            (if (payAnyoneModel.isRaastDown) {
                // Built when isRaastDown is true; the branch result is interned together with the
                // other branch's value below.
                decryptXor(
                    charArrayOf(),
                    charArrayOf('\ueb6f'),
                    (21563 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                    -153837016 - Color.green(0),
                    charArrayOf()
                )
            } else {
                // Built when isRaastDown is false, from the same decryptXor routine with different
                // inputs.
                decryptXor(
                    charArrayOf(),
                    charArrayOf('\uff4f'),
                    (TextUtils.indexOf("", '0', 0) + 8384).toChar(),
                    signOf(AudioTrack.getMaxVolume()) + 1842778771,
                    charArrayOf()
                )
            }).intern()
        )) {
            is Result.Error -> sendErrorEvent(res.error)
            is Result.Success<*> -> {
                (res.data as GenericModel).let {
                    // A successful response sends the receipt model, built from the same payment
                    // model plus currentDate() at the moment the response arrives; otherwise the
                    // server's strReturnMessage goes to sendErrorEvent.
                    if (it.response.isSuccessful()) {
                        _event.send(
                            Events.NavigateToPaymentSuccessfulScreen(
                                PaymentSuccessDialogFragment.Model(
                                    payAnyoneModel.account.accountName,
                                    payAnyoneModel.account.accountNo,
                                    payAnyoneModel.payee.accountName,
                                    payAnyoneModel.payee.accountNo ?: "",
                                    payAnyoneModel.amount,
                                    payAnyoneModel.account.currency,
                                    currentDate(),
                                    payAnyoneModel.payee.bankCode,
                                )
                            )
                        )
                    } else sendErrorEvent(it.strReturnMessage)
                }
            }
        }
    }


    /**
     * Relies on checkIfUserCanSchedule having filled payTo and scheduleTransferDropdown, and on
     * ttName being non-null because of the !!.
     */
    fun onScheduleClicked() = vmScopeLaunch {
        // isCnic is true when ttName contains a runtime-built string, and that selects the CNIC
        // transfer type over the general one.
        val isCnic =
            payAnyoneModel.payee.ttName!!.contains(decryptMasked(intArrayOf(), byteArrayOf(), false).intern())
        val ftType = if (isCnic) FTType.TRANSFER_FUNDS_CNIC.value else FTType.TRANSFER_FUNDS_OTHERS.value


        // Tags the schedule as a funds transfer, carrying the ftType chosen above.
        val scheduleContent = ScheduleContent(SPType.FUNDS, ftType)
        // Bundles the matched payee, the whole dropdown response, the schedule content and the
        // amount for the schedule-payment flow.
        val selectedRegistered = SelectedRegisteredCompany(
            payTo,
            scheduleTransferDropdown,
            scheduleContent,
            payAnyoneModel.amount,
        )
        // Carries the navigation graph id together with the bundle, so the UI only has to
        // navigate.
        _event.send(
            Events.NavigateToSchedulePaymentScreen(
                R.id.payment_schedule_payment_graph,
                selectedRegistered
            )

        )
    }
    //endregion


    fun onResendOtp() {
        // Resending an OTP repeats the whole payAccount request, with no separate resend call.
        payAccount()
    }

    /**
     * Sends the initial payment request whose action string depends on isRaastDown. Here
     * payeeDetails?.get(0) throws IndexOutOfBoundsException on an empty list rather than falling
     * back to "". ttAccessKey fills two consecutive parameters.
     */
    fun payAccount() = vmScopeLaunch {
        showLoader()
        val res = payAnyoneRepo.payAccount(
            payAnyoneModel.account.registeredAccountId,
            payAnyoneModel.account.accountName,
            payAnyoneModel.account.accountNo,
            payAnyoneModel.amount,
            payAnyoneModel.payeeList?.outDtDataset?.payeeDetails?.get(0)?.userAccountId?.trimDot() ?: "",
            payAnyoneModel.payee.accountName,
            payAnyoneModel.payee.accountNo ?: "",
            payAnyoneModel.payeeList?.outDtDataset?.payeeDetails?.get(0)?.bankName ?: "",
            "",
            payAnyoneModel.payee.ttAccessKey ?: "",
            payAnyoneModel.payee.ttAccessKey ?: "",
            payAnyoneModel.purpose,
            payAnyoneModel.relation,
            "",
            action = (if (payAnyoneModel.isRaastDown) {
                // Action text for the isRaastDown case, taken from a two-int block that
                // decryptBlocks cuts to the requested length.
                decryptBlocks(
                    1 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    intArrayOf(258297723, -748524479)
                )
            } else {
                // Action text for the normal case, from a different two-int block.
                decryptBlocks(Color.red(0) + 1, intArrayOf(595281735, -1019375043))
            }).intern()
        )
        when(res){
            is Result.Error -> {
                // Error results are forwarded unchanged to sendErrorEvent.
                sendErrorEvent(res.error)
            }
            is Result.Success<*> -> {
                // A successful payload is cast to PayAccount; any other type throws
                // ClassCastException.
                res.data.let { it as PayAccount }
                    .let {
                        // A successful response only hides the loader, and the flow continues from
                        // UI events such as the OTP dialog; a failed one reports strReturnMessage.
                        if(it.response.isSuccessful()) hideLoader()
                        else sendErrorEvent(it.strReturnMessage)
                    }
            }
        }
    }

    /**
     * One-shot instructions that the UI reads from the event flow; each one is consumed once.
     */
    sealed class Events {
        /**
         * Singleton with no payload, so every send of it is the same instance.
         */
        data object ShowOTPDialog : Events()
        /**
         * Carries the otp already held by the ViewModel so the dialog can show it.
         */
        class ShowAnimatedOTPDialog(val otp: String): Events()

        /**
         * id is a navigation resource id, here always the schedule-payment graph.
         */
        class NavigateToSchedulePaymentScreen(val id: Int, val mObject: SelectedRegisteredCompany) :
            Events()

        /**
         * Carries the receipt data the success dialog shows.
         */
        class NavigateToPaymentSuccessfulScreen(
            val payModel: PaymentSuccessDialogFragment.Model
        ): Events()
    }

    // Protected strings are rebuilt at runtime from the tables below; the helper methods they
    // need are looked up by key through MethodResolver.
    companion object {
        /**
         * The primitive int class, used in parameter-type arrays so resolveMethod can match
         * methods that take int rather than Integer.
         */
        private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!
        /**
         * Stands for Object parameters in the same parameter-type arrays.
         */
        private val OBJECT_TYPE: Class<*> = Any::class.java

        /**
         * Byte steps from which rotateMethodName builds method names; nullable, so the builder has
         * a separate null path.
         */
        private val ROTATE_NAME_TABLE: ByteArray? = byteArrayOf()
        /**
         * Passed as the second int argument to the per-character method in decryptRotated.
         */
        private const val ROTATE_KEY = -1215772517

        private val XOR_NAME_TABLE: ByteArray? = byteArrayOf()
        private const val XOR_NAME_SEED = 147
        /**
         * Each of the long, int and char keys below is XOR-ed with this mask before it is applied
         * to an output char in decryptXor.
         */
        private const val XOR_MASK = 0x44faa26c9055767dL
        private const val XOR_LONG_KEY = 7499955064348229264L
        private const val XOR_INT_KEY = -1873447299
        /**
         * Only the low 16 bits of the combined value survive the final toChar conversion in
         * decryptXor.
         */
        private const val XOR_CHAR_KEY = '\u767d'

        private val MASK_NAME_TABLE: ByteArray? = byteArrayOf()
        /**
         * Chars that decryptMasked maps one by one through a resolved method before slicing them.
         */
        private val MASK_CHAR_TABLE: CharArray? = charArrayOf()

        private val BLOCK_NAME_TABLE: ByteArray? = byteArrayOf()
        /**
         * Read twice by decryptBlocks: once to size the round-key array and once to fill it.
         */
        private val BLOCK_KEYS: IntArray? = intArrayOf()

        /**
         * Returns -1, 0 or 1 by sign; the results feed the arithmetic of the resolver arguments.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN fails both comparisons and therefore maps to -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /**
         * Same as the Float version: NaN maps to -1.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Each byte becomes the char with that value in its low byte and zero in its high byte
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Runs the helper method stored under the key, resolving it first when it is not cached yet
        private fun invokeResolved(key: Int, resolve: () -> Any?, vararg args: Any?): Any? {
            // A cached Method under the key is used first, and the resolve lambda runs only on a
            // miss; a null receiver means a static method is invoked.
            try {
                val method = (MethodResolver.getCachedMethod(key) ?: resolve()) as Method
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the cause, so an InvocationTargetException surfaces as the helper's own
                // exception rather than the reflective wrapper.
                throw e.cause ?: e
            }
        }

        /**
         * The output has 1 - 4*s bytes. The first byte is b + 98, and each later byte subtracts
         * the next table byte from the running value. With s = 0, as in every call here, the loop
         * returns on its first pass and never reads the table.
         */
        private fun rotateMethodName(b: Int, b1: Int, s: Int): String {
            var value = b + 98
            val last = s * 4
            val table = ROTATE_NAME_TABLE
            var position = b1 + 4
            val out = ByteArray(1 - last)
            val end = 0 - last
            var index = -1
            if (table == null) {
                value = -value + position
                index = -1
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == end) {
                    return asciiString(out)
                }
                position++
                value = -table!![position] + value
            }
        }

        /**
         * For each position, source char plus offset goes through a resolved (int, int) method
         * with ROTATE_KEY. The result is then optionally rotated left by rotation and reversed.
         * source must hold at least length chars.
         */
        private fun decryptRotated(offset: Int, source: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val state = RotationState()
            var chars = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself, so termination depends on the
            // state call at the end of each pass changing it.
            while (state.index < length) {
                state.current = source[state.index]
                chars[state.index] = state.current + offset
                val index = state.index
                // The method stored under this key takes the char code and ROTATE_KEY and returns
                // the replacement Char.
                chars[index] = invokeResolved(590080652, {
                    MethodResolver.resolveMethod(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 448,
                        signOf(SystemClock.uptimeMillis()) + 5,
                        (signOf(PointF.length(0f, 0f)) + 59491).toChar(),
                        -1656254702,
                        false,
                        rotateMethodName(1, -1, 0),
                        arrayOf(INT_TYPE, INT_TYPE)
                    )
                }, chars[index].code, ROTATE_KEY) as Char
                invokeResolved(-490233314, {
                    MethodResolver.resolveMethod(
                        508 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        KeyEvent.getDeadChar(0, 0) + 3,
                        (22442 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(),
                        1554761600,
                        false,
                        rotateMethodName(0, -1, 0),
                        arrayOf(OBJECT_TYPE, OBJECT_TYPE)
                    )
                }, state, state)
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". A
            // rotation above length makes arraycopy throw, and zero or negative skips the step.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so "cdeab" from the example becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    invokeResolved(-490233314, {
                        MethodResolver.resolveMethod(
                            508 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 3,
                            (ExpandableListView.getPackedPositionType(0L) + 22441).toChar(),
                            1554761600,
                            false,
                            rotateMethodName(0, -1, 0),
                            arrayOf(OBJECT_TYPE, OBJECT_TYPE)
                        )
                    }, state, state)
                }
                chars = reversed
            }
            return String(chars)
        }

        /**
         * The output has 4*b2 + 1 bytes, starting at b*4 + 66, and each later byte adds the next
         * table byte. When b2 is 0 a single byte is returned without touching the table.
         */
        private fun xorMethodName(b: Int, b1: Int, b2: Int): String {
            val table = XOR_NAME_TABLE
            var position = 4 - b1 * 3
            var value = b * 4 + 66
            val end = b2 * 4
            val out = ByteArray(end + 1)
            var index = 0
            if (table == null) {
                value = end + position
                position++
            }
            while (true) {
                out[index] = value.toByte()
                if (index == end) {
                    return asciiString(out)
                }
                index++
                value += table!![position]
                position++
            }
        }

        /**
         * Works on copies of key and table, so the caller's arrays stay unchanged. The two setup
         * writes need key to have at least one element and table at least three, otherwise
         * ArrayIndexOutOfBoundsException. The output has exactly data.size chars, so empty data
         * gives an empty string.
         */
        private fun decryptXor(key: CharArray, data: CharArray, seed: Char, shift: Int, table: CharArray): String {
            val state = XorState()
            val keyChars = CharArray(key.size)
            val tableChars = CharArray(table.size)
            System.arraycopy(key, 0, keyChars, 0, key.size)
            System.arraycopy(table, 0, tableChars, 0, table.size)
            keyChars[0] = (keyChars[0].code xor seed.code).toChar()
            // shift.toChar() keeps only the low 16 bits, so shift 65537 adds 1; the sum also wraps
            // modulo 65536 when stored back as a Char.
            tableChars[2] = (tableChars[2].code + shift.toChar().code).toChar()
            val out = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // The two calls read index values from state; first selects a table char, second
                // selects which key and table slots get rewritten.
                val first = invokeResolved(-616750766, {
                    MethodResolver.resolveMethod(
                        362 - (ViewConfiguration.getTapTimeout() shr 16),
                        6 - View.resolveSizeAndState(0, 0, 0),
                        (TextUtils.getTrimmedLength("") + 48927).toChar(),
                        1699824844,
                        false,
                        xorMethodName(14, 0, 0),
                        arrayOf(OBJECT_TYPE)
                    )
                }, state) as Int
                val second = invokeResolved(-2127209001, {
                    MethodResolver.resolveMethod(
                        60 - (KeyEvent.getMaxKeyCode() shr 16),
                        6 - TextUtils.getOffsetAfter("", 0),
                        (signOf(ViewConfiguration.getZoomControlsTimeout()) + 43248).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf(OBJECT_TYPE)
                    )
                }, state) as Int
                // Feeds the state the current key char scaled by 32718 and the table char at
                // first, with the key index cycling through the first four key chars.
                invokeResolved(1900689338, {
                    MethodResolver.resolveMethod(
                        374 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        TextUtils.indexOf("", "", 0, 0) + 6,
                        (58976 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                        -819572188,
                        false,
                        xorMethodName(0, 0, 0),
                        arrayOf(OBJECT_TYPE, INT_TYPE, INT_TYPE)
                    )
                }, state, keyChars[state.index % 4].code * 32718, tableChars[first].code)
                tableChars[second] = invokeResolved(622277679, {
                    // 147 and 5 gives 1, so nameSeed is 1 and nameStep is 0, and the name comes
                    // from xorMethodName(1, 0, 0), a single byte.
                    val nameSeed = (XOR_NAME_SEED and 5).toByte()
                    val nameStep = (nameSeed - 1).toByte()
                    MethodResolver.resolveMethod(
                        447 - TextUtils.indexOf("", '0', 0),
                        6 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                        (59492 - signOf(ViewConfiguration.getGlobalActionKeyTimeout())).toChar(),
                        -1686416975,
                        false,
                        xorMethodName(nameSeed.toInt(), nameStep.toInt(), nameStep.toInt()),
                        arrayOf(INT_TYPE, INT_TYPE)
                    )
                }, keyChars[second].code * 32718, tableChars[first].code) as Char
                // The key slot takes the state's last char, so later positions depend on earlier
                // ones and the output must be produced in order.
                keyChars[second] = state.lastChar
                // Each data char is XOR-ed with the updated key char and then with the three
                // masked constants; the last two are cut to 32 and 16 bits before widening back to
                // Long.
                out[state.index] = ((data[state.index].code xor keyChars[second].code).toLong()
                        xor (XOR_LONG_KEY xor XOR_MASK)
                        xor (XOR_INT_KEY.toLong() xor XOR_MASK).toInt().toLong()
                        xor (XOR_CHAR_KEY.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike decryptRotated, this loop advances its own index.
                state.index++
            }
            return String(out)
        }

        /**
         * The output has 1 - 4*b1 bytes, starting at 106 - 2*i, and each later byte subtracts the
         * next table byte. With b1 = 0 the table is never read.
         */
        private fun maskMethodName(b: Int, b1: Int, i: Int): String {
            val last = b1 * 4
            val table = MASK_NAME_TABLE
            var position = b * 4 + 4
            var value = 106 - i * 2
            val out = ByteArray(1 - last)
            val end = 0 - last
            var index = 0
            if (table == null) {
                value += -end
                position++
            }
            while (true) {
                out[index] = value.toByte()
                if (index == end) {
                    return asciiString(out)
                }
                index++
                value += -table!![position]
                position++
            }
        }

        /**
         * params must hold start, length, shift and rotation in that order, so fewer than four
         * entries throws. Chars are sliced from the mapped table, optionally chained through
         * per-char methods, then rotated, reversed and shifted in that order.
         */
        private fun decryptMasked(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val state = MaskState()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = MASK_CHAR_TABLE
            if (table != null) {
                val decoded = CharArray(table.size)
                var index = 0
                while (index < table.size) {
                    decoded[index] = invokeResolved(848394456, {
                        MethodResolver.resolveMethod(
                            78 - Color.blue(0),
                            (KeyEvent.getMaxKeyCode() shr 16) + 6,
                            (10755 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            -1929568954,
                            false,
                            maskMethodName(0, 0, 0),
                            arrayOf(INT_TYPE)
                        )
                    }, table[index].code) as Char
                    index++
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Copies length chars starting at start; a range past the table end, or a null table,
            // makes arraycopy throw.
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    // Only a flag of exactly 1 selects the first method; any other byte value
                    // selects the second. flags needs at least length entries.
                    if (flags[state.index].toInt() == 1) {
                        decoded[index] = invokeResolved(-712647920, {
                            MethodResolver.resolveMethod(
                                484 - TextUtils.getTrimmedLength(""),
                                7 - signOf(SystemClock.uptimeMillis()),
                                (33511 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                1810480782,
                                false,
                                maskMethodName(0, 0, 2),
                                arrayOf(INT_TYPE, INT_TYPE)
                            )
                        }, chars[index].code, previous.code) as Char
                    } else {
                        decoded[index] = invokeResolved(2099920266, {
                            MethodResolver.resolveMethod(
                                72 - TextUtils.indexOf("", "", 0, 0),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                (18001 - signOf(PointF.length(0f, 0f))).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf(INT_TYPE, INT_TYPE)
                            )
                        }, chars[index].code, previous.code) as Char
                    }
                    previous = decoded[state.index]
                    invokeResolved(541561906, {
                        MethodResolver.resolveMethod(
                            Color.blue(0) + 460,
                            6 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (54379 - (Process.myTid() shr 22)).toChar(),
                            -1641287252,
                            false,
                            maskMethodName(0, 0, 1),
                            arrayOf(OBJECT_TYPE, OBJECT_TYPE)
                        )
                    }, state, state)
                }
                chars = decoded
            }
            // Same left rotation as in decryptRotated: length 5 with rotation 2 moves the first
            // two chars to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            // Subtracts shift from every code, so 100 with shift 3 becomes 97; zero or negative
            // shift leaves the chars unchanged.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = (chars[state.index].code - shift).toChar()
                    state.index++
                }
            }
            return String(chars)
        }

        /**
         * The output has 4*b + 1 bytes, starting at 101 - b1, and each later byte adds the next
         * table byte; b = 0 returns a single byte.
         */
        private fun blockMethodName(b: Int, b1: Int, i: Int): String {
            val end = b * 4
            var value = 101 - b1
            var position = 4 - i * 2
            val table = BLOCK_NAME_TABLE
            val out = ByteArray(end + 1)
            var index = 0
            if (table == null) {
                val previous = position
                position++
                value += previous
            }
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                if (index == end) {
                    return asciiString(out)
                }
                val step = table!![position]
                position++
                value += step
                index = next
            }
        }

        /**
         * Runs a 16-round Feistel-style transform over pairs of ints and emits two chars per int,
         * then keeps the first length chars. Round keys come from BLOCK_KEYS mapped through a
         * resolved method, and at least 18 keys are needed.
         */
        private fun decryptBlocks(length: Int, data: IntArray): String {
            val state = BlockState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            var keys = BLOCK_KEYS
            if (keys != null) {
                val decoded = IntArray(keys.size)
                var index = 0
                while (index < keys.size) {
                    decoded[index] = invokeResolved(-642622809, {
                        MethodResolver.resolveMethod(
                            512 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                            3 - ExpandableListView.getPackedPositionType(0L),
                            (37199 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(),
                            1742618425,
                            false,
                            blockMethodName(0, 1, 0),
                            arrayOf(INT_TYPE)
                        )
                    }, keys[index]) as Int
                    index++
                }
                keys = decoded
            }
            // The !! throws when BLOCK_KEYS is null; otherwise the count equals the table size.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // Repeats the same mapping with the same key, so the method cached on the first pass
            // is reused here.
            var source = BLOCK_KEYS
            if (source != null) {
                val decoded = IntArray(source.size)
                var index = 0
                while (index < source.size) {
                    decoded[index] = invokeResolved(-642622809, {
                        MethodResolver.resolveMethod(
                            511 - TextUtils.getTrimmedLength(""),
                            3 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (MotionEvent.axisFromString("") + 37199).toChar(),
                            1742618425,
                            false,
                            blockMethodName(0, 1, 0),
                            arrayOf(INT_TYPE)
                        )
                    }, source[index]) as Int
                    index++
                }
                source = decoded
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.blockIndex = 0
            // Each block reads data[blockIndex] and data[blockIndex + 1], so data needs an even
            // length; the loop itself never advances blockIndex.
            while (state.blockIndex < data.size) {
                // An int splits into its high and low 16 bits, so 0x12345678 gives chars 0x1234
                // and 0x5678.
                block[0] = (data[state.blockIndex] shr 16).toChar()
                block[1] = data[state.blockIndex].toChar()
                block[2] = (data[state.blockIndex + 1] shr 16).toChar()
                block[3] = data[state.blockIndex + 1].toChar()
                // Recombining the chars gives back the original int, because toChar kept exactly
                // 16 bits of each half.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called before the rounds and again after them, so each block starts from the key
                // order the previous block left behind.
                BlockState.reorderKeys(roundKeys)
                // Each round XORs left with its round key; the mixed value from roundFunction
                // becomes the new right, and the old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = invokeResolved(1115630962, {
                        MethodResolver.resolveMethod(
                            View.getDefaultSize(0, 0) + 535,
                            3 - Color.alpha(0),
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            -65845012,
                            false,
                            blockMethodName(0, 0, 0),
                            arrayOf(OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE)
                        )
                    }, state, BlockState.roundFunction(state.left), state, state) as Int
                    state.left = state.right
                    state.right = mixed
                }
                // Undoes the last round's swap, then XORs in keys 16 and 17, which is why fewer
                // than 18 round keys throws.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the high half unsigned; toChar keeps 16 bits either way.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reorderKeys(roundKeys)
                // For a block starting at data index k, output goes to positions 2k to 2k+3,
                // matching the two source ints.
                out[state.blockIndex * 2] = block[0]
                out[state.blockIndex * 2 + 1] = block[1]
                out[state.blockIndex * 2 + 2] = block[2]
                out[state.blockIndex * 2 + 3] = block[3]
                // The state call is the only thing in this loop that can change blockIndex.
                invokeResolved(-286704317, {
                    MethodResolver.resolveMethod(
                        24 - signOf(AudioTrack.getMinVolume()),
                        View.resolveSize(0, 0) + 6,
                        (10248 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf(OBJECT_TYPE, OBJECT_TYPE)
                    )
                }, state, state)
            }
            // Truncates to length; a length above 2 * data.size throws.
            return String(out, 0, length)
        }
    }
}
