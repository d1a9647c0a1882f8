/*
 * No-argument callback that calls ReviewPaymentHandlers.onFinished with the fragment it was built
 * with.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

class ReviewPaymentHandlersLambda1(private val fragment: InvestmentReviewPaymentFragment) : Function0<Unit>{
    override fun invoke() {
        ReviewPaymentHandlers.onFinished(fragment)
    }
}
