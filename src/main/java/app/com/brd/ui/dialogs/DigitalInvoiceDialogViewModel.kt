/*
 * Builds the invoice QR images through getQr and reports them to the dialog. loader is raised for
 * the whole build. The callback then lowers it and either sends both bitmaps as a ReceivedQrData
 * event or routes the error through sendErrorEvent.
 */
package app.com.brd.ui.dialogs

import android.graphics.Bitmap
import app.com.brd.utils.extensions.getQr
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The digital invoice dialog's QR: drawn from the invoice's QR string, as RaastP2pViewModel draws its QR. */
class DigitalInvoiceDialogViewModel : BaseViewModel() {

    private val digitalInvoiceDialogEventsChannel = Channel<DigitalInvoiceDialogEvents>()
    val digitalInvoiceDialogEvents = digitalInvoiceDialogEventsChannel.receiveAsFlow()

    val loader = MutableStateFlow(false)

    fun getQRBitmap(qrString: String, startColor: Int, endColor: Int, isNightMode: Boolean) {
        // loader is set before getQr is called so the dialog can show progress at once. The
        // callback's work runs inside vmScopeLaunch because a channel send suspends and needs a
        // coroutine.
        loader.value = true
        getQr(qrString, startColor, endColor, isNightMode) { isCompleted, qrImage, qrImageLightMode, errorMessage ->
            vmScopeLaunch {
                loader.value = false
                // On success, big holds qrImage and light holds qrImageLightMode; either may be
                // null.
                if (isCompleted) {
                    digitalInvoiceDialogEventsChannel.send(
                        DigitalInvoiceDialogEvents.ReceivedQrData(QrCodeImageData(qrImage, qrImageLightMode))
                    )
                } else {
                    sendErrorEvent(errorMessage)
                }
            }
        }
    }

    /** The QR drawn for the app's theme ([big]) and its light variant ([light]). */
    data class QrCodeImageData(val big: Bitmap?, val light: Bitmap?)

    sealed class DigitalInvoiceDialogEvents {
        data class ReceivedQrData(val qrCodeImageData: QrCodeImageData?) : DigitalInvoiceDialogEvents()
        data class QRBitmapGenerated(
            val qrImage: Bitmap?,
            val qrImageLightMode: Bitmap? = null
        ) : DigitalInvoiceDialogEvents()
    }
}
