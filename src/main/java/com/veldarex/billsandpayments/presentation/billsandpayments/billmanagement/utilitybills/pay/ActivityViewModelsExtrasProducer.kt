/*
 * Produces CreationExtras for an activity-scoped view model, preferring the supplied producer's
 * result over the host activity's defaults.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Definimos [ActivityViewModelsExtrasProducer] en las clases de creación del [PayUtilityBillFragment].
 */
class ActivityViewModelsExtrasProducer(
    val extrasProducer: (() -> CreationExtras?)?,
    val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Both a null producer and a null result fall back, and requireActivity throws if the
        // fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
