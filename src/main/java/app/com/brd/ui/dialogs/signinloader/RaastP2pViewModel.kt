/*
 * Builds a QR bitmap from a string through getQr, turns the loader flag on while it runs, and
 * sends the result to the UI as a one-off event on a channel-backed flow, or reports the failure
 * through sendErrorEvent.
 */
package app.com.brd.ui.dialogs.signinloader

import android.graphics.Bitmap
import app.com.brd.utils.extensions.getQr
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class RaastP2pViewModel : BaseViewModel() {

    // Events
    private val receiveMoneyQREventsChannel = Channel<ReceiveMoneyQREvent>()
    /**
     * receiveAsFlow hands each event to a single collector, and with the default channel capacity
     * send suspends until the UI collects it.
     */
    val receiveMoneyQREvents = receiveMoneyQREventsChannel.receiveAsFlow()

    // Progress
    val loader = MutableStateFlow(false)


    fun getQRBitmap(finalQRString: String, width: Int, height: Int, isTho: Boolean) {
        loader.value = true
        getQr(finalQRString, width, height, isTho) { isCompleted, qrImage, lightModeQr, errorMessage ->
            vmScopeLaunch {
                // The loader is cleared on both the success and the failure path of the callback.
                loader.value = false
                if (isCompleted) {
                    // A completed result must carry qrImage, because the !! throws if it is null.
                    receiveMoneyQREventsChannel.send(
                        ReceiveMoneyQREvent.QRBitmapGenerated(qrImage!!, lightModeQr)
                    )
                } else {
                    sendErrorEvent(errorMessage)
                }
            }
        }
    }

    sealed class ReceiveMoneyQREvent {
        data class QRBitmapGenerated(
            val qrImage: Bitmap?,
            val qrImageLightMode: Bitmap? = null
        ) : ReceiveMoneyQREvent()
    }
}
