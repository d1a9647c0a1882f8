/*
 * Supplies CreationExtras for a view model lookup, preferring a caller-given producer and falling
 * back to the hosting activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() ->  CreationExtras?)?,
    private val fragment: Fragment
): (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return if (producer != null) {
            // A producer that returns null still falls back to the activity extras, so a non-null
            // value is always returned.
            producer.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }


}
