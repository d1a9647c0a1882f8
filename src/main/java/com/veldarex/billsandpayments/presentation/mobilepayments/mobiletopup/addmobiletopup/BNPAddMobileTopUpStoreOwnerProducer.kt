package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BNPAddMobileTopUpStoreOwnerProducer(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
