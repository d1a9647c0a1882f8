/*
 * Turns the outcome of QR generation into one event on _qrEvent, either a generated state or an
 * error.
 */
package app.com.brd.ui.sidemenu.shareqr

import android.graphics.Bitmap

internal suspend fun ShareQRViewModel.publishQrResult(
    isCompleted: Boolean,
    qrImage: Bitmap?,
    lightModeQr: Bitmap?,
    errorMessage: String?
) {
    if (isCompleted) {
        // The caller must pass a non-null qrImage when isCompleted is true, or the !! throws.
        _qrEvent.send(ShareQRState.QRGenerated(qrImage!!, lightModeQr))
    } else {
        _qrEvent.send(ShareQRState.Error(errorMessage!!))
    }
}
