/*
 * Wraps the view model lookup in a callable so it can run later, for example lazily; each call
 * reads the owner, extras and Koin scope at that moment and hands them to Koin's resolver.
 */
package com.veldarex.signup.presentation.setuppassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

// Resolves the view model through Koin, using the fragment's scope and, by default, its creation extras.
@OptIn(KoinInternalApi::class)
class SetUpPasswordViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SignUpECSetUpPasswordViewModel{
    override fun invoke(): SignUpECSetUpPasswordViewModel {
        // The owner is fetched per call, and its store decides where the view model lives, so
        // calls with the same owner get the same instance.
        val owner = ownerProducer()
        // The null key leaves the store to use its default key for this class.
        return resolveViewModel(
            SignUpECSetUpPasswordViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
