/*
 * Produces a CorporateVouchersViewModel through Koin's resolveViewModel. The store comes from
 * ownerProducer, creation extras come from extrasProducer or the fragment's defaults, and the
 * scope is the fragment's Koin scope. The file-level opt-in allows the Koin internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
): () -> ViewModel{
    override fun invoke(): ViewModel {
        // The store is read from ownerProducer on each call, so the owner decides which view model
        // instance is shared.
        val create = resolveViewModel(
            CorporateVouchersViewModel::class,
            ownerProducer().viewModelStore,
            null,
            (extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras),
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
        return create
    }
}
