package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.paydetails

import androidx.fragment.app.Fragment

/**
 * Produces the fragment it was created with.
 */
class FragmentProducer(private val fragment: Fragment): () -> Fragment {
    override fun invoke() =
        fragment
}
