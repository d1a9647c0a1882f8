/*
 * Hands out the hosting activity's ViewModelStore, so ViewModels kept there are shared by that
 * activity's fragments and outlive this fragment.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class BNPReviewTopUpFragmentActivityViewModelStoreProvider(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
