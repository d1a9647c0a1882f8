/*
 * Supplies the CreationExtras used when creating a ViewModel. It returns the producer's extras
 * when both the producer and its result are non-null, and otherwise falls back to the host
 * activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class ActivityExtrasProducer(
    internal val extrasProducer: Function0<CreationExtras?>?,
    internal val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val function = extrasProducer
        if (function != null) {
            val extras = function.invoke()
            if (extras != null) {
                return extras
            }
        }
        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // this only while the fragment is attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
