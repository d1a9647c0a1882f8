/*
 * Wraps a fragment in a zero-argument function that returns that same instance on every call.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
