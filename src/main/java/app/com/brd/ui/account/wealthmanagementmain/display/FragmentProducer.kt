/*
 * Exposes one fixed Fragment as a zero-argument function that returns that same instance on every
 * call.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
