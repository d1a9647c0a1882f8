/*
 * Returns the hosting activity's default view model factory, so it throws through requireActivity
 * when the fragment is detached.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BNPAddMobileTopUpFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
