/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.review

import androidx.fragment.app.Fragment

internal class CorporatePaymentReviewFragmentViewModelDefault1(private val fragment: Fragment):
    () -> Fragment {
  public override fun invoke(): Fragment = fragment
}
