/*
 * Supplies creation extras for activity-scoped ViewModels, using the caller's producer when given
 * and otherwise the hosting activity's defaults.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A missing producer, or one returning null, falls back to the activity's defaults.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
