/*
 * Returns the host activity's default ViewModelProvider.Factory when invoked, so activity-scoped
 * view models are built by the activity's factory.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.addmtagid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
