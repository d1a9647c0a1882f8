/*
 * Returns the host activity's ViewModelStore, so ViewModels kept in it share the activity's
 * lifetime rather than the fragment's.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Read at call time; this fails while the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity(
        ).viewModelStore
}
