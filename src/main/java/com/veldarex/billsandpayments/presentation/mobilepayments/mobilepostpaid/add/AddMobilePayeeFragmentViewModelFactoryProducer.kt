/*
 * Returns the hosting activity's default ViewModelProvider.Factory on each call, and
 * requireActivity throws if the fragment is not attached.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class AddMobilePayeeFragmentViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
