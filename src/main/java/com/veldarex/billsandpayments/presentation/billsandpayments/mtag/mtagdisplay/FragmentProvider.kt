/*
 * Returns the fragment it was constructed with on every call, so it can act as an owner producer.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import androidx.fragment.app.Fragment

class FragmentProvider(
    internal val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
