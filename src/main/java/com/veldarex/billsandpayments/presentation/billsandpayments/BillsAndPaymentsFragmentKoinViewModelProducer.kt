/*
 * Resolves a BillsAndPaymentsViewModel through Koin and keeps it in the store of whatever owner
 * ownerProducer returns, so that owner sets how long the instance lives.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class BillsAndPaymentsFragmentKoinViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> BillsAndPaymentsViewModel {
    /**
     * ownerProducer and extrasProducer are called again on every invoke. Missing extras fall back
     * to the fragment's own defaults, not the activity's. The fragment's Koin scope supplies
     * dependencies.
     */
    override fun invoke() = resolveViewModel(
        BillsAndPaymentsViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
