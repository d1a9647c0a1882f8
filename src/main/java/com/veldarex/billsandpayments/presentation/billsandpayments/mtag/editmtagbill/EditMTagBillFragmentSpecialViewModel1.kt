/*
 * A zero-argument function that returns the fragment it was built with, for use where a store
 * owner producer is expected.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import androidx.fragment.app.Fragment

class EditMTagBillFragmentSpecialViewModel1(
    fragment: Fragment,
) : Function0<Fragment> {
    private val fragment: Fragment

    init {
        this.fragment = fragment
    }

    public override fun invoke(): Fragment {
        return this.fragment
    }
}
