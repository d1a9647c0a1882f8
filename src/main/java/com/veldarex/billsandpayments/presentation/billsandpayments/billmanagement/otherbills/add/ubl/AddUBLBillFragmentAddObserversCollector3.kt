/*
 * Shows each non-empty string from a flow as the consumer number field's hint, and ignores empty
 * strings so the current hint stays in place.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.FlowCollector

internal class AddUBLBillFragmentAddObserversCollector3<T>(
    internal val fragment: AddUBLBillFragment,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.length > 0) {
            val textInputLayout: TextInputLayout = fragment.binding.consumerNumberIl
            // Posting queues the hint change on the view's message queue instead of setting it
            // right away.
            textInputLayout.post { textInputLayout.hint = value }
        }
    }
}
