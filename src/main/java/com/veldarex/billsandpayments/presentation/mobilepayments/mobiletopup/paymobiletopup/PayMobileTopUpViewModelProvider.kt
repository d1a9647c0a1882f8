/*
 * Supplies a PayMobileTopUpViewModel as a zero-argument function, so it can serve wherever a view
 * model factory lambda is expected. Each call asks Koin to resolve the view model in the store of
 * the owner from ownerProducer, using the fragment's Koin scope and the given qualifier and
 * parameters.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves [PayMobileTopUpViewModel] through the fragment's Koin scope,
 * falling back to the fragment's default creation extras when none are produced.
 */
class PayMobileTopUpViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> PayMobileTopUpViewModel {

    /**
     * The opt-in is required because the Koin resolution call below is annotated as internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PayMobileTopUpViewModel {
        // Both producers are invoked anew on each call rather than cached, so the owner and extras
        // reflect their state at invocation time.
        return resolveViewModel(
            vmClass = PayMobileTopUpViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
