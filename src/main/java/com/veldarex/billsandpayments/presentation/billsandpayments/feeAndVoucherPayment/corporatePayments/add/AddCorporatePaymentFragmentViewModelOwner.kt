/*
 * Exposes the wrapped fragment as a no-argument callback that returns that same instance on every
 * invocation.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import androidx.fragment.app.Fragment

internal class AddCorporatePaymentFragmentViewModelOwner(private val data: Fragment) :
    Function0<Fragment> {
  override fun invoke(): Fragment = data
}
