/*
 * Returns the host activity's default ViewModelProvider.Factory on each call for building
 * activity-scoped view models; calling it before the fragment is attached throws.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BundlePayeeDetailsFragmentFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
