/*
 * Wraps a fragment in a no-argument callback; invoking it calls navigate, which calls navigateBack
 * on that fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import com.veldarex.shared.extensions.navigateBack

internal class AddCorporatePaymentFragmentOnBackPress(private val data: AddCorporatePaymentFragment) :
    Function0<Unit> {
  override fun invoke() {
    navigate()
  }

  fun navigate() {
    data.navigateBack()
  }
}
