/*
 * Wraps a fragment in a zero-argument function that returns that same fragment on each call, for
 * use as a view model store owner producer.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import androidx.fragment.app.Fragment

class FragmentOwner(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
