/*
 * Acts as a function object that builds a ViewModel on each call: it reads the owner's store and
 * the creation extras, then asks Koin to resolve a LoadBillsSharedViewModel within the fragment's
 * Koin scope. The file-level opt-in permits calling Koin APIs marked internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.LoadBillsSharedViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves the shared [LoadBillsSharedViewModel] through Koin, falling back to the
 * fragment's default creation extras when no extras producer is supplied.
 */
class DisplayUtilityBillsViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner producer is called on every invocation, so the store comes from whichever
        // owner it returns at that moment.
        val owner = ownerProducer().viewModelStore
        // A supplied extras producer replaces the fragment defaults entirely rather than merging
        // with them.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The null argument passes no explicit key to the resolution.
        return resolveViewModel(
            LoadBillsSharedViewModel::class,
            owner, null, extras, qualifier, fragment.getKoinScope(), parameters
        )
    }
}
