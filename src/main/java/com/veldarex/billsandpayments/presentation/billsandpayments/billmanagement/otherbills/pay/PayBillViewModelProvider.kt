/*
 * Builds PayBillViewModel instances on demand through Koin, opting in to Koin's internal API so
 * that resolveViewModel can be called directly with the fragment's scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class PayBillViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PayBillViewModel {
    /**
     * The owner and extras producers are called on every invoke, not once. When no extras producer
     * is given, the fragment's default creation extras are used. The qualifier and parameters are
     * passed to Koin unchanged, and the fragment's Koin scope is used for resolution.
     */
    override fun invoke(): PayBillViewModel =
        resolveViewModel(
            PayBillViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
}
