/*
 * Holds the impact figures passed in by navigation and turns the screen's two button taps into
 * one-shot events. The figures are read once from the saved-state arguments into LiveData. The Go
 * Green tap picks one of two dialog events from the user's saved status, and the My Impact tap
 * forwards the digital transaction count for navigation. Events go through an unbuffered channel,
 * so each send waits until the fragment collects it.
 */
package app.com.brd.ui.digitaltransaction.impact.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.digitaltransaction.impact.data.ImpactDataFlow
import app.com.brd.ui.gogreen.GoGreenFragmentViewModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ImpactDisplayViewModel(handle: SavedStateHandle) : BaseViewModel() {

    private val _dataFromFlow = MutableLiveData(ImpactDisplayFragmentArgs.fromSavedStateHandle(handle).dataFlow)
    val dataFromFlow: LiveData<ImpactDataFlow> = _dataFromFlow

    private val impactDisplayEventsChannel = Channel<ImpactDisplayEvents>()
    val impactDisplayEvents: Flow<ImpactDisplayEvents> = impactDisplayEventsChannel.receiveAsFlow()

    /**
     * [isGreenSubscriber] is the go-green status saved for the user.
     */
    fun goGreenBtnClicked(isGreenSubscriber: String): Job = vmScopeLaunch {
        // The status string is judged by GoGreenFragmentViewModel.isSubscribed; true picks the
        // already-signed-up dialog.
        if (GoGreenFragmentViewModel.isSubscribed(isGreenSubscriber)) {
            impactDisplayEventsChannel.send(ImpactDisplayEvents.ShowGoGreenDialogIfAlreadySignedUp)
        } else {
            impactDisplayEventsChannel.send(ImpactDisplayEvents.ShowGoGreenDialog)
        }
    }

    fun myImpactBtnClicked(): Job = vmScopeLaunch {
        // If no data is held, the count sent is 0. That still satisfies MyImpactFragmentArgs,
        // because the key is always put.
        impactDisplayEventsChannel.send(
            ImpactDisplayEvents.NavigateToMyImpact(_dataFromFlow.value?.digitalTransactionNumber ?: 0)
        )
    }

    sealed class ImpactDisplayEvents {
        data object ShowGoGreenDialog : ImpactDisplayEvents()
        data object ShowGoGreenDialogIfAlreadySignedUp : ImpactDisplayEvents()
        data class NavigateToMyImpact(val digitalTransactionCount: Int) : ImpactDisplayEvents()
    }
}
