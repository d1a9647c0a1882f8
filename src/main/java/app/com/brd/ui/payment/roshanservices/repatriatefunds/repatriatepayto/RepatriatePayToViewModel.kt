/*
 * Takes the repatriation model handed over by navigation and tracks the chosen RDA account. On
 * Continue, it stores that account in TempAccount before emitting directions to the amount screen.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.repatriatepayto

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.com.brd.ui.payment.roshanservices.model.RepatriateModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The account that the repatriated funds are paid to: the account entered on the previous screen
 * (the one model its navigation hands over) and the RDA account picked to pay from.
 */
class RepatriatePayToViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Takes the first saved-state entry that is a RepatriateModel, whatever its key. If there is
     * none, firstNotNullOf throws NoSuchElementException when the view model is created.
     */
    val repatriateFundModel: RepatriateModel =
        savedStateHandle.keys().firstNotNullOf { savedStateHandle.get<Any>(it) as? RepatriateModel }

    val selectedAccountPosition = MutableStateFlow(0)

    private val repatriateEventsChannel = Channel<Events>()
    val repatriateEvents: Flow<Events> = repatriateEventsChannel.receiveAsFlow()

    fun onContinueClick(): Job = vmScopeLaunch {
        // The position indexes UserSession.rdaAccounts directly, with 0 as the first account;
        // TempAccount is set before the navigation event is sent.
        TempAccount.set(UserSession.rdaAccounts[selectedAccountPosition.value])
        repatriateEventsChannel.send(
            Events.NavigateNext(
                RepatriatePayToFragmentDirections.actionRepatriatePayToFragmentToAmountCommentRepatriateFragment(repatriateFundModel)
            )
        )
    }

    sealed class Events {
        data class NavigateNext(val directions: NavDirections) : Events()
    }
}
