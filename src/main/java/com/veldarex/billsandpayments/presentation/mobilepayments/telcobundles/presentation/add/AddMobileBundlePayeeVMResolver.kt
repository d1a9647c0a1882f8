/*
 * Builds AddMobileBundlePayeeVM through Koin each time it is invoked: it takes the ViewModelStore
 * from the supplied owner, picks the creation extras, looks up the fragment's Koin scope and
 * passes all of these, with the qualifier and parameters, to resolveViewModel. The file-wide
 * opt-in permits calls to Koin members marked as internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves [AddMobileBundlePayeeVM] through the fragment's Koin scope.
 */
class AddMobileBundlePayeeVMResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AddMobileBundlePayeeVM> {

    override fun invoke(): AddMobileBundlePayeeVM {
        val store = ownerProducer().viewModelStore
        // Explicit extras take priority; otherwise the fragment's own default extras are used,
        // unlike ActivityViewModelExtrasProducer, which falls back to the activity's extras.
        val defaultArguments =
            if (extrasProducer != null) extrasProducer.invoke() else fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            AddMobileBundlePayeeVM::class,
            store,
            null,
            defaultArguments,
            qualifier,
            scope,
            parameters
        )
    }
}
