package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Produces the [CreationExtras] from [extrasProducer], falling back to the default
 * creation extras of [fragment]'s activity.
 */
internal class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
