package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Returns the [CreationExtras] from [extrasProducer], or the default ones of the activity that
 * this fragment is associated with.
 */
class ActivityExtrasProducer(
    internal val extrasProducer: (() -> CreationExtras)?,
    internal val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
