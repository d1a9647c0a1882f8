package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EditMTagBillFragmentSpecialActivityViewModels3(
    thisActivityViewModels: Fragment,
) : Function0<ViewModelProvider.Factory> {
    private val thisActivityViewModels: Fragment

    init {
        this.thisActivityViewModels = thisActivityViewModels
    }

    public override fun invoke(): ViewModelProvider.Factory {
        return this.thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
