/*
 * Resolves the reset password view model through Koin each time it is invoked. It uses the store
 * of whichever owner ownerProducer returns. Creation extras come from extrasProducer when one is
 * given, and otherwise from the fragment's defaults. The Koin scope is taken from the fragment.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ResetPasswordViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ResetPasswordViewModel {
    /**
     * ownerProducer and extrasProducer run on each invoke, not at construction.
     */
    override fun invoke() = resolveViewModel(
        ResetPasswordViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
