package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add


// A Function2 that keeps a reference to the fragment and, when invoked,
// forwards both arguments to the fragment's handleLambda() function.
class BillFragmentLambda(
    val fragment: AddNewUtilityBillFragment
) : Function2<@JvmSuppressWildcards Boolean, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(isTouched: Boolean, position: Int) {
        return AddNewUtilityBillFragment.handleLambda(fragment, isTouched, position)
    }
}
