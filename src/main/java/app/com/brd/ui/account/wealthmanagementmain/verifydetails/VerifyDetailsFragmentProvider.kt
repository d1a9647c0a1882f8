/*
 * Wraps a fixed Fragment as a function that returns that same instance on every call.
 */
package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import androidx.fragment.app.Fragment

class VerifyDetailsFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
