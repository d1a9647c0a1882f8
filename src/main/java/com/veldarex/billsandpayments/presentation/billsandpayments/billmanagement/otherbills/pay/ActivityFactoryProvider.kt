/*
 * Hands out the host activity's default view-model factory on demand.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read at call time, so the fragment must be attached by then.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
