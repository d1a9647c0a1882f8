/*
 * Builds a lambda that resolves PaymentSuccessfulViewModel through Koin each time it is called. On
 * each call it takes the ViewModelStore from the supplied owner, the extras from the optional
 * producer, and the fragment's Koin scope for dependencies. The qualifier and parameters are
 * passed through unchanged. The owner is invoked lazily, so the store is chosen at resolution time
 * and not when the provider is built.
 */
package com.veldarex.payanyone.presentation.payment_successful

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal typealias PaymentSuccessfulViewModelProvider = () -> ViewModel

@OptIn(KoinInternalApi::class)
@Suppress("FunctionName")
internal fun PaymentSuccessfulViewModelProvider(
    fragment: Fragment,
    qualifier: Qualifier?,
    owner: () -> ViewModelStoreOwner,
    extrasProducer: ActivityViewModelExtrasProvider?,
    parameters: ParametersDefinition?
): PaymentSuccessfulViewModelProvider {
    return {
        resolveViewModel(
            PaymentSuccessfulViewModel::class,
            viewModelStore = owner().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
