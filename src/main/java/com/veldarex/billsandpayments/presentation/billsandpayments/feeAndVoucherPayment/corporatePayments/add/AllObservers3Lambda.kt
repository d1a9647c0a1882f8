/*
 * Suspending callback that, on true, shows the consumer name, makes the reference field read-only
 * and blocks item selection on the form.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import com.veldarex.shared.extensions.setEditable
import com.veldarex.shared.extensions.visibility

internal class AllObservers3Lambda(private val fragment: AddCorporatePaymentFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        // False does nothing, so fields locked earlier stay locked.
        if (enabled) {
            val binding = fragment.binding
            binding.consumerName.visibility(true)
            binding.referenceId.setEditable(false)
            binding.layoutItemSelection.selectItem.isClickable = false
        }
    }
}
