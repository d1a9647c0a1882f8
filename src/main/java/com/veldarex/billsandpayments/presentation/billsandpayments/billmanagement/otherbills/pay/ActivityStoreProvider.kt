/*
 * Returns the host activity's view-model store, so view models can be scoped to the activity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
