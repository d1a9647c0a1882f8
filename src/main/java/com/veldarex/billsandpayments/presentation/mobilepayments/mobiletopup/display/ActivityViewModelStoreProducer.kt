/*
 * Supplies the host activity's ViewModelStore, so ViewModels kept in it outlive the fragment and
 * are shared within the activity.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Produces the [ViewModelStore] of [fragment]'s activity.
 */
internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * This needs an attached fragment, because requireActivity throws otherwise.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
