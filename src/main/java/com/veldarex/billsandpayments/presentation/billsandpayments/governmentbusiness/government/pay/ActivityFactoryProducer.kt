package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Returns the default [ViewModelProvider.Factory] of the activity that this fragment is
 * associated with.
 */
class ActivityFactoryProducer(internal val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
