/*
 * Drives the review step of a fee or voucher payment: it reads the prepared AddFeePaymentModel
 * from saved state, submits it through PaymentsRepoImpl, and reports the outcome to the screen.
 * Control runs from onPayClicked to payBill, and then either straight to payConfirmBill or, after
 * a BaseEvent.OTPGenerated event, through onOtpEntered to payConfirmBill with the entered code. A
 * successful confirm sends Events.PaymentSuccess on a channel. Failures go through sendErrorEvent.
 * The state key, the compared values and one request argument are not literals in this code; they
 * are rebuilt at run time by companion decoders, which call helper methods resolved through
 * MethodLookup and invoked by reflection. The companion counters those decoders use are shared by
 * every instance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.review

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import reflect.CounterHolder
import app.reflect.IntArrayUtils
import app.reflect.IntHolder
import reflect.MethodLookup
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import java.util.UUID

/**
 * The SavedStateHandle is used only once, in init, to read the payment model. It is not kept as a
 * field.
 */
class ReviewFeeAndVoucherPaymentViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Created once per ViewModel instance and sent with every confirm request. A confirm that is
     * repeated with an OTP therefore carries the same value as the first attempt on this screen.
     */
    private val guid = UUID.randomUUID().toString()
    /**
     * Built lazily, so the repository is only created on the first pay or confirm call.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * Taken once, when the ViewModel is constructed, and later copied into the success dialog
     * model. A payment confirmed much later still shows this construction-time value unless the
     * property is reassigned.
     */
    var currentDate = currentDate()
    /**
     * Set in init and only read afterwards. Every `!!` in the pay and confirm paths assumes it was
     * found in saved state.
     */
    private val _addFeePaymentModel = MutableLiveData<AddFeePaymentModel>()
    val addFeePaymentModel: LiveData<AddFeePaymentModel> = _addFeePaymentModel

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector takes
     * the event. receiveAsFlow hands each event to exactly one collector rather than broadcasting
     * it.
     */
    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    /**
     * Must run before any click handler, because both request paths read _addFeePaymentModel.value
     * with `!!`.
     */
    init {
        val key = arrayOfNulls<Any>(1)
        // Fills key[0] with the saved-state key string. The arguments are offsets and lengths
        // built from platform calls made on empty or zero inputs.
        decodeString(
            TextUtils.indexOf("", "", 0, 0),
            TextUtils.getCapsMode("", 0, 0).toChar(),
            18 - (ViewConfiguration.getTapTimeout() shr 16),
            key
        )
        // intern() returns the canonical String instance. If no entry exists under the key, the
        // get returns null, and the later `!!` reads in the pay flows then throw.
        val model = savedStateHandle.get<AddFeePaymentModel>((key[0] as String).intern())
        _addFeePaymentModel.value = model
    }

    /**
     * sendEvent is false only when this is called from onResendOtp. In that case a response that
     * needs an OTP does not emit OTPGenerated again, although a response that does not need one
     * still goes on to payConfirmBill.
     */
    fun onPayClicked(sendEvent: Boolean = true) {
        vmScopeLaunch {
            showLoader()
            // The index is stored in the model. A null model or position throws here, and an index
            // outside UserSession.accounts throws from the list access.
            val userAccount = UserSession.accounts[_addFeePaymentModel.value?.selectedAccountPosition!!]
            val amountComment = _addFeePaymentModel.value?.amountComment!!
            val paymentModel = _addFeePaymentModel.value?.paymentModel!!

            // The request carries the account identity, the amount with trimDot applied, the
            // consumer and company, and a comment field. tcAccessKey is passed in two argument
            // positions, and an empty string fills one slot.
            when (val response = repoPay.payBill(
                userAccount.registeredAccountId,
                userAccount.accountName,
                userAccount.accountNo,
                amountComment.amount.trimDot(),
                paymentModel.consumerNo,
                paymentModel.companyName,
                if (!_addFeePaymentModel.value!!.studentId.isNullOrEmpty()) {
                    // A non-empty student id takes priority over the user's comment. When there is
                    // no student id, a null comment becomes an empty string.
                    _addFeePaymentModel.value!!.studentId!!
                } else {
                    amountComment.comment.orEmpty()
                },
                paymentModel.accessKey,
                paymentModel.tcAccessKey,
                "",
                paymentModel.tcAccessKey,
                userAccount.ccy
            )) {
                is Result.Error -> sendErrorEvent(response.error)
                is Result.Success -> {
                    // The loader is hidden before the response is inspected, so both the OTP path
                    // and the failure path start with the loader already hidden.
                    hideLoader()
                    response.data.run {
                        // Inside run, `this.response` is the field of response.data. It shadows
                        // the outer `response`, which is the whole Result.
                        if (this.response.isSuccessful()) {
                            val decoded = arrayOfNulls<Any>(1)
                            // decoded[0] receives the value that the response's otp field is
                            // compared with.
                            decodePayString(
                                47 - (android.os.Process.myPid() shr 22),
                                (TextUtils.indexOf("", '0') + 50930).toChar(),
                                -(KeyEvent.getModifierMetaStateMask().toByte()),
                                decoded
                            )
                            // A mismatch is treated as "no OTP step needed", and confirmation
                            // starts at once with an empty otp. A match asks the UI to collect a
                            // code, which later arrives through onOtpEntered.
                            if (otp != (decoded[0] as String).intern()) {
                                payConfirmBill()
                            } else if (sendEvent) {
                                // Sent on the base channel inherited from BaseViewModel, not on
                                // _channel, so screens must collect both flows.
                                baseEventsChannel.send(BaseEvent.OTPGenerated)
                            }
                        } else {
                            // Used when the call itself succeeded but the server reported a
                            // failure. The server's message is shown, or an empty string when it
                            // is null.
                            sendErrorEvent(strReturnMessage.orEmpty())
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the user's code to payConfirmBill. It relies on the same model state that
     * onPayClicked used.
     */
    fun onOtpEntered(otp: String) {
        payConfirmBill(otp)
    }

    /**
     * Re-runs the whole payBill request with sendEvent=false, so the screen already waiting for an
     * OTP is not told again.
     */
    fun onResendOtp() {
        onPayClicked(false)
    }

    /**
     * The empty default is used when payBill signals that no OTP step is needed. Like
     * onPayClicked, it re-reads the account, amount and payment model from the current LiveData
     * value.
     */
    private fun payConfirmBill(otp: String = "") {
        vmScopeLaunch {
            showLoader()
            val userAccount = UserSession.accounts[_addFeePaymentModel.value?.selectedAccountPosition!!]
            val amountComment = _addFeePaymentModel.value?.amountComment!!
            val paymentModel = _addFeePaymentModel.value?.paymentModel!!

            // payAccType chooses where the inquiry id comes from. A null fcpBills throws here.
            val fcpBills = _addFeePaymentModel.value?.fcpBills!!
            // The packed position goes through a sign test and then becomes part of the length
            // passed to decodeConfirmString.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val decodedType = arrayOfNulls<Any>(1)
            decodeConfirmString(
                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 4,
                charArrayOf(),
                decodedType
            )
            // If the account type equals the decoded type string, the id is taken from the stored
            // auto-type inquiry. Otherwise a second decoded string is used.
            val inquiryId = if (fcpBills.payAccType == (decodedType[0] as String).intern()) {
                // Only the first row of dataTable is read. A missing inquiry, table, row or
                // inquiryId throws through `!!` or the safe-call chain.
                _addFeePaymentModel.value?.getAutoTypeInquiry?.dataTable?.get(0)?.inquiryId!!
            } else {
                val decodedFallback = arrayOfNulls<Any>(1)
                // This call's encoded array has two chars, which fills exactly one two-char block
                // inside decodeConfirmString.
                decodeConfirmString(
                    1 - View.resolveSizeAndState(0, 0, 0),
                    charArrayOf('\uc989', '\u1796'),
                    decodedFallback
                )
                (decodedFallback[0] as String).intern()
            }
            val decodedArgument = arrayOfNulls<Any>(1)
            // The decoded result is sent as the eighth argument of the confirm request.
            decodeConfirmString(3 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), decodedArgument)

            // The registered consumer id, the transaction id and the consumer number all go
            // through trimDot. The voucher account becomes empty when no voucher is set, guid ties
            // the request to this ViewModel, and otp is either empty or the user's code.
            when (val response = repoPay.payBillConfirmSubmit(
                userAccount.registeredAccountId,
                userAccount.accountName,
                userAccount.accountNo,
                amountComment.amount.trimDot(),
                paymentModel.registeredConsumerId.trimDot(),
                _addFeePaymentModel.value?.voucher?.accountNo.orEmpty(),
                paymentModel.voucherId,
                (decodedArgument[0] as String).intern(),
                inquiryId,
                paymentModel.ttId.trimDot(),
                paymentModel.tcAccessKey,
                paymentModel.accessKey,
                "",
                paymentModel.consumerNo.trimDot(),
                userAccount.ccy,
                guid,
                otp,
            )) {
                is Result.Error -> sendErrorEvent(response.error)
                is Result.Success -> {
                    hideLoader()
                    response.data.run {
                        if (this.response.isSuccessful()) {
                            // Suspends until the screen collects the event, because the channel is
                            // rendezvous. The dialog model reuses the pay-time account, company,
                            // consumer number and the raw amount rather than the trimDot value.
                            _channel.send(
                                Events.PaymentSuccess(
                                    PaymentSuccessDialogFragment.Model(
                                        userAccount.accountName,
                                        userAccount.accountNo,
                                        paidToName = paymentModel.companyName,
                                        paidToAccountNumber = paymentModel.consumerNo,
                                        amountSent = amountComment.amount,
                                        date = currentDate
                                    )
                                )
                            )
                        } else {
                            sendErrorEvent(strReturnMessage.orEmpty())
                        }
                    }
                }
            }
        }
    }

    /**
     * Events for this screen alone. The OTP and error signals travel on the base channel instead.
     */
    sealed class Events {
        data class PaymentSuccess(val model: PaymentSuccessDialogFragment.Model) : Events() {

            /**
             * Replaces the generated data-class toString. The model is wrapped between a decoded
             * prefix and a decoded suffix instead of literal text.
             */
            override fun toString(): String {
                val model = this.model
                val prefix = arrayOfNulls<Any>(1)
                decodeText(TextUtils.indexOf("", "") + 21, intArrayOf(), prefix)
                // The prefix is taken from the first `length` chars that decodeText produces. The
                // model is appended with its own toString.
                val builder = StringBuilder((prefix[0] as String).intern()).append(model)
                val suffix = arrayOfNulls<Any>(1)
                decodeText(View.combineMeasuredStates(0, 0) + 1, intArrayOf(288848674, 1988153101), suffix)
                return builder.append((suffix[0] as String).intern()).toString()
            }

            companion object {
                /**
                 * State for decodeText and textLookupName: the name table, the key table, and a
                 * pair of round counters shared by every PaymentSuccess instance.
                 */
                private val textNameBytes: ByteArray? = byteArrayOf()
                private var textRoundIn = 0
                private var textRoundOut = 1
                private var textKeyTable: IntArray? = intArrayOf()

                // Block-decodes an encoded string through reflectively resolved helpers.
                private fun decodeText(length: Int, encoded: IntArray, out: Array<Any?>) {
                    // state carries the block index and the left and right halves between this
                    // code and the reflective helpers. decoded gets two chars for each int in
                    // encoded.
                    val state = IntArrayUtils()
                    val block = CharArray(4)
                    val decoded = CharArray(encoded.size * 2)
                    // When the key table is present, every entry is passed one by one through a
                    // helper that takes and returns an Int. The transformed copy replaces the raw
                    // table.
                    var source = textKeyTable
                    if (source != null) {
                        val size = source.size
                        val unpacked = IntArray(size)
                        for (i in 0 until size) {
                            val value = source[i]
                            val result: Int
                            try {
                                // find is tried first. resolve is called only when find returns
                                // null, with its position arguments built from platform calls,
                                // sign tests and fixed offsets.
                                var method: Any? = MethodLookup.find(-642622809)
                                if (method == null) {
                                    val lookupIndex = 510 - TextUtils.lastIndexOf("", '0')
                                    val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val lookupSize = (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1) + 3
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val lookupChar =
                                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 37197).toChar()
                                    method = MethodLookup.resolve(
                                        lookupIndex, lookupSize, lookupChar, 1742618425, false,
                                        textLookupName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                // The parameter array given to resolve (a single int) must match
                                // the boxed value passed here. Anything other than an Int result
                                // fails the cast.
                                result = (method as Method).invoke(null, value) as Int
                            } catch (e: Throwable) {
                                // Reflection wraps a helper's failure in
                                // InvocationTargetException. Rethrowing the cause lets callers see
                                // the helper's own exception.
                                throw e.cause ?: e
                            }
                            unpacked[i] = result
                        }
                        source = unpacked
                    }
                    // The key count comes from the transformed table. The round loop below indexes
                    // keys 0 through 17, so this count must be at least 18.
                    val size = source!!.size
                    val keys = IntArray(size)
                    // The same table is transformed a second time, using the same helper id, to
                    // produce the copy that fills keys.
                    var copy = textKeyTable
                    if (copy != null) {
                        val copySize = copy.size
                        val unpacked = IntArray(copySize)
                        for (i in 0 until copySize) {
                            val value = copy[i]
                            val result: Int
                            try {
                                var method: Any? = MethodLookup.find(-642622809)
                                if (method == null) {
                                    method = MethodLookup.resolve(
                                        View.MeasureSpec.getSize(0) + 511,
                                        3 - View.resolveSizeAndState(0, 0, 0),
                                        (37198 - (android.os.Process.myTid() shr 22)).toChar(),
                                        1742618425, false,
                                        textLookupName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                result = (method as Method).invoke(null, value) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            unpacked[i] = result
                        }
                        copy = unpacked
                    }
                    // keys is exactly `size` long. If copy were shorter than source, this call
                    // would throw.
                    System.arraycopy(copy, 0, keys, 0, size)
                    state.index = 0
                    // Each pass consumes two ints, encoded[index] and encoded[index + 1], so
                    // encoded must have an even length. The index is advanced only by the
                    // reflective call at the end of the pass.
                    while (state.index < encoded.size) {
                        val step = textRoundOut + 7
                        textRoundIn = step % 128
                        // Each int is split into a high and a low char, and then rebuilt into the
                        // two 32-bit halves, left and right.
                        block[0] = (encoded[state.index] shr 16).toChar()
                        block[1] = encoded[state.index].toChar()
                        block[2] = (encoded[state.index + 1] shr 16).toChar()
                        block[3] = encoded[state.index + 1].toChar()
                        state.left = (block[0].code shl 16) + block[1].code
                        state.right = (block[2].code shl 16) + block[3].code
                        // The key order is reversed before the rounds and reversed back after
                        // them. This leaves keys in its original order for the next block.
                        IntArrayUtils.reverse(keys)
                        // Sixteen rounds: left is xor-ed with the round key and mixed, a helper
                        // combines that with the state, and the halves rotate so the helper result
                        // becomes the new right.
                        for (i in 0 until 16) {
                            state.left = state.left xor keys[i]
                            val mixed = IntArrayUtils.mix(state.left)
                            val result: Int
                            try {
                                var method: Any? = MethodLookup.find(1115630962)
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val lookupIndex =
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 534
                                    method = MethodLookup.resolve(
                                        lookupIndex,
                                        3 - TextUtils.getTrimmedLength(""),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                        -65845012, false,
                                        textLookupName(0, 1, 0),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                    )
                                }
                                // The same state object is passed in three argument positions,
                                // matching the four-entry parameter array given to resolve.
                                result = (method as Method).invoke(null, state, mixed, state, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // After this move, left holds the old right and right holds the round
                            // output. This is the half swap of each round.
                            state.left = state.right
                            state.right = result
                        }
                        // This extra swap cancels the swap made in the sixteenth round, before the
                        // last two keys are applied.
                        val swap = state.left
                        state.left = state.right
                        state.right = swap
                        // keys[16] goes to right and keys[17] goes to left. These are the only
                        // keys not used inside the sixteen rounds.
                        state.right = state.right xor keys[16]
                        state.left = state.left xor keys[17]
                        // ushr keeps the high 16 bits without sign fill, so each half splits back
                        // into exactly two chars.
                        block[0] = (state.left ushr 16).toChar()
                        block[1] = state.left.toChar()
                        block[2] = (state.right ushr 16).toChar()
                        block[3] = state.right.toChar()
                        // Undoes the reversal made before the rounds.
                        IntArrayUtils.reverse(keys)
                        // Block n writes chars 2n to 2n+3, so the decoded output holds twice as
                        // many chars as encoded holds ints.
                        decoded[state.index * 2] = block[0]
                        decoded[state.index * 2 + 1] = block[1]
                        decoded[state.index * 2 + 2] = block[2]
                        decoded[state.index * 2 + 3] = block[3]
                        try {
                            // Helper id -286704317 receives the state twice and is what moves
                            // state.index forward. Without it the while loop would not end.
                            var method: Any? = MethodLookup.find(-286704317)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    24 - (ViewConfiguration.getTapTimeout() shr 16),
                                    5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    ((android.os.Process.myPid() shr 22) + 10249).toChar(),
                                    1350916317, false,
                                    "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Only the first `length` chars are kept. length must not exceed decoded.size.
                    val text = String(decoded, 0, length)
                    val step = textRoundOut + 13
                    textRoundIn = step % 128
                    // textRoundOut is never written in the shown code, so step is 1 + 13 = 14.
                    // That is even, and the NullPointerException branch is not taken.
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    out[0] = text
                }

                // Builds the name of a reflectively resolved helper method.
                private fun textLookupName(i: Int, i1: Int, i2: Int): String {
                    // Produces a name of i*3+1 bytes. The first byte is i1+100, and each later
                    // byte adds the next table entry to the previous value. With i=0, as in every
                    // call here, the loop returns after the first byte.
                    val table = textNameBytes
                    val last = i * 3
                    var value = i1 + 100
                    var index = 4 - i2 * 4
                    val bytes = ByteArray(last + 1)
                    var position = 0
                    // This adjustment runs only when the table is null, before the first byte is
                    // written.
                    if (table == null) {
                        value += index
                        index++
                    }
                    // Each pass writes the current value as a byte, then returns once the last
                    // position is filled.
                    while (true) {
                        bytes[position] = value.toByte()
                        val next = position + 1
                        if (position == last) {
                            // The String(byte[], int) constructor takes the second argument as the
                            // high byte, so each byte becomes a char from 0 to 255.
                            return java.lang.String(bytes, 0).toString()
                        }
                        // Only reached for names longer than one byte. It needs a non-null table
                        // with an entry at each index used.
                        value = table!![index] + value
                        index++
                        position = next
                    }
                }
            }
        }
    }

    companion object {
        /**
         * State for decodeString and lookupName. stringKey is passed unchanged to the combining
         * helper for every char.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private var stringRoundIn = 0
        private var stringRoundOut = 1
        private var stringTable = charArrayOf()
        /**
         * A var, but it is only read in the shown code. Changing it changes every string
         * decodeString produces.
         */
        private var stringKey = 4062590254657435157L

        private val payNameBytes: ByteArray? = byteArrayOf()
        private var payRoundIn = 0
        private var payRoundOut = 1
        private var payStringTable = charArrayOf()
        private var payStringKey = 8136553965949122391L

        /**
         * The four char keys drive the two mixing steps of each decodeConfirmString round: the mix
         * keys are folded into the shifted term, and the round keys go to the helper.
         */
        private val confirmNameBytes: ByteArray? = byteArrayOf()
        private var confirmRoundIn = 0
        private var confirmRoundOut = 1
        private var secondMixKey = '\udd3d'
        private var secondRoundKey = '\u8dc4'
        private var firstMixKey = '\u4a31'
        private var firstRoundKey = '\u237b'

        // Decodes an encoded string through reflectively resolved helpers.
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // counter.index is both the loop position and the helper's shared state. Only the
            // reflective advance call moves it.
            val counter = CounterHolder()
            val values = LongArray(length)
            counter.index = 0
            // First pass: each encoded char becomes a Long through two helper calls and is stored
            // in values at its position.
            while (counter.index < length) {
                val step = stringRoundIn + 117
                stringRoundOut = step % 128
                val position = counter.index
                // Reads the table from offset onward. offset + length must stay within
                // stringTable.
                val encoded = stringTable[offset + position]
                val first: Long
                try {
                    var method: Any? = MethodLookup.find(-723015336)
                    if (method == null) {
                        val lookupIndex = KeyEvent.getModifierMetaStateMask().toByte() + 113
                        val lookupSize = 6 - TextUtils.getCapsMode("", 0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val lookupChar = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        method = MethodLookup.resolve(
                            lookupIndex, lookupSize, lookupChar, 1787546822, false,
                            lookupName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The first helper turns the char code into a Long.
                    first = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second: Long
                try {
                    var method: Any? = MethodLookup.find(-1106379734)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            535 - (android.os.Process.myPid() shr 22),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            6396340, false,
                            lookupName(1, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // The second helper combines that Long with the position, stringKey and the
                    // caller's key char, so equal encoded chars decode differently at different
                    // positions.
                    second = (method as Method).invoke(null, first, position.toLong(), stringKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = second
                try {
                    // Helper -1087935850 is given the counter twice and advances counter.index.
                    // Both loops depend on it to finish.
                    var method: Any? = MethodLookup.find(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.MeasureSpec.getSize(0) + 414,
                            (KeyEvent.getMaxKeyCode() shr 16) + 10,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            21696264, false,
                            lookupName(2, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: the index is reset and the stored Longs are narrowed to chars.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                val step = stringRoundIn + 23
                stringRoundOut = step % 128
                // toInt().toChar() keeps only the low 16 bits of each Long.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.find(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionGroup(0L) + 414,
                            TextUtils.getOffsetAfter("", 0) + 10,
                            View.MeasureSpec.getSize(0).toChar(),
                            21696264, false,
                            lookupName(2, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result always has exactly `length` chars. A length of 0 gives an empty string.
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun lookupName(s: Int, b: Int, s1: Int): String {
            // With s1=0 the name is one byte long, and its value is s*2+105. The three calls
            // above, with s = 0, 1 and 2, give 105, 107 and 109.
            var value = s * 2 + 105
            var index = 3 - b * 3
            val length = 1 - s1 * 2
            val table = nameBytes
            val bytes = ByteArray(length)
            var position = 0
            // Runs only when nameBytes is null. It then replaces the starting value, using index
            // and length.
            if (table == null) {
                value = index + -length
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                // For a one-byte name this returns right after the first write, so the table is
                // never read.
                if (++position == length) {
                    return java.lang.String(bytes, 0).toString()
                }
                // Each later byte is the previous value minus the table entry. index has already
                // been incremented at the top of the loop.
                value += -table!![index]
            }
        }

        // Decodes an encoded string used by the pay flow.
        private fun decodePayString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // Follows the same two-pass plan as decodeString, with the same helper ids and names,
            // but uses payStringTable, payStringKey and the pay counters.
            val counter = CounterHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                // payRoundIn starts at 0, so on the first call step is 35. That is odd, so the
                // first entry read uses offset + position.
                val step = payRoundIn + 35
                payRoundOut = step % 128
                val position = counter.index
                // This branch reads the table at offset * position. Its parity test depends on the
                // counters left behind by earlier calls.
                if (step % 2 == 0) {
                    val encoded = payStringTable[offset * position]
                    val first: Long
                    try {
                        var method: Any? = MethodLookup.find(-723015336)
                        if (method == null) {
                            val lookupIndex = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 112
                            val minVolume = AudioTrack.getMinVolume()
                            val lookupSize = 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val lookupChar = (TextUtils.indexOf("", '0') + 1).toChar()
                            method = MethodLookup.resolve(
                                lookupIndex, lookupSize, lookupChar, 1787546822, false,
                                payLookupName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        first = (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val second: Long
                    try {
                        var method: Any? = MethodLookup.find(-1106379734)
                        if (method == null) {
                            val lookupIndex = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 535
                            val lookupSize = ExpandableListView.getPackedPositionChild(0L) + 4
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val lookupChar = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                            method = MethodLookup.resolve(
                                lookupIndex, lookupSize, lookupChar, 6396340, false,
                                payLookupName(0, 0, 1),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        second = (method as Method).invoke(null, first, position.toLong(), payStringKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = second
                    try {
                        var method: Any? = MethodLookup.find(-1087935850)
                        if (method == null) {
                            val lookupIndex = (ViewConfiguration.getJumpTapTimeout() shr 16) + 414
                            val lookupSize = KeyEvent.getDeadChar(0, 0) + 10
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val lookupChar = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            method = MethodLookup.resolve(
                                lookupIndex, lookupSize, lookupChar, 21696264, false,
                                payLookupName(0, 0, 2), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                // offset + position must stay inside payStringTable for every position below
                // length.
                val encoded = payStringTable[offset + position]
                val first: Long
                try {
                    var method: Any? = MethodLookup.find(-723015336)
                    if (method == null) {
                        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val lookupIndex = (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 113
                        val lookupSize = 6 - View.getDefaultSize(0, 0)
                        val lookupChar = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        method = MethodLookup.resolve(
                            lookupIndex, lookupSize, lookupChar, 1787546822, false,
                            payLookupName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    first = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second: Long
                try {
                    var method: Any? = MethodLookup.find(-1106379734)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val lookupIndex =
                            536 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val lookupSize = View.resolveSizeAndState(0, 0, 0) + 3
                        val lookupChar = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                        method = MethodLookup.resolve(
                            lookupIndex, lookupSize, lookupChar, 6396340, false,
                            payLookupName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // The caller's key char and payStringKey make this result differ from
                    // decodeString's output for the same table char.
                    second = (method as Method).invoke(null, first, position.toLong(), payStringKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = second
                try {
                    var method: Any? = MethodLookup.find(-1087935850)
                    if (method == null) {
                        val lookupIndex = 414 - KeyEvent.getDeadChar(0, 0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val lookupSize =
                            11 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                        val lookupChar = KeyEvent.normalizeMetaState(0).toChar()
                        method = MethodLookup.resolve(
                            lookupIndex, lookupSize, lookupChar, 21696264, false,
                            payLookupName(0, 0, 2), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This loop updates payRoundIn from payRoundOut, which changes the step that the next
            // call starts from. For example, after a first call (35 + 81) % 128 = 116.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                val step = payRoundOut + 81
                payRoundIn = step % 128
                // Keeps the low 16 bits of each stored Long, as decodeString does.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.find(-1087935850)
                    if (method == null) {
                        val lookupIndex = (ViewConfiguration.getPressedStateDuration() shr 16) + 414
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val lookupSize = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10
                        val lookupChar = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        method = MethodLookup.resolve(
                            lookupIndex, lookupSize, lookupChar, 21696264, false,
                            payLookupName(0, 0, 2), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved helper method for the pay flow.
        private fun payLookupName(b: Int, i: Int, b1: Int): String {
            // With b=0 the name is one byte, b1*2+105. The calls above use b1 = 0, 1 and 2, giving
            // 105, 107 and 109, the same values lookupName produces.
            var index = 3 - i * 2
            val table = payNameBytes
            var value = b1 * 2 + 105
            val length = 1 - b * 3
            val bytes = ByteArray(length)
            var position = 0
            if (table == null) {
                value = index + length
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (++position == length) {
                    return java.lang.String(bytes, 0).toString()
                }
                value = table!![index] + value
            }
        }

        // Decodes an encoded string used by the confirm flow, two chars per block.
        private fun decodeConfirmString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // holder.index is advanced only by the helper at the end of each block. decoded is as
            // long as encoded, so encoded must have an even size.
            val holder = IntHolder()
            val decoded = CharArray(encoded.size)
            holder.index = 0
            val block = CharArray(2)
            while (holder.index < encoded.size) {
                // confirmRoundIn is not written in the shown code, so step is 87. That is odd, and
                // the block takes two consecutive chars from encoded.
                val step = confirmRoundIn + 87
                confirmRoundOut = step % 128
                if (step % 2 == 0) {
                    block[1] = encoded[holder.index]
                    block[0] = encoded[holder.index]
                } else {
                    block[0] = encoded[holder.index]
                    block[1] = encoded[holder.index + 1]
                }
                // sum starts at 58224 and drops by 40503 each round. After 16 rounds it is 58224 -
                // 648048 = -589824, which is still within Int range.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val innerStep = confirmRoundIn + 19
                    confirmRoundOut = innerStep % 128
                    val right = block[1]
                    val left = block[0]
                    // The left char plus sum is xor-ed with left shifted by 4 plus the low 16 bits
                    // of firstMixKey xor a fixed constant. A helper then receives this together
                    // with left >>> 5.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val roundKey = firstRoundKey
                    val newRight: Char
                    try {
                        var method: Any? = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val lookupIndex = Drawable.resolveOpacity(0, 0) + 392
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val lookupSize =
                                11 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                            val lookupChar = (52783 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            method = MethodLookup.resolve(
                                lookupIndex, lookupSize, lookupChar, 742145991, false,
                                confirmLookupName(-1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // The helper combines the old right, both mixed terms and firstRoundKey
                        // into the new right char. A non-Char return fails the cast.
                        newRight = (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, roundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right is written back before the left half is mixed, so the second
                    // step uses it.
                    block[1] = newRight
                    val current = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondKey = secondRoundKey
                    val newLeft: Char
                    try {
                        var method: Any? = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val lookupIndex = 392 - Color.alpha(0)
                            val complexFloat = TypedValue.complexToFloat(0)
                            val lookupSize =
                                10 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
                            val lookupChar = (View.resolveSize(0, 0) + 52783).toChar()
                            method = MethodLookup.resolve(
                                lookupIndex, lookupSize, lookupChar, 742145991, false,
                                confirmLookupName(-1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newLeft = (method as Method).invoke(null, current.code, mixedRight, shiftedRight, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // sum changes only after both halves are updated, so both steps in a round use
                    // the same sum.
                    sum -= 40503
                    round++
                }
                // Each block writes back to the same two positions it read from.
                decoded[holder.index] = block[0]
                decoded[holder.index + 1] = block[1]
                try {
                    // Helper 874239138 receives the holder twice and advances holder.index.
                    // Without it the loop would not end.
                    var method: Any? = MethodLookup.find(874239138)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val lookupIndex = 408 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val lookupSize = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val lookupChar = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        method = MethodLookup.resolve(
                            lookupIndex, lookupSize, lookupChar, -1971867332, false,
                            confirmLookupName(-1, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first `length` chars. length must not exceed encoded.size.
            out[0] = String(decoded, 0, length)
        }

        // Builds the name of a reflectively resolved helper method for the confirm flow.
        private fun confirmLookupName(i: Int, b: Int, s: Int): String {
            // With b=0 the name is one byte, s*3+118. The calls above use s = 0 and s = 1, giving
            // 118 and 121.
            val table = confirmNameBytes
            var value = s * 3 + 118
            var index = i + 4
            val last = b * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            if (table == null) {
                value = index + last
            }
            // The byte is written before the last-position test, so a one-byte name returns
            // without reading the table.
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                position++
                index++
                value += table!![index]
            }
        }
    }
}
