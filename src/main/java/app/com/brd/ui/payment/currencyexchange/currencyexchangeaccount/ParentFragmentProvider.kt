/*
 * Exposes one fixed fragment as a no-argument function that returns it on every call.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

import androidx.fragment.app.Fragment

class ParentFragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
