/*
 * Wraps a fixed Fragment as a function that returns that same instance on every call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.review

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
