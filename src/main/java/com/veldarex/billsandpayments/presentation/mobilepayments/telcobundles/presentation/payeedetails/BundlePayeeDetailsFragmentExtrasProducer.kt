/*
 * Supplies CreationExtras for view model creation: the optional extrasProducer's result when that
 * is non-null, otherwise the host activity's default extras, which needs an attached fragment.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class BundlePayeeDetailsFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
