/*
 * Wraps a fragment as a no-argument function that always returns it.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
