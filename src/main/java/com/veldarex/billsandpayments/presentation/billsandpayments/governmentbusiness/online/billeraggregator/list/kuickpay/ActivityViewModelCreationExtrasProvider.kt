/*
 * Provides the creation extras for a view model scoped to the host activity. Extras from the
 * caller's producer are used when it returns non-null; otherwise the activity's defaults are used.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,

    private val fragment: Fragment

) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        } else {
            // requireActivity throws if the fragment is not attached, so only invoke this while it
            // is attached.
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
