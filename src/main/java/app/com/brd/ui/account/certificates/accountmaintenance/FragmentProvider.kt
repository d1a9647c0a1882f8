/*
 * Wraps one fragment as a zero-argument function that returns that same fragment on every call.
 */
package app.com.brd.ui.account.certificates.accountmaintenance

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
