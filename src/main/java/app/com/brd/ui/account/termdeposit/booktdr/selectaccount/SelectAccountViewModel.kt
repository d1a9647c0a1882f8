/*
 * Keeps the account choice in state flows and reports navigation through a channel. The booking
 * model from the arguments is copied with the chosen position when continue is pressed.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selectaccount

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The term deposit's account step. Written from SelectAccountFragment: the current accounts are listed, the chosen
 * one's position goes into the booking's [TDRDataModel], which the amount step reads.
 */
class SelectAccountViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val data = SelectAccountFragmentArgs.fromSavedStateHandle(savedStateHandle).data

    /**
     * Taken from the session once, when the view model is created.
     */
    val accountList = MutableStateFlow(UserSession.listofCurrentAccounts)
    /**
     * -1 until the screen reports a choice.
     */
    val selectedAccountPosition = MutableStateFlow(-1)

    private val _selectAccountChannel = Channel<SelectAccountEvents>()
    val selectAccountChannel = _selectAccountChannel.receiveAsFlow()

    fun setSelectedAccountPosition(position: Int) {
        selectedAccountPosition.value = position
    }

    /**
     * Only the position changes in the copy. For example, choosing index 2 keeps the type, tenure
     * and amount and sets accountPosition to 2.
     */
    fun onContinueClick() = vmScopeLaunch {
        _selectAccountChannel.send(
            SelectAccountEvents.NavigateToEnterAccount(data.copy(accountPosition = selectedAccountPosition.value))
        )
    }

    sealed class SelectAccountEvents {
        data class NavigateToEnterAccount(val model: TDRDataModel) : SelectAccountEvents()
    }
}
