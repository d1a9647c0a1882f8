/*
 * Resolves AddBillConfirmSharedViewModel through Koin each time it is invoked. The store comes
 * from ownerProducer, the extras from extrasProducer or else the fragment's defaults, and the
 * scope from the fragment's Koin scope. These pass to resolveViewModel along with the optional
 * qualifier and parameters. Because the store comes from ownerProducer, callers sharing one owner
 * share the same instance.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.AddBillConfirmSharedViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class AddBillConfirmFragmentViewModelDefault2(
    private val f: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> AddBillConfirmSharedViewModel {
    override fun invoke(): AddBillConfirmSharedViewModel {
        // ownerProducer runs on every invoke, so the owner is read when the view model is
        // resolved, not when this object is built.
        val viewModelStore = ownerProducer().viewModelStore
        val creationExtras = extrasProducer?.invoke() ?: f.defaultViewModelCreationExtras
        val scope = f.getKoinScope()
        
        val clazz = AddBillConfirmSharedViewModel::class
        
        // The view model is keyed in the store by class and qualifier; an existing instance is
        // returned, and a new one is created only when none is stored.
        return resolveViewModel(
            clazz,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
