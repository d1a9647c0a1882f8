/*
 * Wraps a (Boolean, Int) callback that forwards both arguments and the captured fragment to
 * AddUBLBillFragment.invokeLambda4.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl


class AddUBLBillFragmentExternalSyntheticLambda4(
    @JvmField val fragment: AddUBLBillFragment,
) : Function2<Boolean, Int, Unit> {
    override fun invoke(flag: Boolean, position: Int) {
        AddUBLBillFragment.invokeLambda4(fragment, flag, position)
    }
}
