/*
 * Yields the host activity's ViewModelStore, so ViewModels kept there outlive this single
 * fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Evaluated on each call and throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
