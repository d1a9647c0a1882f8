/*
 * Provides the CreationExtras used when a view model is created for the fragment's host activity.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer, or a producer that returns null, falls back to the activity's default
        // extras; requireActivity throws IllegalStateException if the fragment is not attached.
        return (extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
