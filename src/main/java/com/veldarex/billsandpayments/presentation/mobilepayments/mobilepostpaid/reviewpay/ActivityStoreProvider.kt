/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared by the
 * activity's fragments and outlive this fragment.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
