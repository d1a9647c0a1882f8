/*
 * Returns the host activity's view model store, so view models resolved through it live with the
 * activity rather than the fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.paymentsucess

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStoreProducer(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
