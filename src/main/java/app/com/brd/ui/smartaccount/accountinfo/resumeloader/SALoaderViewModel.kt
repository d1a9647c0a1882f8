package app.com.brd.ui.smartaccount.accountinfo.resumeloader

import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * View model of the resume loader, which picks up an interrupted smart-account sign-up at the step
 * given by its arguments (SALoaderFragmentArgs.stepId, in [savedStateHandle]).
 */
class SALoaderViewModel(
    val repoSmartAccount: SmartAccountRepo,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val _channel = Channel<Events>()
    val channel: Flow<Events> = _channel.receiveAsFlow()

    /** The last step that the application saved. */
    val stepId: Int by lazy { SALoaderFragmentArgs.fromSavedStateHandle(savedStateHandle).stepId }

    fun resume() = vmScopeLaunch {
        if (stepId == DEVICE_BINDING_STEP) {
            showLoader()
            val message = Step13MessageCoroutine(this@SALoaderViewModel)()
            hideLoader()
            _channel.send(Events.DeviceBound(message))
        } else {
            _channel.send(Events.ResumeAt(stepId))
        }
    }

    sealed class Events {
        data class ResumeAt(val stepId: Int) : Events()
        data class DeviceBound(val message: String) : Events()
    }

    companion object {
        const val DEVICE_BINDING_STEP = 13
    }
}
