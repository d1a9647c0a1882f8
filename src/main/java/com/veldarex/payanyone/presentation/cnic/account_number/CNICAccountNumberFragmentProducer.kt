/*
 * Returns the fragment it was built with on every call, wherever a fragment producer function is
 * expected.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import androidx.fragment.app.Fragment

class CNICAccountNumberFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
