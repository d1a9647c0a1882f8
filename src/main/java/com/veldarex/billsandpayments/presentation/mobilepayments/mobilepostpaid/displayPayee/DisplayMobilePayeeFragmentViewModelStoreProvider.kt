/*
 * Lets a view model lookup store its instance in the activity rather than the fragment, so
 * fragments using this provider share one instance that outlives each fragment.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

// Supplies the activity's ViewModelStore for activity-scoped view models.
class DisplayMobilePayeeFragmentViewModelStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Read on every call; requireActivity throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
