package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Returned a [ViewModelProvider.Factory] that is associated with the current Activity
 */
fun ActivityViewModelsFactoryProducer(fragment: Fragment): Function0<ViewModelProvider.Factory> = {
        fragment.requireActivity().defaultViewModelProviderFactory
    }
