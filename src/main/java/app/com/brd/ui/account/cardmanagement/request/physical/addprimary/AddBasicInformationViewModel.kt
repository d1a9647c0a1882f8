/*
 * Validates a name and asks the accounts repository to request a primary card, reporting the
 * outcome to the UI as one-shot events. `onProceedNext` checks the input and then starts
 * `requestPrimaryCard`, which shows a loader around the repository call. Every outcome is sent
 * through a single channel that the UI collects as a flow.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addprimary

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.RequestPrimaryCard
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class AddBasicInformationViewModel : BaseViewModel() {

    /**
     * The default channel has no buffer, so each send suspends until a collector takes the event,
     * and each event reaches only one collector.
     */
    private val addBasicInformationEventsChannel = Channel<AddBasicInformationEvents>()
    val addBasicInformationEvents: Flow<AddBasicInformationEvents> = addBasicInformationEventsChannel.receiveAsFlow()
    /**
     * The repository is created lazily, on the first card request.
     */
    val repoAccount by lazy { AccountsRepoImpl() }

    /**
     * The request runs in its own launched job, so the returned Job can complete before the
     * repository call finishes.
     */
    fun onProceedNext(name: String): Job = vmScopeLaunch {
        if (isValidData(name)) {
            requestPrimaryCard(name)
        }
    }

    private fun requestPrimaryCard(name: String): Job = vmScopeLaunch {
        showLoader()
        // Each branch hides the loader before sending, because the send may suspend until the UI
        // collects the event.
        when (val result = repoAccount.requestPrimaryCard(name)) {
            is Result.Success -> {
                hideLoader()
                val requestPrimaryCard: RequestPrimaryCard = result.data
                // A `Success` result only means the call returned data; the response status
                // decides which event is sent, and a null message becomes empty text.
                if (requestPrimaryCard.response.isSuccessful()) {
                    addBasicInformationEventsChannel.send(
                        AddBasicInformationEvents.ShowSuccessMessage(
                            requestPrimaryCard.strReturnMessage.orEmpty()
                        )
                    )
                } else {
                    addBasicInformationEventsChannel.send(
                        AddBasicInformationEvents.ShowErrorMessage(
                            requestPrimaryCard.strReturnMessage.orEmpty()
                        )
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                addBasicInformationEventsChannel.send(
                    AddBasicInformationEvents.ShowErrorMessage(
                        result.error
                    )
                )
            }
        }
    }

    // Emits an error event and reports false when the input is blank.
    private suspend fun isValidData(
        phoneNumber: String
    ): Boolean {
        return if (phoneNumber.isBlank()) {
            addBasicInformationEventsChannel.send(
                AddBasicInformationEvents.ShowErrorMessage(
                    ""
                )
            )
            false
        } else true
    }

    sealed class AddBasicInformationEvents {
        data class ShowErrorMessage(val msg: String) : AddBasicInformationEvents()
        data class ShowSuccessMessage(val msg: String) : AddBasicInformationEvents()
    }
}
