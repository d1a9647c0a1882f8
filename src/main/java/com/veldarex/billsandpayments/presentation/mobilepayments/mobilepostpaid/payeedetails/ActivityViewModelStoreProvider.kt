/*
 * Returns the host activity's view-model store, so view models kept there outlive this fragment.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
