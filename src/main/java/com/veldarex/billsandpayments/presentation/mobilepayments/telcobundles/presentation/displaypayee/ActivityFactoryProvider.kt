/*
 * Hands out the host activity's default ViewModel factory, looked up again on every call rather
 * than stored.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * Throws IllegalStateException if the fragment has no activity at call time.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment
        .requireActivity().defaultViewModelProviderFactory
}
