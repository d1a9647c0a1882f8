/*
 * Builds a view model producer for a fragment. Each call asks Koin to resolve a
 * LocalSearchViewModel in the view model store of the owner that ownerProducer returns at that
 * moment, using the fragment's Koin scope and the given qualifier and parameters.
 */
package app.com.brd.ui.localsearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/** Resolves the [LocalSearchViewModel] through Koin, falling back to the fragment's default creation extras. */
@OptIn(KoinInternalApi::class)
class LocalSearchViewModelProducer(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val vm = fragment
        // The extras come from extrasProducer when one is given; when it is null, the fragment's
        // default creation extras are used.
        return resolveViewModel(
            LocalSearchViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: vm.defaultViewModelCreationExtras,
            scope = vm.getKoinScope(),
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
