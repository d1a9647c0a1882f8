/*
 * Runs the review-and-pay step of a prepaid top-up: onProceedToPayClicked submits the payment held
 * in payWizTopUpModel, then either confirms it at once through payAllBillConfirmSubmit or asks the
 * screen for an OTP, and verifyPin checks a PIN. Results reach the UI as events sent into
 * channels, and every network call shows the loader and hides it again on each Success or Error
 * result. The companion decodes a packed char array into the string that the OTP flag is compared
 * with, using methods it resolves by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.reviewpay

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.domain.models.PayPrepaidBill
import com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.custommodel.PayWizTopUpModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.channels.Channel
import java.lang.reflect.Method

class ReviewWizTopUpPaymentViewModel : BaseViewModel() {

    /**
     * Every payment call reads this value with non-null assertions, so it must hold an account, an
     * amount and a bill before either pay method runs, or the coroutine throws
     * NullPointerException.
     */
    private val _payWizTopUpModel = MutableLiveData<PayWizTopUpModel>()
    val payWizTopUpModel: LiveData<PayWizTopUpModel> get() = _payWizTopUpModel

    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl.getInstance() }
    /**
     * BUFFERED capacity lets send return without waiting for a collector until the buffer fills.
     */
    private val reviewWizTopUpEventsChannel = Channel<ReviewWizTopUpPaymentEvents>(Channel.BUFFERED)
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException; the
     * confirm success branch reads it.
     */
    lateinit var bill: SGPayToAccount.Table

    /**
     * When sendEvent is false and an OTP is required, no event is sent and the flow stops
     * silently.
     */
    fun onProceedToPayClicked(sendEvent: Boolean) = vmScopeLaunch {
            showLoader()

            // Same arguments as payConfirm, except the last one is empty here; accessKey is passed
            // in two positions.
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


            when (payResultResponse) {
                is Result.Success -> {
                    hideLoader()
                    (payResultResponse.data as PayPrepaidBill).let {
                        if (it.response.isSuccessful()) {
                            // Process IDs on Linux stay below 2^22, so the shift gives 0 and the
                            // length is 1: only the first decoded char is compared with
                            // isOTPRequired. Any other value skips the OTP dialog and confirms
                            // straight away.
                            if (it.isOTPRequired != decodeProceedString(
                                    1 - (Process.myPid() shr 22),
                                    charArrayOf('\u7006', '\u611e')
                                )
                            ) {
                                // Starts a separate coroutine; this one finishes without waiting
                                // for the confirm result.
                                payAllBillConfirmSubmit()
                            } else if (sendEvent) {
                                reviewWizTopUpEventsChannel.send(
                                    ReviewWizTopUpPaymentEvents.ShowOTPDialog
                                )
                            }
                        } else {
                            // A reply that is not successful shows the server message, or an empty
                            // message when it is null.
                            reviewWizTopUpEventsChannel.send(
                                ReviewWizTopUpPaymentEvents.ShowErrorMessage(
                                    it.strReturnMessage ?: ""
                                )
                            )
                        }
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    reviewWizTopUpEventsChannel.send(
                        ReviewWizTopUpPaymentEvents.ShowErrorMessage(payResultResponse.error)
                    )
                }
            }
        }

    /**
     * Sends its outcomes to _transferConfirmEventsChannel as ConfirmPayEvents, except for a
     * transport Error, which goes to reviewWizTopUpEventsChannel.
     */
    fun payAllBillConfirmSubmit(otpOrChallengeId: String? = null) = vmScopeLaunch {
        showLoader()
var token="YOUR_TOKEN_HERE"

        val payResultResponse =
            repoPay.payConfirm(
                _payWizTopUpModel.value!!.account.registeredAccountId,
                _payWizTopUpModel.value!!.account.accountName,
                _payWizTopUpModel.value!!.account.accountNo,
                _payWizTopUpModel.value?.amountComment?.amount!!,
                _payWizTopUpModel.value?.gnbBillList?.consumerNumber!!,
                _payWizTopUpModel.value?.gnbBillList!!.companyName!!,
                _payWizTopUpModel.value?.amountComment?.comment ?: "",
                _payWizTopUpModel.value!!.account.ccy,
                _payWizTopUpModel.value?.gnbBillList!!.tcAccessKey!!,
                _payWizTopUpModel.value?.gnbBillList!!.accessKey!!,
                _payWizTopUpModel.value?.gnbBillList!!.accessKey!!,
                "payprepaid"
            )


        when (payResultResponse) {
            is Result.Success -> {
                hideLoader()
                (payResultResponse.data as? PayPrepaidBill)?.let {
                    // Order matters: the exact code "026" is tested before the general success
                    // check, so it always yields the fixed contact message.
                    if(it.response=="026"){
                        _transferConfirmEventsChannel.send(
                            ConfirmPayEvents.ShowErrorMessage("The Customer payment can't be processed. Call the Contact Center for assistance at 000 000 000.")
                        )
                    }
                    else if (it.response.isSuccessful()) {
                        val p = bill
                        _transferConfirmEventsChannel.send(ConfirmPayEvents.GoToMyBills())
                    } else if (it.response?.contains("101") == true && it.response?.contains(
                            "NotFound"
                        ) == false && it.response?.contains("330") == false) {
                        _transferConfirmEventsChannel.send(ConfirmPayEvents.OnBiometricAuth())
                    } else if (it.response?.contains("101") == true && it.response?.contains(
                            "330"
                        ) == true) {
                        _transferConfirmEventsChannel.send(ConfirmPayEvents.OnIPinBlockAuth(it.strReturnMessage ?: ""))
                    } else {
                        _transferConfirmEventsChannel.send(
                            ConfirmPayEvents.ShowErrorMessage(
                                it.strReturnMessage ?: ""
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                // Transport failures use the review channel, not the confirm channel used by the
                // branches above.
                reviewWizTopUpEventsChannel.send(
                    ReviewWizTopUpPaymentEvents.ShowErrorMessage(payResultResponse.error)
                )
            }
        }
    }

    /**
     * send is a suspending call, so each callback starts its own coroutine for it. Exceptions from
     * verifyPin are printed and not rethrown, so the caller always returns normally.
     */
    suspend fun verifyPin(pin: String) {
        showLoader()
        try {
            val result = tempRepoImpl.verifyPin(pin)
            result.isSuccessful(
                onSuccess = { data ->
                    hideLoader()
                    vmScopeLaunch {
                        reviewWizTopUpEventsChannel.send(ReviewWizTopUpPaymentEvents.VerifyBiometricAuthPin(
                            data.data ?: ""))
                    }

                },
                onError = {
                    hideLoader()
                    vmScopeLaunch { reviewWizTopUpEventsChannel.send(ReviewWizTopUpPaymentEvents.ShowErrorMessage(it)) }
                }
            )
        } catch (c: Exception) {
            c.printStackTrace()
        }
    }


    /**
     * Of these events, ShowErrorMessage, ShowOTPDialog and VerifyBiometricAuthPin are the ones
     * sent in this class.
     */
    sealed class ReviewWizTopUpPaymentEvents {
        data class ShowErrorMessage(val message: String) : ReviewWizTopUpPaymentEvents()
        object ShowOTPDialog : ReviewWizTopUpPaymentEvents()

        data class ShowConfirmation(val message: String) : ReviewWizTopUpPaymentEvents()

        data class VerifyBiometricAuthPin(val message: String) : ReviewWizTopUpPaymentEvents()
        data class GoToMyBills(val message: String): ReviewWizTopUpPaymentEvents()
    }

    private companion object {
        // Seed bytes for the reflective method names used by decodeProceedString
        private val proceedNameBytes = byteArrayOf()
        /**
         * The MIX keys are XORed with a long constant, and only the low 16 bits are added into
         * each round's mix; the TAIL keys go as the fourth argument to the round method.
         */
        private const val PROCEED_FIRST_MIX_KEY = '\ue329'
        private const val PROCEED_FIRST_TAIL_KEY = '\ue6fe'
        private const val PROCEED_SECOND_MIX_KEY = '\u5b49'
        private const val PROCEED_SECOND_TAIL_KEY = '\u65ed'

        // Decodes an obfuscated string constant, two chars at a time, through reflectively resolved round steps
        private fun decodeProceedString(length: Int, encoded: CharArray): String {
            val counter = CounterHolder()
            val decoded = CharArray(encoded.size)
            counter.position = 0
            val pair = CharArray(2)
            // The loop ends only when the reflective advance call moves counter.position to
            // encoded.size or beyond.
            while (counter.position < encoded.size) {
                pair[0] = encoded[counter.position]
                pair[1] = encoded[counter.position + 1]
                // sum drops by 40503 each round, ending at 58224 − 16·40503 = −589824 after 16
                // rounds, which stays well inside Int range.
                var sum = 58224
                try {
                    for (round in 0 until 16) {
                        val low = pair[0].code
                        val firstMixed = (low + sum) xor ((low shl 4) +
                                ((PROCEED_FIRST_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                        // When the cache returns null, the method is resolved and used. The
                        // constant platform calls reduce to fixed values; for example,
                        // View.MeasureSpec.getMode(0) is 0.
                        var firstStep: Any? = MethodLookup.getCachedMethod(-1840227751)
                        if (firstStep == null) {
                            firstStep = MethodLookup.resolveMethod(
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
                        // The invoked method takes four ints and must return a Char. The result
                        // replaces the second char of the pair, and the next half-round mixes it
                        // in.
                        val high = (firstStep as Method).invoke(
                            null, pair[1].code, firstMixed, low ushr 5, PROCEED_FIRST_TAIL_KEY.code
                        ) as Char
                        pair[1] = high

                        val secondMixed = (high.code + sum) xor ((high.code shl 4) +
                                ((PROCEED_SECOND_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                        // Same lookup key and resolution arguments as the first step.
                        // complexToFloat(0) and complexToFraction(0, 0, 0) are 0, so the signum
                        // expressions add 0.
                        var secondStep: Any? = MethodLookup.getCachedMethod(-1840227751)
                        if (secondStep == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val complexToFloat1 = TypedValue.complexToFloat(0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            secondStep = MethodLookup.resolveMethod(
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
                        // Feeds the new high char back in, so each round depends on both halves of
                        // the pair.
                        pair[0] = (secondStep as Method).invoke(
                            null, pair[0].code, secondMixed, high.code ushr 5, PROCEED_SECOND_TAIL_KEY.code
                        ) as Char
                        sum -= 40503
                    }
                    decoded[counter.position] = pair[0]
                    decoded[counter.position + 1] = pair[1]
                    var advance: Any? = MethodLookup.getCachedMethod(874239138)
                    if (advance == null) {
                        // This packed position is tested only by its sign when building the
                        // resolution argument.
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        advance = MethodLookup.resolveMethod(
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
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to expose the real exception.
                    throw e.cause ?: e
                }
            }
            // length must lie between 0 and encoded.size, or the String constructor throws.
            return String(decoded, 0, length)
        }

        // Builds the name of a reflectively resolved method from proceedNameBytes
        private fun decodeProceedName(first: Byte, second: Byte, third: Int): String {
            var sourceIndex = 3 - first * 4
            val source = proceedNameBytes
            val doubled = second * 2
            var current = 121 - third * 3
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var outIndex = 0
            while (true) {
                out[outIndex] = current.toByte()
                if (outIndex == last) {
                    // Masking with 0xFF maps each byte to a char from 0 to 255, so negative bytes
                    // do not sign-extend.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                sourceIndex++
                val next = source[sourceIndex]
                outIndex++
                current += next
            }
        }
    }


}
