package app.com.brd.ui.outside.qrpay.scanqr

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.qrmodels.InstantPayAllow
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.com.brd.ui.outside.qrpay.generateqr.DefaultAccountQrGeneratorFragmentArgs

/**
 * The scan screen's actions, written from ScanQREventCollector. The QR screen's bundle is its Args'; the send-money
 * screen has no Args class, so its key is the argument's name.
 */
class ScanQRFragmentDirections private constructor() {
    companion object {
        fun actionScanQRFragmentToSendMoneyQrOutsideFragment(qrPayModel: QRPayModel): NavDirections =
            Action(R.id.action_scanQRFragment_to_sendMoneyQrOutsideFragment, bundleOf("qrPayModel" to qrPayModel))

        fun actionScanQRFragmentToDefaultAccountQrGeneratorFragment(model: InstantPayAllow): NavDirections =
            Action(R.id.action_scanQRFragment_to_defaultAccountQrGeneratorFragment,
                DefaultAccountQrGeneratorFragmentArgs(model).toBundle())
    }

    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
