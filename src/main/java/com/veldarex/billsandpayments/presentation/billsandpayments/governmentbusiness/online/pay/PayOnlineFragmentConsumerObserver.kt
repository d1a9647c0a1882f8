/*
 * Connects the view model's consumer-number validity stream to the Continue button through a
 * collector.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

internal class PayOnlineFragmentConsumerObserver(
    private val fragment: PayOnlineFragment,
) {
    suspend fun observe() {
        val viewModel = fragment.getViewModel
        // collect suspends while the flow is active, so observe returns only when the flow
        // completes or the coroutine is cancelled.
        viewModel.isConsumerNoValid.collect(PayOnlineFragmentConsumerCollector(fragment))
    }
}
