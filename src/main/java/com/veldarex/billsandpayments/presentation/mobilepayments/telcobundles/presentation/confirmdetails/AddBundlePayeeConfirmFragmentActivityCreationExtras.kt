/*
 * Produces CreationExtras for an activity-shared view model: the given producer's result if
 * non-null, else the host activity's defaults, which requireActivity() makes fail while the
 * fragment is unattached.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AddBundlePayeeConfirmFragmentActivityCreationExtras(private val extrasProducer: (() -> CreationExtras)?, private val thisViewModelFragment: Fragment) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras
        return thisViewModelFragment.requireActivity().defaultViewModelCreationExtras
    }
}
