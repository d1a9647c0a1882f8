/*
 * Collects a Boolean flow, enabling or disabling the mobile payee continue button to match each
 * emitted value, so the latest emission decides its state.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import com.veldarex.shared.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

class AddMobilePayeeFragmentAddObservers3(
    private val fragment: AddMobilePayeeFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding
            .componentContinueMobilePayee
            .btnContinue
            .isEnabled(value)
    }
}
