/*
 * Supplies ViewModel creation extras, using the given producer's result when present and otherwise
 * the hosting activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class AddMobilePayeeFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
