/*
 * Supplies the host activity's ViewModelStore, so view models are shared with that activity;
 * requireActivity throws if the fragment is not attached.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class AddCCBillFragmentSpecialActivityViewModelsDefault1(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
