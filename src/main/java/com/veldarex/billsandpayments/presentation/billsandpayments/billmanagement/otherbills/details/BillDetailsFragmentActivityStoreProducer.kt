package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BillDetailsFragmentActivityStoreProducer(
    private val thisActivityViewModels: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val requireActivity = thisActivityViewModels.requireActivity()
        val viewModelStore = requireActivity.viewModelStore
        return viewModelStore
    }
}
