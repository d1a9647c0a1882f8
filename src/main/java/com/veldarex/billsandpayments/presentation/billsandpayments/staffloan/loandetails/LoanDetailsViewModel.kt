/*
 * Holds the screen state for picking a staff loan's type, payment mode and, when needed,
 * adjustment type before moving on. On construction it reads a navigation model from saved state
 * and fetches the three option lists from the repository into read-only state flows. The UI writes
 * chosen list positions into the selection flows, and derived flows work out whether the
 * adjustment picker is shown and whether the continue button is enabled. On continue, the chosen
 * items are copied into the navigation model and one of two navigation events is emitted on a
 * shared flow.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.data.repo.BillsAndPaymentsRepo
import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.staffloan.data.toStaffLoanLOVDomain
import com.veldarex.shared.data.model.paymentsmodels.staffloan.domain.LoanType
import com.veldarex.shared.data.model.paymentsmodels.staffloan.domain.PaymentMode
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import app.reflect.MethodLookup
import app.reflect.CharPermuter
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LoanDetailsViewModel(
    private val repo: BillsAndPaymentsRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    companion object {
        /**
         * Source of the byte deltas that buildName adds up; it is read only from the second output
         * byte onward.
         */
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 2
        private const val STRING_KEY = -3046432570368451175L

        // Decodes an obfuscated string literal through reflectively resolved helper methods.
        private fun decodeString(seed: Int, encoded: CharArray): String {
            val state = CharPermuter()
            // The key passed to the permutation is STRING_KEY mixed with a fixed constant, so both
            // values must stay unchanged for existing encoded inputs to keep decoding the same
            // way.
            val chars = CharPermuter.permute(STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
            // The first four characters act as a key block; decoding starts at index 4 and those
            // four are never rewritten.
            state.cursor = 4
            // The loop has no increment of its own, so it only ends if the second reflective call
            // moves state.cursor forward.
            while (state.cursor < chars.size) {
                state.offset = state.cursor - 4
                val position = state.cursor
                // Each character is XORed with one of the four key characters chosen by position
                // modulo 4; at cursor 6, for example, it is mixed with chars[2].
                val mixed = (chars[state.cursor].code xor chars[state.cursor % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    val args = arrayOf<Any?>(mixed, offset, STRING_KEY)
                    // The resolved Method is cached under a numeric id, so the define step only
                    // runs on the first lookup that misses.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val nameFirst = (NAME_SEED - 2).toByte()
                        val nameSecond = (nameFirst - 1).toByte()
                        method = MethodLookup.define(
                            Color.argb(0, 0, 0, 0) + 106,
                            globalActionKeyTimeout.compareTo(0L) + 5,
                            (53785 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            1294041955,
                            false,
                            buildName(nameFirst.toInt(), nameSecond.toInt(), (nameSecond + 1).toByte().toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The helper takes three long values (mixed character, offset, key) and its
                    // Char result overwrites the slot in place.
                    chars[position] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException; throwing the
                    // cause surfaces the helper's own exception instead.
                    throw e.cause ?: e
                }
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.define(
                            60 - packedPositionForGroup.compareTo(0L),
                            globalActionKeyTimeout.compareTo(0L) + 5,
                            (43248 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result leaves out the four-character key block at the front.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Produces first * 3 + 1 ISO-8859-1 bytes; the first byte is 67 - third * 4 (plus position
         * when NAME_BYTES is null), and each later byte adds the next NAME_BYTES entry, starting
         * at index second + 5.
         */
        private fun buildName(first: Int, second: Int, third: Short): String {
            val source = NAME_BYTES
            var value = 67 - third * 4
            val last = first * 3
            var position = second + 4
            val result = ByteArray(last + 1)
            if (source == null) {
                value += position
            }
            var index = 0
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                index = next
                value += source!![position]
            }
        }
    }

    /**
     * Falls back to an empty StaffLoanNavModel when saved state has no entry under the decoded
     * key, so data is never null.
     */
    private val data = savedStateHandle.get<StaffLoanNavModel>(
        decodeString(1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern()
    ) ?: StaffLoanNavModel()

    private val _loanTypeLOV = MutableStateFlow<List<LoanType>>(emptyList())
    val loanTypeLOV = _loanTypeLOV.asStateFlow()

    private val _paymentModeLOV = MutableStateFlow<List<PaymentMode>>(emptyList())
    val paymentModeLOV = _paymentModeLOV.asStateFlow()

    private val _adjustmentTypeLOV = MutableStateFlow<List<String>>(emptyList())
    val adjustmentTypeLOV = _adjustmentTypeLOV.asStateFlow()

    /**
     * A value of -1 means nothing is selected; the UI writes the chosen list index into these
     * flows.
     */
    val selectedLoanTypePosition = MutableStateFlow(-1)
    val selectedPaymentModePosition = MutableStateFlow(-1)
    val selectedAdjustmentTypePosition = MutableStateFlow(-1)

    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    /**
     * The adjustment picker depends on the list index, not on a field of the chosen mode, so it
     * relies on the order of items in the payment mode list.
     */
    val isAdjustmentTypeVisible = selectedPaymentModePosition.map { paymentModePosition ->
        paymentModePosition == 1
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * For example, positions (2, 1, -1) with the adjustment picker visible give false; (2, 0, -1)
     * give true, because the adjustment choice is only required when the picker is visible. Eager
     * start keeps .value current for onContinueClicked.
     */
    val isButtonEnable = combine(
        selectedLoanTypePosition,
        selectedPaymentModePosition,
        selectedAdjustmentTypePosition,
        isAdjustmentTypeVisible,
    ) { loanTypePosition, paymentModePosition, adjustmentTypePosition, isAdjustmentVisible ->
        loanTypePosition != -1 && paymentModePosition != -1 && (!isAdjustmentVisible || adjustmentTypePosition != -1)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * Fetching in init means the lists are requested once for each ViewModel instance, not on
     * every screen re-creation.
     */
    init {
        getStaffLoanLOV()
    }

    private fun getStaffLoanLOV() = vmScopeLaunch {
        showLoader()
        when (val result = repo.getStaffLoanLOV()) {
            is Result.Success -> {
                val response = result.data.toStaffLoanLOVDomain()
                hideLoader()
                // A transport-level success can still carry a failed response status; in that case
                // the lists stay empty and the server message is reported instead.
                if (response.response.isSuccessful()) {
                    _loanTypeLOV.emit(response.outDSLOV.loanTypesList)
                    _paymentModeLOV.emit(response.outDSLOV.staffLoanPaymentMode)
                    _adjustmentTypeLOV.emit(response.outDSLOV.adjustmentTypes)
                } else {
                    sendErrorEvent(response.strReturnMessage)
                }
            }

            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Expects the button gate to have held: any selection still at -1 would make the list lookup
     * throw IndexOutOfBoundsException.
     */
    fun onContinueClicked() = vmScopeLaunch {
        // Mutates the shared data instance in place, and the event carries that same object.
        with(data) {
            val paymentModePosition = selectedPaymentModePosition.value
            loanType =
                _loanTypeLOV.value[selectedLoanTypePosition.value]
            paymentMode =
                _paymentModeLOV.value[paymentModePosition]
            // adjustmentType is only written when the picker is visible; otherwise it keeps
            // whatever value it held.
            if (isAdjustmentTypeVisible.value)
                adjustmentType =
                    _adjustmentTypeLOV.value[selectedAdjustmentTypePosition.value]
        }
        // Visibility picks the destination: the amount and comment screen when an adjustment
        // applies, otherwise the pay screen.
        if (isAdjustmentTypeVisible.value)
            _events.emit(Events.NavigateToStaffLoanAmountCommentScreen(data))
        else
            _events.emit(Events.NavigateToStaffLoanPayScreen(data))
    }

    /**
     * One-shot navigation events are sent through a SharedFlow without replay, so only collectors
     * active at emit time receive them.
     */
    sealed class Events {
        data class NavigateToStaffLoanAmountCommentScreen(val model: StaffLoanNavModel) : Events()
        data class NavigateToStaffLoanPayScreen(val model: StaffLoanNavModel) : Events()
    }
}
