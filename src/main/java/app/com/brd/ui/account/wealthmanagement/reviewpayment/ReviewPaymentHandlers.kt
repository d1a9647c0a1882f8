package app.com.brd.ui.account.wealthmanagement.reviewpayment

import android.view.View

/**
 * The success dialog's actions of the investment review, which ReviewPaymentHandlersLambda2/3 hand on. Written from
 * those leftovers' calls; each holds the lines that AddObserversCollector ran inline.
 */
internal object ReviewPaymentHandlers {
    @JvmStatic
    fun onViewClicked(fragment: InvestmentReviewPaymentFragment, view: View) {
        fragment.navigateToDashboard()
    }

    @JvmStatic
    fun onClosed(fragment: InvestmentReviewPaymentFragment) {
        fragment.navigateToDashboard()
    }
}
