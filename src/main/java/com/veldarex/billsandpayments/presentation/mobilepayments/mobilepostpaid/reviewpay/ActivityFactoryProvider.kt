/*
 * Returns the host activity's default ViewModelProvider.Factory on each call, so view models are
 * built by the activity's factory instead of the fragment's.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityFactoryProvider(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
