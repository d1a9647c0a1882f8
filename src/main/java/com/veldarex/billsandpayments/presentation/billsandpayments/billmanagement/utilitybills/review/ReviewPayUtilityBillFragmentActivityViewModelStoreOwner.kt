/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity and outlive this fragment; calling it before attachment throws.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ReviewPayUtilityBillFragmentActivityViewModelStoreOwner(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
