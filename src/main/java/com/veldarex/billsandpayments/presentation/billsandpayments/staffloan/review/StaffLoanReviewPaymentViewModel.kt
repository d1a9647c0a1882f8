/*
 * Runs the review-and-pay step of a staff loan payment. The loan and payment details come from a
 * model stored in the saved state. The pay action sends a first request, and its response either
 * asks the screen for an OTP or leads straight into the confirm-submit request, whose success
 * yields a receipt event. Both requests send one delimited verification string built in the same
 * field order from the current account, decrypted user identifiers and loan fields. Results come
 * back through Result extension handlers that hide the loader and emit events or error messages.
 * The companion rebuilds literal constants at run time through helper methods that are looked up
 * by reflection and cached under numeric ids.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.review

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.decrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.GenericModelDTO
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.PayAccountDTO
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toPayAccount
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDecimal
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.ArrayCursor
import guard.BlockCursor
import guard.MethodLookup
import guard.PairCursor
import guard.StreamCursor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.lang.reflect.Method
import java.util.UUID

/**
 * Holds one payment session per instance: the nav model, a per-instance guid and the event stream
 * all live as long as the ViewModel, so a resend or a retry reuses them.
 */
class StaffLoanReviewPaymentViewModel(
    private val repoPay: PaymentsRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read once at construction under a key rebuilt by the decoder. A missing entry falls back to
     * a default StaffLoanNavModel, so later reads of loanType, paymentMode and payableAmount
     * always have a model to read from.
     */
    private val data: StaffLoanNavModel =
        savedStateHandle[decodePairs(Drawable.resolveOpacity(0, 0) + 5, charArrayOf()).intern()] ?: StaffLoanNavModel()
    /**
     * Created once per instance and passed with every confirm submit from it, so repeated submits
     * from the same screen send the same id.
     */
    private val guid: String = UUID.randomUUID().toString()
    /**
     * Seeded with the saved model; screens observe it through the read-only payModel view.
     */
    private val _payModel = MutableStateFlow(data)
    val payModel: StateFlow<StaffLoanNavModel> get() = _payModel

    /**
     * With no replay, an event emitted while nothing is collecting is not delivered later. Emit
     * suspends inside the launched coroutine until collectors take the value.
     */
    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    /**
     * Always starts a first-time payment (isResend false), so an OTP requirement in the response
     * opens the dialog.
     */
    fun onPayNowClicked() = vmScopeLaunch {
        payUBLBill()
    }

    /**
     * Builds the verification string and the repo call inside one launched coroutine and returns
     * its Job. The result is routed through handlePayUblResult, which receives isResend so a
     * resend can suppress a second OTP dialog.
     */
    private fun payUBLBill(isResend: Boolean = false): Job {
        return vmScopeLaunch {
            // Decoded once per call and reused between most fields of vkey, so every plain field
            // is separated by the same piece.
            val separator = decodeIndexed(byteArrayOf(), null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), null).intern()
            showLoader()
            // The account is read at call time. If it is null, each account field appended below
            // becomes the text "null" in vkey, because StringBuilder appends null references that
            // way, while the repo arguments get empty strings through the elvis defaults.
            val account = TempAccount.account
            // Both identifiers are stored encrypted in APIHelper and decrypted on each call, never
            // cached here.
            val appUserId = APIHelper.userId.decrypt()
            val slRelationshipId = APIHelper.relationshipId.decrypt()
            val custAccNo = account?.accountNo
            val custBrCode = account?.brCode
            // The value named sysDate is taken from the loan's globalId; the string carries
            // whatever that field holds.
            val sysDate = data.loanType.globalId
            val slCode = data.loanType.slCode
            val slDesc = data.loanType.slDesc
            val loanNo = data.loanType.loanNo
            val empNo = data.loanType.empNo
            val regClntId = data.loanType.clientNo
            val clntName = data.loanType.custName
            val osPrinAmt = data.loanType.osPrincipal
            val osMarkupAmt = data.loanType.osMarkup
            // Amounts and ids go through trimDecimal before being joined, so the text sent is the
            // trimmed form, not the raw model value.
            val totalPayableAmt = data.payableAmount.trimDecimal()
            val regCustAcctId = data.loanType.registeredConsumersId.trimDecimal()
            val hrPaymentTypeId = data.paymentMode.hrPaymentTypeId.trimDecimal()
            val paymentDesc = data.loanType.slDesc
            val adjustType = data.adjustmentType
            val payerInfo = data.loanType.legend
            val fullPayoffAmt = data.loanType.fullPayOff.trimDecimal()
            val returnBalanceFlag = data.loanType.twoDaysFutureMarkup
            val regAccountId = account?.registeredAccountId
            // Only the sign of this value is used, to choose the offset of a decoder call further
            // down.
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The field order is fixed, and the joints after clntName, osMarkupAmt and
            // totalPayableAmt are separate decoded pieces rather than the shared separator.
            // Reordering fields or swapping a joint for the separator changes the string the repo
            // sends, so both requests should stay in step with each other.
            val vkey = StringBuilder()
                .append(decodeIndexed(byteArrayOf(-124), null, TextUtils.getTrimmedLength("") + 127, null).intern())
                .append(appUserId).append(separator)
                .append(slRelationshipId).append(separator)
                .append(custAccNo).append(separator)
                .append(custBrCode).append(separator)
                .append(sysDate).append(separator)
                .append(slCode).append(separator)
                .append(slDesc).append(separator)
                .append(loanNo).append(separator)
                .append(empNo).append(separator)
                .append(regClntId).append(separator)
                .append(clntName)
                .append(decodeIndexed(byteArrayOf(-124, -107), null, TextUtils.getOffsetBefore("", 0) + 127, null).intern())
                .append(osPrinAmt).append(separator)
                .append(osMarkupAmt)
                .append(
                    decodeIndexed(
                        byteArrayOf(), null,
                        (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 127, null
                    ).intern()
                )
                .append(totalPayableAmt)
                .append(decodeIndexed(byteArrayOf(), null, 127 - (KeyEvent.getMaxKeyCode() shr 16), null).intern())
                .append(regCustAcctId).append(separator)
                .append(hrPaymentTypeId).append(separator)
                .append(paymentDesc).append(separator)
                .append(adjustType).append(separator)
                .append(payerInfo).append(separator)
                .append(fullPayoffAmt).append(separator)
                .append(returnBalanceFlag).append(separator)
                .append(regAccountId)
                .toString()

            // As above, only the sign of the volume selects a decoder offset for one argument.
            val minVolume = AudioTrack.getMinVolume()
            // Nullable account fields are replaced with empty strings here. loanNo is passed in
            // two positions, and the remaining literal arguments are rebuilt by decodeIndexed. The
            // call suspends, and its Result goes straight to the handler below.
            repoPay.payUBLBills(
                regAccountId ?: "",
                account?.accountName ?: "",
                custAccNo ?: "",
                data.payableAmount.trimDecimal(),
                data.loanType.loanNo,
                decodeIndexed(byteArrayOf(), null, 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), null).intern(),
                data.loanType.loanNo,
                decodeIndexed(
                    byteArrayOf(), null,
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 127, null
                ).intern(),
                decodeIndexed(byteArrayOf(), null, Color.blue(0) + 127, null).intern(),
                vkey,
                decodeIndexed(byteArrayOf(), null, Process.getGidForName("") + 128, null).intern(),
                account?.ccy ?: ""
            ).handlePayUblResult(isResend)
        }
    }

    /**
     * On success, the loader is hidden and the payload is cast to PayAccountDTO; a payload of
     * another type throws ClassCastException inside the coroutine. A successful response either
     * needs an OTP or goes on to confirm submit at once with an empty otp. A failed response or an
     * Error result becomes an error event carrying the server message or the error.
     */
    private suspend fun Result<*>.handlePayUblResult(isResend: Boolean) {
        when (this) {
            is Result.Success<*> -> {
                // The loader is hidden before branching, because payAllBillConfirmSubmit shows it
                // again for its own request.
                hideLoader()
                val model = (data as PayAccountDTO).toPayAccount()
                if (model.response.isSuccessful()) {
                    if (model.isOTPRequired) {
                        // On a resend the dialog is already open, so only the first request emits
                        // ShowOTPDialog. A resend that no longer needs an OTP still falls through
                        // to confirm submit.
                        if (!isResend) _events.emit(Events.ShowOTPDialog)
                    } else payAllBillConfirmSubmit()
                } else sendErrorEvent(model.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(error)
        }
    }

    /**
     * Repeats the whole first request with isResend true. The returned Job is not kept, so a
     * resend cannot be cancelled from here.
     */
    fun onResendOtp() {
        payUBLBill(true)
    }

    /**
     * Called with the user's OTP from the dialog, or with the default empty string when the first
     * response needed no OTP. It rebuilds the same field sequence as payUBLBill, but its joints
     * come from decodeStream and decodeBlocks, then sends the confirm request and hands the
     * account read here to the result handler.
     */
    fun payAllBillConfirmSubmit(otp: String = "") = vmScopeLaunch {
        // The separator again comes from a decoder, this time decodeStream; its value must match
        // the one the first request uses only if the receiving side expects that.
        val separator = decodeStream(TextUtils.indexOf("", "", 0), charArrayOf()).intern()
        showLoader()
        // This account snapshot is also passed to handlePayAllResult, so the receipt shows the
        // same account that was sent even if TempAccount changes while the request is in flight.
        val account = TempAccount.account
        val appUserId = APIHelper.userId.decrypt()
        val slRelationshipId = APIHelper.relationshipId.decrypt()
        val custAccNo = account?.accountNo
        val custBrCode = account?.brCode
        val sysDate = data.loanType.globalId
        val slCode = data.loanType.slCode
        val slDesc = data.loanType.slDesc
        val loanNo = data.loanType.loanNo
        val empNo = data.loanType.empNo
        val regClntId = data.loanType.clientNo
        val clntName = data.loanType.custName
        val osPrinAmt = data.loanType.osPrincipal
        val osMarkupAmt = data.loanType.osMarkup
        val totalPayableAmt = data.payableAmount.trimDecimal()
        val regCustAcctId = data.loanType.registeredConsumersId.trimDecimal()
        val hrPaymentTypeId = data.paymentMode.hrPaymentTypeId.trimDecimal()
        val paymentDesc = data.loanType.slDesc
        val adjustType = data.adjustmentType
        val payerInfo = data.loanType.legend
        val fullPayoffAmt = data.loanType.fullPayOff.trimDecimal()
        val returnBalanceFlag = data.loanType.twoDaysFutureMarkup
        val regAccountId = account?.registeredAccountId
        // Only the sign of the elapsed time feeds the length argument of the first decodeStream
        // call below.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Same field order as in payUBLBill. The joint after clntName comes from decodeBlocks with
        // a two-int block, and the joints after osMarkupAmt and totalPayableAmt come from
        // decodeStream.
        val vkey = StringBuilder()
            .append(
                decodeStream(
                    1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                    charArrayOf()
                ).intern()
            )
            .append(appUserId).append(separator)
            .append(slRelationshipId).append(separator)
            .append(custAccNo).append(separator)
            .append(custBrCode).append(separator)
            .append(sysDate).append(separator)
            .append(slCode).append(separator)
            .append(slDesc).append(separator)
            .append(loanNo).append(separator)
            .append(empNo).append(separator)
            .append(regClntId).append(separator)
            .append(clntName)
            .append(decodeBlocks(TextUtils.getOffsetAfter("", 0) + 2, intArrayOf(1441378924, -1102589954)).intern())
            .append(osPrinAmt).append(separator)
            .append(osMarkupAmt)
            .append(decodeStream(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf()).intern())
            .append(totalPayableAmt)
            .append(decodeStream(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf()).intern())
            .append(regCustAcctId).append(separator)
            .append(hrPaymentTypeId).append(separator)
            .append(paymentDesc).append(separator)
            .append(adjustType).append(separator)
            .append(payerInfo).append(separator)
            .append(fullPayoffAmt).append(separator)
            .append(returnBalanceFlag).append(separator)
            .append(regAccountId)
            .toString()

        // Only the sign of the minimum volume selects the length passed to one decodeBlocks
        // argument.
        val minVolume = AudioTrack.getMinVolume()
        // The leading literal arguments are rebuilt by the decoders. After them come the
        // registered consumer id, the loan number (twice), account fields defaulted to empty
        // strings, the trimmed amount, currency, vkey, the per-instance guid and the otp, in the
        // order the repo method takes them.
        repoPay.payAllBillsConfirmSubmit(
            decodeBlocks(5 - KeyEvent.getDeadChar(0, 0), intArrayOf()).intern(),
            decodeBlocks(5 - (Process.myTid() shr 22), intArrayOf()).intern(),
            decodeStream(TextUtils.lastIndexOf("", '0') + 1, charArrayOf()).intern(),
            data.loanType.registeredConsumersId.trimDecimal(),
            decodeBlocks(
                1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                intArrayOf(-1162173955, -599208252)
            ).intern(),
            data.loanType.loanNo,
            "",
            regAccountId ?: "",
            account?.accountName ?: "",
            account?.accountNo ?: "",
            data.payableAmount.trimDecimal(),
            data.loanType.loanNo,
            account?.ccy ?: "",
            vkey,
            guid,
            decodeStream(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern(),
            otp
        ).handlePayAllResult(account)
    }

    /**
     * Success hides the loader and casts the payload to GenericModelDTO. A successful response
     * emits the navigation event with a receipt model; otherwise, or on an Error result, an error
     * event is sent.
     */
    private suspend fun Result<*>.handlePayAllResult(account: AccountInfo?) {
        when (this) {
            is Result.Success -> {
                hideLoader()
                val model = (data as GenericModelDTO).toDomainModel()
                if (model.response.isSuccessful())
                    // The receipt carries the account name and number (empty when there is no
                    // account), the loan description and number, the unformatted payable amount,
                    // the currency and the date taken at the moment of success.
                    _events.emit(
                        Events.NavigateToPaymentSuccessfulScreen(
                            PaymentSuccessDialogFragment.Model(
                                account?.accountName ?: "",
                                account?.accountNo ?: "",
                                this@StaffLoanReviewPaymentViewModel.data.loanType.slDesc,
                                this@StaffLoanReviewPaymentViewModel.data.loanType.loanNo,
                                this@StaffLoanReviewPaymentViewModel.data.payableAmount,
                                account?.currency ?: "",
                                currentDate()
                            )
                        )
                    )
                else sendErrorEvent(model.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(error)
        }
    }

    /**
     * The two outcomes the screen reacts to; errors are not events here but go through
     * sendErrorEvent from the base class.
     */
    sealed class Events {
        /**
         * A singleton with no data; emitted only after a first, non-resend request whose response
         * requires an OTP.
         */
        object ShowOTPDialog : Events()
        /**
         * Carries the fully built receipt model, so the screen needs no further lookups to show
         * the success dialog.
         */
        class NavigateToPaymentSuccessfulScreen(val payModel: PaymentSuccessDialogFragment.Model) : Events()
    }

    // Decoders for the protected string constants; their helper routines are looked up by reflection.
    private companion object {
        /**
         * Step values read by pairLookupName; each byte is added to the running value to produce
         * the next byte of a helper name.
         */
        private val pairLookupBytes = byteArrayOf()
        /**
         * Key used in decodePairs's second half-round, combined with a long constant before being
         * narrowed to a char.
         */
        private val secondRoundKey = '\udaa6'
        /**
         * Passed as the fourth argument to the helper in the second half-round of decodePairs.
         */
        private val secondRoundMix = '\u8a0d'
        /**
         * Key used in decodePairs's first half-round, narrowed the same way as secondRoundKey.
         */
        private val firstRoundKey = '\uab23'
        /**
         * Passed as the fourth argument to the helper in the first half-round of decodePairs.
         */
        private val firstRoundMix = '\u4336'

        /**
         * Step values for indexLookupName.
         */
        private val indexLookupBytes = byteArrayOf()
        /**
         * Character table for decodeIndexed; each entry is remapped through a helper on every call
         * before it is used.
         */
        private val indexTable = charArrayOf()
        /**
         * Passed to a helper to obtain the shift subtracted from every table character in
         * decodeIndexed.
         */
        private val indexTableKey = 2083946266
        /**
         * With indexFromBytes true, decodeIndexed always returns from the byte branch, so this
         * flag and the int branch are reached only if that flag changes.
         */
        private val indexFromChars = true
        private val indexFromBytes = true

        /**
         * Step values for confirmLookupName, which names the helpers used by decodeStream and
         * decodeBlocks.
         */
        private val confirmLookupBytes = byteArrayOf()
        /**
         * Source for both the length table and the key table in decodeBlocks; decodeBlocks reads
         * indices 0 to 17, so it needs at least 18 entries.
         */
        private val blockTable = intArrayOf()
        /**
         * Passed unchanged as the key to the per-character helper in decodeStream, and XORed with
         * a constant for StreamCursor.prepare.
         */
        private val streamKey = 3682094283365725356L

        // Runs 16 mixing rounds over each pair of characters.
        private fun decodePairs(length: Int, chars: CharArray): String {
            // Works on the input two chars at a time. Each pair goes through 16 rounds in which
            // one half is mixed with the round sum and a key, and a helper combines that with the
            // other half, so the halves alternate. The sum starts at 58224 and drops by 40503 each
            // round, giving 17721 after round one and -22782 after round two.
            val cursor = PairCursor()
            val out = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            // Reads index and index + 1, so the input must have an even length. The loop has no
            // increment of its own: the index moves only through the helper called with the cursor
            // at the end of each pass.
            while (cursor.index < chars.size) {
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    val mixedFirst = (first.code + sum) xor
                        ((first.code shl 4) + (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedFirst = first.code ushr 5
                    val firstResult = try {
                        // Each helper is resolved at most once per id; later passes take it from
                        // MethodLookup's cache, so the resolve arguments only matter on the first
                        // miss.
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val b = (pairLookupBytes[2] + 1).toByte()
                            method = MethodLookup.resolve(
                                392 - (Process.myPid() shr 22),
                                10 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (52782 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                742145991, false, pairLookupName(b.toInt(), b.toInt(), b.toInt()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, second.code, mixedFirst, shiftedFirst, firstRoundMix.code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap the helper's exception; rethrowing the cause makes
                        // the caller see the helper's own exception rather than
                        // InvocationTargetException.
                        throw e.cause ?: e
                    }
                    // The first half-round's result becomes the new second half and feeds the
                    // second half-round immediately, so the two halves must be updated in this
                    // order.
                    pair[1] = firstResult
                    val previousFirst = pair[0]
                    val mixedSecond = (firstResult.code + sum) xor
                        ((firstResult.code shl 4) + (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedSecond = firstResult.code ushr 5
                    val secondResult = try {
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val b = (pairLookupBytes[2] + 1).toByte()
                            method = MethodLookup.resolve(
                                (Process.myTid() shr 22) + 392,
                                View.combineMeasuredStates(0, 0) + 10,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 52782).toChar(),
                                742145991, false, pairLookupName(b.toInt(), b.toInt(), b.toInt()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, previousFirst.code, mixedSecond, shiftedSecond, secondRoundMix.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Completes the round: the second helper result becomes the new first half
                    // before the sum is lowered.
                    pair[0] = secondResult
                    sum -= 40503
                }
                out[cursor.index] = pair[0]
                out[cursor.index + 1] = pair[1]
                try {
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val b = (-pairLookupBytes[2]).toByte()
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(
                            Color.argb(0, 0, 0, 0) + 408,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            -1971867332, false, pairLookupName(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed chars.size.
            return String(out, 0, length)
        }

        /**
         * Builds size = third * 2 + 1 bytes. The first byte is first * 3 + 118, and each next byte
         * adds source[position], starting at position 4 - second * 3. For example, third = 2 gives
         * five bytes and reads four steps. ISO-8859-1 maps each byte to exactly one char.
         */
        private fun pairLookupName(first: Int, second: Int, third: Int): String {
            var value = first * 3 + 118
            var position = 4 - second * 3
            val source = pairLookupBytes
            val size = third * 2 + 1
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                bytes[written] = value.toByte()
                if (++written == size) return String(bytes, Charsets.ISO_8859_1)
                val step = source[position]
                position++
                value += step
            }
        }

        // Maps reversed indices through a character table shifted by a resolved key.
        private fun decodeIndexed(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // Three stages: every table char is remapped through a helper into a fresh table, a
            // shift is obtained from indexTableKey, and then the input is read backwards, each
            // value plus or minus the offset is used as a table index, and the shift is subtracted
            // from the char found there.
            val cursor = ArrayCursor()
            var table = indexTable
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                mapped[i] = try {
                    var method: Any? = MethodLookup.cached(884647761)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 49,
                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Remapping happens on every call and replaces only the local table, so indexTable
            // itself is never changed.
            table = mapped
            val shift = try {
                var method: Any? = MethodLookup.cached(-527748713)
                if (method == null) {
                    val b: Byte = -1
                    val b1 = (b + 1).toByte()
                    method = MethodLookup.resolve(
                        535 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        View.resolveSize(0, 0) + 3,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        1592218633, false, indexLookupName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, indexTableKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte branch reads from the end: with a two-byte input, out[0] comes from
            // bytes[1] and out[1] from bytes[0]. Each byte plus the offset must land inside the
            // remapped table.
            if (indexFromBytes) {
                cursor.length = bytes!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                // As in decodePairs, the index is advanced only by the helper that receives the
                // cursor.
                while (cursor.index < cursor.length) {
                    out[cursor.index] = (table[bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    try {
                        var method: Any? = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolve(
                                295 - ExpandableListView.getPackedPositionChild(0L),
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 5,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                2069550276, false, indexLookupName(b.toShort(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // The int branch subtracts the offset instead of adding it and advances the index
            // itself.
            if (!indexFromChars) {
                cursor.length = ints!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    out[cursor.index] = (table[ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                    cursor.index = cursor.index + 1
                }
                return String(out)
            }
            // The char branch also subtracts the offset from each char code before indexing the
            // table, and relies on the helper to advance.
            cursor.length = chars!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                out[cursor.index] = (table[chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                try {
                    var method: Any? = MethodLookup.cached(-986271398)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 296,
                            6 - KeyEvent.normalizeMetaState(0),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            2069550276, false, indexLookupName(b.toShort(), b1.toShort(), b1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out)
        }

        /**
         * Writes second * 3 + 1 bytes. It starts from 116 - third * 4, and position is increased
         * before each read, so the first step comes from index first + 5.
         */
        private fun indexLookupName(first: Short, second: Short, third: Byte): String {
            var position = first + 4
            val last = second * 3
            var value = 116 - third * 4
            val source = indexLookupBytes
            val bytes = ByteArray(last + 1)
            var written = -1
            while (true) {
                written++
                position++
                bytes[written] = value.toByte()
                if (written == last) return String(bytes, Charsets.ISO_8859_1)
                value += source[position]
            }
        }

        // Keyed stream over the characters; the first four characters only seed the stream.
        private fun decodeStream(length: Int, chars: CharArray): String {
            // Output comes from StreamCursor.prepare. Each char from index 4 on is XORed with the
            // char at index % 4, and a helper then maps it with its lag (index - 4) and streamKey.
            // The first four chars serve only as seed and are dropped from the result.
            val cursor = StreamCursor()
            val out = StreamCursor.prepare(streamKey xor 0xda446ec43d8e9a58uL.toLong(), chars, length)
            cursor.index = 4
            while (cursor.index < out.size) {
                cursor.lagIndex = cursor.index - 4
                val index = cursor.index
                // For index 5, the char at 5 is XORed with the char at 1, and lag is 1.
                val mixed = (out[cursor.index].code xor out[cursor.index % 4].code).toLong()
                val lag = cursor.lagIndex.toLong()
                val key = streamKey
                out[index] = try {
                    var method: Any? = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 106,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 53784).toChar(),
                            1294041955, false, confirmLookupName(b, b, b.toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, lag, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This helper receives the cursor and is the only place the index moves forward.
                try {
                    var method: Any? = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodLookup.resolve(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 59,
                            6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (43249 - (Process.myTid() shr 22)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Everything after the four seed chars is returned, so the result is out.size - 4
            // chars long.
            return String(out, 4, out.size - 4)
        }

        // 16-round block scheme over pairs of ints with a resolved key schedule.
        private fun decodeBlocks(length: Int, ints: IntArray): String {
            // Each pair of ints forms a 64-bit block that goes through 16 keyed rounds and comes
            // out as four chars. The output array has ints.size * 2 chars, and the result is cut
            // to length.
            val cursor = BlockCursor()
            val block = CharArray(4)
            val out = CharArray(ints.size * 2)
            val lengthSource = blockTable
            val lengthTable = IntArray(lengthSource.size)
            // Both tables come from the same source through the same helper; only the key table's
            // entries are copied into keys, one per entry of the length table.
            for (i in lengthSource.indices) {
                lengthTable[i] = try {
                    var method: Any? = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            TextUtils.getOffsetBefore("", 0) + 511,
                            ExpandableListView.getPackedPositionType(0L) + 3,
                            (KeyEvent.getDeadChar(0, 0) + 37198).toChar(),
                            1742618425, false, confirmLookupName(b, (b.toInt() or 0x21).toByte(), b.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, lengthSource[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val keys = IntArray(lengthTable.size)
            val keySource = blockTable
            val keyTable = IntArray(keySource.size)
            for (i in keySource.indices) {
                keyTable[i] = try {
                    var method: Any? = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 511,
                            3 - Drawable.resolveOpacity(0, 0),
                            (View.combineMeasuredStates(0, 0) + 37198).toChar(),
                            1742618425, false, confirmLookupName(b, (b.toInt() or 0x21).toByte(), b.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, keySource[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            System.arraycopy(keyTable, 0, keys, 0, lengthTable.size)
            cursor.index = 0
            while (cursor.index < ints.size) {
                // shr 16 followed by toChar keeps the upper 16 bits, and toChar on its own keeps
                // the lower 16, so the four chars hold the two ints in halves.
                block[0] = (ints[cursor.index] shr 16).toChar()
                block[1] = ints[cursor.index].toChar()
                block[2] = (ints[cursor.index + 1] shr 16).toChar()
                block[3] = ints[cursor.index + 1].toChar()
                // Joining the halves back with shl 16 and addition restores the original int
                // values as the two block words.
                cursor.left = (block[0].code shl 16) + block[1].code
                cursor.right = (block[2].code shl 16) + block[3].code
                BlockCursor.swapKeys(keys)
                // Each round XORs the left word with keys[round], mixes it, lets the helper
                // produce the new right word, and moves the old right word to the left.
                for (round in 0 until 16) {
                    cursor.left = cursor.left xor keys[round]
                    val mixed = BlockCursor.mix(cursor.left)
                    val next = try {
                        var method: Any? = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val b: Byte = 0
                            method = MethodLookup.resolve(
                                535 - Color.argb(0, 0, 0, 0),
                                TextUtils.indexOf("", '0', 0) + 4,
                                View.MeasureSpec.getSize(0).toChar(),
                                -65845012, false, confirmLookupName(b, (b.toInt() or 0x22).toByte(), b.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, mixed, cursor, cursor) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cursor.left = cursor.right
                    cursor.right = next
                }
                // The final swap undoes the last round's exchange before the output whitening with
                // keys[16] and keys[17].
                val swapped = cursor.left
                cursor.left = cursor.right
                cursor.right = swapped
                cursor.right = cursor.right xor keys[16]
                cursor.left = cursor.left xor keys[17]
                block[0] = (cursor.left ushr 16).toChar()
                block[1] = cursor.left.toChar()
                block[2] = (cursor.right ushr 16).toChar()
                block[3] = cursor.right.toChar()
                BlockCursor.swapKeys(keys)
                // Four chars are written per block at index * 2, so the helper below is expected
                // to move the index two ints forward; for four ints, the block at index 2 fills
                // out[4] to out[7].
                out[cursor.index * 2] = block[0]
                out[cursor.index * 2 + 1] = block[1]
                out[cursor.index * 2 + 2] = block[2]
                out[cursor.index * 2 + 3] = block[3]
                try {
                    var method: Any? = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            24 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            View.getDefaultSize(0, 0) + 6,
                            (View.MeasureSpec.getMode(0) + 10249).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out, 0, length)
        }

        /**
         * Writes third * 2 + 1 bytes, starting at second + 67. Each later byte adds the step at
         * position, which starts one past 3 - first * 2 because of the pre-increment. When third
         * is 0 it returns a single byte without reading the source.
         */
        private fun confirmLookupName(first: Byte, second: Byte, third: Short): String {
            var position = 3 - first * 2
            val size = third * 2 + 1
            val source = confirmLookupBytes
            var value = second + 67
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                position++
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) return String(bytes, Charsets.ISO_8859_1)
                value += source[position]
                written = next
            }
        }
    }
}
