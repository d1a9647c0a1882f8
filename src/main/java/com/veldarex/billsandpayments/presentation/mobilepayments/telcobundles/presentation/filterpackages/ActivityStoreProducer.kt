/*
 * Returns the host activity's ViewModelStore, so view models kept there outlive this fragment and
 * are shared with the activity.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
