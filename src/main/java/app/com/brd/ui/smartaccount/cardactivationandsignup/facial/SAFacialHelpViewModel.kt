/*
 * Turns the facial-recognition flow's outcomes into one-shot UI events: each public method
 * launches a coroutine that sends an Events value into a channel, and the screen collects them
 * through events.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facial

import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.com.brd.R

class SAFacialHelpViewModel : BaseViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until a collector
     * takes the event, and receiveAsFlow hands each event to only one collector.
     */
    val _channel = Channel<Events>()
    val events: Flow<Events> = _channel.receiveAsFlow()

    sealed class Events {
        data class NavigateToLoader(val similarity: Float) : Events()
        data object StartFacialRecognition : Events()
        data class TryAgain(val msg: String) : Events()
    }

    fun onContinueClick(){
        startRecognitionSDK()
    }

    internal fun startRecognitionSDK(){
        vmScopeLaunch {
            _channel.send(Events.StartFacialRecognition)
        }

    }

    fun showRetryPopup(){
        vmScopeLaunch {
            _channel.send(Events.TryAgain(SharedAppBuilder.getString(R.string.unable_to_verify_selfie)))
        }
    }

    fun onFaceMatched(faceId: String, similarity: Float) {
        vmScopeLaunch {
            // Only the similarity score travels to the loader screen.
            _channel.send(Events.NavigateToLoader(similarity))
        }
    }

    fun onCanceled() {
        vmScopeLaunch {
            // Cancelling sends no event; it only hides the loader.
            hideLoader()
        }
    }

    fun onSdkError(errorCode: String, errorMessage: String) {
        vmScopeLaunch {
            _channel.send(Events.TryAgain(errorMessage))
        }
    }
}
