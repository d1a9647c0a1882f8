/*
 * Back-press handler for the quick pay bills list screen: each call navigates back from the given
 * fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import com.veldarex.shared.extensions.navigateBack

internal class QuickPayBillsOnBackPress(
    private val receiver: QuickPayBillsListFragment
) : () -> Unit {

    override fun invoke() {
        receiver.navigateBack()
    }
}
