/*
 * Always returns the fragment it holds; a Fragment is a ViewModelStoreOwner, so this fits
 * ViewModelResolver's ownerProducer.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import androidx.fragment.app.Fragment

public class OwnerFragmentProvider(
  public val fragment: Fragment,
) : () -> Fragment {
  public override operator fun invoke(): Fragment = fragment
}
