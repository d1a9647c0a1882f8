package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import androidx.fragment.app.Fragment

public class OwnerFragmentProvider(
  public val thisViewModel: Fragment,
) : () -> Fragment {
  public override operator fun invoke(): Fragment = thisViewModel
}
