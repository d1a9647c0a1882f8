/*
 * Routes a QR bitmap generation result into the view model: success hides the loader and publishes
 * both bitmaps as state, failure sends the error message as an event.
 */
package app.com.brd.ui.payment.qrcodepay.receive.receievemoney

import android.graphics.Bitmap

internal suspend fun ReceiveMoneyQRViewModel.emitQrBitmapResult(
    isCompleted: Boolean,
    qrImage: Bitmap,
    lightModeQr: Bitmap,
    errorMessage: String
) {
    if (isCompleted) {
        hideLoader()
        // Both bitmaps are published together in one state value, so observers receive them at the
        // same time.
        _receiveMoneyQrState.value = ReceiveMoneyQRViewModel.ReceiveMoneyQrState.QRBitmapGenerated(qrImage, lightModeQr)
    } else {
        sendErrorEvent(errorMessage)
    }
}
