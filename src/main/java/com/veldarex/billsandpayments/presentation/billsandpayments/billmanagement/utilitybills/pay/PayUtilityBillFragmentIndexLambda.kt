/*
 * Adapts PayUtilityBillFragment.onIndexSelected to an (Int) -> Unit callback, passing the held
 * fragment along with the selected position.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

class PayUtilityBillFragmentIndexLambda(
    val fragment: PayUtilityBillFragment
) : (Int) -> Unit {
    override fun invoke(selectedPosition: Int) {
        PayUtilityBillFragment.onIndexSelected(
            fragment,
            selectedPosition
        )
    }
}
