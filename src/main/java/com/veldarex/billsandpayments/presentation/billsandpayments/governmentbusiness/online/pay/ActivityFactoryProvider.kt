/*
 * Hands a fragment's host-activity default ViewModel factory out as a no-argument function.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws while the fragment is detached, so invoke only after attachment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
