/*
 * Exposes the select-bank fragment's back navigation as a no-argument function through the shared
 * navigateBack extension.
 */
package com.veldarex.payanyone.presentation.select_bank

import com.veldarex.shared.extensions.navigateBack

internal class SelectBankBackAction(private val fragment: SelectBankFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateBack()
    }
}
