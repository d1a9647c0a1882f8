/*
 * On each QRBitmapGenerated event, stores the light-mode bitmap unconditionally and the regular
 * bitmap only when it is non-null, so a null image keeps the previous one; other events are
 * ignored.
 */
package app.com.brd.ui.dialogs

import kotlinx.coroutines.flow.FlowCollector

internal class QrBitmapCollector(private val fragment: DigitalInvoiceDialogFragment) :
    FlowCollector<DigitalInvoiceDialogViewModel.DigitalInvoiceDialogEvents> {

    override suspend fun emit(value: DigitalInvoiceDialogViewModel.DigitalInvoiceDialogEvents) {
        when (value) {
            is DigitalInvoiceDialogViewModel.DigitalInvoiceDialogEvents.QRBitmapGenerated -> {
                fragment.lightQrBitmap = value.qrImageLightMode
                value.qrImage?.let { fragment.qrBitmap = it }
            }
            else -> Unit
        }
    }
}
