/*
 * Holds the mobile number typed on this screen and flags whether it is valid; on continue it
 * writes the number into the given consumer product model, then sends a one-shot continue event.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsphonenum

import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isValidMobileNumber
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

class BmvCustomerDetailsPhoneNumViewModel : BaseViewModel() {

    sealed class Event {
        data object OnContinueClick : Event()
    }

    /**
     * With no buffer, send suspends until a collector of event takes the value.
     */
    private val eventChannel = Channel<Event>(capacity = Channel.RENDEZVOUS)
    val event: Flow<Event> = eventChannel.receiveAsFlow()

    val mobileNum: MutableStateFlow<String> = MutableStateFlow("")

    val isValidForm: Flow<Boolean> = combine(
        mobileNum,
    ) {
        mobileNum.value.isValidMobileNumber()
    }

    fun onContinueClick(consumerProduct: BmvConsumerProductModel) = vmScopeLaunch {
        // The number is set on the model before the event is sent, so whoever receives the event
        // finds it already stored.
        consumerProduct.phoneNum = mobileNum.value
        eventChannel.send(Event.OnContinueClick)
    }
}
