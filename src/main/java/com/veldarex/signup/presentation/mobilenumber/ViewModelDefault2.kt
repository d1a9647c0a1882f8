/*
 * Resolves SignUpECInputMobileViewModel through Koin each time it is invoked, using the owner
 * producer's ViewModelStore, the fragment's Koin scope, and the given qualifier and parameters.
 */
package com.veldarex.signup.presentation.mobilenumber

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * resolveViewModel is marked as internal Koin API, so calling it needs this opt-in.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class ViewModelDefault2(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return resolveViewModel(
            SignUpECInputMobileViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
