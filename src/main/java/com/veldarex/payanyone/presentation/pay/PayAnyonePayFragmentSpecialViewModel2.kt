/*
 * Resolves a PayAnyonePayViewModel through Koin, stored in the ViewModelStore of whichever owner
 * the producer returns, and built from the fragment's Koin scope with the optional qualifier and
 * parameters.
 */
package com.veldarex.payanyone.presentation.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class PayAnyonePayFragmentSpecialViewModel2(
    private val receiver: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PayAnyonePayViewModel {
    override fun invoke(): PayAnyonePayViewModel {
        // The producer is called on every invoke, so the owner is looked up anew each time.
        val receiver1 = (ownerProducer()).viewModelStore
        // Only a null producer falls back, and to the fragment's own default extras, not the
        // owner's.
        val receiver2 = (extrasProducer?.invoke() ?: receiver.defaultViewModelCreationExtras)
        val kClass = PayAnyonePayViewModel::class
        val qualifier = (qualifier)
        val receiver3 = (receiver.getKoinScope())
        val parameters = (parameters)
        return (resolveViewModel(kClass, receiver1, null, receiver2, qualifier, receiver3, parameters))
    }
}
