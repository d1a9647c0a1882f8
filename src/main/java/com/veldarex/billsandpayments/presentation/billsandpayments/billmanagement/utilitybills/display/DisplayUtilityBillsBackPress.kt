package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import com.veldarex.shared.extensions.navigateBack

// Bound reference to navigateBack() on the owning fragment.
internal class DisplayUtilityBillsBackPress(private val receiver: Any): Function0<Unit> {

    override fun invoke() = invoke_2()

    fun invoke_2() {
        (receiver as DisplayUtilityBillsFragment).navigateBack()
    }
}
