/*
 * Loads the remittance payees for the default account as soon as the view model is created and
 * exposes them as LiveData. A StateFlow flag says whether any payees came back. Errors go out on
 * the base event channel, while payee taps become one-shot navigation events on a separate channel
 * read as a Flow.
 */
package app.com.brd.ui.payment.oftt.remittancepayees

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.paymentsmodels.GetRemittancePayees
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class RemittancePayeesViewModel : BaseViewModel() {

    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    private val _payees: MutableLiveData<List<GetRemittancePayees.Payee>> = MutableLiveData()
    val payees: LiveData<List<GetRemittancePayees.Payee>> = _payees

    private val remittancePayeesEventsChannel = Channel<RemittancePayeesEvent>()
    val remittancePayeesEvents = remittancePayeesEventsChannel.receiveAsFlow()

    /**
     * Starts true, so an empty state stays hidden until a successful load returns a null or empty
     * list.
     */
    val dataFound = MutableStateFlow(true)

    init {
        // Loads on creation, and calling it again reloads.
        getRemittancePayees()
    }

    fun getRemittancePayees() = vmScopeLaunch {
        showLoader()
        when (val res = repoPay.getOutwardRemPayeeLists(DefaultAccount.defaultAccountId)) {
            is Result.Success -> {
                hideLoader()
                res.data.apply {
                    // A Success result can still carry a failed response. In that case the list
                    // and flag stay unchanged and the return message is shown, or an empty string
                    // if there is none.
                    if (response.isSuccessful()) {
                        _payees.postValue(payees)
                        dataFound.value = !payees.isNullOrEmpty()
                    } else {
                        baseEventsChannel.send(BaseEvent.ShowErrorMessage(this.strReturnMessage ?: ""))
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(res.error))
            }
        }
    }

    fun onPayeeClicked(payee: GetRemittancePayees.Payee) = vmScopeLaunch {
        remittancePayeesEventsChannel.send(RemittancePayeesEvent.NavigateToPayScreen(payee))
    }

    sealed class RemittancePayeesEvent {
        data class NavigateToPayScreen(val payee: GetRemittancePayees.Payee) : RemittancePayeesEvent()
    }
}
