package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import com.veldarex.shared.extensions.navigateBack

/**
 * Action that navigates back from the corporate payments list.
 */
class OnBackPressAction(private val receiver: CorporatePaymentsListFragment) : () -> Unit {

    private fun navigateBackStep() {
        receiver.navigateBack()
    }

    override fun invoke() = navigateBackStep()
    
}
