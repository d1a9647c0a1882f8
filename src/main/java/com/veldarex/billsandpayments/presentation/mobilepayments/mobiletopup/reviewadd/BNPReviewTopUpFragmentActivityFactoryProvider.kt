/*
 * Returns the hosting activity's default ViewModelProvider.Factory, so ViewModels requested with
 * it are built by the activity's factory.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class BNPReviewTopUpFragmentActivityFactoryProvider(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Throws IllegalStateException if the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
