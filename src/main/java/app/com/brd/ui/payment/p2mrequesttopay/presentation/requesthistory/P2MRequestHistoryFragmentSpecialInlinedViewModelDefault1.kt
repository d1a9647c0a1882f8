/*
 * Returns the fragment captured at construction each time it is invoked.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import androidx.fragment.app.Fragment

class P2MRequestHistoryFragmentSpecialInlinedViewModelDefault1(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
