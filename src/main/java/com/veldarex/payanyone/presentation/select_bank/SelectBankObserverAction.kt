/*
 * Takes each selected-bank position it receives and sets the continue button's enabled state from
 * isValidPosition on that position.
 */
package com.veldarex.payanyone.presentation.select_bank

import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.isValidPosition

internal class SelectBankObserverAction(private val fragment: SelectBankFragment) : (Int) -> Unit {

    override fun invoke(selectedBankPosition: Int) {
        with(fragment.binding.componentContinue.btnContinue) {
            enable(selectedBankPosition.isValidPosition())
        }
    }
}
