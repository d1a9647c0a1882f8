/*
 * Resolves StaffLoanPaymentSuccessViewModel through Koin each time it is invoked. It takes the
 * store from ownerProducer, the extras from extrasProducer or the fragment's defaults, and the
 * fragment's Koin scope. These go to resolveViewModel together with the qualifier and parameters.
 * The owner decides sharing: an activity owner ties the instance to the activity, and a fragment
 * owner ties it to the fragment.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.paymentsucess

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ViewModelResolver(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?
) : () -> StaffLoanPaymentSuccessViewModel {
    override fun invoke(): StaffLoanPaymentSuccessViewModel {
        val vmClass: KClass<StaffLoanPaymentSuccessViewModel> = StaffLoanPaymentSuccessViewModel::class
        // The owner is produced at call time, so whatever it depends on, such as an attached
        // activity, must be ready by then.
        val owner: ViewModelStoreOwner = ownerProducer()
        val viewModelStore: ViewModelStore = owner.viewModelStore
        // The fallback is the fragment's own default extras, not the activity's, even when the
        // owner is the activity.
        val creationExtras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The view model is resolved with no explicit key, and the parameters producer is passed
        // through without being invoked here.
        return resolveViewModel(vmClass, viewModelStore, null, creationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
