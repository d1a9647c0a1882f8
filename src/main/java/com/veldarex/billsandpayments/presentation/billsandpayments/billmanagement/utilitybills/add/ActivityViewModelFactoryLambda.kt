/*
 * Returns the host activity's default ViewModel factory, so ViewModels requested through it are
 * built the way activity-level ones are.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read anew on each call, so the fragment must be attached then.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
