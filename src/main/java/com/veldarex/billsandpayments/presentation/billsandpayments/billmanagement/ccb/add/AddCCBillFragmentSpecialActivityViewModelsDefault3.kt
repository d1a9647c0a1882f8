/*
 * Returns the host activity's default view model factory; requireActivity throws if the fragment
 * is detached.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class AddCCBillFragmentSpecialActivityViewModelsDefault3(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
