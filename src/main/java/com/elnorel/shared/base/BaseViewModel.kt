/*
 * Base view model that exposes a loading flag as a StateFlow and one-off events through a
 * rendezvous channel read as a flow. sendError clears the loading flag first, then suspends until
 * some collector receives the event. Each event reaches only one collector.
 */
package com.elnorel.shared.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseViewModel(private val repository: BaseRepo? = null) : ViewModel() {

    val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> get() = _progress

    val baseEventsChannel = Channel<BaseEvent>()
    val baseEvents: Flow<BaseEvent> = baseEventsChannel.receiveAsFlow()

    protected fun showLoader() {
        _progress.value = true
    }


    protected fun hideLoader() {
        _progress.value = false
    }


    suspend fun sendError(msg: String?) {
        hideLoader()
        baseEventsChannel.send(BaseEvent.ShowErrorMessage(msg ?: ""))
    }


    sealed class BaseEvent {
        data class ShowSuccessMessage(val msg: String) : BaseEvent()
        data class ShowErrorMessage(val msg: String) : BaseEvent()
        object OTPGenerated : BaseEvent()
    }


}
