/*
 * No-argument callback that forwards every invocation to the fragment's handleRetry method.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

class InvestmentReviewPaymentFragmentLambda2(private val fragment: InvestmentReviewPaymentFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.handleRetry()
    }

}
