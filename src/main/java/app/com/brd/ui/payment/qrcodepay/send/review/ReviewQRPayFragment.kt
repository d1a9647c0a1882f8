package app.com.brd.ui.payment.qrcodepay.send.review

import app.com.brd.R
import app.com.brd.ui.outside.qrpay.review.ReviewQrOutsideFragment
import com.veldarex.shared.extensions.navigate

/**
 * The QR payment's review inside the app: its twin outside the login (same binding and view model), except that once
 * the payment is made it returns to the dashboard, as the other payment reviews inside the app do.
 */
class ReviewQRPayFragment : ReviewQrOutsideFragment() {
    override fun onPaid() = navigate(R.id.dashboardFragmentContainer)
}
