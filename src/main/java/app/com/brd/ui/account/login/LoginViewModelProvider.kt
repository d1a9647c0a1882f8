/*
 * Builds LoginViewModel through Koin as a callable factory. Each call reads the store from the
 * owner producer, picks creation extras, and asks Koin to resolve the view model in the fragment's
 * Koin scope.
 */
package app.com.brd.ui.account.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Opt-in is needed because the Koin resolution calls below are marked as internal API.
 */
@OptIn(KoinInternalApi::class)
class LoginViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): LoginViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Extras from the producer take priority; without a producer, the fragment's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // A null key leaves the choice of store key to Koin; the qualifier and parameters pass
        // through unchanged.
        return resolveViewModel<LoginViewModel>(
            LoginViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
