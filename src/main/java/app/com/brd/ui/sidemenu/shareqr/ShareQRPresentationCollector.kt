/*
 * Applies rendered QR results to the fragment. QRGenerated hides the loader, stores any light-mode
 * bitmap in lightModelQr before showing the main bitmap, and Share passes the generated QR to
 * shareQR.
 */
package app.com.brd.ui.sidemenu.shareqr

import kotlinx.coroutines.flow.FlowCollector

internal class ShareQRPresentationCollector(private val f: ShareQRFragment): FlowCollector<ShareQRState> {
    override suspend fun emit(value: ShareQRState) {
        when (value) {
            is ShareQRState.QRGenerated -> f.apply {
                hideLoader()
                value.lightModeBitmap?.let { lightModelQr = it }
                showQRCode(value.bitmap)
            }
            is ShareQRState.Share -> {
                f.shareQR(value.generatedQR)
            }
            else -> {
            }
        }
    }
}
