/*
 * Acts as a function that fetches or creates the BmvCustomerDetailsProductCodeViewModel from the
 * store of the owner given by ownerProducer, resolving it through Koin. The qualifier and
 * parameters go unchanged to resolveViewModel.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

// Resolves the fragment's view model through its Koin scope.
@OptIn(KoinInternalApi::class)
class BmvCustomerDetailsProductCodeViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> BmvCustomerDetailsProductCodeViewModel) {

    override fun invoke(): BmvCustomerDetailsProductCodeViewModel {
        val viewModelClass = BmvCustomerDetailsProductCodeViewModel::class
        // ownerProducer runs on every invoke rather than at construction, so the owner is looked
        // up only when the view model is requested.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // When no extrasProducer is given, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The Koin scope always comes from the fragment, even when the store belongs to another
        // owner.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            viewModelClass,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
