/*
 * Back-press handler that navigates back from the given BillsAndPaymentsFragment each time it is
 * invoked.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import com.veldarex.shared.extensions.navigateBack

private class BillsAndPaymentsFragmentOnBackPress1(
    private val receiver: BillsAndPaymentsFragment
) : () -> Unit {
    override fun invoke() = receiver.navigateBack()
}
