/*
 * Supplies HelpDetailFragmentViewModel through Koin when invoked. It takes the store from the
 * owner producer and uses the given extras, or the fragment's default creation extras. It then
 * resolves the model in the fragment's Koin scope with the optional qualifier and parameters.
 */
package com.veldarex.moreoptions.presentation.help.helpdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.veldarex.moreoptions.presentation.help.display.HelpDetailFragmentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * The opt-in covers the Koin calls in invoke that are marked as internal API.
 */
@OptIn(KoinInternalApi::class)
class HelpDetailFragmentViewModelProvider(
    internal val helpDetailFragment: Fragment,
    internal val qualifier: Qualifier?,
    internal val ownerProducer: () -> ViewModelStoreOwner,
    internal val getExtras: (() -> CreationExtras)?,
    internal val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // The fallback applies only when no extras producer was passed; a given producer's result
        // is always used.
        val extras = getExtras?.invoke() ?: helpDetailFragment.defaultViewModelCreationExtras
        val koinScope = helpDetailFragment.getKoinScope()
        return resolveViewModel(
            HelpDetailFragmentViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
