/*
 * Wraps a fragment in a no-argument function that returns that same fragment on each call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import androidx.fragment.app.Fragment

class DisplayOtherBillsFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
