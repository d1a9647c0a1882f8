/*
 * Hands out the hosting activity's default ViewModelProvider.Factory on each call, so view models
 * are built with the activity's factory.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val fragment: Fragment
): (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
