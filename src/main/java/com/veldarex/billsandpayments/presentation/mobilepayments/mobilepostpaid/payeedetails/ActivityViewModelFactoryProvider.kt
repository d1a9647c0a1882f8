/*
 * Returns the host activity's default view-model factory each time it is invoked.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Looked up on every call, so the fragment must be attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
