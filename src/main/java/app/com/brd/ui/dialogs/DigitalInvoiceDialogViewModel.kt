package app.com.brd.ui.dialogs

import android.graphics.Bitmap
import app.com.brd.utils.extensions.getQr
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The digital invoice dialog's view model: draws the invoice's QR code (and its night-mode copy), as its sibling
 * [app.com.brd.ui.dialogs.signinloader.RaastP2pViewModel] does.
 */
class DigitalInvoiceDialogViewModel : BaseViewModel() {

    private val digitalInvoiceDialogEventsChannel = Channel<DigitalInvoiceDialogEvents>()
    val digitalInvoiceDialogEvents = digitalInvoiceDialogEventsChannel.receiveAsFlow()

    val loader = MutableStateFlow(false)

    fun getQRBitmap(qrString: String, startColor: Int, endColor: Int, nightMode: Boolean) {
        loader.value = true
        getQr(qrString, startColor, endColor, nightMode) { isGenerated, qr, nightQr, errorMessage ->
            vmScopeLaunch {
                loader.value = false
                if (isGenerated) {
                    digitalInvoiceDialogEventsChannel.send(
                        DigitalInvoiceDialogEvents.ReceivedQrData(QrCodeImageData(qr, nightQr))
                    )
                } else {
                    sendErrorEvent(errorMessage)
                }
            }
        }
    }

    data class QrCodeImageData(val big: Bitmap?, val light: Bitmap?)

    sealed class DigitalInvoiceDialogEvents {
        data class ReceivedQrData(val qrCodeImageData: QrCodeImageData?) : DigitalInvoiceDialogEvents()
        data class QRBitmapGenerated(
            val qrImage: Bitmap?,
            val qrImageLightMode: Bitmap? = null
        ) : DigitalInvoiceDialogEvents()
    }
}
