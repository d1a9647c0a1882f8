/*
 * Supplies the host activity's default view model factory. The factory is read at each call, so
 * the fragment must be attached by then.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.paymentsucess

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
