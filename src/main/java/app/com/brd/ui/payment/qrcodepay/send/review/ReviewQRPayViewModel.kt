/*
 * Drives the review step of a QR payment: it reads the payment model once from saved state and
 * chooses a flow from the model's strType. Depending on that type it either submits a P2P transfer
 * at once, or requests an OTP first and submits the matching transaction after the code arrives.
 * The screen calls onProceedToPayClicked first, which may set the two OTP keys and request an OTP,
 * and then onOTPReceived with the code. Every submit and OTP request shows a loader, calls a
 * repository, hides the loader when the call returns Success, and then sends either a success
 * event or an error event. The companion holds private decoders that build the string keys and
 * arguments for these calls; each loops through a cursor object whose step methods come from
 * MethodRegistry and are invoked by reflection.
 */
package app.com.brd.ui.payment.qrcodepay.send.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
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
import app.com.brd.data.repo.QRRepo
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.com.brd.utils.MasterQRDecoder
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.vmScopeLaunch
import decoding.ChainCursor
import decoding.LongCursor
import decoding.MethodRegistry
import decoding.PairCursor
import decoding.SeededCursor
import decoding.TableCursor
import decoding.XorCursor
import java.lang.reflect.Method

/**
 * The SavedStateHandle is used only while the object is built, to read the payment model, and is
 * not kept as a field.
 */
class ReviewQRPayViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    //region Properties
    private val repoOTP: OTPRepoImpl by lazy { OTPRepoImpl() }
    /**
     * QRRepo is an object, so this lazy property holds that single instance rather than creating a
     * new repository.
     */
    private val repoQR: QRRepo by lazy { QRRepo }

    /**
     * The !! makes construction fail with a NullPointerException when no model is stored under the
     * decoded key. The value never changes afterwards, and every flow below reads this field
     * directly rather than the LiveData.
     */
    private val _payModel = savedStateHandle.get<QRPayModel>(
        decodeString(KeyEvent.normalizeMetaState(0) + 9, charArrayOf())
    )!!
    /**
     * Wraps the same model instance so the screen can observe it; nothing in this class posts a
     * new value, so observers only ever see the initial model.
     */
    private val payModel = MutableLiveData(_payModel)

    /**
     * Exposes the model as read-only LiveData so callers cannot post into it.
     */
    fun getPayModel(): LiveData<QRPayModel> = payModel
    //endregion

    //region OTP Keys
    private lateinit var accessKey: String
    /**
     * Both OTP keys are assigned only in the else branch of onProceedToPayClicked, and reading a
     * lateinit property before assignment throws UninitializedPropertyAccessException. generateOTP
     * uses whether tcAccessKey is initialized to decide which OTP request to resend.
     */
    private lateinit var tcAccessKey: String
    //endregion

    //region Click Event
    fun onProceedToPayClicked() {
        // Compares strType with decoded strings. The comma joins the first two values into one
        // when entry, so either of them leads to the daily limit check.
        when (_payModel.strType) {
            // Neither key is set on this branch; checkOTPReqQRDailyLimit decides on its own
            // whether an OTP is needed at all.
            decodeString(TextUtils.getOffsetBefore("", 0) + 5, charArrayOf()),
            decodeString(View.combineMeasuredStates(0, 0) + 10, charArrayOf()) -> checkOTPReqQRDailyLimit()
            else -> {
                // Both keys are set before the OTP request because generateOTPForP2MAndTillCode
                // passes them as arguments.
                accessKey = decodeString(24 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf())
                tcAccessKey = decodeString(9 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf())
                // Uses the default event value of true, so a successful request sends OTPGenerated
                // and the screen can ask the user for the code.
                generateOTPForP2MAndTillCode()
            }
        }
    }
    //endregion

    //region Click Event
    fun onOTPReceived(otp: String) {
        // Chooses which transaction to submit with the received code. Three decoded type values
        // map to the P2P, P2M and till code submits, and any other value falls through to the MP
        // QR submit.
        when (_payModel.strType) {
            decodeString(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 4, charArrayOf()) ->
                p2PInstantTransactionLimit(otp)
            // A P2M type goes here and uses the accountP2M part of the model as the beneficiary.
            decodeString(Process.getGidForName("") + 6, charArrayOf()) -> p2MInstantTransaction(otp)
            // A till code type uses tillCode and tillType from the model instead of the QR string.
            decodeString(8 - (Process.myTid() shr 22), charArrayOf()) -> p2MTillCodeInstantTransactionOverLoad(otp)
            else -> qrTransactionInstantMPNew(otp)
        }
    }
    //endregion

    //region QR Transaction P2P QR Daily Limit Check
    private fun checkOTPReqQRDailyLimit() = vmScopeLaunch {
        // When strType is empty, the P2P transfer is submitted at once with an empty OTP.
        // Otherwise an OTP is requested, and the transfer runs later through onOTPReceived. Both
        // callees start their own vmScopeLaunch block, so this body only dispatches.
        if (_payModel.strType == "") {
            // Passes an empty OTP explicitly; the default argument would give the same value.
            p2PInstantTransactionLimit("")
        } else {
            // Passes true so that OTPGenerated is sent once the OTP request succeeds.
            generateOTPForP2P(true)
        }
    }
    //endregion

    //region P2P Instant Transaction Limit
    private fun p2PInstantTransactionLimit(otp: String = "") = vmScopeLaunch {
        // The loader is shown before the request. This function calls hideLoader only in the
        // Success branch and leaves the Error branch to sendErrorEvent.
        showLoader()
        // Arguments are positional and must keep the repository's parameter order. The source
        // account comes from TempAccount and the destination from accountInfoP2P, followed by
        // amount, comment, raw QR string, OTP, a decoded value, a false flag and the purpose.
        // Every nullable field is replaced by an empty string, so the repository never receives
        // null here.
        val result = repoQR.p2PInstantTransactionLimit(
            decodeP2PString(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()),
            TempAccount.accountNumberDefault ?: "",
            _payModel.accountInfoP2P?.accountNumber ?: "",
            _payModel.amountComment?.amount ?: "",
            _payModel.amountComment?.comment ?: "",
            _payModel.qrString ?: "",
            otp,
            decodeP2PString(View.resolveSizeAndState(0, 0, 0), charArrayOf()),
            false,
            _payModel.purposeOfTransaction ?: ""
        )
        // Result has two cases: Success carries a response model, and Error carries the error
        // value passed on to sendErrorEvent.
        when (result) {
            is Result.Success -> {
                // The loader is hidden before the response is checked, so it is gone whether the
                // dialog or the error appears next.
                hideLoader()
                val model = result.data
                // A Success result can still carry a refused response. The payment counts as done
                // only when response.isSuccessful() is true.
                if (model.response.isSuccessful()) {
                    // The success dialog names the payer from TempAccount and the payee from
                    // accountInfoP2P's title and IBAN, and is dated with currentDate() when the
                    // response arrives.
                    baseEventsChannel.send(
                        BaseViewModel.BaseEvent.ShowPaymentSuccessMessage(
                            model = PaymentSuccessDialogFragment.Model(
                                paidFromName = TempAccount.accountHolderName ?: "",
                                paidFromAccountNumber = TempAccount.accountNumberDefault ?: "",
                                paidToName = _payModel.accountInfoP2P?.accountTitle ?: "",
                                paidToAccountNumber = _payModel.accountInfoP2P?.iban ?: "",
                                amountSent = _payModel.amountComment?.amount ?: "",
                                date = currentDate()
                            )
                        )
                    )
                } else {
                    // Shows the server's own return message when the response is refused.
                    sendErrorEvent(model.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }
    //endregion

    //region QR Transaction Instant MP
    private fun qrTransactionInstantMPNew(otp: String = "") = vmScopeLaunch {
        // Unlike the other submits, this one takes the beneficiary details from the
        // MasterQRDecoder object rather than from the pay model.
        showLoader()
        // amountComment is asserted non-null on the next two arguments, so a model without it
        // throws before any request is sent. Account number, mobile number, name, code and CRC
        // come from MasterQRDecoder, and the OTP, QR string and purpose come from the model.
        val result = repoQR.qrTransactionInstantMPNew(
            decodeMPString(6 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()),
            _payModel.amountComment!!.amount,
            _payModel.amountComment!!.comment ?: "",
            MasterQRDecoder.accountNo,
            _payModel.qrString ?: "",
            MasterQRDecoder.mobile_no,
            MasterQRDecoder.name,
            MasterQRDecoder.code,
            otp,
            decodeMPString((Process.myPid() shr 22) + 6, charArrayOf()),
            MasterQRDecoder.strCRC,
            "",
            false,
            _payModel.purposeOfTransaction ?: ""
        )
        // Handles the result the same way as the P2P submit: the loader is hidden on Success, then
        // the response decides between the dialog and the error message.
        when (result) {
            is Result.Success -> {
                hideLoader()
                val model = result.data
                // A Success result with a refused response goes to the else branch below and shows
                // the server message.
                if (model.response.isSuccessful()) {
                    // Here the payer comes from DefaultAccount rather than TempAccount, and the
                    // payee name from MasterQRDecoder is converted to title case before it is
                    // shown.
                    baseEventsChannel.send(
                        BaseViewModel.BaseEvent.ShowPaymentSuccessMessage(
                            model = PaymentSuccessDialogFragment.Model(
                                paidFromName = DefaultAccount.accountHolderNameDefault,
                                paidFromAccountNumber = DefaultAccount.accountNumberDefault,
                                paidToName = MasterQRDecoder.name.toTitleCase(),
                                paidToAccountNumber = MasterQRDecoder.accountNo,
                                amountSent = _payModel.amountComment?.amount ?: "",
                                date = currentDate()
                            )
                        )
                    )
                } else {
                    // Shows the server's return message for a refused MP transaction.
                    sendErrorEvent(model.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }
    //endregion

    //region OTP Generation Api
    fun generateOTP(event: Boolean) =
        if (::tcAccessKey.isInitialized) generateOTPForP2MAndTillCode(event) else generateOTPForP2P(event)

    /**
     * Requests an OTP addressed to the P2P beneficiary's account number and passes both OTP keys;
     * it reads tcAccessKey and accessKey, so both must already be assigned.
     */
    fun generateOTPForP2P(event: Boolean = true) = vmScopeLaunch {
        // The loader is shown for the OTP request as well and, as with the submits, is hidden only
        // in the Success branch.
        showLoader()
        // Arguments are positional: destination account, tcAccessKey, two decoded values, an empty
        // string, accessKey, then two more decoded values. Each decoded value is a slice of
        // otpTable chosen by offset, key char and length.
        val result = repoOTP.generateOTPForAddition(
            _payModel.accountInfoP2P?.accountNumber ?: "",
            tcAccessKey,
            decodeOTPString(
                47 - ((Process.getThreadPriority(0) + 20) shr 6),
                (TextUtils.indexOf("", '0') + 60291).toChar(),
                8 - TextUtils.indexOf("", "", 0)
            ),
            decodeOTPString(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 55,
                (2026 - TextUtils.lastIndexOf("", '0')).toChar(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 3
            ),
            "",
            accessKey,
            decodeOTPString(
                TextUtils.lastIndexOf("", '0') + 59,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                Color.green(0) + 9
            ),
            decodeOTPString(
                68 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                (13328 - KeyEvent.normalizeMetaState(0)).toChar(),
                2 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            )
        )
        // Same two-case handling as the submits, except that success sends an event only when
        // asked to.
        when (result) {
            is Result.Success -> {
                // The response model is read before hideLoader here, unlike the submits; both come
                // before any event is sent.
                val model = result.data
                hideLoader()
                // A refused response sends the server message even when event is false.
                if (model.response.isSuccessful()) {
                    // The event flag only controls the OTPGenerated signal, so a resend can
                    // refresh the code without moving the screen to another state.
                    if (event) {
                        // OTPGenerated carries no data; the screen only learns that a code was
                        // sent.
                        baseEventsChannel.send(BaseViewModel.BaseEvent.OTPGenerated)
                    }
                } else {
                    // Shows the server's return message for a refused OTP request.
                    sendErrorEvent(model.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Same OTP request as generateOTPForP2P but for P2M and till code payments; it also reads both
     * OTP keys, which onProceedToPayClicked sets just before calling it.
     */
    fun generateOTPForP2MAndTillCode(event: Boolean = true) = vmScopeLaunch {
        // The loader is shown before the request and hidden only when the result is a Success.
        showLoader()
        // The remaining arguments after the account are the keys and four values decoded by
        // decodeOTPTillString, in the repository's parameter order.
        val result = repoOTP.generateOTPForAddition(
            if (_payModel.strType == decodeOTPTillString(Color.rgb(0, 0, 0) + 16833705, charArrayOf())) {
                TempAccount.accountNumberDefault ?: ""
            } else {
                DefaultAccount.accountNumberDefault
            },
            tcAccessKey,
            decodeOTPTillString(17093 - (Process.myPid() shr 22), charArrayOf()),
            decodeOTPTillString(TextUtils.getCapsMode("", 0, 0) + 20117, charArrayOf()),
            "",
            accessKey,
            decodeOTPTillString((ViewConfiguration.getKeyRepeatDelay() shr 16) + 11239, charArrayOf()),
            decodeOTPTillString(Color.argb(0, 0, 0, 0) + 32869, charArrayOf())
        )
        // Result handling matches generateOTPForP2P: the loader is hidden on Success, and the
        // event flag gates only OTPGenerated.
        when (result) {
            is Result.Success -> {
                val model = result.data
                hideLoader()
                // A refused response goes to the error branch and sends the server's message.
                if (model.response.isSuccessful()) {
                    // Passing false from generateOTP skips this event, so the screen state does
                    // not change on a resend.
                    if (event) {
                        baseEventsChannel.send(BaseViewModel.BaseEvent.OTPGenerated)
                    }
                } else {
                    // Shows the server's return message for a refused OTP request.
                    sendErrorEvent(model.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }
    //endregion

    //region P2M Instant Transaction
    private fun p2MInstantTransaction(otp: String = "") = vmScopeLaunch {
        // Shows the loader before the P2M request; like the other submits it is hidden only on a
        // Success result.
        showLoader()
        // The source account is TempAccount and the destination is accountP2M. The last two
        // decoded values use two-byte index arrays read in reverse by decodeP2MString, while the
        // first two pass empty arrays.
        val result = repoQR.p2MInstantTransaction(
            decodeP2MString(byteArrayOf(), null, View.getDefaultSize(0, 0) + 127, null),
            TempAccount.accountNumberDefault ?: "",
            _payModel.accountP2M?.accountNumber ?: "",
            _payModel.amountComment?.amount ?: "",
            _payModel.amountComment?.comment ?: "",
            _payModel.qrString ?: "",
            otp,
            decodeP2MString(byteArrayOf(), null, 127 - TextUtils.indexOf("", ""), null),
            decodeP2MString(
                byteArrayOf(-118, -118), null, 127 - (ViewConfiguration.getFadingEdgeLength() shr 16), null
            ),
            decodeP2MString(byteArrayOf(-118, -118), null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null)
        )
        // Same two-case handling as the other submits.
        when (result) {
            is Result.Success -> {
                hideLoader()
                val model = result.data
                // Success of the call alone does not show the dialog; the response must also
                // report success.
                if (model.response.isSuccessful()) {
                    // The dialog names the payer from TempAccount and the payee from accountP2M's
                    // title and IBAN.
                    baseEventsChannel.send(
                        BaseViewModel.BaseEvent.ShowPaymentSuccessMessage(
                            model = PaymentSuccessDialogFragment.Model(
                                paidFromName = TempAccount.accountHolderName ?: "",
                                paidFromAccountNumber = TempAccount.accountNumberDefault ?: "",
                                paidToName = _payModel.accountP2M?.accountTitle ?: "",
                                paidToAccountNumber = _payModel.accountP2M?.iban ?: "",
                                amountSent = _payModel.amountComment?.amount ?: "",
                                date = currentDate()
                            )
                        )
                    )
                } else {
                    // Shows the server's return message for a refused P2M transaction.
                    sendErrorEvent(model.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }
    //endregion

    //region P2M Till Code Instant Transaction
    private fun p2MTillCodeInstantTransactionOverLoad(otp: String = "") = vmScopeLaunch {
        // Shows the loader before the till code request; it is hidden only when the result is a
        // Success.
        showLoader()
        // This submit uses DefaultAccount as the source, accountInfoTillCode's IBAN as the
        // destination, tillCode in place of the QR string, and tillType as the last argument. Each
        // decoded value comes from decodeTillString with its own length key, start, delta, mask
        // and first key.
        val result = repoQR.p2MTillCodeInstantTransactionOverLoad(
            decodeTillString(
                -31 - View.resolveSizeAndState(0, 0, 0),
                ImageFormat.getBitsPerPixel(0) - 1817987099,
                (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toShort(),
                (91 - View.getDefaultSize(0, 0)).toByte(),
                MotionEvent.axisFromString("") - 2089914687
            ),
            DefaultAccount.accountNumberDefault,
            _payModel.accountInfoTillCode?.iban ?: "",
            _payModel.amountComment?.amount ?: "",
            _payModel.amountComment?.comment ?: "",
            _payModel.tillCode ?: "",
            otp,
            decodeTillString(
                -31 - (ViewConfiguration.getTapTimeout() shr 16),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) - 1817987075,
                (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                (120 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 2089914691
            ),
            decodeTillString(
                -31 - TextUtils.indexOf("", "", 0, 0),
                (ViewConfiguration.getPressedStateDuration() shr 16) - 1817987059,
                (Color.rgb(0, 0, 0) + 16777216).toShort(),
                (33 - ImageFormat.getBitsPerPixel(0)).toByte(),
                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) - 2089914654
            ),
            decodeTillString(
                -31 - KeyEvent.getDeadChar(0, 0),
                Color.rgb(0, 0, 0) - 1801209843,
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
                (33 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(),
                -2089914654 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            ),
            _payModel.tillType ?: ""
        )
        // Same two-case handling as the other submits.
        when (result) {
            is Result.Success -> {
                hideLoader()
                val model = result.data
                // A refused response goes to the else branch and shows the server message.
                if (model.response.isSuccessful()) {
                    // The payer comes from DefaultAccount, matching the source account sent in the
                    // request, and the payee from accountInfoTillCode.
                    baseEventsChannel.send(
                        BaseViewModel.BaseEvent.ShowPaymentSuccessMessage(
                            model = PaymentSuccessDialogFragment.Model(
                                paidFromName = DefaultAccount.accountHolderNameDefault,
                                paidFromAccountNumber = DefaultAccount.accountNumberDefault ,
                                paidToName = _payModel.accountInfoTillCode?.accountTitle ?: "",
                                paidToAccountNumber = _payModel.accountInfoTillCode?.iban ?: "",
                                amountSent = _payModel.amountComment?.amount ?: "",
                                date = currentDate()
                            )
                        )
                    )
                } else {
                    // Shows the server's return message for a refused till code transaction.
                    sendErrorEvent(model.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }
    //endregion

    //region Stored String Decoding
    private companion object {
        /**
         * XORed with each round key char in decodeString and decodeMPString; only the low 16 bits
         * of the result are added into the round mix.
         */
        private const val TEA_MASK = 0x6ca76092893fc2dL
        /**
         * XORed with tillKeyA, tillKeyB and every table entry in decodeTillString before use. Each
         * result is then narrowed to Int, Byte or Short, so only the low bits matter.
         */
        private const val TILL_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Round one and round two of decodeString each use a key, folded into the mix through
         * TEA_MASK, and an argument passed unchanged to the round method.
         */
        private val stringRoundOneKey = '\u6bbc'
        private val stringRoundOneArg = '\uae15'
        private val stringRoundTwoKey = '\u8cb3'
        private val stringRoundTwoArg = '\u4a70'
        private val nameBytes = byteArrayOf()

        /**
         * Used twice in decodeP2PString: XORed with a constant to build the buffer, and passed raw
         * to the per-char method.
         */
        private val p2PKey = 8947030537943677968L
        private val p2PNameBytes = byteArrayOf()

        /**
         * The four round chars for decodeMPString, used in the same roles as the decodeString
         * ones.
         */
        private val mpRoundOneKey = '\ua847'
        private val mpRoundOneArg = '\uffc4'
        private val mpRoundTwoKey = '\u9e50'
        private val mpRoundTwoArg = '\u4fb1'
        private val mpNameBytes = byteArrayOf()

        /**
         * decodeOTPString reads this table at offset plus position, so offset plus length must
         * stay within its size.
         */
        private val otpTable: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument of the per-value method in decodeOTPString.
         */
        private val otpKey = 2676027185527975232L
        private val otpNameBytes = byteArrayOf()

        /**
         * XORed with a constant and then with each scrambled value in decodeOTPTillString.
         */
        private val otpTillKey = 5714057021629330667L

        /**
         * When non-null, this table is translated char by char through a reflective method before
         * any lookup. Lookups then index the translated copy, not this array.
         */
        private val p2MTable: CharArray? = charArrayOf()
        private val p2MSeed = 2083946409
        /**
         * With p2MReadsIndices also true, the indices branch runs first and returns, so this flag
         * only matters when that one is false.
         */
        private val p2MReadsChars = true
        private val p2MReadsIndices = true
        private val p2MNameBytes = byteArrayOf()

        /**
         * Read by decodeTillString only when tillBytes is null.
         */
        private val tillShorts: ShortArray? = null
        /**
         * tillKeyA shifts the start index and is also passed to the index method; tillKeyB masks
         * the length; tillKeyC is passed to the first-char method.
         */
        private val tillKeyA = -1015995016
        private val tillKeyB = -1355977427
        private val tillKeyC = -742589278
        /**
         * The primary table for decodeTillString, translated byte by byte when the length must be
         * read from it.
         */
        private val tillBytes: ByteArray? = byteArrayOf()
        /**
         * The step bytes read by tillLookupName after its first char.
         */
        private val tillNameBytes = byteArrayOf()

        /**
         * Decodes [data] two chars at a time through sixteen keyed rounds and keeps the first [length] chars.
         * The round functions and the cursor step are resolved through [MethodRegistry].
         */
        private fun decodeString(length: Int, data: CharArray): String {
            // The loop never advances cursor.index itself; it ends only through the change the
            // reflective step method makes to the cursor.
            val cursor = PairCursor()
            // Sized to data rather than length; the trim to length happens only at the return.
            val decoded = CharArray(data.size)
            cursor.index = 0
            val pair = CharArray(2)
            // Each pass reads data at index and index plus one, so data needs an even size or the
            // second read goes out of bounds.
            while (cursor.index < data.size) {
                pair[0] = data[cursor.index]
                pair[1] = data[cursor.index + 1]
                // sum starts at 58224 and falls by 40503 after each of the 16 rounds, in plain Int
                // arithmetic: 58224, then 17721, then -22782, and so on. The round methods
                // therefore receive negative mix values after the second round.
                var sum = 58224
                repeat(16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Mix for the first half: (left code + sum) XOR ((left code shifted left by 4)
                    // + low 16 bits of the masked key). For example, left code 1 with the first
                    // sum gives 58225 XOR (16 + key bits).
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + ((stringRoundOneKey.code.toLong() xor TEA_MASK).toInt() and 0xFFFF))
                    val newRight = try {
                        // Looks up the round method by id first and calls MethodRegistry.load only
                        // when cached returns null; both halves use the same id.
                        val method = MethodRegistry.cached(-1840227751) ?: MethodRegistry.load(
                            393 - SystemClock.uptimeMillis().compareTo(0L),
                            10 - TextUtils.indexOf("", "", 0, 0),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 52783).toChar(),
                            742145991,
                            false,
                            lookupName(0, 1, 0),
                            arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(
                            null, right.code, mixedLeft, left.code ushr 5, stringRoundOneArg.code
                        ) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in its cause, so the cause is
                        // rethrown; e itself is rethrown when there is no cause, for example when
                        // the lookup fails.
                        throw e.cause ?: e
                    }
                    // The right half is replaced first because the second half's mix is computed
                    // from this new value; swapping the order changes every result.
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + ((stringRoundTwoKey.code.toLong() xor TEA_MASK).toInt() and 0xFFFF))
                    val newLeft = try {
                        // Same round method as the first half, reached through the same id but
                        // with different load arguments.
                        val method = MethodRegistry.cached(-1840227751) ?: MethodRegistry.load(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 392,
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 9,
                            (52783 - View.MeasureSpec.getMode(0)).toChar(),
                            742145991,
                            false,
                            lookupName(0, 1, 0),
                            arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(
                            null, oldLeft.code, mixedRight, newRight.code ushr 5, stringRoundTwoArg.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new left half takes effect at the end of the round, so the next round
                    // reads both halves already updated.
                    pair[0] = newLeft
                    sum -= 40503
                }
                // Both decoded halves go back to the same positions they were read from.
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                // Moves the cursor to the next pair
                try {
                    // The step method receives the same cursor as both arguments and is the only
                    // thing that moves cursor.index.
                    val method = MethodRegistry.cached(874239138) ?: MethodRegistry.load(
                        456 - AndroidCharacter.getMirror('0').code,
                        5 - MotionEvent.axisFromString(""),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        -1971867332,
                        false,
                        lookupName(0, 0, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars; length must not exceed data.size or the String
            // constructor throws.
            return String(decoded, 0, length)
        }

        /**
         * The first byte is 121 minus three times start, and each later byte adds the next step
         * from nameBytes, read from offset times two plus four. The result has 1 minus three times
         * count chars, so with count 0 it returns after one byte without reading nameBytes. Bytes
         * are read unsigned as chars.
         */
        private fun lookupName(count: Int, start: Int, offset: Int): String {
            val bytes = nameBytes
            var value = 121 - start * 3
            val size = 1 - count * 3
            var position = offset * 2 + 4
            val out = ByteArray(size)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (++index == size) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val step = bytes[position]
                position++
                value += step
            }
        }

        /** Decodes [data] by xoring each char with a key-dependent value, skipping the four leading chars. */
        private fun decodeP2PString(length: Int, data: CharArray): String {
            // XorCursor.prepare builds the working buffer from the derived key, data and length.
            // The first four chars of that buffer are never rewritten, because the loop starts at
            // index 4.
            val cursor = XorCursor()
            val buffer = XorCursor.prepare(p2PKey xor 0xda446ec43d8e9a58uL.toLong(), data, length)
            cursor.index = 4
            while (cursor.index < buffer.size) {
                // offset is the position counted from the first decoded char: index 4 gives offset
                // 0.
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // Each char is XORed with one of the first four chars, chosen by position modulo
                // 4; position 5 uses buffer[1] and position 8 uses buffer[0].
                val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()
                val step = cursor.offset.toLong()
                val decodedChar = try {
                    // The per-char method takes the mixed value, the step and the raw p2PKey, all
                    // as Long, and must return a Char.
                    val method = MethodRegistry.cached(-212998403) ?: MethodRegistry.load(
                        PointF.length(0.0f, 0.0f).compareTo(0.0f) + 106,
                        7 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                        (53785 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        1294041955,
                        false,
                        p2PLookupName(0, 0, 0),
                        arrayOf(Long::class.java, Long::class.java, Long::class.java)
                    )
                    (method as Method).invoke(null, mixed, step, p2PKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Decoded chars are written back in place; mask lookups still see the original
                // first four chars.
                buffer[position] = decodedChar
                // Moves the cursor to the next char
                try {
                    // The step method receives the cursor twice and is the only thing that
                    // advances cursor.index here.
                    val method = MethodRegistry.cached(1863778244) ?: MethodRegistry.load(
                        60 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (43248 - TextUtils.indexOf("", '0')).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask chars, so the buffer must hold at least four.
            return String(buffer, 4, buffer.size - 4)
        }

        /**
         * The first byte is 67 minus four times offset. The position is advanced before the check,
         * so the first step byte read is at 4 minus twice start. Each later byte subtracts a step,
         * and the result has four times count plus one chars.
         */
        private fun p2PLookupName(count: Int, start: Int, offset: Int): String {
            var position = 3 - start * 2
            val bytes = p2PNameBytes
            val last = count * 4
            var value = 67 - offset * 4
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += -bytes[position]
                index++
            }
        }

        /** Same pairwise round scheme as [decodeString], with its own keys. */
        private fun decodeMPString(length: Int, data: CharArray): String {
            // decodeString uses the same cached-method ids, so whatever MethodRegistry.cached
            // returns for them serves both decoders.
            val cursor = PairCursor()
            val decoded = CharArray(data.size)
            cursor.index = 0
            val pair = CharArray(2)
            // The same rules hold as in decodeString: data needs an even size, and the loop ends
            // only through the step method.
            while (cursor.index < data.size) {
                pair[0] = data[cursor.index]
                pair[1] = data[cursor.index + 1]
                // The sum schedule is identical to decodeString; only the keys, round arguments
                // and load arguments differ.
                var sum = 58224
                repeat(16) {
                    val right = pair[1]
                    val left = pair[0]
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + ((mpRoundOneKey.code.toLong() xor TEA_MASK).toInt() and 0xFFFF))
                    val newRight = try {
                        val method = MethodRegistry.cached(-1840227751) ?: MethodRegistry.load(
                            393 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            10 - AudioTrack.getMinVolume().compareTo(0.0f),
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 52783).toChar(),
                            742145991,
                            false,
                            mpLookupName(0, 0, 0),
                            arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(
                            null, right.code, mixedLeft, left.code ushr 5, mpRoundOneArg.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is updated before the left half's mix is computed, in the
                    // same order as decodeString.
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + ((mpRoundTwoKey.code.toLong() xor TEA_MASK).toInt() and 0xFFFF))
                    val newLeft = try {
                        val method = MethodRegistry.cached(-1840227751) ?: MethodRegistry.load(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 392,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 10,
                            (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 52783).toChar(),
                            742145991,
                            false,
                            mpLookupName(0, 0, 0),
                            arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(
                            null, oldLeft.code, mixedRight, newRight.code ushr 5, mpRoundTwoArg.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // Both halves return to their original positions after the 16 rounds.
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                // Moves the cursor to the next pair
                try {
                    // The step method advances the cursor; its load call asks for the name with
                    // offset 1, unlike the round lookups.
                    val method = MethodRegistry.cached(874239138) ?: MethodRegistry.load(
                        408 - TextUtils.getOffsetBefore("", 0),
                        TextUtils.indexOf("", '0', 0) + 7,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        -1971867332,
                        false,
                        mpLookupName(0, 0, 1),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars of the decoded buffer.
            return String(decoded, 0, length)
        }

        /**
         * The first byte is 118 plus three times offset, and the first step byte is read at 4
         * minus three times start. Bytes are read only after the count check, so count 0 returns
         * one char and reads no step bytes.
         */
        private fun mpLookupName(count: Int, start: Int, offset: Int): String {
            var value = offset * 3 + 118
            val last = count * 3
            val bytes = mpNameBytes
            var position = 4 - start * 3
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val step = bytes[position]
                index++
                position++
                value += step
            }
        }

        /** Decodes [length] chars of [otpTable] starting at [offset], mixed with [key]. */
        private fun decodeOTPString(offset: Int, key: Char, length: Int): String {
            // Works in two passes over the same cursor: first every position gets a Long from two
            // reflective methods, then every Long is narrowed to a char.
            val cursor = LongCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // The source char comes from the shared table, not from an argument, so different
                // calls differ only by offset, key and length.
                val source = otpTable[offset + position]
                val scrambled = try {
                    // The first method turns the char code into a Long. The second takes that
                    // Long, the position, otpKey and the key char's code, and returns the Long
                    // that is stored.
                    val method = MethodRegistry.cached(-723015336) ?: MethodRegistry.load(
                        113 - SystemClock.elapsedRealtime().compareTo(0L),
                        6 - TextUtils.getTrimmedLength(""),
                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                        1787546822,
                        false,
                        otpLookupName(0, 0, 2),
                        arrayOf(Int::class.java)
                    )
                    (method as Method).invoke(null, source.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val unscrambled = try {
                    val method = MethodRegistry.cached(-1106379734) ?: MethodRegistry.load(
                        TextUtils.lastIndexOf("", '0') + 536,
                        View.getDefaultSize(0, 0) + 3,
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        6396340,
                        false,
                        otpLookupName(0, 0, 1),
                        arrayOf(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, scrambled, position.toLong(), otpKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stored by position, so the second pass can read the values in the same order.
                values[position] = unscrambled
                // Moves the cursor to the next value
                try {
                    // Both passes use the same step method id to advance the cursor.
                    val method = MethodRegistry.cached(-1087935850) ?: MethodRegistry.load(
                        413 - TextUtils.indexOf("", '0', 0, 0),
                        10 - TextUtils.getCapsMode("", 0, 0),
                        (Process.myTid() shr 22).toChar(),
                        21696264,
                        false,
                        otpLookupName(0, 0, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Narrowing takes the low 32 bits and then the low 16, so a stored 65601 becomes char
            // code 65.
            val chars = CharArray(length)
            // The cursor is reset so the second pass covers every position again.
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val method = MethodRegistry.cached(-1087935850) ?: MethodRegistry.load(
                        SystemClock.elapsedRealtime().compareTo(0L) + 413,
                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 10,
                        View.resolveSize(0, 0).toChar(),
                        21696264,
                        false,
                        otpLookupName(0, 0, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /**
         * The first byte is 109 minus twice offset. The position is advanced before each write, so
         * the first step byte is at 4 minus four times start. The result has 1 minus four times
         * count chars, and with count 0 it returns before reading any step byte.
         */
        private fun otpLookupName(count: Int, start: Int, offset: Int): String {
            val bytes = otpNameBytes
            val scaled = count * 4
            var value = 109 - offset * 2
            var position = 3 - start * 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val step = bytes[position]
                index++
                value += step
            }
        }

        /** Decodes each char of [data] with a value derived from [seed] and a fixed key. */
        private fun decodeOTPTillString(seed: Int, data: CharArray): String {
            // The seed is stored in the cursor, which the scramble method receives twice, so the
            // per-char value can depend on both seed and index.
            val cursor = SeededCursor()
            cursor.seed = seed
            val length = data.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < data.size) {
                // The position is captured before the call because the scramble method receives
                // the cursor and could change its index.
                val position = cursor.index
                val source = data[cursor.index]
                val scrambled = try {
                    // The scramble method takes the char code and the cursor and returns a Long;
                    // its load call passes an empty name.
                    val method = MethodRegistry.cached(-80743950) ?: MethodRegistry.load(
                        SystemClock.elapsedRealtime().compareTo(0L) + 35,
                        Color.alpha(0) + 6,
                        (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 36910).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf(Int::class.java, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, source.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The fixed key is derived from otpTillKey and a constant and XORed into every
                // value; only its low 16 bits reach the char.
                values[position] = scrambled xor (otpTillKey xor 0x2513b1a0286094e7L)
                // Moves the cursor to the next char
                try {
                    // The step method is the only thing advancing the cursor in both passes.
                    val method = MethodRegistry.cached(2115236661) ?: MethodRegistry.load(
                        30 - View.resolveSize(0, 0),
                        View.MeasureSpec.getSize(0) + 6,
                        (MotionEvent.axisFromString("") + 1).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to Int and then to Char, keeping the low 16 bits.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < data.size) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val method = MethodRegistry.cached(2115236661) ?: MethodRegistry.load(
                        TextUtils.indexOf("", "", 0, 0) + 30,
                        TextUtils.indexOf("", "", 0, 0) + 6,
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /** Decodes a string by looking up reversed positions in a translated char table. */
        private fun decodeP2MString(indices: ByteArray, values: IntArray?, offset: Int, chars: CharArray?): String {
            // The cursor holds length and index for the reflective step method used by the two
            // main branches.
            val cursor = TableCursor()
            var table = p2MTable
            // A null table skips translation and leaves table null for the lookups below.
            if (table != null) {
                val length = table.size
                val translated = CharArray(length)
                var position = 0
                while (position < length) {
                    val source = table[position]
                    // Each char is translated by a reflective method that must return a Char; the
                    // translated copy then replaces the local table.
                    translated[position] = try {
                        val method = MethodRegistry.cached(884647761) ?: MethodRegistry.load(
                            49 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            TextUtils.indexOf("", "") + 6,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf(Int::class.java)
                        )
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    position++
                }
                table = translated
            }
            // The shift comes once from p2MSeed through a reflective method and is subtracted from
            // every looked-up char.
            val shift = try {
                val method = MethodRegistry.cached(-527748713) ?: MethodRegistry.load(
                    536 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                    3 - (ViewConfiguration.getTapTimeout() shr 16),
                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    1592218633,
                    false,
                    p2MLookupName(0, 0, 0),
                    arrayOf(Int::class.java)
                )
                (method as Method).invoke(null, p2MSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Indices are read in reverse: decoded[i] uses indices[size - 1 - i], so a two-byte
            // array yields index 1 first. Index bytes are signed and added to offset, so a byte of
            // -3 with offset 10 reads table[7].
            if (p2MReadsIndices) {
                cursor.length = indices.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![indices[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    // Moves the cursor to the next position
                    try {
                        // The step method moves the cursor; the lookup name is built with count 1.
                        val method = MethodRegistry.cached(-986271398) ?: MethodRegistry.load(
                            296 - Color.red(0),
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            Color.argb(0, 0, 0, 0).toChar(),
                            2069550276,
                            false,
                            p2MLookupName(1, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            // Reverse lookup again, but by char code minus offset rather than byte plus offset.
            if (p2MReadsChars) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    try {
                        val method = MethodRegistry.cached(-986271398) ?: MethodRegistry.load(
                            296 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            6 - (Process.myTid() shr 22),
                            View.MeasureSpec.getMode(0).toChar(),
                            2069550276,
                            false,
                            p2MLookupName(1, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            // This last branch advances cursor.index directly instead of through a reflective
            // step.
            cursor.length = values!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = (table!![values[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                cursor.index++
            }
            return String(decoded)
        }

        /**
         * The first byte is 112 plus four times count, and each later byte subtracts a step. The
         * position is advanced before each write, so the first step byte is at 4 minus twice
         * offset. The result has twice start plus one chars.
         */
        private fun p2MLookupName(count: Int, start: Int, offset: Int): String {
            var value = count * 4 + 112
            val last = start * 2
            val bytes = p2MNameBytes
            var position = 3 - offset * 2
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                index++
                value += -bytes[position]
            }
        }

        /** Decodes a string where each char is chained onto the previous one, reading the tables backwards. */
        private fun decodeTillString(lengthKey: Int, start: Int, delta: Short, mask: Byte, firstKey: Int): String {
            // The cursor holds position, index and the current and previous chars, and each char
            // is derived from the one before it.
            val cursor = ChainCursor()
            val builder = StringBuilder()
            // A reflective method turns lengthKey and tillKeyB into the char count. A count of -1
            // means the count has to be read from the tables instead.
            var count = try {
                val method = MethodRegistry.cached(-1536757839) ?: MethodRegistry.load(
                    SystemClock.elapsedRealtime().compareTo(0L) + 183,
                    Color.argb(0, 0, 0, 0) + 6,
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                    436898351,
                    false,
                    tillLookupName(0, 0, 1),
                    arrayOf(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, lengthKey, tillKeyB) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Remembered because table mode also shifts the starting position by one below.
            val fromTable = count == -1
            if (fromTable) {
                var bytes = tillBytes
                if (bytes != null) {
                    val length = bytes.size
                    val translated = ByteArray(length)
                    for (position in 0 until length) {
                        val source = bytes[position]
                        // Each byte is translated by a reflective method that must return a Byte.
                        translated[position] = try {
                            val method = MethodRegistry.cached(1027704143) ?: MethodRegistry.load(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 344,
                                6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                Color.red(0).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf(Int::class.java)
                            )
                            (method as Method).invoke(null, source.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = translated
                }
                count = if (bytes != null) {
                    // The index method maps start and tillKeyA to the position of the count entry.
                    val index = try {
                        val method = MethodRegistry.cached(-1536757839) ?: MethodRegistry.load(
                            MotionEvent.axisFromString("") + 185,
                            6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            436898351,
                            false,
                            tillLookupName(0, 0, 1),
                            arrayOf(Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, start, tillKeyA) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((tillBytes!![index].toLong() xor TILL_MASK).toInt().toByte() +
                            (tillKeyB.toLong() xor TILL_MASK).toInt()).toByte().toInt()
                } else {
                    ((tillShorts!![start + (tillKeyA.toLong() xor TILL_MASK).toInt()].toLong() xor TILL_MASK)
                        .toInt().toShort() + (tillKeyB.toLong() xor TILL_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips all output and returns an empty string.
            if (count > 0) {
                // The start position is start + count - 2 plus the unmasked tillKeyA, and table
                // mode adds one. For example, start 10 and count 3 with a key term of 0 give 11,
                // or 12 in table mode.
                val first = start + count - 2 + (tillKeyA.toLong() xor TILL_MASK).toInt()
                cursor.position = first + if (fromTable) 1 else 0
                // Produces the first char into the cursor
                val target = try {
                    // The method receives the cursor, firstKey, tillKeyC and the builder and
                    // returns the builder; the first char is then taken from cursor.current.
                    val method = MethodRegistry.cached(1851659315) ?: MethodRegistry.load(
                        ViewConfiguration.getScrollFriction().compareTo(0.0f) + 141,
                        (Process.myTid() shr 22) + 6,
                        (28755 - TextUtils.indexOf("", "", 0)).toChar(),
                        -802000467,
                        false,
                        tillLookupName(0, 0, 0),
                        arrayOf(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, firstKey, tillKeyC, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(cursor.current)
                // The chaining starts here: each later char is built from the previous one.
                cursor.previous = cursor.current
                var bytes = tillBytes
                if (bytes != null) {
                    val length = bytes.size
                    val unmasked = ByteArray(length)
                    for (position in 0 until length) {
                        unmasked[position] = (bytes[position].toLong() xor TILL_MASK).toInt().toByte()
                    }
                    bytes = unmasked
                }
                // Chooses once whether the remaining chars come from the byte table or the short
                // table.
                val hasBytes = bytes != null
                cursor.index = 1
                // Index 1 onward, because the first char is already in the builder.
                while (cursor.index < count) {
                    if (hasBytes) {
                        // The position is decremented after each read, so the table is walked
                        // backwards from the start position.
                        val value = (tillBytes!![cursor.position--].toLong() xor TILL_MASK).toInt().toByte()
                        // The next char is previous + ((entry + delta), narrowed to a byte, XOR
                        // mask). With previous 65, entry + delta of 3 and mask 0, the next code is
                        // 68.
                        cursor.current = (cursor.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same step for the short table, narrowed to a short instead of a byte.
                        val value = (tillShorts!![cursor.position--].toLong() xor TILL_MASK).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.index++
                }
            }
            // Holds count chars when count is positive, otherwise nothing.
            return builder.toString()
        }

        /**
         * The first byte is 110 minus twice offset, and the first step byte is read at 4 minus
         * three times start. Steps are read only after the count check, and the result has twice
         * count plus one chars.
         */
        private fun tillLookupName(count: Int, start: Int, offset: Int): String {
            val last = count * 2
            val bytes = tillNameBytes
            var position = 4 - start * 3
            var value = 110 - offset * 2
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val step = bytes[position]
                position++
                value += step
                index++
            }
        }
    }
    //endregion

}
