/*
 * Builds a SelectAccountTypeViewModel on demand, so an instance can serve wherever a function
 * returning a ViewModel is expected. Each call reads the store from the owner producer, picks
 * creation extras, then has Koin resolve the view model within that store using the fragment's
 * scope, qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.accountopening.selectaccounttype

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

// Resolves the SelectAccountTypeViewModel from the fragment's Koin scope.
class SelectAccountTypeViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (ParametersDefinition)?) : () -> ViewModel {

    override operator fun invoke(): ViewModel {
        // The owner is asked for its store on every call rather than at construction.
        val viewModelStore = ownerProducer().viewModelStore
        // Without an extras producer, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            SelectAccountTypeViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            (fragment as ComponentCallbacks).getKoinScope(),
            parameters)
    }
}
