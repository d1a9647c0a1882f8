/*
 * Resolves an AddCCBillConfirmViewModel through Koin, storing it in the ViewModelStore of
 * whichever owner the producer returns and resolving it within the fragment's Koin scope, with
 * optional qualifier, extras and parameters passed through.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

class ViewModelDefault2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is produced again on every invocation, so the store it supplies at that moment
        // decides where the view model is kept.
        val owner: ViewModelStoreOwner = ownerProducer.invoke()
        val viewModelStore: ViewModelStore = owner.viewModelStore
        // A missing extras producer, or one that returns null, falls back to the fragment's own
        // default extras rather than the activity's.
        val creationExtras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope: Scope = fragment.getKoinScope()
        return resolveViewModel(
            AddCCBillConfirmViewModel::class,
            viewModelStore,
            null,
            creationExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
