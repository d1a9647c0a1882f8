/*
 * Resolves BmvVerifyTypeViewModel through Koin when invoked: each call gets the owner's
 * ViewModelStore, picks creation extras and passes them with the qualifier and parameters to
 * resolveViewModel in the fragment's Koin scope.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class ViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BmvVerifyTypeViewModel {
    override fun invoke(): BmvVerifyTypeViewModel {
        // The store comes from whatever owner the producer returns, which need not be the
        // fragment.
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Without an extras producer, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            BmvVerifyTypeViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            parameters = parameters,
            scope = fragment.getKoinScope(),
        )
    }
}
