package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * This is a provider which always returns the [ViewModelStore] for the activity attached to that fragment.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
