/*
 * Applies each ReceiveMoneyQrState to ReceiveMoneyQRFragment: a QRBitmapGenerated state stores its
 * light-mode bitmap on the fragment, then stores and displays the main QR bitmap when one is
 * present.
 */
package app.com.brd.ui.payment.qrcodepay.receive.receievemoney

import android.graphics.Bitmap
import app.com.brd.ui.payment.qrcodepay.receive.receievemoney.ReceiveMoneyQRViewModel.ReceiveMoneyQrState

class ReceiveMoneyQrStateCollector(private val fragment: ReceiveMoneyQRFragment) {

    suspend operator fun invoke(it: ReceiveMoneyQrState) {
        if (it is ReceiveMoneyQrState.QRBitmapGenerated) {
            // The light-mode bitmap is assigned even when qrImage is null.
            fragment.lightQrBitmap =
                it.qrImageLightMode

            val qrImage: Bitmap? = it.qrImage
            // A null qrImage leaves fragment.qrBitmap and the shown image as they were instead of
            // clearing them.
            if (qrImage != null) {
                stateIndex = (guardCounter + 89) % 128

                fragment.qrBitmap = qrImage
                fragment.binding.componentReceiveMoneyQr.qrImageView.setImageBitmap(
                    qrImage
                )
            }
        }
        guardCounter = (stateIndex + 47) % 128
    }

    companion object {
        private var guardCounter = 1
        private var stateIndex = 0
    }
}
