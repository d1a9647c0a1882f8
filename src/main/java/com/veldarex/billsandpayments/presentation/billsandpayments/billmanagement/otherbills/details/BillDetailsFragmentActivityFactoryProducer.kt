/*
 * Returns the hosting activity's default ViewModel factory, looked up again on each call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BillDetailsFragmentActivityFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment has no activity yet.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
