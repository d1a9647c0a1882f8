/*
 * A Hilt view model that sends edits of a one-bill payee to a provider and turns the streamed API
 * responses into observable UI state. updatePayee collects the provider's flow and maps each
 * response variant either to a message on the error flow or to an event on the list-event flow.
 * Every branch also sets the busy state to idle. Screens observe the three read-only flows, and
 * call updatePayee from a coroutine because it suspends until the provider's flow completes.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import com.veldarex.shared.base.viewmodels.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AddOneBillViewModel @Inject constructor(
    private val govtBusProvider: IManageGovtBusProvider,
    private val payeeSettingsProvider: IPayeeSettingsProvider
) : BaseViewModel() {

    // Observable
    private val _payListEvent = MutableSharedFlow<AddOneBillListEvent?>()
    /**
     * Shared flows keep no replay, so a value emitted while nothing is collecting is lost.
     */
    private val payeeListError = MutableSharedFlow<String?>()
    /**
     * Stays null until updatePayee first runs.
     */
    private val busyIndicator = MutableStateFlow<BusyIndicatorState?>(null)

    // Expose immutables
    val payListEvent = _payListEvent.asSharedFlow()
    val payeeListErrorEvent = payeeListError.asSharedFlow()
    val busyState = busyIndicator.asStateFlow()


    /**
     * The field map goes to the provider unchanged.
     */
    suspend fun updatePayee(mPayee : BillerPayee,modifiedFields : Map<String,Any?>    )  {
        govtBusProvider.updateOneBillPayeeDetails (mPayee ,modifiedFields ).run {
            busyIndicator.value = BusyIndicatorState.BusyIdle
            this.collect {
                Logger.log(it.toString())
                when (it) {
                    is ApiResponse.Error -> {
                        busyIndicator.value = BusyIndicatorState.BusyIdle
                        payeeListError.emit(it.apiException.getErrorMsg())
                    }
                    is ApiResponse.Success -> {
                        // On success the error flow first receives an empty string, so it gets a
                        // value for every outcome.
                        payeeListError.emit("")
                       // The event carries the success data converted to text with toString.
                       _payListEvent.emit(
                            AddOneBillListEvent.PayeeDeletedSuccessful(
                                it.data.toString())
                        )
                        busyIndicator.value = BusyIndicatorState.BusyIdle
                    }
                    is ApiResponse.IO -> {
                        busyIndicator.value = BusyIndicatorState.BusyIdle
                        payeeListError.emit(it.message)
                    }
                    is ApiResponse.Erroneous -> {
                        busyIndicator.value = BusyIndicatorState.BusyIdle
                        payeeListError.emit(it.message)
                    }
                }
            }
        }
    }

    sealed class AddOneBillListEvent {

        data class PayeeDeletedSuccessful(val msg: String) :
            AddOneBillListEvent()
    }
}
