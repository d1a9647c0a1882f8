package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the [CreationExtras] from [extrasProducer], or else the default ones of the Activity
 * hosting the given Fragment
 */
fun ActivityViewModelsExtrasProducer(
    extrasProducer: Function0<CreationExtras?>?,
    fragment: Fragment
): Function0<CreationExtras> = {
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
