/*
 * Supplies CreationExtras for an activity-scoped ViewModel. The producer's result is used when
 * present; a null producer or a null result falls back to the host activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasLambda(internal val extrasProducer: (() -> CreationExtras?)?, internal val fragment : Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
