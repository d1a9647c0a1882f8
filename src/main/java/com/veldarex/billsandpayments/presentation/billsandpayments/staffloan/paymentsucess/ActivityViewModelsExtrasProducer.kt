package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.paymentsucess

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?, val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
