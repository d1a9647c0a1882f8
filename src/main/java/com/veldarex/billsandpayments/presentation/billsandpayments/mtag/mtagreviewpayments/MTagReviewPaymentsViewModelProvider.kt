/*
 * Builds an MTagReviewPaymentsViewModel through Koin whenever invoked. Each call gets the store
 * owner from ownerProducer, chooses creation extras, takes the fragment's Koin scope, and passes
 * these with the qualifier and parameters to resolveViewModel.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class MTagReviewPaymentsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?,
) : () -> MTagReviewPaymentsViewModel {
  override operator fun invoke(): MTagReviewPaymentsViewModel {
    // The owner is requested on every invocation rather than at construction, so ownerProducer
    // runs only when a view model is actually asked for.
    val owner = ownerProducer()
    val viewModelStore = owner.viewModelStore
    // Falls back to the fragment's default extras when no producer is given or it yields none
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    // The scope always comes from the fragment, even when ownerProducer supplies a different store
    // owner.
    val scope = fragment.getKoinScope()
    return resolveViewModel(
        MTagReviewPaymentsViewModel::class,
        viewModelStore,
        null,
        extras,
        qualifier,
        scope,
        parameters
    )
  }
}
