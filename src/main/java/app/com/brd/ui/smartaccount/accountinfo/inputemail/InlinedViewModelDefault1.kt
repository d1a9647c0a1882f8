/*
 * Returns the wrapped fragment each time it is invoked.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputemail

import androidx.fragment.app.Fragment

class InlinedViewModelDefault1(private val fragment: Fragment) : Function0<Fragment> { override fun invoke(): Fragment = fragment }
