package app.com.brd.ui.payment.transferwiztosource.review

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.ui.account.transferwithinmyacounts.reviewpayment.ReviewTWAPaymentFragment

/**
 * The review of the Wiz card's transfer to a source account: the own-accounts transfer's review (same model, binding
 * and view model), except that once the transfer is made it closes back to before the Wiz transfer's account step.
 */
class ReviewWizToSourceFragment : ReviewTWAPaymentFragment() {

    override fun onPaid() {
        findNavController().popBackStack(R.id.accountsSelectionFragment, true)
    }
}
