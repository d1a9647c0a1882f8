/*
 * Supplies CreationExtras for a ViewModel lookup. A non-null result from the caller's producer
 * wins; otherwise the hosting activity's default extras are used.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class BNPReviewTopUpFragmentActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so invoke
     * must run while it has an activity.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
