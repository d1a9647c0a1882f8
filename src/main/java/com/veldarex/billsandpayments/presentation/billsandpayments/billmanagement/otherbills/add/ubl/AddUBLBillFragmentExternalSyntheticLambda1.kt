/*
 * Wraps a (Boolean, Int) callback that forwards both arguments, along with the captured fragment
 * and its binding, to the fragment's class-level invokeLambda1 handler.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import com.veldarex.shared.databinding.FragmentAddUblBillBinding

class AddUBLBillFragmentExternalSyntheticLambda1(
    @JvmField val fragment: AddUBLBillFragment,
    @JvmField val binding: FragmentAddUblBillBinding,
) : Function2<Boolean, Int, Unit> {
    override fun invoke(flag: Boolean, position: Int) {
        AddUBLBillFragment.invokeLambda1(fragment, binding, flag, position)
    }
}
