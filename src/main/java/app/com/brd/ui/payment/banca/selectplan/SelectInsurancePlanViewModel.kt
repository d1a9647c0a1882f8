/*
 * Loads insurance partners once, at construction, for the branch of the selected account and
 * exposes them as LiveData. One-off navigation and error events go through a channel read as a
 * flow. The selected index is read both at load time and on continue, so a later change only
 * affects navigation.
 */
package app.com.brd.ui.payment.banca.selectplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.bancassurrancemodel.PartnersByBranch
import app.com.brd.data.repo.BancaRepo
import app.com.brd.utils.Utils
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class SelectInsurancePlanViewModel : BaseViewModel() {
    private val banca: BancaRepo by lazy {
        BancaRepo
    }

    sealed class SelectInsuranceEvents {
        data class NavigateToYouProtectPlanScreen(val accountInfo: AccountInfo) : SelectInsuranceEvents()
        data class ShowErrorMessage(val msg: String) : SelectInsuranceEvents()
    }

    private val _plans = MutableLiveData<List<PartnersByBranch.Dt>>()
    val plans: LiveData<List<PartnersByBranch.Dt>> = _plans

    /**
     * With this rendezvous channel, send suspends until the UI collects, and receiveAsFlow hands
     * each event to one collector only, so events are not replayed.
     */
    private val _selectInsuranceEventsChannel = Channel<SelectInsuranceEvents>()
    val selectInsuranceEvents: Flow<SelectInsuranceEvents> = _selectInsuranceEventsChannel.receiveAsFlow()

    /**
     * Starts true and is cleared only when a non-empty plan list is posted, so an empty list or
     * any failure leaves it true.
     */
    val isError = MutableStateFlow(true)
    val selectedAccountPosition = MutableStateFlow(0)

    init {
        getPartnersByBranch()
    }

    fun continueClicked(): Job = vmScopeLaunch {
        // UserSession.accounts must hold an entry at this index; for example, index 0 needs at
        // least one account.
        val selectedAccount = UserSession.accounts[selectedAccountPosition.value]
        _selectInsuranceEventsChannel.send(
            SelectInsuranceEvents.NavigateToYouProtectPlanScreen(
                selectedAccount
            )
        )
    }

    private fun getPartnersByBranch(): Job = vmScopeLaunch {
        showLoader()
        // This runs from init, so the index is still its starting value 0.
        val selectedAccountBrCode =
            Utils.formatBranchCode(UserSession.accounts[selectedAccountPosition.value].brCode)
        when (val response = banca.getPartnersByBranch(selectedAccountBrCode)) {
            is Result.Success<PartnersByBranch> -> {
                val result = response.data
                hideLoader()
                // A successful call can still carry a failed response, which surfaces
                // strReturnMessage, or an empty string when that is null.
                if (result.response.isSuccessful()) {
                    // An empty list posts nothing and sends no event.
                    if (result.dt!!.isNotEmpty()) {
                        _plans.postValue(result.dt!!)
                        isError.value = false
                    }
                } else {
                    _selectInsuranceEventsChannel.send(
                        SelectInsuranceEvents.ShowErrorMessage(
                            result.strReturnMessage ?: ""
                        )
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                _selectInsuranceEventsChannel.send(SelectInsuranceEvents.ShowErrorMessage(response.error))
            }
        }
    }
}
