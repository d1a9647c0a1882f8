/*
 * Returns the hosting activity's ViewModelStore, so ViewModels kept in it are shared with the
 * activity and outlive this fragment.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class AddMobilePayeeFragmentViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
