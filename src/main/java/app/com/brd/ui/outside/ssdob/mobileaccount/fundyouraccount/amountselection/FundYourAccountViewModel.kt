package app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.amountselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.api.helpers.DobSession
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.constant.Currencies
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.removeComma
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Funding an account: a preset amount or a typed one is registered for the payment page (the web view).
 * Written from ContinueClick and the amount screens that show it.
 */
class FundYourAccountViewModel(private val repoPay: PaymentsRepo = PaymentsRepoImpl()) : BaseViewModel() {

    // Built when first read: the currency's name is hidden data (Currencies), which the registration does not need.
    val amounts: LiveData<List<AmountSelectionModel>> by lazy { MutableLiveData(PRESET_AMOUNTS.map { AmountSelectionModel(Currencies.PKR, it) }) }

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
                if (result.data.response.isSuccessful()) {
                    DobSession.fundingAmount = amount.toString()
                    _channel.send(Event.NavigateToWebView)
                } else {
                    sendErrorEvent(result.data.message)
                }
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
        // A guess: no file gives the preset amounts (the inside funding screen only limits a typed amount to 0..10000).
        val PRESET_AMOUNTS = listOf(1000, 5000, 10000)
    }
}
