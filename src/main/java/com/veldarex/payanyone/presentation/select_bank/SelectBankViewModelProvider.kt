/*
 * Supplies a SelectBankViewModel on demand: each call to invoke asks the owner producer for a
 * ViewModelStoreOwner, then has Koin's resolveViewModel return the model held in that owner's
 * store, creating it from the fragment's Koin scope if it is absent. Qualifier, extras and
 * parameters are passed along. As a Function0, it fits wherever a no-argument producer is
 * expected.
 */
package com.veldarex.payanyone.presentation.select_bank

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

// Resolves SelectBankViewModel from the fragment's Koin scope.
@OptIn(KoinInternalApi::class)
class SelectBankViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SelectBankViewModel> {

    override fun invoke(): SelectBankViewModel {
        // The owner is fetched on every call rather than captured, so it is resolved only when the
        // model is first requested.
        val owner = ownerProducer()
        val store = owner.viewModelStore

        // Extras fall back to the fragment's default creation extras when no extras producer was
        // supplied, and no explicit key is given.
        return resolveViewModel(
            vmClass = SelectBankViewModel::class,
            viewModelStore = store,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters,
            qualifier = qualifier
        )
    }
}
