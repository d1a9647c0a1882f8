package app.com.brd.ui.sidemenu.shareqr

import android.graphics.Bitmap
import app.com.brd.data.models.qrmodels.QRStringModel

/** The share-QR screen's states: the QR string's loading, then the drawn QR and its sharing. */
sealed class ShareQRState {
    data object Idle : ShareQRState()
    data object Loading : ShareQRState()
    data class Error(val error: String) : ShareQRState()
    data class Data(val data: QRStringModel) : ShareQRState()
    data class QRGenerated(val bitmap: Bitmap, val lightModeBitmap: Bitmap?) : ShareQRState()
    data class Share(val generatedQR: Bitmap) : ShareQRState()
}
