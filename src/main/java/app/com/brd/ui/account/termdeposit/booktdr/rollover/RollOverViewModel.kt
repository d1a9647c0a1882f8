/*
 * Reads a term deposit model from saved state, shows it as LiveData, and on continue emits one
 * navigation event carrying a copy of that model with the user's choice added.
 */
package app.com.brd.ui.account.termdeposit.booktdr.rollover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class RollOverViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Null when saved state lacks this entry; data then starts with a null value.
     */
    private val _data = savedStateHandle.get<TDRDataModel>("")
    val data: LiveData<TDRDataModel> = MutableLiveData(_data)

    /**
     * Send suspends until a collector receives, and receiveAsFlow gives each event to just one
     * collector.
     */
    private val _rollOverEventsChannel = Channel<RollOverEvents>()
    val rollOverEventsChannel = _rollOverEventsChannel.receiveAsFlow()

    /**
     * Needs _data to be non-null, or the !! throws. Five fields are copied and choice fills the
     * sixth constructor parameter by position.
     */
    fun onContinueClick(choice: String) = vmScopeLaunch {
        _rollOverEventsChannel.send(
            RollOverEvents.NavigateToReviewScreen(
                TDRDataModel(
                    termDepositType = _data!!.termDepositType,
                    tenure = _data.tenure,
                    tenureType = _data.tenureType,
                    accountPosition = _data.accountPosition,
                    amount = _data.amount,
                    choice
                )
            )
        )
    }

    sealed class RollOverEvents {
        data class NavigateToReviewScreen(val model: TDRDataModel) : RollOverEvents()
    }
}
