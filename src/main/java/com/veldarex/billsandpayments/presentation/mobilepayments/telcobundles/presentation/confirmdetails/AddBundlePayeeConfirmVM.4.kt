/*
 * Holds the state for confirming a telco-bundle payee: the chosen bundle payment, field-lock
 * flags, manual-entry UI state and a one-shot event stream for the screen. setBundlePayment must
 * run before checkIfUserCanSchedule, which fetches scheduled pay-to accounts, matches the
 * payment's account number, sets canSchedule and scheduleBill, and sends an event. decodeString
 * builds message text in two passes over a shared PairHolder whose index is moved by reflectively
 * resolved methods. Manual-entry setters each replace one Pair inside ManualUiData through copies,
 * leaving the other fields as they were.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.viewModelScope
import reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount.Table
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Key mixed into every decoded character of an encoded string constant.
private const val STRING_KEY = 1938536813848817502L

// Decodes an encoded string constant through reflectively resolved cipher steps.
private fun decodeString(seed: Int, chars: CharArray): String {
    // One PairHolder carries both the seed and the loop index, and is passed to every reflective
    // call, so those calls read and change the same state.
    val state = PairHolder()
    state.seed = seed
    val length = chars.size
    val decoded = LongArray(length)
    state.index = 0
    try {
        // The loop body never changes state.index itself; the loop ends only because the invoked
        // advance method moves the index forward.
        while (state.index < chars.size) {
            val position = state.index
            val c = chars[state.index]
            // A cached Method is reused when present, and only a null result triggers the resolve
            // call below.
            var cipherStep = MethodLookup.cached(-80743950)
            if (cipherStep == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                cipherStep = MethodLookup.resolve(
                    36 - View.MeasureSpec.getSize(0),
                    7 - globalActionKeyTimeout.compareTo(0L),
                    (36910 - View.MeasureSpec.getSize(0)).toChar(),
                    1162056812,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                )
            }
            // The cipher step gets the character code and the shared state, and its Long result is
            // stored at the position read before any advance.
            val value = (cipherStep as Method).invoke(null, c.code, state, state) as Long
            // The stored value is unmasked with a combined key built from STRING_KEY and a fixed
            // mask, not with STRING_KEY alone.
            decoded[position] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)

            var advance = MethodLookup.cached(2115236661)
            if (advance == null) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                advance = MethodLookup.resolve(
                    30 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    6 - packedPositionForGroup.compareTo(0L),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, state, state)
        }

        // The second pass resets the index and copies the decoded values into characters, again
        // advancing through the same reflective method.
        val result = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
            // Narrowing to Int then Char keeps only the low 16 bits of each decoded Long.
            result[state.index] = decoded[state.index].toInt().toChar()
            var advance = MethodLookup.cached(2115236661)
            if (advance == null) {
                advance = MethodLookup.resolve(
                    30 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, state, state)
        }
        // Interning returns the canonical String instance for equal text.
        return String(result).intern()
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
        // cause is rethrown to surface the underlying error.
        throw e.cause ?: e
    }
}

/**
 * In each Pair the first value is the enabled flag and the second the field's value, matching how
 * the setters below build them.
 */
data class ManualUi(
    val selectedAccountNo: Pair<Boolean, String?>? = null,
    val selectedAmount: Pair<Boolean, String?>? = null,
    val submitButtonUi: Pair<Boolean, Boolean?>? = null
)

data class ManualUiData(
    var manualUi: ManualUi,
    val promotionType: String,
    val selectedBundleAmount: Pair<String, String>?,
    val selectedDialerNumber: String?
)

class AddBundlePayeeConfirmVM : BaseViewModel() {

    val repoMobilePayment: MobilePaymentsRepo =
        ApplicationClass.component.repoProvider().provideMobilePaymentsRepo()

    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen collects, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _addBillConfirmEventsChannel = Channel<AddBundlePayeeConfirmEvent>()
    val addBillConfirmEventsChannel = _addBillConfirmEventsChannel.receiveAsFlow()

    var canSchedule = MutableStateFlow(false)
    private var scheduleBill: Table? = null

    private var _bundlePayment = MutableStateFlow<BundlesGenericModel?>(null)
    val bundlePayment: StateFlow<BundlesGenericModel?> = _bundlePayment.asStateFlow()

    /**
     * The "@" placeholder in the resource text is replaced by the payment's label; the mapping
     * runs again for every collector and every payment change.
     */
    val payeeAddedMessage =
        _bundlePayment.map {
            stringResource(CommonR.string.msg_payee_added_successfully).replace(
                "@",
                it?.displayName.truncatedPayeeLabel("...")
            )
        }

    private val promotionInfoResponse = MutableStateFlow<AllPromoDetailsResponse?>(null)

    val selectedDialerNumberByMobileNoPromos = MutableStateFlow("")

    val selectedBundleAmountByMobileNoPromos = MutableStateFlow<Pair<String, String>?>(null)

    val promotionsDialingCodes = promotionInfoResponse.map { it?.promoDialingCodes }


    private var _lockedPayeeFieldChange = MutableStateFlow(false)
    private var _lockedAmountFieldChange = MutableStateFlow(false)
    val lockedPayeeFieldChange = _lockedPayeeFieldChange.asStateFlow()
    val lockedAmountFieldChange = _lockedAmountFieldChange.asStateFlow()

    /**
     * Locking or unlocking the payee field clears both the promo dialer number and the promo
     * bundle amount.
     */
    fun setPayeeFieldLockStatus(status: Boolean) {
        _lockedPayeeFieldChange.value = status
        selectedDialerNumberByMobileNoPromos.value = ""
        selectedBundleAmountByMobileNoPromos.value = null
    }

    /**
     * The amount lock clears only the bundle amount and leaves the dialer number as it is.
     */
    fun setAmountFieldLockStatus(status: Boolean) {
        _lockedAmountFieldChange.value = status
        selectedBundleAmountByMobileNoPromos.value = null
    }


    fun setBundlePayment(payment: BundlesGenericModel) {
        _bundlePayment.update {
            payment
        }
    }

    fun setScheduleBill(bill : Table){
        scheduleBill = bill
    }

    /**
     * The account number is read once before the request, so a payment set while the request runs
     * is not used for matching.
     */
    fun checkIfUserCanSchedule(): Job = viewModelScope.launch {
        showLoader()
        val currentUiState = _bundlePayment.value
        val consumerNo= currentUiState?.accountNo
        when (val result = repoMobilePayment.scheduleGetPayToAccount()) {
            is Result.Success -> {
                hideLoader()
                // The `!!` throws if a successful response carries no payToAccount; a null list
                // skips matching but the event is still sent.
                if (result.data.response.isSuccessful()) {
                    // Only the first entry with a matching consumerNo is used, e.g. entries "123"
                    // and "456" with accountNo "456" give canSchedule true and scheduleBill set to
                    // the "456" entry.
                    result.data.payToAccount!!.list?.let { list ->
                        list.find { it.consumerNo == consumerNo }
                            .run {
                                canSchedule.value = this != null
                                // With no match, scheduleBill keeps whatever value it held before.
                                this?.let {
                                    scheduleBill = it
                                }
                            }
                    }
                    // The event carries the current payment with `!!`, so setBundlePayment must
                    // have been called first.
                    _addBillConfirmEventsChannel.send(
                        AddBundlePayeeConfirmEvent.ShowBillAddedMessageWithSchedule(
                            decodeString(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 39499,
                                charArrayOf()
                            ), _bundlePayment.value!!
                        )
                    )
                } else {
                    // When the response is not successful, only a plain success message is sent
                    // and canSchedule is left unchanged.
                    sendShowSuccessMessageEvent(
                        decodeString(
                            39499 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                            charArrayOf()
                        )
                    )
                }
            }

            is Result.Error -> {
                // The error branch has no hideLoader call, unlike the success branch.
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Manual entry starts with every field disabled and empty, and with the submit button both
     * disabled and off.
     */
    val manualUiData = MutableStateFlow(
        ManualUiData(
            manualUi = ManualUi(
                selectedAccountNo = Pair(false, null),
                selectedAmount = Pair(false, null),
                submitButtonUi = Pair(false, false)
            ),
            promotionType = "",
            selectedBundleAmount = null,
            selectedDialerNumber = null
        )
    )

    fun setSelectedAccountNo(isEnable: Boolean, data: String?) {
        // update applies the copy atomically, and the nested copy swaps one Pair while keeping the
        // rest of ManualUi and ManualUiData.
        manualUiData.update {
            it.copy(manualUi = it.manualUi.copy(selectedAccountNo = Pair(isEnable, data)))
        }
    }

    fun setSelectedAmount(isEnable: Boolean, data: String?) {
        manualUiData.update {
            it.copy(manualUi = it.manualUi.copy(selectedAmount = Pair(isEnable, data)))
        }
    }

    fun setSubmitButtonUi(isEnable: Boolean, data: Boolean?) {
        manualUiData.update {
            it.copy(manualUi = it.manualUi.copy(submitButtonUi = Pair(isEnable, data)))
        }
    }

}
