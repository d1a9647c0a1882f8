/*
 * Sets the enabled state of the fragment's continue button from the given flag through the shared
 * isEnabled extension.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import com.veldarex.shared.extensions.isEnabled

internal class ContinueButtonEnabler(private val fragment: PayUtilityBillFragment) {

    suspend fun invoke(enabled: Boolean) {
        fragment.binding.componentContinue.btnContinue.isEnabled(enabled)
    }
}
