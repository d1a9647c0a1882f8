/*
 * Supplies the host activity's ViewModelStore, so view models kept there live as long as the
 * activity rather than the fragment.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AddBundlePayeeConfirmFragmentActivityViewModelStore(private val thisViewModelFragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke() = thisViewModelFragment.requireActivity().viewModelStore
}
