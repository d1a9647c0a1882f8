/*
 * Turns each non-null QR text into a bitmap request on the fragment's viewModel, using the p2p
 * start and end colors and the current night-mode setting; null text is skipped.
 */
package app.com.brd.ui.outside.qrpay.generateqr

import app.com.brd.R
import app.com.brd.utils.Utils
import com.veldarex.shared.extensions.color
import kotlinx.coroutines.flow.FlowCollector

internal class QrTextCollector(
    private val fragment: DefaultAccountQrGeneratorFragment
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value?.let {
            // The colors and night mode are read at each emission, so a theme change shows up in
            // the next request.
            fragment.viewModel.getQRBitmap(
                it,
                fragment.color(R.color.p2p_qr_start_color),
                fragment.color(R.color.p2p_qr_end_color),
                Utils.checkNightMode(fragment.requireContext())
            )
        }
    }
}
