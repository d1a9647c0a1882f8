/*
 * Back-press callback that sends the given AddNewUtilityBillFragment back through the shared
 * navigateBack extension.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import com.veldarex.shared.extensions.navigateBack

internal class OnBackPressAction(private val receiver: AddNewUtilityBillFragment) : Function0<Unit> {
    override fun invoke(): Unit {
        // invoke only delegates, so the same step can also be called directly.
        navigateBackAction()
    }

    fun navigateBackAction() {
        receiver.navigateBack()
    }
}
