package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import com.veldarex.shared.extensions.navigateBack

// Bound reference to navigateBack() on the payee details fragment.
internal class NavigateBackReference(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        navigateBackNow()
    }

    private fun navigateBackNow() {
        (receiver as MobilePayeeDetailsFragment).navigateBack()
    }
}
