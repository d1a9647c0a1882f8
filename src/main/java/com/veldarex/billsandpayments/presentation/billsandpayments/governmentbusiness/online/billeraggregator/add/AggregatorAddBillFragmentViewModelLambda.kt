/*
 * Returns the same fragment it was built with on every call, acting as a fixed supplier.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import androidx.fragment.app.Fragment

class AggregatorAddBillFragmentViewModelLambda(val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
