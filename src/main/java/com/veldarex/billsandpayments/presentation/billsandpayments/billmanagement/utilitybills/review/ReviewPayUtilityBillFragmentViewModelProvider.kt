/*
 * Lazily resolves ReviewPayUtilityBillViewModel through Koin when invoked: the store comes from
 * ownerProducer, extras from extrasProducer or else the fragment's defaults, and dependencies from
 * the fragment's Koin scope with qualifier and parameters.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ReviewPayUtilityBillFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        val fragment = this.fragment
        val qualifier = this.qualifier
        val ownerProducer = this.ownerProducer
        val extrasProducer = this.extrasProducer
        val parameters = this.parameters
        // ownerProducer runs on every call, before the extras are produced, and decides which
        // store holds the ViewModel.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Falls back to the fragment's extras, not the activity's, when there is no producer or it
        // returns null.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        // With a null key, resolveViewModel picks the key itself, so repeated calls against the
        // same store and qualifier can return the instance already kept there.
        return resolveViewModel(
            ReviewPayUtilityBillViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
