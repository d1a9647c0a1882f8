/*
 * Resolves DigitalTransactionDetailsViewModel through Koin when invoked, so it can act as a lazy
 * view-model producer. Creation extras come from the supplied producer or, without one, from the
 * fragment's defaults, and the fragment's Koin scope supplies dependencies.
 */
package app.com.brd.ui.digitaltransaction.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class DigitalTransactionDetailsViewModelFactory(
    private val fragment: Fragment,
        private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> DigitalTransactionDetailsViewModel {
    /**
     * ownerProducer runs on every invoke, so the owner's store is read at call time.
     */
    override fun invoke(): DigitalTransactionDetailsViewModel = resolveViewModel(
        DigitalTransactionDetailsViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters,
    )
}
