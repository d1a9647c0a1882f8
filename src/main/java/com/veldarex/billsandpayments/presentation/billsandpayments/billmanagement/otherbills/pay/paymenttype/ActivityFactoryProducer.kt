/*
 * Lazily supplies the hosting activity's default view-model factory, so activity-scoped view
 * models are built by the activity rather than the fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

public class ActivityFactoryProducer(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

  public override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
