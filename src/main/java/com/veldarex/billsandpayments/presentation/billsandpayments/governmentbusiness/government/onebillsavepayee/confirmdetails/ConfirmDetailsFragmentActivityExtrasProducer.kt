/*
 * Yields creation extras for an activity-scoped view model, taking the supplied producer's result
 * first.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ConfirmDetailsFragmentActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activityViewModels: Fragment,
) : Function0<CreationExtras> {
    /**
     * Without a producer, uses the host activity's default extras; throws if the fragment has no
     * activity.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
            activityViewModels.requireActivity().defaultViewModelCreationExtras
}
