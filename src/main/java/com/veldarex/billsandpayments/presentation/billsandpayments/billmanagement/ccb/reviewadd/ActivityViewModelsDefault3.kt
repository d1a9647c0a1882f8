/*
 * Returns the host activity's default ViewModelProvider.Factory on each call; calling it before
 * the fragment is attached throws from requireActivity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsDefault3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
