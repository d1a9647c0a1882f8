/*
 * Runs the review-and-pay step of a franchise payment: payFranchise submits the payment, then
 * either waits for an OTP or goes straight to one of two confirm calls, chosen by a flag on model.
 * The submit response is stored in objPaySubmitFranchisePayment, and getOclString reads it while
 * building the confirm request, so a confirm can only follow a successful submit. A confirm that
 * succeeds is sent to the UI through channel as Events.PaymentSuccess, and failures go to
 * sendErrorEvent. Several request strings are rebuilt at run time by decoder routines that fetch
 * helper methods through MethodLookup and call them reflectively.
 */
package app.com.brd.ui.payment.franchisepayment.reviewpay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.paymentsmodels.ObjPaySubmitFranchisePayment
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.franchisepayment.custommodels.FranchiseModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import java.util.UUID
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import reflect.DecodeState
import reflect.MethodLookup

/**
 * savedStateHandle must hold a FranchiseModel under the decoded key, or the !! on model throws
 * while the view model is being constructed.
 */
class FranchiseReviewPaymentViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Set only when a submit response reports success. getOclString dereferences it with !!, so a
     * confirm that runs before any successful submit throws.
     */
    private var objPaySubmitFranchisePayment: ObjPaySubmitFranchisePayment? = null
    /**
     * Created once for each view model instance and passed to both confirm calls, so re-entering
     * an OTP or resending it from the same screen reuses the same id.
     */
    private val guid: String = UUID.randomUUID().toString()
    /**
     * Read once at construction. Every request below takes its ids, amount and nick from this
     * single object.
     */
    val model = savedStateHandle.get<FranchiseModel>(
        decodeString(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf())
    )!!
    /**
     * The repository is built on the first payment call, not at construction.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }
    /**
     * A Channel built with no arguments is a rendezvous channel, so send suspends until the
     * collector of channel takes the event. receiveAsFlow hands each event to exactly one
     * collector.
     */
    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    /**
     * sendEvent is false only when called from resendOtp, so a resend does not emit OTPGenerated a
     * second time. When no OTP is needed, the confirm step runs whatever sendEvent is.
     */
    fun payFranchise(
        sendEvent: Boolean = true
    ) {
        vmScopeLaunch {
            // Hidden again at the start of the Success branch. The Error branch only calls
            // sendErrorEvent.
            showLoader()
            // Every !! argument is checked before the request is made, so a null TempAccount or
            // model.item field throws inside the coroutine and the repository is never called.
            when (val paySubmitResult = repoPay.payFranchise(
                    model.item.accessKey!!,
                    model.franchiseId,
                    TempAccount.accountHolderName!!,
                    TempAccount.accountNumberDefault!!,
                    model.amount,
                    PayFranchiseText.decode(SystemClock.elapsedRealtimeNanos().sign + 43960, charArrayOf()),
                    TempAccount.defaultAccountId!!,
                    model.item.consumerNo!!,
                    model.item.nick!!,
                    model.item.companyName!!,
                    model.franchiseData!!.outiMandatoryField
                        ?: PayFranchiseText.decode(
                            15313 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            charArrayOf('\ub807')
                        ),
                    model.depositSlipNumber,
                    PayFranchiseText.decode(
                        TextUtils.getOffsetBefore("", 0) + 48523,
                        charArrayOf('\ub870', '\u05ed')
                    )
                )) {
                is Result.Error -> {
                    // A transport or repository failure ends the flow here, and nothing is stored
                    // for a later confirm.
                    sendErrorEvent(paySubmitResult.error)
                }
                is Result.Success -> {
                    hideLoader()

                    val tempData = paySubmitResult.data

                    // A Success result can still carry a failed response. That case goes to the
                    // else branch with the server's confirm message.
                    if (tempData.response.isSuccessful()) {
                        // Kept so that getOclString can build the confirm payload from its outOCL
                        // block. A later resend overwrites it with the newer response.
                        objPaySubmitFranchisePayment = tempData

                        // isOtpRequired is compared with a decoded string. On a match the flow
                        // stops here and continues only when the UI calls onOtpEntered.
                        if (tempData.isOtpRequired == PayFranchiseText.decode(
                                TextUtils.indexOf("", '0') + 15314,
                                charArrayOf('\ub807')
                            )
                        ) {
                            if (sendEvent) {
                                // Sent on the base channel, not on _channel, so the OTP prompt and
                                // the payment success event reach the UI by separate paths.
                                baseEventsChannel.send(BaseViewModel.BaseEvent.OTPGenerated)
                            }
                        } else if (!model.isFaujiFertilizerCoPayment) {
                            // With no OTP required, confirmation follows at once with the default
                            // empty otp.
                            payConfirmSubmitFranchise()
                        } else {
                            // The same immediate confirmation, but through the overload request,
                            // which also carries an extra decoded string and model.paymentType.
                            payConfirmSubmitFranchiseOverLoad()
                        }
                    } else {
                        // The server's message is passed on as given, with no fallback text.
                        sendErrorEvent(tempData.outLblReturnConfirmMessage)
                    }
                }
            }
        }
    }

    /**
     * Sends the user's OTP to the same confirm variant that payFranchise would pick, using the
     * same flag, so the two stay consistent. It depends on a successful submit having stored
     * objPaySubmitFranchisePayment first.
     */
    fun onOtpEntered(otp: String) {
        if (!model.isFaujiFertilizerCoPayment) {
            payConfirmSubmitFranchise(otp)
        } else {
            payConfirmSubmitFranchiseOverLoad(otp)
        }
    }

    /**
     * Runs the whole submit again rather than a separate resend call. If the new response no
     * longer requires an OTP, the payment is confirmed right away.
     */
    fun resendOtp() {
        payFranchise(false)
    }

    /**
     * Confirms the payment submitted earlier. otp is empty when the server did not ask for one.
     * The request mixes model.item ids, TempAccount details, three decoded strings, the
     * getOclString payload and guid.
     */
    private fun payConfirmSubmitFranchise(
        otp: String = ""
    ) {
        vmScopeLaunch {
            showLoader()
            // registeredConsumersId is sent in two argument positions. The ids and amount pass
            // through trimDot before sending, while model.comment and depositSlipNumber are sent
            // as they are.
            when (val paymentSubmitResult = repoPay.payConfirmSubmitFranchisePayment(
                    ConfirmText.decode(26800 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()),
                    model.item.accessKey!!,
                    ConfirmText.decode(ImageFormat.getBitsPerPixel(0) + 58058, charArrayOf('\ucbcd', '\u2912')),
                    model.item.ttId!!.trimDot(),
                    model.item.registeredConsumersId!!.trimDot(),
                    model.item.billId!!.trimDot(),
                    model.item.registeredConsumersId.trimDot(),
                    model.item.nick!!,
                    TempAccount.payAnyOneAccountId!!,
                    TempAccount.accountHolderName!!,
                    TempAccount.accountNumberDefault!!,
                    model.amount.trimDot(),
                    model.comment,
                    TempAccount.baseCCYPayee!!,
                    ConfirmText.decode(Color.argb(0, 0, 0, 0) + 58057, charArrayOf('\ucbcd', '\u2912')),
                    model.franchiseData!!.outstrMandatoryFieldId!!,
                    model.depositSlipNumber,
                    getOclString(),
                    otp,
                    guid
                )) {
                is Result.Error -> {
                    // As in payFranchise, a failure only reports the error and sends no event on
                    // _channel.
                    sendErrorEvent(paymentSubmitResult.error)
                }
                is Result.Success -> {
                    hideLoader()

                    val tempData = paymentSubmitResult.data

                    // Success is judged only by response.isSuccessful(), the same check the submit
                    // step uses.
                    if (tempData.response.isSuccessful()) {
                        // Suspends until the UI collects the event, because _channel has no
                        // buffer. The success model reuses the account holder, the default
                        // account, model.item.nick, franchiseId and the untrimmed amount.
                        _channel.send(
                            Events.PaymentSuccess(
                                PaymentSuccessDialogFragment.Model(
                                    paidFromName = TempAccount.accountHolderName!!,
                                    paidFromAccountNumber = TempAccount.accountNumberDefault!!,
                                    paidToName = model.item.nick,
                                    paidToAccountNumber = model.franchiseId,
                                    amountSent = model.amount,
                                )
                            )
                        )
                    } else {
                        // A null strReturnMessage becomes an empty error message.
                        sendErrorEvent(tempData.strReturnMessage ?: "")
                    }
                }
            }
        }
    }

    /**
     * Takes the same arguments as payConfirmSubmitFranchise in the same order, plus one more
     * decoded string and model.paymentType at the end, and calls the repository's overload
     * endpoint. Result handling matches the other confirm step.
     */
    private fun payConfirmSubmitFranchiseOverLoad(
        otp: String = ""
    ) {
        vmScopeLaunch {
            showLoader()
            // The decoded strings here come from OverLoadText, which takes five seed values for
            // each string instead of the seed and char array that ConfirmText uses.
            when (val paymentSubmitResult =
                repoPay.payConfirmSubmitFranchisePaymentOverLoad(
                    OverLoadText.decode(
                        -23 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        signOf(PointF.length(0.0f, 0.0f)) - 199202155,
                        (-75 - TextUtils.indexOf("", "", 0, 0)).toShort(),
                        ((ViewConfiguration.getPressedStateDuration() shr 16) - 113).toByte(),
                        1362468838 - View.getDefaultSize(0, 0)
                    ),
                    model.item.accessKey!!,
                    OverLoadText.decode(
                        -25 - KeyEvent.normalizeMetaState(0),
                        -199202152 - KeyEvent.keyCodeFromString(""),
                        (54 - signOf(ViewConfiguration.getScrollFriction())).toShort(),
                        (Color.green(0) + 70).toByte(),
                        1362468859 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    ),
                    model.item.ttId!!.trimDot(),
                    model.item.registeredConsumersId!!.trimDot(),
                    model.item.billId!!.trimDot(),
                    model.item.registeredConsumersId.trimDot(),
                    model.item.nick!!,
                    TempAccount.payAnyOneAccountId!!,
                    TempAccount.accountHolderName!!,
                    TempAccount.accountNumberDefault!!,
                    model.amount.trimDot(),
                    model.comment,
                    TempAccount.baseCCYPayee!!,
                    OverLoadText.decode(
                        TextUtils.indexOf("", "", 0) - 25,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 199202152,
                        (53 - Color.blue(0)).toShort(),
                        (70 - TextUtils.getOffsetBefore("", 0)).toByte(),
                        View.combineMeasuredStates(0, 0) + 1362468859
                    ),
                    model.franchiseData!!.outstrMandatoryFieldId!!,
                    model.depositSlipNumber,
                    getOclString(),
                    otp,
                    guid,
                    OverLoadText.decode(
                        Color.green(0) - 26,
                        Color.blue(0) - 199202151,
                        ((ViewConfiguration.getScrollBarSize() shr 8) - 114).toShort(),
                        (android.os.Process.getElapsedCpuTime().sign - 78).toByte(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1362468840
                    ),
                    model.paymentType
                )) {
                is Result.Error -> {
                    // The error path matches payConfirmSubmitFranchise, so the UI cannot tell
                    // which variant failed.
                    sendErrorEvent(paymentSubmitResult.error)
                }
                is Result.Success -> {
                    // The loader is hidden before the response is examined, so it also goes away
                    // when the server reports a business failure.
                    hideLoader()
                    val tempData = paymentSubmitResult.data
                    // Success emits the same PaymentSuccess model as the other variant.
                    if (tempData.response.isSuccessful()) {
                        _channel.send(
                            Events.PaymentSuccess(
                                PaymentSuccessDialogFragment.Model(
                                    paidFromName = TempAccount.accountHolderName!!,
                                    paidFromAccountNumber = TempAccount.accountNumberDefault!!,
                                    paidToName = model.item.nick,
                                    paidToAccountNumber = model.franchiseId,
                                    amountSent = model.amount,
                                )
                            )
                        )
                    } else {
                        sendErrorEvent(tempData.strReturnMessage ?: "")
                    }
                }
            }
        }
    }

    /**
     * Joins twelve fields of the stored outOCL block in a fixed order and puts the decoded
     * separator after each one, so the result ends with a separator. For example, with separator
     * S, fields a and b would give aSbS. A field that is null would appear as the text null,
     * because of the string template.
     */
    private fun getOclString(): String {
        val separator = decodeString(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf())
        // Throws if no successful submit has stored a response, or if that response has no outOCL.
        return objPaySubmitFranchisePayment!!.outOCL!!.run {
            mutableListOf(
                lblAmount, lblActNum, lblActTitle, lblTransactionType, lblBeniActTitle, lblBeniActNo, lblTransCharges, regAccount,
                lblComments, referralURL, nick, tcAccessKey
            ).joinToString("") { "$it$separator" }
        }
    }

    /**
     * The UI receives only PaymentSuccess here. OTP prompts and errors come through the base view
     * model's own channel.
     */
    sealed class Events {
        data class PaymentSuccess(val model: PaymentSuccessDialogFragment.Model) : Events()
    }

    companion object {
        /**
         * Enters decodeString twice: xored with a fixed constant to form the permute key, and
         * passed as it is to the per-character method.
         */
        private const val STRING_KEY = 3027913099416940998L
        /**
         * Empty array. lookupName reads from it only when its length argument makes the loop run
         * past the first byte.
         */
        private val lookupNameBytes = byteArrayOf()

        // Decodes an encrypted string; every character is unmixed through a reflectively resolved method.
        internal fun decodeString(seed: Int, data: CharArray): String {
            // The permuter carries position and offset. The reflective step method below receives
            // it as both arguments and updates it.
            val permuter = CharPermuter()
            // The first four chars of the permuted array act as a repeating key for the rest of
            // the array and are cut off at the end.
            val chars = CharPermuter.permute(STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), data, seed)
            permuter.position = 4
            while (permuter.position < chars.size) {
                permuter.offset = permuter.position - 4
                val position = permuter.position
                // Each char from index 4 on is xored with one of the four key chars, chosen by
                // position % 4. For example, position 9 uses key char 1.
                val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
                val offset = permuter.offset.toLong()
                chars[position] = try {
                    // Resolved methods are cached under a fixed integer key. A miss calls
                    // MethodLookup.resolve, and later calls find the cached method.
                    var method = MethodLookup.findCached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", "") + 106,
                            6 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 53785).toChar(),
                            1294041955,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, STRING_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause gives callers the original
                    // exception.
                    throw e.cause ?: e
                }
                try {
                    // The loop increments nothing itself. It ends only when this call moves
                    // permuter.position forward.
                    var method = MethodLookup.findCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.combineMeasuredStates(0, 0) + 60,
                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ExpandableListView.getPackedPositionGroup(0L) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars. Interning returns the shared pooled instance for equal
            // decoded strings.
            return String(chars, 4, chars.size - 4).intern()
        }

        // Builds the name passed to the method lookup.
        private fun lookupName(first: Int, second: Int, third: Int): String {
            // The first byte is 67 - third * 3, so lookupName(0, 0, 0) starts with char code 67.
            var value = 67 - third * 3
            val lengthOffset = second * 3
            var index = first * 3 + 4
            // With second 0, the array holds one byte and last is 0, so the loop returns on its
            // first pass without reading lookupNameBytes.
            val bytes = ByteArray(1 - lengthOffset)
            val last = 0 - lengthOffset
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return asciiString(bytes)
                }
                // Each further byte is the previous value plus the next delta from
                // lookupNameBytes, starting at index first * 3 + 4.
                value += lookupNameBytes[index]
                index++
                position = next
            }
        }
    }

    // Strings used while submitting the franchise payment.
    private object PayFranchiseText {
        /**
         * Combined with a fixed constant by xor, and applied to every value returned by the
         * per-character method.
         */
        private const val KEY = 276111713058696401L

        /**
         * Works in two passes over data. The first maps each encoded char through a reflective
         * method that reads counter, then xors the result with the derived key. The second narrows
         * each value to a char. Empty data skips both loops and returns an empty string.
         */
        fun decode(seed: Int, data: CharArray): String {
            val counter = CounterHolder()
            // The seed is stored on counter, where the reflective method can read it along with
            // the current index.
            counter.seed = seed
            val length = data.size
            // Values are held as Long until the second pass because the reflective method returns
            // a Long.
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < data.size) {
                val index = counter.index
                val encoded = data[counter.index]
                val value = try {
                    var method = MethodLookup.findCached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            35 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                            (SystemClock.elapsedRealtime().sign + 36909).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, counter, counter) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses index, captured before the call, in case the reflective method has changed
                // counter.index.
                values[index] = value xor (KEY xor 0x2513b1a0286094e7L)
                // counter.index is advanced only by this reflective call, so the loop depends on
                // it to end.
                try {
                    var method = MethodLookup.findCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 30,
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            Color.red(0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the shared counter and walks it through the same step method
            // again.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < data.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    var method = MethodLookup.findCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - signOf(AudioTrack.getMinVolume()),
                            6 - TextUtils.getOffsetAfter("", 0),
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Interned, so each decoded string shares one pooled instance.
            return String(chars).intern()
        }
    }

    // Strings used while confirming the franchise payment.
    private object ConfirmText {
        /**
         * The same algorithm as PayFranchiseText.decode, differing only in this key, so a given
         * seed and data pair decodes differently in each object.
         */
        private const val KEY = 8108851388309462892L

        /**
         * Runs the same two passes as PayFranchiseText.decode, and the resolve arguments are
         * computed from different platform calls. Empty data returns an empty string.
         */
        fun decode(seed: Int, data: CharArray): String {
            val counter = CounterHolder()
            counter.seed = seed
            val length = data.size
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < data.size) {
                val index = counter.index
                val encoded = data[counter.index]
                val value = try {
                    var method = MethodLookup.findCached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.getOffsetBefore("", 0) + 36,
                            6 - Color.blue(0),
                            (ExpandableListView.getPackedPositionForChild(0, 0).sign + 36911).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, counter, counter) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses the same fixed xor constant as PayFranchiseText with this object's KEY.
                values[index] = value xor (KEY xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodLookup.findCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - Color.argb(0, 0, 0, 0),
                            TextUtils.indexOf("", "") + 6,
                            Color.green(0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < data.size) {
                // The second pass narrows each Long to its low 16 bits before forming the string.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    var method = MethodLookup.findCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            signOf(AudioTrack.getMinVolume()) + 6,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars).intern()
        }
    }

    // Strings used while confirming the franchise payment through the overload call.
    private object OverLoadText {
        /**
         * Every table entry and the INDEX_KEY and LENGTH_KEY adjustments are xored with this key
         * before use.
         */
        private const val KEY = 0x2b0eaabdaf2d6d33L
        private const val INDEX_KEY = -1527580502
        private const val LENGTH_KEY = -1355977432
        private const val CHAR_KEY = 31919480
        private val shortTable: ShortArray? = null
        private val byteTable: ByteArray? = byteArrayOf()
        private val lookupNameBytes = byteArrayOf()

        /**
         * The length comes from a reflective call on lengthSeed. A result of -1 means the length
         * is read from a table instead. The first char comes from another reflective call. Each
         * later char is the previous char plus ((tableValue + shift) xor mask), with the table
         * read backward from state.cursor.
         */
        fun decode(lengthSeed: Int, indexSeed: Int, shift: Short, mask: Byte, charSeed: Int): String {
            val state = DecodeState()
            val builder = StringBuilder()
            var length = try {
                var method = MethodLookup.findCached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(
                        TextUtils.indexOf("", '0', 0) + 185,
                        6 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(),
                        436898351,
                        false,
                        lookupName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, lengthSeed, LENGTH_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable is 1 when the length came from a table. It is also added to the starting
            // cursor below.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // When byteTable is present, a transformed copy is made one byte at a time through
                // a reflective method.
                var bytes = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = try {
                            var method = MethodLookup.findCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    345 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                    6 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, bytes[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // The byte table is preferred. Without it the length comes from shortTable,
                // indexed directly from indexSeed plus the decoded INDEX_KEY.
                if (bytes != null) {
                    val index = try {
                        var method = MethodLookup.findCached(-1536757839)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                184 - View.resolveSizeAndState(0, 0, 0),
                                6 - Drawable.resolveOpacity(0, 0),
                                View.MeasureSpec.getMode(0).toChar(),
                                436898351,
                                false,
                                lookupName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, indexSeed, INDEX_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Narrowing to Byte twice keeps the length in -128..127. The sum is truncated
                    // to a byte before it becomes an Int.
                    length = ((byteTable!![index].toLong() xor KEY).toInt().toByte()
                            + (LENGTH_KEY.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    // The Short variant works the same way and keeps the length in -32768..32767.
                    length = ((shortTable!![indexSeed + (INDEX_KEY.toLong() xor KEY).toInt()].toLong() xor KEY)
                        .toInt().toShort() + (LENGTH_KEY.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding, and an empty builder is returned.
            if (length > 0) {
                // The cursor starts at the far end of this string's entries. Each later char
                // decrements it, so entries are read in reverse.
                state.cursor = indexSeed + length - 2 + (INDEX_KEY.toLong() xor KEY).toInt() + fromTable
                // The reflective call fills state.current from charSeed and CHAR_KEY and returns
                // the builder, which is why its result is cast to StringBuilder.
                val first = try {
                    var method = MethodLookup.findCached(1851659315)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", "", 0) + 142,
                            6 - TextUtils.getTrimmedLength(""),
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 28755).toChar(),
                            -802000467,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, charSeed, CHAR_KEY, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(state.current)
                // The chain starts here: every later char is an offset from the one before it.
                state.previous = state.current
                // This copy is used only to decide, by being non-null, whether the loop reads
                // byteTable or shortTable.
                var bytes = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = (bytes[i].toLong() xor KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                // count starts at 1 because the first char has already been appended.
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value = (byteTable!![state.cursor--].toLong() xor KEY).toInt().toByte()
                        // For example, previous code 65, value 3, shift 2 and mask 1 give (3 + 2)
                        // xor 1 = 4, so the next char code is 69. The sum is truncated to a byte
                        // before the xor.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.cursor--].toLong() xor KEY).toInt().toShort()
                        // In the Short path the same sum is truncated to 16 bits before the xor,
                        // so larger offsets survive.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Interned, so equal decoded strings share one instance.
            return builder.toString().intern()
        }

        // Builds the name passed to the method lookup.
        private fun lookupName(first: Int, second: Int, third: Int): String {
            // With second 0, the array holds one byte and the loop returns at once. The call
            // lookupName(0, 0, 1) in decode yields a single char with code 110 - 2 = 108.
            val lengthOffset = second * 4
            var value = 110 - third * 2
            var index = 4 - first * 4
            val bytes = ByteArray(1 - lengthOffset)
            val last = 0 - lengthOffset
            var position = 0
            while (true) {
                // Beyond the first byte, each value is the previous one minus the next entry of
                // lookupNameBytes, starting at index 4 - first * 4.
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                position++
                val step = lookupNameBytes[index]
                index++
                value = -step + value
            }
        }
    }

}

// Same as java.lang.String(bytes, 0): each byte becomes a char with a zero high byte.
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

/**
 * NaN fails both comparisons and gives -1. Both 0.0f and -0.0f give 0.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * The same rule for Double: NaN gives -1, and either zero gives 0.
 */
private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
