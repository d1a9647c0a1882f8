package app.com.brd.ui.payment.oftt.receiver.selectAccount

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.com.brd.ui.payment.oftt.receiver.model.RemitReviewPaymentModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The remittance receiver's account step: the account that the cash-over-counter remittance is paid into.
 * Written from RemittanceSelectAccountFragment, its Args/Directions and RemittanceSelectAccountViewModelSpecialCombine.
 */
class RemittanceSelectAccountViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val accountData = RemittanceSelectAccountFragmentArgs.fromSavedStateHandle(savedStateHandle).accountData

    val selectedItemPosition = MutableStateFlow(-1)

    /** The button shows once an account is picked. */
    val nextButtonVisibility: Flow<Boolean> = RemittanceSelectAccountViewModelSpecialCombine(arrayOf(selectedItemPosition))

    private val remitSelectAccountEvents = Channel<RemittanceSelectAccountEvent>()
    val remitSelectAccountChannel: Flow<RemittanceSelectAccountEvent> = remitSelectAccountEvents.receiveAsFlow()

    sealed class RemittanceSelectAccountEvent {
        data class NavigateTo(val directions: NavDirections) : RemittanceSelectAccountEvent()
    }

    /** Goes on to the additional details with the remittance and the picked account (the company step has inquired the remittance). */
    fun verifyCOCAccount() = vmScopeLaunch {
        val account = UserSession.accounts[selectedItemPosition.value]
        remitSelectAccountEvents.send(
            RemittanceSelectAccountEvent.NavigateTo(
                RemittanceSelectAccountFragmentDirections
                    .actionRemittanceSelectAccountFragmentToRemittancesAdditionalDetails(RemitReviewPaymentModel(accountData, account))
            )
        )
    }
}
