package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import androidx.fragment.app.Fragment

/**
 * This is a provider which returns the given fragment.
 */
class FragmentProvider(private val viewModelFragment: Fragment) : () -> Fragment {
    override fun invoke() = viewModelFragment
}
