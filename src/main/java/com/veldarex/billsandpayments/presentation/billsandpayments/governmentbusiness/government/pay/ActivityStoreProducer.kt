package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Returns the [ViewModelStore][androidx.lifecycle.ViewModelStore] of the activity that this
 * fragment is associated with.
 */
class ActivityStoreProducer(internal val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
