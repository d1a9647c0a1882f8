/*
 * Mirrors a Boolean stream onto the Continue button: true enables it, false disables it.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import com.veldarex.shared.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class PayOnlineFragmentConsumerCollector(private val fragment: PayOnlineFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each emission overwrites the previous state, so the button follows the latest value.
        fragment.binding.componentContinue.btnContinue.isEnabled(value)
    }
}
