/*
 * Backs a bill details screen. initDetails stores the chosen bill in LiveData and derives two
 * lookup keys from it. deleteBill then reads that stored bill, asks PaymentsRepo to delete it
 * inside vmScopeLaunch, and reports the outcome as a BillDetailsEvent on a buffered channel. UI
 * state and the selected tab are held in MutableStateFlows with defaults until replaced. The
 * companion rebuilds some response and message strings at runtime from encoded tables, using
 * methods that are found reflectively and cached by MethodCache.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.DecodeState
import guard.MethodCache
import java.lang.reflect.Method
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class BillDetailsViewModel : BaseViewModel() {

    private val repoPay = PaymentsRepo

    val repoBillPayment = BillPaymentRepo

    private val repoPref = GNBPreferences.getInstance()

    /**
     * BUFFERED capacity lets deleteBill send several events without waiting for a receiver, until
     * the buffer fills.
     */
    private val billDetailsEventsChannel = Channel<BillDetailsEvent>(Channel.BUFFERED)

    /**
     * Starts with every field at its default in BillDetailsUIState, so the screen shows empty
     * values and no loading flags until a new state is assigned.
     */
    val billDetailsUIState = MutableStateFlow(BillDetailsUIState())

    val selectedTabState = MutableStateFlow(SelectedTabState.ALL_BILL_DETAILS)

    /**
     * Only initDetails writes this. Observers read it through the read-only bill below.
     */
    private val _bill = MutableLiveData<GetBill.GNBBill>()

    val bill: LiveData<GetBill.GNBBill> = _bill

    /**
     * Stays empty until initDetails runs, then holds the consumer name or UNKNOWN.
     */
    private var searchBillKey: String = ""

    private var uniqueCodeBillKey: String = ""

    private val locale: Locale = Locale("en")


    /**
     * Must run before deleteBill, which force-unwraps the stored bill. A null or blank name, for
     * example "  ", becomes UNKNOWN rather than being kept.
     */
    fun initDetails(bill: GetBill.GNBBill) {
        _bill.value = bill
        searchBillKey =
            if (bill.consumerName.isNullOrBlank()) UNKNOWN else bill.consumerName!!
        uniqueCodeBillKey =
            if (bill.ttId.isNullOrBlank()) UNKNOWN else bill.ttId!!
    }

    /**
     * Runs in the view model's coroutine scope. The loader is hidden in both result branches
     * before any event is sent, so the screen never waits on an open loader.
     */
    fun deleteBill() = vmScopeLaunch {
        showLoader()
        // The ttId passes through trimDot before the call. A missing bill, consumerNoUnmap or ttId
        // throws a NullPointerException here.
        when (val result = repoPay.deleteBill(bill.value?.consumerNoUnmap!!, bill.value?.ttId!!.trimDot())) {
            is Result.Success -> {
                hideLoader()
                (result.data as GenericModel).apply {
                    // A response counts as success when isSuccessful accepts it, or when it equals
                    // a 4-character text decoded from offset 47.
                    if (isSuccessful(response) || response == decodeString(47, '\u7b25', 4).intern()) {
                        // On success, a missing server message is replaced by a 26-character
                        // decoded default.
                        billDetailsEventsChannel.send(
                            BillDetailsEvent.BillDeletedSuccessful(
                                strReturnMessage ?: decodeString(51, '\u0000', 26).intern()
                            )
                        )
                    } else {
                        // On failure, a missing server message becomes an empty string, not null.
                        billDetailsEventsChannel.send(
                            BillDetailsEvent.ShowErrorMessage(strReturnMessage ?: "")
                        )
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                billDetailsEventsChannel.send(
                    BillDetailsEvent.ShowErrorMessage(result.error)
                )
            }
        }
    }

    /**
     * Carries one-off signals to the screen. Only ShowErrorMessage and BillDeletedSuccessful are
     * sent by the code shown.
     */
    sealed class BillDetailsEvent {
        data class ShowErrorMessage(val message: String) : BillDetailsEvent()
        object ShowLoader : BillDetailsEvent()
        object ScreenDataLoading : BillDetailsEvent()
        object HideLoader : BillDetailsEvent()
        object ShowNoDataFound : BillDetailsEvent()
        object HideNoDataFound : BillDetailsEvent()
        data class BillDeletedSuccessful(val message: String) : BillDetailsEvent()
    }

    companion object {
        // Encoded text table and key used by decodeString
        private val cipherChars = charArrayOf()
        /**
         * Passed unchanged into every mix call, so each decoded character depends on it, its
         * position and the per-call key.
         */
        private const val cipherKey = 5688098591625139502L

        // Encoded table used by methodName
        private val nameBytes = byteArrayOf()

        // Decodes an encoded string from cipherChars through methods resolved at runtime
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            val state = DecodeState()
            val values = LongArray(length)
            try {
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    val cipherChar = cipherChars[offset + position]
                    // The method is taken from the cache when present. Otherwise it is loaded by
                    // its numeric id and a one-character name.
                    val charMethod = MethodCache.cached(-723015336)
                        ?: MethodCache.load(
                            112, 6, '\u0000', 1787546822, false, methodName(0, -1, 2),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    val mapped = (charMethod as Method).invoke(null, cipherChar.code) as Long
                    val mixMethod = MethodCache.cached(-1106379734)
                        ?: MethodCache.load(
                            535, 3, '\u0000', 6396340, false, methodName(0, -1, 1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    values[position] =
                        (mixMethod as Method).invoke(null, mapped, position.toLong(), cipherKey, key.code) as Long
                    advance(state)
                }
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Only the low 16 bits of each long become the character.
                    chars[state.index] = values[state.index].toInt().toChar()
                    advance(state)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflective calls wrap thrown errors, so the cause is rethrown to surface the
                // underlying failure.
                throw e.cause ?: e
            }
        }

        // Moves the decode cursor forward by one
        private fun advance(state: DecodeState) {
            // Both decodeString loops rely on this call to change state.index. Without it, they
            // would not end.
            val method = MethodCache.cached(-1087935850)
                ?: MethodCache.load(
                    414, 10, '\u0000', 21696264, false, methodName(0, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            (method as Method).invoke(null, state, state)
        }

        // Builds a lookup name from nameBytes
        private fun methodName(count: Byte, start: Int, seed: Int): String {
            var value = 109 - seed * 2
            val source: ByteArray? = nameBytes
            var position = start + 4
            val last = count * 2
            val out = ByteArray(last + 1)
            if (source == null) {
                value = -position + last
            }
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                index++
                value = -source!![position] + value
            }
        }
    }

}

/**
 * Holds all display values as immutable fields. Text fields default to null, and amount defaults
 * to an empty string.
 */
data class BillDetailsUIState(
    val amount: String = "",
    val selectedTab: SelectedTabState = SelectedTabState.ALL_BILL_DETAILS,
    // Field visibility
    val isLoading: Boolean = false,
    val isScreenDataLoading: Boolean = false,
    val isNoDataViewVisible: Boolean = false,
    val isBillPaidWithIdenticalBill: Boolean = false,
    val billNumber: String? = null,
    val consumerName: String? = null,
    val dueDate: String? = null,
    val accountTitle: String? = null,
    val accountNumber: String? = null,
    val status: String? = null,
    val consumerId: String? = null,
    val billShortCode: String? = null,
    val billDueDate: String? = null,
    val sentOn: String? = null,
    val consumerNumber: String? = null,
    val billStatus: String? = null,
    val description: String? = null,
    val paidOn: String? = null,
    val amountTotal: String? = null,
    val bankChannel: String? = null,
    val Date: String? = null,
    val modeOfPayment: String? = null,
    val billPaid: String? = null,
)

/**
 * ALL_BILL_DETAILS is the default in both selectedTabState and BillDetailsUIState.
 */
enum class SelectedTabState {
    ALL_BILL_DETAILS,
    PAYMENT_DETAILS,
    BILL_DETAILS,
    PAYMENT_STATUS
}
