/*
 * Resolves the details view model through Koin for a fragment. Each call asks the owner producer
 * for a view model store, takes creation extras from the extras producer or, when none is given,
 * from the fragment's defaults, and uses the fragment's Koin scope. It hands these, with the
 * qualifier and parameters, to resolveViewModel. The opt-in permits the Koin calls marked
 * internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * This function resolves the [BundlePackagesDetailsVM] instance from the Koin scope of
 * [BundlePackagesDetailFragment], using the store of the owner given by [ownerProducer].
 */
internal class BundlePackagesDetailFragmentViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<BundlePackagesDetailsVM> {
    override fun invoke(): BundlePackagesDetailsVM {
        // The owner is asked for on every call, so the store follows whatever owner the producer
        // returns at that time.
        val storeOwner = ownerProducer()
        val viewModelStore = storeOwner.viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()

        // Resolution goes through the owner's store, so calls against the same store and qualifier
        // get the instance already kept there.
        return resolveViewModel(
            BundlePackagesDetailsVM::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
