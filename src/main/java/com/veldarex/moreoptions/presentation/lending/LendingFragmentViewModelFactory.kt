/*
 * Creates LendingViewModel through Koin, shaped as a Function0 for a fragment's viewModel
 * delegate. Each invoke call reads the store owner, creation extras and Koin scope at that moment,
 * not at construction. It then hands them, with the qualifier and optional parameters, to
 * resolveViewModel. The owner's store decides which instance is returned and how long it lives.
 */
package com.veldarex.moreoptions.presentation.lending

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves [LendingViewModel] through Koin for the fragment's viewModel delegate.
 */
@OptIn(KoinInternalApi::class)
class LendingFragmentViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The owner is produced lazily on every call, so the store can belong to the fragment
        // itself or to another owner such as a parent.
        val viewModelStore = ownerProducer().viewModelStore
        // Fall back to the fragment's own extras when none are produced
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Dependencies of LendingViewModel are looked up in this fragment's Koin scope.
        val koinScope = fragment.getKoinScope()
        // No custom key is passed, and qualifier and parameters go through unchanged, so a null
        // parameters lambda means no injected arguments.
        return resolveViewModel(
            LendingViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
