/*
 * Routes each ShareQRIntent to the matching view model call: requesting the QR string, drawing a
 * bitmap from that string, or sharing a generated QR. Each call runs inside emit, so intents are
 * handled in the order the flow delivers them.
 */
package app.com.brd.ui.sidemenu.shareqr

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the view model so that intent handling can be passed wherever a FlowCollector is expected.
 */
internal class ShareQRViewModelHandleIntentsCollector(private val viewModel: ShareQRViewModel) :
    FlowCollector<ShareQRIntent> {
    override suspend fun emit(value: ShareQRIntent) {
        when (value) {
            is ShareQRIntent.QRStringIntent ->
                viewModel.getQrCodeString(
                    value.startColor,
                    value.endColor,
                    value.nightMode
                )

            is ShareQRIntent.GenerateQRIntent -> viewModel.getQRBitmap(
                value.qrString,
                value.startColor,
                value.endColor,
                value.nightMode
            )

            is ShareQRIntent.ShareIntent -> viewModel.shareQREvent(value.generatedQR)
        }
    }
}
