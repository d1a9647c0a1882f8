/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputdetails

import androidx.fragment.app.Fragment

class SAInputDetailsFragmentViewModelDefault1(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
