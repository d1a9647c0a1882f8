/*
 * Returns the hosting activity's ViewModelStore, so ViewModels built from it are scoped to that
 * activity.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // requireActivity throws when the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
