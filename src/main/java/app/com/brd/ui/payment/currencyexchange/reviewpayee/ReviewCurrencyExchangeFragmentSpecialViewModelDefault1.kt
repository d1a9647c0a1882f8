/*
 * Returns the same fragment on every call, for use as a () -> Fragment producer.
 */
package app.com.brd.ui.payment.currencyexchange.reviewpayee

import androidx.fragment.app.Fragment

class ReviewCurrencyExchangeFragmentSpecialViewModelDefault1(internal val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
