/*
 * Supplies ViewModel creation extras: it uses the caller's producer when one is given, and
 * otherwise the host activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class BillsAndPaymentsFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws if the fragment is not attached when this runs.
     */
    override fun invoke() = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
