/*
 * Supplies creation extras for an activity-scoped view model: the caller's producer wins when
 * given, otherwise the hosting activity's defaults are used.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class AddBillConfirmFragmentActivityViewModelsDefault2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so invoke this only after
        // attachment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
