/*
 * Wraps a fragment as a no-argument function returning that same fragment.
 */
package app.com.brd.ui.smartaccount.accountinfo.verifyingdevice

import androidx.fragment.app.Fragment

class SAVerifyingDeviceFragmentViewModelOwner(
  private val fragment: Fragment,
) : ()->Fragment {
  override fun invoke() = fragment
}
