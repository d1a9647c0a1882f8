package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.confirm

import com.veldarex.shared.extensions.navigateBack

// Back-press handler that pops the confirm details fragment.
internal class BackNavigation(private val receiver: AggregatorConfirmDetailsFragment) : () -> Unit {

    override fun invoke() {
        receiver.navigateBack()
    }
}
