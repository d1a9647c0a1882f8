/*
 * Wraps a fragment as a no-argument function, so it can serve where a ViewModelStoreOwner producer
 * is expected.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.uniqueid

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

public class PayCorporateFragmentViewModelDefault1(private val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment {
        // Each call returns the same instance; nothing new is created.
        return fragment
    }
}
