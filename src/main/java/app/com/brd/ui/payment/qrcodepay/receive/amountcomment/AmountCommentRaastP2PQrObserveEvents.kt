/*
 * Maps view-model events to UI actions on the owning fragment, opening a QR dialog built from each
 * event's fields.
 */
package app.com.brd.ui.payment.qrcodepay.receive.amountcomment

import app.com.brd.ui.dialogs.signinloader.RaastP2PQrDialogFragment
import com.veldarex.shared.extensions.show

class AmountCommentRaastP2PQrObserveEvents(private val fragment: AmountCommentRaastP2PQrFragment) {

    // Shows the dynamic QR dialog for each event emitted by the view model.
    suspend operator fun invoke(event: AmountCommentRaastP2PQrViewModel.AmountCommentRaastP2PQrEvents) {
        // With no else branch, this when must cover every event subtype, so a new subtype won't
        // compile until it is handled here.
        return when (event) {
            is AmountCommentRaastP2PQrViewModel.AmountCommentRaastP2PQrEvents.GenerateDynamicQr -> {
                // Showing the dialog through the child fragment manager ties it to this fragment's
                // lifecycle.
                RaastP2PQrDialogFragment.display(
                    event.qrString,
                    event.time,
                    event.amount,
                    event.accountPosition
                ).show(fragment.childFragmentManager)
            }
        }
    }
}
