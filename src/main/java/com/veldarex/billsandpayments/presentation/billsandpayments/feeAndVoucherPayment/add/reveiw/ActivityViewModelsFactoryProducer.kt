package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Returned a [ViewModelProvider.Factory] that is associated with the current Activity
 */
fun ActivityViewModelsFactoryProducer(thisActivityViewModels: Fragment): Function0<ViewModelProvider.Factory> = {
        thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
