/*
 * Gives the host activity's default ViewModelProvider.Factory, so activity-scoped view models are
 * built by the activity's factory.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EditMTagBillFragmentSpecialActivityViewModels3(
    fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    private val fragment: Fragment

    init {
        this.fragment = fragment
    }

    public override fun invoke(): ViewModelProvider.Factory {
        // This is read on each call and never cached; requireActivity throws if the fragment is
        // detached.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
