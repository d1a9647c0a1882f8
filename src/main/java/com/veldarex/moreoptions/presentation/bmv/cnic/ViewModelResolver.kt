/*
 * Lazily produces the VerifyCNICViewModel for a fragment through Koin. Each invoke gets the
 * ViewModelStoreOwner from the owner producer, picks the creation extras, and resolves the view
 * model in the fragment's Koin scope with the given qualifier and parameters.
 */
package com.veldarex.moreoptions.presentation.bmv.cnic

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: ParametersDefinition?,
) : () -> VerifyCNICViewModel {
    override fun invoke(): VerifyCNICViewModel {
        // ownerProducer must return a ViewModelStoreOwner, or the cast throws ClassCastException.
        val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        // When no extras producer is given, or it returns null, the fragment's default creation
        // extras are used.
        val extras = extrasProducer?.invoke() as CreationExtras?
            ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            VerifyCNICViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
