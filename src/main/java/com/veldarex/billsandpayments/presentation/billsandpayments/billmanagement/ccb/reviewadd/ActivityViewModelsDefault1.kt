/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws if the fragment
 * is not attached to an activity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsDefault1(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
