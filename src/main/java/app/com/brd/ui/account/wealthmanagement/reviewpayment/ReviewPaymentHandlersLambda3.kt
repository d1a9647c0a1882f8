/*
 * No-argument callback that calls ReviewPaymentHandlers.onClosed with the fragment it was built
 * with.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

class ReviewPaymentHandlersLambda3(private val fragment: InvestmentReviewPaymentFragment) :
    Function0<Unit> {
    override fun invoke() {
        ReviewPaymentHandlers.onClosed(fragment)
    }
}
