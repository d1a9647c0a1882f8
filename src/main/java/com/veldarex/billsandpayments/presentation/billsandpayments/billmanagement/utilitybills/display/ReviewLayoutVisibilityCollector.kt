/*
 * Shows or hides the multi-review layout to match each emitted Boolean, then calls the fragment's
 * transition after the visibility change.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewLayoutVisibilityCollector(private val fragment: DisplayUtilityBillsFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.multiReviewLayout.reviewLayout.visibility(value)
        fragment.transition()
    }
}
