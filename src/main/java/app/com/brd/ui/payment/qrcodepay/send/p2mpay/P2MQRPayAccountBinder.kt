/*
 * Writes a model's P2M account title and number into the pay-to-account card's three views.
 */
package app.com.brd.ui.payment.qrcodepay.send.p2mpay

import app.com.brd.ui.outside.qrpay.QRPayModel
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.toTitleCase

/** Shows the merchant account of each emitted [QRPayModel] in the pay-to-account card. */
internal class P2MQRPayAccountBinder(private val fragment: P2MQRPayFragment) {

    suspend operator fun invoke(model: QRPayModel) {
        fragment.binding.payToAccountLayout.apply {
            // A null accountP2M or accountTitle makes the ?. chain set each view's text to null.
            tvCircle.text = model.accountP2M?.accountTitle?.initials()
            tvTitle.text = model.accountP2M?.accountTitle?.toTitleCase()
            tvAccountNo.text = model.accountP2M?.accountNumber
        }
    }
}
