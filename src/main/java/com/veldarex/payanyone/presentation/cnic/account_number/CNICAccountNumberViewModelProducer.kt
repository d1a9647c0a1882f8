/*
 * Resolves a CNICAccountNumberViewModel through Koin on each invoke, taking the store from
 * ownerProducer, the extras from extrasProducer or the fragment, and the definitions from the
 * fragment's Koin scope.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class CNICAccountNumberViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: ParametersDefinition?
) : Function0<CNICAccountNumberViewModel> {

    override fun invoke(): CNICAccountNumberViewModel {
        // The owner of this store sets the view model's lifetime, and a view model already kept
        // there is returned rather than rebuilt.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Falls back to the fragment's own extras when no producer is given or it yields none
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        // A null qualifier picks the unqualified definition, and parameters are used only when a
        // new instance is created.
        return resolveViewModel(
            CNICAccountNumberViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters)
    }
}
