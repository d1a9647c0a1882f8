/*
 * Supplies the host activity's default ViewModel factory on each call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException while the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
