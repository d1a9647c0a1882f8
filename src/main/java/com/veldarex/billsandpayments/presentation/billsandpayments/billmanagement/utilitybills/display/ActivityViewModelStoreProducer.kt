/*
 * Supplies the host activity's ViewModelStore, so ViewModels kept there are scoped to the activity
 * rather than this fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
