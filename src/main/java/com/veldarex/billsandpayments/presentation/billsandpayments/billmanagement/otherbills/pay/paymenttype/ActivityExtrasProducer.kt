/*
 * Supplies view-model creation extras when invoked, using the given producer's result if there is
 * one and otherwise the hosting activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

public class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

  public override fun invoke(): CreationExtras {
    // requireActivity throws IllegalStateException while the fragment is not attached.
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
