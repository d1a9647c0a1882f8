/*
 * No-argument callback object that forwards every call to the fragment's handleConfirm.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

class InvestmentReviewPaymentFragmentLambda0(private val fragment: InvestmentReviewPaymentFragment) :
    Function0<Unit> {

    override fun invoke() {
        fragment.handleConfirm()
    }
}
