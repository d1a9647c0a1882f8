package app.com.brd.ui.account.cardmanagement.request.physical.addsecondary

import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The first step of the supplementary-card request: the names on the card start the model that the next steps fill.
 * Written from its fragment; no caller shows a rule for the names, so none is checked here.
 */
class AddSecondaryCardInformationViewModel : BaseViewModel() {

    private val addSecondaryCardInformationEventsChannel = Channel<AddSecondaryCardInformationEvents>()
    val addSecondaryCardInformationEvents = addSecondaryCardInformationEventsChannel.receiveAsFlow()

    fun onProceedNext(nameOnCard: String, firstName: String, lastName: String): Job = vmScopeLaunch {
        addSecondaryCardInformationEventsChannel.send(
            AddSecondaryCardInformationEvents.ProceedToRelationScreen(
                SecondaryCardModel(name_on_card = nameOnCard, first_name = firstName, last_name = lastName)
            )
        )
    }

    sealed class AddSecondaryCardInformationEvents {
        data class ShowErrorMessage(val msg: String) : AddSecondaryCardInformationEvents()
        data class ProceedToRelationScreen(val secondaryCardModel: SecondaryCardModel) : AddSecondaryCardInformationEvents()
    }
}
