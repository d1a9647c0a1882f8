/*
 * Loads the default account's remittances once, when the view model is created, and keeps the
 * whole successful response. It exposes either the current or the past list, depending on which
 * tab is selected. The base view model's loader and error channel report progress and failures.
 * Clicks become one-shot navigation events sent on a private channel.
 */
package app.com.brd.ui.payment.oftt.remittances

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.paymentsmodels.GetRemittanceRequest
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class RemittancesViewModel() : BaseViewModel() {

    private val repoPay by lazy { PaymentsRepoImpl() }
    /**
     * Set only on a successful response, so onTabChanged checks isInitialized before reading it.
     */
    private lateinit var getRemittanceRequest: GetRemittanceRequest

    //Remittances
    private val _remittances = MutableLiveData<List<GetRemittanceRequest.Table?>?>()
    val remittances: LiveData<List<GetRemittanceRequest.Table?>?> = _remittances

    /**
     * Only ever set to false here, when the current-remittance list is empty, even if the past
     * list has entries or the past tab is shown.
     */
    val dataFound = MutableStateFlow(true)
    val tabSelectedPosition = MutableStateFlow(0)


    //Comm channel
    private val remittancesEventsChannel = Channel<RemittancesEvent>()
    /**
     * With receiveAsFlow, each event goes to a single collector and is consumed once.
     */
    val remittancesEvents = remittancesEventsChannel.receiveAsFlow()

    init {
        getRemittances()
    }

    private fun getRemittances() = vmScopeLaunch {
        showLoader()
        val first = repoPay.getRemittances(DefaultAccount.defaultAccountId)
        when (first) {
            is Result.Success -> {
                hideLoader()
                if (first.data.response.isSuccessful()) {
                    getRemittanceRequest = first.data
                    if (first.data.dataset!!.remittanceList!!.isEmpty()) {
                        dataFound.value = false
                    }
                    // Reads the tab position at arrival time, so a tab picked while loading still
                    // gets its matching list.
                    _remittances.postValue(
                        if (tabSelectedPosition.value == 0) first.data.dataset!!.remittanceList!!
                        else first.data.dataset!!.pastRemittanceList
                    )
                } else {
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(first.data.strReturnMessage.orEmpty()))
                }
            }
            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(first.error))
            }
        }
    }

    fun onRemittanceClicked(item: GetRemittanceRequest.Table) = vmScopeLaunch {
        remittancesEventsChannel.send(RemittancesEvent.NavigateToDetailsScreen(item))
    }

    fun onRequestClicked() = vmScopeLaunch {
        remittancesEventsChannel.send(RemittancesEvent.NavigateToRemittancePayeesScreen)
    }

    fun onTabChanged(position: Int) {
        tabSelectedPosition.value = position
        // Before the first successful load, only the position is stored; getRemittances applies it
        // later.
        if (!::getRemittanceRequest.isInitialized) return
        _remittances.postValue(
            if (position == 0) getRemittanceRequest.dataset!!.remittanceList
            else getRemittanceRequest.dataset!!.pastRemittanceList
        )
    }
    sealed class RemittancesEvent {
        data class NavigateToDetailsScreen(val item: GetRemittanceRequest.Table) :
            RemittancesEvent()

        data object NavigateToRemittancePayeesScreen : RemittancesEvent()
    }
}
