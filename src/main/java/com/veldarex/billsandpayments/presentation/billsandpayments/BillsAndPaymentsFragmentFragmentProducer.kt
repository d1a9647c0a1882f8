/*
 * Wraps one fragment as a no-argument producer that always returns that same instance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import androidx.fragment.app.Fragment

class BillsAndPaymentsFragmentFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
