/*
 * Relays a Boolean and Int pair to onViewCreatedFromAccountSelected, adding the stored binding and
 * the same fragment as explicit arguments.
 */
package app.com.brd.ui.account.wealthmanagement.invest

import app.com.brd.databinding.FragmentInvestBinding

class StateChangeListener(private val binding: FragmentInvestBinding, private val fragment: InvestFragment) : (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) { fragment.onViewCreatedFromAccountSelected(binding, fragment, p1, p2) }
}
