/*
 * Builds an AggregatorReviewPaymentsViewModel through Koin each time this Function0 is invoked.
 * Each call asks the owner producer for its ViewModelStore, picks the creation extras, and
 * resolves the view model in the fragment's Koin scope with the stored qualifier and parameters
 * producer.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class AggregatorViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val viewModelStoreOwnerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        val fragment = this.fragment
        val qualifier = this.qualifier
        val ownerProducer = this.viewModelStoreOwnerProducer
        val extrasProducer = this.extrasProducer
        val parameters = this.parameters
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // When no extras producer was supplied, the fragment's default creation extras are used,
        // so a null producer is allowed.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The scope always comes from the fragment itself, even when the store comes from another
        // owner.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            AggregatorReviewPaymentsViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
