package app.com.brd.ui.account.cardmanagement.request.virtualwiz.payfromvirtualwiz

import app.com.brd.ui.account.cardmanagement.request.virtualwiz.custommodel.VirtualWizModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The virtual Wiz card request's pay-from step. Written from PayFromVirtualWizFragment and PayFromVirtualWizAddObservers3:
 * the account (the chooser keeps it in TempAccount, where the summary reads it), yes/no for a prepaid card and its
 * number; continue goes on to the amount step.
 */
class PayFromVirtualWizViewModel : BaseViewModel() {

    val prepaidCardNumber = MutableStateFlow("")
    val selectedAccountPosition = MutableStateFlow(-1)

    /** 0: yes, 1: no (the fragment's two buttons). */
    val cardOption = MutableStateFlow(1)

    private val channel = Channel<PayFromVirtualVizEvents>()
    val payFromVirtualWizEvents: Flow<PayFromVirtualVizEvents> = channel.receiveAsFlow()

    fun isFormValid(): Flow<Boolean> =
        combine(selectedAccountPosition, cardOption, prepaidCardNumber) { position, option, card ->
            position >= 0 && (option != 0 || card.isNotBlank())
        }

    fun onContinueClicked() = vmScopeLaunch {
        channel.send(
            PayFromVirtualVizEvents.NavigateToAmountScreen(
                VirtualWizModel(prepaidCard = if (cardOption.value == 0) prepaidCardNumber.value else "")
            )
        )
    }

    sealed class PayFromVirtualVizEvents {
        data class NavigateToAmountScreen(val model: VirtualWizModel) : PayFromVirtualVizEvents()
    }
}
