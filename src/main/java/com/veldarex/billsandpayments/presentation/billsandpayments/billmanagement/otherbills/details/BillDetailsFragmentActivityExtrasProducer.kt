/*
 * Supplies ViewModel creation extras: the extras from the producer passed in win, and only when
 * that producer is absent or returns null are the hosting activity's defaults used.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class BillDetailsFragmentActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val invoke = extrasProducer?.invoke()
        // requireActivity throws IllegalStateException while the fragment is detached, so call
        // this only after attachment.
        return invoke ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
