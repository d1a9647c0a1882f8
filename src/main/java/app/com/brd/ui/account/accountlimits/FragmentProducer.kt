/*
 * Wraps a fragment as a function that returns that same instance on every call.
 */
package app.com.brd.ui.account.accountlimits

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
