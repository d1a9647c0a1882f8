/*
 * Resolves the PayUtilityBillViewModel through Koin, opting in to Koin's internal API for this.
 * Each call reads the view model store from the owner producer, chooses the creation extras and
 * resolves the view model in the fragment's Koin scope with the given qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Definimos [ViewModelCreator] en las clases de creación del [PayUtilityBillFragment].
 */
class ViewModelCreator(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras?)?,
    val parameters: (() -> ParametersHolder)?
) : () -> PayUtilityBillViewModel {
    override fun invoke(): PayUtilityBillViewModel {
        // The store comes from whatever owner the producer returns, so that owner sets the view
        // model's lifetime.
        val viewModelStore = ownerProducer().viewModelStore
        // Unlike the activity-level extras producer, this falls back to the fragment's own default
        // extras.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            PayUtilityBillViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
