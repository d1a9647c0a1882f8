/*
 * Tracks a typed customer name, flags whether it is valid, and on continue stores it in the
 * product model and emits an event.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsname

import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

class BmvCustomerDetailsNameViewModel : BaseViewModel() {

    /**
     * Rendezvous: send suspends until a collector takes the event.
     */
    private val eventsChannel = Channel<Event>(Channel.RENDEZVOUS)
    val events: Flow<Event> = eventsChannel.receiveAsFlow()

    val name = MutableStateFlow("")
    /**
     * Valid needs three or more characters, not all whitespace; "ab " passes.
     */
    val isFormValid: Flow<Boolean> = combine(name) { name.value.isNotBlank() && name.value.length >= 3 }

    fun onContinueClick(bmvConsumerProductModel: BmvConsumerProductModel): Job = vmScopeLaunch {
        // Set before sending so receivers see the stored name.
        bmvConsumerProductModel.name = name.value
        eventsChannel.send(Event.OnContinueClick)
    }

    sealed class Event {
        data object OnContinueClick : Event()
    }
}
