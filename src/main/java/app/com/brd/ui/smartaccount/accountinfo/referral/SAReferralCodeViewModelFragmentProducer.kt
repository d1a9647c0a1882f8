/*
 * Acts as a ViewModel-owner producer that returns the fragment it was built with on every call.
 */
package app.com.brd.ui.smartaccount.accountinfo.referral

import androidx.fragment.app.Fragment

public class SAReferralCodeViewModelFragmentProducer(
  private val fragment: Fragment
) : () -> Fragment {
  public override fun invoke(): Fragment = fragment
}
