/*
 * Produces the hosting activity's default ViewModel factory, so ViewModels this fragment requests
 * are created as the activity creates its own.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this is
     * invoked.
     */
    override fun invoke(): ViewModelProvider.Factory= fragment.requireActivity().defaultViewModelProviderFactory
}
