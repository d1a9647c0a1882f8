/*
 * Returns the host activity's default view model factory, so view models are built with the
 * activity's factory rather than the fragment's.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
