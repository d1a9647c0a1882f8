/*
 * Hands out the hosting activity's ViewModelStore on each call, so ViewModels resolved through it
 * are shared with the activity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class PayOnlineFragmentActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
