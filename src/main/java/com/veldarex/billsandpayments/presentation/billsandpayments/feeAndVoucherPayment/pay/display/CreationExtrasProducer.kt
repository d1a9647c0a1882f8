/*
 * Supplies the CreationExtras for a ViewModel lookup, preferring a caller-given producer and
 * otherwise using the host activity's defaults.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreationExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * Falls back to the activity's defaults both when no producer was given and when it returns
     * null.
     */
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            return extrasProducer() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }

}
