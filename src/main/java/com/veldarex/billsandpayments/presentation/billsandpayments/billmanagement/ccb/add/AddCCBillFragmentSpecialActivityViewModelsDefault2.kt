/*
 * Returns the caller's creation extras when the producer exists and yields non-null extras, and
 * falls back to the host activity's defaults otherwise.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class AddCCBillFragmentSpecialActivityViewModelsDefault2(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function0 = extrasProducer
        if (function0 != null) {
            // A producer returning null falls through to the activity defaults rather than
            // failing.
            val extras: CreationExtras? = function0.invoke()
            if (extras != null) {
                return extras
            }
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
