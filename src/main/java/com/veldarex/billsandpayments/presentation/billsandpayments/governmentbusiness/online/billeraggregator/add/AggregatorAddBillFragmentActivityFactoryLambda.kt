/*
 * Returns the hosting activity's default view-model factory on every call, so the fragment must be
 * attached to an activity whenever this is invoked.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AggregatorAddBillFragmentActivityFactoryLambda(
    val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
