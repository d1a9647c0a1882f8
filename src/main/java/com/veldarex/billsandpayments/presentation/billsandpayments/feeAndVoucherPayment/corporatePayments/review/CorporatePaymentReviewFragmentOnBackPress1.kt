/*
 * Lets the review fragment's back navigation be passed around as a no-argument function that casts
 * the held receiver and navigates back.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.review

import com.veldarex.shared.extensions.navigateBack

// Bound reference to navigateBack on the review fragment.
internal class CorporatePaymentReviewFragmentOnBackPress1(private val `receiver`: Any): () -> Any {
  public override fun invoke(): Any {
    invokeBack()
    // Unit is returned because the declared result type is Any.
    return Unit
  }

  fun invokeBack() {
    (receiver as CorporatePaymentReviewFragment).navigateBack()
  }
}
