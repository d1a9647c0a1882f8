/*
 * Wraps one fragment as a zero-argument function that always returns it.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputmobile

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
