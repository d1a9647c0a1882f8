package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.domain.models.GetFBRInquiry
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.isBestWay
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import java.lang.reflect.Method

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import cipher.CipherMethods
import cipher.CipherState

/**
 * Property initializers run top to bottom, so data must stay above _bill, _is1Bill and
 * _oneBillTypes, which read it during construction.
 */
class PayOnlineViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private var amountComment: AmountComment? = null
    private var dataSet: GetFBRInquiry.DTFbr? = null

    private val repoPayDelegate by lazy { PaymentsRepoImpl() }
    private val repoPay get() = repoPayDelegate

    private val dialogData: String? = savedStateHandle[decode(
        Gravity.getAbsoluteGravity(0, 0) + 64109,
        charArrayOf(
            '\ufe00', '\u0460', '\u0adf', '\u114f', '\u17bf', '\u1a22', '\u20b5', '\u26fb', '\u2d6d', '\u33c5',
            '\u3647'
        )
    ).intern()]
    private val billData: GetBillData? = savedStateHandle[decode(
        ImageFormat.getBitsPerPixel(0) + 42324,
        charArrayOf('\ufe06', '\u5b5e', '\ub4ae', '\u11f1', '\u6b77', '\uc49f', '\u21f7', '\u7b55', '\ud49d')
    ).intern()]
    /**
     * The non-null assertion makes construction throw if the saved state lacks this entry or holds
     * null.
     */
    internal val data: GetBillData.GnbBillList = savedStateHandle.get<GetBillData.GnbBillList>(decode(
        Color.red(0) + 9391,
        charArrayOf('\ufe06', '\udaa2', '\ub756', '\u9005')
    ).intern())!!
    val bill: LiveData<GetBillData.GnbBillList> get() = _bill
    private val _bill = MutableLiveData(data)

    val dialog: LiveData<String?> get() = _dialog
    private val _dialog = MutableLiveData(dialogData)

    /**
     * Read once at construction, so later changes to data do not change is1Bill.
     */
    private val _is1Bill = data.is1Bill
    val is1Bill get() = _is1Bill

    fun isBestway(): Boolean = data.accessKey.isBestWay()

    /**
     * When is1Bill is false this LiveData never gets a value, so observers are not called.
     */
    private val _oneBillTypes: LiveData<List<Pair<String, String>>> =
        MutableLiveData<List<Pair<String, String>>>().apply {
            if (is1Bill) {
                // billData must be present whenever is1Bill is true, or this assertion throws
                // during construction.
                value = billData!!.outDtDataset.oneBillPaymentMode
                    .map { it.paymentModeDesc to it.companyName }
            }
        }
    val oneBillTypes get() = _oneBillTypes

    val selectedAccountPosition = MutableStateFlow(0)

    /**
     * Starts at -1, which is outside any list index.
     */
    val selectedItemPosition = MutableStateFlow(-1)

    val consumerNumber = MutableStateFlow("")
    /**
     * Emits false for an empty or whitespace-only consumer number.
     */
    val isConsumerNoValid: Flow<Boolean> = combine(consumerNumber) { values ->
        values[0].isNotBlank()
    }

    /**
     * A default Channel is a rendezvous channel: each event goes to one collector only, and send
     * suspends until it is collected.
     */
    private val payOnlineEventsChannel = Channel<PayOnlineEvent>()
    val payOnlineEvents = payOnlineEventsChannel.receiveAsFlow()

    companion object {
        private var decodeMask = -6634884413442659709L

        // Decodes an obfuscated string: each char is transformed and the position advanced
        // by cipher methods that are resolved reflectively.
        private fun decode(key: Int, chars: CharArray): String {
            val state = CipherState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            // The loop ends only because the advance method moves state.index forward.
            while (state.index < chars.size) {
                val position = state.index
                val code = chars[state.index]
                val transformed: Long
                try {
                    // The cached method is used when present; resolve runs only when the cache
                    // returns null.
                    var transform = CipherMethods.cached(-80743950)
                    if (transform == null) {
                        val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36
                        val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        transform = CipherMethods.resolve(
                            first, second,
                            (currentThreadTimeMillis.compareTo(-1L) + 36909).toChar(),
                            1162056812, false, "q",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so the
                    // catch below rethrows the cause.
                    transformed = (transform as Method).invoke(null, code.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mixed[position] = transformed xor (decodeMask xor 0x2513b1a0286094e7L)
                try {
                    var advance = CipherMethods.cached(2115236661)
                    if (advance == null) {
                        advance = CipherMethods.resolve(
                            29 - ImageFormat.getBitsPerPixel(0),
                            6 - KeyEvent.getDeadChar(0, 0),
                            View.MeasureSpec.getSize(0).toChar(),
                            -1065380181, false, "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            // The index is reset so the second pass walks the array from the start again.
            state.index = 0
            while (state.index < chars.size) {
                // Only the low 16 bits of each mixed value survive the Int-to-Char conversion.
                decoded[state.index] = mixed[state.index].toInt().toChar()
                try {
                    var advance = CipherMethods.cached(2115236661)
                    if (advance == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        advance = CipherMethods.resolve(
                            30 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                            packedPositionForGroup.compareTo(0L) + 6,
                            View.MeasureSpec.getSize(0).toChar(),
                            -1065380181, false, "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }
    }

}
