/*
 * Receives the scan's response and result codes as navigation arguments and, at creation, hands
 * them to a handler that works on this view model's biometric data. On request it verifies that
 * data through the BMV repository. Success goes out as a one-time event, and failures go through
 * the base error path.
 */
package app.com.brd.ui.accountopening.maBmvVerify

import androidx.lifecycle.SavedStateHandle
import com.veldarex.bmvbase.base.bmv.BMVBaseViewModel
import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.bmvbase.data.repo.BMVRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The account-opening fingerprint check: it takes the scan that [app.com.brd.ui.accountopening.maBmv.MaBMVFragment]
 * hands on, keeps its prints ([BmvResponseReceivedHandler]) and sends them for verification, as the BMV steps do.
 */
class MABmvVerifyingViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val bmvRepo: BMVRepo by lazy { BMVRepoImpl() }

    val biometricData = BMVBaseViewModel.BiometricData()

    /**
     * A Channel keeps each event until the screen collects it, so sending suspends until then and
     * each event is delivered once.
     */
    private val eventsChannel = Channel<Events>()
    val events = eventsChannel.receiveAsFlow()

    init {
        // A missing argument becomes -1, a value unlike any BmvUtils code, so the handler still
        // runs once for each view model.
        onBMVResponseReceived(
            savedStateHandle.get<Int>("responseCode") ?: -1,
            savedStateHandle.get<Int>("resultCode") ?: -1
        )
    }

    private fun onBMVResponseReceived(responseCode: Int, resultCode: Int) = vmScopeLaunch {
        BmvResponseReceivedHandler(responseCode, resultCode, this@MABmvVerifyingViewModel)(this)
    }

    fun verifyBiometric() = vmScopeLaunch {
        // A Success whose inner response is not successful still counts as a failure and sends its
        // return message as the error, while an Error sends its own error.
        when (val response = BMVBaseViewModel.verify(bmvRepo, biometricData, "", "")) {
            is Result.Success -> if (response.data.response.isSuccessful()) {
                eventsChannel.send(Events.BIOVerificationSuccess)
            } else {
                sendErrorEvent(response.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    sealed class Events {
        data object BIOVerificationSuccess : Events()
    }
}
