/*
 * Builds a function that resolves AccountLimitViewModel through Koin for a given fragment. Each
 * invoke reads the view model store from ownerProducer at call time, so the owner must be ready by
 * then. The fragment's Koin scope and the creation extras supply the rest of the resolution.
 */
package app.com.brd.ui.account.accountlimits

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class AccountLimitViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> AccountLimitViewModel {

    override fun invoke(): AccountLimitViewModel {
        val store = ownerProducer().viewModelStore
        // Supplied extras take precedence; without an extras producer, the fragment's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            AccountLimitViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
