package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val `$extrasProducer`: (() -> CreationExtras?)?,
    private val `$this_activityViewModels`: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return `$extrasProducer`?.invoke() ?: `$this_activityViewModels`.requireActivity().defaultViewModelCreationExtras
    }
}
