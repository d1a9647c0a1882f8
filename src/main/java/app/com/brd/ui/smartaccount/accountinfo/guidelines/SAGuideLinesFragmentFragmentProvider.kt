/*
 * Wraps a fragment as a function value that returns that same fragment on every call.
 */
package app.com.brd.ui.smartaccount.accountinfo.guidelines

import androidx.fragment.app.Fragment

class SAGuideLinesFragmentFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
