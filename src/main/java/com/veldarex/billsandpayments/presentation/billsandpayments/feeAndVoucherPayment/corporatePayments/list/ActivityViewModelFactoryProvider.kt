package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * This is a provider which always returns the [ViewModelProvider.Factory] for the activity
 * attached to a [Fragment].
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
