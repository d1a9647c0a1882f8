/*
 * Wraps one Fragment as a no-argument function that returns that same fragment on every call.
 */
package app.com.brd.ui.account.certificates.accountbalance

import androidx.fragment.app.Fragment

public class AccountBalanceViewModelFragmentProvider(
  private val fragment: Fragment
) : kotlin.Function0<androidx.fragment.app.Fragment> {
  public override operator fun invoke(): Fragment {
    return this.fragment
  }
}
