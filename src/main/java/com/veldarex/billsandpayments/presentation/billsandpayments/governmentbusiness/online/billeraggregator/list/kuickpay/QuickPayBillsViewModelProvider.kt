/*
 * Resolves QuickPayBillsListViewModel through Koin. The store comes from the owner producer,
 * extras come from the optional producer or the fragment's defaults, and the scope comes from the
 * fragment. The file-level opt-in permits Koin calls marked internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class QuickPayBillsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val viewModelStore = this.ownerProducer().viewModelStore
        // The fallback here is the fragment's own default extras, not the activity's as in
        // ActivityViewModelCreationExtrasProvider.
        val extras = this.extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // An instance already held in this store for the same class and qualifier is returned
        // instead of a new one.
        return resolveViewModel(
            QuickPayBillsListViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
