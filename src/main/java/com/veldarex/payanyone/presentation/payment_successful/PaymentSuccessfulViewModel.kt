package com.veldarex.payanyone.presentation.payment_successful

import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The receipt of a Pay Anyone payment: the model the review step hands on, and sharing it.
 */
class PaymentSuccessfulViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    // The review step's Directions put the model under a key that is a hidden string: take the model
    // the saved state holds.
    private val _successModel = MutableStateFlow(
        savedStateHandle.keys().firstNotNullOfOrNull {
            savedStateHandle.get<Any>(it) as? PaymentSuccessDialogFragment.Model
        }
    )
    val successModel = _successModel.asStateFlow()

    private val eventsChannel = Channel<Events>()
    val events = eventsChannel.receiveAsFlow()

    fun onShareClicked() = vmScopeLaunch {
        _successModel.value?.let { eventsChannel.send(Events.ShareReceipt(it)) }
    }

    sealed class Events {
        class ShareReceipt(val successModel: PaymentSuccessDialogFragment.Model) : Events()
    }
}
