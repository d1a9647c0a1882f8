/*
 * Wraps the pay-utility-bill fragment as a no-argument function that calls its navigateBack
 * extension when invoked.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import com.veldarex.shared.extensions.navigateBack

internal class BackPressAction(private val receiver: PayUtilityBillFragment) : () -> Unit {

    override fun invoke() {
        receiver.navigateBack()
    }
}
