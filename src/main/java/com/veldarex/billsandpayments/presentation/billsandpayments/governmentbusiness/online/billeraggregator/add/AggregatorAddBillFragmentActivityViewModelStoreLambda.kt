package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AggregatorAddBillFragmentActivityViewModelStoreLambda(
    val thisActivityViewModels: Fragment
) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
