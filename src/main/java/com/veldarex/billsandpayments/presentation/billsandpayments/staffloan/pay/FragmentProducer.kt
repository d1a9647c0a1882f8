/*
 * Returns the fragment it was built with on every call, acting as a fixed owner supplier.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay

import androidx.fragment.app.Fragment

class FragmentProducer(internal val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
