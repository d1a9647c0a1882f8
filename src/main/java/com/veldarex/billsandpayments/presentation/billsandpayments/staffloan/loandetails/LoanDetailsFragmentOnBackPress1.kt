package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import com.veldarex.shared.extensions.navigateBack

// Bound reference to navigateBack on the fragment given as receiver
internal class LoanDetailsFragmentOnBackPress1(private val receiver: Any?) : () -> Unit {

    override fun invoke() {
        navigate()
    }

    fun navigate() {
        (receiver as LoanDetailsFragment).navigateBack()
    }
}
