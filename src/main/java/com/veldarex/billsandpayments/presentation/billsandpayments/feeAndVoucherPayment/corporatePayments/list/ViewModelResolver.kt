/*
 * Resolves the corporate payments list view model through Koin and keeps it in the view model
 * store of the owner that ownerProducer returns. Koin dependencies come from the fragment's own
 * Koin scope. The file opts in to Koin's internal API for these calls.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves [CorporatePaymentsListViewModel] through Koin, using the fragment's Koin scope.
 */
class ViewModelResolver(
    private val viewModelFragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * ownerProducer is called on every invoke, so the store used is the one from the owner it
     * returns at that moment.
     */
    override fun invoke(): ViewModel {
        // Uses extrasProducer's extras when one is given, otherwise the fragment's default extras;
        // qualifier and parameters pass straight through to choose and build the binding.
        return resolveViewModel(
            CorporatePaymentsListViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.let { it() } ?: viewModelFragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = viewModelFragment.getKoinScope(),
            parameters = parameters
        )
    }
}
