/*
 * Resolves an AddMobilePayeeViewModel through Koin on demand, combining a caller-chosen store
 * owner, optional creation extras, an optional qualifier and optional parameters. The ViewModel is
 * kept in the store from ownerProducer, which decides how long it lives and who shares it. The
 * file-wide opt-in allows calls to Koin APIs marked internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

private class AddMobilePayeeViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> AddMobilePayeeViewModel) {
    override fun invoke(): AddMobilePayeeViewModel {
        // ownerProducer runs on every call, so an owner such as the activity yields an instance
        // shared with it.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Fall back to the fragment's own extras when none are supplied
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The fragment's Koin scope supplies the dependencies even when the store belongs to
        // another owner.
        val koinScope = fragment.getKoinScope()
        // parameters is passed as a function rather than evaluated here, leaving Koin to call it.
        return resolveViewModel(
            AddMobilePayeeViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters,
        )
    }
}
