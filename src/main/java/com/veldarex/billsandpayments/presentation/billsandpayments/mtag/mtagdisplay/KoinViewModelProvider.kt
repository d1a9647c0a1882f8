/*
 * Resolves a DisplayMTagBillViewModel through Koin when invoked, combining a ViewModelStore from
 * the supplied owner, creation extras and the fragment's Koin scope. The owner's store sets the
 * view model's lifetime, and a store that already holds the view model gives back that instance.
 * qualifier and parameters pass unchanged to resolveViewModel.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

class KoinViewModelProvider(
    internal val fragment: Fragment,
    internal val qualifier: Qualifier?,
    internal val ownerProducer: Function0<ViewModelStoreOwner>,
    internal val extrasProducer: Function0<CreationExtras?>?,
    internal val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        val viewModelStore: ViewModelStore = ownerProducer.invoke().viewModelStore
        val creationExtras: CreationExtras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The cast lets Koin's getKoinScope extension apply, since Fragment implements
        // ComponentCallbacks.
        val koinScope: Scope = (fragment as ComponentCallbacks).getKoinScope()
        return resolveViewModel(
            DisplayMTagBillViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
