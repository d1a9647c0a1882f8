/*
 * Forwards its argument, cast to View, with the fragment to ReviewPaymentHandlers.onViewClicked;
 * non-View input throws.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

import android.view.View

class ReviewPaymentHandlersLambda2(private val fragment: InvestmentReviewPaymentFragment) : (Any?) -> Unit{
    override fun invoke(view: Any?) {
        ReviewPaymentHandlers.onViewClicked(fragment, view as View)
    }
}
