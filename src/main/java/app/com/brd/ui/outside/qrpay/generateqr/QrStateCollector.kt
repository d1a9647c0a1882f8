/*
 * Applies QR state updates to the fragment: on QRBitmapGenerated it records the light-mode bitmap
 * and, when a main bitmap exists, stores it and shows it in the QR image view.
 */
package app.com.brd.ui.outside.qrpay.generateqr

import kotlinx.coroutines.flow.FlowCollector

internal class QrStateCollector(
    private val fragment: DefaultAccountQrGeneratorFragment
) : FlowCollector<DefaultAccountQrGeneratorViewModel.ReceiveMoneyQrState> {

    override suspend fun emit(value: DefaultAccountQrGeneratorViewModel.ReceiveMoneyQrState) {
        if (value is DefaultAccountQrGeneratorViewModel.ReceiveMoneyQrState.QRBitmapGenerated) {
            // lightQrBitmap is overwritten on every generated state, even when qrImage is null,
            // while qrBitmap keeps its previous value in that case.
            fragment.lightQrBitmap = value.qrImageLightMode
            value.qrImage?.let { qr ->
                fragment.qrBitmap = qr
                fragment.binding.componentReceiveMoneyQr.qrImageView.setImageBitmap(qr)
            }
        }
    }
}
