/*
 * Resolves ReviewPayBillViewModel through Koin. The owner producer supplies the ViewModelStore,
 * and the extras producer or the fragment's defaults supply CreationExtras. The fragment's Koin
 * scope, qualifier and parameters are passed to resolveViewModel.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.reviewpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ReviewPayBillViewModelProducer(
    internal val fragment: Fragment,
    internal val qualifier: Qualifier?,
    internal val ownerProducer: Function0<*>,
    internal val extrasProducer: Function0<*>?,
    internal val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // ownerProducer must return a ViewModelStoreOwner, and the store it returns decides which
        // owner shares the view model.
        val viewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        // A null producer or a null result falls back to the fragment's own defaults, unlike
        // ReviewPayBillExtrasProducer, which falls back to the activity's.
        var extras = extrasProducer?.invoke() as CreationExtras?
        if (extras == null) {
            extras = fragment.defaultViewModelCreationExtras
        }
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(ReviewPayBillViewModel::class, viewModelStore, null, extras, qualifier, koinScope,
                parameters)
    }
}
