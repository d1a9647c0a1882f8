/*
 * Builds P2MRequestHistoryViewModel through Koin each time it is invoked as a no-argument
 * ViewModel lambda. Each call first takes the store owner from ownerProducer, then calls Koin's
 * resolveViewModel with that owner's store, the fragment's Koin scope, the qualifier and the
 * parameters. The creation extras come from extrasProducer when one was supplied and from the
 * fragment's defaults otherwise.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

// Alias for the transformed lambda type
typealias ProvideViewModelLambda = () -> ViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class P2MRequestHistoryViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : ProvideViewModelLambda {

    override fun invoke(): ViewModel {
        // The owner is produced again on every call, so the store used is whichever owner the
        // producer returns at that moment.
        val storeOwner = ownerProducer()

        // The two branches differ only in the CreationExtras argument.
        return if (extrasProducer != null) {
            resolveViewModel(
                P2MRequestHistoryViewModel::class,
                storeOwner.viewModelStore,
                null,
                extrasProducer(),
                qualifier,
                fragment.getKoinScope(),
                parameters,
            )
        } else {
            resolveViewModel(
                P2MRequestHistoryViewModel::class,
                storeOwner.viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                qualifier,
                fragment.getKoinScope(),
                parameters,
            )
        }
    }
}
