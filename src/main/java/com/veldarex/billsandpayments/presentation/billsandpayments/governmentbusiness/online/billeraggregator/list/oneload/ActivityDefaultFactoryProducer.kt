/*
 * Supplies a view model factory lazily, reading the host activity's default factory only when
 * invoked.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactoryProducer(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {

    override operator fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached to an activity at call time.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
