/*
 * Returns the host activity's default ViewModel factory on each call.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * The activity is looked up at call time, so the fragment must be attached by then.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
