/*
 * A no-argument callback that navigates back from the held review fragment through the shared
 * navigateBack extension.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.review

import com.veldarex.shared.extensions.navigateBack

internal class StaffLoanReviewBackAction(private val fragment: StaffLoanReviewPaymentFragment) : () -> Unit {
    override fun invoke() {
        navigateBackFromFragment()
    }

    private fun navigateBackFromFragment() = fragment.navigateBack()
}
