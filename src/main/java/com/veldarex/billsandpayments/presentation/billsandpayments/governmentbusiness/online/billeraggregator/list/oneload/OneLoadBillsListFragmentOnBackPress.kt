package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import com.veldarex.shared.extensions.navigateBack

// Back press handler bound to the fragment: navigates back.
internal class OneLoadBillsListFragmentOnBackPress(private val receiver: OneLoadBillsListFragment) : Function0<Unit> {

    override fun invoke() {
        receiver.navigateBack()
    }
}
