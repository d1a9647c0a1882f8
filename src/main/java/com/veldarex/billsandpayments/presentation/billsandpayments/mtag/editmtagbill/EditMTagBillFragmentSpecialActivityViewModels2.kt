package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class EditMTagBillFragmentSpecialActivityViewModels2(
    extrasProducer: (() -> CreationExtras)?,
    thisActivityViewModels: Fragment,
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)?
    private val thisActivityViewModels: Fragment

    init {
        this.extrasProducer = extrasProducer
        this.thisActivityViewModels = thisActivityViewModels
    }

    public override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke()
            ?: this.thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
