/*
 * Sends its argument, cast to String, with the fragment to ReviewPaymentHandlers.showMessage;
 * other types throw.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

class ReviewPaymentHandlersLambda0(private val fragment: InvestmentReviewPaymentFragment) : (Any?) -> Unit{
    override fun invoke(obj: Any?) {
        ReviewPaymentHandlers.showMessage(fragment, obj as String)
    }

}
