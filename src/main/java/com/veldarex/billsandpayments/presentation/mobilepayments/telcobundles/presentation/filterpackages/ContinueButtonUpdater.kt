/*
 * Sets the continue button's enabled state from a boolean, reading the host fragment's binding
 * anew on each update call.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import com.veldarex.shared.extensions.isEnabled

class ContinueButtonUpdater(
    private val fragment: FilterPackagesFragment
) {
    suspend fun update(state: Boolean) {
        val binding = fragment.binding
        val btnContinue = binding.componentContinue.btnContinue
        btnContinue.isEnabled(state)
    }
}
