/*
 * Supplies view-model creation extras: the given producer's result when there is one, otherwise
 * the host activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(val extrasProducer: (() -> CreationExtras)?, val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val extras: CreationExtras? = extrasProducer()
            if (extras != null) {
                return extras
            }
        }

        // Fallback when there is no producer or it gives no extras; requireActivity throws if the
        // fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
