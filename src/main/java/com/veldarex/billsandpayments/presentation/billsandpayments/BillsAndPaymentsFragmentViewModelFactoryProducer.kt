/*
 * Supplies the host activity's default ViewModel factory. requireActivity throws if the fragment
 * is not attached to an activity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BillsAndPaymentsFragmentViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() =
        fragment.requireActivity().defaultViewModelProviderFactory
}
