/*
 * Supplies ViewModel creation extras, preferring the caller's producer and otherwise using the
 * host activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLambda(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // A null producer, or one that returns null, falls back to the activity; requireActivity
        // throws if the fragment is detached.
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
