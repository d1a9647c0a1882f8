/*
 * One-argument callback that gives the received View unchanged to the fragment's handleViewClick.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

import android.view.View

class InvestmentReviewPaymentFragmentLambda1(private val fragment: InvestmentReviewPaymentFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.handleViewClick(view)
    }
}
