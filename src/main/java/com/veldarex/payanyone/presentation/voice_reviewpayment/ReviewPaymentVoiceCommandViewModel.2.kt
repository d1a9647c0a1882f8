/*
 * Builds the state for a voice-command payment review screen: it reads a pay model from the saved
 * state, takes the language and payee from it, and exposes the model, one-shot UI events and a
 * purposes list as flows. Initializers run top to bottom, so the model is read before its
 * dependents, and the schedule check in init runs last.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.extensions.orDefault
import com.veldarex.shared.utils.AppSupportedLanguages
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import java.util.UUID

// Reads the payment model from the saved state, sets up the flows for
// the payment, the UI events and the purposes list, and starts the schedule check.
class ReviewPaymentVoiceCommandViewModel(
    savedStateHandle: SavedStateHandle, private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {
    /**
     * A new random ID for each ViewModel instance.
     */
    private val guid: String = UUID.randomUUID().toString()

    private var payAnyoneModel: PayAnyonePayModel = run {
        // The saved-state key is decoded at runtime
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // decodeString fills slot 0 with the key; its first argument is 13 plus the sign of the
        // scroll friction, so a positive friction gives 14 and zero gives 13.
        val keyHolder = arrayOfNulls<Any>(1)
        decodeString(
            13 + (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            intArrayOf(),
            keyHolder
        )
        // Throws if no model is stored under that key.
        savedStateHandle.get<PayAnyonePayModel>((keyHolder[0] as String).intern())!!
    }

    private val selectedLanguage = payAnyoneModel.selectedLanguage.orDefault(
        AppSupportedLanguages.ENGLISH.toString()
    )

    private val _payee: GetPayeeDetails.GnbPayAnyOne? = payAnyoneModel.payee

    private val _payModel = MutableStateFlow(payAnyoneModel)
    private val payModel = _payModel.asSharedFlow()

    /**
     * A default channel hands each event to just one collector.
     */
    private val _uiEvents = Channel<Events>()
    private val uiEvents = _uiEvents.receiveAsFlow()

    /**
     * Starts at -1, which no list index matches.
     */
    private val selectedPurposeItemPosition = MutableStateFlow(-1)

    /**
     * The purposes flow below uses a stop timeout of Long.MAX_VALUE, so its upstream stays active
     * after collectors leave and getPayeeList does not rerun while viewModelScope lives.
     */
    private val _purposes = MutableStateFlow<List<String>>(emptyList())

    // The payee list is loaded once the purposes are first collected
    private val purposes: StateFlow<List<String>> = _purposes.asStateFlow()
        .onStart { getPayeeList() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(Long.MAX_VALUE),
            emptyList()
        )

    init {
        checkIfUserCanSchedule()
    }

}
