/*
 * Wraps one fragment as a no-argument function that returns that same instance.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
