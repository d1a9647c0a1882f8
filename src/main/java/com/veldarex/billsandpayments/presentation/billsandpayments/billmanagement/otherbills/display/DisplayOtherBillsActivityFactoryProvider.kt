/*
 * Returns the host activity's default view model factory, read through the fragment each time it
 * is invoked.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DisplayOtherBillsActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
