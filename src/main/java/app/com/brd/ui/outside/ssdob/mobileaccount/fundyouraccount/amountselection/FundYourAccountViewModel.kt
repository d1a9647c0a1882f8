package app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.amountselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.api.helpers.DobSession
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.constant.Currencies
import com.veldarex.shared.extensions.removeComma
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Funding an account: a preset amount or a typed one is registered for the payment page (the web view).
 * Written from ContinueClick and the amount screens that show it.
 */
class FundYourAccountViewModel : BaseViewModel() {

    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    private val _amounts = MutableLiveData(PRESET_AMOUNTS.map { AmountSelectionModel(Currencies.PKR, it) })
    val amounts: LiveData<List<AmountSelectionModel>> = _amounts

    private val _channel = Channel<Event>()
    val channel = _channel.receiveAsFlow()

    fun onContinueClick(limits: List<AmountSelectionModel>, selectedAmount: String) = vmScopeLaunch {
        ContinueClick(this@FundYourAccountViewModel, limits, selectedAmount.removeComma())
    }

    fun epRegisteration(amount: Int) = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.epRegistration(DobSession.profileId)) {
            is Result.Success -> {
                hideLoader()
                DobSession.fundingAmount = amount.toString()
                _channel.send(Event.NavigateToWebView)
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    sealed class Event {
        data object AccountFundingSuccess : Event()
        data object NavigateToDashboard : Event()
        data object NavigateToWebView : Event()
    }

    private companion object {
        val PRESET_AMOUNTS = listOf(1000, 5000, 10000)
    }
}
