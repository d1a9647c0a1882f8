/*
 * Gives the CreationExtras to use for an activity-scoped view model: the caller's producer if one
 * was supplied, otherwise the host activity's defaults.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class EditMTagBillFragmentSpecialActivityViewModels2(
    extrasProducer: (() -> CreationExtras)?,
    fragment: Fragment,
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)?
    private val fragment: Fragment

    init {
        this.extrasProducer = extrasProducer
        this.fragment = fragment
    }

    public override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's extras. A producer that is set always wins,
        // and it is called again on every invoke.
        return this.extrasProducer?.invoke()
            ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
