package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EditMTagBillFragmentSpecialActivityViewModels1(
    thisActivityViewModels: Fragment,
) : Function0<ViewModelStore> {
    private val thisActivityViewModels: Fragment

    init {
        this.thisActivityViewModels = thisActivityViewModels
    }

    public override fun invoke(): ViewModelStore {
        return this.thisActivityViewModels.requireActivity().viewModelStore
    }
}
