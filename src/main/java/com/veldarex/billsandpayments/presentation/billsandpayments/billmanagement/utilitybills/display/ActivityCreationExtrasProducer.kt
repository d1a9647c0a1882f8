/*
 * Supplies ViewModel creation extras, preferring the given producer and otherwise falling back to
 * the host activity's defaults.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // is invoked.
        return this.extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
