/*
 * Drives a bill payment review screen for the bill held in an MTagDetailModel, which it reads from
 * saved state and exposes as a StateFlow. The payment is two-step: onPayNowClicked sends a submit
 * request, and a good response raises an OTP-generated base event. The screen then calls
 * payBillConfirmSubmit with the OTP, and a good response emits a success-dialog event on the
 * Events channel. onResendOtp repeats the submit request but reports only failures. Each request
 * joins consumer name, current date and company code with separators decoded at run time. The
 * companion helpers rebuild those constants through reflective static calls resolved by
 * MethodLookup.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CharDecodeState
import reflect.DecodeState
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * The SavedStateHandle must already hold the detail model under the decoded key, because the data
 * initializer fails at construction otherwise. Account fields come from TempAccount at request
 * time, not from the constructor.
 */
class MTagReviewPaymentsViewModel constructor(
    private val repoPay: PaymentsRepoImpl,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The key string is rebuilt by decodeBlockText and interned. If no entry exists under it, the
     * !! throws NullPointerException while the view model is being created.
     */
    private val data: MTagDetailModel =
        savedStateHandle[decodeBlockText(9 - View.resolveSizeAndState(0, 0, 0), intArrayOf()).intern()]!!
    /**
     * Generated once per instance and passed to every confirm call. Repeated confirm attempts from
     * the same screen instance, including after an OTP resend, therefore send the same value.
     */
    private val guid = UUID.randomUUID().toString()


    val payModel: StateFlow<MTagDetailModel> get() = _payModel
    /**
     * Seeded with the saved-state model. No method here writes to it, so every payModel.value read
     * in the requests sees that same model.
     */
    private val _payModel: MutableStateFlow<MTagDetailModel> = MutableStateFlow(data)

    /**
     * Holds one-off events specific to this screen. General loader, error and OTP events go
     * through baseEventsChannel instead.
     */
    sealed class Events {
        data class ShowSuccessDialog constructor(val model: PaymentSuccessDialogFragment.Model) : Events()
    }

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector takes
     * the event. receiveAsFlow hands each event to one collector only, so a second collector would
     * not see it.
     */
    private val _events: Channel<Events> = Channel()
    val events: Flow<Events> = _events.receiveAsFlow()

    /**
     * Starts the first step of the payment. The OTP confirmation that completes it arrives later
     * through payBillConfirmSubmit.
     */
    fun onPayNowClicked() = vmScopeLaunch {
        pay1BillConfirmSubmit()
    }

    /**
     * Submit step. It asks the repository to start the payment, and the server's reply decides
     * whether the screen moves on to OTP entry.
     */
    private fun pay1BillConfirmSubmit() = vmScopeLaunch {
        // The loader is hidden only in the Success branch below. The Error branch leaves it to
        // sendErrorEvent.
        showLoader()

        val consumerName = payModel.value.consumerName
        val date = currentDate()
        val companyCode = payModel.value.companyCode
        // Builds consumerName, separator, date, separator, companyCode. companyCode is appended
        // directly rather than through ?: "", so a null value becomes the text "null" here, unlike
        // in the request arguments.
        val billingDetails = consumerName +
            decodeSubmitText(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 47,
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                -TextUtils.indexOf("", '0', 0, 0)
            ).intern() +
            date +
            decodeSubmitText(
                AudioTrack.getMinVolume().compareTo(0.0f) + 47,
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            ).intern() +
            companyCode

        // Missing account or model fields are sent as empty strings rather than null.
        // consumerNumber is passed twice, and a decoded constant sits between it and companyCode.
        val result = repoPay.payBillSubmitClick(
            TempAccount.account?.registeredAccountId ?: "",
            TempAccount.account?.accountName ?: "",
            TempAccount.account?.accountNo ?: "",
            payModel.value.amount ?: "",
            payModel.value.accessKey ?: "",
            payModel.value.consumerNumber ?: "",
            decodeSubmitText(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 48,
                (Process.myPid() shr 22).toChar(),
                2 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            ).intern(),
            payModel.value.companyCode ?: "",
            billingDetails,
            payModel.value.consumerNumber ?: "",
            TempAccount.account?.ccy ?: ""
        )

        // Success only means a reply arrived. The reply's own response code is checked separately
        // below.
        when (result) {
            is Result.Success -> {
                hideLoader()

                result.data.apply {
                    // A reply whose response is not successful is shown with its return message. A
                    // null message becomes an empty string.
                    if (response.isSuccessful()) {
                        // Tells the screen an OTP was issued. The screen is then expected to call
                        // payBillConfirmSubmit with the code the user enters.
                        baseEventsChannel.send(BaseEvent.OTPGenerated)
                    } else
                        baseEventsChannel.send(BaseEvent.ShowErrorMessage(strReturnMessage ?: ""))

                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Confirm step. The otp defaults to empty, so a call without it still sends the request with
     * an empty code.
     */
    fun payBillConfirmSubmit(otp: String = "") = vmScopeLaunch {
        showLoader()

        val consumerName = payModel.value.consumerName
        val date = currentDate()
        val companyCode = payModel.value.companyCode
        // Same layout as the submit step's billing details, but the separators come from
        // decodeConfirmText. The date is read again, so it can differ from the one sent at submit
        // if the day changed in between.
        val billingDetails = consumerName +
            decodeConfirmText(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 47,
                AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                SystemClock.uptimeMillis().compareTo(0L)
            ).intern() +
            date +
            decodeConfirmText(
                47 - ExpandableListView.getPackedPositionType(0L),
                Color.red(0).toChar(),
                TextUtils.getCapsMode("", 0, 0) + 1
            ).intern() +
            companyCode

        // Sends the full confirmation. trimDot is applied only to registeredConsumerId, and guid
        // ties this request to this view model instance.
        val result = repoPay.payAllBillConfirmSubmit(
            payModel.value.accessKey ?: "",
            decodeConfirmText(
                49 - AudioTrack.getMaxVolume().compareTo(0.0f),
                (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 19037).toChar(),
                2 - (Process.myPid() shr 22)
            ).intern(),
            payModel.value.ttId ?: "",
            (payModel.value.registeredConsumerId ?: "").trimDot(),
            payModel.value.billId,
            payModel.value.consumerNumber ?: "",
            payModel.value.nick,
            TempAccount.account?.registeredAccountId ?: "",
            TempAccount.account?.accountName ?: "",
            TempAccount.account?.accountNo ?: "",
            payModel.value.amount ?: "",
            payModel.value.consumerNumber ?: "",
            TempAccount.account?.ccy ?: "",
            billingDetails,
            guid,
            decodeConfirmText(
                ((Process.getThreadPriority(0) + 20) shr 6) + 50,
                (Process.myPid() shr 22).toChar(),
                4 - View.MeasureSpec.makeMeasureSpec(0, 0)
            ).intern(),
            otp
        )

        when (result) {
            is Result.Success -> {
                hideLoader()

                // Inside apply, response and strReturnMessage refer to the reply data object, not
                // to the view model.
                result.data.apply {
                    if (response.isSuccessful()) {
                        // The receipt uses the company code as the payee name and a fresh
                        // currentDate(), a third read of the date.
                        val model = PaymentSuccessDialogFragment.Model(
                            paidFromName = TempAccount.account?.accountName ?: "",
                            paidFromAccountNumber = TempAccount.account?.accountNo ?: "",
                            paidToName = payModel.value.companyCode ?: "",
                            paidToAccountNumber = payModel.value.getFormattedConsumerNo(),
                            amountSent = payModel.value.amount ?: "",
                            date = currentDate()
                        )
                        // Suspends until the screen collects the event, because the channel is a
                        // rendezvous channel.
                        _events.send(Events.ShowSuccessDialog(model))
                    } else
                        sendErrorEvent(strReturnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Repeats the submit request so the server issues a new OTP. A good reply sends no event, so
     * the screen stays on OTP entry.
     */
    fun onResendOtp() {
        vmScopeLaunch {
            showLoader()

            val consumerName = payModel.value.consumerName
            val date = currentDate()
            val companyCode = payModel.value.companyCode
            // Separators here come from decodePairText. The rest of the layout matches the other
            // two billing-details strings.
            val billingDetails = consumerName +
                decodePairText(
                    charArrayOf('\u360e'),
                    (Process.myTid() shr 22) + 1,
                    (40 - Drawable.resolveOpacity(0, 0)).toByte()
                ).intern() +
                date +
                decodePairText(
                    charArrayOf('\u360e'),
                    1 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    (Gravity.getAbsoluteGravity(0, 0) + 40).toByte()
                ).intern() +
                companyCode

            // Same repository call and argument order as pay1BillConfirmSubmit, except that the
            // constant between consumerNumber and companyCode is rebuilt by decodePairText.
            val result = repoPay.payBillSubmitClick(
                TempAccount.account?.registeredAccountId ?: "",
                TempAccount.account?.accountName ?: "",
                TempAccount.account?.accountNo ?: "",
                payModel.value.amount ?: "",
                payModel.value.accessKey ?: "",
                payModel.value.consumerNumber ?: "",
                decodePairText(
                    charArrayOf('\u0016', '\u0013'),
                    3 - SystemClock.elapsedRealtime().compareTo(0L),
                    (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 70).toByte()
                ).intern(),
                payModel.value.companyCode ?: "",
                billingDetails,
                payModel.value.consumerNumber ?: "",
                TempAccount.account?.ccy ?: ""
            )

            when (result) {
                is Result.Success -> {
                    hideLoader()

                    result.data.apply {
                        // Only a failed response is reported. Success needs no event because the
                        // earlier OTP prompt is still showing.
                        if (!response.isSuccessful()) {
                            sendErrorEvent(strReturnMessage)
                        }
                    }
                }

                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    /**
     * Holds the tables, seeds and keys read by the four text decoders and the three method-name
     * builders.
     */
    companion object {
        /**
         * Byte source from which blockMethodName builds each byte by subtracting the next entry
         * from the previous value.
         */
        private val BLOCK_NAME_BYTES = byteArrayOf()
        private const val BLOCK_NAME_SEED = 75
        /**
         * Read twice by decodeBlockText: once to fix how many keys are used and once as the keys
         * themselves.
         */
        private val BLOCK_KEYS: IntArray? = intArrayOf()

        private val SUBMIT_NAME_BYTES = byteArrayOf()
        private val SUBMIT_TABLE = charArrayOf()
        /**
         * Passed unchanged into the per-character call of decodeSubmitText for every character.
         */
        private const val SUBMIT_KEY = 98280844187845848L

        private val CONFIRM_NAME_BYTES = byteArrayOf()
        /**
         * Only its low four bits are used, masked with 0xf in decodeConfirmText.
         */
        private const val CONFIRM_NAME_SEED = 226
        private val CONFIRM_TABLE = charArrayOf()
        /**
         * Plays the same role for decodeConfirmText that SUBMIT_KEY plays for decodeSubmitText.
         */
        private const val CONFIRM_KEY = -4831911945953517869L

        private val PAIR_NAME_BYTES = byteArrayOf()
        /**
         * Grid of characters for decodePairText. Each entry is passed through a reflective call
         * before use.
         */
        private val PAIR_TABLE: CharArray? = charArrayOf()
        /**
         * Passed through the same reflective call as the table entries to get the grid's row
         * width.
         */
        private const val PAIR_WIDTH = '\u0cf3'

        // Looks up a cached reflective method (resolving it on first use) and calls it statically,
        // rethrowing the underlying cause of any failure
        private fun invokeStatic(id: Int, vararg args: Any?, resolve: () -> Any): Any? {
            try {
                // The id selects a cached Method, and resolve runs only when the cache returns
                // null. This function does not store the resolved method itself.
                val method = MethodLookup.cached(id) ?: resolve()
                // A null receiver means every looked-up method must be static, or invoke throws.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the reflection wrapper so that callers see the exception thrown inside
                // the target method.
                throw e.cause ?: e
            }
        }

        // Decodes text stored as enciphered pairs of int blocks
        private fun decodeBlockText(length: Int, data: IntArray): String {
            val state = DecodeState()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars, so n ints give 2n chars before trimming to
            // length.
            val result = CharArray(data.size * 2)
            // Each entry is converted in place into a new array. Only the converted array's size
            // is read later.
            var schedule = BLOCK_KEYS
            if (schedule != null) {
                val size = schedule.size
                val converted = IntArray(size)
                for (index in 0 until size) {
                    converted[index] = invokeStatic(-642622809, schedule[index]) {
                        MethodLookup.resolve(
                            TextUtils.indexOf("", '0', 0) + 512,
                            3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (37198 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            1742618425, false, blockMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    } as Int
                }
                schedule = converted
            }
            val size = schedule!!.size
            val keys = IntArray(size)
            // The same source is converted again. Its first size entries become the round keys,
            // which need at least 18 entries since indexes 0 to 17 are read.
            var roundKeys = BLOCK_KEYS
            if (roundKeys != null) {
                val count = roundKeys.size
                val converted = IntArray(count)
                for (index in 0 until count) {
                    converted[index] = invokeStatic(-642622809, roundKeys[index]) {
                        MethodLookup.resolve(
                            511 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            3 - (KeyEvent.getMaxKeyCode() shr 16),
                            (37197 - MotionEvent.axisFromString("")).toChar(),
                            1742618425, false, blockMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    } as Int
                }
                roundKeys = converted
            }
            System.arraycopy(roundKeys, 0, keys, 0, size)
            state.position = 0
            while (state.position < data.size) {
                // Splits two ints into four chars and joins them back. The result is that left is
                // data[position] and right is data[position + 1]. For example, 0x00410042 splits
                // into 0x0041 and 0x0042 and joins back to 0x00410042.
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reverses the key order for this block. The second reverse after the rounds
                // restores it, so every block starts from the same order.
                DecodeState.reverseKeys(keys)
                // Sixteen rounds: XOR a key into left, feed the scrambled left and the state into
                // a reflective step, then move right to left and the step's result to right.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = DecodeState.scramble(state.left)
                    val value = invokeStatic(1115630962, state, mixed, state, state) {
                        val seed = (BLOCK_NAME_SEED and 5).toByte()
                        val count = (seed - 1).toByte()
                        MethodLookup.resolve(
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 534,
                            3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            -65845012, false, blockMethodName(seed, count.toShort(), count.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    } as Int
                    state.left = state.right
                    state.right = value
                }
                // Undoes the swap of the last round, then XORs in keys 16 and 17 to finish the
                // block.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                DecodeState.reverseKeys(keys)
                // position counts ints, so the four chars of a block start at position * 2. This
                // needs an even data size, or data[position + 1] overflows.
                result[state.position * 2] = block[0]
                result[state.position * 2 + 1] = block[1]
                result[state.position * 2 + 2] = block[2]
                result[state.position * 2 + 3] = block[3]
                // No other line in the loop changes state.position, so this call is what moves the
                // loop on to the next block.
                invokeStatic(-286704317, state, state) {
                    MethodLookup.resolve(
                        24 - TextUtils.getCapsMode("", 0, 0),
                        6 - Color.argb(0, 0, 0, 0),
                        (AudioTrack.getMinVolume().compareTo(0.0f) + 10249).toChar(),
                        1350916317, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Keeps only the first length chars, which drops the trailing chars of the last block.
            // length may not exceed twice data.size.
            return String(result, 0, length)
        }

        /**
         * Builds count * 3 + 1 bytes. The first byte is seed + 100, and each following byte
         * subtracts the next source byte, starting at 4 - offset * 4. With count 0 the result is
         * one byte and nothing is read from the source.
         */
        private fun blockMethodName(seed: Byte, count: Short, offset: Short): String {
            var index = 4 - offset * 4
            val source = BLOCK_NAME_BYTES
            val last = count * 3
            var value = seed + 100
            val bytes = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = last + -index
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source[index]
                index++
                position = next
            }
        }

        // Decodes text from a keyed character table
        private fun decodeSubmitText(offset: Int, key: Char, length: Int): String {
            // The holder's position is the loop counter for both passes, and the reflective
            // advance call moves it.
            val holder = PositionHolder()
            val values = LongArray(length)
            holder.position = 0
            while (holder.position < length) {
                val index = holder.position
                // Reads offset + index from the table, so offset + length must not pass the
                // table's end.
                val item = SUBMIT_TABLE[offset + index]
                // Maps the table character to a Long through a method resolved by id, with its
                // name built by submitMethodName.
                val mapped = invokeStatic(-723015336, item.code) {
                    MethodLookup.resolve(
                        ViewConfiguration.getScrollFriction().compareTo(0.0f) + 111,
                        (ViewConfiguration.getTapTimeout() shr 16) + 6,
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        1787546822, false, submitMethodName(-1, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } as Long
                // The position, the class key and the caller's key all enter the mapping. The same
                // table character can therefore decode differently at different positions or with
                // different keys.
                values[index] = invokeStatic(-1106379734, mapped, index.toLong(), SUBMIT_KEY, key.code) {
                    MethodLookup.resolve(
                        534 - TextUtils.indexOf("", '0', 0, 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 3,
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                        6396340, false, submitMethodName(-1, 1, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                } as Long
                // Only this call changes holder.position, so the loop depends on it advancing.
                invokeStatic(-1087935850, holder, holder) {
                    MethodLookup.resolve(
                        414 - Gravity.getAbsoluteGravity(0, 0),
                        TextUtils.indexOf("", '0', 0, 0) + 11,
                        View.combineMeasuredStates(0, 0).toChar(),
                        21696264, false, submitMethodName(-1, 2, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            val chars = CharArray(length)
            holder.position = 0
            while (holder.position < length) {
                // Keeps the low 16 bits of each Long as the output character.
                chars[holder.position] = values[holder.position].toInt().toChar()
                invokeStatic(-1087935850, holder, holder) {
                    MethodLookup.resolve(
                        414 - TextUtils.getCapsMode("", 0, 0),
                        10 - Gravity.getAbsoluteGravity(0, 0),
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                        21696264, false, submitMethodName(-1, 2, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(chars)
        }

        /**
         * half sets the length to 1 - half * 2 bytes. With half 0 the result is a single byte
         * whose value depends only on seed, so the three calls differ by seed alone.
         */
        private fun submitMethodName(start: Short, seed: Short, half: Byte): String {
            var index = start + 4
            val source = SUBMIT_NAME_BYTES
            var value = seed * 2 + 105
            val doubled = half * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (source == null) {
                value = index + -value
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -source[index]
            }
        }

        // Decodes text from a keyed character table
        private fun decodeConfirmText(offset: Int, key: Char, length: Int): String {
            val holder = PositionHolder()
            val values = LongArray(length)
            holder.position = 0
            while (holder.position < length) {
                val index = holder.position
                val item = CONFIRM_TABLE[offset + index]
                val mapped = invokeStatic(-723015336, item.code) {
                    // 226 and 0xf is 2, so count is 0 and confirmMethodName builds a one-byte name
                    // from seed alone.
                    val seed = (CONFIRM_NAME_SEED and 0xf).toByte()
                    val count = (seed - 2).toByte()
                    MethodLookup.resolve(
                        112 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        Drawable.resolveOpacity(0, 0) + 6,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        1787546822, false, confirmMethodName(seed.toShort(), count.toShort(), count.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } as Long
                // Same combining step as in decodeSubmitText, but with CONFIRM_KEY, so equal table
                // entries decode differently here.
                values[index] = invokeStatic(-1106379734, mapped, index.toLong(), CONFIRM_KEY, key.code) {
                    MethodLookup.resolve(
                        KeyEvent.getDeadChar(0, 0) + 535,
                        3 - AudioTrack.getMinVolume().compareTo(0.0f),
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        6396340, false, confirmMethodName(1, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                } as Long
                invokeStatic(-1087935850, holder, holder) {
                    MethodLookup.resolve(
                        414 - (ViewConfiguration.getScrollBarSize() shr 8),
                        TextUtils.lastIndexOf("", '0') + 11,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        21696264, false, confirmMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            val chars = CharArray(length)
            holder.position = 0
            while (holder.position < length) {
                chars[holder.position] = values[holder.position].toInt().toChar()
                // This second pass only copies the values out. The reflective call again does the
                // advancing.
                invokeStatic(-1087935850, holder, holder) {
                    MethodLookup.resolve(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 414,
                        ExpandableListView.getPackedPositionChild(0L) + 11,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        21696264, false, confirmMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(chars)
        }

        /**
         * Builds half * 3 + 1 bytes starting from 109 - seed * 2, and adds each later source byte
         * instead of subtracting it. Every call here passes half 0, giving one byte.
         */
        private fun confirmMethodName(seed: Short, start: Short, half: Int): String {
            var index = 4 - start * 4
            val source = CONFIRM_NAME_BYTES
            val size = half * 3 + 1
            var value = 109 - seed * 2
            val bytes = ByteArray(size)
            var position = 0
            if (source == null) {
                value = index + size
                index++
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source[index]
                index++
                position = next
            }
        }

        // Decodes text enciphered as character pairs over a square table
        private fun decodePairText(data: CharArray, length: Int, shift: Byte): String {
            // The state carries the position, the current pair and the row and column values used
            // by the three grid cases.
            val state = CharDecodeState()
            var table = PAIR_TABLE
            // Every table character is mapped through the same reflective call as the width before
            // lookups.
            if (table != null) {
                val size = table.size
                val converted = CharArray(size)
                for (index in 0 until size) {
                    converted[index] = invokeStatic(1367257159, table[index].code) {
                        MethodLookup.resolve(
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 319,
                            6 - View.MeasureSpec.getSize(0),
                            ((Process.myPid() shr 22) + 3213).toChar(),
                            -283978279, false, pairMethodName(-1, 2, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    } as Char
                }
                table = converted
            }
            val width = invokeStatic(1367257159, PAIR_WIDTH.code) {
                MethodLookup.resolve(
                    320 - (ViewConfiguration.getTouchSlop() shr 8),
                    6 - TextUtils.getTrimmedLength(""),
                    (3213 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                    -283978279, false, pairMethodName(-1, 2, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            } as Char
            val result = CharArray(length)
            val end: Int
            // With an odd length the last char has no partner and is only shifted down. For
            // example, length 5 gives end 4, so result[4] is data[4] minus shift and pairs start
            // at 0 and 2.
            if (length % 2 != 0) {
                end = length - 1
                result[end] = (data[end].code - shift).toChar()
            } else {
                end = length
            }
            // At least two chars are needed to form a pair. A length of 1 handles only the odd
            // tail.
            if (end > 1) {
                state.position = 0
                while (state.position < end) {
                    state.first = data[state.position]
                    state.second = data[state.position + 1]
                    // An identical pair skips the grid, and each char is just shifted down.
                    if (state.first == state.second) {
                        result[state.position] = (state.first.code - shift).toChar()
                        result[state.position + 1] = (state.second.code - shift).toChar()
                    } else {
                        // No other line here sets firstRow, secondRow, firstColumn or
                        // secondColumn. The three cases below rely on the values this call leaves
                        // in state, so it must run first.
                        val column = invokeStatic(
                            -171403031,
                            state, state, width.code, state, state, width.code, state,
                            state, width.code, state, state, width.code, state
                        ) {
                            MethodLookup.resolve(
                                112 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                5 - TextUtils.indexOf("", '0', 0),
                                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                                1269103991, false, pairMethodName(-1, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                        } as Int
                        // Both chars share a column. The first index comes from a reflective call,
                        // and the second uses row * width + column, so width 5, row 2, column 3
                        // gives 13.
                        if (column == state.secondColumn) {
                            val firstIndex = invokeStatic(
                                -269196218,
                                state, state, width.code, width.code, state, state,
                                width.code, width.code, state, width.code, state
                            ) {
                                MethodLookup.resolve(
                                    302 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    6 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                                    (Color.green(0) + 17106).toChar(),
                                    1368916440, false, pairMethodName(-1, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            } as Int
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left with wraparound. Adding
                            // width before the modulo keeps it non-negative, so column 0 with
                            // width 5 becomes 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each char takes its own row and the other
                            // char's column, the opposite corners of their rectangle.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // The final XOR applies to every output char, including the odd tail and
            // identical-pair chars.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /**
         * Starts from seed + 117 and adds source bytes after the first. With half 0 only one byte
         * is built, so the source is not read.
         */
        private fun pairMethodName(start: Short, seed: Int, half: Byte): String {
            val source = PAIR_NAME_BYTES
            var index = start + 4
            val doubled = half * 2
            var value = seed + 117
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (source == null) {
                value = last + value
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += source[index]
            }
        }
    }
}
