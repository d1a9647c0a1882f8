/*
 * Resolves AddCCBillViewModel through Koin so it can serve as a lazy view-model factory. Every
 * invoke reads the owner's ViewModelStore and chooses creation extras. It then passes the
 * fragment's Koin scope, qualifier and parameters to resolveViewModel.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Lazily resolves [AddCCBillViewModel] from the fragment's Koin scope
 * for the fragment's `viewModel` delegate.
 */
internal class AddCCBillViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : Function0<AddCCBillViewModel> {

    /**
     * Explicit extras win. If extrasProducer is null or returns null, the fragment's defaults are
     * used. The ViewModelStore decides reuse, so repeated calls for one owner and qualifier can
     * return the same instance.
     */
    override fun invoke(): AddCCBillViewModel =
        resolveViewModel(
            AddCCBillViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            qualifier = qualifier,
            parameters = parameters
        )
}
