package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.addmtagid

import com.veldarex.shared.extensions.enable

// Turns the continue button on or off for each emitted validity state.
internal class ContinueEnabler(private val fragment: AddMTagIDFragment) {

    suspend operator fun invoke(enabled: Boolean) {
        val materialButton = fragment.binding.componentContinue.btnContinue
        materialButton.enable(enabled)
    }
}
