package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import com.veldarex.billsandpayments.databinding.FragmentAddMobilePaymentPayeeBinding
import com.veldarex.shared.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

class AddMobilePayeeFragmentAddObservers3(
    private val fragment: AddMobilePayeeFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        (fragment.binding as FragmentAddMobilePaymentPayeeBinding)
            .componentContinueMobilePayee
            .btnContinue
            .isEnabled(value)
    }
}
