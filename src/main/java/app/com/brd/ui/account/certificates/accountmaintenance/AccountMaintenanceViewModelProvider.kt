/*
 * Builds an AccountMaintenanceViewModel on demand, so an instance of this class can serve as the
 * initializer for a lazily obtained view model. Each call reads the current ViewModelStore from
 * ownerProducer. It takes creation extras from extrasProducer, or from the fragment's defaults
 * when none is given. Koin then resolves the view model within the fragment's Koin scope, applying
 * the optional qualifier and parameters.
 */
package app.com.brd.ui.account.certificates.accountmaintenance

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class AccountMaintenanceViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AccountMaintenanceViewModel {

    /**
     * Koin's resolveViewModel looks up the store first, so repeated calls against the same owner
     * and qualifier yield the instance already held there rather than a new one.
     */
    override fun invoke(): AccountMaintenanceViewModel {
        // The owner is produced on every call rather than captured once, so the producer decides
        // whose store holds the instance, for example the fragment itself or a host shared by
        // several fragments.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            AccountMaintenanceViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
