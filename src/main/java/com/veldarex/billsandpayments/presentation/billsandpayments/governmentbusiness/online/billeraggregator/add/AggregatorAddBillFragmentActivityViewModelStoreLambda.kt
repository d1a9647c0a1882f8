/*
 * Hands back the hosting activity's view-model store so view models live at activity scope;
 * invoking it on a detached fragment fails.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AggregatorAddBillFragmentActivityViewModelStoreLambda(
    val fragment: Fragment
) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
