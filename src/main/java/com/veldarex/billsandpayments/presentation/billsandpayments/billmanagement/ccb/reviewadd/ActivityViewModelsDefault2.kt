/*
 * Yields view model creation extras: the optional producer's result, or the host activity's
 * default extras when the producer is absent or returns null.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsDefault2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
