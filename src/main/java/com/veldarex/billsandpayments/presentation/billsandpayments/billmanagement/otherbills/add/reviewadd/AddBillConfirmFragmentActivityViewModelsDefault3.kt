/*
 * Returns the hosting activity's default view-model factory, for use alongside the activity extras
 * producer; because it uses requireActivity, calling it before the fragment is attached throws.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class AddBillConfirmFragmentActivityViewModelsDefault3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
