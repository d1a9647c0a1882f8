/*
 * Returns the wrapped fragment itself; because a Fragment is a ViewModelStoreOwner, it can serve
 * as an owner producer.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import androidx.fragment.app.Fragment

public class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {

  public override fun invoke(): Fragment {
    return fragment
  }
}
