/*
 * Mirrors each emitted Boolean onto the enabled state of the continue button in the fragment's
 * binding, so the button tracks whatever flow this collects.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import com.google.android.material.button.MaterialButton
import com.veldarex.shared.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class ButtonEnabledCollector(
    private val fragment: AddMobileBundlePayeeFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(
        value: Boolean
    ) {
        val btnContinue: MaterialButton = fragment.binding.componentContinueMobilePayee.btnContinue
        btnContinue.isEnabled(value)
    }
}
