/*
 * Defers lookup of the hosting activity's default factory until a view model is actually
 * requested.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

// Supplies the activity's default ViewModel factory for activity-scoped view models.
class DisplayMobilePayeeFragmentFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call rather than at construction, because requireActivity throws while the
        // fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
