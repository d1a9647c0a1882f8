/*
 * Returns the fragment it was built with, giving callers a lazy fragment source.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import androidx.fragment.app.Fragment

private class HostFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
