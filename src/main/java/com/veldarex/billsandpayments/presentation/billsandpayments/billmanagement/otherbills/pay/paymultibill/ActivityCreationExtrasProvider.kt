/*
 * Supplies the CreationExtras used to create activity-scoped view models, computing them on each
 * call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activityViewModels: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity default applies only when no producer was given; requireActivity throws if
        // the fragment is not attached.
        return extrasProducer?.invoke()
            ?: activityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
