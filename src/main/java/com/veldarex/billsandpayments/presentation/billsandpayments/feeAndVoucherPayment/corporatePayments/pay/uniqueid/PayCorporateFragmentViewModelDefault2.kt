/*
 * Builds PayCorporateViewModel through Koin each time it is invoked. It takes the store from the
 * owner producer, picks the creation extras, and passes them to resolveViewModel with the
 * qualifier, the parameters and the fragment's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.uniqueid

import android.content.ComponentCallbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras


import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

public class PayCorporateFragmentViewModelDefault2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<out ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<PayCorporateViewModel> {
    override operator fun invoke(): PayCorporateViewModel {
        // The owner producer is called on every invoke, so the store comes from whatever owner it
        // returns at that moment.
        val viewModelStore: ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        var creationExtras: CreationExtras? = extrasProducer?.invoke()
        // Extras from the caller are used first; the fragment's defaults fill in when there is no
        // producer or it returns null.
        if (creationExtras == null) {
            creationExtras = fragment.defaultViewModelCreationExtras
        }

        return resolveViewModel(
            PayCorporateViewModel::class,
            viewModelStore,
            null,
            creationExtras,
            qualifier,
            (fragment as ComponentCallbacks).getKoinScope(),
            parameters
        )
    }
}
