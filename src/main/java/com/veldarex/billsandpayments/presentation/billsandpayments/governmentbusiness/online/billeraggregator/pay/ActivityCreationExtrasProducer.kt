/*
 * Supplies the CreationExtras for building an activity-scoped view model. A producer given to the
 * constructor wins; otherwise the host activity's default extras are read each time invoke runs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.internal.Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run only after attachment.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
