/*
 * Produces an AggregatorEditBillViewModel from Koin each time it is invoked. Each call asks
 * ownerProducer for the ViewModelStore and takes creation extras from extrasProducer or the
 * fragment's defaults. It then resolves the view model in the fragment's Koin scope with the given
 * qualifier and parameters. The file-wide opt-in covers the internal Koin API used below.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class AggregatorEditBillViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AggregatorEditBillViewModel {
    override fun invoke(): AggregatorEditBillViewModel {
        val owner = ownerProducer()
        // When no extras producer is supplied, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        return resolveViewModel(
            AggregatorEditBillViewModel::class,
            owner.viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
