/*
 * Hands back the fragment it was constructed with on every invocation.
 */
package app.com.brd.ui.account.accountstatement

import androidx.fragment.app.Fragment

class AccountStatementFragmentViewModelProducer1(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
