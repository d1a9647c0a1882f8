/*
 * Resolves SignUpECCreateUserNameViewModel through Koin when invoked. The store comes from the
 * owner that ownerProducer returns, the Koin scope comes from the fragment, and qualifier and
 * parameters pass through unchanged.
 */
package com.veldarex.signup.presentation.createusername

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class SignUpECCreateUserNameFragmentSpecialInlinedViewModelDefault2(
    internal val thisViewModel: Fragment,
    internal val qualifier: Qualifier?,
    internal val ownerProducer: Function0<ViewModelStoreOwner>,
    internal val extrasProducer: Function0<CreationExtras?>?,
    internal val parameters: Function0<ParametersHolder>?,
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        val fragment = thisViewModel
        // ownerProducer is invoked anew on every call, so the store belongs to whatever owner it
        // returns at that moment.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // When extrasProducer is null or returns null, the fragment's default creation extras are
        // used instead.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            SignUpECCreateUserNameViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters,
        )
    }
}
