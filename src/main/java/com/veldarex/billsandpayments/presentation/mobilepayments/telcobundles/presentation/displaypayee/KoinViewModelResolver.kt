/*
 * Builds or fetches a BundlePayeeDisplayVM through Koin each time it is invoked. It combines a
 * caller-chosen ViewModelStore owner, optional extras and parameters, and the fragment's Koin
 * scope. The owner and extras producers run only inside invoke, not at construction.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

// Resolves BundlePayeeDisplayVM through Koin in the fragment's scope.
class KoinViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Extras fall back to the fragment's own defaults, not the activity's. The store of the
        // owner passed in decides which lifecycle holds the instance. A null qualifier or null
        // parameters are passed straight through.
        return resolveViewModel(
            BundlePayeeDisplayVM::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
