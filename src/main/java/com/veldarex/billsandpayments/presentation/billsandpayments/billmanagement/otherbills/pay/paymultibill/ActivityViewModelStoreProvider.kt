/*
 * Returns the hosting activity's ViewModelStore on each call, so view models kept there outlive
 * this fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activityViewModels: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = activityViewModels.requireActivity().viewModelStore
}
