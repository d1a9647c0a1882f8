/*
 * Supplies the host activity's default ViewModel factory as a producer function, read only when it
 * is invoked.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Produces the default [ViewModelProvider.Factory] of [fragment]'s activity.
 */
internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
