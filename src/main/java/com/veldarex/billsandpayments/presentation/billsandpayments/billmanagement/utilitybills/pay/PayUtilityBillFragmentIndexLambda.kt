package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

class PayUtilityBillFragmentIndexLambda(
    val fragment: PayUtilityBillFragment
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        PayUtilityBillFragment.onIndexSelected(
            fragment,
            p1
        )
    }
}
