/*
 * Defers lookup of a ContactVerificationViewModel through Koin until the function is invoked.
 * Nothing is read from the owner, extras or fragment scope at construction, so the supplied
 * producers run only when invoke is called.
 */
package com.veldarex.forgotpassword.presentation.conactverification

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ViewModelProducer : () -> ViewModel {

    constructor(
        fragment: Fragment,
        qualifier: Qualifier?,
        ownerProducer: () -> ViewModelStoreOwner,
        extrasProducer: (() -> CreationExtras)?,
        parameters: (() -> ParametersHolder)?
    ) {
        this.fragment = fragment
        this.qualifier = qualifier
        this.ownerProducer = ownerProducer
        this.extrasProducer = extrasProducer
        this.parameters = parameters
    }

    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Caller-supplied extras take precedence; if extrasProducer is null, the fragment's
        // default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Koin scope tied to the fragment, from which the view model's dependencies are resolved.
        val scope = fragment.getKoinScope()

        // The view model comes from the owner's store, so repeated calls with the same owner and
        // qualifier can return the instance already held there; parameters is handed over as the
        // lambda itself.
        return resolveViewModel(
            ContactVerificationViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

    private val fragment: Fragment
    private val qualifier: Qualifier?
    private val ownerProducer: () -> ViewModelStoreOwner
    private val extrasProducer: (() -> CreationExtras)?
    private val parameters: (() -> ParametersHolder)?
}
