/*
 * Lazily supplies the hosting activity's view-model store, so fragments sharing it get the same
 * activity-scoped instances; calling it before attach throws.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

public class ActivityStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

  public override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
