/*
 * Builds a FilterPackagesVM through Koin each time it is invoked. It takes the store from whatever
 * owner ownerProducer returns, chooses creation extras, and resolves the view model with the
 * fragment's Koin scope, the optional qualifier and the parameters. The file opts in to Koin's
 * internal API for these calls.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class FilterPackagesVmProducer(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: ParametersDefinition?,
) : () -> FilterPackagesVM {
    override fun invoke(): FilterPackagesVM {
        // The owner is fetched on every call, so ownerProducer decides whose store holds the view
        // model.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Without an extras producer, or if it yields null, the fragment's own default extras are
        // used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            FilterPackagesVM::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
