/*
 * Resolves a ReviewTopUpViewModel through Koin each time it is invoked. It combines the store of
 * the supplied owner, creation extras, an optional qualifier and parameters, and the fragment's
 * Koin scope.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class BNPReviewTopUpFragmentKoinViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ReviewTopUpViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ReviewTopUpViewModel {
        // The owner is asked on every call, so the store follows whichever owner the producer
        // returns, such as the fragment itself or its activity.
        val viewModelStore = ownerProducer().viewModelStore
        // A missing producer or a null result falls back to the fragment's own default extras, not
        // the activity's.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            ReviewTopUpViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
