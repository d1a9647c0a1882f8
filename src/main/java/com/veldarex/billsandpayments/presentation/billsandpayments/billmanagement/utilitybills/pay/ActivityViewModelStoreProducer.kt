package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Produces a [ViewModelStore] of the activity of the given fragment [activityViewModelsFragment].
 */
class ActivityViewModelStoreProducer(private val activityViewModelsFragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activityViewModelsFragment.requireActivity().viewModelStore
    }
}
