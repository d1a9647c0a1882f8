/*
 * Supplies the hosting activity's ViewModelStore on each call, so view models scoped through it
 * are shared with that activity; requireActivity throws when the fragment is detached.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
