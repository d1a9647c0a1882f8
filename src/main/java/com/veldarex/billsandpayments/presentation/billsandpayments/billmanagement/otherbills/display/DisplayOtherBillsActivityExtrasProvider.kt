/*
 * Supplies creation extras for an activity-scoped view model, preferring the caller's producer and
 * otherwise using the host activity's defaults.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class DisplayOtherBillsActivityExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val
        fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached to an activity.
        return extrasProducer?.invoke() ?: return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
