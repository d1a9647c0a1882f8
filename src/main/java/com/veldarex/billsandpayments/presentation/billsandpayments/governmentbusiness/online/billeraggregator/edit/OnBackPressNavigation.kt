/*
 * Each invocation navigates back from the wrapped AggregatorEditBillFragment through the shared
 * navigateBack extension.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import com.veldarex.shared.extensions.navigateBack

private class OnBackPressNavigation(private val fragment: AggregatorEditBillFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateBack()
    }
}
