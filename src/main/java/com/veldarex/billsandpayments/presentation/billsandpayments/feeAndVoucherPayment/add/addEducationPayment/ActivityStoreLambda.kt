/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive this fragment and
 * can be shared with other fragments of that activity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreLambda(internal val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
