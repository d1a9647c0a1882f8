/*
 * Supplies view-model creation extras, using the given producer when present and otherwise the
 * host activity's defaults.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is detached, so call this only while attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
