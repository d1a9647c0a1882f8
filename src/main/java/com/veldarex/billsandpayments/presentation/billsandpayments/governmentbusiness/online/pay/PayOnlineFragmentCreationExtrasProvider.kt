/*
 * Supplies CreationExtras for ViewModel creation, preferring a caller-supplied producer and
 * otherwise falling back to the activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class PayOnlineFragmentCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Copied to a local so the null check and the call use the same reference.
        val extrasProducerValue = extrasProducer
        if (extrasProducerValue == null) {
            // With no producer given, the activity defaults are used, which requires an attached
            // fragment.
            return fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            return extrasProducerValue() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }
    }

}
