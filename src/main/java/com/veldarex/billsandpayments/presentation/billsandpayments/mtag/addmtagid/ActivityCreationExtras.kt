/*
 * Supplies CreationExtras for a view model lookup: the caller's producer result if present and
 * non-null, else the host activity's defaults, which needs an attached fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.addmtagid

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
