/*
 * Resolves an MTagConfirmDetailsViewModel through Koin when invoked. It uses the store of whatever
 * owner ownerProducer yields, along with optional extras, parameters and qualifier, and the
 * fragment's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class KoinViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() ->  ParametersHolder)?
): (() -> ViewModel) {
    override fun invoke(): ViewModel {
        val store = ownerProducer().viewModelStore
        // Extras fall back to the fragment's own defaults when no producer is given or it returns
        // null. ActivityExtrasProvider instead falls back to the activity's defaults.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            MTagConfirmDetailsViewModel::class,
            store,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }

}
