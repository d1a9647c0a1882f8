/*
 * Checks the CNIC field, and on continue stores it in the consumer product model and then signals
 * the fragment.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailscnic

import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isValidCNIC
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The CNIC step of the BMV customer details, as its name and phone number siblings.
 */
class BmvCustomerDetailsCnicViewModel : BaseViewModel() {

    /**
     * With RENDEZVOUS, send suspends until a collector takes the event, so no event is buffered
     * while nobody collects.
     */
    private val eventsChannel = Channel<Event>(Channel.RENDEZVOUS)
    val events: Flow<Event> = eventsChannel.receiveAsFlow()

    val cnic = MutableStateFlow("")
    /**
     * combine over a single flow maps each new CNIC to isValidCNIC, so the button state follows
     * every edit.
     */
    val isFormValid: Flow<Boolean> = combine(cnic) { cnic.value.isValidCNIC() }

    fun onContinueClick(bmvConsumerProductModel: BmvConsumerProductModel): Job = vmScopeLaunch {
        bmvConsumerProductModel.cnic = cnic.value
        eventsChannel.send(Event.OnContinueClick)
    }

    sealed class Event {
        data object OnContinueClick : Event()
    }
}
