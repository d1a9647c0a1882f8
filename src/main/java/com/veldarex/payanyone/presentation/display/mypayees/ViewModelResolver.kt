/*
 * Resolves MyPayeesViewModel through Koin when invoked. It takes the store from ownerProducer, the
 * creation extras from the optional producer or the fragment's defaults, and the fragment's Koin
 * scope. It then passes these, along with the qualifier and parameters, to resolveViewModel. The
 * owner that ownerProducer returns decides which store keeps the view model and how long it lives.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras


import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ViewModelResolver(
    fragment: Fragment,
    qualifier: Qualifier?,
    ownerProducer: Function0<ViewModelStoreOwner>,
    extrasProducer: Function0<CreationExtras?>?,
    parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {
    val fragment: Fragment
    
    val qualifier: Qualifier?
    
    val ownerProducer: Function0<ViewModelStoreOwner>
    
    val extrasProducer: Function0<CreationExtras?>?
    
    val parameters: Function0<ParametersHolder>?
    init {
        this.fragment = fragment
        this.qualifier = qualifier
        this.ownerProducer = ownerProducer
        this.extrasProducer = extrasProducer
        this.parameters = parameters
    }
    
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Unlike ActivityExtrasProducer, this falls back to the fragment's own default extras, not
        // the activity's. A null result from the producer also falls back.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        // The third argument is the store key, which is left null. A null qualifier selects the
        // unqualified definition.
        return resolveViewModel(MyPayeesViewModel::class, viewModelStore, null, extras, qualifier, koinScope, parameters)
    }
    
}
