/*
 * Supplies the fragment's CurrencyExchangeViewModel by delegating to Koin's resolveViewModel, and
 * implements a no-argument function type so an instance can be passed wherever a view-model
 * producer lambda is expected. Each invoke reads the current ViewModelStore from ownerProducer and
 * passes along the qualifier, the parameters and the fragment's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves the [CurrencyExchangeViewModel] of a fragment through its Koin scope.
 */
class CurrencyExchangeFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CurrencyExchangeViewModel {
    /**
     * When no extrasProducer is supplied, the fragment's default creation extras are used;
     * ownerProducer is called anew on each invoke, so the store comes from whichever owner it
     * returns at that moment.
     */
    override fun invoke(): CurrencyExchangeViewModel {
        return resolveViewModel(
            CurrencyExchangeViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
