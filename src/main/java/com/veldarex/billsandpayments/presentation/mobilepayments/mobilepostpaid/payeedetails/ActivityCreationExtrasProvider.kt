/*
 * Supplies view-model creation extras, using the caller's producer when one is given and the host
 * activity's defaults otherwise.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so invoke only while attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
