/*
 * Returns the host activity's default ViewModel factory, so ViewModels are built the way the
 * activity builds them. requireActivity throws if the fragment is not attached.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityFactoryLambda(internal val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
