/*
 * Resolves AddMTagIdViewModel through Koin when invoked, combining the store of the owner from
 * ownerProducer, creation extras, the fragment's Koin scope and the optional qualifier and
 * parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.addmtagid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ResolveAddMTagIdViewModel(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras?)?, private val parameters: (() -> ParametersHolder)?) : () -> AddMTagIdViewModel {
    override fun invoke(): AddMTagIdViewModel {
        // Despite its name, this local holds the ViewModelStore of the owner produced on this
        // call.
        val ownerProducer = this.ownerProducer.invoke().viewModelStore
        val extrasProducer = this.extrasProducer
        // Falls back to the fragment's own default extras, not the activity's, when no producer is
        // given or it returns null.
        val defaultViewModelCreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(vmClass = AddMTagIdViewModel::class, viewModelStore = ownerProducer, extras = defaultViewModelCreationExtras, qualifier = this.qualifier, scope = fragment.getKoinScope(), parameters = parameters)
    }
}
