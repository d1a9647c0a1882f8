/*
 * Yields the hosting activity's ViewModelStore, so ViewModels kept there outlive this fragment and
 * are shared with the activity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BillDetailsFragmentActivityStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
