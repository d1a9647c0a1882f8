/*
 * Enables or disables the review-payment button in the multi-review layout from each emitted
 * Boolean, then calls the fragment's transition.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import com.veldarex.shared.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewButtonCollector(private val fragment: DisplayUtilityBillsFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.multiReviewLayout.btnReviewPayment.isEnabled(value)
        fragment.transition()
    }
}
