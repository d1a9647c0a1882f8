/*
 * Exposes a fragment as a function returning it, for use as an owner producer.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

import androidx.fragment.app.Fragment

class SAMailingAddressFragmentViewModelOwner(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
