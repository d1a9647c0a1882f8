package com.veldarex.shared.base.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Base of every screen view model: a loader flag that the base fragments observe and a channel of
 * one-shot events (errors, success messages) that they collect.
 */
open class BaseViewModel : ViewModel() {

    private val _progress = MutableLiveData(false)
    val progress: LiveData<Boolean> get() = _progress

    /**
     * Rendezvous channel: send suspends until a collector receives the event.
     */
    val baseEventsChannel = Channel<BaseEvent>()
    val baseEvents: Flow<BaseEvent> = baseEventsChannel.receiveAsFlow()

    fun showLoader() {
        _progress.postValue(true)
    }

    fun hideLoader() {
        _progress.postValue(false)
    }

    suspend fun sendErrorEvent(msg: String?) {
        // The loader is cleared first because the send below may suspend until the event is collected.
        hideLoader()
        baseEventsChannel.send(BaseEvent.ShowErrorMessage(msg ?: ""))
    }

    sealed class BaseEvent {
        data class ShowSuccessMessage(val msg: String) : BaseEvent()
        data class ShowErrorMessage(val msg: String) : BaseEvent()
        object OTPGenerated : BaseEvent()
        object NavigateBack : BaseEvent()
        data class ShowPaymentSuccessMessage(val model: PaymentSuccessDialogFragment.Model) : BaseEvent()
    }
}
