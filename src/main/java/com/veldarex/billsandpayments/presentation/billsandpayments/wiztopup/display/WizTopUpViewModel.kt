/*
 * Loads the Wiz prepaid-card payees once, when the view model is created, and exposes them as
 * LiveData with a flag that marks an empty list. Failures and item taps become one-off events on a
 * rendezvous channel, which the screen reads as a flow. Each event goes to a single collector, and
 * each send waits until a collector takes it.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class WizTopUpViewModel : BaseViewModel() {

    private val repoPay by lazy { PaymentsRepoImpl() }

    private val _topUpList = MutableLiveData<List<PrepaidServices.GnbBillList>>()
    val topUpList: LiveData<List<PrepaidServices.GnbBillList>> = _topUpList

    val noData = MutableStateFlow(false)

    private val wizTopUpEventsChannel = Channel<WizTopUpEvents>(Channel.RENDEZVOUS)
    val wizTopUpEvents: Flow<WizTopUpEvents> = wizTopUpEventsChannel.receiveAsFlow()

    init {
        getWizPrepaidServices()
    }

    fun getWizPrepaidServices() = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.getPrepaidServices()) {
            is Result.Success -> {
                hideLoader()
                val prepaidServices = result.data
                // A response code starting with '0' means success
                if (prepaidServices.response?.getOrNull(0) == '0') {
                    // A missing dataset or list becomes an empty list. For example, a response
                    // whose first character is '0' but which has no datasetWIZZ posts an empty
                    // list and sets noData to true.
                    val list = prepaidServices.datasetWIZZ?.gnbBillList.orEmpty()
                    _topUpList.value = list
                    noData.value = list.isEmpty()
                } else {
                    // A null response also ends up here: getOrNull is never called, and null is
                    // not equal to '0'.
                    wizTopUpEventsChannel.send(WizTopUpEvents.ShowErrorMessage(prepaidServices.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                wizTopUpEventsChannel.send(WizTopUpEvents.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * Launched in a coroutine because the channel send suspends until the screen collects the
     * event.
     */
    fun onItemClickedInRecyclerView(gnbBillList: PrepaidServices.GnbBillList) = vmScopeLaunch {
        wizTopUpEventsChannel.send(WizTopUpEvents.NavigateToDetailsScreen(gnbBillList))
    }

    sealed class WizTopUpEvents {
        data class ShowErrorMessage(val msg: String) : WizTopUpEvents()
        data class NavigateToDetailsScreen(val gnbBillList: PrepaidServices.GnbBillList) : WizTopUpEvents()
    }
}
