/*
 * Gives back the host activity's ViewModelStore on each call, so view models created through it
 * are shared by the whole activity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EditMTagBillFragmentSpecialActivityViewModels1(
    fragment: Fragment,
) : Function0<ViewModelStore> {
    private val fragment: Fragment

    init {
        this.fragment = fragment
    }

    public override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when this runs.
        return this.fragment.requireActivity().viewModelStore
    }
}
