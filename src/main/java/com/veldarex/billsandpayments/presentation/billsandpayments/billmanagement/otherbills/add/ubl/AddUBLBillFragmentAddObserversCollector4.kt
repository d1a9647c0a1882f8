/*
 * Collects a Boolean flow and passes each value to the shared isEnabled extension on the continue
 * button, so the flow controls whether the user can go on.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import com.google.android.material.button.MaterialButton
import com.veldarex.shared.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class AddUBLBillFragmentAddObserversCollector4<T>(
    internal val fragment: AddUBLBillFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val btnContinue: MaterialButton = fragment.binding.componentContinue.btnContinue
        btnContinue.isEnabled(value)
    }
}
