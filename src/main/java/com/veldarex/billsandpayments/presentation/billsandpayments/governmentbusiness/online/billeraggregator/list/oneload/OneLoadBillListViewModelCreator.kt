/*
 * Creates a OneLoadBillListViewModel on demand through Koin's view model resolution. It takes the
 * store from the supplied owner producer, the creation extras, and the fragment's Koin scope. Each
 * invoke calls the producers again rather than caching their results.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class OneLoadBillListViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: ParametersDefinition?,
) : Function0<OneLoadBillListViewModel> {

    override fun invoke(): OneLoadBillListViewModel {
        // The owner decides which store, and so which lifetime, the view model shares.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields null
        val extras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Definitions are resolved from the fragment's Koin scope, even when the store belongs to
        // another owner.
        val scope = fragment.getKoinScope()

        // Passing null as the key leaves the store key to Koin's default.
        return resolveViewModel(
            OneLoadBillListViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
