package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

import androidx.fragment.app.Fragment

class ParentFragmentProvider(val thisViewModel: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModel
}
