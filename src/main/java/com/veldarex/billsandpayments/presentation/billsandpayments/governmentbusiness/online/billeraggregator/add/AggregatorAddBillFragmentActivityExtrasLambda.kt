/*
 * Supplies view-model creation extras, using the given producer's non-null result when there is
 * one and otherwise the hosting activity's defaults, which needs an attached fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AggregatorAddBillFragmentActivityExtrasLambda(
    val  extrasProducer: Function0<CreationExtras?>?,
    val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
