/*
 * Reacts to loading-state emissions for the share QR fragment. Loading shows the loader and Error
 * hides it. Data turns the fetched QR string into a GenerateQRIntent, with two gradient colors and
 * the current night-mode flag, and sends it to the view model. Idle and other states do nothing.
 */
package app.com.brd.ui.sidemenu.shareqr

import app.com.brd.R
import app.com.brd.utils.Utils
import com.veldarex.shared.extensions.color
import kotlinx.coroutines.flow.FlowCollector

internal class ShareQRIntentCollector(private val f: ShareQRFragment): FlowCollector<ShareQRState> {
    override suspend fun emit(value: ShareQRState) {
        when (value) {
            is ShareQRState.Idle -> {
            }
            is ShareQRState.Loading -> f.showLoader()
            is ShareQRState.Error -> f.hideLoader()
            is ShareQRState.Data -> f.apply {
                (getViewModel as ShareQRViewModel).qrStringIntent.send(
                        ShareQRIntent.GenerateQRIntent(
                                value.data.qr!!,
                                color(R.color.p2p_qr_start_color),
                                color(R.color.p2p_qr_end_color),
                                Utils.checkNightMode(requireContext())
                        )
                )
            }
            else -> {
            }
        }
    }
}
