/*
 * Returns the host activity's ViewModelStore, so view models kept there outlive this fragment and
 * are shared across that activity.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
