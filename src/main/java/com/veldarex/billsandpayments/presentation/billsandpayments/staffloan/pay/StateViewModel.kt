/*
 * Supplies the staff loan pay screen's view model through Koin when invoked: it takes the view
 * model store from the owner producer, picks creation extras, takes the fragment's Koin scope and
 * resolves StaffLoanPayViewModel with the given qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class StateViewModel(
    internal val fragment: Fragment,
    internal val qualifier: Qualifier?,
    internal val ownerProducer: Function0<ViewModelStoreOwner>,
    internal val extrasProducer: Function0<CreationExtras?>?,
    internal val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Extras from the producer win; the fragment's default creation extras apply only when the
        // producer is absent or yields null.
        var extras: CreationExtras? = extrasProducer?.invoke()
        if (extras == null) {
            extras = fragment.defaultViewModelCreationExtras
        }
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            StaffLoanPayViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
