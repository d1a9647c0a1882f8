/*
 * Passes each validation result to the continue button of the fragment's add-utility-bill form,
 * through the shared isEnabled extension.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import com.veldarex.shared.extensions.isEnabled

internal class AddNewUtilityBillObserver(
    private val fragment: AddNewUtilityBillFragment,
) {
    /**
     * As a suspend operator, this is called from a coroutine as observer(isValidated), like a
     * function.
     */
    suspend operator fun invoke(isValidated: Boolean) {
        fragment.binding.componentContinue.btnContinue.isEnabled(isValidated)
    }


}
