/*
 * Supplies the host activity's default ViewModelProvider.Factory, read anew on every call, so the
 * fragment must already be attached when it is invoked.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AddBundlePayeeConfirmFragmentActivityViewModelFactory(private val thisViewModelFragment: Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke() = thisViewModelFragment.requireActivity().defaultViewModelProviderFactory
}
