/*
 * Creates or retrieves the BmvCustomerDetailsCnicViewModel for a fragment through Koin's
 * resolveViewModel. The store owner, the creation extras and the parameters stay behind lambdas
 * until invoke runs.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailscnic

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class BmvCustomerDetailsCnicViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<BmvCustomerDetailsCnicViewModel> {
    /**
     * ownerProducer is evaluated on each call to pick the ViewModelStore. When no extras producer
     * is given, the extras fall back to the fragment's defaultViewModelCreationExtras. The scope
     * is always the fragment's Koin scope.
     */
    override operator fun invoke(): BmvCustomerDetailsCnicViewModel =
        resolveViewModel(
            vmClass = BmvCustomerDetailsCnicViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
}
