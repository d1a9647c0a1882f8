package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import com.veldarex.shared.extensions.navigateBack

/**
 * Back action handler for [PayBillFragment] that navigates back from the host fragment.
 *
 * @param fragment The host fragment.
 */
internal class PayBillFragmentBackAction(
    private val fragment: PayBillFragment
) : () -> Unit {

    override fun invoke() {
        goBack()
    }

    private fun goBack() {
        fragment.navigateBack()
    }
}
