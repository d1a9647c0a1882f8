/*
 * Backs the franchise payment screen. It reads a FranchiseModel from saved state, keeps the user's
 * account, payment method, franchise ID and deposit slip inputs as state flows, and combines them
 * into a validity flag. On continue, the inputs are copied into the shared model and a
 * verification request is launched. The outcome leaves as a FranchiseVerified event on a channel
 * or as a base error event. A companion helper turns encoded char arrays into the payment type
 * strings and the saved-state key.
 */
package app.com.brd.ui.payment.franchisepayment.pay

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.franchisepayment.custommodels.FranchiseModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import protection.CharCipher
import protection.MethodCache

class FranchisePaymentViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Lazy, so the repository is built on the first verification and not when the screen opens.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }
    /**
     * Starts at 0, so the -1 check in isFormValid fails only if a caller sets -1.
     */
    val selectedAccountPosition = MutableStateFlow(0)
    /**
     * Indexed by selectedPaymentMethodPosition; the chosen entry is copied into model.paymentType
     * on continue.
     */
    val paymentMethods = listOf(
        decode(1 - ViewConfiguration.getGlobalActionKeyTimeout().sign, charArrayOf()).intern(),
        decode(-1 - MotionEvent.axisFromString(""), charArrayOf()).intern()
    )
    /**
     * -1 means nothing is chosen; onContinueClick then leaves model.paymentType unchanged.
     */
    val selectedPaymentMethodPosition = MutableStateFlow(-1)
    /**
     * The double-bang makes construction throw if saved state holds no model under this key.
     */
    internal val model = savedStateHandle.get<FranchiseModel>(
        decode(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern()
    )!!

    val franchiseId = MutableStateFlow("")
    val depositSlipNumber = MutableStateFlow("")

    /**
     * Events go through a channel, so each event reaches one collector and is not replayed to a
     * later one.
     */
    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    /**
     * Recomputed whenever any of the four flows emits. For example, account 0, method -1, not the
     * Fauji case, ID "A12" and no mandatory slip field gives true.
     */
    val isFormValid = combine(
        selectedAccountPosition,
        selectedPaymentMethodPosition,
        franchiseId,
        depositSlipNumber
    ) { accountPosition, paymentMethodPosition, franchiseId, depositSlipNumber ->
        var isValid = true

        if (accountPosition == -1) {
            isValid = false
        } else if (isFaujiFertilizerCoPayment && paymentMethodPosition == -1) {
            isValid = false
        } else if (franchiseId.isBlank()) {
            isValid = false
        }

        // Checked only after the earlier checks pass; with a mandatory slip field, a blank slip
        // number turns a valid form false.
        if (isValid && showDepositSlip) {
            isValid = depositSlipNumber.isNotBlank()
        }

        return@combine isValid
    }


    /**
     * Read from the model on every access, and throws if franchiseData is null.
     */
    val showDepositSlip: Boolean get() = model.franchiseData!!.outstrMandatoryFieldName.isNotEmpty()


    fun getModel() = model
    val isFaujiFertilizerCoPayment: Boolean get() = model.isFaujiFertilizerCoPayment

    fun onContinueClick() = vmScopeLaunch {

        if (selectedPaymentMethodPosition.value != -1) {
            model.paymentType = paymentMethods[selectedPaymentMethodPosition.value]
        }

        // Both branches store the franchise ID, but only this one also stores the slip number,
        // matching showDepositSlip.
        if (model.franchiseData!!.outstrMandatoryFieldName.isNotEmpty()) {
            model.franchiseId = franchiseId.value
            model.depositSlipNumber = depositSlipNumber.value
            verifyFranchise()
        } else {
            model.franchiseId = franchiseId.value
            verifyFranchise()
        }
    }

    /**
     * Starts its own coroutine, so onContinueClick returns before verification ends.
     */
    private fun verifyFranchise() = vmScopeLaunch {
        showLoader()

        when (val result = repoPay.verifyFranchise(
            ubiHouseID = model.franchiseId,
            subscriberID = model.item.accessKey!!
        )) {
            is Result.Success -> {
                hideLoader()
                // A Success result can still carry a rejected response. Its return message is then
                // shown, or an empty string if that message is missing.
                if (result.data.response.isSuccessful) {
                    _channel.send(Events.FranchiseVerified)
                } else {
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty()))
                }
            }

            is Result.Error -> {
                // Network or parse failures are passed to the base error handling.
                sendErrorEvent(result.error)
            }
        }
    }


    sealed class Events {
        data object FranchiseVerified : Events()
    }

    companion object {
        private const val CIPHER_KEY = 3348984502926231374L
        private val NAME_DATA = byteArrayOf()

        // Decodes an encoded string constant; the first four chars are a seed that is not part of the result.
        internal fun decode(seed: Int, data: CharArray): String {
            val state = CharCipher()
            val chars = CharCipher.expand(CIPHER_KEY xor 0xDA446EC43D8E9A58uL.toLong(), data, seed)
            // The first four chars are the seed, so decoding starts after them.
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val position = state.position
                // For example, position 6 is XORed with the seed char at index 2 and decoded with
                // offset 2.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val decoded = try {
                    val method = MethodCache.lookup(-212998403)
                        ?: MethodCache.load(
                            106 - Color.blue(0),
                            View.getDefaultSize(0, 0) + 6,
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 53785).toChar(),
                            1294041955,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    (method as Method).invoke(null, mixed, offset, CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown exceptions, so the cause is rethrown to surface
                    // the real error.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // Nothing else in the loop changes state.position, so the loop relies on this call
                // to move it forward.
                try {
                    val method = MethodCache.lookup(1863778244)
                        ?: MethodCache.load(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 60,
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            (Color.alpha(0) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four seed chars. Four chars in total yield an empty string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a method resolved at runtime.
        private fun methodName(seed: Short, shift: Int, lengthSeed: Int): String {
            var index = 3 - seed * 4
            var value = 67 - shift * 3
            val data: ByteArray? = NAME_DATA
            val last = lengthSeed * 3
            // When lengthSeed is 0, bytes has one slot and end is 0, so the loop stores one byte
            // and returns before reading data.
            val bytes = ByteArray(1 - last)
            val end = 0 - last
            var i: Int
            if (data == null) {
                value = index + value
                i = 0
            } else {
                i = 0
            }
            while (true) {
                index++
                bytes[i] = value.toByte()
                val next = i + 1
                if (i == end) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the running sum of earlier values and data entries.
                value += data!![index]
                i = next
            }
        }
    }
}
