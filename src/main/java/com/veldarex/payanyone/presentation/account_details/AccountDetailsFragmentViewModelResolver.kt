/*
 * Resolves AccountDetailsViewModel through Koin when invoked. The owner producer chooses the
 * ViewModelStore, so an activity-backed owner lets fragments share one instance, while the Koin
 * scope and the fallback extras come from the fragment.
 */
package com.veldarex.payanyone.presentation.account_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class AccountDetailsFragmentViewModelResolver(
    internal val fragment: Fragment,
    internal val qualifier: Qualifier?,
    internal val ownerProducer: () -> ViewModelStoreOwner,
    internal val extrasProducer: (() -> CreationExtras)?,
    internal val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is asked anew on each call rather than cached.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // A missing producer, or one that returns null, falls back to the fragment's own default
        // creation extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()

        return resolveViewModel(
            AccountDetailsViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
