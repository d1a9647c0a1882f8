/*
 * Obtains a SignUpECInputCNICViewModel through Koin's resolveViewModel, using the view model store
 * of whatever owner ownerProducer returns at the moment of the call.
 */
package com.veldarex.signup.presentation.inputcnic

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Opting in to KoinInternalApi lets this class call Koin functions that carry that annotation.
 */
@OptIn(KoinInternalApi::class)
internal class SignUpECInputCNICViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SignUpECInputCNICViewModel {

    override fun invoke(): SignUpECInputCNICViewModel {
        // Creation extras from extrasProducer take priority, and the fragment's default extras are
        // used only when it is null. The Koin scope always comes from the fragment, even when the
        // store belongs to another owner.
        return resolveViewModel(
            SignUpECInputCNICViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            (fragment as ComponentCallbacks).getKoinScope(),
            parameters
        )
    }
}
