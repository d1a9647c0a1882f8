/*
 * Derives a pay-enabled flag from several string flows, which act only as triggers; each check
 * reads the view model's bounds, consumer number and selection, plus the session's accounts.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import com.veldarex.shared.data.api.helper.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Emits whether the government bill can be paid each time one of the combined inputs changes
class PayGovernmentViewModelSpecialCombine1(
    private val flows: Array<Flow<String>>,
    private val viewModel: PayGovernmentViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The combined strings are ignored, and nothing is emitted until every flow has emitted
        // once.
        combine(*flows) {
            val minNumberLength = viewModel.data.typeMinValue.toInt()
            val maxNumberLength = viewModel.data.typeMaxValue.toInt()
            val billPinLength = viewModel.consumerNumber.value.length
            // Inclusive range: with bounds 6 and 10, lengths 6 through 10 pass; if min exceeds
            // max, none pass.
            val billPinInRange =
                billPinLength in minNumberLength..maxNumberLength

            // In this mode a list item must also be picked, since -1 means none is selected.
            if (viewModel.isePay) {
                viewModel.selectedItemPosition.value != -1 && billPinInRange && UserSession.accounts.isNotEmpty()
            } else {
                billPinInRange && UserSession.accounts.isNotEmpty()
            }
        }.collect(collector)
    }
}
