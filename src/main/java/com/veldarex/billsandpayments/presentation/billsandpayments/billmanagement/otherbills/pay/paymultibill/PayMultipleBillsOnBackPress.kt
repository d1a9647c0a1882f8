/*
 * Adapts back navigation to a plain Function0 so it can be passed wherever a no-argument callback
 * is expected.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill

import com.veldarex.shared.extensions.navigateBack

/**
 * Bound back-press action: navigates back from the given [PayMultipleBillsFragment].
 */
internal class PayMultipleBillsOnBackPress(
    private val receiver: Any,
) : Function0<Unit> {
    override fun invoke() {
        navigateOnBack()
    }

    /**
     * The cast requires the receiver to be a PayMultipleBillsFragment.
     */
    fun navigateOnBack() {
        (receiver as PayMultipleBillsFragment).navigateBack()
    }
}
