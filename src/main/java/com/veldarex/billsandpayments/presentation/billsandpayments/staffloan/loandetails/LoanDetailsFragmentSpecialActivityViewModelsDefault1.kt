/*
 * Returns, each time it is invoked, the ViewModelStore of the activity hosting the given fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class LoanDetailsFragmentSpecialActivityViewModelsDefault1(private val fragment: Fragment)
    : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not yet attached.
        val result = fragment.requireActivity()
        return result.viewModelStore
    }
}
