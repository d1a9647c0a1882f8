/*
 * Resolves AddBundlePayeeConfirmVM through Koin each time it is invoked. It takes the
 * ViewModelStore from the supplied owner and uses the caller's CreationExtras, or else the
 * fragment's own defaults rather than the activity's. It looks the definition up in the fragment's
 * Koin scope with the given qualifier and parameters. The opt-in is needed because getKoinScope
 * and resolveViewModel are marked as Koin internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class AddBundlePayeeConfirmFragmentResolveViewModel(private val thisViewModelFragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val parameters: ParametersDefinition?) : () -> AddBundlePayeeConfirmVM {
    override operator fun invoke(): AddBundlePayeeConfirmVM {
        val owner = ownerProducer.invoke()
        val viewModelStore = owner.viewModelStore
        val extras = extrasProducer?.invoke()
            ?: thisViewModelFragment.defaultViewModelCreationExtras
        val scope = thisViewModelFragment.getKoinScope()
        return resolveViewModel(AddBundlePayeeConfirmVM::class, viewModelStore, null, extras, qualifier, scope, parameters)
    }
}
