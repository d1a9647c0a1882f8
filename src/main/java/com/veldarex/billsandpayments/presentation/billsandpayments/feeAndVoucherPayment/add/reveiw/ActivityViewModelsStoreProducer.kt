package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of the Activity hosting the given Fragment
 */
fun ActivityViewModelsStoreProducer(fragment: Fragment): Function0<ViewModelStore> = {
        fragment.requireActivity().viewModelStore
    }
